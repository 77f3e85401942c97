package com.torvato.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.bigdata.entity.BaseData;
import com.quavazo.main.R;

import java.util.List;

public class BaseDataAdapter extends BaseAdapter {
    private Context context;
    private List<BaseData> mData;

    public BaseDataAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<BaseData> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_data, null);
            holder.tv_xiaqu = convertView.findViewById(R.id.tv_xiaqu);
            holder.tv_dtxxdw = convertView.findViewById(R.id.tv_dtxxdw);
            holder.tv_dw = convertView.findViewById(R.id.tv_dw);
            holder.tv_bjzj = convertView.findViewById(R.id.tv_bjzj);
            holder.tv_cszz = convertView.findViewById(R.id.tv_cszz);
            holder.tv_gw = convertView.findViewById(R.id.tv_gw);
            holder.tv_zd = convertView.findViewById(R.id.tv_zd);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaseData d = mData.get(position);
        holder.tv_xiaqu.setText(d.getXiaqu());
        holder.tv_dtxxdw.setText(String.valueOf(d.getDongTaiXinXiDanWei()));
        holder.tv_dw.setText(String.valueOf(d.getDanWei()));
        holder.tv_bjzj.setText(String.valueOf(d.getBaoJingZhuJi()));
        holder.tv_cszz.setText(String.valueOf(d.getChuanShuZhuangZhi()));
        holder.tv_gw.setText(String.valueOf(d.getGAOWEI()));
        holder.tv_zd.setText(String.valueOf(d.getZHONGDIAN()));
        return convertView;
    }

    class ViewHolder {
        TextView tv_xiaqu, tv_dtxxdw, tv_dw, tv_bjzj, tv_cszz, tv_gw, tv_zd;
    }
}
