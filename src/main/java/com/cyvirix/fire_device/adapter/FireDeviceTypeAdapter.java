/*
 * Turns a list of FireDeviceType items into list rows. Each row shows the category name, three
 * labelled counts (normal, fault, pb) and an icon picked by the category name. Row views are
 * reused through a ViewHolder kept in the view's tag, so findViewById only runs when a row is
 * first inflated. The adapter reads the list it was given and does not copy it.
 */
package com.cyvirix.fire_device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.fire_device.entity.FireDeviceType;
import com.quavazo.main.R;

import java.util.List;

public class FireDeviceTypeAdapter extends BaseAdapter {
    private Context context;
    private List<FireDeviceType> mData;

    public FireDeviceTypeAdapter(Context context, List<FireDeviceType> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means nothing can be reused, so a new row is inflated and its child views
        // are cached in a holder stored as the tag; a recycled row gets its holder back from the
        // tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_fire_device_type, null);
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_1 = view.findViewById(R.id.tv_1);
            holder.tv_2 = view.findViewById(R.id.tv_2);
            holder.tv_3 = view.findViewById(R.id.tv_3);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FireDeviceType temp = mData.get(position);
        holder.tv_name.setText(temp.getTypename());
        // The labels read "正常" (normal), "故障" (fault) and "屏蔽" (pb), each followed by its count,
        // for example "正常:97".
        holder.tv_1.setText("正常:" + temp.getNum_normal());
        holder.tv_2.setText("故障:" + temp.getNum_fault());
        holder.tv_3.setText("屏蔽:" + temp.getNum_pb());
        holder.iv_icon.setImageResource(getDrawable(temp.getTypename()));
        return view;
    }

    /**
     * Picks the icon by exact name match. "电气火灾" and "智慧用电" share one icon, and any other name,
     * such as "视频联动", gets other_icon. A null typename throws NullPointerException from the
     * switch.
     */
    private int getDrawable(String typename) {
        switch (typename) {
            case "消防设施管理":
                return R.drawable.fire_system_icon;
            case "消防电子巡查":
                return R.drawable.fire_patrol_icon;
            case "电气火灾":
            case "智慧用电":
                return R.drawable.electric_fire_icon;
            case "独立烟感":
                return R.drawable.independen_smoke_icon;
            case "消防水":
                return R.drawable.fire_extinguishing_icon;
            case "火灾报警":
                return R.drawable.fire_alarm_icon;
            case "防火门":
                return R.drawable.fire_door_icon;
            default:
                return R.drawable.other_icon;
        }
    }

    /**
     * Holds the five child views of one row so that a recycled row skips the lookups.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
    }
}
