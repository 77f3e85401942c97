/*
 * Binds a list of CFS_JX_Unit records to item_unitlist rows showing unit name, address and, when
 * present, inspection time. Each row also gets a status icon chosen from the hazard level passed
 * to the constructor. Because status is fixed per adapter, every row shows the same icon. setMlist
 * supplies the rows, and getView recycles views through a tagged ViewHolder.
 */
package com.torvato.beidaihe.HiddenStatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.quavazo.main.R;

import java.util.List;

public class UnitListAdapter extends BaseAdapter {

	private Context context;
	private List<CFS_JX_Unit> mlist;
	/**
	 * Hazard-level label fixed at construction; getView maps it to an icon.
	 */
	private String status;

	public UnitListAdapter(Context context,String status) {
		this.context = context;
		this.status = status;
	}

	public void setMlist(List<CFS_JX_Unit> mlist) {
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;

		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_unitlist, null);

			vh.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
			vh.tv_unitname = (TextView) convertView.findViewById(R.id.tv_unitname);
			vh.tv_addr = (TextView) convertView.findViewById(R.id.tv_addr);
			vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final CFS_JX_Unit unit = mlist.get(position);

		// Switching on a null String throws NullPointerException, so null becomes "", which
		// matches no case.
		if(status==null) status="";
		int temp = -1;
		// Maps the label to an index: major hazard gives 0, serious 1, none 2 and general 3. Any
		// other text leaves -1.
		switch (status) {
			case "较大隐患":
				temp=0;
				break;
			case "严重隐患":
				temp=1;
				break;
			case "无隐患":
				temp=2;
				break;
			case "一般隐患":
				temp=3;
				break;
		}

		switch (temp) {
			case 0:
				vh.iv_status.setImageResource(R.drawable.reform_state);
				break;
			case 1:
				vh.iv_status.setImageResource(R.drawable.grade_state);
				break;
			case 2:
				vh.iv_status.setImageResource(R.drawable.stand_state);
				break;
			case 3:
				vh.iv_status.setImageResource(R.drawable.ybyh_icon);
				break;
			// With -1, for example status "", the icon is hidden instead of showing a default
			// image.
			default:
				vh.iv_status.setVisibility(View.GONE);
				break;
		}

		vh.tv_unitname.setText("单位名称: " + unit.getCompanySName());
		vh.tv_addr.setText("单位地址: " + unit.getCompanyAddress());

		// A null or empty inspection time hides the date. The else branch sets VISIBLE again
		// because a recycled row may have been hidden for an earlier unit.
		if(unit.getCcl_datetime()==null||"".equals(unit.getCcl_datetime())){
			vh.tv_date.setVisibility(View.GONE);
		}else{
			vh.tv_date.setVisibility(View.VISIBLE);
			vh.tv_date.setText("检查时间: "+unit.getCcl_datetime());
		}

		return convertView;
	}

	class ViewHolder {
		ImageView iv_status;
		TextView tv_unitname, tv_addr,tv_date;

	}

}
