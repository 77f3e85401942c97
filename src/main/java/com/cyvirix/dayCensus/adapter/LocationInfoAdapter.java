/*
 * Lists one row per LocationInfo in a RecyclerView. Every row uses the same item layout. Its
 * holder looks up five TextViews once, and bindData copies the entry's name and four counts into
 * them.
 */
package com.cyvirix.dayCensus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.dayCensus.entity.DayCensus;
import com.quavazo.main.R;

import java.util.List;

public class LocationInfoAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<DayCensus.LocationInfo> mData;

    public LocationInfoAdapter(Context context, List<DayCensus.LocationInfo> mData) {
        this.context = context;
        // The list is kept by reference, so getItemCount and binding see whatever it holds at that
        // moment; it must not be null.
        this.mData = mData;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationInfoDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_info_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationInfoDataViewHolder) {
            ((LocationInfoDataViewHolder) holder).bindData(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class LocationInfoDataViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_num;
        TextView tv_gc;
        TextView tv_qtgc;
        TextView tv_yb;


        public LocationInfoDataViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            // Field names differ from ids here: tv_num shows R.id.tv_street, and the next three
            // fill tv_fire, tv_tmp and tv_false.
            tv_num = view.findViewById(R.id.tv_street);
            tv_gc = view.findViewById(R.id.tv_fire);
            tv_qtgc = view.findViewById(R.id.tv_tmp);
            tv_yb = view.findViewById(R.id.tv_false);
        }

        void bindData(DayCensus.LocationInfo info) {
            tv_name.setText(info.getCompany_name());
            // Concatenating with a string passes text to setText; a bare int would be taken as a
            // string resource id. For example, userCount 12 shows "总数:12" and gc 3 shows "3".
            tv_num.setText("总数:"+info.getUserCount() );
            tv_gc.setText(""+info.getGc() );
            tv_qtgc.setText(""+info.getQtgc() );
            tv_yb.setText(""+info.getYb() );
        }
    }
}
