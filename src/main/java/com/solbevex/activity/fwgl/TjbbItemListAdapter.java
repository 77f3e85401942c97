/*
 * Binds a list of string maps to list rows, each showing four text fields, an icon and an optional
 * selection marker. Each row view is inflated once and its child views are cached in a ViewHolder
 * stored in the view's tag, so recycled views skip the lookups. The map's type_id picks the icon,
 * text color and label. The selection marker comes from a second list chosen in the constructor
 * and indexed by the same position as the data. IsShareed and ChooseItemVal are read on every
 * bind, so a change takes effect on the next rebind.
 */
package com.solbevex.activity.fwgl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.util.staticclass.share.PageChooseItem;
import com.util.staticclass.share.PageChooseItemTwo;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TjbbItemListAdapter extends BaseAdapter {
	private List<HashMap<String, String>> data;
	private LayoutInflater mInflater;
	private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs = null;
	private Context context = null;
	/**
	 * Shared by all calls and reassigned on each getView, so it only holds the holder of the row
	 * being bound.
	 */
	ViewHolder holder = null;
	public boolean IsShareed = false;
	/**
	 * -1 means no selection list, 1 means pageItem is used and 2 means pageItemTwo is used; set
	 * only in the constructor.
	 */
	public int ChooseItemVal = -1;
	List<PageChooseItemTwo> pageItemTwo;
	List<PageChooseItem> pageItem;
	Handler mHandler;

	public TjbbItemListAdapter(Context context,
			List<HashMap<String, String>> list,
			ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs, List chooseItem,
			Handler mHandler) {
		this.mInflater = LayoutInflater.from(context);
		data = list;
		this.zs = zs;
		this.mHandler = mHandler;
		this.context = context;
		// With an empty list, both selection lists stay null and ChooseItemVal stays -1, so
		// getView skips the marker.
		if (chooseItem.size() > 0) {
			// The test is on the first element's toString text. The "Two" check comes first
			// because a text containing "PageChooseItemTwo" also contains "PageChooseItem" and
			// would otherwise be treated as type 1.
			if (chooseItem.get(0).toString().contains("PageChooseItemTwo")) {
				pageItemTwo = chooseItem;
				ChooseItemVal = 2;
			} else if (chooseItem.get(0).toString().contains("PageChooseItem")) {
				pageItem = chooseItem;
				ChooseItemVal = 1;
			}
			this.notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.cfsadapter_oa_home_list,
					null);
			holder.cxzbwid = (RelativeLayout) convertView
					.findViewById(R.id.cxzbwid);
			holder.tv_jqbh = (TextView) convertView
					.findViewById(R.id.tv_oa_home_list_title_jqbh);
			holder.tv_jqgs = (TextView) convertView
					.findViewById(R.id.tv_oa_home_list_title_jqgs);
			holder.tv_jjsj = (TextView) convertView
					.findViewById(R.id.tv_oa_home_list_title_jjsj);
			holder.tv_bjsj = (TextView) convertView
					.findViewById(R.id.tv_oa_home_list_title_bjsj);
			holder.tv_oa_home_list_jqgs = (TextView) convertView
					.findViewById(R.id.tv_oa_home_list_jqgs);
			holder.ll_daiban_pic = (LinearLayout) convertView
					.findViewById(R.id.ll_oa_home_list_daiban_type);
			holder.item_image_grid_text = (TextView) convertView
					.findViewById(R.id.item_image_grid_text);
			holder.pageitem_isselected = (ImageView) convertView
					.findViewById(R.id.pageitem_isselected);
			// Stores the layout's own label text and background in the views' tags so a recycled
			// row can be reset. Type 3 overwrites the label and type 4 restores the background
			// from here.
			holder.tv_oa_home_list_jqgs.setTag(holder.tv_oa_home_list_jqgs.getText());
			holder.ll_daiban_pic.setTag(holder.ll_daiban_pic.getBackground());
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			// A null map is skipped, so the row keeps whatever a recycled view last showed.
			if (data.get(position) != null) {
				int color;
				// 设置控件的数据
				if ((position + 1) % 2 == 0) {
					holder.cxzbwid.setBackgroundResource(R.drawable.itembj);
				} else {
					holder.cxzbwid.setBackgroundResource(R.drawable.itembjtwo);
				}
				holder.tv_jqbh.setText(data.get(position).get("jqbh"));
				holder.tv_jqgs.setText(data.get(position).get("jqgs"));
				holder.tv_jjsj.setText(data.get(position).get("jjsj"));
				holder.tv_bjsj.setText(data.get(position).get("bjsj"));

				// Resets the label before the type check, because a recycled view may still show
				// the type 3 text.
				holder.tv_oa_home_list_jqgs.setText((CharSequence) holder.tv_oa_home_list_jqgs.getTag());
				String type_id = data.get(position).get("type_id");
				// A map without "type_id" gives null here, which throws; the catch below leaves
				// this row's colors and marker unset.
				if (type_id.equals("1")) {
					color = context.getResources().getColor(
							R.color.qianbandaiban);
					holder.ll_daiban_pic
							.setBackgroundResource(R.drawable.fire);
				} else if (type_id.equals("3")) {
					holder.tv_oa_home_list_jqgs.setText("故障概述");
					holder.ll_daiban_pic
							.setBackgroundResource(R.drawable.gzxx);
					color = context.getResources().getColor(
							R.color.qianbandaiban);
				} else if (type_id.equals("2")) {
					holder.ll_daiban_pic
							.setBackgroundResource(R.drawable.lwgzxx);
					color = context.getResources().getColor(R.color.anyellow);
				} else if (type_id.equals("4")) {
					// Restores the original background cached in the tag while the view was
					// created.
					holder.ll_daiban_pic
							.setBackgroundDrawable((Drawable) holder.ll_daiban_pic.getTag());
					color = context.getResources()
							.getColor(R.color.dubandaiban);
				} else {
					holder.ll_daiban_pic.setBackgroundResource(R.drawable.gj);
					color = context.getResources().getColor(
							R.color.qianbandaiban);
				}

				holder.tv_bjsj.setTextColor(color);
				holder.tv_jjsj.setTextColor(color);
				holder.tv_jqbh.setTextColor(color);

				// The selection list is read at the data position, so it must be at least as long
				// as data; a shorter list throws into the catch below.
				if (ChooseItemVal == 1) {
					// The row layout's tag carries the chosen item's imageId.
					holder.cxzbwid.setTag(pageItem.get(position).imageId);
					if (IsShareed) {
						holder.pageitem_isselected.setVisibility(View.VISIBLE);
						if (pageItem.get(position).isSelected) {
							holder.pageitem_isselected
									.setBackgroundResource(R.drawable.icon_data_select);
						} else {
							holder.pageitem_isselected
									.setBackgroundResource(R.drawable.icon_data_no_select);
						}
					} else {
						holder.pageitem_isselected.setVisibility(View.INVISIBLE);
					}
				} else if (ChooseItemVal == 2) {
					holder.cxzbwid.setTag(pageItemTwo.get(position).imageId);
					if (IsShareed) {
						holder.pageitem_isselected.setVisibility(View.VISIBLE);
						if (pageItemTwo.get(position).isSelectedTwo) {
							holder.pageitem_isselected
									.setBackgroundResource(R.drawable.icon_data_select);
						} else {
							holder.pageitem_isselected
									.setBackgroundResource(R.drawable.icon_data_no_select);
						}
					} else {
						holder.pageitem_isselected.setVisibility(View.INVISIBLE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	final class ViewHolder {
		TextView tv_jqbh;
		TextView tv_jqgs;
		TextView tv_jjsj;
		TextView tv_bjsj;
		TextView tv_oa_home_list_jqgs;
		RelativeLayout cxzbwid;
		ImageView iv_has_attach;
		ImageView iv_icon;
		LinearLayout ll_daiban_pic;
		TextView item_image_grid_text;
		ImageView pageitem_isselected;
	}

}
