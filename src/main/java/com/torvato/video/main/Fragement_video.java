/*
 * Runs a patrol-check screen for monitored devices: it loads the user's device list and paged
 * check records, sends a check command to one device, and lets the user pick up to nine records to
 * share as text. onCreateView runs initNew, initView and initData once. getDataTask then fetches
 * devices and records in the background and posts message 11 to mUIhandler, which builds the list
 * adapter. The pull-down callbacks page records through getDataTaskmore. The tasks, the handler
 * and the click code all share main_data, mycxzblist, pageList, map, curPage and LoadMore, so a
 * task's result replaces or extends whatever the last one left there.
 */
package com.torvato.video.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseXfwbXml;
import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.analyse.cxsplist;
import com.torvato.datahandling.analyse.cxzblist;
import com.torvato.datahandling.request.method.service_xfwb;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.db.CFS_cxzbDBManager;
import com.torvato.db.CFS_mointorbeanDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.video.adapter.CxzbListAdapter;
import com.torvato.video.entity.AutoLinkUserVideo;
import com.torvato.video.entity.cfs_mointorbean;
import com.torvato.video.item.CgtjBbActivity;
import com.torvato.video.presenter.GetUserVideoPresenter;
import com.torvato.video.view.IGetVideoView;
import com.util.ComApplicaUtil;
import com.util.ListCamperUtil;
import com.util.dialog.dialogUtil2;
import com.util.share.ShareUtil;
import com.util.staticclass.share.PageChooseItem;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives pull-down paging callbacks, list item taps and the presenter's video callbacks, besides
 * button clicks.
 */
