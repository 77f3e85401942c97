/*
 * Shows a paged list of patrol records fetched for a chosen time range. onCreateView inflates the
 * layout, wires the views and starts a first fetch covering midnight of the previous day up to the
 * fragment's creation time. Pull-down refresh, load-more and the filter panel's confirm button
 * each run a getDataTask with the range held in the two time text views. The task queries the
 * service in the background, parses the rows and appends them to listData on the UI thread, then
 * posts message 11. The handler for that message builds a new ScrollAdapter and picks the list
 * position from the last action. Every row's HScrollView is kept in a shared static list so a
 * horizontal scroll in one row is mirrored in the others.
 */
package com.torvato;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseRfidXml;
import com.torvato.datahandling.request.method.service_xwzx;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.slidingmenu.SlidMenuActivity;
import com.util.ComApplicaUtil;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.HScrollView;
import com.util.slidingmenuutil.CustomViewAbove;
import com.quavazo.main.R;
import com.quavazo.rfid.util.datepickutil.JudgeDate;
import com.quavazo.rfid.util.datepickutil.ScreenInfo;
import com.quavazo.rfid.util.datepickutil.WheelMain;
import com.quavazo.struct.rfid.RfidClass;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragement_patrol extends Fragment implements View.OnClickListener , PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {
    public Button btn_qd, btn_qx;
    public TextView tv_title_name;

    private PullDownView mPullDownView;
    private ListView mListView;
    /**
     * curPage starts at 1. onRefresh resets it to 1, onMore increments it, and getDataTask sends
     * it to the service together with pageSize as strings.
     */
    public int curPage = 1;// 当前页
    public int pageSize = 30;// 每页加载几条？
    /**
     * Holds "refresh", "more" or "". The message handler reads it to choose the list position and
     * then clears it.
     */
    private String LoadMore = "";// 刷新上一次的操作类型，为了判断是刷新还是加载更多。

    private View rootView;
    Activity activity;
    SimpleAdapter adapterQX;
    private List<Map<String, String>> listData;

    private TextView tv_bgtime, tv_bgtime1, tv_endtime, tv_endtime1, tv_show_menu;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Computed once, when the fragment object is constructed, so the first fetch ends at that
     * moment rather than at the time of the call.
     */
    String today = dateFormat.format(new Date());
    Calendar calendar = Calendar.getInstance();

    String todayAgo = "";
    private Cfs119Class app;
    /**
     * Each getDataTask replaces this list in doInBackground and appends its parsed rows to it in
     * onPostExecute.
     */
    private ArrayList<RfidClass> zs;
    private List<RfidClass> Lcfsfatdnzscs;

    private RelativeLayout linearLayout1;

    RelativeLayout layoutTitle;

    private TextView txtfiretitle, tx_share_1;

    private dialogUtil2 dialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept across onCreateView calls, but the three init methods still
        // run every time and start a fresh fetch.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_patrol, null);
        }
        initNew();
        initView();
        initData();
        return rootView;
    }

    private void initNew() {
        app = Cfs119Class.getInstance();
        // Static flag on CustomViewAbove; setting it false keeps the side menu from being dragged
        // while this screen is shown.
        CustomViewAbove.mEnabled = false;// 不能滑动中间边的侧边栏
        dialog = new dialogUtil2(getActivity());
    }

    private void initView() {
        tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
        tv_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tv_show_menu.setOnClickListener(this);

        linearLayout1 = (RelativeLayout) rootView.findViewById(R.id.linearLayout1);

        tv_bgtime = (TextView) rootView.findViewById(R.id.tv_bgtime);
        tv_bgtime.setOnClickListener(this);
        tv_bgtime1 = (TextView) rootView.findViewById(R.id.tv_bgtime);
        tv_bgtime1.setOnClickListener(this);
        tv_endtime = (TextView) rootView.findViewById(R.id.tv_endtime);
        tv_endtime.setOnClickListener(this);
        tv_endtime1 = (TextView) rootView.findViewById(R.id.tv_endtime1);
        tv_endtime1.setOnClickListener(this);
        btn_qd = (Button) rootView.findViewById(R.id.btn_qd);
        btn_qx = (Button) rootView.findViewById(R.id.btn_qx);
        btn_qd.setOnClickListener(this);
        btn_qx.setOnClickListener(this);

        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
        txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("巡更记录");
        tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
        tx_share_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_more_normal));
        tx_share_1.setOnClickListener(this);

        mPullDownView = (PullDownView) rootView.findViewById(R.id.fw_main_listview);
        mPullDownView.setOnPullDownListener(this);
        mListView = mPullDownView.getListView();
        mListView.setOnItemClickListener(this);
    }

    // 数据处理
    private void initData() {
        // This resets the calendar field to now and moves it back one day, and the time is
        // then forced to midnight of that day.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);//把日期往前移动一天
        Date date=calendar.getTime(); //这个时间就是前一天
        // Builds the start bound as the previous day's date followed by " 00:00:00", in the same
        // pattern as today.
        todayAgo = ""+dateFormat2.format(date) + " 00:00:00";

        // listData is replaced before the first fetch, so the first page fills an empty list.
        listData = new ArrayList<Map<String, String>>();
        // This first query uses todayAgo and today directly, not the text views; the views are
        // filled with the same values below only while they still show the "请选择" placeholder.
        new getDataTask().execute(todayAgo, today);

        if (tv_bgtime.getText().toString().contains("请选择")) {
            tv_bgtime.setText(todayAgo);// 默认 为 前一天
        }
        if (tv_endtime.getText().toString().contains("请选择")) {
            tv_endtime.setText(today);
        }

        // Registers a scroll callback that moves every registered row to the same offset, skipping
        // SlidMenuActivity.mTouchView so the view being dragged is not scrolled a second time.
        HScrollView.onScrollchange((left, top, oldLeft, oldTop) -> {
            for (HScrollView scrollView : mHScrollViews) {
                //防止重复滑动
                if (SlidMenuActivity.mTouchView != scrollView)
                    scrollView.smoothScrollTo(left, top);
            }
        });
    }

    //Scrollview
    protected static List<HScrollView> mHScrollViews = new ArrayList<HScrollView>();

    /**
     * Called for each newly inflated row. If the most recently registered row has a nonzero
     * horizontal offset, a scroll of the new row to 0,0 is posted to the list's message queue, so
     * it runs after the current layout pass.
     */
    public void addHViews(final HScrollView hScrollView) {
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            HScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            if (scrollX != 0) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(0, 0);
                        int width_item_title = hScrollView.getMeasuredHeight();
                        int width_item_data1 = hScrollView.getMeasuredWidth();
                    }
                });
            }
        }
        // Nothing in this class removes entries, so the shared list grows with every inflated row
        // and with the title view added on each message 11.
        mHScrollViews.add(hScrollView);
    }

    /**
     * Static form of the callback registered in initDate's sibling initData: it applies the offset
     * l,t to every registered view except the one being touched.
     */
    public static void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (HScrollView scrollView : mHScrollViews) {
            //防止重复滑动
            if (SlidMenuActivity.mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    /**
     * Created with the looper of the thread that constructs the fragment. onPostExecute sends
     * message 11 to it after each fetch.
     */
    Handler mUIhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 11) {
                // The header's scroll view is registered here so that it scrolls together with the
                // rows.
                HScrollView hScrollView = (HScrollView) rootView.findViewById(R.id.item_scroll_title);
                mHScrollViews.add(hScrollView);
                // Each message builds a new adapter over the whole listData. The five keys bind in
                // order to the five item text views; "ms" and "userid" are stored in the maps but
                // not shown.
                adapterQX = new ScrollAdapter(activity, listData, R.layout.fragement_patrol_item,
                        new String[]{"code", "addrr", "username", "xcrq", "bhsx"},
                        new int[]{R.id.item_title, R.id.item_data1, R.id.item_data2, R.id.item_data3, R.id.item_data4});
                adapterQX.notifyDataSetChanged();
                mListView.setAdapter(adapterQX);
                if ("refresh".equals(LoadMore)) { // 刷新
                    mListView.setSelection(0);
                } else if ("more".equals(LoadMore)) {// 更多
                    // After a load-more, this scrolls to the first row of the new page. For
                    // example, with pageSize 30 and curPage 2 the selection is 30, provided the
                    // earlier page was full.
                    mListView.setSelection((pageSize * (curPage - 1)));
                } else {
                    mListView.setSelection(0);
                }
                LoadMore = "";// 重置
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped position, parent, view and id to ComApplicaUtil.show as one string.
        ComApplicaUtil.show("您点击了" + position + "=" + parent + "==" + view + "----" + id);

    }

    @Override
    public void onRefresh() {
        LoadMore = "refresh";
        curPage = 1;// 第1页
        // A refresh starts from page 1 with an empty list, so only the new page is shown.
        listData = new ArrayList<Map<String, String>>();
        new getDataTask().execute(tv_bgtime.getText().toString(), tv_endtime.getText().toString());
    }

    @Override
    public void onMore() {
        LoadMore = "more";
        curPage++;// 后一页
        // listData is kept as it is, so the next page's rows are appended after the rows already
        // loaded.
        new getDataTask().execute(tv_bgtime.getText().toString(), tv_endtime.getText().toString());
    }

    // 加载listview数据
    public class getDataTask extends AsyncTask<String, Integer, String> {
        /**
         * Starts empty, so when the parse fails onPostExecute adds no rows but still posts the
         * update message.
         */
        private List<RfidClass> rows = new ArrayList<RfidClass>();
        @Override
        protected String doInBackground(String... params) {
            zs = new ArrayList<RfidClass>();
            service_xwzx SXwzx = new service_xwzx(app.getComm_ip());
            // Sends the account, password, page number and page size as strings, along with the
            // begin and end text passed to execute.
            String result = SXwzx.getCFS_RFID_xjjl(app.getUi_userAccount(), app.getUi_userPwd(), curPage + "", pageSize + "", params[0], params[1]);
            analyseRfidXml tankxml = new analyseRfidXml();
            try {
                // On a parse error the exception is only logged, and this task's list stays
                // empty.
                rows = tankxml.read_Rfid_XML(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result string is not used; onPostExecute reads this task's rows instead.
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // dialogUtil2 shows a loading message that onPostExecute dismisses.
            dialog.show("加载中...");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            // Both pull-down animations are reset after every fetch, whichever action started it.
            mPullDownView.RefreshComplete();
            mPullDownView.notifyDidMore();// 加载更多以后，通过此方法重置底部动画状态
            for (int i = 0; i < rows.size(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                RfidClass rc = rows.get(i);
                zs.add(rc);
                map.put("code", rc.getCode());
                map.put("addrr", rc.getAddrr());
                map.put("username", rc.getUsername());
                map.put("xcrq", rc.getXcrq());
                map.put("bhsx", rc.getBhsx());
                map.put("ms", rc.getMs());
                map.put("userid", rc.getUserid());
                listData.add(map);
            }
            // The list update goes through mUIhandler instead of running here, so it is handled as
            // a separate message on the handler's looper.
            Message msg = new Message();
            msg.what = 11;
            mUIhandler.sendMessage(msg);
        }
    }

    /**
     * adpter
     */
    private class ScrollAdapter extends SimpleAdapter {
        /**
         * The adapter keeps its own references to the constructor arguments because getView is
         * overridden. datas is the same listData object that was passed in.
         */
        private Context context;
        private List<? extends Map<String, ?>> datas;
        private int res;
        private String[] from;
        private int[] to;

        ScrollAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            this.context = context;
            this.datas = data;
            this.res = resource;
            this.from = from;
            this.to = to;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Only a newly inflated row registers its HScrollView and caches its target views, in
            // the order of to, as the view's tag. A recycled row reuses that cached array.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(res, null);
                //添加HScrollView到数组中
                addHViews((HScrollView) view.findViewById(R.id.item_scroll));
                //初始化视图
                View[] views = new View[to.length];
                for (int i = 0; i < to.length; i++) {
                    views[i] = (View) view.findViewById(to[i]);
                }
                view.setTag(views);
            }
            //获取静态视图
            View[] views = (View[]) view.getTag();
            // k walks from in step with the cached views. Both arrays have five entries here.
            int k = 0;
            try {
                for (View v : views) {
                    TextView tv = (TextView) v;
                    try {
                        // A missing key makes get return null, and calling toString on it throws;
                        // the catch then shows an empty text.
                        tv.setText(datas.get(position).get(from[k]).toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        tv.setText("");
                    }
                    // k advances here, after setText, so it stays aligned with the views even when
                    // setText failed. The tag holds the raw value, which may be null.
                    tv.setTag(datas.get(position).get(from[k++]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bgtime:// 点击开始日期，选择时间
                initDate(tv_bgtime.getText().toString(), 0);
                break;
            case R.id.tv_endtime:// 点击结束日期，选择时间
                // The end picker is seeded from the start field's text.
                initDate(tv_bgtime.getText().toString(), 1);
                break;

            case R.id.btn_qd:
                // The filter's confirm button searches only after both fields are filled in,
                // checked by looking for the "请选择" placeholder.
                if (tv_bgtime.getText().toString().contains("请选择")) {
                    Toast.makeText(activity, "请选择开始日期", Toast.LENGTH_SHORT).show();
                } else if (tv_endtime.getText().toString().contains("请选择")) {
                    Toast.makeText(activity, "请选择结束日期", Toast.LENGTH_SHORT).show();
                } else {
                    // listData is cleared, but curPage is left unchanged, so the query uses the
                    // current page number.
                    listData = new ArrayList<Map<String, String>>();
                    new getDataTask().execute(tv_bgtime.getText().toString(), tv_endtime.getText().toString());
                    linearLayout1.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_qx:// 隐藏筛选菜单
                linearLayout1.setVisibility(View.GONE);
                break;

            case R.id.tx_share_1:// 筛选事件
                linearLayout1.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_oa_show_menu:// back
                // Back closes the hosting activity with a slide-right animation.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default:
                break;
        }
    }

    //选择时间
    WheelMain wheelMain;

    /**
     * Opens a date-time wheel dialog. ll 0 sets the start field and ll 1 sets the end field;
     * confirming a start time immediately opens the end picker.
     */
    private void initDate(String datetime, final int ll) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View timepickerview = inflater.inflate(R.layout.timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(activity);
        wheelMain = new WheelMain(timepickerview, true);
        wheelMain.screenheight = screenInfo.getHeight();
        Calendar calendar = Calendar.getInstance();
        // The picker is seeded from datetime only when it matches "yyyy-MM-dd HH:mm:ss";
        // otherwise, or when parsing fails, it starts at the current time.
        if (JudgeDate.isDate(datetime, "yyyy-MM-dd HH:mm:ss")) {
            try {
                calendar.setTime(dateFormat.parse(datetime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and is passed to initDateTimePicker unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelMain.initDateTimePicker(year, month, day, hour, minute);
        String stime = "";
        if (ll == 0)
            stime = "开始时间";
        else if (ll == 1)
            stime = "结束时间";

        new AlertDialog.Builder(activity).setTitle("选择时间：" + stime).setView(timepickerview).setPositiveButton("确定", (dialog, whichButton) -> {
            if (ll == 0) {
                tv_bgtime.setText(wheelMain.getTime());
                // The end picker is seeded with the start time just chosen.
                initDate(tv_bgtime.getText().toString(), 1);
            } else if (ll == 1)
                tv_endtime.setText(wheelMain.getTime());
        }).setNegativeButton("取消", (dialog, whichButton) -> {
        }).show();
    }

    /**
     * These four callbacks from the implemented interfaces have empty bodies and take no action.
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

}
