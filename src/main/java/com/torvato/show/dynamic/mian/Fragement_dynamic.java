/*
 * Shows a paged news list in a pull-to-refresh view, with a rolling banner of the items flagged as
 * top news as a list header, a detail screen on tap, and a multi-select mode that shares the
 * chosen items as text. Each page is fetched on a background task, parsed from XML and mirrored
 * into a local news database. When the server returns nothing before any data has arrived, or the
 * request throws, the same page is read from that database instead. Loaded items pass from the
 * task into listItem (row maps for the adapter) and zs (the item list handed to the detail
 * screen). The shared flags curPage, LoadMore and isFirst decide whether a load replaces or
 * extends the list and how the view is rebuilt.
 */
package com.torvato.show.dynamic.mian;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseXwzxXml;
import com.torvato.datahandling.request.method.service_xwzx;
import com.torvato.db.CFS_newsDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.dynamic.entity.newsClass;
import com.torvato.show.dynamic.item.Xwzx_news_infoActivity;
import com.torvato.show.dynamic.rollutil.CommonUtilnews;
import com.torvato.show.dynamic.rollutil.RollViewPager;
import com.util.CommonUtil;
import com.util.ListComparator;
import com.util.dialog.dialogUtil2;
import com.util.downmorepic.ImageLoader;
import com.util.share.ShareUtil;
import com.util.showpic.ShowPicUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Fragement_dynamic extends Fragment implements View.OnClickListener, PullDownView.OnPullDownListener, ListView.OnItemClickListener {
	private RelativeLayout item_ll;
    private FloatingActionButton fbtn_fire;
	private TextView txtfiretitle;
    private RollViewPager mViewPager;
    private LinearLayout mViewPagerLay;
    private LinearLayout dotLl;
    private TextView topNewsTitle;
    private ArrayList<View> dotList;
    /**
     * Maps each banner position to the index of its item in the list given to initeViews, so a
     * banner tap can find the right news entry.
     */
    private ArrayList<Integer> NewsValue;
    Activity activity;
    RelativeLayout layoutTitle;
    private TextView tv_show_menu;
    private TextView tx_share_1;
    RelativeLayout share_ll;
    private TextView bt_live_share;
    private TextView bt_live_cannel;
    private TextView tx_live_share_show;
	private ListView mListView;
	private List<newsClass> ncs;
    private List<newsClass> ncsNews; // 新闻集合..
    private List<newsClass> tmpncsrs;
	/**
	 * Row maps read by MyAdapter, keyed "idx", "name", "info" and "img"; cleared on a fresh load
	 * and appended to on load-more.
	 */
	private ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	MyAdapter adapter = null;
	private CFS_newsDBManager newsdb;
	private View rootView;
	private PullDownView mPullDownView;
	/**
	 * 1-based page number sent to the server and used for the database fallback; onRefresh resets
	 * it to 1 and onMore increments it.
	 */
	private int curPage = 1;
    private int typeId = 103; // 新闻类型
    /**
     * Becomes true once the server has returned a non-empty page; after that, empty or failed
     * loads no longer fall back to the cached database rows.
     */
    private boolean IsHaveData = false;
    private ArrayList<String> titleList;
    private ArrayList<String> urlList;
    private List<Integer> listId = new ArrayList<Integer>(); // 用于保存选择的数据
    private ListComparator lc = new ListComparator();
    private boolean bool = true;
    private Cfs119Class app;
    private ImageView img;
    /**
     * True while the list is in multi-select mode, where taps toggle row selection instead of
     * opening the detail screen.
     */
    private boolean boolOnLongClick = false;
    /**
     * Set to "more" by onMore so the next load appends instead of replacing; the handler's case 11
     * resets it to "".
     */
    private String LoadMore = "";
    private int pageSize = 15; // 每一页显示多少条数据
	private dialogUtil2 dialog;
	/**
	 * Count of getDataTask runs between onPreExecute and onPostExecute; with destroyed it makes
	 * sure the database is closed only after the last load finishes.
	 */
	private int runningTasks = 0;
	private boolean destroyed = false;
    int startLeft;

    /**
     * True until the first load completes; that load builds the banner header through initeViews,
     * and later loads only rebuild the adapter through the handler.
     */
    boolean isFirst = true;
    private TextCallback textcallback = null;
	/**
	 * Every item loaded since the last fresh load, in list order, passed whole to the detail
	 * screen with the tapped position.
	 */
	private ArrayList<newsClass> zs = new ArrayList<newsClass>();
    /**
     * Created without a Looper, so it handles messages on the thread that constructs the fragment;
     * it rebuilds the adapter and restores the scroll position.
     */
    Handler mUIhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Normal mode: a fresh adapter whose markers follow the current selection.
                case 11:
                    adapter = new MyAdapter(activity, listItem, 11);
                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(adapter);
                    if ("more".equals(LoadMore)) {
						// Jumps to the first row of the page just loaded; e.g. after page 2 with
						// pageSize 15 and one header, 15 * (2 - 1) + 1 = list position 16.
						mListView.setSelection(pageSize * (curPage - 1) + mListView.getHeaderViewsCount());
                    } else {
						mListView.setSelection(0);
                    }
                    // Clearing the flag makes the next load a replacing one unless onMore sets it
                    // again.
                    LoadMore = "";
                    break;
                // Mode 1 shows an unselected marker on every row; this branch leaves LoadMore
                // unchanged and does not add the header count.
                case 22:
                    adapter = new MyAdapter(activity, listItem, 1);
                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(adapter);
                    if ("refresh".equals(LoadMore)) {
                        mListView.setSelection(0);
                    } else if ("more".equals(LoadMore)) {
						mListView.setSelection(pageSize * (curPage - 1));
                    } else {
						mListView.setSelection(0);
                    }
                    break;
                default:
                    break;
            }
        }
    };
 
    /**
     * Receives the number of selected rows whenever the selection changes; initView installs a
     * listener that writes it into the share panel label.
     */
    public interface TextCallback {
        void onListen(int count);
    }
 
    public void setTextCallback(TextCallback listener) {
        textcallback = listener;
    }

	/**
	 * Listens for connectivity broadcasts so the pull-down view can reflect whether the network is
	 * available.
	 */
	private void registerReceiver() {
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver = new ConnectionChangeReceiver();
        activity.registerReceiver(myReceiver, filter);
	}

	ConnectionChangeReceiver myReceiver;

	/**
	 * Keeps the host activity for inflaters, the database manager, receiver registration and the
	 * adapters.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        this.activity = activity;
	}

	/**
	 * Reuses the inflated root view if the fragment's view is created again, but initialises views
	 * and starts a new load every time.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_fire, null);
		}
		initNew();
		initView();
		initData();
		return rootView;
	}
	
	private void initNew(){
		app = Cfs119Class.getInstance();
		if (newsdb == null) {
			newsdb = new CFS_newsDBManager(activity);
		}
        // The null check keeps the connectivity receiver from being registered twice when the view
        // is recreated.
        if (myReceiver == null) {
            registerReceiver();
        }
		dialog = new dialogUtil2(getActivity());
	}
	
	private void initView(){
		layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
        tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
        tv_show_menu
                .setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tv_show_menu.setOnClickListener(this);
        txtfiretitle = (TextView) rootView
                .findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("消防动态");
        // 右侧的分享按钮
        tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
        tx_share_1.setVisibility(View.GONE);
        // 全屏分享按钮
        fbtn_fire = (FloatingActionButton) rootView.findViewById(R.id.fbtn_fire);
        fbtn_fire.setVisibility(View.GONE); // 初始化从界面中查看都隐藏分享..
        // 新闻分享的开关
        share_ll = (RelativeLayout) rootView.findViewById(R.id.share_ll);
        bt_live_share = (TextView) rootView.findViewById(R.id.bt_live_share);
        bt_live_share.setOnClickListener(this);
        bt_live_cannel = (TextView) rootView.findViewById(R.id.bt_live_cannel);
        bt_live_cannel.setOnClickListener(this);
        tx_live_share_show = (TextView) rootView.findViewById(R.id.tx_live_share_show);
        // Updates the share panel label with the count passed by onItemClick and the cancel
        // button.
        setTextCallback(new TextCallback() {
            public void onListen(int count) {
                tx_live_share_show.setText("已选定(" + count + ")条");
            }
        });
		// The ListView comes from the pull-down wrapper, so refresh and load-more callbacks and
		// item clicks are both wired to this fragment.
		mPullDownView = (PullDownView) rootView.findViewById(R.id.fw_main_listview);
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		mListView.setOnItemClickListener(this);
	}
	
	private void initData() {
		// 在这里执行listview数据加载
		getDataTask task = new getDataTask();
		task.execute();
	}
	
	
	/**
	 * Builds the banner header from the items flagged as top news and sets the first adapter on
	 * the list.
	 */
	private void initeViews(final List<newsClass> list) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// layout_roll_view.xml是自定义的广告栏，包含顶部的ViewPager，和底部的viewGroup以及显示当前新闻标题的textView
		rollView = inflater.inflate(R.layout.layout_roll_view, null);
		mViewPagerLay = (LinearLayout) rollView.findViewById(R.id.top_news_viewpager);
		dotLl = (LinearLayout) rollView.findViewById(R.id.dots_ll);
		topNewsTitle = (TextView) rollView.findViewById(R.id.top_news_title);
		titleList = new ArrayList<String>();
		urlList = new ArrayList<String>();
        NewsValue = new ArrayList<Integer>();

		for (int i = 0; i < list.size(); i++) {
            newsClass ns = list.get(i);
            // Only items with ynTop "1" go into the banner; e.g. if items 0 and 3 are flagged,
            // titleList holds their titles and NewsValue holds [0, 3].
            if (ns.getYnTop().equals("1")) {
                titleList.add(ns.getFullTitle());
                urlList.add(ns.getShortPicUrl());
                NewsValue.add(i);
            }
		}
        // With no flagged items no dots are made, so no banner or header is added and the list
        // shows only the rows.
        if (initDot(titleList.size()) == 0) {
        } else {
			mViewPager = new RollViewPager(activity, dotList,
                    R.drawable.dot_focus, R.drawable.dot_normal,
                    position -> {
                        // Translates the banner position back to the list index; with NewsValue
                        // [0, 3], position 1 opens the URL of list item 3.
                        Uri uri = Uri.parse(list.get(NewsValue.get(position)).getNewsUrl());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
					});
			mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
			mViewPager.setOffscreenPageLimit(0);
			mViewPager.setUriList(urlList);
			mViewPager.setTitle(topNewsTitle, titleList);
			mViewPager.startRoll();
			mViewPagerLay.removeAllViews();
			mViewPagerLay.addView(mViewPager);// 添加viewPager
			// Both branches add the banner as a header; the header goes on before the adapter is
			// set just below.
			if (mListView.getHeaderViewsCount() < 1) {
                mListView.addHeaderView(rollView, null, true);
            } else {
				mListView.addHeaderView(rollView);
			}
		}
		// Mode 11 adapter over listItem, which onPostExecute has already filled from the same
		// items.
		adapter = new MyAdapter(activity, listItem, 11);
		adapter.notifyDataSetChanged();
		mListView.setAdapter(adapter);

	}

    // 按数量生成轮播图下方的指示点，返回指示点个数
    private int initDot(int size) {
        // Builds one 6dp dot per banner page with the first dot focused, and returns the count so
        // initeViews can skip the banner when it is zero.
        dotList = new ArrayList<View>();
        dotLl.removeAllViews();
        for (int i = 0; i < size; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CommonUtilnews.dip2px(activity, 6),
                    CommonUtilnews.dip2px(activity, 6));
			params.setMargins(5, 0, 5, 0);

			View dot = new View(activity);
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.dot_focus);
			} else {
				dot.setBackgroundResource(R.drawable.dot_normal);
			}
			dot.setLayoutParams(params);
			dotLl.addView(dot);
			dotList.add(dot);
		}
		return dotList.size();
	}
    /**
     * Banner header inflated in initeViews and added to the list as a header view.
     */
    View rollView;

	/**
	 * Handles row taps: toggles selection in multi-select mode, otherwise opens the detail screen
	 * for the tapped item.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        tmpncsrs = newsdb.query();
        // List positions include header views; subtracting them gives the row index used by
        // listId, zs and the adapter, and a tap on the banner header comes out negative and is
        // ignored.
        position = position - mListView.getHeaderViewsCount();
        if (position < 0) {
            return;
        }
        if (bool && boolOnLongClick) {
            if (listId.contains(position)) {
                // Removing by the found index avoids List.remove(int), which would treat the
                // Integer row value as an index.
                listId.remove(listId.indexOf(position));
                img = (ImageView) view.findViewById(R.id.pageitem_isselected);
                img.setVisibility(View.VISIBLE);
                img.setBackgroundResource(R.drawable.icon_data_no_select);
            } else {
                listId.add(position);
                img = (ImageView) view.findViewById(R.id.pageitem_isselected);
                img.setVisibility(View.VISIBLE);
                img.setBackgroundResource(R.drawable.icon_data_select);
            }
            // Keeps the selection in ascending row order, so the share text lists items in the
            // order they appear.
            Collections.sort(listId, lc);
            int countata = listId.size();
            if (textcallback != null) {
                textcallback.onListen(countata);
            }
        } else if (bool && !boolOnLongClick) {
            try {
				Intent ntinfo = new Intent();
				ntinfo.setClass(activity, Xwzx_news_infoActivity.class);
                ntinfo.putExtra("position", position);
				// The detail screen gets the whole loaded list and the tapped index into it; any
				// failure to start it is printed and ignored.
				ntinfo.putParcelableArrayListExtra("list", zs);
                startActivity(ntinfo);
				getActivity().overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
            } catch (Exception e) {
				e.printStackTrace();
            }
        }
	}

	/**
	 * Pull-down refresh: reloads from page 1, which also clears and refills the cached database if
	 * the server returns data.
	 */
	@Override
	public void onRefresh() {
		curPage = 1;
		getDataTask task = new getDataTask();
		task.execute();
	}

	/**
	 * Load-more: setting "more" before the task runs keeps zs and listItem so the new page is
	 * appended.
	 */
	@Override
	public void onMore() {
        LoadMore = "more";
        curPage++;
		getDataTask task = new getDataTask();
		task.execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the cache once no load is running, and unregisters the connectivity receiver that
		// initNew registered.
		destroyed = true;
		if (runningTasks == 0)
			newsdb.closeDB();
        unregisterReceiver();
		// Detaching the adapter drops the list's references to the row views and image loader.
		mListView.setAdapter(null);
	}

	private void unregisterReceiver() {
        activity.unregisterReceiver(myReceiver);
	}
	
	/**
	 * Fetches one page off the UI thread, falls back to the database when needed, and merges the
	 * result into the list on completion.
	 */
	public class getDataTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			try {
                // A replacing load starts a new zs; load-more keeps appending to the existing one.
                if (!"more".equals(LoadMore)) {
					zs = new ArrayList<newsClass>();
                }
                service_xwzx dynamicservice = new service_xwzx(app.getComm_ip());
                // 新闻集合
                String generalNewsCollection_XML = dynamicservice.getNewsbyPageRecords(app.getUi_userAccount(), app.getUi_userPwd(), String.valueOf(curPage), pageSize + "");
                // The parsed page becomes ncs, which onPostExecute reads, so ncs is always
                // reassigned before the task returns.
                analyseXwzxXml analyse = new analyseXwzxXml();
                ncs = analyse.read_GetNewsbyPageRecords_XML(generalNewsCollection_XML);
                if (ncs.size() > 0) {
                    IsHaveData = true; // 有数据，刷新首先删除数据库中的所有数据然后再添加...
					// A fresh first page from the server replaces the whole cache, so the database
					// mirrors what is shown; later pages are only added.
					if (curPage == 1) {
						newsdb.delall();
					}
					newsdb.add(ncs);

                } else {
                    // Once real data has been seen, an empty page means the end of the list and
                    // load-more is switched off.
                    if (IsHaveData) {
						mPullDownView.NoAddThings(true);
                    } else {
                        // No data ever came from the server, so the same page is read from the
                        // cache; if that is empty too, load-more is switched off.
                        ncs = newsdb.query(curPage + "",  pageSize + "");
                        if (ncs.size() <= 0) {
							mPullDownView.NoAddThings(true);
                        }
                    }
                }
            } catch (Exception e) {
				e.printStackTrace();
                // On failure the list keeps what it has when server data already arrived,
                // otherwise the cached page is shown.
                ncs = IsHaveData ? new ArrayList<newsClass>() : newsdb.query(curPage + "", pageSize + "");
            }
			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Counted here and released in onPostExecute so onDestroy can tell whether a load is
			// still using the database.
			runningTasks++;
			dialog.show("加载中..");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// If the fragment was destroyed while this load ran and no other load is pending, the
			// database is closed here instead of in onDestroy.
			runningTasks--;
			if (destroyed && runningTasks == 0)
				newsdb.closeDB();
			dialog.dismiss();
			// Ends both the refresh and load-more indicators, since the same task serves both.
			mPullDownView.RefreshComplete();
			mPullDownView.notifyDidMore();

            // Anything except load-more replaces the rows; onRefresh leaves LoadMore unset, so a
            // refresh clears the list.
            if (!"more".equals(LoadMore)) {
                listItem.clear();
            }
            for (int i = 0; i < ncs.size(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				newsClass ne = ncs.get(i);
				zs.add(ne);
				map.put("idx", ne.getIdx());
				map.put("name", ne.getSimpleTitle());
				// Preview is the first 30 characters of the content; e.g. a 12-character text is
				// kept whole and a 100-character text is cut to 30.
				map.put(
						"info",
						ne.getNewsContent().substring(
                                0,
                                (ne.getNewsContent().length() < 30 ? ne
										.getNewsContent().length() : 30)));
				map.put("img", ne.getShortPicUrl());
				listItem.add(map);
			}
            // The first completed load builds the banner and adapter directly; later loads rebuild
            // the adapter through the handler.
            if (isFirst) {
				initeViews(ncs);
				isFirst = false;
			} else {
                Message msg = new Message();
                msg.what = 11;
                mUIhandler.sendMessage(msg);

            }
		}
	}
	/**
	 * The remaining pull-down listener callbacks do nothing here, so only refresh and load-more
	 * react to the view.
	 */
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
	 * Passes the current network state to the pull-down view on each connectivity change.
	 */
	public class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

            if (!CommonUtil.checkNet(context)) {
				mPullDownView.checkNetUtil(false, context);
            } else {
				mPullDownView.checkNetUtil(true, context);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// The back control closes the host activity with a right-slide animation.
		case R.id.tv_oa_show_menu:
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
        // Leaves multi-select mode: restores the title bar and share icon, hides the share panel,
        // clears the selection, reports 0 and rebuilds the adapter without markers.
        case R.id.bt_live_cannel: // 取消分享之后还原状态
            layoutTitle.setVisibility(View.VISIBLE);
            tx_share_1.setVisibility(View.VISIBLE);// 右侧分享的图标开关
            share_ll.setVisibility(View.GONE);// 新闻分享的框架
            boolOnLongClick = false;
            listId.clear();
            int countata = listId.size();
            if (textcallback != null) {
                textcallback.onListen(countata);
            }
            Message msg = new Message();
            msg.what = 11;
            mUIhandler.sendMessage(msg);

            break;
        // Builds one text entry per selected row, numbered from 1; e.g. listId [0, 2] gives
        // entries "第1条" and "第3条".
        case R.id.bt_live_share: // 分享所选择的数据..
            String content = "";
            try {
				String strContent = "";
				tmpncsrs = newsdb.query();
                for (int i = 0; i < listId.size(); i++) {
                    // Row indexes are looked up in the full cached database list, so they match
                    // only while its order matches the rows on screen.
                    strContent = "第" + (listId.get(i) + 1)
                            + "条"
                            + "\n"
                            + "消防动态的标题：" + tmpncsrs.get(listId.get(i)).getFullTitle()
                            + "\n"
                            + "消防动态的内容：" + tmpncsrs.get(listId.get(i)).getNewsContent()
                            + "\n" + "\n";
                    content += strContent;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any lookup failure replaces the whole text with an error message, and the share
                // still proceeds.
                content = "分享出错！！！！";
            }

            ShareUtil.ShareToOthersApp(activity, "消防动态分享：",
                    "来自" + app.getUi_userAccount() + "的‘消防动态’分享："
                            + "\n" + content);
            break;
		}
	}
	
	/**
	 * Caches a row's views in its tag so recycled rows skip findViewById.
	 */
	public final class ViewHolder {
		RelativeLayout xwzx_item_ll;
		ImageView img, img2;
		public TextView name;
	}

	/**
	 * Binds the row maps to news item rows; Value picks how the selection marker is shown.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<HashMap<String, Object>> data;
		ImageLoader imageLoader;
		/**
		 * 11 shows markers only in multi-select mode and reflects listId; 1 shows an unselected
		 * marker on every row.
		 */
		private int Value;
        private Context context;

		public MyAdapter(Context context, List<HashMap<String, Object>> data,
                         int value) {
			this.mInflater = LayoutInflater.from(context);
            this.context = context;
			this.data = data;
			this.Value = value;
			this.imageLoader = new ImageLoader(context);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int arg0) {
			return data.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		/**
		 * arg0 is the row index without headers, the same index that onItemClick stores in listId.
		 */
		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View mView = arg1;
			ViewHolder holder = null;
			try {
				// A new row view is inflated and tagged with its holder only when there is none to
				// recycle.
				if (mView == null) {
					holder = new ViewHolder();
					mView = mInflater.inflate(
							R.layout.activity_xwzx_topic_news_item, null);
					holder.xwzx_item_ll = (RelativeLayout) mView
							.findViewById(R.id.xwzx_item_ll);
					holder.img = (ImageView) mView
							.findViewById(R.id.xwzx_topic_news_item_img);
					holder.name = (TextView) mView
							.findViewById(R.id.xwzx_topic_news_item_name);
					holder.img2 = (ImageView) mView
							.findViewById(R.id.pageitem_isselected);
					mView.setTag(holder);
				} else {
					holder = (ViewHolder) mView.getTag();
				}
                // The marker is hidden first so a recycled row never keeps a stale marker outside
                // multi-select mode.
                if (Value == 11) {
                    holder.img2.setVisibility(View.INVISIBLE);
                    if (boolOnLongClick) {
                        if (listId.contains(arg0)) {
                            holder.img2.setVisibility(View.VISIBLE);
                            holder.img2.setBackgroundResource(R.drawable.icon_data_select);
                        } else {
                            holder.img2.setVisibility(View.VISIBLE);
                            holder.img2.setBackgroundResource(R.drawable.icon_data_no_select);
						}
					}
                } else if (Value == 1) {
                    holder.img2.setVisibility(View.VISIBLE);
                    holder.img2.setBackgroundResource(R.drawable.icon_data_no_select);
				}
                // Reads the URL from both listItem and data, which are the same list when the
                // adapter is built over listItem, as it is in this fragment.
                if (listItem.get(arg0).get("img") != null
                        && !"".equals(data.get(arg0).get("img"))) {
                    // A picture from ShowPicUtil is shown directly; otherwise the image loader
                    // fetches it by URL.
                    Bitmap bmPhoto = ShowPicUtil.getPhoto(activity,
                            (String) listItem.get(arg0).get("img"), 1);
                    if (bmPhoto != null) {
                        holder.img.setImageBitmap(bmPhoto);
                    } else {
                        imageLoader.DisplayImage(
                                (String) data.get(arg0).get("img"), holder.img);
                    }
                } else {
                    // Clearing the image stops a recycled row from showing the previous row's
                    // picture.
                    holder.img.setImageDrawable(null);
                }
                holder.name.setText((String) listItem.get(arg0).get("name"));
            } catch (Exception ex) {
				// Any binding error is printed and the row is still returned, possibly partly
				// filled.
				ex.printStackTrace();
			}
			return mView;
		}

	}
}
