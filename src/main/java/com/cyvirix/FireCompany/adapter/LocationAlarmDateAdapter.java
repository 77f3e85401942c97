/*
 * Renders one page of alarm figures on the refresh library's BaseRecyclerAdapter, which calls
 * getAdapterItemCount, getAdapterItemViewType and the three-argument create and bind methods
 * instead of the plain RecyclerView ones. Each LocationDate row reports an item type: 0 is a ring
 * summary with a progress circle and totals, 1 a per-unit alarm line, and 2 a title. The ring row
 * and the unit rows forward taps to one listener as the tapped view plus the row position. Unit
 * rows read the adapter's own list to give the final row a different background.
 */
package com.cyvirix.FireCompany.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvirix.FireCompany.entity.LocationDate;
import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;
import com.cyvirix.FireCompany.entity.UnitAlarmCount;
import com.cyvirix.FireCompany.util.CircularProgressView;
import com.quavazo.main.R;

import java.util.List;

/**
 * setmData must be called before the list is queried; the list is kept by reference and no refresh
 * is triggered here.
 */
public class LocationAlarmDateAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LocationDate> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Only the row position is reported, so the listener has to use the View to tell which widget
     * was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int parent_Position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public LocationAlarmDateAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<LocationDate> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The numbers match getItem_type on the rows: 0 ring, 1 unit, 2 title. The isItem flag is
        // not used.
        switch (viewType){
            case 0:
                return new RingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_alarm_ring,parent,false));
            case 1:
                return new UnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_date_unit,parent,false));
            case 2:
                return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_date_title,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // Title holders match neither branch, so they get no data and no click handling.
        if (holder instanceof RingViewHolder){
            RingViewHolder viewHolder = (RingViewHolder) holder;
            // The cast relies on type-0 rows being LocationDateAlarmCount; likewise type-1 rows
            // must be UnitAlarmCount.
            viewHolder.bindData(((LocationDateAlarmCount)mData.get(position)));
            // The ring, both arrows and the three count blocks all report the same position; the
            // position is captured at bind time.
            viewHolder.iv_left.setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
            viewHolder.iv_right.setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
            viewHolder.cv.setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
            viewHolder.ll_fire .setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
            viewHolder.ll_tmp .setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
            viewHolder.ll_false .setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
        }else if (holder instanceof UnitViewHolder){
            UnitViewHolder viewHolder = (UnitViewHolder) holder;
            // The position is passed on so the holder can detect the last row of the whole list.
            viewHolder.bindData(((UnitAlarmCount) mData.get(position)), position);
            viewHolder.tv_tmp.setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
            viewHolder.tv_fire.setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
            viewHolder.tv_false.setOnClickListener((v->{onItemClickListener.onItemClick(v,position);}));
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // The view type comes from the row itself, so a new row class only needs to return one of
        // 0, 1 or 2.
        return mData.get(position).getItem_type();
    }
    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    /**
     * Holds the summary ring, the left and right arrows, the alarm and unit totals, and the three
     * alarm counts.
     */
    class RingViewHolder extends RecyclerView.ViewHolder{
        CircularProgressView cv;
        ImageView iv_left,iv_right;
        TextView tv_alarm_unit_num,tv_unit_num,tv_tmp,tv_fire,tv_false;
        LinearLayout ll_tmp,ll_fire,ll_false;
        public RingViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            iv_left = itemView.findViewById(R.id.iv_left);
            iv_right = itemView.findViewById(R.id.iv_right);
            tv_alarm_unit_num = itemView.findViewById(R.id.tv_alarm_unit_num);
            tv_unit_num = itemView.findViewById(R.id.tv_unit_num);
            tv_fire = itemView.findViewById(R.id.tv_fire);
            tv_tmp = itemView.findViewById(R.id.tv_tmp);
            tv_false = itemView.findViewById(R.id.tv_false);
            ll_fire = itemView.findViewById(R.id.ll_fire);
            ll_tmp = itemView.findViewById(R.id.ll_tmp);
            ll_false = itemView.findViewById(R.id.ll_false);

            // Loads the asset font once for each new holder and applies it to the four count
            // texts; the unit total keeps the default font.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(),"font.ttf");
            tv_alarm_unit_num.setTypeface(typeface);
            tv_tmp.setTypeface(typeface);
            tv_fire.setTypeface(typeface);
            tv_false.setTypeface(typeface);
        }
        void bindData(LocationDateAlarmCount mCount){
            // Hands the row's percentage to the ring view to animate; the counts below are turned
            // into strings so that setText does not read them as resource ids.
            cv.startAnim(mCount.getPrecent(),true);
            tv_alarm_unit_num.setText(""+mCount.getAlarm_unit_num());
            // A fixed text prefix followed by the unit total.
            tv_unit_num.setText("单位总数:"+mCount.getUnit_num());
            tv_fire.setText(""+mCount.getFire_num());
            tv_false.setText(""+mCount.getFalse_num());
            tv_tmp.setText(""+mCount.getFire_tmp_num());
        }
    }


    /**
     * Holds one unit line: name, street, three counts, a background container and one extra view.
     */
    class UnitViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name, tv_fire,tv_tmp,tv_false,tv_street;
        ConstraintLayout cl;
        View view;
        public UnitViewHolder(View itemView) {
            super(itemView);
            cl = itemView.findViewById(R.id.cl_repair);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_street = itemView.findViewById(R.id.tv_street);
            tv_fire = itemView.findViewById(R.id.tv_fire);
            tv_tmp = itemView.findViewById(R.id.tv_tmp);
            tv_false = itemView.findViewById(R.id.tv_false);
            view = itemView.findViewById(R.id.view);
        }
        void bindData(UnitAlarmCount mCount,int pos){
            // For example, with five rows the row at position 4 gets the bottom background and its
            // extra view hidden, and every other row gets the middle background. Both branches set
            // both values, so a recycled holder is reset.
            if(pos == mData.size()-1){
                cl.setBackgroundResource(R.drawable.item_buttom_bg);
                view.setVisibility(View.GONE);
            }else{
                cl.setBackgroundResource(R.drawable.item_middle_bg);
                view.setVisibility(View.VISIBLE);
            }
            tv_name.setText(mCount.getShortname());
            tv_street.setText(mCount.getUserstreet());
            tv_false.setText(""+mCount.getFalse_num());
            tv_fire.setText(""+mCount.getFire_num());
            tv_tmp.setText(""+mCount.getFire_tmp_num());
        }
    }

    /**
     * Used both for type-2 rows and for views from getViewHolder; it has no fields and no binding.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder{
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }


}
