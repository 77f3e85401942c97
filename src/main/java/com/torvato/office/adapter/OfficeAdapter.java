/*
 * Binds a list of string-keyed maps to list rows, reusing each inflated row through a ViewHolder
 * stored as the view's tag. Each row shows a date, type, user, status and short name read from its
 * map. Backgrounds alternate by position, and text colors depend on the entry's age and status.
 * Selection marks come from the shared listId of positions and appear only while the static
 * IsShareed flag is true. nowTime is captured once at construction, so every row's age is measured
 * against that moment rather than the time the row is drawn.
 */
package com.torvato.office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OfficeAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<HashMap<String, Object>> data;
	private Context context ;
	/**
	 * Positions shown as selected. The constructor keeps the caller's list itself, so changes the
	 * caller makes appear on the next redraw.
	 */
	List<Integer> listId;
	int selectTotal = 0;//复选框选中总数
	Date nowdate = new Date(System.currentTimeMillis());
	long nowTime = nowdate.getTime();
	/** true---显示复选框, false---隐藏复选框 */
	public static boolean IsShareed;
	public OfficeAdapter(Context context, List<HashMap<String, Object>> data, List<Integer> checkIsTrue) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.data = data;
		this.listId = checkIsTrue;
	}

	 /**
	  * Caches a row's child views so the findViewById lookups run only when the row is first
	  * inflated.
	  */
	 final class ViewHolder {
		 RelativeLayout cxzbwid;
		 LinearLayout icon_image;
		 ImageView iv_has_attach;
		 ImageView iv_icon;
		 TextView tv_1;
		 TextView tv_2;
		 TextView tv_3;
		 TextView tv_4;
		 TextView tv_5;
		 TextView tv_6;
		 LinearLayout ll_daiban_pic;		
		 TextView item_image_grid_text;
		 ImageView pageitem_isselected;
	 }	
	public int getCount() {
		return data.size();
	}

	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	/**
	 * The position doubles as the item id.
	 */
	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder=new ViewHolder(); 
			convertView = mInflater.inflate(R.layout.item_office_wb, null);
			holder.cxzbwid=(RelativeLayout) convertView.findViewById(R.id.cxzbwid);
			holder.icon_image=(LinearLayout) convertView.findViewById(R.id.icon_image);
			
			holder.tv_1=(TextView) convertView.findViewById(R.id.tv_1);
			holder.tv_2=(TextView) convertView.findViewById(R.id.tv_2);
			holder.tv_3=(TextView) convertView.findViewById(R.id.tv_3);
			holder.tv_4=(TextView) convertView.findViewById(R.id.tv_4);
			holder.tv_5=(TextView) convertView.findViewById(R.id.tv_5);
			holder.tv_6=(TextView) convertView.findViewById(R.id.tv_6);
			
			holder.ll_daiban_pic=(LinearLayout) convertView.findViewById(R.id.ll_oa_home_list_daiban_type);
			holder.item_image_grid_text=(TextView) convertView.findViewById(R.id.item_image_grid_text);
			holder.pageitem_isselected = (ImageView) convertView
					.findViewById(R.id.pageitem_isselected);

			// The holder travels with the view, so a recycled convertView skips the lookups above.
			convertView.setTag(holder);
			
		} else {

			holder = (ViewHolder) convertView.getTag();
			
		}
		// A missing key throws here, as does a date that fits neither format. The exception is
		// logged, and the row's texts are cleared so nothing from its recycled view remains.
		try {		
			
			// A null map leaves the reused row's earlier texts and colors as they were.
			if (data.get(position) != null)
			{				
				
				  // Rows alternate backgrounds. Position 1 gives (1+1)%2==0 and gets controlcolor;
				  // positions 0 and 2 get controlcolor1.
				  if((position+1)%2==0){
					  holder.cxzbwid.setBackgroundResource(R.color.controlcolor);
				  }else{
					  holder.cxzbwid.setBackgroundResource(R.color.controlcolor1);
				  }
					String gh_istongyi = data.get(position).get("gh_istongyi").toString();
					String gh_sqdate = data.get(position).get("gh_sqdate").toString();
					// The full timestamp format is tried first and the date-only one second, so a
					// bare date parses as midnight. If both fail, the outer catch clears the row.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
					Date date2 = null;
					try {
						date2 = sdf.parse(gh_sqdate);
					} catch (Exception e) {
						e.printStackTrace();
						date2 = sdfs.parse(gh_sqdate);
					}
					long endTime = date2.getTime();  //把dete2转化成时间戳
					holder.tv_1.setText(gh_sqdate);
					holder.tv_2.setText(data.get(position).get("gh_type").toString());
					holder.tv_3.setText(data.get(position).get("gh_squser").toString());
					holder.tv_4.setText(gh_istongyi);
					holder.tv_5.setText(data.get(position).get("gh_sqshortname").toString());
					
				// The threshold is 1000*60*60*24*3+1 = 259,200,001 ms, just over three days, and
				// it fits in an int. Older entries with status 同意, 不同意 or 确认 get colortext and a
				// hidden tv_6. Other older entries turn orange and show tv_6 in red. Newer entries
				// are orange with tv_6 hidden.
				if(nowTime-endTime>(1000*60*60*24*3+1)){
					if(gh_istongyi.equals("同意") 
							|| gh_istongyi.equals("不同意")
							|| gh_istongyi.equals("确认"))
					{
						  holder.tv_1.setTextColor(context.getResources().getColor(R.color.colortext));
						  holder.tv_2.setTextColor(context.getResources().getColor(R.color.colortext));
						  holder.tv_3.setTextColor(context.getResources().getColor(R.color.colortext));
						  holder.tv_4.setTextColor(context.getResources().getColor(R.color.colortext));
						  holder.tv_5.setTextColor(context.getResources().getColor(R.color.colortext));
						  holder.tv_6.setVisibility(View.GONE);
						}else{

						  holder.tv_1.setTextColor(context.getResources().getColor(R.color.orange));
						  holder.tv_2.setTextColor(context.getResources().getColor(R.color.orange));
						  holder.tv_3.setTextColor(context.getResources().getColor(R.color.orange));
						  holder.tv_4.setTextColor(context.getResources().getColor(R.color.orange));
						  holder.tv_5.setTextColor(context.getResources().getColor(R.color.orange));
						  holder.tv_6.setVisibility(View.VISIBLE);
						  holder.tv_6.setTextColor(context.getResources().getColor(R.color.red));
						}
				}else{
					  holder.tv_1.setTextColor(context.getResources().getColor(R.color.orange));
					  holder.tv_2.setTextColor(context.getResources().getColor(R.color.orange));
					  holder.tv_3.setTextColor(context.getResources().getColor(R.color.orange));
					  holder.tv_4.setTextColor(context.getResources().getColor(R.color.orange));
					  holder.tv_5.setTextColor(context.getResources().getColor(R.color.orange));
					  holder.tv_6.setVisibility(View.GONE);
				}
				// Both selected and unselected rows keep the mark visible and differ only in
				// drawable. Outside share mode the mark is INVISIBLE, so it still takes up its
				// space.
				if (IsShareed) {
					if (listId.contains(position)) {
						holder.pageitem_isselected.setVisibility(View.VISIBLE);
						holder.pageitem_isselected
								.setBackgroundResource(R.drawable.icon_data_select);
					} else {
						holder.pageitem_isselected.setVisibility(View.VISIBLE);
						holder.pageitem_isselected
								.setBackgroundResource(R.drawable.icon_data_no_select);
					}
				} else {
					holder.pageitem_isselected.setVisibility(View.INVISIBLE);
				}
				// The listed status groups set the wb_2 background. Any other status leaves
				// whatever background the reused view already had.
				if(gh_istongyi.equals("待审核") 
						|| gh_istongyi.equals("待确认"))
				   {
						  holder.icon_image.setBackgroundResource(R.drawable.wb_2);

				   }else if(gh_istongyi.equals("同意") 
						|| gh_istongyi.equals("不同意")
						|| gh_istongyi.equals("确认"))
				   {
				  holder.icon_image.setBackgroundResource(R.drawable.wb_2);
				  
		            }
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_1.setText("");
			holder.tv_2.setText("");
			holder.tv_3.setText("");
			holder.tv_4.setText("");
			holder.tv_5.setText("");
			holder.tv_6.setVisibility(View.GONE);
		}
		return convertView;
	}
}
