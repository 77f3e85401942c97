/*
 * Binds street inspection totals into RecyclerView rows, one row per StreetInspectData entry in
 * list order. Each bind picks a blue or green badge by position parity and greys or colours the
 * two count labels. It then fills the completion percentage and the finished and unfinished
 * counts. Taps on either count go to the one listener with the row position and the tapped view,
 * so the caller tells the two apart by the view.
 */
package com.cyvirix.bdh_2019.record.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.bdh_2019.record.entity.StreetInspectData;
import com.quavazo.main.R;

import java.util.List;

public class StreetInspectDataAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored as the caller's list reference, so size and content changes made by the caller show
     * up after the adapter is notified.
     */
    private List<StreetInspectData> mData;
    public StreetInspectDataAdapter(Context context, List<StreetInspectData> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one layout is used, so viewType is ignored.
        return new StreetInspectDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_street_inspect_data,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StreetInspectDataViewHolder) holder).bindData(position);
        ((StreetInspectDataViewHolder) holder).tv_finish_num.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position,view);
        });
        ((StreetInspectDataViewHolder) holder).tv_un_finish_num.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position,view);
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class StreetInspectDataViewHolder extends RecyclerView.ViewHolder {
        TextView tv_first_letter;
        TextView tv_name;
        TextView tv_precent;
        TextView tv_finish_num;
        TextView tv_un_finish_num;

        public StreetInspectDataViewHolder(View view) {
            super(view);
            tv_first_letter = view.findViewById(R.id.tv_first_letter);
            tv_name = view.findViewById(R.id.tv_name);
            tv_precent = view.findViewById(R.id.tv_precent);
            tv_finish_num = view.findViewById(R.id.tv_finish_num);
            tv_un_finish_num = view.findViewById(R.id.tv_un_finish_num);
        }

        /**
         * p indexes mData directly, so it must be a valid adapter position for the current list.
         */
        void bindData(int p){
            int colorId;
            // Even positions get blue, odd get green; colorId holds a resolved colour value, not a
            // resource id, and is applied to the badge text further down.
            if(p%2==0){
                colorId=context.getResources().getColor(R.color.notification_blue);
                tv_first_letter.setBackgroundResource(R.drawable.street_inspect_data_first_letter_blue);
            }else{
                colorId=context.getResources().getColor(R.color.notification_green);
                tv_first_letter.setBackgroundResource(R.drawable.street_inspect_data_first_letter_green);
            }
            // A finished count of zero is shown grey; any other value uses the blue colour.
            if(mData.get(p).getFinish_num()==0){
                tv_finish_num.setTextColor(Color.parseColor("#b0b0b0"));
            }else{
                tv_finish_num.setTextColor(context.getResources().getColor(R.color.notification_blue));
            }
            // When every task is finished the unfinished count is zero, so that label turns grey;
            // otherwise it is shown in light red.
            if(mData.get(p).getFinish_num()==mData.get(p).getTask_num()){
                tv_un_finish_num.setTextColor(Color.parseColor("#b0b0b0"));
            }else{
                tv_un_finish_num.setTextColor(context.getResources().getColor(R.color.red_light));
            }
            tv_first_letter.setTextColor(colorId);
            StreetInspectData streetInspectData =mData.get(p);
            tv_first_letter.setText(streetInspectData.getFirst_char());
            tv_name.setText(streetInspectData.getName());
            // completion percentage rounded to two decimal places
            float precent = Math.round(streetInspectData.getFinish_num() / (float)streetInspectData.getTask_num() * 100 *100)/(float)100;
            // For 3 of 7 units finished: 3/7 × 10000 ≈ 4285.71, rounded to 4286, divided by 100
            // gives 42.86, shown as "42.86%". With 0 tasks and 0 finished the float division is
            // NaN, which Math.round turns into 0, giving "0.0%".
            tv_precent.setText(precent + "%");
            tv_finish_num.setText("完成单位:"+streetInspectData.getFinish_num());
            // The unfinished count is derived as task_num minus finish_num; it is not read from
            // the entity.
            tv_un_finish_num.setText("未完成单位:"+(streetInspectData.getTask_num()-streetInspectData.getFinish_num()));
        }
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }
}
