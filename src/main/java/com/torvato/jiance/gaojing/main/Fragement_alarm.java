/*
 * Shows two pull-to-refresh alarm lists in a two-page ViewPager. Each list is fetched page by page
 * from service_znjj (getCFS_fhm_gaojing for page 0, getCFS_krqt_gaojing for page 1) and parsed by
 * analyseZnjjXml. getDataTask1 and getDataTask2 load the first lists, and getDataTask3 handles
 * refresh and load-more for whichever page the field index names; getDataTask3 reads index both
 * while fetching and when it finishes. Every task turns records into row maps and selection items,
 * then posts a message to mUIhandler, which binds the adapters. In share mode the user can tick up
 * to nine rows and send their details as text, and a contact picked from ContactsActivity filters
 * all later requests through userautoid.
 */
package com.torvato.jiance.gaojing.main;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.fault.adapter.SbViewPagerAdapter;
import com.torvato.jiance.adapter.HomeListAdapter;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.jiance.gaojing.item.GzxxInfoActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.item.ContactsActivity;
import com.util.ComApplicaUtil;
import com.util.ListCamperUtil;
import com.util.dialog.dialogUtil2;
import com.util.share.ShareUtil;
import com.util.slidingmenuutil.CustomViewAbove;
import com.util.slidingmenuutil.SlidingMenu;
import com.util.staticclass.share.PageChooseItem;
import com.util.staticclass.share.PageChooseItemTwo;
import com.util.viewpage.DepthPageTransformer;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as click, pull-down and row-click listener for both pages, so every handler
 * branches on the view id or on index to know which list it serves.
 */
