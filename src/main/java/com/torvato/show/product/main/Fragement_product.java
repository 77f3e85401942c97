/*
 * Shows a paged list of product notices that come from a server and are cached in a local notice
 * database, and lets the user mark up to nine rows and share them as text. onCreateView inflates
 * the layout once, then builds helpers, wires the views and starts a GetDataTask. Pull-down and
 * pull-up callbacks restart that task with curPage reset or incremented. The task appends rows to
 * the shared listItem and selection flags to pageItem, then posts message 11 to Listhandler, which
 * rebuilds MyAdapter. The runningTasks counter and the destroyed flag decide whether onDestroy or
 * the last finishing task closes the database.
 */
package com.torvato.show.product.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseZytzXml;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.db.CFS_noticeDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.noticeClass;
import com.torvato.show.product.item.Zytz_notice_infoActivity;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.ListCamperUtil;
import com.util.dialog.dialogUtil2;
import com.util.downmorepic.ImageLoader;
import com.util.share.ShareUtil;
import com.util.showpic.ShowPicUtil;
import com.util.staticclass.share.PageChooseItem;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品展示列表
 */

public class Fragement_product extends Fragment implements View.OnClickListener,
		PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {
	private Cfs119Class app;
	private TextView tv_show_menu;// 返回按钮
	/**
	 * Notices for the page being loaded. doInBackground writes this list and onPostExecute reads
	 * it to build rows.
	 */
	private List<noticeClass> ncs;// 数据对象
	private ArrayList<noticeClass> zs;
	ConnectionChangeReceiver myReceiver;
	/**
	 * Rows for the adapter, each a map with keys idx, name, info and img. initData and onRefresh
	 * replace it with an empty list, and onPostExecute appends to it.
	 */
	private ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	MyAdapter adapter = null;
	/**
	 * Starts at 1. onMore increments it before loading, and onRefresh resets it to 1.
	 */
	public int curPage = 1;// 当前页
	public int pageSize = 10;// 页大小
	/**
	 * Becomes true once the server has returned any rows. After that, an empty server page means
	 * the list has ended, and the local cache is not read.
	 */
	private boolean IsHaveData = false;// 是否在服务器端有数据
	/**
	 * Set to "more" by onMore. Message 11 reads it to choose the scroll position, then clears it.
	 */
	private String LoadMore = "";
	RelativeLayout layoutTitle;
	private TextView txtfiretitle;// 产品展示标题
	private CFS_noticeDBManager noticedb;// 数据库操作对象
	private PullDownView mPullDownView;// 下拉刷新列表
	private ListView mListView;// 列表
	private View rootView;
	private List<noticeClass> tmpncsrs;
	private dialogUtil2 dialog;
	/**
	 * Counts load tasks between onPreExecute and onPostExecute. Together with destroyed, it
	 * ensures the database is closed only when no task still needs it.
	 */
	private int runningTasks = 0;
	private boolean destroyed = false;
	/**
	 * Holds the chosen rows, with key and value both equal to the row position as a string. The
	 * share button reads the values.
	 */
	public HashMap<String, String> map = new HashMap<String, String>();

	/**
	 * One selection flag per row, matched by index to listItem. onPostExecute only grows it, so
	 * flags from earlier loads stay in place.
	 */
	List<PageChooseItem> pageItem = new ArrayList<PageChooseItem>();
	private TextCallback textcallback = null;
	Activity activity;

	private TextView tx_share_1;
	RelativeLayout share_ll;
	private TextView bt_live_share;// 分享按钮
	private TextView bt_live_cannel;// 取消按钮
	private TextView tx_live_share_show;// 是否分享内容
	private FloatingActionButton fbtn_fire;

	public void setTextCallback(TextCallback textcallback) {
		this.textcallback = textcallback;
	}

	private int selectTotal = 0;

	/**
	 * Receives the current number of selected rows. initView installs one that writes the count
	 * into tx_live_share_show.
	 */
	public interface TextCallback {
		void onListen(int count);
	}

	/**
	 * Runs on the UI thread. Message 0 shows the share-limit notice, message 1 redraws the current
	 * adapter, and message 11 builds a new adapter over listItem.
	 */
	Handler Listhandler = new Handler() {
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
				// A new adapter is built on each load. IsShareed is copied from boolOnLongClick so
				// that selection marks survive the rebuild.
				adapter = new MyAdapter(activity, listItem);
				if (boolOnLongClick) {
					adapter.IsShareed = true;
				}
				adapter.notifyDataSetChanged();
				mListView.setAdapter(adapter);
				if ("more".equals(LoadMore)) {
					// After loading more, scrolls to the first row of the newest page. For
					// example, with pageSize 10 and curPage 3, it selects position 20.
					mListView.setSelection(pageSize * (curPage - 1));
				} else {
					mListView.setSelection(0); // 设置选中的列的位置,从0开始.

				}
				LoadMore = "";
				break;
			}
		}
	};

	/**
	 * 功能：广播注册
	 */
	private void registerReceiver() {
		// 1.实例化意图过滤器并设置要过滤的广播
		IntentFilter intentFilter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		// 2.实例化广播接收器
		myReceiver = new ConnectionChangeReceiver();
		// 3.绑定
		activity.registerReceiver(myReceiver, intentFilter);
	}

	// 重新获得上下文
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The stored activity is later used to register receivers, build adapters and load
		// pictures.
		this.activity = activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated only on the first call, but the three init steps run on every call,
		// so each recreation starts a new load.
		if (rootView == null) {
			rootView = (View) inflater.inflate(R.layout.fragment_fire, null);
		}
		initNew();
		initView();
		initData();
		return rootView;
	}

	private void initNew() {
		app = Cfs119Class.getInstance();
		// The database manager is created once and reused. Closing it is handled by onDestroy or
		// by the last finishing task.
		if (noticedb == null) {
			noticedb = new CFS_noticeDBManager(activity);
		}
		dialog = new dialogUtil2(getActivity());// 弹出
	}

	private void initView() {
		layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
		tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);// 返回按钮
		tv_show_menu.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.back));
		tv_show_menu.setOnClickListener(this);
		txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
		txtfiretitle.setText("产品展示");
		tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
		tx_share_1.setVisibility(View.GONE);
		share_ll = (RelativeLayout) rootView.findViewById(R.id.share_ll);
		// 分享与取消按钮
		bt_live_share = (TextView) rootView.findViewById(R.id.bt_live_share);
		bt_live_share.setOnClickListener(this);
		bt_live_cannel = (TextView) rootView.findViewById(R.id.bt_live_cannel);
		bt_live_cannel.setOnClickListener(this);
		// 分享内容选定 提示
		tx_live_share_show = (TextView) rootView
				.findViewById(R.id.tx_live_share_show);
		fbtn_fire = (FloatingActionButton) rootView
				.findViewById(R.id.fbtn_fire);
		fbtn_fire.setVisibility(View.GONE);
		setTextCallback(new TextCallback() {
			public void onListen(int count) {
				tx_live_share_show.setText("已选定(" + count + ")条");
			}
		});

		mPullDownView = (PullDownView) rootView
				.findViewById(R.id.fw_main_listview);
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		mListView.setOnItemClickListener(this);
	}

	private void initData() {
		listItem = new ArrayList<HashMap<String, Object>>();
		new GetDataTask().execute();
		// 注册广播接收者
		if (myReceiver == null) {
			registerReceiver();
		}
	}

	// 监听
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		int id = v.getId();
		switch (id) {
		// 返回
		case R.id.tv_oa_show_menu:
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.bt_live_cannel:// 分享取消按钮
			layoutTitle.setVisibility(View.VISIBLE);
			tx_share_1.setVisibility(View.VISIBLE);
			share_ll.setVisibility(View.GONE);
			boolOnLongClick = false;
			adapter.IsShareed = false;
			// Leaving selection mode clears every flag, the position map and the counter, then
			// redraws so the marks disappear.
			for (int j = 0; j < pageItem.size(); j++) {
				pageItem.get(j).isSelected = false;
			}
			map.clear();
			adapter.selectTotal = 0;
			if (textcallback != null)
				textcallback.onListen(adapter.selectTotal);
			Message.obtain(Listhandler, 1).sendToTarget();
			break;
		case R.id.bt_live_share:// 分享选中信息按钮
			// sendLists holds the selected position strings taken from the map's values.
			ArrayList<String> sendLists = (ArrayList<String>) ListCamperUtil
					.CampListNum(map.values());
			String shareContent = "";
			try {
				tmpncsrs = noticedb.query();
				for (int j = 0; j < sendLists.size(); j++) {
					// Each position indexes the full cached list returned by noticedb.query().
					// Numbering is shown 1-based, so position 0 appears as 第1条. Any exception
					// replaces the whole text with an error message, but sharing still goes ahead.
					int shareid = Integer.valueOf(sendLists.get(j));
					shareContent += "第" + (shareid + 1) + "条" + "\n"
							+ "单位名称：" + tmpncsrs.get(shareid).getFullTitle()
							+ "\n" + "产品概述：" + tmpncsrs.get(shareid).getNoticeContent()
							+ "\n";
				}
			} catch (Exception e) {
				e.printStackTrace();
				shareContent = "分享出错！！！！";
			}
			ShareUtil.ShareToOthersApp(activity, "产品信息分享：", "来自"
					+ app.getUi_userAccount() + "的‘产品信息’分享：" + "\n"
					+ shareContent);
			break;
		default:
			break;
		}
	}

	/*
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// A refresh restarts from the first page with empty rows. pageItem is kept, so its flags
		// stay aligned by index.
		listItem = new ArrayList<HashMap<String, Object>>();
		curPage = 1;
		new GetDataTask().execute();
	}

	/*
	 * 上拉加载更多
	 */
	@Override
	public void onMore() {
		LoadMore = "more";
		curPage++;
		new GetDataTask().execute();

	}

	// 销毁
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the database once no load is running, and unregisters the connectivity receiver
		// added in initData.
		destroyed = true;
		if (runningTasks == 0)
			noticedb.closeDB();
		// 取消广播接受者
		unregisterReceiver();
	}

	private void unregisterReceiver() {
		activity.unregisterReceiver(myReceiver);
	}

	// 后台加载
	private class GetDataTask extends
			AsyncTask<Void, Void, ArrayList<HashMap<String, Object>>> {
		@Override
		protected ArrayList<HashMap<String, Object>> doInBackground(
				Void... params) {
			// Runs on a worker thread. It requests page curPage of size pageSize, using the stored
			// server address and account credentials.
			service_zytz ssi = new service_zytz(app.getComm_ip());
			String datastr = ssi.getNoticebyPageRecords(
					app.getUi_userAccount(), app.getUi_userPwd(), "" + curPage,
					"" + pageSize);
			try {
				// If parsing fails, ncs becomes an empty list, which leads into the no-data branch
				// below.
				ncs = new analyseZytzXml().read_GetNoticebyPageRecords_XML(datastr);
			} catch (Exception e) {
				e.printStackTrace();
				ncs = new ArrayList<noticeClass>();
			}
			if (ncs.size() > 0) {// 服务器端有数据
				IsHaveData = true;
				// A non-empty first page replaces the whole cache before the new rows are added.
				if (curPage == 1) {
					noticedb.delall();
				}
				noticedb.add(ncs, app.getUi_userAccount());
			} else {
				if (IsHaveData) {// 服务器端无更多数据
					mPullDownView.NoAddThings(true);
				} else {// 读取本地缓存
					// Falls back to the cache only while the server has never returned data. It
					// reads the same page with a fixed size of 10.
					ncs = noticedb.query("" + curPage, "10");
					if (ncs.size() <= 0) {
						mPullDownView.NoAddThings(true);
					}
				}
			}
			// Returns the shared list unchanged. The rows themselves are added in onPostExecute on
			// the UI thread.
			return listItem;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
			super.onPostExecute(result);
			// If onDestroy already ran while this task was pending, the last task to finish closes
			// the database.
			runningTasks--;
			if (destroyed && runningTasks == 0)
				noticedb.closeDB();
			dialog.dismiss();
			mPullDownView.RefreshComplete();
			mPullDownView.notifyDidMore();
			try {
				for (int i = 0; i < ncs.size(); i++) {
					noticeClass nc = ncs.get(i);
					noticeClass nc2 = ncs.get(i);
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("idx", nc.getIdx());
					map.put("name", nc.getSimpleTitle());
					map.put(
							"info",
							nc2.getNoticeContent().substring(
									0,
									nc2.getNoticeContent().length() < 30 ? nc2
											.getNoticeContent().length() : 30));
					map.put("img",nc.getShortPicUrl());
					listItem.add(map);
				}
				// Adds flags only for new rows, with imageId set to the index. For example, with
				// 10 flags and 20 rows, it adds items "10" to "19".
				for (int i = pageItem.size(); i < listItem.size(); i++) {
					PageChooseItem item = new PageChooseItem();
					item.imageId = "" + i;
					pageItem.add(item);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message message = new Message();
			message.what = 11;
			Listhandler.sendMessage(message);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Counted here so that onDestroy does not close the database while this task still
			// uses it.
			runningTasks++;
			dialog.show(getResources().getString(R.string.pd_show));
		}
	}

	/**
	 * listview 动态加载
	 */
	public final class ViewHolder {
		/**
		 * Cached in the row view's tag so that recycled rows skip findViewById.
		 */
		ImageView img;
		public TextView name;
		ImageView pageitem_isselected;
		RelativeLayout zytz_mainactivity;
	}

	/**
	 * listview 动态加载显示
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		/**
		 * Holds the list passed in, which is the fragment's listItem, so rows appended there show
		 * after a redraw.
		 */
		private List<HashMap<String, Object>> data;
		private Context context;
		ImageLoader imageLoader;
		public int selectTotal;
		boolean IsShareed = false;//是否显示分享按钮 默认不分享

		public MyAdapter(Context context, List<HashMap<String, Object>> data) {
			imageLoader = new ImageLoader(context);
			mInflater = LayoutInflater.from(context);
			this.context = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.activity_zytz_notice_item, null);
				holder.zytz_mainactivity = (RelativeLayout) convertView.findViewById(R.id.zytz_mainactivity);
				holder.img = (ImageView) convertView.findViewById(R.id.zytz_notice_item_img);
				holder.name = (TextView) convertView.findViewById(R.id.zytz_notice_item_name);
				holder.pageitem_isselected = (ImageView) convertView.findViewById(R.id.pageitem_isselected);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Bitmap photo;
			// A non-empty img value first tries ShowPicUtil.getPhoto. If that gives null, Glide
			// loads the URL and shows zhanwei on error. An absent or empty value shows tmpnewstop.
			if(data.get(position).get("img")!=null&&!"".equals(data.get(position).get("img"))){
				photo=ShowPicUtil.getPhoto(activity,(String)data.get(position).get("img"),0);
				if(photo!=null){
					holder.img.setImageBitmap(photo);
				}else {
					//Glide图片加载框架
					Glide.with(Fragement_product.this).load(data.get(position).get("img").toString())
							.apply(new RequestOptions().error(R.drawable.zhanwei)).into(holder.img);
				}
			}else {
				holder.img.setImageResource(R.drawable.tmpnewstop);
			}
			// Flags are read by the same position as the data, so pageItem must have at least as
			// many entries as the rows.
			PageChooseItem pageItem = Fragement_product.this.pageItem.get(position);
			if(IsShareed){
				holder.pageitem_isselected.setVisibility(View.VISIBLE);
				if (pageItem.isSelected) {
					holder.pageitem_isselected.setBackgroundResource(R.drawable.icon_data_select);
				} else {
					holder.pageitem_isselected.setBackgroundResource(R.drawable.icon_data_no_select);
				}
			}else{
				holder.pageitem_isselected.setVisibility(View.INVISIBLE);
			}
			holder.name.setText((String) data.get(position).get("name"));
			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracting the header count turns the list position into an index into rows and flags.
		position = position - mListView.getHeaderViewsCount();// 减去列表头部视图的数量
		if (bool && boolOnLongClick == false) {
			// Outside selection mode, the tapped position indexes the full cached list and opens
			// its detail screen with idx and position.
			tmpncsrs = noticedb.query();
			try {
				Intent itzy = new Intent();
				itzy.setClass(activity, Zytz_notice_infoActivity.class);
				itzy.putExtra("idx", tmpncsrs.get(position).getIdx());
				itzy.putExtra("position", position);
				startActivity(itzy);
				getActivity().overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (bool && boolOnLongClick) {
			PageChooseItem pageItem = this.pageItem.get(position);
			selectTotal = 0;
			// Recounts the selected rows from the flags and adds any missing positions to the map
			// before applying the tap.
			for (int i = 0; i < this.pageItem.size(); i++) {
				if (this.pageItem.get(i).isSelected) {
					selectTotal++;
					if (!map.values().contains(i)) {
						map.put("" + i, "" + i);
					}
				}
			}
			// Below nine, a tap toggles the row. At nine, a tap can only unselect a row, and
			// tapping an unselected row sends message 0. For example, with nine selected, tapping
			// a new row changes nothing and shows the limit notice.
			if (selectTotal < 9) {
				pageItem.isSelected = !pageItem.isSelected;
				if (pageItem.isSelected) {
					selectTotal++;
					if (textcallback != null) {
						textcallback.onListen(selectTotal);
					}
					map.put("" + position, "" + position);
				} else if (!pageItem.isSelected) {
					selectTotal--;
					if (textcallback != null) {
						textcallback.onListen(selectTotal);
					}
					map.remove("" + position);
				}
				Message.obtain(Listhandler, 1).sendToTarget();
			} else if (selectTotal >= 9) {
				if (pageItem.isSelected) {
					pageItem.isSelected = !pageItem.isSelected;
					selectTotal--;
					if (textcallback != null)
						textcallback.onListen(selectTotal);
					map.remove("" + position);
					Message.obtain(Listhandler, 1).sendToTarget();
				} else {//已选满9条
					Message.obtain(Listhandler, 0).sendToTarget();
				}
			}
		}
	}

	private boolean bool = true;
	/**
	 * Selection-mode flag. It decides whether taps select rows or open details, and MyAdapter's
	 * IsShareed follows it.
	 */
	private boolean boolOnLongClick = false;// 判断是否有长点击
	// PullDownView 手势回调
	@Override
	public void onclick() {

	}

	@Override
	public void onLongclick() {

	}

	@Override
	public void left() {

	}

	@Override
	public void right() {

	}

	/**
	 * 网络状态变化广播接收
	 */
	public class ConnectionChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Tells the pull-down view whether a network connection is available each time
			// connectivity changes.
			if (!CommonUtil.checkNet(context)) {
				mPullDownView.checkNetUtil(false, context);
			} else {
				mPullDownView.checkNetUtil(true, context);
			}
		}
	}

}
