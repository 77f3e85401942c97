package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.Wb_Unit_AlarmInfo;
import com.quavazo.main.R;

import java.util.List;

/**
 * 单位各设备的故障次数，点击一行查看该设备的故障
 */
public class UnitFaultAdapter extends RecyclerView.Adapter<UnitFaultAdapter.MyViewHolder> {
    private Context context;
    private List<Wb_Unit_AlarmInfo> mData;
    private OnItemClickListener listener;

    public UnitFaultAdapter(Context context, List<Wb_Unit_AlarmInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wb_info, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Wb_Unit_AlarmInfo info = mData.get(position);
        holder.tv_title.setText(info.getNode_info());
        holder.tv_content.setText(info.getNode_num());
        holder.tv_time.setText(info.getNum() + "次");
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;

        MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
