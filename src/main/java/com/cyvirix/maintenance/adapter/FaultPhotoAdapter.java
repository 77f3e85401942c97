/*
 * Fills a photo grid for a fault repair, where each cell is a camera button, a photo file on the
 * device, or a photo addressed by a path string. The list arrives through setmData rather than the
 * constructor, so setmData must be called before the RecyclerView asks for the item count. Every
 * cell's tap, including the camera button's, goes with its position to the listener from
 * setListener. The caller tells the cases apart by looking at the map at that position.
 */
package com.cyvirix.maintenance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavazo.main.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FaultPhotoAdapter extends RecyclerView.Adapter<FaultPhotoAdapter.MyViewHolder>{
    private Context context;
    private List<Map<String,Object>> mData;

    public FaultPhotoAdapter(Context context){
        this.context = context;
    }

    public void setmData(List<Map<String, Object>> mData) {
        this.mData = mData;
    }

    private OnItemClickListener listener;
    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fault_repair_photo,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Map<String,Object> map = mData.get(position);
        // The keys are checked in order. A map holding "type" is drawn as the camera button even
        // if it also has "image" or "path".
        if(map.containsKey("type")){
            // 相机按钮
            holder.iv.setImageResource(R.drawable.ripple_camera);
        }else  if(map.containsKey("image")){
            // 手机
            String path = map.get("image").toString();
            // "image" values are treated as local file paths and wrapped in a File. If loading
            // fails, the placeholder drawable is shown instead.
            Glide.with(context).load(new File(path))
                    .apply(new RequestOptions().error(R.drawable.zhanwei))
                    .into(holder.iv);
        }else if(map.containsKey("path")){
            String path = map.get("path").toString();
            // "path" values go to Glide as a plain string, which Glide resolves itself, for
            // example as a remote URL. Failures fall back to the same placeholder.
            Glide.with(context).load(path)
                    .apply(new RequestOptions().error(R.drawable.zhanwei))
                    .into(holder.iv);
        }
        // 点击
        holder.itemView.setOnClickListener(view -> {
            // Only the position is passed, so the receiver reads the map from the list it gave to
            // setmData.
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv;

        public MyViewHolder(View view){
            super(view);
            iv = view.findViewById(R.id.iv_photo);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
}
