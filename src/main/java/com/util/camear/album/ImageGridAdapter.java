/*
 * Binds a list of media items to grid cells, showing each one's thumbnail, a marker on files that
 * are not pictures, and whether it is selected. Video paths get a frame decoded directly, and
 * other paths are loaded through `BitmapCache` with `callback`. The callback only draws a bitmap
 * when the cell is still bound to the same path. Tapping a thumbnail toggles the item in the
 * shared `Bimp.tempSelectBitmap` list, up to `ImageGridActivity.size` entries, and reports the new
 * count to `TextCallback`. When the cap is reached, a tap on an unselected item instead sends
 * message 0 to the supplied `Handler`.
 */
package com.util.camear.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.home.BitmapCache;
import com.util.ComApplicaUtil;
import com.util.picdown.BitmapUtiles;
import com.quavazo.main.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    final String TAG = getClass().getSimpleName();
    Activity act;
    /**
     * Positions index straight into this list, so it must hold at least `getCount()` entries while
     * the grid is shown.
     */
    List<ImageItemTemp> dataList;
    BitmapCache cache;
    private TextCallback textcallback = null;
    private Handler mHandler;
    /**
     * Only read here, to decide how a cell is drawn; this adapter never adds to or removes from
     * it.
     */
    private ArrayList<ImageItemTemp> selectedDataList;
    /**
     * Recomputed from the size of `Bimp.tempSelectBitmap` on every tap, so it never drifts from
     * the shared list between taps.
     */
    private int selectTotal = 0;
    /**
     * A cell may be rebound to another item before its load completes, so the bitmap is dropped
     * unless `params[0]` equals the path stored as the view's tag in `getView`.
     */
    BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
        @Override
        public void imageLoad(ImageView imageView, Bitmap bitmap,
                              Object... params) {
            if (imageView != null && bitmap != null) {
                String url = (String) params[0];
                if (url != null && url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    Log.e(TAG, "callback, bmp not match");
                }
            } else {
                Log.e(TAG, "callback, bmp null");
            }
        }
    };

    /**
     * The lists are kept by reference, so later changes made by the caller show up on the next
     * `getView`.
     */
    public ImageGridAdapter(Activity act, List<ImageItemTemp> list, ArrayList<ImageItemTemp> selectedDataList,
                            Handler mHandler) {
        this.act = act;
        dataList = list;
        cache = new BitmapCache();
        this.mHandler = mHandler;
        this.selectedDataList = selectedDataList;
    }

    public interface TextCallback {
        public void onListen(int count);
    }

    public void setTextCallback(TextCallback listener) {
        textcallback = listener;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds one row's child views and is stored as the row's tag, so `findViewById` runs only when
     * a row is first inflated.
     */
    class Holder {
        private ImageView iv;
        private ImageView selected;
        private TextView text;
        private ImageView img_shiping;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View rowView = convertView;
        // Rows are inflated only when there is no recycled view; a recycled row reuses its
        // `Holder` and is fully rebound below.
        if (convertView == null) {
            holder = new Holder();
            rowView = View.inflate(act, R.layout.item_image_grid, null);
            holder.iv = (ImageView) rowView.findViewById(R.id.image);
            holder.img_shiping = (ImageView) rowView.findViewById(R.id.img_shiping);
            holder.selected = (ImageView) rowView.findViewById(R.id.isselected);
            holder.text = (TextView) rowView.findViewById(R.id.item_image_grid_text);
            rowView.setTag(holder);

        } else {
            holder = (Holder) rowView.getTag();
        }
        final ImageItemTemp item = dataList.get(position);

        // These tags are what `callback` and the marker check compare against, so they must be set
        // before any image load starts.
        holder.iv.setTag(item.imagePath);
        holder.img_shiping.setTag(item.imagePath);
        holder.selected.setTag(position);
        holder.text.setTag(position);
        // 1.视频； 2.大小等限制；3. 最大数量限制；
        String tag = item.imagePath.toString();
        // The extensions are matched as substrings anywhere in the path, not only at its end.
        if (tag.contains("mp4") || tag.contains("wmv") || tag.contains("avi") || tag.contains("3gp")) {
            // The 68×68 micro thumbnail is decoded here, during binding, rather than through the
            // cache.
            Bitmap bitmap = BitmapUtiles.getVideoThumbnail(tag, 68, 68, MediaStore.Images.Thumbnails.MICRO_KIND);
            holder.iv.setImageBitmap(bitmap);
        } else {
            cache.displayBmp(holder.iv, item.thumbnailPath, item.imagePath, callback);
        }
        // 非图片文件显示视频标记
        String imgpath = holder.img_shiping.getTag().toString();
        if (imgpath != null) {
            boolean bispic = imgpath.endsWith(".png") || imgpath.endsWith(".PNG") || imgpath.endsWith(".jpg") ||
                    imgpath.endsWith(".JPG") || imgpath.endsWith(".jpeg") || imgpath.endsWith(".JPEG") ||
                    imgpath.endsWith(".gif") || imgpath.endsWith(".GIF") || imgpath.endsWith(".webp") ||
                    imgpath.endsWith(".WEBP");
            if (bispic) {
                holder.img_shiping.setVisibility(View.GONE);
            } else {
                holder.img_shiping.setVisibility(View.VISIBLE);
            }
        } else {
            holder.img_shiping.setVisibility(View.VISIBLE);
        }

        if (item.isSelected) {
            holder.selected.setImageResource(R.drawable.icon_data_select);
            holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
        } else {
            holder.selected.setImageResource(-1);
            holder.text.setBackgroundColor(Color.TRANSPARENT);
        }

        // This runs after the `isSelected` check and sets the same views, so membership in
        // `selectedDataList` decides what is finally drawn.
        if (selectedDataList.contains(dataList.get(position))) {
            holder.selected.setImageResource(R.drawable.icon_data_select);
            holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
        } else {
            holder.selected.setImageResource(-1);
            holder.text.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the cap, the tap toggles the item either way; at or above it, only
                // deselecting is allowed.
                if (Bimp.tempSelectBitmap.size() < ImageGridActivity.size) {
                    String imgPath = item.imagePath;
                    File mfile = new File(imgPath);
                    long leng = mfile.length();
                    // 1.视频； 2.大小等限制；3. 最大数量限制；
                    // 文件不得超过 20M
                    if (leng > 20971520L) {
                        ComApplicaUtil.show("您选择的视频过大，请选择小于20M的视频文件");
                        return;
                    }
                    item.isSelected = !item.isSelected;
                    // The count is taken from the shared list and then adjusted by one before the
                    // list itself changes. For example, with 2 selected, tapping a new item
                    // reports 3, and then the list grows to 3.
                    selectTotal = Bimp.tempSelectBitmap.size();
                    if (item.isSelected) {
                        holder.selected.setImageResource(R.drawable.icon_data_select);
                        holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
                        selectTotal += 1;
                        if (textcallback != null) {
                            textcallback.onListen(selectTotal);
                        }
                        Bimp.tempSelectBitmap.add(dataList.get(position));
                    } else if (!item.isSelected) {
                        holder.selected.setImageResource(-1);
                        holder.text.setBackgroundColor(Color.TRANSPARENT);
                        selectTotal -= 1;
                        if (textcallback != null) {
                            textcallback.onListen(selectTotal);
                        }
                        Bimp.tempSelectBitmap.remove(dataList.get(position));
                    }
                } else {
                    // At the cap, a selected item can still be cleared. An unselected one triggers
                    // `what` 0 on `mHandler`, so the screen that owns the handler can react.
                    selectTotal = Bimp.tempSelectBitmap.size();
                    if (item.isSelected) {
                        item.isSelected = !item.isSelected;
                        holder.selected.setImageResource(-1);
                        holder.text.setBackgroundColor(Color.TRANSPARENT);
                        selectTotal -= 1;
                        if (textcallback != null) {
                            textcallback.onListen(selectTotal);
                        }
                        Bimp.tempSelectBitmap.remove(dataList.get(position));
                    } else {
                        Message message = Message.obtain(mHandler, 0);
                        message.sendToTarget();
                    }
                }
            }
        });
        return rowView;
    }
}