public class Fragement_video extends Fragment implements View.OnClickListener,
		PullDownView.OnPullDownListener, AdapterView.OnItemClickListener, IGetVideoView {
	private View rootView;
	Activity activity;
	RelativeLayout layoutTitle;
	private PullDownView mPullDownView;
	private ListView mListView;
	LinearLayout liner_spcg;
	private CFS_cxzbDBManager cxzbdb;
	TextView tv_show_menu = null;
	/**
	 * Starts at 1. onRefresh resets it, onMore increments it, and getDataTaskmore steps it back
	 * when a later page comes back empty.
	 */
	public int curPage = 1;
	/**
	 * Sent with every record request and used to scroll after paging: on page 3 the list jumps to
	 * row 15 * 2 = 30.
	 */
	public int pageSize = 15;
	private dialogUtil2 dialog;
	SimpleDateFormat formatter;
	private List<cxzblist> mycxzblist;
	/**
	 * One row per record with keys jqbh (monitor ID), jqgs (result), jjsj (monitor name), bjsj
	 * (polling date) and type_id.
	 */
	List<HashMap<String, String>> main_data = null;
	private List<cxsplist> mycxsplist;
	/**
	 * Holds the comma-joined, single-quoted device IDs built by getDataTask; IDs 7 and 9 give
	 * "'7','9'". It stays empty until that task runs.
	 */
	private String mointerid = "";
	/**
	 * Stays null until getDataTask finishes, which is why the check button tests for null.
	 */
	private List<cfs_mointorbean> Lcfsfatdnzscs;
	/**
	 * Parallel to main_data by row index and only ever grows, so selection flags survive adapter
	 * rebuilds.
	 */
	List<PageChooseItem> pageList = new ArrayList<PageChooseItem>();
	private String firecompany;
	private String companyname;
	private CFS_mointorbeanDBManager mointorbeandb;
	private Cfs119Class app;
	private CxzbListAdapter adapter;
	RelativeLayout share_ll;
	private TextView tx_live_share_show;
	private TextView tx_share_1;
	private TextCallback textcallback = null;
	private GetUserVideoPresenter presenter;
	private List<AutoLinkUserVideo> videoList;
	private String ip;
	private String username;
	private String pwd;
	private boolean video_8200 = false;
/*****************************8200摄像头******************************************/
	@Override
	public void setVideoError(String msg) {
		ComApplicaUtil.show(msg);
	}
	@Override
	public void showVideoData(List<AutoLinkUserVideo> data) {
		videoList=data;
		
		// Only the first entry with a non-empty URL supplies ip, username and pwd; later entries
		// are ignored, and video_8200 stays false if none qualifies.
		for (AutoLinkUserVideo autoLinkUserVideo : videoList) {
			if(autoLinkUserVideo.getUservideo_url()!=null&&!"".equals(autoLinkUserVideo.getUservideo_url())){
				video_8200=true;
				this.ip = autoLinkUserVideo.getUservideo_url();
				this.username = autoLinkUserVideo.getUservideo_name();
				this.pwd = autoLinkUserVideo.getUservideo_pwd();
				break;
			}
		}		
	}
	@Override
	public Map<String, Object> getUserID() {
		// Each call returns a new, empty parameter map.
		Map<String, Object> map = new HashMap<>();
		return map;
	}
	@Override
	public void showVideoProgress() {
		// Replaces the shared dialog field, so hideVideoProgress dismisses whichever dialog the
		// field holds at that moment.
		dialog=new dialogUtil2(getActivity());
		dialog.show("正在加载摄像头信息..");
	}
	@Override
	public void hideVideoProgress() {
		dialog.dismiss();
	}

	public void setTextCallback(TextCallback textcallback) {
		this.textcallback = textcallback;
	}

	/**
	 * Receives the current selection count; initView installs one that writes it into
	 * tx_live_share_show.
	 */
	public interface TextCallback {
		public void onListen(int msg);
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Casts the context to Activity; islianwang, the dialogs and the adapter use this field.
		this.activity = (Activity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Caching rootView means a fragment whose view is recreated returns the same view without
		// re-running initialisation or reloading data.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_video, null);
			initNew();
			initView();
			initData();
		}
		
		return rootView;
	}

	/**
	 * Must run before initData, because initData calls the presenter and the tasks use the dialog
	 * and both DB managers.
	 */
	private void initNew() {
		cxzbdb = new CFS_cxzbDBManager(getActivity());
		mointorbeandb = new CFS_mointorbeanDBManager(getActivity());
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		app = Cfs119Class.getInstance();
		dialog = new dialogUtil2(getActivity());
		presenter=new GetUserVideoPresenter(this);
	}

	private void initView() {
		liner_spcg = (LinearLayout) rootView.findViewById(R.id.liner_spcg);
		Button btn_cgcg = (Button) rootView.findViewById(R.id.btn_cgcg);
		btn_cgcg.setOnClickListener(this);
		Button btn_spcg = (Button) rootView.findViewById(R.id.btn_spcg);
		btn_spcg.setOnClickListener(this);
		Button btn_cgtj = (Button) rootView.findViewById(R.id.btn_cgtj);
		btn_cgtj.setOnClickListener(this);
		TextView txt_cgcg = (TextView) rootView.findViewById(R.id.txt_cgcg);
		txt_cgcg.setOnClickListener(this);
		TextView txt_spcg = (TextView) rootView.findViewById(R.id.txt_cgcg);
		txt_spcg.setOnClickListener(this);
		TextView txt_cgtj = (TextView) rootView.findViewById(R.id.txt_cgcg);
		txt_cgtj.setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.txtfiretitle)).setText("视频查岗");		
		((TextView) rootView.findViewById(R.id.bt_live_share))
				.setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.bt_live_cannel))
				.setOnClickListener(this);

		layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
		share_ll = (RelativeLayout) rootView.findViewById(R.id.share_ll);
		tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
		tx_share_1.setOnClickListener(this);
		tx_live_share_show = (TextView) rootView
				.findViewById(R.id.tx_live_share_show);
		setTextCallback(new TextCallback() {
			@Override
			public void onListen(int count) {
				tx_live_share_show.setText("已选定(" + count + ")条");
			}
		});
		tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
		// The back icon finishes the hosting activity (see tv_oa_show_menu in onClick).
		tv_show_menu.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.back));
		tv_show_menu.setOnClickListener(this);
		mPullDownView = (PullDownView) rootView
				.findViewById(R.id.fw_main_listview);
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		mListView.setOnItemClickListener(this);
		
	}

	private void initData() { // 根据单位级别设置查询条件

		// Company levels not listed here leave firecompany and companyname unset, and they are
		// still passed to the device query.
		String kk = app.getCi_companyTypeLevel();
		switch (kk) {
		case "总队":
			firecompany = "";
			companyname = "";
			break;
		case "支队":
			firecompany = app.getLocation();
			companyname = "";
			break;
		case "运维单位":
			firecompany = "";
			companyname = "";
			break;
		case "私营企业":
			firecompany = "";
			companyname = app.getCi_companySName();
			break;
		}
		presenter.showData();
		getDataTask GetFire = new getDataTask();
		GetFire.execute("");
	}
	/**
	 * str is the index picked in the chooser, or "-1" for a single device, which maps to index 0.
	 * The loop scans rows whose jjsj matches the device name and stops at the first one checked
	 * 0–5 minutes ago. timeMili stays -1 when no row matches, and rows with unparseable dates are
	 * skipped.
	 */
	private void showDialog(String str){
		int which=0;
		if (!("-1").equals(str)) {
			which = Integer.parseInt(str);
		}
		cfs_mointorbean data = Lcfsfatdnzscs.get(which);
		long timeMili = -1;
		for (int i = 0; i < main_data.size(); i++) {
			try {
				if (data.getMonitorName().equals(
						main_data.get(i).get("jjsj"))) {
					Date now = new Date(System.currentTimeMillis()); // 获取当前时间
					Date beforeTime = formatter.parse(main_data.get(i)
							.get("bjsj")); // 获得时间
					long time = now.getTime() - beforeTime.getTime();
					// Integer division truncates. A bjsj of 10:00:00 read at 10:05:50 gives 350000
					// ms, which becomes 5 minutes and still blocks. A record dated in the future
					// gives a negative value and does not block.
					long time2 = time / 1000 / 60;
					timeMili = time2;
					if (timeMili <= 5 && timeMili >= 0) {
						break;
					}
				}
				}

			catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// When no row blocks, the check command goes to the device's ID through getDataTasktwo.
		if (timeMili <= 5 && timeMili >= 0) {

			ComApplicaUtil.show("同一地点5分钟之内不能重复查岗");

		} else {
			new getDataTasktwo()
					.execute(data.getMonitorID() + "");
		}
	}
	
	/**
	 * Returns true only when an active network reports itself available; otherwise it shows a
	 * toast and returns false.
	 */
	private boolean islianwang(){
		ConnectivityManager conn = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = conn.getActiveNetworkInfo();
		
		if(network != null){
			if(network.isAvailable()){
				return true;
			}else{
				Toast.makeText(activity, "无网络,无法进行查岗操作,请检查网络链接", Toast.LENGTH_SHORT).show();
				return false;
			}
		}else{
			Toast.makeText(activity, "无网络,无法进行查岗操作,请检查网络链接", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		Intent comp;
		switch (v.getId()) {
		case R.id.btn_cgcg:
			
			if(!islianwang()){
				return;
			}
			// The regular-check button shows the record list and hides liner_spcg before choosing
			// a device.
			mPullDownView.setVisibility(View.VISIBLE);
			liner_spcg.setVisibility(View.GONE);			
			if(Lcfsfatdnzscs == null){
				ComApplicaUtil.show("正在加载设备信息..");
				break;
			}
			// More than one device opens a chooser labelled "name(id)". Exactly one device goes
			// straight to the time check, and none shows a message.
			if(Lcfsfatdnzscs.size()>1){
				String[] mieayid = new String[Lcfsfatdnzscs.size()];
				for (int i = 0; i < Lcfsfatdnzscs.size(); i++) {
					cfs_mointorbean data = Lcfsfatdnzscs.get(i);
					mieayid[i] = data.getMonitorName() + "("
							+ data.getMonitorID() + ")";
				}
				AlertDialog.Builder build = new AlertDialog.Builder(activity);
				build.setTitle("选择设备");
				build.setItems(mieayid, (dialog, which) -> {
					showDialog(which+"");
				});
				AlertDialog show = build.create();
				show.show();
			}else if(Lcfsfatdnzscs.size()==1){
				showDialog("-1");
			}else{
				ComApplicaUtil.show("没有关联的设备，请先添加设备");
			}
			
			break;
		case R.id.btn_spcg:
			// Opens an external app through a custom-scheme URI that carries the account and
			// password as query parameters. If no activity handles the intent, the exception
			// branch offers a download.
			Uri uri=Uri.parse("urlschemel://loadingactivity?userAccount="+app.getUi_userAccount()+"&userPwd="+app.getUi_userPwd());
			comp=new Intent(Intent.ACTION_VIEW,uri);
			comp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivityForResult(comp, -1);
			} catch (Exception e) {
				e.printStackTrace();
				android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(getActivity());
				builder.setTitle("提示");
				builder.setMessage("需要下载Demo视频监控APP软件,是否下载?");
				builder.setPositiveButton("是", (dialog, which)->{
					dialog.dismiss();
					Intent it=new Intent();
					it.setAction(Intent.ACTION_VIEW);
					it.setData(Uri.parse("http://downloads.example:10001/Interface/video/video_app.apk"));
					startActivity(it);
				});
				builder.setNegativeButton("否", (dialog,  which)->{
					dialog.dismiss();
				});
				android.support.v7.app.AlertDialog create = builder.create();
				create.show();
			}
			break;
			
		case R.id.btn_cgtj:
			comp=new Intent();
			comp.setClass(activity, CgtjBbActivity.class);
			startActivity(comp);
			getActivity().overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case R.id.tv_oa_show_menu:
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		// Enters share mode: the static IsShareed flag is read by the adapter and by onItemClick,
		// and message 11 rebuilds the list.
		case R.id.tx_share_1:
			layoutTitle.setVisibility(View.GONE);
			share_ll.setVisibility(View.VISIBLE);
			tx_share_1.setVisibility(View.GONE);
			CxzbListAdapter.IsShareed = true;
			Message message = Message.obtain(mUIhandler, 11);
			message.sendToTarget();
			break;
		case R.id.bt_live_share:
			// map values are row indices as strings. Each index n produces a block headed
			// "第(n+1)条" with the row's name, result, device ID and time. Any exception while
			// building the text replaces it with an error string.
			ArrayList<String> campNum = ListCamperUtil.CampListNum(map.values());
			if (campNum.size() == 0) {
				ComApplicaUtil.show(R.string.no_share_content);
			} else {
				String str = null;
				try {
					StringBuilder cope = new StringBuilder();
					for (int i = 0; i < campNum.size(); i++) {
						int num = Integer.valueOf(campNum.get(i));
						cope.append("第").append((num + 1)).append("条")
								.append("\n");
						cope.append("单位名称：")
								.append(main_data.get(num).get("jjsj"))
								.append("\n");
						cope.append("查询结果：")
								.append(main_data.get(num).get("jqgs"))
								.append("\n");
						cope.append("设备编号：")
								.append(main_data.get(num).get("jqbh"))
								.append("\n");
						cope.append("查岗时间：")
								.append(main_data.get(num).get("bjsj"))
								.append("\n");
					}
					str = cope.toString();
				} catch (Exception e) {
					e.printStackTrace();
					str = "分享出错！！！！";
				}
				ShareUtil.ShareToOthersApp(activity, "常规查岗分享：",
						"来自"+app.getUi_userAccount()+"的‘常规查岗’分享：\n"+str);
			}
			break;
		// Leaves share mode by clearing every pageList flag and map, resetting the displayed count
		// to 0 and refreshing the adapter through message 1.
		case R.id.bt_live_cannel:
			layoutTitle.setVisibility(View.VISIBLE);
			tx_share_1.setVisibility(View.VISIBLE);
			share_ll.setVisibility(View.GONE);
			CxzbListAdapter.IsShareed = false;
			for (int i = 0; i < pageList.size(); i++) {
				pageList.get(i).isSelected = false;
			}
			map.clear();
			if (textcallback != null) {
				textcallback.onListen(0);
			}
			Message msg = Message.obtain(mUIhandler, 1);
			msg.sendToTarget();
			break;
		}
	}

	
	protected String getMacAddr() {
		WifiManager wifi = (WifiManager) getActivity()
				.getApplicationContext().getSystemService(
						Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();
		// Returns an empty string rather than null when no MAC address is reported.
		if (macAddress == null) {
			macAddress = "";
		}
		return macAddress;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes both DB managers opened in initNew.
		cxzbdb.closeDB();
		mointorbeandb.closeDB();
	}

	/**
	 * Reloads the current record page after a command succeeds and replaces main_data entirely.
	 * When parsing fails it returns early, leaving the previous rows in place.
	 */
	private class getDataTaskthree extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... monitorid) {
			String zbjl = new service_znjj(app.getComm_ip()).getCFS_FAtDailyNew30ByZnjj_zbjl(
					app.getUi_userAccount(), app.getUi_userPwd(), curPage,
					pageSize, mointerid);
			return zbjl;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show("加载中..");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			analyseZnjjXml cxzbresult = new analyseZnjjXml();
			try {
				mycxzblist = cxzbresult
						.read_CFS_FAtDailyNew30ByZnjj_zbjl_XML(result);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			main_data = new ArrayList<HashMap<String, String>>();

			for (int i = 0; i < mycxzblist.size(); i++) {

				HashMap<String, String> map = new HashMap<String, String>();
				cxzblist data = mycxzblist.get(i);
				map.put("jqbh", data.getMointorid());
				map.put("jqgs", data.getResult());
				map.put("jjsj", data.getMointorname());
				map.put("bjsj", data.getPollingdate());
				// Every row gets the same type_id, which travels with the rows into the adapter.
				map.put("type_id", "114");
				main_data.add(map);
			}
			Message msg = new Message();
			msg.what = 11;
			mUIhandler.sendMessage(msg);
		}

	}

	/**
	 * Sends a check command for the single monitor ID given. Any response containing "success"
	 * counts as delivered and triggers getDataTaskthree to show the new record.
	 */
	private class getDataTasktwo extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... arg0) {
			return new service_xfwb(app.getComm_ip()).getCFS_Monitor_zlg(
					arg0[0], app.getUi_userAccount(), app.getUi_userPwd());
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new dialogUtil2(getActivity());
			dialog.show("指令下发中..");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			if (result.contains("success")) {
				ComApplicaUtil.show("指令下发成功");
				new getDataTaskthree().execute("");
			} else {
				ComApplicaUtil.show("请检查网络或设备是否在线！！！");
			}
		}

	}

	/**
	 * Runs the initial load in the background. It parses devices (an empty list on parse failure),
	 * builds mointerid from their IDs, queries by those IDs, then fetches the current page of
	 * records.
	 */
	public class getDataTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... monitorid) {
			try {
				String cxcyresult = new service_xfwb(app.getComm_ip())
						.getCFS_Monitor_cxzb(firecompany, companyname,
								app.getUi_userAccount(), app.getUi_userPwd());
				
				Log.i("视频查岗", firecompany+"**"+companyname);
				
				analyseXfwbXml xfwbresult = new analyseXfwbXml();
				try {
					Lcfsfatdnzscs = xfwbresult
							.read_CFS_cxzb_moint_XML(cxcyresult);
				} catch (Exception e) {
					e.printStackTrace();
					Lcfsfatdnzscs = new ArrayList<cfs_mointorbean>();
				}
				mointerid = "";
				for (int i = 0; i < Lcfsfatdnzscs.size(); i++) {
					cfs_mointorbean p = Lcfsfatdnzscs.get(i);
					if (i == 0) {
						mointerid = "'" + p.getMonitorID() + "'";
					} else {
						mointerid = mointerid + "," + "'" + p.getMonitorID()
								+ "'";
					}
				}
				analyseZnjjXml cxzbresult = new analyseZnjjXml();
				String service = new service_xfwb(app.getComm_ip())
						.getCFS_Monitor_cxsp(mointerid + "",
								app.getUi_userAccount(), app.getUi_userPwd());
				try {
					mycxsplist = cxzbresult
							.read_CFS_FAtDailyNew30ByZnjj_cxsp_XML(service);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reset in the background; onPostExecute then appends the fetched rows.
				main_data = new ArrayList<HashMap<String, String>>();
				// 查岗记录

				String result = new service_znjj(app.getComm_ip())
						.getCFS_FAtDailyNew30ByZnjj_zbjl(
								app.getUi_userAccount(), app.getUi_userPwd(),
								curPage, pageSize, mointerid);
				try {
					mycxzblist = cxzbresult
							.read_CFS_FAtDailyNew30ByZnjj_zbjl_XML(result);
				} catch (Exception e) {
					e.printStackTrace();
					mycxzblist = new ArrayList<cxzblist>();
				}

				// A non-empty page replaces this account's cached records. An empty one falls back
				// to the cached page, and if there are also no devices the pull view is told there
				// is nothing more. onPostExecute still runs after the early return.
				if (mycxzblist.size() > 0) {
					cxzbdb.delall(app.getUi_userAccount());
					cxzbdb.add(mycxzblist);
				} else {
					try {
						mycxzblist = cxzbdb.query(app.getUi_userAccount(), ""
								+ curPage, "" + pageSize);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (Lcfsfatdnzscs.size() == 0) {
						mPullDownView.NoAddThings(true);
						return "";
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Appends to the list reset in doInBackground, then asks the handler to rebuild the
			// adapter.
			for (int i = 0; i < mycxzblist.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				cxzblist data = mycxzblist.get(i);
				map.put("jqbh", data.getMointorid());
				map.put("jqgs", data.getResult());
				map.put("jjsj", data.getMointorname());
				map.put("bjsj", data.getPollingdate());
				map.put("type_id", "114");
				main_data.add(map);
			}
			Message msg = new Message();
			msg.what = 11;
			mUIhandler.sendMessage(msg);
		}
	}

	/**
	 * Handles three messages. 0 shows the share limit, 1 refreshes the existing adapter, and 11
	 * rebuilds the adapter from main_data.
	 */
	Handler mUIhandler = new Handler() {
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
				// Adds PageChooseItems only for new rows. With 15 items and 30 rows, it adds items
				// "15" through "29" and keeps the earlier selections.
				for (int i = pageList.size(); i < main_data.size(); i++) {
					PageChooseItem item = new PageChooseItem();
					item.imageId = i + "";
					pageList.add(item);
				}
				adapter = new CxzbListAdapter(activity, main_data, null,
						pageList, mUIhandler);
				adapter.notifyDataSetChanged();
				mListView.setAdapter(adapter);
				// After onMore, the list scrolls to the first row of the newest page; otherwise it
				// scrolls to the top. The flag is then cleared.
				if ("more".equals(LoadMore)) {
					mListView.setSelection(pageSize * (curPage - 1));
				} else {
					mListView.setSelection(0);
				}
				LoadMore = "";
				break;
			}
		}
	};

	@Override
	public void left() {

	}

	@Override
	public void right() {

	}

	@Override
	public void onRefresh() {
		// Page 1 makes getDataTaskmore discard main_data before adding the fetched rows.
		curPage = 1;
		getDataTaskmore more = new getDataTaskmore();
		more.execute("");
	}

	@Override
	public void onLongclick() {

	}

	/**
	 * Uses the same record request and caching as getDataTask but reuses the existing mointerid
	 * and device list without fetching devices again.
	 */
	private class getDataTaskmore extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... monitorid) {
			analyseZnjjXml cxzbresult = new analyseZnjjXml();
			String result = new service_znjj(app.getComm_ip())
					.getCFS_FAtDailyNew30ByZnjj_zbjl(app.getUi_userAccount(),
							app.getUi_userPwd(), curPage, pageSize, mointerid);
			try {
				mycxzblist = cxzbresult
						.read_CFS_FAtDailyNew30ByZnjj_zbjl_XML(result);
			} catch (Exception e) {
				e.printStackTrace();
				mycxzblist = new ArrayList<cxzblist>();
			}
			if (mycxzblist.size() > 0) {
				cxzbdb.delall(app.getUi_userAccount());
				cxzbdb.add(mycxzblist);
			} else {
				mycxzblist = cxzbdb.query(app.getUi_userAccount(), "" + curPage,
						"" + pageSize);
				if (Lcfsfatdnzscs.size() == 0) {
					mPullDownView.NoAddThings(true);
					return "";
				}
			}
			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show("加载中..");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			mPullDownView.RefreshComplete();// 下拉完成
			mPullDownView.notifyDidMore();
			// Page 1 replaces the rows. A later page with no rows steps curPage back, so going
			// from 2 to 3 with an empty result returns it to 2 and the next onMore asks for page 3
			// again.
			if (curPage == 1) {
				main_data = new ArrayList<HashMap<String, String>>();
			} else if (mycxzblist.size() == 0) {
				curPage--;
			}
			for (int i = 0; i < mycxzblist.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				cxzblist data = mycxzblist.get(i);
				map.put("jqbh", data.getMointorid());
				map.put("jqgs", data.getResult());
				map.put("jjsj", data.getMointorname());
				map.put("bjsj", data.getPollingdate());
				map.put("type_id", "114");
				main_data.add(map);
			}
			Message msg = new Message();
			msg.what = 11;
			mUIhandler.sendMessage(msg);
		}
	}

	/**
	 * Set to "more" by onMore and cleared by the handler after it scrolls.
	 */
	private String LoadMore = "";

	@Override
	public void onMore() {
		LoadMore = "more";
		curPage++;
		getDataTaskmore more = new getDataTaskmore();
		more.execute("");
	}

	@Override
	public void onclick() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Subtracts header rows so position indexes main_data and pageList.
		position -= mListView.getHeaderViewsCount();
		
		if (CxzbListAdapter.IsShareed) {
			PageChooseItem item = pageList.get(position);
			int count = 0;
			// Counts the currently selected items and records each one in map.
			for (int i = 0; i < pageList.size(); i++) {
				if (pageList.get(i).isSelected) {
					count++;
					if(!map.values().contains(i)){
						map.put(i+"", i+"");
					}
				}
			}
			// Below nine selections a tap toggles the row. At nine or more, only deselecting is
			// allowed; tapping an unselected row sends message 0 instead, so a tenth pick is
			// refused.
			if (count < 9) {// 已选中条数小于九条时，切换当前条目的选中状态
				item.isSelected = !item.isSelected;
				if (item.isSelected) {
					count++;
					if (textcallback != null) {
						textcallback.onListen(count);
					}
					map.put(position + "", position + "");
				} else {
					count--;
					if (textcallback != null) {
						textcallback.onListen(count);
					}
					map.remove(position + "");
				}
				Message msg = Message.obtain(mUIhandler, 1);
				msg.sendToTarget();
			} else if (count >= 9) {// 已选中条数大于等于九条
				if (item.isSelected) {// 如果选中了，就取消选择
					item.isSelected = false;
					count--;
					if (textcallback != null) {
						textcallback.onListen(count);
					}
					map.remove(position + "");
					Message msg = Message.obtain(mUIhandler, 1);
					msg.sendToTarget();
				} else {// 如果没有选中，发消息提示已达选择上限
					Message msg = Message.obtain(mUIhandler, 0);
					msg.sendToTarget();

				}
			}
		}
	}

	/**
	 * Selected rows, keyed and valued by row index as a string (row 4 is "4"→"4"); the share
	 * button reads it and the cancel button clears it.
	 */
	public HashMap<String, String> map = new HashMap<String, String>();

}
