/*
 * Shows sign-in records as list rows, each with an icon chosen by sign type, a company and type
 * line, and the sign-in content.
 */
package com.torvato.maintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.maintenance.entity.SignRecords;
import com.quavazo.main.R;

import java.util.List;

public class SignRecordAdapter extends BaseAdapter{
 private List<SignRecords> mData;
 private Context context;

 public SignRecordAdapter(Context context){
     this.context = context;
    }

 /**
  * Only replaces the list reference; it must be set before the list asks for a count.
  */
 public void setmData(List<SignRecords> mData){
     this.mData = mData;
    }

 @Override
 public int getCount(){
     return mData.size();
    }

 @Override
 public Object getItem(int i){
     return mData.get(i);
    }

 @Override
 public long getItemId(int i){
     return i;
    }

 @Override
 public View getView(int i,View view,ViewGroup viewGroup){
	 ViewHolder holder;
	 // Inflates the row and caches its views only when no recycled view is passed in.
	 if(view==null){
		 holder= new ViewHolder();
		 view = LayoutInflater.from(context).inflate(R.layout.item_sign_record,null);
		 holder.iv_icon = view.findViewById(R.id.iv_icon);
		 holder.iv_status = view.findViewById(R.id.iv_status);
		 holder.tv_name = view.findViewById(R.id.tv_name);
		 holder.tv_date = view.findViewById(R.id.tv_date);
		 view.setTag(holder);
	 }else{
		 holder = (ViewHolder)view.getTag();
	 }
     SignRecords record = mData.get(i);
     // Only the exact type "月检签到" gets the monthly icon; every other type falls back to the task
     // icon.
     if(record.getSignModu().equals("月检签到")){
         holder.iv_icon.setImageResource(R.drawable.sign_month);
        }else{
         holder.iv_icon.setImageResource(R.drawable.sign_mession);
        }
     // The name line reads "company(sign type)".
     holder.tv_name.setText(record.getCompanyName()+"("+record.getSignModu()+")");
     String content = "签到内容:"+ record.getS_problem();
     holder.tv_date.setText(content);
     // The status icon is hidden on every row.
     holder.iv_status.setVisibility(View.GONE);
     return view;
    }

 class ViewHolder{
     ImageView iv_icon,iv_status;
     TextView tv_name,tv_date;
    }
}
