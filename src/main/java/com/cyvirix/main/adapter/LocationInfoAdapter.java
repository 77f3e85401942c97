/*
 * Renders LocationInfo rows in item_zdalarm with five columns: short location, unit over monitor,
 * a percentage, a danger figure and a duty percentage. Row views are recycled, so the holder
 * records tv4's original colors and clickability when the view is first inflated. Every bind
 * restores those defaults before applying the red highlight to rows with a danger count above
 * zero.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.main.entity.LocationInfo;
import com.quavazo.main.R;

import java.util.List;

public class LocationInfoAdapter extends BaseAdapter {
    private Context context;
    private List<LocationInfo> mData;

    public LocationInfoAdapter(Context context, List<LocationInfo> mData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemInflaterView;
        ViewHolder viewHolder;
        LocationInfo info=mData.get(position);
        if (convertView == null) {
            viewHolder=new ViewHolder();
            itemInflaterView = LayoutInflater.from(context).
                    inflate(R.layout.item_zdalarm,null);
            viewHolder.tv1= (TextView) itemInflaterView.findViewById(R.id.tv1);
            viewHolder.tv2= (TextView) itemInflaterView.findViewById(R.id.tv2);
            viewHolder.tv3= (TextView) itemInflaterView.findViewById(R.id.tv3);
            viewHolder.tv4= (TextView) itemInflaterView.findViewById(R.id.tv4);
            viewHolder.tv5= (TextView) itemInflaterView.findViewById(R.id.tv5);
            // These defaults are taken once from the fresh layout, so a reused row that was turned
            // red and clickable can be put back.
            viewHolder.tv4Colors = viewHolder.tv4.getTextColors();
            viewHolder.tv4Clickable = viewHolder.tv4.isClickable();
            itemInflaterView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            itemInflaterView=convertView;
        }
        viewHolder.tv1.setText(info.getLocation_simple());
        viewHolder.tv2.setText(info.getUnit()+"/"+info.getMonitor());
        // Values of 100 or more, or NaN (detected through its text form), show 暂无 instead of a
        // percentage; for example, 100 shows 暂无 and 42 shows 42%.
        if(info.getWb_precent()>=100||(info.getWb_precent()+"").equals("NaN")){
            viewHolder.tv3.setText("暂无");
        }else{
        viewHolder.tv3.setText(info.getWb_precent()+"%");
        }
        // With no user id the raw danger count is shown. With one, it is reduced to 是 for any
        // non-zero count and 否 for zero.
        if(info.getUserautoid()==null||("").equals(info.getUserautoid())){
            viewHolder.tv4.setText(info.getDanger()+"");
        }else {
            if (info.getDanger() == 0) {
                viewHolder.tv4.setText("否");
            } else {
                viewHolder.tv4.setText("是");
            }
        }
        viewHolder.tv5.setText(info.getDuty()+"%");
        viewHolder.tv4.setTextColor(viewHolder.tv4Colors);
        // Clearing the listener does not reset clickability, and setting a listener makes the view
        // clickable, so the saved flag is applied again on each bind.
        viewHolder.tv4.setOnClickListener(null);
        viewHolder.tv4.setClickable(viewHolder.tv4Clickable);
        if(info.getDanger()>0){
            viewHolder.tv4.setTextColor(Color.RED);
            // The total row, whose location is 合计, stays red but gets no click listener;
            // getLocation must not be null here.
            if(!info.getLocation().equals("合计")){
                viewHolder.tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
        return itemInflaterView;
    }

    class ViewHolder{
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        ColorStateList tv4Colors;
        boolean tv4Clickable;
    }
}
