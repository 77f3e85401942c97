/*
 * Shows a paged, pull-to-refresh list of alarm records fetched from a remote service, in one of
 * three modes picked by the "MOdeStr" argument: "火警监测", "真实火警", or a false-report history for any
 * other value. onCreateView runs initNew, initView and initData in that order. Each fetch runs in
 * getDataTask: the background step parses one page into Lcfsfatdnzscs, and the UI step appends
 * that page to zs and listData and sends message 11 so mUIhandler can rebind the adapter. The
 * click handlers share curPage, LoadMore, the date range and userautoid, and they set these before
 * starting a new task. A share mode lets the user pick rows and send them as text, and the
 * fragment also serves as the view for UpdateAlarmPresenter, giving it parameters through
 * getParams.
 */
package com.torvato.jiance.fire.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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
import com.torvato.jiance.fire.presenter.UpdateAlarmPresenter;
import com.torvato.jiance.fire.view.IUpdateAlarmView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.item.ContactsActivity;
import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.ListCamperUtil;
import com.util.dialog.dialogUtil2;
import com.util.share.ShareUtil;
import com.util.sp.ShareData;
import com.util.staticclass.share.PageChooseItem;
import com.quavazo.main.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragement_fire extends Fragment implements View.OnClickListener, PullDownView.OnPullDownListener, AdapterView.OnItemClickListener, IUpdateAlarmView {
    TextView txtfiretitle;
    private ListView mListView;
    /**
     * Holds only the page parsed by the latest fetch; zs and listData hold every page loaded so
     * far.
     */
    private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Lcfsfatdnzscs;
    private PullDownView mPullDownView;
    /**
     * Page numbers start at 1; page 1 resets the accumulated lists, and later pages are appended
     * to them.
     */
    public int curPage = 1;        //当前页数
    public int pageSize = 15;    //每页显示条数
    /**
     * Set to "more" by onMore and cleared by mUIhandler after each rebind, so only a load-more
     * fetch keeps the scroll position and can step curPage back.
     */
    private String LoadMore = "";
    private boolean boolOnLongClick = false;    //返回true时 可以长安分享
    List<PageChooseItem> pageList = new ArrayList<>();
    /**
     * Selection map for share mode; its values are parsed as indexes into zs when sharing, and
     * cancelling share mode clears it.
     */
    public HashMap<String, String> map = new HashMap<String, String>();

    FloatingActionButton fbtn_fire;
    RelativeLayout layoutTitle;
    private View rootView;

    private String startDate = "";//开始时间
    private String endDate = "";///截止时间
    boolean ReadLocalData = false;

    String MOdeStr = "";
    String CommonType = "";

    private String date;

    private TextView rl_zt_info;
    private TextView tv_start, tv_end, tv_query, tv_chongzhi;
    private TextView tx_share_1, tx_live_share_show;
    private RelativeLayout ll_date, share_ll;

    private TextCallback textcallback = null;

    private UpdateAlarmPresenter presenter;
    dialogUtil2 pd;
    private HomeListAdapter adapter;

    @Override
    public void showProgress() {
        // Creates a new dialog on each call, replacing whatever pd held before, so hideProgress
        // dismisses only this latest dialog.
        pd = new dialogUtil2(getActivity());
        pd.show("正在上传..");
    }

    @Override
    public void hideProgress() {
        pd.dismiss();
    }

    @Override
    public Map<String, Object> getParams() {
        // Joins the serial of every loaded alarm in zs, not only the rows on screen; e.g. serials
        // A and B give "A,B" once the trailing comma is cut, and an empty zs gives "".
        String sn = "";
        Map<String, Object> map = new HashMap<>();
        map.put("info", "误报火警");
        map.put("operator", app.getUi_userName());
        for (CFS_FAtDailyNew30ByZnjj_ssxxClass s : zs) {
            sn += s.getAlarm_SN() + ",";
        }
        map.put("sn", sn.length() > 0 ? sn.substring(0, sn.length() - 1) : sn);
        return map;
    }

    @Override
    public void success(String json) {
        String info;
        // Only the exact reply "true" counts as success; it reloads using the current curPage and
        // filters, while any other text keeps the list unchanged.
        if (json.equals("true")) {
            info = startDate + "至" + endDate + "的警情已全部处理成误报";
            new getDataTask().execute("");
        } else {
            info = "误报处理失败,请重试";
        }
        ComApplicaUtil.show(info);
    }

    @Override
    public void setError(String err) {
        ComApplicaUtil.show(err);
    }

    /**
     * Reports how many rows are selected in share mode; initView wires it to the "已选定(n)条" label,
     * and cancelling share mode sends 0.
     */
    public interface TextCallback {
        void onListen(int num);
    }

    public void setTextCallback(TextCallback listener) {
        this.textcallback = listener;
    }

    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; it is kept to register and unregister the network receiver
        // and to start the share intent.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused if the fragment's view is created again, but the three init
        // steps run every time and re-bind all views and listeners.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_fire, null);
        }
        initNew();
        initView();
        initData();
        return rootView;
    }

    private void initNew() {
        // Must run before initView, which reads the company level from app and compares MOdeStr;
        // the arguments must carry "MOdeStr", because a missing value leaves it null and the later
        // equals calls would throw.
        app = Cfs119Class.getInstance();
        // Registers at most one network receiver per fragment instance, and onDestroy removes it.
        if (myReceiver == null) {
            registerReceiver();
        }
        pd = new dialogUtil2(activity);
        MOdeStr = getArguments().getString("MOdeStr");
        date = format.format(new Date(System.currentTimeMillis()));
        presenter = new UpdateAlarmPresenter(this);
        adapter = new HomeListAdapter(getActivity());
    }

    private void initView() {
        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
        TextView tv_back = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
        tv_back.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tv_back.setOnClickListener(this);
        txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);

        tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
        ll_date = (RelativeLayout) rootView.findViewById(R.id.ll_date);
        tv_start = (TextView) rootView.findViewById(R.id.tv_start);
        tv_end = (TextView) rootView.findViewById(R.id.tv_end);
        tv_query = (TextView) rootView.findViewById(R.id.tv_query);
        tv_chongzhi = (TextView) rootView.findViewById(R.id.tv_chongzhi);
        rl_zt_info = (TextView) rootView.findViewById(R.id.rl_zt_info);
        tx_share_1.setOnClickListener(this);

        fbtn_fire = (FloatingActionButton) rootView.findViewById(R.id.fbtn_fire);
        share_ll = (RelativeLayout) rootView.findViewById(R.id.share_ll);
        (rootView.findViewById(R.id.bt_live_share)).setOnClickListener(this);
        (rootView.findViewById(R.id.bt_live_cannel)).setOnClickListener(this);
        tx_live_share_show = (TextView) rootView.findViewById(R.id.tx_live_share_show);
        // The callback only updates the selected-count label; it is invoked with 0 when share mode
        // is cancelled.
        setTextCallback(num -> tx_live_share_show.setText("已选定(" + num + ")条"));
        mPullDownView = (PullDownView) rootView.findViewById(R.id.fw_main_listview);
        mPullDownView.setOnPullDownListener(this);
        mListView = mPullDownView.getListView();
        mListView.setOnItemClickListener(this);
        // Company levels are matched by substring for the first two and exactly for the rest.
        if (app.getCi_companyTypeLevel().contains("支队") ||
                app.getCi_companyTypeLevel().contains("总队") ||
                app.getCi_companyTypeLevel().equals("街道") ||
                app.getCi_companyTypeLevel().equals("社区") ||
                app.getCi_companyTypeLevel().equals("防火监督")) {
            fbtn_fire.setVisibility(View.GONE);
        } else {
            if (MOdeStr.equals("火警监测")) {
                fbtn_fire.setVisibility(View.GONE);
                fbtn_fire.setImageResource(R.drawable.bjall);
            } else {
                fbtn_fire.setVisibility(View.GONE);
            }
        }
        fbtn_fire.setOnClickListener(this);
        rl_zt_info.setVisibility(View.GONE);

        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
        tv_chongzhi.setOnClickListener(this);
        tv_query.setOnClickListener(this);
    }

    private void initData() {
        // CommonType is copied into every row map as "type_id" in onPostExecute; only "火警监测" hides
        // the date filter row.
        if ("火警监测".equals(MOdeStr)) {
            ll_date.setVisibility(View.GONE);
            txtfiretitle.setText("火警实时监测");
            CommonType = "108";
        } else if ("真实火警".equals(MOdeStr)) {
            txtfiretitle.setText(MOdeStr + "");
            CommonType = "121";
        } else {
            txtfiretitle.setText("误报历史记录");
            CommonType = "122";
        }
        // The first load always starts at curPage 1, because the field is initialised to 1.
        new getDataTask().execute("");
    }

    ConnectionChangeReceiver myReceiver;

    /**
     * 注册监听网络
     */
    private void registerReceiver() {
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for connectivity broadcasts so the pull-down view can show the network state;
        // the receiver is unregistered in onDestroy.
        myReceiver = new ConnectionChangeReceiver();
        activity.registerReceiver(myReceiver, intentFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Request code 1 comes back from ContactsActivity or NewAlarmInfoActivity. The
                // returned id becomes a filter for every later fetch, starting again from page 1.
                userautoid = data.getStringExtra("userautoid");
                curPage = 1;
                new getDataTask().execute("");
            }
        }
        // Request code 2 comes back from HomeInfoActivity, opened by mUIhandler; only the "火警监测"
        // mode reloads from page 1 afterwards.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (MOdeStr.equals("火警监测")) {
                    curPage = 1;
                    new getDataTask().execute("");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Enters share mode: the title bar gives way to the share bar, and message 11 rebuilds
            // the page items with adapter.IsShareed set so rows become selectable.
            case R.id.tx_share_1:
                layoutTitle.setVisibility(View.GONE);
                share_ll.setVisibility(View.VISIBLE);
                tx_share_1.setVisibility(View.GONE);
                boolOnLongClick = true;
                Message.obtain(mUIhandler, 11).sendToTarget();
                break;
            case R.id.bt_live_share:
                // Each value is parsed as an index into zs and shown one-based; e.g. value "0"
                // produces "第1条" with the first loaded alarm's fields.
                List<String> valueCamp = ListCamperUtil.CampListNum(map.values());
                String sInfo = "";
                if (valueCamp.size() == 0) {
                    ComApplicaUtil.show(R.string.no_share_content);
                } else {
                    try {
                        int n;
                        for (int i = 0; i < valueCamp.size(); i++) {
                            n = Integer.valueOf(valueCamp.get(i));
                            sInfo = sInfo + "第" + (n + 1) + "条\n单位名称：" + zs.get(n).getShortName() +
                                    "\n建筑名称：" + zs.get(n).getMonitorName() +
                                    "\n警情概述：" + zs.get(n).getAlarm_Summary() +
                                    "\n接警时间：" + zs.get(n).getReceive_time() +
                                    "\n报警时间：" + zs.get(n).getHappen_time() +
                                    "\n所属中心：" + zs.get(n).getCenterName() +
                                    "\n用户地址：" + zs.get(n).getUser_Add() +
                                    "\n联网设备：" + zs.get(n).getMonitorID() +
                                    "\n警情编号：" + zs.get(n).getAlarm_SN() +
                                    "\n探测器号：" + zs.get(n).getNode_Num() + "\n";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sInfo = "分享出错！！！！";
                    }
                    ShareUtil.ShareToOthersApp(activity, "火警监测分享：", "来自" + app
                            .getUi_userAccount() + "的‘火警监测’分享：\n" + sInfo);
                }
                break;
            // Leaves share mode and undoes every step of entering it: it clears the flags,
            // deselects each page item, empties the selection map and resets the count to 0 before
            // refreshing the adapter.
            case R.id.bt_live_cannel:
                layoutTitle.setVisibility(View.VISIBLE);
                tx_share_1.setVisibility(View.VISIBLE);
                share_ll.setVisibility(View.GONE);
                boolOnLongClick = false;
                adapter.IsShareed = false;
                for (int i = 0; i < pageList.size(); i++) {
                    pageList.get(i).isSelected = false;
                }
                map.clear();
                if (textcallback != null) {
                    textcallback.onListen(0);
                }
                Message.obtain(mUIhandler, 1).sendToTarget();
                break;
            case R.id.tv_oa_show_menu:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.fbtn_fire:
                // These levels pick a unit in ContactsActivity; the id returned under request code
                // 1 then filters later fetches, as onActivityResult shows.
                if (app.getCi_companyTypeLevel().equals("支队") ||
                        app.getCi_companyTypeLevel().equals("总队") ||
                        app.getCi_companyTypeLevel().equals("社区") ||
                        app.getCi_companyTypeLevel().equals("街道") ||
                        app.getCi_companyTypeLevel().equals("防火监督")) {
                    startActivityForResult(new Intent(getActivity(), ContactsActivity.class).putExtra("type",
                            "单位"), 1);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    android.support.v7.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage("是否将该页上的警情信息处理成误报?");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        // presenter.update reports back through showProgress, hideProgress,
                        // success or setError, and it reads getParams for the serials of all
                        // loaded alarms.
                        presenter.update();
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }
                break;
            case R.id.tv_chongzhi:
                // Clears the date range and reloads from page 1; only the "火警监测" request sends
                // startDate and endDate to the service.
                startDate = "";
                endDate = "";
                curPage = 1;
                tv_start.setText("开始时间");
                tv_end.setText("截止时间");
                new getDataTask().execute("");
                break;
            case R.id.tv_query:
                // Both ends must be picked first; each is then widened to cover whole days, so
                // "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd
                // 23:59:59" for the end.
                if (startDate.equals("") || endDate.equals("")) {
                    ComApplicaUtil.show("请选择开始日期及截止日期");
                } else {
                    startDate = startDate + " 00:00:00";
                    endDate = endDate + " 23:59:59";

                    curPage = 1;
                    new getDataTask().execute("");
                }
                break;
            case R.id.tv_start:
                // With no date chosen yet, today's date in yyyy-MM-dd seeds the picker, and that
                // value also becomes the stored startDate.
                if (startDate.equals("")) {
                    startDate = format.format(new Date(System.currentTimeMillis()));

                }
                showDatePicker(startDate, R.id.tv_start);

                break;
            case R.id.tv_end:
                if (endDate.equals("")) {
                    endDate = format.format(new Date(System.currentTimeMillis()));

                }
                showDatePicker(endDate, R.id.tv_end);
                break;
        }
    }

    private String userautoid = "";

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Expects str to begin with a yyyy-MM-dd date; the dialog opens on today and is then moved to
     * that date, so the picker starts at the last chosen value.
     */
    private void showDatePicker(String str, int id) {
        // 查询后日期带有时间部分，只取日期
        String[] sp = str.split(" ")[0].split("-");
        int year = Integer.parseInt(sp[0]);
        int month = Integer.parseInt(sp[1]);
        int day = Integer.parseInt(sp[2]);
        DatePickerDialog datePickerDialog;
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialog, (view, year1, month1, day1) -> {
            String strMon;
            String strDay;
            // The picker month is zero-based, so month1 0 becomes "01"; day 7 likewise becomes
            // "07", which keeps dates in the yyyy-MM-dd form the service and this method expect.
            int monSum = month1 + 1;
            if (monSum < 10) {
                strMon = "0" + monSum;
            } else {
                strMon = "" + monSum;
            }
            if (day1 < 10) {
                strDay = "0" + day1;
            } else {
                strDay = "" + day1;
            }
            if (id == R.id.tv_start) {
                startDate = year1 + "-" + strMon + "-" + strDay;
                tv_start.setText(startDate);
            } else {
                endDate = year1 + "-" + strMon + "-" + strDay;
                tv_end.setText(endDate);
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The parsed month is one-based while the picker's is zero-based, so month 3 is passed as
        // 2.
        datePickerDialog.updateDate(year, month - 1, day);
        datePickerDialog.show();
    }

    /*
     * 下拉刷新接口
     */
    public void onRefresh() {
        // A pull-down refresh keeps userautoid and the date range and only restarts the paging.
        curPage = 1;
        new getDataTask().execute("");
    }

    /*
     * 加载更多接口
     */
    public void onMore() {
        // The page counter moves ahead before the fetch; mUIhandler moves it back if the new page
        // is empty, so the same page can be requested again.
        LoadMore = "more";
        curPage++;
        new getDataTask().execute("");
    }

    private Cfs119Class app;

    public class getDataTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // Page 1 starts fresh lists. Later pages keep the old ones, and onPostExecute appends
            // to them. A reply that fails to parse gives an empty page.
            if (curPage == 1) {
                listData = new ArrayList<HashMap<String, String>>();
                zs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
            }
            Lcfsfatdnzscs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
            // The "火警监测" mode sends the date range and pageSize, the "真实火警" mode sends pageSize
            // without dates, and any other mode sends a fixed size of 15 without dates.
            if ("火警监测".equals(MOdeStr)) {
                String webstr = new service_znjj(app.getComm_ip()).getCFS_FAtDailyNew30ByZnjj_gzwx(app
                        .getUi_userAccount(), app.getUi_userPwd(), userautoid, curPage, pageSize, startDate, endDate);
                Log.i("火警监测", app.getComm_ip() + "|" + webstr);
                analyseZnjjXml axml = new analyseZnjjXml();
                try {
                    Lcfsfatdnzscs = axml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(webstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the "火警监测" mode tells the pull-down view that nothing more can be added
                // when a page comes back empty.
                if (Lcfsfatdnzscs.size() > 0) {
                } else {
                    ReadLocalData = true;
                    if (Lcfsfatdnzscs.size() == 0) {
                        mPullDownView.NoAddThings(true);
                        return "";
                    }
                }
            } else if ("真实火警".equals(MOdeStr)) {
                String webstr = new service_znjj(app.getComm_ip()).getCFS_FAtDailyNew30ByZnjj_trueFire(app
                        .getUi_userAccount(), app.getUi_userPwd(), userautoid, curPage, pageSize);

                analyseZnjjXml axml = new analyseZnjjXml();
                try {
                    Lcfsfatdnzscs = axml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(webstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String webstr = new service_znjj(app.getComm_ip()).getCFS_wubao(app
                        .getUi_userAccount(), app.getUi_userPwd(), userautoid, curPage, 15);

                analyseZnjjXml axml = new analyseZnjjXml();
                try {
                    Lcfsfatdnzscs = axml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(webstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only a page-1 load shows a new loading dialog; onPostExecute dismisses whatever
            // dialog pd holds.
            if (curPage == 1) {
                pd = new dialogUtil2(getActivity());
                pd.show(activity.getString(R.string.pd_show));
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mPullDownView.refMoreComplete();
            pd.dismiss();
            mPullDownView.setVisibility(View.VISIBLE);
            for (int i = 0; i < Lcfsfatdnzscs.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                CFS_FAtDailyNew30ByZnjj_ssxxClass zsitem = Lcfsfatdnzscs.get(i);
                zs.add(zsitem);
                map.put("jqbh", zsitem.getShortName());
                // Keeps the text after the first "-"; e.g. "A-B" gives "B", and a summary with no
                // "-" stays whole, since indexOf gives -1 and the substring then starts at 0.
                map.put("jqgs", zsitem.getAlarm_Summary().substring(zsitem.getAlarm_Summary().indexOf("-") + 1));
                map.put("jjsj", zsitem.getReceive_time());
                map.put("bjsj", zsitem.getHappen_time());
                map.put("type_id", CommonType);
                listData.add(map);
            }

            // Rebinding happens in mUIhandler, which also checks for an alarm serial left in
            // ShareData.
            Message message = new Message();
            message.what = 11;
            mUIhandler.sendMessage(message);


        }

    }

    /**
     * Message 0 shows the share-limit notice, message 1 only refreshes the adapter, and message 11
     * rebuilds the list from zs and listData.
     */
    Handler mUIhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int action = msg.what;
            switch (action) {
                case 0:
                    ComApplicaUtil.show(R.string.limite_share_content);
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 11:
                    if (boolOnLongClick) {
                        adapter.IsShareed = true;
                    }
                    // One page item per loaded alarm, with imageId holding its zs index as text,
                    // so the share selection and zs stay in step; e.g. 30 loaded alarms give items
                    // "0" to "29".
                    pageList = new ArrayList<>();
                    for (int i = 0; i < zs.size(); i++) {
                        PageChooseItem item = new PageChooseItem();
                        item.imageId = i + "";
                        pageList.add(item);
                    }
                    adapter.setPageItem(pageList);
                    adapter.setData(listData);
                    // Page 1 reattaches the adapter, which resets the list; later pages only
                    // notify it, so rows already shown stay in place.
                    if (curPage == 1) {
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (Lcfsfatdnzscs.size() == 0) {
                        ComApplicaUtil.show("没有数据了..");
                    }
                    if ("more".equals(LoadMore)) {
                        // Scrolls to the first row of the newly loaded page; e.g. curPage 3 with
                        // pageSize 15 selects position 30.
                        mListView.setSelection(pageSize * (curPage - 1));
                        // A failed or empty next page steps the page back, so it is asked again.
                        if (Lcfsfatdnzscs.size() == 0) {
                            curPage--;
                        }
                    } else {
                        mListView.setSelection(0);//定位到第一行
                    }
                    LoadMore = "";
                    // A stored "alarm_sn" is taken once and removed before matching, so it opens
                    // at most one detail screen and does not fire again on the next rebind.
                    String sn = ShareData.getShareStringData("alarm_sn");
                    if (sn != null) {
                        ShareData.remove("alarm_sn");
                        for (CFS_FAtDailyNew30ByZnjj_ssxxClass item : zs) {
                            if (sn.equals(item.getAlarm_SN())) {
                                Intent in = new Intent();
                                in.setClass(activity, HomeInfoActivity.class);
                                if ("火警监测".equals(MOdeStr)) {
                                    in.putExtra("istype", "108");
                                } else {
                                    in.putExtra("istype", "121");
                                }
                                in.putExtra("hjkgj", 0);
                                in.putExtra("modestr", MOdeStr);
                                in.putExtra("alarm", (Serializable) item);
                                in.putExtra("miaoshu", item.getDisposal_Info());
                                // Request code 2 lets onActivityResult reload the list when this
                                // detail screen returns OK.
                                startActivityForResult(in, 2);

                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                break;
                            }
                        }
                    }

                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Both lists are created when a page-1 fetch starts and grow with each appended page; rows in
     * listData line up index for index with zs.
     */
    private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs;
    private ArrayList<HashMap<String, String>> listData;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count the offline header row, if shown; subtract it to get the zs index.
        // The serial and type reach NewAlarmInfoActivity through ShareData, not intent extras.
        ShareData.setShareStringData("sn", zs.get(position - mListView.getHeaderViewsCount()).getAlarm_SN());
        // The mode is passed on as "tmp", "fire" or "false" under "alarm_type", beside the serial
        // saved just above.
        if ("火警监测".equals(MOdeStr)) {
            ShareData.setShareStringData("alarm_type", "tmp");
        } else if ("真实火警".equals(MOdeStr)) {
            ShareData.setShareStringData("alarm_type", "fire");
        } else {
            ShareData.setShareStringData("alarm_type", "false");
        }
        startActivityForResult(new Intent(getActivity(), NewAlarmInfoActivity.class), 1);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    /**
     * 接受广播
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the current network state to the pull-down view on each connectivity
            // broadcast.
            if (!CommonUtil.checkNet(context)) {
                mPullDownView.checkNetUtil(false, context);
            } else {
                mPullDownView.checkNetUtil(true, context);
            }
        }
    }


    /**
     * 取消广播注册
     */
    private void unregisterReceiver() {
        // Pairs with the single registration in initNew, using the activity saved in onAttach.
        activity.unregisterReceiver(myReceiver);
    }

    /**
     * Listener callback that this fragment leaves empty; the other three below are empty as well.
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
