package com.util.mylistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavazo.main.R;
import com.util.camear.album.Bimp;
import com.util.picdown.BitmapUtiles;

/**
 * 已选图片的格子：依次显示Bimp.tempSelectBitmap中的图片（视频显示缩略图），最后一格是添加按钮，最多5张。
 */
public class GridAdapter extends BaseAdapter {

    private static final int MAX = 5;
    private final LayoutInflater inflater;

    public GridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * 图片列表有变化后调用，向handler发消息1让页面刷新格子
     */
    public void update(Handler handler) {
        handler.sendEmptyMessage(1);
    }

    @Override
    public int getCount() {
        if (Bimp.tempSelectBitmap.size() >= MAX) {
            return MAX;
        }
        return Bimp.tempSelectBitmap.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < Bimp.tempSelectBitmap.size() ? Bimp.tempSelectBitmap.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            holder.img_video = (ImageView) convertView.findViewById(R.id.img_video);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.img_video.setVisibility(View.GONE);
        if (position == Bimp.tempSelectBitmap.size()) {
            holder.image.setImageResource(R.drawable.icon_addpic_unfocused);
        } else {
            String path = Bimp.tempSelectBitmap.get(position).imagePath;
            if (path != null && (path.contains("mp4") || path.contains("wmv") || path.contains("avi") || path.contains("3gp"))) {
                Bitmap bitmap = BitmapUtiles.getVideoThumbnail(path, 68, 68, MediaStore.Images.Thumbnails.MICRO_KIND);
                holder.image.setImageBitmap(bitmap);
                holder.img_video.setVisibility(View.VISIBLE);
            } else {
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        ImageView img_video;
    }
}
