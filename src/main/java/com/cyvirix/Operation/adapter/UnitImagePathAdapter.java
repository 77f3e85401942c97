/*
 * Shows a unit's images as cells of a name caption and a picture, loading each picture from its
 * stored path through Glide; it serves as the inner adapter of the image-grid row in
 * OperationUnifInfoAdapter.
 */
package com.cyvirix.Operation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.quavazo.main.R;

import java.util.List;

/**
 * 单位的图片
 */
public class UnitImagePathAdapter extends RecyclerView.Adapter<UnitImagePathAdapter.UnitImagePathViewHolder> {

    private Context context;
    /**
     * The list is used as given and is neither copied nor changed here.
     */
    private List<OperationUnitInfo.ImagePath> mData;

    public UnitImagePathAdapter(Context context, List<OperationUnitInfo.ImagePath> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public UnitImagePathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UnitImagePathViewHolder holder=new UnitImagePathViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_image_path_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(UnitImagePathViewHolder holder,
            int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class UnitImagePathViewHolder extends RecyclerView.ViewHolder{
            TextView tv_image_name;
            ImageView iv_image;

        public UnitImagePathViewHolder(View itemView) {
            super(itemView);
            tv_image_name=itemView.findViewById(R.id.tv_image_name);
            iv_image=itemView.findViewById(R.id.iv_image);
        }

        void bindData(OperationUnitInfo.ImagePath path){
            tv_image_name.setText(path.getImage_name());
            // A null or empty path skips loading entirely; any other string is handed to Glide,
            // which shows the error drawable if the load fails.
            if (!(path.getPath()==null || "".equals(path.getPath()))){
                Glide.with(context).load(path.getPath()).apply(new RequestOptions().error(R.drawable.zhanwei)).into(iv_image);
            }else {
                // Clearing first cancels any load still pending from this view's earlier binding,
                // so a late result cannot replace the drawable set next.
                Glide.with(context).clear(iv_image);
                iv_image.setImageResource(R.drawable.nopic);
            }
        }
    }
}
