/*
 * Shows a paged, pull-to-refresh list of electrical fire alarms fetched from a remote service,
 * opens one alarm's details on tap, and in selection mode lets the user pick up to nine rows to
 * share as text. getDataTask fetches one page in the background, then onPostExecute appends the
 * records to zs and matching row maps to listData and posts message 11 to mUIhandler. That handler
 * grows pageList to match zs and rebinds the adapter. Refresh resets the page counter and the
 * lists, while load-more raises curPage and appends. Selection state is kept in the pageList flags
 * plus map, and boolOnLongClick decides whether a tap opens details or toggles selection.
 */
package com.torvato.jiance.electrical.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.jiance.adapter.HomeListAdapter;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.jiance.fire.item.HomeInfoActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.item.ContactsActivity;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.ListCamperUtil;
import com.util.dialog.dialogUtil2;
import com.util.share.ShareUtil;
import com.util.staticclass.share.PageChooseItem;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fragement_electrical extends Fragment implements View.OnClickListener
		,PullDownView.OnPullDownListener,AdapterView.OnItemClickListener{

	private View rootView;

	Activity activity;
	private Cfs119Class app;
	private dialogUtil2 dialog;
	private ListView mListView;
	private PullDownView mPullDownView;
	private HomeListAdapter adapter;
	private FloatingActionButton fbtn_fire;
	/**
	 * Holds one display row per record in zs, in the same index order, since both are appended
	 * together in onPostExecute.
	 */
	private ArrayList<HashMap<String,String>> listData=new ArrayList<HashMap<String, String>>();
	/**
	 * Full alarm records, indexed by list position in onItemClick and by the selected indices when
	 * sharing.
	 */
	private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs=new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
	/**
	 * 1-based page number sent to the service; onRefresh resets it to 1 and onMore adds one.
	 */
	public int curPage=1;
	public int pageSize=15;
	/**
	 * Set to "more" for a load-more request, which skips the progress dialog and scrolls to the
	 * first new row; handler case 11 clears it.
	 */
	private String LoadMore="";
	/**
	 * Holds only the most recently fetched page; doInBackground replaces it with an empty list
	 * when fetching or parsing fails.
	 */
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Lcfsfatdnzscs;
	/**
	 * One selection item per entry of zs, same index, extended in handler case 11.
	 */
	List<PageChooseItem> pageList=new ArrayList<>();
	/**
	 * Keys and values are both the string form of a selected row index, e.g. "4" -> "4".
	 */
	public HashMap<String, String> map=new HashMap<>();
	private RelativeLayout share_ll, layoutTitle;
	private TextCallback textcallback=null;
	private TextView tx_share_1,tx_live_share_show;
	public void setTextCallback(TextCallback callback){
		textcallback= callback;
	}

	ConnectionChangeReceiver myReceiver;//广播监听
	public Fragement_electrical() {
		super();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity=(Activity)context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflates and initialises only once; later calls return the cached view, so data,
		// listeners and the receiver are not set up twice.
		if(null == rootView){
			rootView = inflater.inflate(R.layout.fragment_fire, null);
			initNew();
			initView();
			initData();
		}

		return rootView;
	}

	private void initNew() {
		app=Cfs119Class.getInstance();
		dialog=new dialogUtil2(getActivity());
		adapter=new HomeListAdapter(getActivity());
	}

	private void initView() {
		TextView bt_show_menu=(TextView) rootView.findViewById(R.id.tv_oa_show_menu);
		Drawable drawable = this.getResources().getDrawable(R.drawable.back);
		bt_show_menu.setBackgroundDrawable(drawable);

		bt_show_menu.setOnClickListener(this);

		TextView txt=(TextView) rootView.findViewById(R.id.txtfiretitle);
		txt.setText("电气实时监测");
		TextView bt_live_share= (TextView) rootView.findViewById(R.id.bt_live_share);
		bt_live_share.setOnClickListener(this);
		TextView bt_live_cannel= (TextView) rootView.findViewById(R.id.bt_live_cannel);
		bt_live_cannel.setOnClickListener(this);
		fbtn_fire=(FloatingActionButton) rootView.findViewById(R.id.fbtn_fire);
		layoutTitle= (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
		share_ll= (RelativeLayout) rootView.findViewById(R.id.share_ll);
		tx_share_1= (TextView) rootView.findViewById(R.id.tx_share_1);
		tx_share_1.setOnClickListener(this);
		tx_live_share_show= (TextView) rootView.findViewById(R.id.tx_live_share_show);
		setTextCallback(count -> tx_live_share_show.setText("已选定("+count+")条"));
		mPullDownView=(PullDownView)rootView.findViewById(R.id.fw_main_listview);
		mPullDownView.setOnPullDownListener(this);
		mListView=  mPullDownView.getListView();
		mListView.setOnItemClickListener(this);
		// Runs only on first inflate, so the receiver is registered once; onDestroy unregisters
		// it.
		registerReceiver();
		// The unit picker button is shown only when the company level text contains either of the
		// two level labels.
		if(app.getCi_companyTypeLevel().contains("支队")||app.getCi_companyTypeLevel().contains("总队")){
			fbtn_fire.setVisibility(View.VISIBLE);
		}else{
			fbtn_fire.setVisibility(View.GONE);
		}

		fbtn_fire.setOnClickListener(this);
	}
	private void initData() {
		new getDataTask().execute();
	}

	private void registerReceiver() {
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		myReceiver = new ConnectionChangeReceiver();
		activity.registerReceiver(myReceiver, mFilter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_oa_show_menu:
				getActivity().finish();
				getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.fbtn_fire:
				// The picked unit comes back in onActivityResult under request code 1.
				startActivityForResult(new Intent(getActivity(), ContactsActivity.class).putExtra("type", "单位"), 1);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			//分享
			case R.id.bt_live_share:
				// Each returned entry is parsed back to an int index into zs.
				ArrayList<String > list= ListCamperUtil.CampListNum(map.values());
				String shareContnet="";
				try {
					for(int i=0;i<list.size();i++){
						int index=Integer.valueOf(list.get(i));
						// Builds one numbered block per selected record; index+1 gives a 1-based
						// label, so index 0 is shown as item 1.
						shareContnet+="第"+(index+1)+"条\n"
								+"单位名称："+zs.get(index).getShortName()+"\n"
								+"建筑名称："+zs.get(index).getMonitorName()+"\n"
								+"警情概述："+zs.get(index).getAlarm_Summary()+"\n"
								+"接警时间："+zs.get(index).getReceive_time()+"\n"
								+"报警时间："+zs.get(index).getHappen_time()+"\n"
								+"所属中心："+zs.get(index).getCenterName()+"\n"
								+"用户地址："+zs.get(index).getUser_Add()+"\n"
								+"联网设备："+zs.get(index).getMonitorID()+"\n"
								+"警情编号："+zs.get(index).getAlarm_SN()+"\n"
								+"探测器号："+zs.get(index).getNode_Num()+"\n";
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A failure in any block replaces the whole text with an error message, which
					// is still shared.
					shareContnet="分享出错！！！！";
				}
				ShareUtil.ShareToOthersApp(activity,"电气火灾分享：","来自"+ app.getUi_userAccount()+"的‘电气火灾监测’分享：\n"+shareContnet);
				break;
			//取消
			case R.id.bt_live_cannel:
				layoutTitle.setVisibility(View.VISIBLE);
				tx_share_1.setVisibility(View.VISIBLE);
				share_ll.setVisibility(View.GONE);
				// Leaving selection mode clears every flag, the map and the counter, then message
				// 1 redraws the rows.
				boolOnLongClick=false;
				adapter.IsShareed=false;
				for(int i=0;i<pageList.size();i++){
					pageList.get(i).isSelected=false;
				}
				map.clear();
				if(textcallback!=null)
					textcallback.onListen(0);
				Message.obtain(mUIhandler, 1).sendToTarget();
				break;
			case R.id.tx_share_1:
				layoutTitle.setVisibility(View.GONE);
				share_ll.setVisibility(View.VISIBLE);
				tx_share_1.setVisibility(View.GONE);
				boolOnLongClick=true;
				// Message 11 rebinds the adapter, and with boolOnLongClick now true it also sets
				// adapter.IsShareed so rows show selection state.
				Message.obtain(mUIhandler,11).sendToTarget();
				break;
		}
	}

	@Override
	public void onRefresh() {
		curPage=1;
		// New list instances, including pageList, make handler case 11 rebuild selection items
		// from index 0 for the fresh data.
		listData=new ArrayList<HashMap<String,String>>();
		zs=new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
		pageList=new ArrayList<>();
		map.clear();
		if(textcallback!=null)
			textcallback.onListen(0);
		new getDataTask().execute();
	}

	@Override
	public void onMore() {
		// Set before execute so onPreExecute skips the dialog for this request.
		LoadMore="more";
		curPage+=1;
		new getDataTask().execute();
	}

	@Override
	public void left() {

	}

	@Override
	public void right() {

	}

	@Override
	public void onLongclick() {

	}

	@Override
	public void onclick() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}

	private void unregisterReceiver() {
		activity.unregisterReceiver(myReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The position counts header views, so subtracting them gives the index into zs and
			// pageList; with one header, position 3 becomes index 2.
			int hjkgj=position-mListView.getHeaderViewsCount();
			if(!boolOnLongClick) {
				Intent intent = new Intent();
				intent.setClass(activity, HomeInfoActivity.class);
				intent.putExtra("hjkgj", hjkgj);
				intent.putExtra("alarm", (Serializable) zs.get(hjkgj));
				intent.putExtra("istype", "118");
				intent.putExtra("alarmtype0", "电气");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
			else if(boolOnLongClick){
				PageChooseItem i = pageList.get(hjkgj);
				int count=0;
				// Recounts the selected items and syncs map with the flags before this tap is
				// applied.
				for(int j=0;j<pageList.size();j++){
					if(pageList.get(j).isSelected){
						count++;
						if(!map.values().contains(""+j))
							map.put(""+j,""+j);
					}
				}
				// Caps selection at nine: with 8 selected, an unselected row can still be added to
				// make 9; at 9, only deselection works and any other tap sends message 0 to show
				// the limit notice.
				if(count<9) {
					i.isSelected = !i.isSelected;
					if(i.isSelected){
						count++;
						if(textcallback!=null)
							textcallback.onListen(count);
						map.put(""+hjkgj,""+hjkgj);
					}
					else if (!i.isSelected){
						count--;
						if(textcallback!=null)
							textcallback.onListen(count);
						map.remove(""+hjkgj);
					}

					Message.obtain(mUIhandler, 1).sendToTarget();
				}
				else if(count>=9) {
					if (i.isSelected) {
						i.isSelected = !i.isSelected;
						count--;
						if(textcallback!=null)
							textcallback.onListen(count);
						map.remove("" + hjkgj);
						Message.obtain(mUIhandler, 1).sendToTarget();
					} else {
						Message.obtain(mUIhandler, 0).sendToTarget();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean boolOnLongClick=false;
	public class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!CommonUtil.checkNet(context)) {
				// Passes the current connectivity result to the pull view.
				mPullDownView.checkNetUtil(false, context);
			}
			else {
				mPullDownView.checkNetUtil(true, context);
			}
		}
	}


	public class getDataTask extends  AsyncTask<String, Integer, String>{

		@Override
		protected String doInBackground(String... params) {
			try {
				// The request carries the account credentials, the picked unit id (empty until one
				// is chosen), the page number and the page size.
				String xmlString= new service_znjj(app.getComm_ip()).
						getCFS_FAtDailyNew30ByZnjj_dqhz(
							 app.getUi_userAccount()
							,app.getUi_userPwd()
							,userautoid
							,curPage
							,pageSize);

				analyseZnjjXml analyse=new analyseZnjjXml();
				try {
					Lcfsfatdnzscs = analyse.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(xmlString);
				} catch (Exception e) {
					e.printStackTrace();
					Lcfsfatdnzscs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
				}
				// An empty page tells the pull view there is nothing more to load.
				if(Lcfsfatdnzscs.size()<=0){
					mPullDownView.NoAddThings(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Lcfsfatdnzscs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
			}
			// The return value is unused; results travel through Lcfsfatdnzscs.
			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(dialog!=null){
				if(!LoadMore.equals("more")){
					dialog.show(getResources().getString(R.string.pd_show));
				}
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed on every completion, including load-more requests where it was not shown.
			dialog.dismiss();
			mPullDownView.notifyDidMore();
			mPullDownView.RefreshComplete();
			mPullDownView.setVisibility(View.VISIBLE);
			for(int i=0;i<Lcfsfatdnzscs.size();i++){
				HashMap<String , String> maptemp=new HashMap<String, String>();
				CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc=Lcfsfatdnzscs.get(i);
				zs.add(cfsfadnbzc);
				maptemp.put("jqbh", cfsfadnbzc.getShortName());
				// Keeps the summary text after the first '-'; with no '-', indexOf gives -1, so +1
				// keeps the whole string ("A-B" becomes "B").
				maptemp.put("jqgs", cfsfadnbzc.getAlarm_Summary().substring(cfsfadnbzc.getAlarm_Summary().indexOf("-")+1, cfsfadnbzc.getAlarm_Summary().length()));
				maptemp.put("jjsj", cfsfadnbzc.getReceive_time());
				maptemp.put("bjsj", cfsfadnbzc.getHappen_time());
				// Same type code as the istype extra sent with the detail intent.
				maptemp.put("type_id", "118");
				listData.add(maptemp);
			}
			Message message=new Message();
			message.what=11;
			mUIhandler.sendMessage(message);
		}
	}
	Handler mUIhandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					ComApplicaUtil.show(R.string.limite_share_content);
					break;
				case 1:
					adapter.notifyDataSetChanged();
					break;
				case 11:
					// Adds items only for records past the current pageList size, so selection
					// flags survive load-more; with 15 items and 30 records, items 15 to 29 are
					// added with imageId "15" to "29".
					for (int i=pageList.size();i<zs.size();i++) {
						PageChooseItem item = new PageChooseItem();
						item.imageId = "" + i;
						pageList.add(item);
					}
					adapter.setPageItem(pageList);
					adapter.setData(listData);
					if (boolOnLongClick)
						adapter.IsShareed=true;
					adapter.notifyDataSetChanged();
					// Setting the adapter again resets the scroll position, so the selection call
					// below must come after it.
					mListView.setAdapter(adapter);
					if(Lcfsfatdnzscs.size()==0){
						ComApplicaUtil.show("没有数据了..");
					}
					if(LoadMore.equals("more")){
						// On load-more, jumps to the first row of the new page: pageSize 15 and
						// curPage 3 give row 30.
						mListView.setSelection(pageSize*(curPage-1));
					}else{
						mListView.setSelection(0);
					}
					LoadMore="";
					break;
			}
		}
	};

	/**
	 * Unit id returned by ContactsActivity; an empty string is sent until a unit is picked.
	 */
	private String userautoid = "";
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the current filter and data unchanged.
		if(resultCode != Activity.RESULT_OK){
			return;
		}
		switch(requestCode){
			case 1:
				// The chosen id is sent with a fresh request starting from page 1.
				userautoid=data.getStringExtra("userautoid");
				onRefresh();
				break;
		}
	}

	//计数回调接口
	public interface TextCallback {
		/**
		 * Receives the number of selected rows, e.g. to update the counter label.
		 */
		void onListen(int count);
	}
}
