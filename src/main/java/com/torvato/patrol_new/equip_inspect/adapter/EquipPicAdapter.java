/*
 * Fills a photo grid from maps. A map with "type" shows the fixed camera_grid drawable. Otherwise
 * Glide loads the picture from a local file path under "image" or from a string under "path",
 * showing zhanwei if the load fails. An "imagename" entry adds a visible caption.
 */
package com.torvato.patrol_new.equip_inspect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavazo.main.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class EquipPicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be set through setMaps before the grid asks for a count, since getCount reads its size
     * directly.
     */
    private List<Map<String, Object>> maps;

    public EquipPicAdapter(Context context) {
        this.context = context;
    }

    public void setMaps(List<Map<String, Object>> maps) {
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public Object getItem(int position) {
        return maps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, null);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = maps.get(position);
        // Only the presence of "type" matters, not its value.
        if (map.containsKey("type")) {
            // Clears any Glide request still bound to this recycled ImageView, so a late load
            // cannot replace the fixed drawable set next.
            Glide.with(context).clear(holder.iv_pic);
            holder.iv_pic.setImageResource(R.drawable.camera_grid);
        } else {
            // "image" takes precedence over "path" when both exist. The "image" value is wrapped
            // in a File, while the "path" string goes to Glide unchanged.
            if (map.containsKey("image")) {
                String path = map.get("image").toString();
                Glide.with(context)
                        .load(new File(path))
                        .apply(new RequestOptions().error(R.drawable.zhanwei))
                        .into(holder.iv_pic);
            } else if(map.containsKey("path")){
                String url = map.get("path").toString();
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions().error(R.drawable.zhanwei))
                        .into(holder.iv_pic);
            }
        }

        // Visibility is set in both branches because grid cells are recycled and may carry a
        // caption from an earlier item.
        if (map.containsKey("imagename")) {
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_desc.setText(map.get("imagename").toString());
        }else{
            holder.tv_desc.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_pic;
        TextView tv_desc;
    }
}
