/*
 * Turns an array of menu labels into cells, each with the label text and an icon chosen from that
 * label by getDrawable. The array is set through setmData and must be set before getCount is
 * called. Row views are created from item_main_new once and then reused through the ViewHolder
 * stored as their tag.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavazo.main.R;

public class MainItemAdapter extends BaseAdapter {

    private String[] mData;
    private Context context;


    public MainItemAdapter(Context context) {
        this.context = context;
    }

    public void setmData(String[] mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemInflaterView;
        MainItemAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MainItemAdapter.ViewHolder();
            itemInflaterView = LayoutInflater.from(context).
                    inflate(R.layout.item_main_new, null);
            viewHolder.iv_icon = (ImageView) itemInflaterView.findViewById(R.id.iv_icon);
            viewHolder.tv_name = (TextView) itemInflaterView.findViewById(R.id.tv_shortname_pop);
            itemInflaterView.setTag(viewHolder);
        } else {
            viewHolder = (MainItemAdapter.ViewHolder) convertView.getTag();
            itemInflaterView = convertView;
        }
        String name = mData[position];
        viewHolder.tv_name.setText(name);

        // The icon is looked up again on every bind, so a recycled cell never keeps the previous
        // label's icon.
        viewHolder.iv_icon.setImageResource(getDrawable(name));
        return itemInflaterView;
    }

    /**
     * Starts from disposal_dangers_icon, and labels whose case only breaks keep it. A label that
     * matches no case falls to default and gets pessential_information_icon. For example, 隐患督办
     * gives disposal_dangers_icon and 运行报表 gives fire_patrol_home_icon. A null label throws, since
     * the switch is on a String.
     */
    private int getDrawable(String name) {
        int drawable = R.drawable.disposal_dangers_icon;
        switch (name) {
            case "视频查岗":
                drawable = R.drawable.video_lookup_icon;
                break;
            case "隐患分布":
                break;
            case "联网信息":
                drawable = R.drawable.pessential_information_icon;
                break;
            case "隐患处置":
            case "隐患督办":
            case "信息管理":
                break;
            case "消防资源":
            case "设备控制":
                drawable = R.drawable.fire_distribution_icon;
                break;
            case "信息维护":
            case "维保统计":
                drawable = R.drawable.pessential_information_icon;
                break;
            case "消防巡查":
            case "维护计划":
            case "运行报表":
                drawable = R.drawable.fire_patrol_home_icon;
                break;
            case "消防设施":
            case "维修任务":
            case "运行分析":
                drawable = R.drawable.icon_fire_device;
                break;
            case "任务管理":
            case "消防维保":
                drawable = R.drawable.fire_protection_icon;
                break;
            case "每日统计":
                break;
            default:
                drawable = R.drawable.pessential_information_icon;
        }
        return drawable;
    }

     class ViewHolder {
        TextView tv_name;
        ImageView iv_icon;
    }
}
