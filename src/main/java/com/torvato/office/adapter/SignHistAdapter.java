/*
 * Exposes a list of string-keyed maps to a list view. Count and items are read straight from that
 * list, and the position serves as the id. It also keeps the activity, an ImageLoader built from
 * it, and a Cfs119Class.
 */
package com.torvato.office.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.util.downmorepic.ImageLoader;

import java.util.List;
import java.util.Map;

public class SignHistAdapter extends BaseAdapter {
	Activity mcontext;
	List<Map<String, String>> listData2;
	ImageLoader imageLoader;
	Cfs119Class app;
	public SignHistAdapter(Activity context,List<Map<String, String>> list,Cfs119Class app) {

		this.mcontext = context;
		this.listData2=list;
		// One ImageLoader is created per adapter, bound to the activity passed in.
		imageLoader=new ImageLoader(context);
		this.app=app;
	}

	public int getCount() {
		return listData2.size();
	}

	public Object getItem(int position) {
		return listData2.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		return convertView;
	}

	/**
	 * Slots for a row's text, image and layout views.
	 */
	public class ViewHolder {
		TextView txt_username, txt_gl_comp, txt_gl_username;
		ImageView image;
		TextView txt_time,txt_address,txt_image;
		LinearLayout ll_signcomp,ll_jdr;
	}	

}
