/*
 * Supplies rows for a list of BuildInfo records, each showing name, floors, area and two device
 * texts. A build-image link appears only for records with an image path and opens ImageActivity
 * with a URL built from the server address. Row views are recycled through a ViewHolder kept in
 * each view's tag.
 */
package com.torvato.beidaihe.UnitEntry.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.beidaihe.UnitEntry.entity.BuildInfo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.quavazo.main.R;

import java.util.List;

public class BuildInfoAdapter extends BaseAdapter {

    private List<BuildInfo> mData;
    private Context context;

    public BuildInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be called before the list asks for rows, because getCount and getItem dereference mData
     * without a null check. The list is stored as given, not copied.
     */
    public void setmData(List<BuildInfo> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list is replaced or
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BuildInfoAdapter.ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new BuildInfoAdapter.ViewHolder();
            // Inflated with a null parent, so layout parameters from the row's root element are
            // not applied against the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_buildinfo, null);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_floor = view.findViewById(R.id.tv_floor);
            viewHolder.tv_area = view.findViewById(R.id.tv_area);
            viewHolder.tv_alarm_dev = view.findViewById(R.id.tv_alarm_dev);
            viewHolder.tv_outfire_dev = view.findViewById(R.id.tv_outfire_dev);
            viewHolder.tv_build = view.findViewById(R.id.tv_build);
            view.setTag(viewHolder);
        } else {
            // A recycled view already holds its holder, so the lookups above run only once per
            // inflated row.
            viewHolder = (BuildInfoAdapter.ViewHolder) view.getTag();
        }
        BuildInfo buildInfo = mData.get(i);
        viewHolder.tv_name.setText(buildInfo.getBuild_name());
        // Units are appended as text, for example a floor value of 5 shows as "5层".
        viewHolder.tv_floor.setText(buildInfo.getBuild_floor() + "层");
        viewHolder.tv_area.setText(buildInfo.getBuild_area() + "平米");
        viewHolder.tv_alarm_dev.setText(buildInfo.getAlarm_dev());
        viewHolder.tv_outfire_dev.setText(buildInfo.getOutfire_dev());
        // Visibility is set in both branches because a recycled row may come from a record with
        // the opposite image state.
        if (buildInfo.getBuild_image() == null || "".equals(buildInfo.getBuild_image())) {
            viewHolder.tv_build.setVisibility(View.GONE);
        } else {
            viewHolder.tv_build.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind so that it captures the current row's record
            // rather than the one previously shown in this view.
            viewHolder.tv_build.setOnClickListener(v -> {
                String url = "http://" + Cfs119Class.getInstance().getComm_ip() + "/" + buildInfo.getBuild_image();
                context.startActivity(new Intent(context, ImageActivity.class)
                        .putExtra("image", url));
            });
        }
        return view;
    }

    class ViewHolder {
        TextView tv_name, tv_floor, tv_area, tv_alarm_dev, tv_outfire_dev, tv_build;
    }
}
