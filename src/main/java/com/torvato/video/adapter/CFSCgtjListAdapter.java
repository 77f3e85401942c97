/*
 * Binds a list of string maps to list rows, one per map, each showing a unit name, three integer
 * counts and a time text. getView reuses an inflated row and its ViewHolder through the view tag
 * and gives the last row its own background. It parses each field under a separate try, so one bad
 * value leaves that field at its default without stopping the others.
 */
package com.torvato.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;

public class CFSCgtjListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mcontext;
	private List<HashMap<String, String>> data;
	/**
	 * These hold the last values bound, not per-row state. They are reset for each row, so a
	 * missing or unparsable value in a row shows as 0 or empty text.
	 */
	int  cgtj_zg = 0;
	int cgtj_lg = 0;
	int cgtj_zlzj = 0;
	String cgtj_time = "";
	String cgtj_danwei = "";
	/**
	 * Shared across calls, but getView reassigns it on every call before use, so it always refers
	 * to the row being bound.
	 */
	ViewHolder holder = null;
	public CFSCgtjListAdapter(Context context, List<HashMap<String, String>> data) {
		mInflater = LayoutInflater.from(context);
		this.data=data;
		mcontext=context;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	
	/**
	 * When the map at a position is null, all binding is skipped, so a recycled row keeps the
	 * texts of the row it showed before.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.cfsadapter_oa_cgtj_item, null);
			holder.cxzbwid = (RelativeLayout) convertView.findViewById(R.id.cxzbwid);
			holder.tv_cxtj_dwmc = (TextView) convertView.findViewById(R.id.tv_cxtj_dwmc);
			holder.tv_cxtj_zshj = (TextView) convertView.findViewById(R.id.tv_cxtj_zshj);
			holder.tv_cxtj_wbhj = (TextView) convertView.findViewById(R.id.tv_cxtj_wbhj);
			holder.tv_cxtj_gzxx = (TextView) convertView.findViewById(R.id.tv_cxtj_gzxx);
			holder.tv_cxtj_kgj = (TextView) convertView.findViewById(R.id.tv_cxtj_kgj);


			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			if (data.get(position)!= null) {
				
				// With 3 rows, position 2 gets the last-row drawable and positions 0 and 1 get the
				// normal one. Both branches set a background, so a recycled row never keeps the
				// wrong one.
				if (position==data.size()-1) {
					holder.cxzbwid.setBackgroundResource(R.drawable.ic_preference_last_normal);
				}else {
					holder.cxzbwid.setBackgroundResource(R.drawable.ic_preference_normal);
				}
				cgtj_zg = 0; cgtj_lg = 0; cgtj_zlzj = 0; cgtj_time = ""; cgtj_danwei = "";
				try {
					// A value of "12" gives 12. A missing key throws on toString and a text such
					// as "abc" throws NumberFormatException, and in both cases the count stays 0.
					cgtj_zg = Integer.parseInt(data.get(position).get("cgtj_zg").toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					cgtj_lg = Integer.parseInt(data.get(position).get("cgtj_lg").toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					cgtj_zlzj = Integer.parseInt(data.get(position).get("cgtj_zlzj").toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					cgtj_time =data.get(position).get("cgtj_time").toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					cgtj_danwei = data.get(position).get("cgtj_danwei").toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				holder.tv_cxtj_dwmc.setText(cgtj_danwei);
				// Appending "" turns the count into text, because setText(int) would treat the
				// number as a string resource id.
				holder.tv_cxtj_zshj.setText(cgtj_zg + "");
				holder.tv_cxtj_wbhj.setText(cgtj_lg+"");
				holder.tv_cxtj_gzxx.setText(cgtj_zlzj+"");
				holder.tv_cxtj_kgj.setText(cgtj_time+"");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	
	}
	/**
	 * Caches the six child views found once per inflated row so rebinding skips findViewById.
	 */
	final class ViewHolder {
		RelativeLayout cxzbwid;
		TextView tv_cxtj_dwmc;
		TextView tv_cxtj_zshj;
		TextView tv_cxtj_wbhj;
		TextView tv_cxtj_gzxx;
		TextView tv_cxtj_kgj;
	
	}

}
