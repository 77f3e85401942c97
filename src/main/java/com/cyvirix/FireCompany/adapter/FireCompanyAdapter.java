/*
 * Fills a RecyclerView from one mixed list of FireCompanyData rows, where each row reports its own
 * view type: 0 is a company summary, 1 a title, 2 an empty row, and 3 a grid of labelled cells.
 * getItemViewType asks the row for its type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the row to the matching subclass and binds it. Clicks on the summary
 * widgets and on grid cells all go to the one OnItemClickListener as a row position plus a child
 * index. setmData must be called before the RecyclerView queries the adapter, because the count
 * and the view types are read from that list. A grid row builds one of two nested BaseAdapters,
 * chosen by the row's type string.
 */
package com.cyvirix.FireCompany.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.FireCompany.entity.FireCompany;
import com.cyvirix.FireCompany.entity.FireCompanyData;
import com.cyvirix.FireCompany.entity.FireCompanyMode;
import com.cyvirix.FireCompany.entity.FireCompanyTitle;
import com.quavazo.main.R;

import java.util.List;

/**
 * The list is kept by reference, so the caller's later changes to it are what the adapter reads on
 * its next query.
 */
public class FireCompanyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FireCompanyData> mData;
    /**
     * Shared application object, read only to get the user level when a company row is bound.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private OnItemClickListener onItemClickListener;
    /**
     * parent_Position is the adapter row; child_Position is 0 for every company-row widget, or the
     * tapped cell's index for a grid row.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int parent_Position,int child_Position);
    }

    public FireCompanyAdapter(Context context) {
        this.context = context;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView; the caller has to request the
     * refresh itself.
     */
    public void setmData(List<FireCompanyData> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value the row returned from getItemViewType, so the row classes and
        // these four cases must use the same numbers.
        switch (viewType){
            case 0:
                return new FireCompanyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fire_company,parent,false));
            case 1:
                return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fire_company_title,parent,false));

            case 2:
                return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty,parent,false));
            case 3:
                return new ModeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fire_company_mode,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on the row at this position being the subclass that matches its
        // view type; a mismatch throws ClassCastException. Empty rows match no branch and get no
        // binding.
        if (holder instanceof FireCompanyViewHolder){
            FireCompanyViewHolder viewHolder = (FireCompanyViewHolder) holder;
            viewHolder.bindData(((FireCompany) mData.get(position)));
            // All six widgets report child 0, so the listener can tell them apart only by the View
            // it receives. The position is captured when the row is bound.
            viewHolder.iv_arrow.setOnClickListener(view->{onItemClickListener.onItemClick(view,position,0);});
            viewHolder.tv_message_num.setOnClickListener(view->{onItemClickListener.onItemClick(view,position,0);});
            viewHolder.ll_tmp.setOnClickListener(view->{onItemClickListener.onItemClick(view,position,0);});
            viewHolder.ll_fire.setOnClickListener(view->{onItemClickListener.onItemClick(view,position,0);});
            viewHolder.ll_false.setOnClickListener(view->{onItemClickListener.onItemClick(view,position,0);});
            viewHolder.iv_setting.setOnClickListener(view->{onItemClickListener.onItemClick(view,position,0);});
        }else if (holder instanceof TitleViewHolder){
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.bindData(((FireCompanyTitle) mData.get(position)));
        }else if (holder instanceof ModeViewHolder){
            ModeViewHolder viewHolder = (ModeViewHolder) holder;
            viewHolder.bindData(((FireCompanyMode) mData.get(position)));
            // i is the tapped cell's index inside the nested grid, passed on as child_Position
            // together with the outer row position.
            viewHolder.gv.setOnItemClickListener((adapterView,view,i,l)->{onItemClickListener.onItemClick(view,position,i);});
        }
    }

    @Override
    public int getItemCount() {
        // Throws if setmData has not been called yet, since the list reference is still null.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemViewType();
    }

    class ModeViewHolder extends RecyclerView.ViewHolder{
        GridView gv;
        public ModeViewHolder(View itemView) {
            super(itemView);
            gv = itemView.findViewById(R.id.grid);
        }
        void bindData(FireCompanyMode mode){
            // The type string "mode" selects ModeAdapter, which shows an icon, label and count.
            // Any other value selects UnitTypeAdapter, which shows label and value pairs. A new
            // adapter is built on every bind.
            if (mode.getType().equals("mode")){
                gv.setAdapter(new ModeAdapter(mode));
            }else {
                gv.setAdapter(new UnitTypeAdapter(mode));
            }

        }
    }
    /**
     * The number of labels sets the cell count, and drawables and values are read at the same
     * index, so those two lists must be at least as long as labels.
     */
    class ModeAdapter extends BaseAdapter{
        private FireCompanyMode mode;
        public ModeAdapter(FireCompanyMode mode){
            this.mode = mode;
        }
        @Override
        public int getCount() {
            return mode.getLabels().size();
        }

        @Override
        public Object getItem(int i) {
            return mode.getLabels().get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Standard convertView recycling: a new cell is inflated only when none is offered,
            // and its view lookups are kept in the tag for later reuse.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_grid_fire_company_mode, null);
                holder.iv_mode = view.findViewById(R.id.iv_mode);
                holder.tv_mode = view.findViewById(R.id.tv_mode);
                holder.tv_num = view.findViewById(R.id.tv_num);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            int drawable = mode.getDrawables().get(i);
            String label = mode.getLabels().get(i);
            String value = mode.getValues().get(i);
            holder.iv_mode.setImageResource(drawable);
            holder.tv_mode.setText(label);
            holder.tv_num.setText(value);
            // A value of "0" hides the count; for example a value of "3" shows "3". The else
            // branch is needed because a recycled cell may still be hidden from an earlier "0".
            if (value.equals("0")){
                holder.tv_num.setVisibility(View.GONE);
            }else {
                holder.tv_num.setVisibility(View.VISIBLE);
            }
            return view;
        }
        class ViewHolder{
            ImageView iv_mode;
            TextView tv_mode;
            TextView tv_num;
        }
    }

    /**
     * Same index rules as ModeAdapter, but each cell shows only the label and value text from the
     * row, with no icon.
     */
    class UnitTypeAdapter extends BaseAdapter{
        private FireCompanyMode mode;
        public UnitTypeAdapter(FireCompanyMode mode){
            this.mode = mode;
        }
        @Override
        public int getCount() {
            return mode.getLabels().size();
        }

        @Override
        public Object getItem(int i) {
            return mode.getLabels().get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_grid_fire_company_unit_type, null);
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_value = view.findViewById(R.id.tv_value);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String label = mode.getLabels().get(i);
            String value = mode.getValues().get(i);
            holder.tv_title.setText(label);
            holder.tv_value.setText(""+value);
            return view;
        }
        class ViewHolder{
            TextView tv_title, tv_value;
        }
    }


    /**
     * Holds the company summary row: the location, four counts, and the arrow and setting icons.
     */
    class FireCompanyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_location,tv_message_num,tv_tmp,tv_fire,tv_false;
        ImageView iv_arrow,iv_setting;
        LinearLayout ll_tmp,ll_fire,ll_false;
        public FireCompanyViewHolder(View itemView) {
            super(itemView);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_message_num = itemView.findViewById(R.id.tv_message_num);
            tv_tmp = itemView.findViewById(R.id.tv_tmp);
            tv_fire = itemView.findViewById(R.id.tv_fire);
            tv_false = itemView.findViewById(R.id.tv_false);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            iv_setting = itemView.findViewById(R.id.iv_setting);
            ll_tmp = itemView.findViewById(R.id.ll_tmp);
            ll_fire = itemView.findViewById(R.id.ll_fire);
            ll_false = itemView.findViewById(R.id.ll_false);
        }
        void bindData(FireCompany mFireCompany){
            tv_location.setText(mFireCompany.getLocation());
            // Concatenating with "" hands setText a String, so a numeric count is shown as text
            // rather than treated as a string resource id.
            tv_message_num.setText(""+mFireCompany.getMessage_num());
            tv_tmp.setText(""+mFireCompany.getTmp());
            tv_fire.setText(""+mFireCompany.getFire());
            tv_false.setText(""+mFireCompany.getFalse_num());
            // A user level of "01" hides the arrow; any other level shows it. The setting icon is
            // hidden in both branches.
            if(app.getUi_userLevel().equals("01")){
                iv_arrow.setVisibility(View.GONE);
                iv_setting.setVisibility(View.GONE);
            }else{
                iv_arrow.setVisibility(View.VISIBLE);
                iv_setting.setVisibility(View.GONE);
            }
        }
    }





    /**
     * Binds only the title text of a FireCompanyTitle row.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        public TitleViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
        void bindData(FireCompanyTitle title){
            tv_title.setText(title.getTitle());
        }
    }
    /**
     * Type-2 rows only show the inflated empty layout; nothing is bound to them.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder{
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
