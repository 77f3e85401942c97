/*
 * Binds a list of CFS_JX_fdstatistics records to rows of the item_statistics layout, one row per
 * record, showing the area and five counts. setmData supplies the list that every adapter query
 * reads. getView recycles row views through a ViewHolder stored as the tag, so the six view
 * lookups happen once per inflated row.
 */
package com.torvato.beidaihe.HiddenStatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_JX_fdstatistics;
import com.quavazo.main.R;

import java.util.List;

public class StatisticsAadpter extends BaseAdapter {

    private Context context;
    private List<CFS_JX_fdstatistics> mData;
	public StatisticsAadpter(Context context)
	{
		this.context = context;
	}
    /**
     * Keeps the list reference as given. getCount and getView read it directly, so it must be set
     * before the adapter is attached to a list.
     */
    public void setmData(List<CFS_JX_fdstatistics> data){
        this.mData = data;
    }
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mData.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids do not follow a record when the list changes.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder vh = null;
	      
        // A null view means there is no recycled row, so inflate one and cache its views in a
        // holder. Otherwise reuse the holder saved earlier.
        if (arg1 == null) {  
            vh = new ViewHolder();  
            arg1 = LayoutInflater.from(context).inflate(R.layout.item_statistics, null);  

            vh.tv_area = (TextView) arg1.findViewById(R.id.tv_area);
            vh.tv_nums = (TextView) arg1.findViewById(R.id.tv_nums);
            vh.tv_ok = (TextView) arg1.findViewById(R.id.tv_ok);  
            vh.tv_normal = (TextView) arg1.findViewById(R.id.tv_normal); 
            vh.tv_high = (TextView) arg1.findViewById(R.id.tv_high);
            vh.tv_big = (TextView) arg1.findViewById(R.id.tv_big);  
            arg1.setTag(vh);  
        } else {  
            vh = (ViewHolder) arg1.getTag();  
        }  
          
        CFS_JX_fdstatistics sdata = mData.get(arg0);  
          
        vh.tv_area.setText(sdata.getFs_area());
        // Appending "" turns each count into a String, so setText always takes the text overload.
        vh.tv_nums.setText(sdata.getFs_nums()+"");
        vh.tv_ok.setText(sdata.getFs_ok()+"");  
        vh.tv_normal.setText(sdata.getFs_normal()+""); 
        vh.tv_high.setText(sdata.getFs_high()+"");
        vh.tv_big.setText(sdata.getFs_big()+"");  
		return arg1;
	}

	class ViewHolder  
    {  
        TextView tv_area,tv_nums,tv_ok,tv_normal,tv_high,tv_big;  
  
    }  
   
}
