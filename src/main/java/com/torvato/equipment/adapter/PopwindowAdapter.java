/*
 * Feeds a popup list with one text line per item, taken from one of three lists chosen by code: 0
 * shows fire companies by districtionName, 1 user companies by ShortName, 2 maps by their "title"
 * entry. Only the list that matches code needs to be set before the list is shown. When flag is
 * on, the row whose position equals EquipmentUtil.clickColor is highlighted.
 */
package com.torvato.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.equipment.EquipmentUtil;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFSUserCompany;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class PopwindowAdapter extends BaseAdapter {

	private List<CFSFireCompany> array_fire;

	private List<CFSUserCompany> array_user;
	
	private List<Map<String, String>> mData;

	private Context context;

	private boolean flag = false;

	private int code;

	public PopwindowAdapter(Context ctx, int code) {

		context = ctx;
		this.code = code;

	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setArray_fire(List<CFSFireCompany> array_fire) {
		this.array_fire = array_fire;
	}

	public void setArray_user(List<CFSUserCompany> array_user) {
		this.array_user = array_user;
	}

	public void setmData(List<Map<String, String>> mData) {
		this.mData = mData;
	}

	@Override
	public int getCount() {

		// Each test checks code first, so lists belonging to other codes are never touched and may
		// stay null; a code outside 0 to 2 gives no rows.
		if (code == 0 && array_fire.size() > 0) {
			return array_fire.size();
		} else if (code == 1 && array_user.size() > 0) {
			return array_user.size();
		}
		else if (code == 2 && mData.size() > 0) {
			return mData.size();
		}

		else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {

		if (code == 0) {
			return array_fire.get(position);
		} else if (code == 1) {
			return array_user.get(position);
		}
		else if (code == 2) {
			return mData.get(position);
		}
		// Reached only for a code outside 0 to 2.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view is inflated on every call and convertView is not reused, so rows that are not
		// selected never need their highlight cleared.
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.item_popuplist, null);

		TextView tv_content = (TextView) contentView
				.findViewById(R.id.tv_window);

		LinearLayout ll_window = (LinearLayout) contentView
				.findViewById(R.id.ll_window);
		switch (code) {
		case 0:

			tv_content.setText(array_fire.get(position).getDistrictionName());

			break;
		case 1:

			tv_content.setText(array_user.get(position).getShortName());

			break;
		case 2:
			tv_content.setText((mData.get(position).get("title")));
		default:
			break;
		}
		if (position == EquipmentUtil.clickColor && flag) {
			ll_window.setBackgroundResource(R.color.week_calendar_header_bg);
		}
		return contentView;
	}

}
