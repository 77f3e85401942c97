/*
 * Shows, for one chosen date, a unit's basic details and a six-row list of monitoring counts
 * fetched from a web service. onCreateView binds the views and starts GetDataTask, which sends the
 * date and the account's credentials, parses the XML reply into ncs, then posts message 11 to
 * mUIhandler. The handler fills the header from the first record, turns each record's label and
 * count into the six listItem rows, and sets a new MyAdapter. The date buttons reset currdate and
 * reload; tapping a row opens the screen for that module, and the map icon opens a map at the
 * first record's coordinates.
 */
package com.torvato;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.ZHJCClass;
import com.solbevex.common.refushList.PullDownView;
import com.torvato.beidaihe.FireInspection.activity.UnitAddressActivity;
import com.torvato.datahandling.analyse.analyseZytzXml;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.util.CfsMenuSkip;
import com.torvato.show.rfid.activity.FacilitiesActivity;
import com.util.CommonUtil;
import com.util.dialog.dialogUtil2;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Fragement_main extends Fragment implements View.OnClickListener, PullDownView.OnPullDownListener,
		AdapterView.OnItemClickListener {
	/**
	 * Date tabs for yesterday, today and a chosen day; selectindex highlights the active one.
	 */
	Button txt_yest,txt_today,txt_choose;
	Activity activity;
	private PullDownView mPullDownView;
	private ListView mListView;
	TextView tv_oa_show_menu,txtfiretitle,tx_map;
	/**
	 * Shared singleton that supplies the server address, account, password and company code used
	 * by the request.
	 */
	private Cfs119Class  app;
	private dialogUtil2 dialog;
	MyAdapter adapter = null;
    Fragment newContent;
    private View contentView;
	private RelativeLayout linearLayout1;
	private ImageButton calendarLeft;
	private TextView calendarCenter;
	private ImageButton calendarRight;
	/**
	 * Records parsed from the latest reply; stays null until the first load finishes. The first
	 * entry supplies the unit details and coordinates, and every entry supplies one module count.
	 */
	private List<ZHJCClass> ncs;
	/**
	 * Six row maps with keys img, name and mun, built in the same order that onItemClick maps
	 * positions to module names.
	 */
	private ArrayList<HashMap<String, Object>> listItem;
	TextView txt_title,txt_addr_content,txt_dw_content,txt_zks_content,txt_ab_content,txt_fzr_content;
	public HashMap<String,String> map = new HashMap<String,String>();
	
	/**
	 * Date sent with the request and shown in the title, as yyyy-MM-dd; initView sets it to today.
	 */
	String currdate ="";
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept and reused, but the calls below still rebind the views and
		// start a new load each time the view is created.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_main, null);
		}
		// initNew runs first because GetDataTask needs app and dialog, and initView runs before
		// the load because the handler writes into the views it binds.
		initNew();
		initView();
		initData();

		return contentView;
	}
	private void initNew() {
		app = Cfs119Class.getInstance();
		dialog = new dialogUtil2(getActivity());
	}
	private void initView() {
		Calendar calendar = Calendar.getInstance();
		// 今天
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		// Month and day are zero-padded to two digits, so month 3 and day 5 give "-03-05".
		currdate = year + "-" + (month < 10 ? "0" : "") + month + "-"
				+ (day >= 10 ? "" : "0") + day;
		txt_title = (TextView) contentView.findViewById(R.id.txt_title);
		txt_addr_content = (TextView) contentView.findViewById(R.id.txt_addr_content);
		txt_dw_content = (TextView) contentView.findViewById(R.id.txt_dw_content);
		txt_zks_content = (TextView) contentView.findViewById(R.id.txt_zks_content);
		txt_ab_content = (TextView) contentView.findViewById(R.id.txt_ab_content);
		txt_fzr_content = (TextView) contentView.findViewById(R.id.txt_fzr_content);
		
		txt_yest=(Button) contentView.findViewById(R.id.txt_yest);
		txt_yest.setOnClickListener(this);
		txt_today=(Button) contentView.findViewById(R.id.txt_today);
		txt_today.setOnClickListener(this);
		txt_choose=(Button) contentView.findViewById(R.id.txt_choose);
		txt_choose.setOnClickListener(this);
		
		tv_oa_show_menu = (TextView) contentView.findViewById(R.id.tv_oa_show_menu);
		// Back icon; clicking it finishes the host activity.
		tv_oa_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
		tv_oa_show_menu.setOnClickListener(this);
		
		txtfiretitle=(TextView) contentView.findViewById(R.id.txtfiretitle);
		txtfiretitle.setText("综合监测信息");
		
		tx_map =(TextView) contentView.findViewById(R.id.tx_share_1);
		tx_map.setBackgroundDrawable(getResources().getDrawable(R.drawable.map));
		tx_map.setOnClickListener(this);
		
		linearLayout1 = (RelativeLayout) contentView
				.findViewById(R.id.linearLayout1);
		calendarLeft = (ImageButton) contentView
				.findViewById(R.id.calendarLeft);
		calendarCenter = (TextView) contentView
				.findViewById(R.id.calendarCenter);
		calendarRight = (ImageButton) contentView
				.findViewById(R.id.calendarRight);
		calendarLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});

		// The list sits inside PullDownView, which may add header views to it, hence the offset
		// taken in onItemClick.
		mPullDownView = (PullDownView) contentView.findViewById(R.id.zhjc_info_listview);
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		mListView.setOnItemClickListener(this);
	}
	private void initData() {
		initDateSource_fwgl();
	}

	// 确认所选日期后重新加载数据
	public void QRtiaozhuan() {
		// Shows currdate in the title; OK hides the calendar panel and reloads, Cancel only closes
		// the dialog.
		new AlertDialog.Builder(activity)
				.setTitle("你选中的日期是：" + currdate)
				.setPositiveButton("确定", (dialog, which) -> {
						linearLayout1.setVisibility(View.GONE);
						initDateSource_fwgl();
				}).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
	}

	private void initDateSource_fwgl() {
		// A fresh task is created on each call because an AsyncTask instance can only be executed
		// once.
		new GetDataTask().execute();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_today:
			linearLayout1.setVisibility(View.GONE);
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DATE);
			currdate = year + "-" + (month < 10 ? "0" : "") + month + "-"
					+ (day >= 10 ? "" : "0") + day;
			// The highlight changes first so the tab updates while the data loads.
			selectindex(2);
			initDateSource_fwgl();
			break;
		case R.id.txt_yest:
			linearLayout1.setVisibility(View.GONE);
			Calendar calendar2 = Calendar.getInstance();
			// 前一天
			calendar2.set(Calendar.DATE, calendar2.get(Calendar.DATE) - 1);
			int year2 = calendar2.get(Calendar.YEAR);
			int month2 = calendar2.get(Calendar.MONTH) + 1;
			int day2 = calendar2.get(Calendar.DATE);
			currdate = year2 + "-" + (month2 < 10 ? "0" : "") + month2 + "-"
					+ (day2 >= 10 ? "" : "0") + day2;
			selectindex(1);
			initDateSource_fwgl();
			break;
		// Choosing only shows the date panel; nothing reloads until QRtiaozhuan is confirmed.
		case R.id.txt_choose:
			selectindex(3);
			linearLayout1.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_oa_show_menu:
			getActivity().finish();
			//设置切换动画
			getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.tx_share_1:
			// Coordinates come from the first record of the last load; before any load, or with no
			// records, only a toast is shown.
			if(ncs == null || ncs.size() == 0){
				Toast.makeText(activity, "未能获取到坐标数据", Toast.LENGTH_SHORT).show();
			}else{
				ZHJCClass zc=ncs.get(0);
				// A blank longitude or latitude stops the map from opening.
				if(CommonUtil.isNull(zc.getJd()) ||CommonUtil.isNull(zc.getWd())){
					Toast.makeText(activity, "未标注位置", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent=new Intent();
					intent.setClass(activity, UnitAddressActivity.class);
					intent.putExtra("jd", zc.getJd());
					intent.putExtra("wd", zc.getWd());
					startActivity(intent);
					//设置切换动画
			        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			}
			break;
		}
	}
	/**
	 * 1 is yesterday, 2 today, 3 choose; the chosen tab gets tab_index and the others
	 * tab_l_select_item, and any other value changes nothing.
	 */
	public void selectindex(int index) {
		if (index == 1) {
			txt_yest.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_index));
			txt_today.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_l_select_item));
			txt_choose.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_l_select_item));
		}
		if (index == 2) {
			txt_yest.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_l_select_item));
			txt_today.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_index));
			txt_choose.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_l_select_item));
		}
		if (index == 3) {
			txt_yest.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_l_select_item));
			txt_today.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_l_select_item));
			txt_choose.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_index));
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Removes the header rows so the position indexes listItem directly.
		position = position - mListView.getHeaderViewsCount();
		// The count is compared as the string "0", so a module with no records shows a toast
		// instead of opening.
		if(listItem.get(position).get("mun").equals("0")){
			Toast.makeText(activity,  "该条目下没有数据", Toast.LENGTH_SHORT).show();
			return;
		}
		String str = "";
		// Positions 0 to 5 must stay in the same order as the rows built in mUIhandler.
		if (position == 0) {
			str = "火警监测";
		} else if (position == 1) {
			str = "水情监测";
		} else if (position == 2) {
			str = "电气监测";
		} else if (position == 3) {
			str = "视频查岗";
		} else if (position == 4) {
			str = "故障维修";
		} else if (position == 5) {
			str = "RFID管理";
		}
		// A null result stops navigation; the returned fragment is only checked here, not shown.
		newContent = CfsMenuSkip.tzFramage(activity, str);
		if (newContent != null) {
			// Records the chosen module name in shared preferences before the next screen starts.
			ShareData.setShareStringData("currStr", str);//当前跳转栏目
			//RFID管理跳转到设施管理
			if(str.equals("RFID管理")){
				Intent intent = new Intent(getActivity(),FacilitiesActivity.class);
				intent.putExtra("type", "消防设施");
				startActivity(intent);
			}else{
				Intent intent = new Intent(getActivity(),DetailsActivity.class);
				intent.putExtra("clickstr", str);
				startActivity(intent);
			}
			//设置切换动画
	        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	/**
	 * The PullDownView callbacks do nothing here, so data reloads only through the date tabs and
	 * the confirm dialog.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onMore() {

	}

	@Override
	public void right() {

	}

	@Override
	public void left() {

	}

	@Override
	public void onclick() {


	}

	@Override
	public void onLongclick() {

	}
	/**
	 * The declared result is unused: doInBackground returns null and hands its data over through
	 * the ncs field.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, Object>>>{

		@Override
		protected ArrayList<HashMap<String, Object>> doInBackground(Void... params) {
			// Runs off the main thread; the company code is turned into a string and currdate
			// picks the day requested.
			String xmlStr=  new service_zytz(app.getComm_ip()).gethistorylist(app.getUi_userAccount(), app.getUi_userPwd(),
							""+app.getCi_companyCode(), currdate);
			analyseZytzXml zytz=new analyseZytzXml();
			try {
				// If parsing throws, ncs is emptied so no earlier date's rows remain.
				ncs=zytz.read_Gethistorylist_XML(xmlStr);
			} catch (Exception e) {
				e.printStackTrace();
				ncs = new ArrayList<ZHJCClass>();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before the background work, so the progress dialog is up
			// during the request.
			dialog.show(getString(R.string.pd_show));
		}
		@Override
		protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// Hides the pull header and footer once loading ends.
			mPullDownView.setHideHeader();
			mPullDownView.setHideFooter();
			Message m=new Message();
			m.what=11;
			// The handler acts only on what 11, so the code sent here must match the one it
			// checks.
			mUIhandler.sendMessage(m);
		}
	}
	// 数据加载完成后刷新界面
    Handler mUIhandler = new Handler() {
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		if (msg.what == 11) {
    			// With an empty ncs, get(0) throws and the header keeps its old text, but the
    			// catch lets the list still be rebuilt.
    			try {
    				ZHJCClass z=ncs.get(0);
    				txt_addr_content.setText(""+z.getAddress());
    				txt_dw_content.setText(""+z.getUsertype());
    				txt_zks_content.setText(""+z.getTel());
    				txt_ab_content.setText(""+z.getFireChief());
    				txt_fzr_content.setText(""+z.getChiefTel());
    				txt_title.setText("单位基本信息("+currdate+")");
				} catch (Exception e) {
					e.printStackTrace();
				}
    			
    			// Each module defaults to "0", so a module missing from the reply shows 0 and its
    			// row cannot be opened.
    			String s1="0";//火警模块
				String s2="0";//水情模块
				String s3="0";//电气模块
				String s4="0";//查岗模块
				String s5="0";//故障模块
				String s6="0";//RFID模块
				try {
					// Each record's sub label picks which count it sets; with duplicate labels the
					// last one wins, and unknown labels are ignored. A null label or a null ncs
					// throws, which leaves the list empty through the catch below.
					for (int i = 0; i < ncs.size(); i++) {
						ZHJCClass z=ncs.get(i);
						String aa=z.getSub();
						switch (aa) {
						case "火警":
							s1=z.getZs();
							break;
						case "水情":
							s2=z.getZs();
							break;
						case "电气":
							s3=z.getZs();
							break;
						case "查岗":
							s4=z.getZs();
							break;
						case "故障":
							s5=z.getZs();
							break;
						case "RFID":
							s6=z.getZs();
							break;
						}
					}
					// Rows are always built in the fixed order fire, water, electrical, post
					// check, fault, RFID.
					listItem = new ArrayList<HashMap<String, Object>>();
					HashMap<String, Object> hm;
					hm = new HashMap<String, Object>();
					hm.put("img", R.drawable.fire);
					hm.put("name", "火警信息监测  / ");
					hm.put("mun", s1);
					listItem.add(hm);
	
					hm = new HashMap<String, Object>();
					hm.put("img", R.drawable.gj);
					hm.put("name", "消防水监测  / ");
					hm.put("mun", s2);
					listItem.add(hm);
					
					hm = new HashMap<String, Object>();
					hm.put("img", R.drawable.dianqi);
					hm.put("name", "电气火灾监测  / ");
					hm.put("mun", s3);
					listItem.add(hm);
					
					hm = new HashMap<String, Object>();
					hm.put("img", R.drawable.spcg);
					hm.put("name", "查岗汇总监测  / ");
					hm.put("mun", s4);
					listItem.add(hm);
					
					hm = new HashMap<String, Object>();
					hm.put("img", R.drawable.lwgzxx);
					hm.put("name", "故障监测  / ");
					hm.put("mun", s5);
					listItem.add(hm);

					hm = new HashMap<String, Object>();
					hm.put("img", R.drawable.rfid);
					hm.put("name", "RFID监测  / ");
					hm.put("mun", s6);
					listItem.add(hm);
				} catch (Exception o) {
					o.printStackTrace();
					listItem = new ArrayList<HashMap<String, Object>>();
				}

				// A new adapter is built on every load, replacing the previous rows.
				adapter = new MyAdapter(activity, listItem);
				adapter.notifyDataSetChanged();
				mListView.setAdapter(adapter);
			}
    	}
    };
	/**
	 * Adapter that draws one row per map, with an icon, a module name and a count.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;// 得到一个LayoutInfalter对象用来导入布局
		private List<HashMap<String, Object>> data;

		public MyAdapter(Context context, List<HashMap<String, Object>> data) {
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
		}
		public int getCount() {
			return data.size();
		}
		public Object getItem(int i) {
			return data.get(i);
		}

		public long getItemId(int i) {
			return i;
		}
		/**
		 * Reuses the recycled row and its cached ViewHolder when one exists, and inflates a new
		 * row only when convertView is null.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			//convertView为null的时候初始化convertView。
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.activity_zhjc_item, null);
				holder.ll = (RelativeLayout) convertView
						.findViewById(R.id.zhjc_item_ll);
				holder.img = (ImageView) convertView
						.findViewById(R.id.zhjc_item_image);
				holder.name = (TextView) convertView
						.findViewById(R.id.zhjc_item_king);
				holder.mun = (TextView) convertView
						.findViewById(R.id.zhjc_item_mun);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			//对该行数据设置背景色
			if ((position + 1) % 2 == 0) {
				holder.ll.setBackgroundColor(getResources().getColor(
						R.color.zhjc1));
			} else {
				holder.ll.setBackgroundColor(getResources().getColor(
						R.color.zhjc2));
			}

			// The icon is stored as a boxed resource id, so it is unboxed before being set.
			int src = (Integer) listItem.get(position).get("img");
			holder.img.setImageResource(src);
			holder.name.setText((String) listItem.get(position).get("name"));
			holder.mun.setText((String) listItem.get(position).get("mun"));
    
			return convertView;
		}
	}
	/**
	 * Caches the row's four views, stored in the row's tag, so findViewById runs only once per
	 * inflated row.
	 */
	public final class ViewHolder {
		public RelativeLayout ll;
		public ImageView img;
		TextView name;
		TextView mun;
	}
}
