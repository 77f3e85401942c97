/*
 * Binds a list of CFS_sbxj_info rows to list items, with the layout and the column contents chosen
 * by the code passed to the constructor. The caller must hand over the rows through setClist
 * before the list first asks for a count, because getCount and getItem read clist directly.
 * getItemViewType turns code into a view type. getView uses that type to inflate a fresh view and
 * cache a holder on it, and to pick which holder to fill. For code 4 the rows use a summary layout
 * whose icon comes from style; other codes fill a four-column table row.
 */
package com.torvato.equipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.equipment.entity.CFS_sbxj_info;
import com.quavazo.main.R;

import java.util.List;

public class DwyhListAdapter extends BaseAdapter {

	/**
	 * Held by reference from setClist and read by getCount, getItem and getView.
	 */
	private List<CFS_sbxj_info> clist;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Fixed at construction: 4 selects the summary layout, while 1, 2 and 3 choose what fills the
	 * columns of the table layout.
	 */
	private int code;
	/**
	 * Icon selector for the summary layout, read in getView, so it should be set before rows are
	 * drawn; values other than 1 to 4 change no background.
	 */
	private int style;
	/**
	 * Must stay above every value getItemViewType returns (0 to 2), since the list view keeps one
	 * recycling pool per view type reported by getViewTypeCount.
	 */
	final int VIEW_TYPE = 3;
	final int TYPE_1 = 0;
	final int TYPE_2 = 1;
	int TYPE_3 = 2;

	public DwyhListAdapter(Context ctx, int code) {

		context = ctx;
		this.code = code;
		inflater = LayoutInflater.from(context);

	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setClist(List<CFS_sbxj_info> clist) {
		this.clist = clist;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: code 4 gives TYPE_3 (2); codes 1, 2, 3 or any other value give TYPE_2 (1),
		// whatever the position.
		if (code == 4)
			return TYPE_3;
		else
			return TYPE_2;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public int getCount() {
		// A null list throws here, so setClist must come first; an empty list gives 0 and no rows
		// are drawn.
		if (clist.size() > 0) {

			return clist.size();
		} else {

			return 0;
		}

	}

	@Override
	public Object getItem(int position) {

		return clist.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		ViewHolder1 holder1 = null;
		ViewHolder2 holder2 = null;

		int type = getItemViewType(position);
		if (convertView == null) {
			if (type == TYPE_1) {
				holder1 = new ViewHolder1();
				convertView = inflater.inflate(R.layout.item_dwyhlist, null);
				holder1.tv_title_1 = (TextView) convertView
						.findViewById(R.id.tv_title_1);
				holder1.tv_title_2 = (TextView) convertView
						.findViewById(R.id.tv_title_2);
				holder1.tv_title_3 = (TextView) convertView
						.findViewById(R.id.tv_title_3);
				holder1.tv_title_4 = (TextView) convertView
						.findViewById(R.id.tv_title_4);

				convertView.setTag(holder1);

			} else if (type == TYPE_2) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_dwyhlist2, null);

				holder.tv1 = (TextView) convertView.findViewById(R.id.tv_xuhao);
				holder.tv2 = (TextView) convertView
						.findViewById(R.id.tv_danweimingcheng);
				holder.tv3 = (TextView) convertView.findViewById(R.id.tv_bianma);
				holder.tv4 = (TextView) convertView.findViewById(R.id.tv_shichang);

				holder.ll1 = (LinearLayout) convertView.findViewById(R.id.ll1);
				holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);
				holder.ll3 = (LinearLayout) convertView.findViewById(R.id.ll3);
				holder.ll4 = (LinearLayout) convertView.findViewById(R.id.ll4);
				convertView.setTag(holder);

			} else if (type == TYPE_3) {
				holder2 = new ViewHolder2();
				convertView = inflater.inflate(R.layout.item_zonghe_list, null);
				holder2.tv_1 = (TextView) convertView
						.findViewById(R.id.tv_companyname_zonghe);
				holder2.tv_2 = (TextView) convertView
						.findViewById(R.id.tv_alarm_zonghe);
				holder2.tv_3 = (TextView) convertView
						.findViewById(R.id.tv_recivcetime_zonghe);
				holder2.tv_4 = (TextView) convertView
						.findViewById(R.id.tv_happentime_zonghe);
				holder2.ll_1 = (LinearLayout) convertView
						.findViewById(R.id.ll_icon_zonghe);

				convertView.setTag(holder2);
			}
		} else {
			// The list view only passes back a convertView built for the same type, so the cast of
			// its tag matches the holder stored when that view was inflated.
			if (type == TYPE_1) {
				holder1 = (ViewHolder1) convertView.getTag();
			} else if (type == TYPE_2) {
				holder = (ViewHolder) convertView.getTag();
			} else if (type == TYPE_3) {
				holder2 = (ViewHolder2) convertView.getTag();
			}
		}

