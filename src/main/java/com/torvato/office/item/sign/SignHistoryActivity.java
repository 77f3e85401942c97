/*
 * Shows a month calendar of the user's sign-in records, a paged list of the records for one chosen
 * day, and a way into each record. getDataTask fetches the month summary and fills listId with the
 * days that have records. The grid click handler accepts only those days, builds bgTimeItem and
 * starts getItemTask, which fetches one page for that day. Scrolling the outer ScrollView to the
 * bottom raises curPage and runs getItemTask again in append mode, signalled through LoadMore.
 * Tapping a row opens SignItemActivity for a result, and a cancelled return fetches the current
 * page again.
 */
package com.torvato.office.item.sign;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbevex.common.refushList.ScrollOverListView;
import com.torvato.datahandling.analyse.Analyse_OffilineXml;
import com.torvato.datahandling.request.method.service_offline;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.adapter.SignHistoryAdapter;
import com.torvato.office.entity.SignHistory;
import com.torvato.office.entity.SignHistoryItem;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.BorderScrollView;
import com.util.dialog.dialogUtil2;
import com.util.mycalendar.CalendarGridView;
import com.util.mycalendar.CalendarGridViewAdapter;
import com.util.mycalendar.CalendarTool;
import com.util.mycalendar.DateEntity;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The lifecycle hooks depend on each other: initView passes app, set in initNew, into
 * SignHistoryAdapter, and initData writes into views looked up in initView, so they must run as
 * initNew, initView, initData.
 */
public class SignHistoryActivity extends MyBaseActivity implements View.OnClickListener{

    Cfs119Class app;

    //自定义年份
    private int GuDingYear;
    //自定义月份
    private int GuDingMonth;

    //导航条
    private LinearLayout mPrevioursIv;//前一个月
    private LinearLayout mNextIv;//下一个月
    private TextView mCalendarTv;//显示年，月信息

    //存放天数的GridView
    private CalendarGridView mGridView;
    //关于时间的计算对象
    private CalendarTool mCalendarTool;
    //gridview的adapter对象
    private CalendarGridViewAdapter mAdapter;
    //当前的日期
    private Point mNowCalendarPoint;
    //当前面板显示的日期信息
    private List<DateEntity> mDateEntityList;
    /**
     * Day-of-month numbers with records in the shown month, filled by getDataTask and cleared
     * before each month step. The same list object is handed to CalendarGridViewAdapter, and the
     * grid click handler tests membership in it. Only the day is kept, not the month, and a date
     * that fails to parse is stored as 0.
     */
    private List<Integer> listId = new ArrayList<>();

    private MyListView mListView;
    private SignHistoryAdapter mItemAdapter;
    /**
     * Rows of the day list, one string map per record. A fresh page replaces it, a load-more
     * extends it in place, and the row click listener reads it by position, so it must match what
     * the adapter shows.
     */
    private List<Map<String, String>> listData;

    private dialogUtil2 dialog;

    /**
     * Month summary written by getDataTask. It starts empty so the size checks never see null
     * before the first load, and it keeps its old contents if parsing throws.
     */
    private List<SignHistory> signHistories = new ArrayList<>();

    /**
     * Used both to parse and to re-format summary dates. Parsing reads from the start of the text
     * and ignores anything after the day, so re-formatting drops any time part.
     */
    SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Two comma-separated sign-in types, sent as the type filter on every month and day request.
     */
    String stringExtra = "巡检签到,维保签到";

    TextView txt_back,txtfiretitle;

    private BorderScrollView myscrollview;

    /**
     * 1-based page of the day list, reset to 1 when a day is picked and raised by one per
     * bottom-of-scroll load; sent with pageSize as the paging arguments.
     */
    int curPage = 1;
    int pageSize = 10;

    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, so a tap without movement never triggers
     * a load-more.
     */
    int index = 0;

    /**
     * Holds "more" while a load-more request is pending and is otherwise empty; getItemTask
     * appends instead of replacing when it sees "more".
     */
    private String LoadMore = "";