public class Fragement_alarm extends Fragment implements View.OnClickListener,
		PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {
	private View rootView;
	private TextView txt_jbxx;
	private TextView txt_zwfj;
	private ViewPager mPager;
	private List<View> listViews;
	private PullDownView mPullDownView;
	private PullDownView mPullDownViewtwo;
	private ListView mListView;
	private ListView mListViewtwo;
	private HomeListAdapter adapter;
	private HomeListAdapter adaptertwo;
	private TextView txtfiretitle;
	private TextView tv_show_menu;
	private FloatingActionButton fbtn_fire;
	/**
	 * Message codes for mUIhandler; the handler also uses the literals 0 (over-limit toast) and 1
	 * (redraw current list), so these must stay clear of those two values.
	 */
	private final int INITOVER = 11;
	private final int TWITOVER = 22;
	private dialogUtil2 dialog;
	private Cfs119Class app;
	private EditText edt_suggestion;
	private Button btn_suggestion;
	private int currentPageScrollStatus;
	private final int INITOVERSec = 23;
	private final int TWITOVERSec = 24;
	/**
	 * Result buffer of the latest fetch, written by getDataTask1 for page 0 and by getDataTask3
	 * for either page; the handler reads its size to undo an empty load-more.
	 */
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Lcfsfatdnzscs;
	final String[] str_suggestion = { "同意", "不同意 " };
	/**
	 * Rows shown by the adapters; position n here matches position n in zs / zstwo and in pageList
	 * / pageListTwo, which is how clicks and shares find the record behind a row.
	 */
	private ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
	private ArrayList<HashMap<String, String>> listDatatwo = new ArrayList<HashMap<String, String>>();
	private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
	private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zstwo = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Lcfsfatdnzscstwo;
	/**
	 * Page numbers last requested for each list; getDataTask3 raises them before asking, while
	 * getDataTask1 and getDataTask2 send the value as it stands.
	 */
	public int curPage = 1;
	public int pageSize = 15;
	public int curPagetwo = 1;
	public int index = 0;
	/**
	 * One selection flag per loaded row, indexed like zs / zstwo; these lists only grow and are
	 * never trimmed.
	 */
	List<PageChooseItem> pageList = new ArrayList<PageChooseItem>();
	List<PageChooseItemTwo> pageListTwo = new ArrayList<PageChooseItemTwo>();
	/**
	 * Rows chosen for sharing on each page, keyed and valued by the row index as a string;
	 * initPage clears the current page's map.
	 */
	public HashMap<String, String> mapTwo = new HashMap<String, String>();
	public HashMap<String, String> map = new HashMap<String, String>();

	RelativeLayout layoutTitle;
	RelativeLayout share_ll;
	private TextView tx_share_1;
	private TextView bt_live_share;
	private TextView bt_live_cannel;
	private TextView tx_live_share_show;
	/**
	 * Told the new selected count whenever the selection changes; initView installs the one that
	 * writes it into tx_live_share_show.
	 */
	private TextCallback textcallback = null;

	public interface TextCallback {
		public void onListen(int count);
	}

	public void setTextCallback(TextCallback listener) {
		textcallback = listener;
	}
	/**
	 * Set only from the contact picked in onActivityResult and passed with every list request of
	 * both pages.
	 */
	private String userautoid = "";
	/**
	 * 当前页表
	 */
	private int pos = 0;
	/**
	 * 最大页数
	 */
	private int maxPos = 0;
	/**
	 * Kept from onAttach and used for inflation, view lookups, toasts and sharing.
	 */
	Activity activity;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	/**
	 * rootView is inflated once and reused, but adapters, view wiring and both initial loads run
	 * again on every call.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_alarm, null);
		}
		initNew();
		initView();
		initData();

		
		return rootView;
	}

	/**
	 * Fresh adapters are created on each call, so any earlier binding is replaced when the tasks
	 * finish.
	 */
	private void initNew() {
		app = Cfs119Class.getInstance();
		dialog = new dialogUtil2(getActivity());
		adapter = new HomeListAdapter(getActivity());
		adaptertwo = new HomeListAdapter(getActivity());
	}

	private void initView() {

		txt_jbxx = (TextView) rootView.findViewById(R.id.txt_jbxx);
		txt_zwfj = (TextView) rootView.findViewById(R.id.txt_zwfj);
		txt_jbxx.setOnClickListener(this);
		txt_zwfj.setOnClickListener(this);

		txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
		txtfiretitle.setText("告警监测");
		bt_live_share = (TextView) rootView.findViewById(R.id.bt_live_share);
		bt_live_share.setOnClickListener(this);
		bt_live_cannel = (TextView) rootView.findViewById(R.id.bt_live_cannel);
		bt_live_cannel.setOnClickListener(this);

		fbtn_fire = (FloatingActionButton) rootView
				.findViewById(R.id.fbtn_fire);
		fbtn_fire.setOnClickListener(this);
		// The fire button is shown only if the account's company type level contains one of the
		// two listed level names.
		if (app.getCi_companyTypeLevel().contains("支队")||app.getCi_companyTypeLevel().contains("总队")) {
			fbtn_fire.setVisibility(View.VISIBLE);
		} else {
			fbtn_fire.setVisibility(View.GONE);
		}
		layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
		share_ll = (RelativeLayout) rootView.findViewById(R.id.share_ll);
		tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
		tx_share_1.setOnClickListener(this);

		tx_live_share_show = (TextView) rootView.findViewById(R.id.tx_live_share_show);
		// For example, onListen(3) shows 已选定(3)条.
		setTextCallback(new TextCallback() {
			@Override
			public void onListen(int count) {
				tx_live_share_show.setText("已选定(" + count + ")条");
			}
		});
	}

	/**
	 * Pager and list views must be wired before the tasks start, since their completions bind
	 * adapters to mListView and mListViewtwo.
	 */
	private void initData() {
		InitViewPager();
		new getDataTask1().execute();
		new getDataTask2().execute();
	}

	private void InitViewPager() {
		tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
		tv_show_menu.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.back));
		tv_show_menu.setOnClickListener(this);
		mPager = (ViewPager) rootView.findViewById(R.id.vPager);
		listViews = new ArrayList<View>();
		// Both pages are inflated from the same layout, so secondView finds its PullDownView under
		// the same id inside listViews.get(1).
		LayoutInflater layoutInflater = activity
				.getLayoutInflater();
		listViews.add(layoutInflater.inflate(
				R.layout.cfsactivity_oa_home_main_pageone, null));
		listViews.add(layoutInflater.inflate(
				R.layout.cfsactivity_oa_home_main_pageone, null));

		mPager.setPageTransformer(true, new DepthPageTransformer());

		mPager.setAdapter(new SbViewPagerAdapter(listViews));
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		firstView();
		secondView();
	}

	private void firstView() {
		mPullDownView = (PullDownView) listViews.get(0).findViewById(
				R.id.fw_main_listview_one);
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		mListView.setOnItemClickListener(this);

	}

	private void secondView() {
		mPullDownViewtwo = (PullDownView) listViews.get(1).findViewById(
				R.id.fw_main_listview_one);
		mPullDownViewtwo.setOnPullDownListener(this);
		mListViewtwo = mPullDownViewtwo.getListView();
		mListViewtwo.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_oa_show_menu:
			// The back arrow closes the hosting activity with a slide to the right.
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.txt_jbxx:
			// index is set before initPage so the selection cleared is that of the page being
			// switched to; setCurrentItem also sets index again through onPageSelected.
			index = 0;
			mPager.setCurrentItem(0);
			initPage();
			break;
		case R.id.txt_back:
			activity.finish();
			break;
		case R.id.txt_zwfj:
			index = 1;
			mPager.setCurrentItem(1);
			initPage();
			break;
		case R.id.fbtn_fire:
			// Request code 1 is the only one onActivityResult acts on.
			startActivityForResult(new Intent(getActivity(),
					ContactsActivity.class).putExtra("type", "单位"), 1);
			getActivity().overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case R.id.tx_share_1:
			layoutTitle.setVisibility(RelativeLayout.GONE);
			share_ll.setVisibility(RelativeLayout.VISIBLE);
			tx_share_1.setVisibility(View.GONE);
			// Turns on share mode; the rebind via INITOVERSec or TWITOVERSec marks the current
			// adapter IsShareed, and because LoadMore is empty the list scrolls back to the top.
			boolOnLongClick = true;
			if (index == 0) {
				Message.obtain(mUIhandler, INITOVERSec).sendToTarget();
			} else if (index == 1) {
				Message.obtain(mUIhandler, TWITOVERSec).sendToTarget();
			}
			break;

		case R.id.bt_live_share:
			// Builds one text block per selected row, numbering from one, so row index 0 is
			// labelled 第1条. Any exception, such as an index beyond the record list, replaces the
			// whole text with the error message.
			String share = "";
			if (index==0) {
				// The selected index strings from map pass through CampListNum, and each returned
				// entry is parsed as a row index into zs.
				ArrayList<String> map_one = ListCamperUtil
						.CampListNum(map.values());
				try {
					for (int i = 0; i < map_one.size(); i++) {
						int ddj = Integer.valueOf(map_one.get(i));
						share += "第" + (ddj + 1) + "条";
						share += "\n单位名称：" + zs.get(ddj).getShortName();
						share += "\n建筑名称：" + zs.get(ddj).getMonitorName();
						share += "\n警情概述：" + zs.get(ddj).getAlarm_Summary();
						share += "\n接警时间：" + zs.get(ddj).getReceive_time();
						share += "\n报警时间：" + zs.get(ddj).getHappen_time();
						share += "\n所属中心：" + zs.get(ddj).getCenterName();
						share += "\n用户地址：" + zs.get(ddj).getUser_Add();
						share += "\n联网设备：" + zs.get(ddj).getMonitorID();
						share += "\n警情编号：" + zs.get(ddj).getAlarm_SN();
						share += "\n探测器号：" + zs.get(ddj).getNode_Num() + "\n";
					}
				} catch (Exception e) {
					e.printStackTrace();
					share = "分享出错！！！！";
				}
				} else if (index == 1) {
					ArrayList<String> map_one = ListCamperUtil
							.CampListNum(mapTwo.values());
					try {
						for (int i = 0; i < map_one.size(); i++) {
							int ddj = Integer.valueOf(map_one.get(i));
							share += "第" + (ddj + 1) + "条";
							share += "\n单位名称：" + zstwo.get(ddj).getShortName();
							share += "\n建筑名称：" + zstwo.get(ddj).getMonitorName();
							share += "\n警情概述：" + zstwo.get(ddj).getAlarm_Summary();
							share += "\n接警时间：" + zstwo.get(ddj).getReceive_time();
							share += "\n报警时间：" + zstwo.get(ddj).getHappen_time();
							share += "\n所属中心：" + zstwo.get(ddj).getCenterName();
							share += "\n用户地址：" + zstwo.get(ddj).getUser_Add();
							share += "\n联网设备：" + zstwo.get(ddj).getMonitorID();
							share += "\n警情编号：" + zstwo.get(ddj).getAlarm_SN();
							share += "\n探测器号：" + zstwo.get(ddj).getNode_Num() + "\n";
						}
					} catch (Exception e) {
						e.printStackTrace();
						share = "分享出错！！！！";
					}
				}

				// Shared even with nothing selected, in which case only the header line with the
				// account name is sent.
				ShareUtil.ShareToOthersApp(activity, "故障维修分享：",
						"来自" + app.getUi_userAccount() + "的‘故障维修’分享：\n"+share);

			break;
		case R.id.bt_live_cannel:
			initPage();
			break;
		}
	}
	/**
	 * Leaves share mode; only if the current page has rows, it clears that page's flags and map,
	 * reports a count of 0 and redraws through message 1.
	 */
	private void initPage() {
		layoutTitle.setVisibility(RelativeLayout.VISIBLE);
		tx_share_1.setVisibility(View.VISIBLE);
		share_ll.setVisibility(RelativeLayout.GONE);
		boolOnLongClick = false;
		if (index == 0) {
			if (listData.size() > 0) {
				adapter.IsShareed = false;
				for (int i = 0; i < pageList.size(); i++) {
					PageChooseItem spageChoos = pageList.get(i);
					spageChoos.isSelected = false;
				}
				map.clear();
				if (textcallback!=null) {
					textcallback.onListen(0);
				}
				Message.obtain(mUIhandler, 1).sendToTarget();
			}
		} else if (index == 1) {
			if (listDatatwo.size() > 0) {
				adaptertwo.IsShareed = false;
				for (int i = 0; i < pageListTwo.size(); i++) {
					PageChooseItemTwo spageChoos = pageListTwo.get(i);
					spageChoos.isSelectedTwo = false;
				}
				mapTwo.clear();
				if (textcallback!=null) {
					textcallback.onListen(0);
				}
				Message.obtain(mUIhandler, 1).sendToTarget();
			}
		}
	}
	/**
	 * Keeps the tab highlight, index and the sliding-menu drag flag in step with the page shown.
	 */
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int i) {
			currentPageScrollStatus = i;
		}

		@Override
		public void onPageScrolled(int i, float v, int i2) {
			if (pos == 0) {
				if (i2 == 0) {
					if (currentPageScrollStatus == 0) {
					}
				}
			}
			if (pos == maxPos) {
			}
		}

		public void setMaxPage(int i) {
			maxPos = i;
		}

		void setCurrentPos(int i) {
			pos = i;
		}

		@Override
		public void onPageSelected(int i) {
			setCurrentPos(i);
			switch (i) {
			case 0:
				// A new SlidingMenu is built on each selection and asked whether its menu is
				// showing.
				SlidingMenu mMenu = new SlidingMenu(activity);
				if (mMenu.isMenuShowing()) {
					mMenu.showContent();
					changeBottomPic(0);
				} else {
					changeBottomPic(0);
				}
				// Dragging through CustomViewAbove is enabled on page 0 and disabled on page 1.
				CustomViewAbove.mEnabled = true;
				break;
			case 1:
				SlidingMenu mMenu1 = new SlidingMenu(activity);
				if (mMenu1.isMenuShowing()) {
					mMenu1.showContent();
					changeBottomPic(0);
					// If the menu is open while page 1 is selected, the pager goes back to page 0
					// and the first tab is highlighted.
					mPager.setCurrentItem(0);
				} else {
					changeBottomPic(1);
				}
				CustomViewAbove.mEnabled = false;
				break;

			case 2:
				changeBottomPic(2);
				break;
			case 3:
				changeBottomPic(3);
				break;
			}
		}
	}

	/**
	 * Also sets index, so swiping changes which list later clicks, loads and shares act on. The
	 * tabs are found through the activity; the chosen one gets the white_touming background and
	 * the other loses its background, so a position outside 0..1 clears both.
	 */
	private void changeBottomPic(int positon) {
		index = positon;
		List<TextView> listbtn = new ArrayList<TextView>();
		TextView txt_jbxx = (TextView) activity.findViewById(R.id.txt_jbxx);
		TextView txt_zwfj = (TextView) activity.findViewById(R.id.txt_zwfj);

		listbtn.add(txt_jbxx);
		listbtn.add(txt_zwfj);

		for (int i = 0; i < listbtn.size(); i++) {
			if (i == positon) {
				listbtn.get(i).setBackgroundDrawable(
						getResources().getDrawable(
								R.drawable.white_touming));
			} else {
				listbtn.get(i).setBackgroundDrawable(null);
			}
		}
	}

	@Override
	public void onRefresh() {
		// LoadMore tells getDataTask3 and the handler whether the new page replaces or extends the
		// list.
		LoadMore = "refresh";
		// Set to 0 because getDataTask3 increments the page before requesting, so a refresh asks
		// for page 1. Only the shown page's counter is reset, as only its list is reloaded.
		if (index == 0) {
			curPage = 0;
		} else {
			curPagetwo = 0;
		}
		new getDataTask3().execute();
	}

	@Override
	public void onMore() {
		// Appends the next page: with curPage 1, getDataTask3 raises it to 2 and requests page 2.
		LoadMore = "more";
		new getDataTask3().execute();
	}

	// 主页面上列表点击响应代码
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		// Header rows are subtracted so the position indexes zs / zstwo and the selection lists
		// directly; the header count is read from mListView for both pages.
		int hjkgj = position - mListView.getHeaderViewsCount();
		// Outside share mode a click opens the detail screen with the whole list and the clicked
		// position; in share mode it toggles that row's selection.
		if (bool && !boolOnLongClick) {
			Intent intent = new Intent();
			intent.setClass(activity, GzxxInfoActivity.class);
			intent.putExtra("hjkgj", hjkgj);
			if (index == 0) {
				if (zs.size() != 0) {
					intent.putParcelableArrayListExtra("list", zs);
					intent.putExtra("kind", 1);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				} else {
					ComApplicaUtil.show("数据有误，无法显示详情！");
				}
			} else if (index == 1) {
				if (zstwo.size() != 0) {
					intent.putParcelableArrayListExtra("list", zstwo);
					intent.putExtra("kind", 2);
					startActivity(intent);
				} else {
					ComApplicaUtil.show("数据有误，无法显示详情！");
				}
			}

		} else if (bool && boolOnLongClick) {
			if (index == 0) {
				PageChooseItem spageChoos = pageList.get(hjkgj);
				int num = 0;
				// Selected rows are recounted from the flags on each click, and each is written
				// into map under its index string, so repeats leave a single entry per row.
				for (int i = 0; i < pageList.size(); i++) {
					if (pageList.get(i).isSelected) {
						num++;
						if (!map.values().contains(i)) {
							map.put(i + "", i + "");
						}
					}
				}
				// At most nine rows can be chosen. Below nine the row toggles freely; with nine
				// chosen only deselecting works, and tapping an unselected row sends message 0,
				// the over-limit toast. Example: 9 selected, a tap on a new row leaves the count
				// at 9 and shows the toast.
				if (num < 9) {
					spageChoos.isSelected = !spageChoos.isSelected;
					if (spageChoos.isSelected) {
						if (textcallback!=null) {
							textcallback.onListen(++num);
						}
						map.put(hjkgj + "", hjkgj + "");
					} else if (!spageChoos.isSelected) {
						if (textcallback!=null) {
							textcallback.onListen(--num);
						}
						map.remove(hjkgj + "");
					}
					Message.obtain(mUIhandler, 1).sendToTarget();
				} else if (num >= 9) {
					if (spageChoos.isSelected) {
						spageChoos.isSelected = !spageChoos.isSelected;
						if (textcallback!=null) {
							textcallback.onListen(--num);
						}
						map.remove(hjkgj + "");
						Message.obtain(mUIhandler, 1).sendToTarget();
					} else {
						Message.obtain(mUIhandler, 0).sendToTarget();
					}
				}
			} else if (index == 1) {
				// Same rules for page 1, using pageListTwo, isSelectedTwo and mapTwo.
				PageChooseItemTwo spageChoos = pageListTwo.get(hjkgj);
				int num = 0;
				for (int i = 0; i < pageListTwo.size(); i++) {
					if (pageListTwo.get(i).isSelectedTwo) {
						num++;
						if (!mapTwo.values().contains(i)) {
							mapTwo.put(i + "", i + "");
						}
					}
				}
				if (num < 9) {
					spageChoos.isSelectedTwo = !spageChoos.isSelectedTwo;
					if (spageChoos.isSelectedTwo) {
						if (textcallback!=null) {
							textcallback.onListen(++num);
						}
						mapTwo.put(hjkgj + "", hjkgj + "");
					} else if (!spageChoos.isSelectedTwo) {
						if (textcallback!=null) {
							textcallback.onListen(--num);
						}
						mapTwo.remove(hjkgj + "");
					}
					Message.obtain(mUIhandler, 1).sendToTarget();
				} else if (num >= 9) {
					if (spageChoos.isSelectedTwo) {
						spageChoos.isSelectedTwo = !spageChoos.isSelectedTwo;
						if (textcallback!=null) {
							textcallback.onListen(--num);
						}
						mapTwo.remove(hjkgj + "");
						Message.obtain(mUIhandler, 1).sendToTarget();
					} else {
						Message.obtain(mUIhandler, 0).sendToTarget();
					}
				}
			}
		}

	}

	/**
	 * Runs on the looper that was current when the fragment was built; every adapter update and
	 * list binding after a task finishes goes through here.
	 */
	Handler mUIhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Toast.makeText(activity, "分享的数据超过9条了", Toast.LENGTH_SHORT).show();
				break;
			// First-load binding for page 0; IsShareed is restored if share mode was turned on
			// meanwhile.
			case INITOVER:
				adapter.setPageItem(pageList);
				adapter.setData(listData);
				if (boolOnLongClick) {
					adapter.IsShareed = true;
				}
				mListView.setAdapter(adapter);
				break;
			case TWITOVER:
				adaptertwo.setData(listDatatwo);
				adaptertwo.setPageItem(pageListTwo);
				if (boolOnLongClick) {
					adaptertwo.IsShareed = true;
				}
				adaptertwo.notifyDataSetChanged();
				mListViewtwo.setAdapter(adaptertwo);
				break;
			// Rebinding after getDataTask3 or on entering share mode; besides binding, it picks
			// the scroll position from LoadMore.
			case INITOVERSec:
				adapter.setData(listData);
				adapter.setPageItem(pageList);
				if (boolOnLongClick) {
					adapter.IsShareed = true;
				}
				adapter.notifyDataSetChanged();
				mListView.setAdapter(adapter);
				// With pageSize 15, a load-more that moved curPage to 3 selects row 15 × 2 = 30,
				// the first row of page 3.
				if ("more".equals(LoadMore)) {
					// 翻页成功后要求显示当前新增的那一页的起始位置
					mListView.setSelection(pageSize * (curPage - 1));
					// A failed or empty next page steps the page back, so it is asked again.
					if (Lcfsfatdnzscs.size() == 0) {
						curPage--;
					}
				} else {
					mListView.setSelection(0);
				}
				// Cleared so a later rebind, such as entering share mode, scrolls to the top
				// instead of to a page start.
				LoadMore = "";
				break;
			case TWITOVERSec:
				adaptertwo.setData(listDatatwo);
				adaptertwo.setPageItem(pageListTwo);
				if (boolOnLongClick) {
					adaptertwo.IsShareed = true;
				}
				adaptertwo.notifyDataSetChanged();
				mListViewtwo.setAdapter(adaptertwo);
				if ("refresh".equals(LoadMore)) { // 刷新的时候滑动到屏幕顶端
					mListViewtwo.setSelection(0);
				} else if ("more".equals(LoadMore)) {
					// 翻页成功后要求显示当前新增的那一页的起始位置
					mListViewtwo.setSelection(pageSize * (curPagetwo - 1));
					// Lcfsfatdnzscs is read here for page 1 as well, because getDataTask3 writes
					// both pages' results into that buffer.
					if (Lcfsfatdnzscs.size() == 0) {
						curPagetwo--;
					}
				} else {
					mListViewtwo.setSelection(0);
				}
				LoadMore = "";
				break;
			// Redraws only the current page's adapter after a selection change.
			case 1:
				if (index == 0) {
					adapter.notifyDataSetChanged();
				} else if (index == 1) {
					adaptertwo.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	/**
	 * Holds "refresh", "more" or empty; set by onRefresh and onMore and cleared by the handler
	 * after the rebind.
	 */
	private String LoadMore = "";

	/**
	 * Loads one page for the list named by index, reading index both in the background and on
	 * completion.
	 */
	private class getDataTask3 extends
			AsyncTask<String, Integer, String> {

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog and both pull-down gestures are ended before rows are added, even when
			// the load came back empty.
			dialog.dismiss();
			if (index == 0) {
				mPullDownView.RefreshComplete();
				mPullDownView.notifyDidMore();
			} else {
				mPullDownViewtwo.RefreshComplete();
				mPullDownViewtwo.notifyDidMore();
			}

			if (index == 0) {
				for (int i = 0; i < Lcfsfatdnzscs.size(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = Lcfsfatdnzscs
							.get(i);
					zs.add(cfsfadnbzc);
					map.put("jqbh", cfsfadnbzc.getShortName());
					// Only the summary text after its first "-" is shown: "A-B" gives "B", and a
					// summary without "-" is shown whole because indexOf returns -1 and the start
					// becomes 0.
					map.put(
							"jqgs",
							cfsfadnbzc
									.getAlarm_Summary()
									.substring(
											cfsfadnbzc.getAlarm_Summary()
													.indexOf("-") + 1,
											cfsfadnbzc.getAlarm_Summary()
													.length()));
					map.put("jjsj", cfsfadnbzc.getReceive_time());
					map.put("bjsj", cfsfadnbzc.getHappen_time());
					map.put("type_id", "109");
					listData.add(map);
				}
				// Selection items are added only for positions beyond those already present. After
				// a refresh that shrinks zs, the older items are kept and reused by position; for
				// example, 30 items and a 15-row refresh add none.
				for (int j = pageList.size(); j < zs.size(); j++) {
					PageChooseItem spageChoos = new PageChooseItem();
					spageChoos.imageId = j + "";
					pageList.add(spageChoos);
				}
				Message message = new Message();
				message.what = INITOVERSec;
				mUIhandler.sendMessage(message);

			} else if (index == 1) {
				for (int i = 0; i < Lcfsfatdnzscs.size(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = Lcfsfatdnzscs
							.get(i);
					zstwo.add(cfsfadnbzc);
					map.put("jqbh", cfsfadnbzc.getShortName());
					map.put(
							"jqgs",
							cfsfadnbzc
									.getAlarm_Summary()
									.substring(
											cfsfadnbzc.getAlarm_Summary()
													.indexOf("-") + 1,
											cfsfadnbzc.getAlarm_Summary()
													.length()));
					map.put("jjsj", cfsfadnbzc.getReceive_time());
					map.put("bjsj", cfsfadnbzc.getHappen_time());
					map.put("type_id", "110");
					listDatatwo.add(map);
				}
				for (int j = pageListTwo.size(); j < zstwo.size(); j++) {
					PageChooseItemTwo spageChoos = new PageChooseItemTwo();
					spageChoos.imageId = j + "";
					pageListTwo.add(spageChoos);
				}
				Message message = new Message();
				message.what = TWITOVERSec;
				mUIhandler.sendMessage(message);
			}
		}

		@Override
		protected String doInBackground(String... str) {
			if (index == 0) {
				// The counter is raised before the request, so the 0 set by onRefresh asks for
				// page 1 and onMore asks for the following page.
				curPage++;
				service_znjj sbogjcservice = new service_znjj(
						app.getComm_ip());
				String xx = sbogjcservice.getCFS_fhm_gaojing(
						app.getUi_userAccount(), app.getUi_userPwd(),
						userautoid, curPage, pageSize);
				analyseZnjjXml analysBdatasetDataXml = new analyseZnjjXml();
				try {
					Lcfsfatdnzscs = analysBdatasetDataXml
							.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(xx);
				} catch (Exception e) {
					e.printStackTrace();
					Lcfsfatdnzscs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
				}
				// For a refresh the lists are replaced with new empty ones here, so the appends in
				// onPostExecute rebuild them from the new page alone.
				if (!("more".equals(LoadMore))) {
					zs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
					listData = new ArrayList<HashMap<String, String>>();
				}
			} else if (index == 1) {
				curPagetwo++;
				service_znjj sbogjcservice = new service_znjj(
						app.getComm_ip());
				String xx = sbogjcservice.getCFS_krqt_gaojing(
						app.getUi_userAccount(), app.getUi_userPwd(),
						userautoid, curPagetwo, pageSize);
				analyseZnjjXml analysBdatasetDataXml = new analyseZnjjXml();
				try {
					Lcfsfatdnzscs = analysBdatasetDataXml
							.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(xx);
				} catch (Exception e) {
					e.printStackTrace();
					Lcfsfatdnzscs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
				}
				int size =Lcfsfatdnzscs.size();
				if (!("more".equals(LoadMore))) {
					zstwo = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
					listDatatwo = new ArrayList<HashMap<String, String>>();
				}
			}
			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading dialog stays up until onPostExecute dismisses it.
			dialog.show("加载中...");

		}
	}

	/**
	 * Initial load of page 1, without the loading dialog; its buffer Lcfsfatdnzscstwo is used only
	 * by this task.
	 */
	private class getDataTask2 extends
			AsyncTask<String, Integer, String> {

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// When the counter is 1, the shown rows and records are rebuilt from scratch out of
			// the buffer.
			if (curPagetwo == 1) {
				zstwo = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
				listDatatwo = new ArrayList<HashMap<String, String>>();
			}
			for (int i = 0; i < Lcfsfatdnzscstwo.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = Lcfsfatdnzscstwo
						.get(i);
				zstwo.add(cfsfadnbzc);
				map.put("jqbh", cfsfadnbzc.getShortName());
				map.put(
						"jqgs",
						cfsfadnbzc
								.getAlarm_Summary()
								.substring(
										cfsfadnbzc.getAlarm_Summary().indexOf(
												"-") + 1,
										cfsfadnbzc.getAlarm_Summary().length()));
				map.put("jjsj", cfsfadnbzc.getReceive_time());
				map.put("bjsj", cfsfadnbzc.getHappen_time());
				map.put("type_id", "110");
				listDatatwo.add(map);
			}
			for (int j = pageListTwo.size(); j < zstwo.size(); j++) {
				PageChooseItemTwo spageChoos = new PageChooseItemTwo();
				spageChoos.imageId = j + "";
				pageListTwo.add(spageChoos);
			}
			Message message = new Message();
			message.what = TWITOVER;
			mUIhandler.sendMessage(message);
		}

		@Override
		protected String doInBackground(String... str) {
			try {
				service_znjj sbogjcservice = new service_znjj(
						app.getComm_ip());
				String xx = sbogjcservice.getCFS_krqt_gaojing(
						app.getUi_userAccount(), app.getUi_userPwd(),
						userautoid, curPagetwo, pageSize); // 服务器数据
				analyseZnjjXml analysBdatasetDataXml = new analyseZnjjXml();
				try {
					List<CFS_FAtDailyNew30ByZnjj_ssxxClass> list = analysBdatasetDataXml
							.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(xx);
					// Page 1 replaces the buffer; any later page is appended to it.
					if (curPagetwo == 1) {
						Lcfsfatdnzscstwo = list;
					} else {
						Lcfsfatdnzscstwo.addAll(list);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Ensures a non-null buffer for onPostExecute when the request or parse fails before
			// anything was stored.
			if (Lcfsfatdnzscstwo == null) {
				Lcfsfatdnzscstwo = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
			}

			return "";
		}
	}

	/*
	 * 第一个页面 数据
	 */
	private class getDataTask1 extends
			AsyncTask<String, Integer, String> {// AsyncTask异步

		/**
		 * Initial load of page 0: converts Lcfsfatdnzscs into rows and selection items and posts
		 * INITOVER; when curPage is 1 the shown lists start empty.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Closes the dialog opened in onPreExecute.
			dialog.dismiss();
			if (curPage == 1) {
				zs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
				listData = new ArrayList<HashMap<String, String>>();
			}
			for (int i = 0; i < Lcfsfatdnzscs.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = Lcfsfatdnzscs
						.get(i);
				zs.add(cfsfadnbzc);
				map.put("jqbh", cfsfadnbzc.getShortName());
				map.put(
						"jqgs",
						cfsfadnbzc
								.getAlarm_Summary()
								.substring(
										cfsfadnbzc.getAlarm_Summary().indexOf(
												"-") + 1,
										cfsfadnbzc.getAlarm_Summary().length()));
				map.put("jjsj", cfsfadnbzc.getReceive_time());
				map.put("bjsj", cfsfadnbzc.getHappen_time());
				map.put("type_id", "109");
				listData.add(map);
			}
			for (int j = pageList.size(); j < zs.size(); j++) {
				PageChooseItem spageChoos = new PageChooseItem();
				spageChoos.imageId = j + "";
				pageList.add(spageChoos);
			}
			Message message = new Message();
			message.what = INITOVER;
			mUIhandler.sendMessage(message);
		}

		@Override
		protected String doInBackground(String... str) {
			try {

				service_znjj sbogjcservice = new service_znjj(
						app.getComm_ip());

				String xx = sbogjcservice.getCFS_fhm_gaojing(
						app.getUi_userAccount(), app.getUi_userPwd(),
						userautoid, curPage, pageSize);

				try {
					analyseZnjjXml analysBdatasetDataXml = new analyseZnjjXml();
					List<CFS_FAtDailyNew30ByZnjj_ssxxClass> list = analysBdatasetDataXml
							.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(xx);
					// Same rule as for page 1: the first page replaces the buffer, later pages are
					// appended.
					if (curPage == 1) {
						Lcfsfatdnzscs = list;
					} else {
						Lcfsfatdnzscs.addAll(list);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (Lcfsfatdnzscs == null) {
				Lcfsfatdnzscs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
			}
			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show(getResources().getString(R.string.pd_show));

		}
	}

	/**
	 * The remaining pull-down callbacks take no action here.
	 */
	@Override
	public void left() {
	}

	@Override
	public void right() {
	}

	@Override
	public void onclick() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case Activity.RESULT_OK:
			// Only a RESULT_OK answer to request 1 is applied. The chosen userautoid filters every
			// later request, and both pages are fetched again from page 1.
			switch (requestCode) {
			case 1:
				userautoid = data.getStringExtra("userautoid");
				curPage = 1;
				curPagetwo = 1;
				// Both tasks see page counters of 1, so they replace their buffers and shown lists
				// instead of appending.
				new getDataTask1().execute("");
				new getDataTask2().execute("");
				break;
			}
		}
	}

	private boolean bool = true;
	/**
	 * True while share mode is on, when row clicks toggle selection instead of opening details;
	 * set by the share entry button and cleared by initPage.
	 */
	private boolean boolOnLongClick = false;

	@Override
	public void onLongclick() {
	}
}