		if (type == TYPE_2) {

			CFS_sbxj_info allstuts = (CFS_sbxj_info) getItem(position);

			// Alternating stripes: position 0 gets bgcolor, position 1 gets zhjc1, position 2
			// bgcolor again. Both branches set all four cells because a recycled view still
			// carries the colour of the row it showed before.
			if (position % 2 != 0) {
				holder.ll1.setBackgroundResource(R.color.zhjc1);
				holder.ll2.setBackgroundResource(R.color.zhjc1);
				holder.ll3.setBackgroundResource(R.color.zhjc1);
				holder.ll4.setBackgroundResource(R.color.zhjc1);
			} else {
				holder.ll1.setBackgroundResource(R.color.bgcolor);
				holder.ll2.setBackgroundResource(R.color.bgcolor);
				holder.ll3.setBackgroundResource(R.color.bgcolor);
				holder.ll4.setBackgroundResource(R.color.bgcolor);

			}

			// Within the table layout, code picks what fills the four cells; with a code outside 1
			// to 3 the cells keep whatever text the recycled view last showed.
			switch (code) {
			case 1:

				// offlineTime must hold an integer string here. Integer.valueOf throws
				// NumberFormatException on null or non-digit text. Rows under 168 are shown blank.
				if (Integer.valueOf(allstuts.getOfflineTime()) >= 168) {
					// Row numbers are 1-based, so position 3 shows "4". Appending "" turns the int
					// into text; an int passed alone would select the setText overload that takes
					// a string resource id.
					holder.tv1.setText((position + 1) + "");
					// Concatenating with "" shows a null name as the text "null" rather than as
					// blank.
					holder.tv2.setText(allstuts.getCompany_Name() + "");
					holder.tv3.setText(allstuts.getMonitorid() + "");
					holder.tv4.setText("关机");
				} else {
					holder.tv1.setText("");
					holder.tv2.setText("");
					holder.tv3.setText("");
					holder.tv4.setText("");
				}
				break;
			case 2:
				holder.tv1.setText((position + 1) + "");
				holder.tv2.setText(allstuts.getCompany_Name() + "");
				holder.tv3.setText(allstuts.getUserid() + "");
				holder.tv4.setText(allstuts.getMonitorid() + "");
				holder.tv4.setTextColor(Color.BLACK);
				break;
			case 3:
				holder.tv1.setText((position + 1) + "");
				holder.tv2.setText(allstuts.getCompany_Name());
				holder.tv3.setText(allstuts.getUserid());
				// errornum is an int, so the appended "" is what keeps it from being taken as a
				// resource id.
				holder.tv4.setText(allstuts.getErrornum() + "");
				holder.tv4.setTextColor(Color.BLACK);
				break;

			default:
				break;
			}

		} else if (type == TYPE_1) {

			switch (code) {
			case 1:
				holder1.tv_title_1.setText("序号");
				holder1.tv_title_2.setText("单位名称");
				holder1.tv_title_3.setText("设备编码");
				holder1.tv_title_4.setText("断网时长");

				break;
			case 2:
				holder1.tv_title_1.setText("序号");
				holder1.tv_title_2.setText("单位名称");
				holder1.tv_title_3.setText("用户编码");
				holder1.tv_title_4.setText("设备编码");

				break;
			case 3:
				holder1.tv_title_1.setText("序号");
				holder1.tv_title_2.setText("单位名称");
				holder1.tv_title_3.setText("用户编码");
				holder1.tv_title_4.setText("故障数量");

				break;

			default:
				break;

			}

		} else if (type == TYPE_3) {
			CFS_sbxj_info info2 = (CFS_sbxj_info) getItem(position);

			// style is one value for the whole adapter, so every summary row shows the same icon.
			switch (style) {
			case 1:

				holder2.ll_1.setBackgroundResource(R.drawable.truefire);

				break;
			case 2:
				holder2.ll_1.setBackgroundResource(R.drawable.fire);

				break;
			case 3:
				holder2.ll_1.setBackgroundResource(R.drawable.gzxx);

				break;
			case 4:
				holder2.ll_1.setBackgroundResource(R.drawable.sbzt);
				break;
			}

			// Each getter result is appended to "", so a null field appears as the text "null".
			holder2.tv_1.setText(info2.getCompany_Name() + "");
			holder2.tv_2.setText(info2.getAlarm_Summary() + "");
			holder2.tv_3.setText(info2.getReceive_time() + "");
			holder2.tv_4.setText(info2.getHappen_time() + "");

		}

		return convertView;
	}

	/**
	 * Cell references for the table layout, stored as the view's tag so the findViewById lookups
	 * run once per inflated view.
	 */
	class ViewHolder {
		TextView tv1;
		TextView tv2;
		TextView tv3;
		TextView tv4;

		LinearLayout ll1;
		LinearLayout ll2;
		LinearLayout ll3;
		LinearLayout ll4;
	}

	/**
	 * Holds the four header labels of the item_dwyhlist layout.
	 */
	class ViewHolder1 {
		TextView tv_title_1;
		TextView tv_title_2;
		TextView tv_title_3;
		TextView tv_title_4;

	}

	/**
	 * Holds the four text cells and the icon container of the summary layout.
	 */
	class ViewHolder2 {
		TextView tv_1;
		TextView tv_2;
		TextView tv_3;
		TextView tv_4;
		LinearLayout ll_1;
	}
}
