/*
 * Binds a list of string maps, one per device status record, into list rows, coloring the values
 * and choosing an icon and header labels by each row's type_id. The constructor decides from the
 * optional selection list whether rows can also show a selection marker, and the public IsShareed
 * flag turns that marker on. getView recycles rows through a ViewHolder kept as the view tag. It
 * first resets each recycled row to the layout's original labels and icon, then applies the
 * type-specific changes.
 */
package com.torvato.current.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.current.entity.CFS_Sbdqzt;
import com.util.staticclass.share.PageChooseItem;
import com.util.staticclass.share.PageChooseItemTwo;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 电器设备当前状态
 */

public class SbztListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Reassigned on each getView call to the holder of the row being bound, so it carries no
	 * meaning between calls.
	 */
	ViewHolder holder = null;

	private Context context;
	private List<HashMap<String, String>> data;
	private ArrayList<CFS_Sbdqzt> zs;
	/**
	 * -1 means no selection markers, 1 means pageItem drives them and 2 means pageItemTwo; only
	 * the constructor sets it.
	 */
	public int ChooseItemVal = -1;// 是否使用选择
	List<PageChooseItem> pageItem;
	List<PageChooseItemTwo> pageItemTwo;
	/**
	 * When true and ChooseItemVal is 1 or 2, each row shows a selected or unselected marker; when
	 * false the marker is INVISIBLE, so it still keeps its space.
	 */
	public boolean IsShareed = false;
	Handler mHandler;

	/**
	 * Caches a row's views, plus the label texts and icon the layout had when first inflated, so a
	 * recycled row can be restored.
	 */
	final class ViewHolder {
		RelativeLayout cxzbwid;
		TextView tv_oa_home_list_jqbh, tv_oa_home_list_jqgs, tv_oa_home_list_jjsj, tv_oa_home_list_bjsj;
		TextView tv_jqbh, tv_jqgs, tv_jjsj, tv_bjsj;
		ImageView iv_icon, iv_has_attach;
		ImageView ll_daiban_pic;
		TextView item_image_grid_text;
		ImageView pageitem_isselected;
		CharSequence jqbhLabel, jqgsLabel, jjsjLabel, bjsjLabel;
		Drawable defaultPic;
	}

	/**
	 * pageItem2 is a raw list, and its first element's toString decides which typed field receives
	 * it; an empty list leaves ChooseItemVal at -1.
	 */
	public SbztListAdapter(Context context, List<HashMap<String, String>> list,
						   ArrayList<CFS_Sbdqzt> zs, List pageItem2, Handler mHandler2) {
		this.mInflater = LayoutInflater.from(context);
		this.data = list;
		this.zs = zs;
		this.mHandler = mHandler2;
		this.context = context;
		if (pageItem2.size() > 0) {
			// The longer name is tested first because any string containing "PageChooseItemTwo"
			// also contains "PageChooseItem"; in the reverse order a type-two list would be taken
			// as type one.
			if (pageItem2.get(0).toString().contains("PageChooseItemTwo")) {
				this.pageItemTwo = pageItem2;
				ChooseItemVal = 2;
			} else if (pageItem2.get(0).toString().contains("PageChooseItem")) {
				this.pageItem = pageItem2;
				ChooseItemVal = 1;
			}
			notifyDataSetChanged();

		}
	}

	/**
	 * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setData(List<HashMap<String, String>> data) {
		this.data = data;
	}

	public void setZs(ArrayList<CFS_Sbdqzt> zs) {
		this.zs = zs;
	}

	/**
	 * The row count comes from data alone, while getView indexes the selection list by the same
	 * position, so that list must be at least as long as data.
	 */
	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * The position doubles as the id, so an id does not follow a record when the data changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.cfsadapter_oa_home_list, null);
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
			holder.ll_daiban_pic = (ImageView) convertView
					.findViewById(R.id.ll_oa_home_list_daiban_type);
			holder.item_image_grid_text = (TextView) convertView
					.findViewById(R.id.item_image_grid_text);
			holder.pageitem_isselected = (ImageView) convertView
					.findViewById(R.id.pageitem_isselected);
			holder.tv_oa_home_list_jqbh = (TextView) convertView
					.findViewById(R.id.tv_oa_home_list_jqbh);
			holder.tv_oa_home_list_bjsj = (TextView) convertView
					.findViewById(R.id.tv_oa_home_list_bjsj);
			holder.tv_oa_home_list_jjsj = (TextView) convertView
					.findViewById(R.id.tv_oa_home_list_jjsj);
			// Read once per inflated row, before any type-specific text is written, so these hold
			// the layout's own labels and default icon.
			holder.jqbhLabel = holder.tv_oa_home_list_jqbh.getText();
			holder.jqgsLabel = holder.tv_oa_home_list_jqgs.getText();
			holder.jjsjLabel = holder.tv_oa_home_list_jjsj.getText();
			holder.bjsjLabel = holder.tv_oa_home_list_bjsj.getText();
			holder.defaultPic = holder.ll_daiban_pic.getDrawable();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			if (data.get(position) != null) {
				holder.tv_jqbh.setText(data.get(position).get("jqbh"));
				holder.tv_jqgs.setText(data.get(position).get("jqgs"));
				holder.tv_jjsj.setText(data.get(position).get("jjsj"));
				holder.tv_bjsj.setText(data.get(position).get("bjsj"));

				//查询类型
				String type_id=data.get(position).get("type_id");
				int item_jingbao_color;
				// These reset steps undo whatever an earlier row of another type wrote into this
				// recycled view; without them a row recycled from type 119 would keep "类型信息:" as
				// its label when it shows a type 108 record.
				holder.ll_daiban_pic.setBackgroundResource(R.drawable.circle_bg);//底图，圆形背景色
				holder.ll_daiban_pic.setImageDrawable(holder.defaultPic);
				holder.tv_oa_home_list_jqbh.setText(holder.jqbhLabel);
				holder.tv_oa_home_list_jqgs.setText(holder.jqgsLabel);
				holder.tv_oa_home_list_jjsj.setText(holder.jjsjLabel);
				holder.tv_oa_home_list_bjsj.setText(holder.bjsjLabel);
                // type_id picks the icon and text color; for example "110" gets the fault icon
                // with anyellow, "111" keeps the default icon with dubandaiban, and an unlisted id
                // falls through to -1.
                if (type_id.equals("108")){
					item_jingbao_color = context.getResources().getColor(R.color.qianbandaiban);
                 holder.ll_daiban_pic.setImageResource(R.drawable.auth_fire);
                }else
                if (type_id.equals("109")){
                	// Header labels are changed only for types 109, 119 and 120; other types show
                	// the layout's original labels.
                	holder.tv_oa_home_list_jqgs.setText("故障概述");
					holder.ll_daiban_pic.setImageResource(R.drawable.auth_fault);
					item_jingbao_color = context.getResources().getColor(R.color.qianbandaiban);
				}else
                if (type_id.equals("110")){
					holder.ll_daiban_pic.setImageResource(R.drawable.auth_fault);
					item_jingbao_color = context.getResources().getColor(R.color.anyellow);
				}else
                if (type_id.equals("111")){
					item_jingbao_color = context.getResources().getColor(R.color.dubandaiban);
				}else
                if (type_id.equals("117")){
					holder.ll_daiban_pic.setImageResource(R.drawable.auth_water);
					item_jingbao_color = context.getResources().getColor(R.color.qianbandaiban);
				}else
                if (type_id.equals("118")){
                    holder.ll_daiban_pic.setImageResource(R.drawable.auth_ele);
					item_jingbao_color = context.getResources().getColor(R.color.qianbandaiban);
                }else
                if (type_id.equals("119")){
					holder.ll_daiban_pic.setImageResource(R.drawable.auth_status);
					item_jingbao_color = context.getResources().getColor(R.color.qianbandaiban);
					holder.tv_oa_home_list_jqbh.setText("类型信息:");
					holder.tv_oa_home_list_jqgs.setText("当前状态:");
					holder.tv_oa_home_list_jjsj.setText("设备状态:");
					holder.tv_oa_home_list_bjsj.setText("信息描述:");
                }else
                if (type_id.equals("120")){
                	holder.ll_daiban_pic.setImageResource(R.drawable.auth_status);
                	item_jingbao_color = context.getResources().getColor(R.color.qianbandaiban);
					holder.tv_oa_home_list_jqbh.setText("类型信息:");
                holder.tv_oa_home_list_jqgs.setText("当前状态:");
					holder.tv_oa_home_list_jjsj.setText("位置描述:");
					holder.tv_oa_home_list_bjsj.setText("预警信息:");
                }else{
                	// -1 as an ARGB color int is 0xFFFFFFFF, opaque white.
                	item_jingbao_color=-1;
                }
                // All four value texts share the single color chosen above.
                holder.tv_bjsj.setTextColor(item_jingbao_color);
				holder.tv_jjsj.setTextColor(item_jingbao_color);
				holder.tv_jqbh.setTextColor(item_jingbao_color);
				holder.tv_jqgs.setTextColor(item_jingbao_color);
				// The selection item at the same position as the data row supplies both the
				// container tag and the selected state.
				if (ChooseItemVal == 1) {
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
						holder.pageitem_isselected
								.setVisibility(View.INVISIBLE);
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
						holder.pageitem_isselected
								.setVisibility(View.INVISIBLE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
