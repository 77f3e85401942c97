/*
 * Shows a paged weekly table of sign records for one sign mode, with one row per user and one cell
 * per weekday from Monday to Sunday, and lets the user step between weeks and open one day's
 * detail. initData works out the current week with getTimeStr and calls requestHttp, whose
 * response comes back through handlerResult into dealResult. dealResult appends rows to listData
 * and posts message 11, and mUIhandler then rebuilds the ScrollAdapter. Refresh, load-more and the
 * previous/next buttons change curPage, listData and the D0Week–D6Week fields before requesting
 * again. The header and every row scroll view share the static mHScrollViews list, so one
 * horizontal scroll moves all rows together.
 */
package com.torvato.office.item.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseRfidXml;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.entity.PatrolClass;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.base.MyBaseActivity;
import com.util.mylistview.ActivityHScrollView;
import com.util.mylistview.HScrollView;
import com.util.slidingmenuutil.CustomViewAbove;
import com.util.uploadtask.FileUpload;
import com.quavazo.main.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_patrol_history extends MyBaseActivity implements View.OnClickListener,
        PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {

    private Cfs119Class app;
    private List<PatrolClass> patrolList;

    /**
     * Page number sent to the server. It starts at 1 and goes up in onMore. It goes back down when
     * a load-more returns nothing or fails to parse, and it is reset to 1 whenever the list is
     * rebuilt.
     */
    public int curPage = 1;
    /**
     * Rows per page; also used with curPage to find the first row of a newly loaded page.
     */
    public int pageSize = 30;

    private TextView txt_back, txt_title;
    /**
     * Sign mode read from the ModeStr extra. It is used in the title, sent as signMode and passed
     * on to SignItemActivity.
     */
    private String stringExtra;//当前的参数

    /*--下拉加载更多 start------*/
    private PullDownView mPullDownView;
    private ListView mListView;
    SimpleAdapter adapterQX;
    private String result;
    /**
     * Set to "more" only by onMore and cleared once mUIhandler has rebuilt the list. It tells
     * dealResult to undo the page increment on failure and tells mUIhandler to keep the scroll
     * position.
     */
    private String LoadMore = "";
    /**
     * Row maps gathered across pages. It is replaced with a new list, not cleared, whenever the
     * week changes or a refresh starts.
     */
    private List<Map<String, String>> listData = new ArrayList<Map<String, String>>();


    /*--下拉加载更多 end-------*/
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formatted with the time of day, but getTimeStr parses it with the date-only format, which
     * reads the leading date and ignores the rest.
     */
    String today = dateFormat.format(new Date());
    /**
     * bgTime and endTime hold the Monday and Sunday of the week last requested. D0Week to D6Week
     * hold Monday through Sunday of the week most recently computed.
     */
    String bgTime, endTime, D0Week = "", D1Week = "", D2Week = "", D3Week = "", D4Week = "", D5Week = "",
            D6Week = "";//本周的开始和周六周天
    /**
     * Sunday of the week containing today, fixed in initData; the next button refuses to move past
     * it.
     */
    String GuDingday = "";//当前时间
    TextView calendar_bar_iv_previours, calendar_bar_iv_next, calendar_bar_tv_date;

    /**
     * Receives each request's response as msg.obj and hands its string form to dealResult (a null
     * obj becomes the text null). It then tells the pull-down view that both refresh and load-more
     * have finished.
     */
    Handler handlerResult = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            result = msg.obj + "";
            dealResult(result);
            mPullDownView.RefreshComplete();
            mPullDownView.notifyDidMore();
        }
    };
    /**
     * Message 11 rebuilds the list from listData. A new ScrollAdapter is created each time, so the
     * list replacements made in onRefresh and onClick are picked up.
     */
    Handler mUIhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            if (msg.what == 11) {
                ActivityHScrollView item_scroll_title = (ActivityHScrollView) findViewById(R.id.item_scroll_title);
                mHScrollViews.add(item_scroll_title);
                adapterQX = new ScrollAdapter(Activity_patrol_history.this, listData, R.layout.frag_patrolhistory_item,
                        new String[]{"userName", "D0", "D1", "D2", "D3", "D4", "D5", "D6"},
                        new int[]{R.id.item_title,
                                R.id.item_data1, R.id.item_data2, R.id.item_data3, R.id.item_data4, R.id.item_data5, R.id.item_data6, R.id.item_data7});
                adapterQX.notifyDataSetChanged();
                mListView.setAdapter(adapterQX);
                if (LoadMore == "more") {
                    // After a load-more, scroll to the first row of the new page: with curPage 2
                    // and pageSize 30 this is row 30.
                    mListView.setSelection((curPage - 1) * pageSize);
                } else {
                    mListView.setSelection(0);
                }
                LoadMore = "";
            }
        }
    };

    /*--左右滑动 start*/
    public static HorizontalScrollView mTouchView;
    /**
     * Holds the header and every inflated row scroll view. It is static so the static
     * onScrollChanged can reach it, and it is cleared in onDestroy.
     */
    protected static List<ActivityHScrollView> mHScrollViews = new ArrayList<ActivityHScrollView>();
    ActivityHScrollView hScrollView;


    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        // Kept false while this screen is alive and set back to true in onDestroy.
        CustomViewAbove.mEnabled = false;
        hScrollView = new ActivityHScrollView(Activity_patrol_history.this);
    }

    @Override
    protected void initView() {
        txt_back = (TextView) findViewById(R.id.txt_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        calendar_bar_iv_previours = (TextView) findViewById(R.id.calendar_bar_iv_previours);
        calendar_bar_iv_next = (TextView) findViewById(R.id.calendar_bar_iv_next);
        calendar_bar_tv_date = (TextView) findViewById(R.id.calendar_bar_tv_date);
        mPullDownView = (PullDownView) findViewById(R.id.fw_main_listview);
        mListView = mPullDownView.getListView();
    }

    @Override
    protected void initListener() {
        txt_back.setOnClickListener(this);
        calendar_bar_iv_previours.setOnClickListener(this);
        calendar_bar_iv_next.setOnClickListener(this);
        mPullDownView.setOnPullDownListener(Activity_patrol_history.this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        stringExtra = getIntent().getStringExtra("ModeStr");
        if ("巡检签到".equals(stringExtra)) {
            txt_title.setText(stringExtra + "历史记录");
        } else {
            txt_title.setText(stringExtra + "历史记录");
        }
        // Any HScrollView scroll is forwarded to onScrollChanged, which mirrors the offset onto
        // every registered row.
        HScrollView.onScrollchange(new HScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged1(int l, int t, int oldl, int oldt) {
                Activity_patrol_history.onScrollChanged(l, t, oldl, oldt);
            }
        });
        // Stepping back one day first makes a Sunday count as the end of its own Monday-to-Sunday
        // week rather than as part of the next one.
        getTimeStr(today, -1);
        GuDingday = D6Week;//现在的日期
        requestHttp();
    }

    /**
     * Fills D0Week to D6Week with Monday to Sunday of the week that contains currentdate shifted
     * by countentWeek days. If currentdate cannot be parsed, the calendar stays at the present
     * moment and that week is used.
     */
    private void getTimeStr(String currentdate, int countentWeek) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = dateFormat2.parse(currentdate);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, countentWeek);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//设置星期几
        D0Week = dateFormat2.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        D1Week = dateFormat2.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        D2Week = dateFormat2.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        D3Week = dateFormat2.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        D4Week = dateFormat2.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        D5Week = dateFormat2.format(calendar.getTime());
        // 周日
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // In a calendar whose week starts on Sunday, setting SUNDAY moves back to before Monday,
        // so one week is added to reach the Sunday after Saturday.
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        D6Week = dateFormat2.format(calendar.getTime());
    }

    /**
     * Always requests the span from D0Week to D6Week. It copies them into bgTime and endTime so
     * the date label and the week buttons work from the requested range.
     */
    private void requestHttp() {
        bgTime = D0Week;
        endTime = D6Week;
        // One request made of the method name, then the parameter names, then the values in the
        // same order; curPage and pageSize are sent as text.
        String[][][] requestContent = {{{"getList_D_SignRecords"}, {"userAccount", "userPwd", "betime", "endtime", "signMode", "curPage", "pageSize", "clickName"}, {app.getUi_userAccount(), app.getUi_userPwd(), bgTime, endTime, stringExtra, curPage + "", pageSize + ""}}};
        // handlerResult is handed to FileUpload together with a loading message before the task
        // runs.
        new FileUpload(Activity_patrol_history.this, app, handlerResult, "正在加载数据...");
        new FileUpload.fileUploadTask().execute(requestContent);
    }

    /**
     * Turns one response into rows. An empty response, or one containing false, counts as no data:
     * a message is shown, a load-more's page increment is undone, and the list is redrawn only if
     * it is empty. Otherwise the XML is parsed (a parse error gives no rows and also undoes the
     * increment), each user becomes one map, and the list is redrawn.
     */
    private void dealResult(String dailypatrol) {
        calendar_bar_tv_date.setText(bgTime + "至" + endTime);
        if (CommonUtil.isNull(dailypatrol) || dailypatrol.indexOf("false") != -1) {
            ComApplicaUtil.show("当前用户没有" + stringExtra + "的数据");
            if ("more".equals(LoadMore)) curPage--;
            if (listData.isEmpty()) {
                // Still redraws, so a first load with no data shows an empty table instead of
                // having no adapter.
                mUIhandler.sendEmptyMessage(11);
            }
        } else {
            analyseRfidXml axml = new analyseRfidXml();
            try {
                patrolList = axml.read_Patrol_XML(dailypatrol);
            } catch (Exception e1) {
                e1.printStackTrace();
                patrolList = new ArrayList<PatrolClass>();
                if ("more".equals(LoadMore)) curPage--;
            }
            for (int i = 0; i < patrolList.size(); i++) {
                Map<String, String> listems = new HashMap<String, String>();
                PatrolClass pc = patrolList.get(i);
                listems.put("userName", pc.getUserName());
                listems.put("D0", pc.getD0());
                listems.put("D1", pc.getD1());
                listems.put("D2", pc.getD2());
                listems.put("D3", pc.getD3());
                listems.put("D4", pc.getD4());
                listems.put("D5", pc.getD5());
                listems.put("D6", pc.getD6());
                // Each row carries the week's dates so that ScrollAdapter can tag day cell i with
                // D(i-1)Week.
                listems.put("D0Week", D0Week);
                listems.put("D1Week", D1Week);
                listems.put("D2Week", D2Week);
                listems.put("D3Week", D3Week);
                listems.put("D4Week", D4Week);
                listems.put("D5Week", D5Week);
                listems.put("D6Week", D6Week);
                listData.add(listems);
            }
            //更新到UI
            Message msg = new Message();
            msg.what = 11;
            mUIhandler.sendMessage(msg);
        }
    }

    /**
     * Registers a newly inflated row scroll view. If the most recently registered view is already
     * scrolled sideways, the new row is scrolled to the same offset on a later pass through
     * mListView.post, so new rows line up with the rest.
     */
    public void addHViews(final ActivityHScrollView hScrollView) {
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            ActivityHScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            final int scrollY = scrollView.getScrollY();

            if (scrollX != 0) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, scrollY);
                        int height = scrollY;
                        int hegiht1 = hScrollView.getMeasuredHeight();
                        int width = scrollX;
                        int width1 = hScrollView.getMeasuredWidth();
                    }
                });
            }
        }
        mHScrollViews.add(hScrollView);
    }

    /**
     * Mirrors a horizontal scroll onto every registered view except mTouchView.
     */
    public static void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (ActivityHScrollView scrollView : mHScrollViews) {
            if (mTouchView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * Handles a cell tap using the tag built in ScrollAdapter, which has the form
     * user姓名count日期是：date. For example, the tag X姓名3日期是：D yields user X, count 3 and date D.
     * SignItemActivity opens only when the count parses to a nonzero number and the date parses as
     * yyyy-MM-dd.
     */
    private void dealItemClick(String name) {
        String[] nameParts = name.split("姓名");
        // 姓名列的标签不含日期部分
        if (nameParts.length < 2) {
            return;
        }
        String clickName = nameParts[0];
        String[] dateParts = nameParts[1].split("日期是：");
        String cstr = dateParts[0];
        int count = 0;
        try {
            // A non-numeric or empty cell leaves count at 0, so the tap is ignored.
            count = Integer.valueOf(cstr);
        } catch (Exception e) {
        }
        if (count == 0) {
            return;
        }
        // Sentinel text that stays only if the date fails to parse; while it is present, the
        // launch is skipped.
        String chinese = "错误被捕捉了";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(dateParts[1]);
            // Reformatting normalises the date to yyyy-MM-dd before it is passed on as bgTime.
            chinese = sdf.format(date);
        } catch (Exception e) {
        }
        if (!chinese.contains("错误被捕捉了")) {
            Intent intent = new Intent();
            intent.putExtra("clickName", clickName);
            intent.putExtra("bgTime", chinese);
            intent.putExtra("modeStr", stringExtra);
            intent.setClass(Activity_patrol_history.this, SignItemActivity.class);
            startActivity(intent);
        }
    }

    /*----左右滑动----------end*/

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Only shows the position and arguments; each day cell has its own click listener that
        // opens the detail.
        ComApplicaUtil.show("您点击了" + arg2 + "=" + arg0 + "==" + arg1 + "----" + arg3);
    }

    @Override
    public void onRefresh() {
        // Starts over from page 1 with a new list. The old adapter keeps the old list until
        // message 11 builds a new adapter.
        curPage = 1;
        listData = new ArrayList<Map<String, String>>();
        requestHttp();
    }

    @Override
    public void onMore() {
        // Moves to the next page; dealResult moves back again if nothing comes.
        LoadMore = "more";
        curPage = curPage + 1;
        requestHttp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:// 返回
            {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
            break;
            case R.id.calendar_bar_iv_previours:
                listData = new ArrayList<Map<String, String>>();
                curPage = 1;
                //接受到的值进行加减
                getTimeStr(bgTime, -2);
                requestHttp();
                break;

            case R.id.calendar_bar_iv_next:
                try {
                    long guding = dateFormat2.parse(GuDingday).getTime();//这边的时间是确定不变的
                    long endime = dateFormat2.parse(endTime).getTime();
                    // If the shown week already ends on or after the current week's Sunday, there
                    // is no later week to show.
                    if (guding <= endime) {
                        ComApplicaUtil.show("当前还不能查看下个周的数据");
                    } else {
                        listData = new ArrayList<Map<String, String>>();
                        curPage = 1;
                        // Starts from the shown Sunday with no shift. In a Sunday-first calendar,
                        // setting Monday from that Sunday lands on the following day, which gives
                        // the next week.
                        getTimeStr(endTime, 0);
                        requestHttp();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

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
    public void onLongclick() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the change made in initNew and drops the static view references so they do not
        // outlive this screen.
        CustomViewAbove.mEnabled = true;
        mHScrollViews.clear();
        mTouchView = null;
    }

    /**
     * SimpleAdapter whose rows scroll sideways and whose cells carry the tags that dealItemClick
     * reads. It keeps its own copies of the constructor arguments so that getView can read them.
     */
    class ScrollAdapter extends SimpleAdapter {

        public ScrollAdapter(Context context, List<? extends Map<String, ?>> data,
                             int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            this.context = context;
            this.datas = data;
            this.res = resource;
            this.from = from;
            this.to = to;
        }

        private List<? extends Map<String, ?>> datas;
        private int res;
        private String[] from;
        private int[] to;
        private Context context;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // New rows are registered for synced scrolling and cache their cell views as an array
            // in the row's tag; recycled rows reuse that array.
            if (convertView == null) {
                final View view = LayoutInflater.from(context).inflate(res, null);

                ActivityHScrollView scrollView = (ActivityHScrollView) view.findViewById(R.id.item_scroll);
                addHViews(scrollView);//设置左右滑动的系列事件

                View[] holders = new View[to.length];
                for (int i = 0; i < to.length; i++) {
                    holders[i] = view.findViewById(to[i]);
                }
                view.setTag(holders);
                convertView = view;
            }

            View[] holders = (View[]) convertView.getTag();

            for (int i = 0; i < holders.length; i++) {
                try {
                    final TextView textview = (TextView) holders[i];
                    try {
                        // A missing value throws on toString and falls to the catch, which blanks
                        // the cell and its tag.
                        textview.setText("" + datas.get(position).get(from[i]).toString());
                        // Column 0 is the user name. Its tag has no 姓名 separator, so dealItemClick
                        // ignores taps on it.
                        if (i == 0) {
                            textview.setTag("" + datas.get(position).get(from[i]).toString());
                        } else {
                            // Cell i shows D(i-1), so its date is D(i-1)Week; for example, cell 1
                            // pairs D0 with D0Week, the Monday.
                            textview.setTag(datas.get(position).get(from[0]).toString() + "姓名"
                                    + datas.get(position).get(from[i]).toString() + "日期是：" + datas.get(position).get("D" + (i - 1) + "Week").toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        textview.setText("");
                        textview.setTag("");
                    }
                    // The listener reads the tag at tap time, so it follows whichever row the
                    // recycled cell currently shows.
                    holders[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String name = textview.getTag() + "";
                            dealItemClick(name);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // A holder that is not a TextView stops the binding of the rest of this row.
                    break;
                }
            }
            return convertView;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_patrol_history;
    }

}
