/*
 * Static helpers for the equipment screens. Popup windows let the user pick a district, time,
 * alert type or company, and each popup hands the choice back to the calling activity's handler as
 * a Message. The class also offers a great-circle distance, a date formatter and a
 * keyboard-dismiss helper. Each popup inflates its own layout, fills a PopwindowAdapter, and
 * closes after a choice or a tap on its outer layout. The type and title strings decide which
 * activity receives the result and with which what code, so the passed context must be that
 * activity or the cast fails.
 */
package com.torvato.equipment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.equipment.adapter.PopwindowAdapter;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFSUserCompany;
import com.torvato.equipment.item.ControllerErrorActivity;
import com.torvato.equipment.item.GeneralInfoActivity;
import com.torvato.equipment.item.NIUActivity;
import com.torvato.equipment.item.XjqdActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentUtil {
	public static final String PAGESIZE="15";
	/**
	 * Earth radius in kilometres, which makes getDistance return kilometres.
	 */
	private static double EARTH_RADIUS = 6378.137;
	/**
	 * Index of the selected row in the first list of showPopupWindowSecond, or -1 when none is
	 * selected. Being static, it outlives each window and carries into the next call.
	 */
	public static int clickColor = -1;
	
	public static final int NIUACTIVITY = 2;
	public static final int CONTROLLERERRORACTIVITY = 3;
	public static final int GENERALINFOACTIVITY = 4;
	public static final int DWYHACTIVITY = 1;


	/**
	 * 描述：巡检签到界面选单位的的二级窗口
	 */
	public static void showXjqdWindow(final Context mcontext, Drawable drawable, List<CFSUserCompany> mList, final Activity activity){
		// Shows a full-screen focusable popup listing the given companies. Tapping one sends that
		// CFSUserCompany as msg.obj with what 0 to the activity's ui_handler, so activity must be
		// an XjqdActivity.
		View view = LayoutInflater.from(mcontext).inflate(R.layout.item_xjqd_window, null);
		//单位名称列表
		ListView lv = (ListView)view.findViewById(R.id.lv_xjqd_window);
		LinearLayout ll_window = (LinearLayout)view.findViewById(R.id.ll_window_xjqd);
		PopwindowAdapter adapter = new PopwindowAdapter(mcontext,1);

		adapter.setArray_user(mList);
		lv.setAdapter(adapter);
		final PopupWindow window = new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, true);
		//设置允许触摸
		window.setTouchable(true);
		//设置允许获取焦点
		window.setFocusable(true);
		window.setBackgroundDrawable(drawable);
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Message msg = new Message();
				msg.obj=mList.get(position);
				msg.what = 0;
				((XjqdActivity)activity).ui_handler.sendMessage(msg);
				window.dismiss();
			}
		});
		// Tapping the outer layout closes the window without sending anything.
		ll_window.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		//设置窗口显示的位置
		window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	private static double rad(double d){
		// Converts degrees to radians, so 180 becomes π.
		return d * Math.PI / 180.0;
	}

	public static String getDistance(String latStart,String lngStart,String latEnd,String lngEnd){
		// Haversine distance between two points given as decimal-degree strings. A non-numeric
		// string makes parseDouble throw NumberFormatException.
		Double latStart_Double = Double.parseDouble(latStart);
		Double lngStart_Double = Double.parseDouble(lngStart);
		Double latEnd_Double = Double.parseDouble(latEnd);
		Double lngEnd_Double = Double.parseDouble(lngEnd);
		double radLat1 = rad(latStart_Double) ;
		double radLat2 = rad(latEnd_Double) ;
		double latDiff = radLat1 - radLat2;
		double lngDiff = rad(lngStart_Double)-rad(lngEnd_Double);
		// Example from (0, 0) to (0, 1): latDiff is 0 and lngDiff is about -0.01745, so the square
		// root is about 0.008727. Doubling asin of that gives about 0.01745 rad, and times
		// 6378.137 that is about 111.32 km.
		double difference = 2*Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(lngDiff/2),2)))*EARTH_RADIUS;
		// The result is returned as the double's full decimal text, with no rounding.
		return difference+"";
	}

	/**
	 * 描述：综合信息点击部位更改和点击状态更改的弹窗
	 */
	public static void showPopupWindow(View v, String title, Drawable drawable, Context con, final List<Map<String, String>> list, String type){
		// Shows a popup anchored under v that lists the entries of list in adapter mode 2. The
		// type and title strings choose a typeFlag, which decides the receiving activity.
		View  view = LayoutInflater.from(con).inflate(R.layout.item_popupwindow, null);

		//获取窗口内的title
		TextView original_title = (TextView)view.findViewById(R.id.tv_popup_title);
		LinearLayout ll_pop_first = (LinearLayout)view.findViewById(R.id.ll_window_first);
		//设置Title
		original_title.setText(title);
		ListView lv = (ListView)view.findViewById(R.id.lv_popup);
		final PopwindowAdapter adapter = new PopwindowAdapter(con,2);
		adapter.setmData(list);
		lv.setAdapter(adapter);
		final PopupWindow window = new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, true);
		//设置允许触摸
		window.setTouchable(true);
		//设置允许获取焦点
		window.setFocusable(true);

		window.setBackgroundDrawable(drawable);
		// typeFlag is final so the click listener can capture it, and it is fixed once per window.
		// Titles must match exactly, including the inner space, or the flag falls to 0.
		final int typeFlag;
		//无信息单位
		if(type.equals("无信息单位")){
			if(title.equals("辖 区")){
				//区域
				typeFlag = 1;
			}else if(title.equals("时 间")){
				//时间
				typeFlag = 2;
			}else{
				typeFlag = 0;
			}
			//控制器故障
		}else if(type.equals("控制器故障")){
			if(title.equals("辖 区")){
				//区域
				typeFlag = 7;
			}else if(title.equals("时 间")){
				//时间
				typeFlag = 3;
			}else{
				//无内容选项
				typeFlag = 0;
			}
			//巡检地图--综合信息
		}else if(type.equals("综合信息")){
			if(title.equals("辖 区")){
				//区域
				typeFlag = 4;
			}else if(title.equals("警 情")){
				//警情
				typeFlag =5;
			}else if(title.equals("时 间")){
				//时间
				typeFlag = 6;
			}else{
				//无内容选项
				typeFlag = 0;
			}
		}else{
			typeFlag = 0;
		}
		ll_pop_first.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Message msg = new Message();
				// Cases 1 and 7 send only the row's "title" string with what 0, to NIUActivity or
				// ControllerErrorActivity. Cases 2, 3 and 6 send the whole row map with what 1.
				// Case 5 sends the row map with what 0 to GeneralInfoActivity. Cases 0 and 4 send
				// nothing. con must be the matching activity or the cast throws.
				switch (typeFlag) {
					case 0:
						//无内容选项
						break;
					case 1:
						NIUActivity second_activity0 = (NIUActivity) con;
						msg.obj = list.get(position).get("title");
						msg.what = 0;
						second_activity0.handler.sendMessage(msg);
						break;
					case 2:
						//时间
						NIUActivity second_activity1 = (NIUActivity) con;
						msg.obj = list.get(position);
						msg.what = 1;
						second_activity1.handler.sendMessage(msg);
						break;
					case 3:
						//控制器故障  时间
						ControllerErrorActivity second_activity2 = (ControllerErrorActivity) con;
						msg.obj = list.get(position);
						msg.what = 1;
						second_activity2.handler.sendMessage(msg);
						break;
					case 4:
						//区域：不发送消息
						break;
					case 5:
						//警情
						GeneralInfoActivity second_activity = (GeneralInfoActivity) con;
						msg.obj = list.get(position);
						msg.what = 0;
						second_activity.handler.sendMessage(msg);
						break;
					case 6:
						//时间
						GeneralInfoActivity second_activity4 = (GeneralInfoActivity) con;
						msg.obj = list.get(position);
						msg.what = 1;
						second_activity4.handler.sendMessage(msg);
						break;
					case 7:
						//控制器故障
						ControllerErrorActivity second_activity3 = (ControllerErrorActivity) con;
						msg.obj = list.get(position).get("title");
						msg.what = 0;
						second_activity3.handler.sendMessage(msg);
						break;
					default:
						break;
				}
				adapter.notifyDataSetChanged();
				// Every selection closes the window, even when no message was sent.
				window.dismiss();
			}
		});
		// The window appears directly under v, shifted 2 pixels down.
		window.showAsDropDown(v, 0, 2);
	}


	//清除搜索框焦点
	public static void cleanEdt(EditText edt,Activity activity){
		// Empties and unfocuses the field, then hides the soft keyboard bound to the field's
		// window token.
		edt.setText("");
		edt.clearFocus();
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edt.getWindowToken(), 0); //强制隐藏键盘
	}

	/**
	 * 描述：巡检信息点击部位弹窗的二级窗口
	 */
	public static void showPopupWindowSecond(View v, Drawable drawable, final Context mcontext, List<CFSFireCompany> mList_company, final List<CFSUserCompany> list_user, final String type){
		// Two-level picker. The first list shows fire companies, and picking one loads that
		// district's user companies for the current user into the second list. Picking in the
		// second list sends the choice to the activity named by type.
		View  view = LayoutInflater.from(mcontext).inflate(R.layout.item_popupwindow_second, null);
		//第一部分的ListView
		final ListView lv = (ListView)view.findViewById(R.id.list_first);
		LinearLayout ll_window = (LinearLayout)view.findViewById(R.id.ll_second_window);
		//第二部分的ListView
		final ListView lv_second = (ListView)view.findViewById(R.id.list_second);
		LinearLayout ll_second = (LinearLayout)view.findViewById(R.id.ll_second);
		final PopupWindow window = new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, true);
		//设置允许触摸
		window.setTouchable(true);
		//设置允许获取焦点
		window.setFocusable(true);

		window.setBackgroundDrawable(drawable);
		final PopwindowAdapter adapter = new PopwindowAdapter(mcontext,0);
		adapter.setArray_fire(mList_company);
		adapter.setFlag(true);
		final PopwindowAdapter adapter_second = new PopwindowAdapter(mcontext,1);
		lv.setAdapter(adapter);
		// Shared by both lists for the life of this window. The first list stores the loaded
		// companies under "list", the second adds the picked text under "msg", and the whole map
		// becomes the message payload.
		final Map<String, Object> map = new HashMap<String, Object>();
		TranslateAnimation topOut =  new TranslateAnimation(
				Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,-1.0f,
				Animation.RELATIVE_TO_SELF,0.0f);
		topOut.setDuration(500);
		// Slides the second panel up by its own height over 500 ms as it hides.
		TranslateAnimation bottomOut =  new TranslateAnimation(
				Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,
				Animation.RELATIVE_TO_SELF,-1.0f);
		bottomOut.setDuration(500);

		//二级窗口点击消失弹窗
		ll_window.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Tapping the selected row again clears the selection, and tapping another row
				// selects it. With clickColor at -1, tapping row 2 sets 2, tapping row 2 again
				// resets -1, and tapping row 3 instead sets 3.
				if(position!=clickColor){
					clickColor = position;
				}else{
					clickColor = -1;
				}
				adapter.notifyDataSetChanged();
				// Loads and shows the district's companies when the panel is hidden or a row is
				// now selected. A deselect while the panel is hidden still reloads and shows it.
				// Only a deselect while the panel is shown hides it.
				if(ll_second.getVisibility()==View.GONE || clickColor!=-1){
					//如果被单位点击了
					//如果第二部分的列表没有加载出来或者第一部分有过点击选择了单位  则根据点击的辖区名查询相应单位进行显示
					CFS_usercompanyDBManager manager = new CFS_usercompanyDBManager(mcontext);
					// Queries by the tapped row's district name and by the logged-in user's name
					// from Cfs119Class.
					List<CFSUserCompany> list_user = manager.queryByLocation(mList_company.get(position).getDistrictionName(),Cfs119Class.getInstance().getUi_userName());
					map.put("list",list_user);
					adapter_second.setArray_user(list_user);
					lv_second.setAdapter(adapter_second);
					//将列表展示出
					ll_second.setVisibility(View.VISIBLE);
				}else if(clickColor==-1){
					if(clickColor==-1){
						//列表由完全展示状态向尺寸为0的位置缩（消失）回
						ll_second.startAnimation(bottomOut);
						ll_second.setVisibility(View.GONE);
					}
				}
			}
		});
		lv_second.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The picked company is taken from the row's displayed text, not from the list
				// data.
				map.put("msg",((TextView)view.findViewById(R.id.tv_window)).getText().toString());
				Message msg = new Message();
				// Only the 控制器故障 and 综合信息 types send a message, both with what 2. Any other type
				// just closes the window.
				if(type.equals("控制器故障")){
					ControllerErrorActivity activity = (ControllerErrorActivity)mcontext;
					msg.what = 2;
					msg.obj = map;
					activity.handler.sendMessage(msg);
				}else if(type.equals("综合信息")){
					GeneralInfoActivity activity = (GeneralInfoActivity)mcontext;
					msg.what = 2;
					msg.obj = map;
					activity.handler.sendMessage(msg);
				}
				window.dismiss();
			}
		});
		//设置窗口显示的位置
		window.showAsDropDown(v, 0, 2);
	}

	public static String getDate(int days) {
		// Shifts the current time by days, with Calendar handling month and year rollover. For
		// example, getDate(-1) gives this moment yesterday as yyyy-MM-dd HH:mm:ss in the default
		// time zone.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE,days);
		Date date = calendar.getTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return simpleDateFormat.format(date);
	}

}
