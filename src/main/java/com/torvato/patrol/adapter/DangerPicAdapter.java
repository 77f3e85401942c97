/*
 * Shows hazard pictures from maps whose "path" value is either a web address or a local file path.
 * Glide loads each into a freshly inflated view, falling back to a placeholder drawable if loading
 * fails.
 */
package com.torvato.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavazo.main.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DangerPicAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String,Object>> mData;

    public DangerPicAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<Map<String, Object>> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // setmData must be called first, since the count is read straight from mData.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated on every call; the recycled view is ignored.
        view = LayoutInflater.from(context).inflate(R.layout.item_dangerpic,null);
        ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);

        Map<String,Object> map = mData.get(i);
        String ff_path = map.get("path").toString();
        if(ff_path.contains("http://") || ff_path.contains("https://")){
            //加载网络图片
            Glide.with(context).load(ff_path).apply(new RequestOptions().error(R.drawable.zhanwei)).into(iv_pic);
        }else {
            //加载本地图片
            Glide.with(context).load(new File(map.get("path").toString()))
                    .apply(new RequestOptions().error(R.drawable.zhanwei))
                    .into(iv_pic);
        }

        return view;
    }
}