    /**
     * Day being listed, as zero-padded yyyy-MM-dd, and null until a day is clicked.
     */
    String bgTimeItem;
    private List<SignHistoryItem> signHistoryItems;

    /**
     * A message with what 0 opens ImageActivity with msg.obj's string as the "image" extra; other
     * what values are ignored.
     */
    public Handler handler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    Intent intent = new Intent();
                    intent.setClass(SignHistoryActivity.this,ImageActivity.class);
                    intent.putExtra("image",msg.obj.toString());
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.sign_history;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
    }

    @Override
    protected void initView() {

        myscrollview = (BorderScrollView)findViewById(R.id.myscrollview);

        //初始化控件
        mPrevioursIv = (LinearLayout) findViewById(R.id.calendar_bar_iv_previours);
        mNextIv = (LinearLayout) findViewById(R.id.calendar_bar_iv_next);
        mCalendarTv = (TextView) findViewById(R.id.calendar_bar_tv_date);
        txt_back = (TextView)findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        txtfiretitle = (TextView)findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("签到记录");

        mGridView = (CalendarGridView) findViewById(R.id.calendar_gridview);

        //设置点击GridView的item时，item的背景颜色为透明
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        mGridView.setOnItemClickListener(new CalendarItemClickListener());
        mPrevioursIv.setOnClickListener(new ImageViewClickListener());
        mNextIv.setOnClickListener(new ImageViewClickListener());

        mListView = (MyListView) findViewById(R.id.fw_main_listview);

        // showRefresh is static, so setting it here affects every ScrollOverListView, not only
        // this screen's list.
        ScrollOverListView.showRefresh = false;
        mItemAdapter = new SignHistoryAdapter(SignHistoryActivity.this, app);

        // Load-more trigger. On ACTION_UP after at least one move, the ScrollView counts as at the
        // bottom when its child's measured height is no more than scrollY plus the view height.
        // For example, a 2000 px child, an 800 px view and scrollY 1200 give 2000 <= 2000 and load
        // the next page. Returning false lets the ScrollView still handle the touch.
        myscrollview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                ++index;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (index > 0) {
                    // Reset before the bottom test, so the next gesture counts afresh whether or
                    // not a page is loaded.
                    index = 0;
                    /**
                     * 滑到底部了
                     */
                    if (((ScrollView) v).getChildAt(0).getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                        curPage++;
                        LoadMore = "more";
                        new getItemTask().execute("");
                    }
                }
            }
            return false;
        });
    }

    @Override
    protected void initData() {

        //初始化工具类
        mCalendarTool = new CalendarTool(this);
        //获取当前日期的信息
        mNowCalendarPoint = mCalendarTool.getNowCalendar();
        //设置日历顶端的日期文本信息
        mCalendarTv.setText(mNowCalendarPoint.x + "年" + mNowCalendarPoint.y + "月");
        //取得当前面板显示的信息
        mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x, mNowCalendarPoint.y);
        //记录当前的年月
        GuDingYear = mNowCalendarPoint.x;
        // The month first shown is kept as a fixed limit that the next-month button will not step
        // past.
        GuDingMonth = mNowCalendarPoint.y;

        //初始化adapter对象
        mAdapter = new CalendarGridViewAdapter(this, getResources(), listId);
        // mAdapter is attached to the grid only in getDataTask's onPostExecute, so the grid stays
        // empty until the first month summary returns.
        new getDataTask().execute(mNowCalendarPoint.x,mNowCalendarPoint.y);
    }

    @Override
    protected void initListener() {
    }

    /**
     * 为日历的切换按钮设置监听
     */
    private class ImageViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.calendar_bar_iv_previours://上一月

                    mDateEntityList.clear();
                    listId.clear();
                    // The step is computed from the point the tool reports now, not from the
                    // field. After the new panel is built, the point is read again and the header
                    // is written from that second read.
                    mNowCalendarPoint = mCalendarTool.getNowCalendar();
                    int year = mNowCalendarPoint.x;
                    // Outside the years 1990 to 2037 nothing is rebuilt or requested.
                    if (year < 1990 || year >= 2038) {//年份超出范围时不能切换

                    } else {
                        // Month 1 rolls back to December of the year before: 2021/1 gives month 0,
                        // so the panel and the request use 2020/12.
                        int month = mNowCalendarPoint.y - 1;
                        //月份小于1则是上一年的十二月
                        //否则就是当前年的前一个月
                        if (month <= 0) {
                            mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x - 1, 12);
                            // The panel list is rebuilt at once while getDataTask runs in the
                            // background; the task attaches the adapter again when it returns.
                            new getDataTask().execute(mNowCalendarPoint.x - 1,12);

                        } else {
                            mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x, mNowCalendarPoint.y - 1);
                            new getDataTask().execute(mNowCalendarPoint.x, mNowCalendarPoint.y - 1);
                        }
                        // Refreshes the grid with the new panel right away, before that month's
                        // marked days arrive.
                        mAdapter.setDateList(mDateEntityList);
                        mAdapter.notifyDataSetChanged();
                        mNowCalendarPoint = mCalendarTool.getNowCalendar();
                        mCalendarTv.setText(mNowCalendarPoint.x + "年" + mNowCalendarPoint.y + "月");
                    }
                    break;

                case R.id.calendar_bar_iv_next://下一个月

                    Log.v("MainActivity1", GuDingYear + "");
                    Log.v("MainActivity1", GuDingMonth + "");

                    //获取当前的日期，与固定的日历进行比较，
                    // 若当前的日历超过固定日历到下一个日历，不允许点击

                    if (mNowCalendarPoint.x == GuDingYear && mNowCalendarPoint.y == GuDingMonth) {
                        // The field is compared with the month first shown in initData. If the
                        // screen opened on 2021/3, the step is refused while 2021/3 is displayed,
                        // so the view can move forward only up to the starting month.
                        ComApplicaUtil.show("当前还不能查看下个月的数据");
                    } else {
                        listId.clear();
                        mDateEntityList.clear();
                        mNowCalendarPoint = mCalendarTool.getNowCalendar();
                        int month2 = mNowCalendarPoint.y + 1;
                        // Month 12 rolls over to January of the next year: 2020/12 gives 13, so
                        // the panel and the request use 2021/1.
                        if (month2 > 12) {//大于12月则是下一年的第一个月
                            mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x + 1, 1);
                            new getDataTask().execute(mNowCalendarPoint.x + 1,1);
                        } else {
                            mDateEntityList = mCalendarTool.getDateEntityList(mNowCalendarPoint.x, mNowCalendarPoint.y + 1);
                            new getDataTask().execute(mNowCalendarPoint.x, mNowCalendarPoint.y + 1);
                        }
                        mAdapter.setDateList(mDateEntityList);
                        mAdapter.notifyDataSetChanged();
                        mNowCalendarPoint = mCalendarTool.getNowCalendar();
                        mCalendarTv.setText(mNowCalendarPoint.x + "年" + mNowCalendarPoint.y + "月");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Request code 1 is the SignItemActivity opened from a row. Only a RESULT_CANCELED return
     * fetches again; other results leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        switch (requestCode){
            case 1:
                if (resultCode == RESULT_CANCELED){
                    // Fetches page curPage of bgTimeItem again and replaces listData with just
                    // that page, without a progress dialog. Rows of earlier pages loaded by
                    // scrolling leave the list until the day is picked again.
                    new AsyncTask<String, Integer, String>() {
                        @Override
                        protected String doInBackground(String... strings) {

                            // The same call as getItemTask's for this account's company type.
                            String result = "私营企业".equals(app.getCi_companyTypeLevel())
                                    ? new service_offline(app.getComm_ip()).getDay_D_SignRecordsNew(app.getUi_userAccount(), app.getUi_userPwd(), bgTimeItem, stringExtra,
                                    String.valueOf(curPage),String.valueOf(pageSize),"")
                                    : new service_offline(app.getComm_ip()).getDay_D_SignRecords(app.getUi_userAccount(), app.getUi_userPwd(), bgTimeItem, stringExtra,
                                    String.valueOf(curPage),String.valueOf(pageSize),"");

                            Log.i("评分记录",""+result);

                            try {
                                // If parsing throws, signHistoryItems keeps its previous page.
                                signHistoryItems = Analyse_OffilineXml.read_SignHistoryItem_xml(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String s) {

                            // The guard tests the month summary, signHistories, not the fetched
                            // items. While the month has records, an empty page still replaces
                            // listData with an empty list.
                            if (signHistories.size() > 0) {

                                List<Map<String, String>> listWorkDetailItem = new ArrayList<>();

                                for (int i = 0; i < signHistoryItems.size(); i++) {

                                    Map<String, String> map = new HashMap<>();

                                    SignHistoryItem signHistoryItem = signHistoryItems.get(i);

                                    map.put("userAccount",signHistoryItem.getUserAccount());
                                    map.put("SignDateTime",signHistoryItem.getSignDateTime());
                                    map.put("s_status",signHistoryItem.getS_status());
                                    map.put("SignModu",signHistoryItem.getSignModu());
                                    map.put("user_photo",signHistoryItem.getUser_photo());
                                    map.put("s_problem",signHistoryItem.getS_problem());
                                    map.put("s_method",signHistoryItem.getS_method());
                                    map.put("is_judge",signHistoryItem.getIs_judge());
                                    map.put("idx",signHistoryItem.getIdx());
                                    map.put("picname",signHistoryItem.getPicname());
                                    map.put("pictext",signHistoryItem.getPictext());
                                    map.put("Adress",signHistoryItem.getAdress());

                                    map.put("gl_name",signHistoryItem.getGl_name());
                                    map.put("gl_userAccount",signHistoryItem.getGl_userAccount());
                                    map.put("gl_computerCode",signHistoryItem.getGl_computerCode());
                                    map.put("gl_usernam",signHistoryItem.getGl_usernam());
                                    map.put("d_userName",signHistoryItem.getD_userName());
                                    map.put("d_judgetime",signHistoryItem.getD_judgetime());
                                    map.put("satisfiedPoint",signHistoryItem.getSatisfiedPoint());
                                    map.put("servicePoint",signHistoryItem.getServicePoint());
                                    map.put("judegeContent",signHistoryItem.getJudegeContent());

                                    listWorkDetailItem.add(map);
                                }

                                // Only setmData and notifyDataSetChanged are called. The adapter
                                // and row click listener set by getItemTask stay attached, and the
                                // listener reads the new listData.
                                listData = listWorkDetailItem;
                                mItemAdapter.setmData(listData);
                                mItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }.execute("");
                }
                break;
        }
    }

    /**
     * 为GirdView对象设置监听
     */
    private class CalendarItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Each grid cell carries its DateEntity as the view tag, and this cast relies on that.
            DateEntity dateEntity = (DateEntity) view.getTag();

            // Only days in listId start a request; others show a toast. Since listId holds bare
            // day numbers, the month is not checked.
            if (listId.contains(dateEntity.day)){

                    String monthItem;
                    int month = dateEntity.month;//月份
                    // Month and day are padded to two digits: year 2021, month 3, day 7 gives
                    // "2021-03-07".
                    if (month > 9){
                        monthItem = month + "";
                    }else {
                        monthItem = "0" + month;
                    }
                    String dayItem;
                    int day = dateEntity.day;
                    if(day > 9){
                        dayItem = day + "";
                    }else {
                        dayItem = "0" + day;
                    }
                    bgTimeItem = dateEntity.year + "-" + monthItem
                            + "-" + dayItem;
                Log.i("年月日",bgTimeItem);
                // A newly picked day always starts at page 1. LoadMore is left as it is, and
                // getItemTask replaces the list unless it holds "more".
                curPage = 1;
                new getItemTask().execute("");

            }else {
                ComApplicaUtil.show("当前日期没有签到记录信息");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Takes year and month as its two Integer parameters and fetches the month summary in the
     * background. onPostExecute then marks the days, attaches the grid adapter again and empties
     * the day list.
     */
    class getDataTask extends AsyncTask<Integer,Integer,String>{

        @Override
        protected String doInBackground(Integer... integers) {

            Log.i("详情",""+app.getCi_companyTypeLevel());

            String result = "";

            // The month bounds come from CommonUtil and are sent as the start and end of the
            // query.
            String bgTime = CommonUtil.getFirstdayofThisMonth(integers[0],integers[1]);

            String endTime = CommonUtil.getLastdayofThisMonth(integers[0],integers[1]);

            // The month is asked for as one page of 31 rows, so every day with records is marked;
            // curPage and pageSize belong to the day list.
            if ("私营企业".equals(app.getCi_companyTypeLevel())) {

                result = new service_offline(app.getComm_ip()).getList_D_SignRecordsNew(app.getUi_userAccount(), app.getUi_userPwd(), bgTime, endTime, stringExtra, "1", "31");

                Log.i("详情",app.getCi_companyTypeLevel()+ "|" +result);

            }else {

                result = new service_offline(app.getComm_ip()).getList_D_SignRecords(app.getUi_userAccount(), app.getUi_userPwd(), bgTime, endTime, stringExtra, "1", "31","");

            }

            try {
                // If parsing throws, signHistories keeps the previous list, and onPostExecute
                // marks those days again.
                signHistories = new Analyse_OffilineXml().read_SignHistory_xml(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {

            // Days are appended without clearing listId here; the month step handlers clear it
            // before they start this task.
            if (signHistories.size() > 0){

                for (int i=0;i<signHistories.size();i++){

                    Log.i("详情",signHistories.get(i).getSingDate() + "**" + signHistories.get(i).getSingCount());
                    String singDate = signHistories.get(i).getSingDate();
                    int day = 0;
                    try {
                        Date d = simpleFormat.parse(singDate);
                        // The parsed date is formatted and split on "-", and the third part is the
                        // day. "2021-03-07 09:15" parses as March 7, formats as "2021-03-07" and
                        // yields 7. A parse failure leaves day at 0, which is added too.
                        day = Integer.parseInt(simpleFormat.format(d).split("-")[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    listId.add(day);
                }

            }else {
                ComApplicaUtil.show("当前月您没有签到记录");
            }

            //不管是否有数据 重新进行
            mAdapter.setDateList(mDateEntityList);
            // Setting the adapter, rather than notifying it, makes the grid rebuild from
            // mDateEntityList and the filled listId whether or not any records came back.
            mGridView.setAdapter(mAdapter);
            // Clearing the day list's adapter hides rows of the previous day; listData itself is
            // kept.
            mListView.setAdapter(null);
            mListView.setSelection(0);
        }
    }

    /**
     * Fetches one page of records for bgTimeItem at curPage and shows a progress dialog meanwhile.
     * It then replaces or appends the rows depending on LoadMore.
     */
    private class getItemTask extends AsyncTask<String,Integer,String>{

        @Override
        protected String doInBackground(String... strings) {

            String result = "";
            // The company type level chooses between the two service calls. Both take the same
            // day, types and page arguments.
            if ("私营企业".equals(app.getCi_companyTypeLevel())) {

                result = new service_offline(app.getComm_ip()).getDay_D_SignRecordsNew(app.getUi_userAccount(), app.getUi_userPwd(), bgTimeItem, stringExtra,
                        String.valueOf(curPage),String.valueOf(pageSize),"");

            }else {

                result = new service_offline(app.getComm_ip()).getDay_D_SignRecords(app.getUi_userAccount(), app.getUi_userPwd(), bgTimeItem, stringExtra,
                        String.valueOf(curPage),String.valueOf(pageSize),"");
            }

            Log.i("签到记录",result);

            try {
                // Only IOException and XmlPullParserException are caught; on either one,
                // signHistoryItems keeps its previous value.
                signHistoryItems = Analyse_OffilineXml.read_SignHistoryItem_xml(result);
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {

            dialog.show("正在加载数据...");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A non-empty page is shown. An empty one keeps the current rows, and after a 2 s
            // delay the dialog is dismissed and the no-more-data toast appears.
            if (signHistoryItems.size() > 0){

                List<Map<String, String>> listWorkDetailItem = new ArrayList<>();

                for (int i = 0; i < signHistoryItems.size(); i++) {

                    Map<String, String> map = new HashMap<>();

                    SignHistoryItem signHistoryItem = signHistoryItems.get(i);

                    // The row click listener reads six of these keys by name, so the names here
                    // must match it.
                    map.put("userAccount",signHistoryItem.getUserAccount());
                    map.put("SignDateTime",signHistoryItem.getSignDateTime());
                    map.put("s_status",signHistoryItem.getS_status());
                    map.put("SignModu",signHistoryItem.getSignModu());
                    map.put("user_photo",signHistoryItem.getUser_photo());
                    map.put("s_problem",signHistoryItem.getS_problem());
                    map.put("s_method",signHistoryItem.getS_method());
                    map.put("is_judge",signHistoryItem.getIs_judge());
                    map.put("idx",signHistoryItem.getIdx());
                    map.put("picname",signHistoryItem.getPicname());
                    map.put("pictext",signHistoryItem.getPictext());
                    map.put("Adress",signHistoryItem.getAdress());

                    map.put("gl_name",signHistoryItem.getGl_name());
                    map.put("gl_userAccount",signHistoryItem.getGl_userAccount());
                    map.put("gl_computerCode",signHistoryItem.getGl_computerCode());
                    map.put("gl_usernam",signHistoryItem.getGl_usernam());
                    map.put("d_userName",signHistoryItem.getD_userName());
                    map.put("d_judgetime",signHistoryItem.getD_judgetime());
                    map.put("satisfiedPoint",signHistoryItem.getSatisfiedPoint());
                    map.put("servicePoint",signHistoryItem.getServicePoint());
                    map.put("judegeContent",signHistoryItem.getJudegeContent());

                    listWorkDetailItem.add(map);
                }

                if (LoadMore.equals("more")){
                    for (Map<String,String> map : listWorkDetailItem){

                        listData.add(map);
                    }
                    // Jumps to the first row of the new page: with pageSize 10 and curPage 3 that
                    // is position 20.
                    mListView.setSelection(pageSize * (curPage - 1));
                }else {
                    listData = listWorkDetailItem;
                    mListView.setSelection(0);
                }

                mItemAdapter.setmData(listData);
                // The adapter and the click listener are set again on every load, appends
                // included. Both use listData, so a row position indexes the whole loaded list.
                mListView.setAdapter(mItemAdapter);
                mListView.setOnItemClickListener((parent, view, position, id) -> {
                    // 列表显示的是全部已加载的数据，按位置从中取条目
                    Map<String,String> stringStringMap = listData.get(position);

                    Intent intent = new Intent();
                    intent.putExtra("user_photo",stringStringMap.get("user_photo"));
                    intent.putExtra("signAccount",stringStringMap.get("userAccount"));
                    intent.putExtra("listCode",stringStringMap.get("idx"));
                    intent.putExtra("SignModu",stringStringMap.get("SignModu"));
                    intent.putExtra("signtime",stringStringMap.get("SignDateTime"));
                    intent.putExtra("isJudge",stringStringMap.get("is_judge"));
                    intent.setClass(SignHistoryActivity.this,SignItemActivity.class);
                    // Request code 1 links the return to the fetch in onActivityResult.
                    startActivityForResult(intent,1);
                });

                dialog.dismiss();

            }else {

                // The delay keeps the dialog up for 2 s before the toast. curPage stays raised
                // although the page was empty.
                new Handler().postDelayed(() -> {

                    dialog.dismiss();
                    ComApplicaUtil.show("没有数据了..");
                },2000);

            }

            // Cleared on both outcomes, so the next day pick replaces the list instead of
            // appending to it.
            LoadMore = "";
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back text uses this listener, and it closes the activity.
        switch (v.getId()){
            case R.id.txt_back:
                finish();
                break;
        }
    }
}
