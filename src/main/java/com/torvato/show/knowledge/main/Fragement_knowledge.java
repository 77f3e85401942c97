/*
 * Shows a paged, pull-to-refresh list of fire safety knowledge records fetched from a web service,
 * stores them in a local database, and reads from that database when the service returns nothing
 * before any server data has arrived. GetDataTask fetches the page given by curPage in a
 * background thread. Its onPostExecute turns the records into row maps in listItem, appends them
 * to detailList and adds a pageList selection flag per new row, then posts message 11 so the
 * handler rebuilds the adapter. In share mode the user can select up to nine rows, tracked by
 * index in map, and send their titles and contents to another app. runningTasks and destroyed
 * together decide when the database is closed.
 */
package com.torvato.show.knowledge.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseZytzXml;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.db.CFS_xfcsDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.knowledge.entity.XFCSClass;
import com.torvato.show.knowledge.item.XfcsInfo_mainActivity;
import com.util.ComApplicaUtil;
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

public class Fragement_knowledge extends Fragment implements View.OnClickListener, PullDownView.OnPullDownListener,
		AdapterView.OnItemClickListener {
	Activity activity;
	private View rootView;
	// 页码
	public int curPage = 1;
	/**
	 * Rows per page, also used to scroll to a newly loaded page, e.g. page 3 selects row (3-1)*15
	 * = 30.
	 */
	int pageSize = 15;
	// 当前页消防常识记录
	private List<XFCSClass> pageRecords;
	// 是否已从服务器取到过数据
	private boolean IsHaveData = false;
	// 消防常识list
	private ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	// 全局变量
	private Cfs119Class app;
	// 本地消防常识库
	private CFS_xfcsDBManager xfcsdb;
	MyAdapter adapter = null;
	/**
	 * Set to "more" by onMore so the task keeps detailList and the handler scrolls to the new
	 * page; the handler clears it after each rebuild.
	 */
	private String LoadMore = "";

	private TextView tv_show_menu, txtfiretitle, tx_share_1, tx_live_share_show;
	private FloatingActionButton fbtn_fire;
	RelativeLayout layoutTitle, share_ll;
	private TextView bt_live_share, bt_live_cannel;
	/**
	 * One selection flag per loaded row, at the same index as listItem; onPostExecute only appends
	 * to it.
	 */
	List<PageChooseItem> pageList = new ArrayList<PageChooseItem>();
	/**
	 * Set by onclick() and required by both branches of onItemClick; cleared once a detail screen
	 * is opened.
	 */
	private boolean bool = false;
	private TextCallback textcallback = null;
	/**
	 * Selected row indexes, stored as strings in both key and value; the share button reads the
	 * values.
	 */
	public HashMap<String, String> map = new HashMap<String, String>();
	private ListView mListView;
	private PullDownView mPullDownView;
	private int selectTotal = 0;
	/**
	 * Records for every loaded row, passed whole to the detail screen together with the tapped
	 * position.
	 */
	private ArrayList<XFCSClass> detailList = new ArrayList<XFCSClass>();
	private dialogUtil2 dialog;
	/**
	 * Counts tasks between onPreExecute and onPostExecute so the database is not closed while a
	 * fetch is still using it.
	 */
	private int runningTasks = 0;
	private boolean destroyed = false;

	/**
	 * Message 11 rebuilds the adapter over listItem and sets the scroll position, 0 shows the
	 * selection-limit notice, and 1 only redraws the current adapter.
	 */
	Handler mUIhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 11:
				// A new adapter is built each time so it uses whatever listItem instance refresh
				// has put in place; share mode is reapplied from boolOnLongClick.
				adapter = new MyAdapter(activity, listItem);
				if (boolOnLongClick)
					adapter.IsShareed = true;
				adapter.notifyDataSetChanged();
				mListView.setAdapter(adapter);
				if (("more").equals(LoadMore)) {
					mListView.setSelection((curPage - 1) * pageSize);
				} else {
					mListView.setSelection(0);
				}
				LoadMore = "";
				break;
			case 0:
				ComApplicaUtil.show(R.string.limite_share_content);
				break;
			case 1:
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}

		}
	};

	public void setTextCallback(TextCallback listener) {
		textcallback = listener;
	}

	public interface TextCallback {
		public void onListen(int count);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept when the view is recreated, but initialization still runs each
		// time and starts a new fetch.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_fire, null);
		}
		initNew();
		initView();
		initData();
		return rootView;
	}

	private void initNew() {
		app = Cfs119Class.getInstance();
		if (xfcsdb == null)
			xfcsdb = new CFS_xfcsDBManager(activity);
		dialog = new dialogUtil2(getActivity());
	}

	private void initView() {
		layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
		tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
		tv_show_menu.setBackgroundDrawable((getResources()
				.getDrawable(R.drawable.back)));
		tv_show_menu.setOnClickListener(this);
		txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
		txtfiretitle.setText("消防常识");
		tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
		tx_share_1.setOnClickListener(this);
		fbtn_fire = (FloatingActionButton) rootView
				.findViewById(R.id.fbtn_fire);
		fbtn_fire.setVisibility(View.GONE);
		share_ll = (RelativeLayout) rootView.findViewById(R.id.share_ll);
		bt_live_share = (TextView) rootView.findViewById(R.id.bt_live_share);
		bt_live_share.setOnClickListener(this);
		bt_live_cannel = (TextView) rootView.findViewById(R.id.bt_live_cannel);
		bt_live_cannel.setOnClickListener(this);
		tx_live_share_show = (TextView) rootView
				.findViewById(R.id.tx_live_share_show);
		// Keeps the share bar's selected count in step with each toggle and with cancel.
		setTextCallback(new TextCallback() {
			@Override
			public void onListen(int count) {
				tx_live_share_show.setText("已选定" + "(" + count + ")" + "条");
			}
		});
		mPullDownView=(PullDownView)rootView.findViewById(R.id.fw_main_listview);
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		mListView.setOnItemClickListener(this);
	}

	private void initData() {
		listItem = new ArrayList<HashMap<String, Object>>();
		new GetDataTask().execute();
	}

	@Override
	public void onRefresh() {
		// Replacing the list instead of clearing it leaves the current adapter on the old rows
		// until message 11 swaps in a new adapter.
		listItem = new ArrayList<HashMap<String, Object>>();
		curPage = 1;
		new GetDataTask().execute();
	}

	@Override
	public void onMore() {
		LoadMore = "more";
		++curPage;
		new GetDataTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_oa_show_menu:
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.tx_share_1:
			// Entering share mode swaps the title bar for the share bar and rebuilds the adapter
			// with selection markers visible.
			layoutTitle.setVisibility(View.GONE);
			share_ll.setVisibility(View.VISIBLE);
			tx_share_1.setVisibility(View.GONE);
			boolOnLongClick = true;
			Message.obtain(mUIhandler, 11).sendToTarget();
			break;
		case R.id.bt_live_cannel:
			layoutTitle.setVisibility(View.VISIBLE);
			tx_share_1.setVisibility(View.VISIBLE);
			share_ll.setVisibility(View.GONE);
			boolOnLongClick = false;
			// Cancel clears every flag, the index map and the displayed count, then redraws the
			// rows without markers.
			adapter.IsShareed = false;
			for (int i = 0; i < pageList.size(); i++) {
				pageList.get(i).isSelected = false;
			}
			map.clear();
			adapter.selectTotal = 0;
			if (textcallback != null) {
				textcallback.onListen(adapter.selectTotal);
			}
			Message.obtain(mUIhandler, 1).sendToTarget();
			break;
		case R.id.bt_live_share:
			ArrayList<String> list = ListCamperUtil.CampListNum(map.values());
			String ShareContent = "";
			try {
				List<XFCSClass> pages=xfcsdb.query();
				for (int i = 0; i < list.size(); i++) {
					// Each selected index p is read by position from the full local query and
					// labeled as item p+1, e.g. index 0 becomes item 1. Any exception replaces the
					// whole text with an error message, and the share is still sent.
					int p = Integer.valueOf(list.get(i));
					ShareContent = ShareContent
							+ "第"
							+ (p + 1)
							+ "条\n消防常识标题："
							+ pages.get(p).getFullTitle()
							+ "\n消防常识内容："
							+ pages.get(p).getNoticeContent()
							+ "\n";
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShareContent = "分享出错！！！！";
			}

			ShareUtil.ShareToOthersApp(
					activity,
					"消防常识分享：",
					"来自" + app.getUi_userAccount() + "的‘消防常识’分享：\n"
							+ ShareContent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The database is closed here only when no task is running; otherwise the last task's
		// onPostExecute closes it.
		destroyed = true;
		if (runningTasks == 0)
			xfcsdb.closeDB();
	}

	public final class ViewHolder {
		public RelativeLayout ll;
		public TextView name;
		ImageView img, pageitem_isselected;
	}

	@Override
	public void onclick() {
		bool = true;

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
	 * True while share mode is on; it makes taps toggle selection instead of opening details.
	 */
	private boolean boolOnLongClick = false;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Subtracts header rows so that 0 refers to the first record in detailList and pageList.
		position = position - mListView.getHeaderViewsCount();
		// Outside share mode a tap opens the detail screen on the full loaded list at this index.
		if (bool && !boolOnLongClick) {
			Intent detail_intent = new Intent();
			detail_intent.setClass(activity, XfcsInfo_mainActivity.class);
			detail_intent.putParcelableArrayListExtra("list", detailList);
			detail_intent.putExtra("position", position);
			startActivity(detail_intent);
			getActivity().overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			bool = false;
		} else if (bool && boolOnLongClick) {

			PageChooseItem pageCI = pageList.get(position);
			// The count is rebuilt from the pageList flags, and each selected index is also
			// recorded in map.
			selectTotal = 0;
			for (int i = 0; i < pageList.size(); i++) {
				if (pageList.get(i).isSelected) {
					selectTotal++;
					if (!map.values().contains(i)) {
						map.put(i + "", i + "");
					}
				}
			}
			// Below nine selected a tap toggles the row; at nine only deselecting works, and
			// tapping an unselected row posts message 0, e.g. with 9 selected the count stays 9.
			if (selectTotal < 9) {
				pageCI.isSelected = (!pageCI.isSelected);

				if (pageCI.isSelected == true) {
					selectTotal++;
					if (textcallback != null) {
						textcallback.onListen(selectTotal);
					}
					map.put(position + "", position + "");
				} else if (pageCI.isSelected == false) {
					selectTotal--;
					if (textcallback != null) {
						textcallback.onListen(selectTotal);
					}
					map.remove(position + "");
				}
				Message.obtain(mUIhandler, 1).sendToTarget();
			} else if (selectTotal >= 9) {
				if (pageCI.isSelected) {
					pageCI.isSelected = (!pageCI.isSelected);
					selectTotal--;
					if (textcallback != null) {
						textcallback.onListen(selectTotal);
					}
					map.remove(position + "");
					Message.obtain(mUIhandler, 1).sendToTarget();
				} else {
					Message.obtain(mUIhandler, 0).sendToTarget();
				}
			}

		}

	}

	/**
	 * Binds listItem maps to rows, showing selection markers from pageList at the same position
	 * when IsShareed is set.
	 */
	public class MyAdapter extends BaseAdapter {
		private List<HashMap<String, Object>> data;
		private LayoutInflater mInflater;
		/**
		 * Only the cancel button writes this count; selection taps update the fragment's own
		 * selectTotal.
		 */
		int selectTotal = 0;
		boolean IsShareed = false;
		ImageLoader imageLoader;

		public MyAdapter(Context context, List<HashMap<String, Object>> data) {
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
			imageLoader = new ImageLoader(context);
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
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			ViewHolder holder = null;
			// Recycled rows reuse the ViewHolder stored in the tag, so views are looked up once
			// per inflated row.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.activity_xfcs_item,
						null);
				holder.ll = (RelativeLayout) convertView
						.findViewById(R.id.xfcs_item_ll);
				holder.img = (ImageView) convertView
						.findViewById(R.id.xfcs_item_image);
				holder.name = (TextView) convertView
						.findViewById(R.id.xfcs_item_textv);
				holder.pageitem_isselected = (ImageView) convertView
						.findViewById(R.id.pageitem_isselected);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			PageChooseItem item = pageList.get(position);
			// A missing or empty picture URL clears the image so a recycled row does not keep an
			// earlier picture.
			if (data.get(position).get("img") == null
					|| "".equals(data.get(position).get("img"))) {
				holder.img.setImageDrawable(null);
			} else {

				// A picture ShowPicUtil can supply is used directly; otherwise ImageLoader fetches
				// it asynchronously into the same view.
				Bitmap bitmap = ShowPicUtil.getPhoto(activity, (String) data
						.get(position).get("img"), 1);
				if (bitmap != null) {
					holder.img.setImageBitmap(bitmap);
				} else { // 采用异步下载图片
					imageLoader
							.DisplayImage((String) data.get(position).get("img"),
									holder.img);
				}

			}
			holder.name.setText((String) data.get(position).get("name"));
			if (IsShareed) {
				holder.pageitem_isselected.setVisibility(View.VISIBLE);
				if (item.isSelected) {
					holder.pageitem_isselected
							.setBackgroundResource(R.drawable.icon_data_select);
				} else {
					holder.pageitem_isselected
							.setBackgroundResource(R.drawable.icon_data_no_select);
				}
			} else {
				// INVISIBLE rather than GONE keeps the marker's space so row layout does not shift
				// between modes.
				holder.pageitem_isselected.setVisibility(View.INVISIBLE);
			}

			return convertView;
		}
	}

	/**
	 * Fetches one page in doInBackground and builds the rows on the UI thread in onPostExecute;
	 * the returned value is listItem itself.
	 */
	private class GetDataTask extends
			AsyncTask<Void, Void, ArrayList<HashMap<String, Object>>> {

		@Override
		protected ArrayList<HashMap<String, Object>> doInBackground(Void... params) {
			// A refresh starts a new detailList, while load-more keeps it so its positions line up
			// with listItem.
			if (!"more".equals(LoadMore)) {
				detailList = new ArrayList<XFCSClass>();
			}
			service_zytz _xfcsList = new service_zytz(app.getComm_ip());
			String getfiresafetyListString = _xfcsList
					.getfiresafetyPageRecords(app.getUi_userAccount(),
							app.getUi_userPwd(), String.valueOf(curPage), pageSize
									+ "");
			// 获取信息XML
			analyseZytzXml ZytzXml = new analyseZytzXml();
			// Reset so that a failed parse leaves null and takes the empty-result branch.
			pageRecords = null;
			try {
				pageRecords = ZytzXml
						.read_GetfiresafetyPageRecords_XML(getfiresafetyListString);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			if (pageRecords != null && pageRecords.size() > 0) {
				IsHaveData = true;
				// Page 1 from the server wipes the local store before saving, so the store holds
				// the pages fetched since the last refresh.
				if (curPage == 1)
					xfcsdb.delall();
				xfcsdb.add(pageRecords, app.getUi_userAccount());
			} else {
				// An empty result after earlier server data means there is no next page; with no
				// server data yet, the same page is read from the local database.
				if (IsHaveData) {
					// 没有下一页
					mPullDownView.NoAddThings(true);
				} else {
					// 没有网络的状态，从数据库取
					pageRecords = xfcsdb
							.query(curPage + "", pageSize + "");
					if (pageRecords.size() <= 0) {
						// 没有下一页
						mPullDownView.NoAddThings(true);
					}
				}
			}

			return listItem;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			runningTasks++;
			dialog.show("加载中...");
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
			super.onPostExecute(result);
			runningTasks--;
			// If the fragment was destroyed while tasks ran, the last one to finish closes the
			// database.
			if (destroyed && runningTasks == 0)
				xfcsdb.closeDB();
			dialog.dismiss();
			mPullDownView.RefreshComplete();
			mPullDownView.notifyDidMore();
			try {
				// Each record adds a detail entry and a row map whose "info" holds at most 30
				// characters, e.g. 12-character content is kept whole. A null pageRecords throws
				// here and is caught.
				for (int i = 0; i < pageRecords.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					XFCSClass xfcs = pageRecords.get(i);
					detailList.add(xfcs);
					map.put("idx", xfcs.getIdx());
					map.put("name", xfcs.getSimpleTitle());
					map.put(
							"info",
							xfcs.getNoticeContent().substring(
									0,
									xfcs.getNoticeContent().length() < 30 ? pageRecords
											.get(i).getNoticeContent().length()
											: 30));
					map.put("img", xfcs.getShortPicUrl());
					listItem.add(map);
				}
				// Adds flags only for new rows, e.g. with 15 flags and 30 rows it adds indexes 15
				// to 29.
				for (int i = pageList.size(); i < listItem.size(); i++) {
					PageChooseItem pageCI = new PageChooseItem();
					pageCI.imageId = i + "";
					pageList.add(pageCI);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Message 11 is posted even when no rows were added, so the list is always rebuilt
			// after a fetch.
			Message msg = new Message();
			msg.what = 11;
			mUIhandler.sendMessage(msg);

		}

	}

}
