/*
 * Builds the maintenance home grid from an array of mode labels, pairing each label with an icon
 * and a background chosen by its position. onBindViewHolder looks up the icon through getDrawable
 * and sets the label text. It also forwards taps, with the clicked view and position, to the
 * listener from setListener. The array alone fixes the item count, and each cell's text, icon and
 * background come from its index.
 */
package com.cyvirix.maintenance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavazo.main.R;

public class MaintenanceModeAdapter extends RecyclerView.Adapter<MaintenanceModeAdapter.MyHolder> {
    Context context;
    String[] modes;

    public MaintenanceModeAdapter(Context context,String[] modes){
        this.context = context;
        this.modes = modes;
    }

    private OnItemClickListener listener;
    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_maintenance_mode,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        String item = modes[position];
        // An empty label skips the icon lookup and only sets blank text.
        if(!item.equals("")){
            holder.iv.setImageResource(getDrawable(item));
        }
        holder.tv.setText(item);
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(view,position);
        });
        // The first matching rule picks the background. Position 0 gets the left style, multiples
        // of 3 get the right style, multiples of 4 get the left style, and all others get the
        // plain one. So positions 3 and 6 get right and 4 and 8 get left, while 12 gets right
        // because the multiple-of-3 test runs first.
        if(position==0){
            holder.rl.setBackgroundResource(R.drawable.ripple_white_left);
        }else if(position % 3 ==0){
            holder.rl.setBackgroundResource(R.drawable.ripple_white_right);
        }else if(position % 4 ==0){
            holder.rl.setBackgroundResource(R.drawable.ripple_white_left);
        } else {
            holder.rl.setBackgroundResource(R.drawable.ripple_white);
        }
    }

    @Override
    public int getItemCount() {
        return modes.length;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView iv;
        TextView tv;
        RelativeLayout rl;

        public MyHolder(View view){
            super(view);
            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv_equip_desc);
            rl = view.findViewById(R.id.rl);
        }

    }
    /**
     * Maps a mode label to its icon in two steps: label to index, then index to drawable id. A
     * label matching none of the five cases leaves data at -1 and returns 0.
     */
    int getDrawable(String mode){
        int back = 0;
        int data = -1;
        switch (mode) {
            case "故障信息":
                data = 0;
                break;
            case "项目信息":
                data = 1;
                break;
            case "维保报告书":
                data = 2;
                break;
            case "员工信息":
                data = 3;
                break;
            case "更多":
                data = 4;
                break;
        }
        // Index 0 to 4 select the icons in the same order as the labels above.
        switch (data){
            case 0:
                back = R.drawable.wbzy_alarm_information_icon;
                break;
            case 1:
                back = R.drawable.wbzy_project_information_icon;
                break;
            case 2:
                back = R.drawable.wb_report_icon;
                break;
            case 3:
                back = R.drawable.wb_person_icon;
                break;
            case 4:
                back = R.drawable.wbzy_more_icon;
                break;
        }
        return back;
    }


    public interface OnItemClickListener{
        void onItemClick(View view , int pos);
    }

}
