/*
 * Feeds a refreshable RecyclerView with one row per AlarmUnitCount entry, which the caller
 * supplies through setmData along with a click listener. Each bind fills the name, count, address
 * and street texts. It then builds a list of type labels from the unit's flag fields and hands
 * that list to a fresh UnitTypeAdapter, shown in a horizontal RecyclerView inside the row.
 * Clicking a row's constraint layout reports the view and its position to the listener. Both mData
 * and the listener are read without null checks, so both must be set before the list is shown or
 * clicked.
 */
package com.cyvirix.FireCompany.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.cyvirix.FireCompany.entity.AlarmUnitCount;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmUnitAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private Context context;
    private List<AlarmUnitCount> mData;
    /**
     * Called with the clicked row; it must be set before any click, since the click handler calls
     * it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AlarmUnitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list by reference and does not notify the adapter. It must be set before the
     * count is asked for, since getAdapterItemCount reads its size directly.
     */
    public void setmData(List<AlarmUnitCount> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Views supplied by the base adapter get the same holder; the false flag changes nothing
        // because the holder constructor never reads isItem.
        return new AlarmUnitViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        return new AlarmUnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_unit_count, viewGroup, false), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, boolean b) {
        AlarmUnitViewHolder holder = (AlarmUnitViewHolder) viewHolder;
        holder.bindData(mData.get(i));
        // The listener is reattached on every bind and reports the position i passed to this bind.
        holder.cl.setOnClickListener(view -> {
            onItemClickListener.onItemClick(view, i);
        });
    }

    @Override
    public int getAdapterItemCount() {
        // Throws NullPointerException if setmData was never called.
        return mData.size();
    }

    class AlarmUnitViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_num;
        TextView tv_address;
        TextView tv_street;
        ImageView iv_pic;
        RecyclerView rv;
        ConstraintLayout cl;

        /**
         * isItem is not read; every holder looks up the same ids, and any id the layout lacks
         * stays null.
         */
        public AlarmUnitViewHolder(View itemView, boolean isItem) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_street = itemView.findViewById(R.id.tv_street);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            rv = itemView.findViewById(R.id.rv);
            // Only rows whose layout has the rv list get a horizontal LinearLayoutManager, so
            // their labels lie side by side. bindData uses rv without this check, so only holders
            // that have rv may be bound.
            if (null != rv) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(manager);
            }
            cl = itemView.findViewById(R.id.cl_repair);
        }

        void bindData(AlarmUnitCount bean) {
            tv_name.setText(bean.getShortname());
            tv_num.setText(bean.getNum() + "条");
            tv_address.setText(bean.getAddress());
            tv_street.setText(bean.getUserstreet());
            // Each flag getter must return non-null, since equals is called on it, and only the
            // exact string "1" counts as set. Labels are added in a fixed order; for example,
            // highrisk and keyunit both "1" gives two labels, the high-risk one first and the
            // key-unit one second.
            List<String> slist = new ArrayList<>();
            if (bean.getHighrisk().equals("1")) {
                slist.add("高危单位");
            }
            if (bean.getHighlevel().equals("1")) {
                slist.add("高层建筑");
            }
            if (bean.getKeyunit().equals("1")) {
                slist.add("重点单位");
            }
            if (bean.getCultural().equals("1")) {
                slist.add("文物建筑");
            }
            if (bean.getLargecomplex().equals("1")) {
                slist.add("大型综合体");
            }
            // A unit with no flag set still shows one label, the fallback, so the label list is
            // never empty.
            if (slist.size() == 0) {
                slist.add("联网单位");
            }
            // A new adapter is built on each bind, so a recycled row never keeps the previous
            // unit's labels.
            UnitTypeAdapter adapter = new UnitTypeAdapter(slist);
            rv.setAdapter(adapter);
            // Loads the same drawable for every unit; no field of bean picks the picture.
            Glide.with(context).load(R.drawable.unit_type_zongheti).into(iv_pic);
        }
    }

    /**
     * Shows each label string of one unit as an item_unit_type view, inflated with the outer
     * class's context.
     */
    class UnitTypeAdapter extends RecyclerView.Adapter {

        private List<String> slist;

        public UnitTypeAdapter(List<String> slist) {
            this.slist = slist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            UnitTypeViewHolder holder = new UnitTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_type, viewGroup, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            UnitTypeViewHolder holder = (UnitTypeViewHolder) viewHolder;
            holder.bindData(slist.get(i));
        }

        @Override
        public int getItemCount() {
            return slist.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class UnitTypeViewHolder extends RecyclerView.ViewHolder {

            TextView tv_equip_desc;

            public UnitTypeViewHolder(View itemView) {
                super(itemView);
                tv_equip_desc = itemView.findViewById(R.id.tv_equip_desc);
            }

            void bindData(String s) {
                tv_equip_desc.setText(s);
            }
        }
    }
}
