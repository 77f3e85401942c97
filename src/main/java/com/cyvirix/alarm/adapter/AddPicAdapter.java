/*
 * Builds grid cells from a list of string-keyed maps, showing one picture per cell and always
 * hiding the description text. The caller passes the list through setMaps, and getCount, getItem
 * and getView all read it, so it has to be set before the grid asks for rows. getView reuses
 * recycled cells by storing a ViewHolder as the view's tag. Which key a map holds decides where
 * its image comes from.
 */
package com.cyvirix.alarm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

public class AddPicAdapter extends BaseAdapter {
    /**
     * One map per cell, kept as the same reference the caller passed in; getView reads the keys
     * "type", "image", "path", "url" and "bitmap" from it.
     */
    private List<Map<String, Object>> maps;
    private Context context;

    public AddPicAdapter(Context context) {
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
        ViewHolder holder;
        // A new cell is inflated only when there is no recycled view; otherwise the holder saved
        // in the tag gives the child views without another findViewById.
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


        // With a null context the image view is left as the recycled cell last showed it.
        if (context != null) {
            // Keys are tested in a fixed order: "type", then "image", then "path", then "url". For
            // example, a map holding both "image" and "path" is loaded from the "image" value as a
            // File.
            if (map.containsKey("type")) {
                // Clearing the Glide request for this view stops an earlier load, started when the
                // cell showed another item, from replacing the camera drawable later.
                Glide.with(context).clear(holder.iv_pic);
                holder.iv_pic.setImageResource(R.drawable.camera_grid);
            } else if (map.containsKey("image")) {
                String path = map.get("image").toString();
                Glide.with(context).load(new File(path))
                        .apply(new RequestOptions().error(R.drawable.zhanwei))
                        .into(holder.iv_pic);
            } else if (map.containsKey("path")) {
                // Unlike "image", the "path" value goes to Glide as a plain string, and on failure
                // it shows the same error drawable.
                String path = map.get("path").toString();
                Glide.with(context).load(path)
                        .apply(new RequestOptions().error(R.drawable.zhanwei))
                        .into(holder.iv_pic);
            } else if (map.containsKey("url")) {
                // This branch is entered on the "url" key but shows the Bitmap stored under
                // "bitmap".
                Bitmap bitmap = (Bitmap) map.get("bitmap");
                holder.iv_pic.setImageBitmap(bitmap);
            }
        }


        // Hidden on every bind, so a reused cell never shows the description.
        holder.tv_desc.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_pic;
        TextView tv_desc;
    }
}
