/*
 * Shows water-monitoring alarm records as a paged pull-down list and lets the user share selected
 * records as text. Each load runs getDataTask, which calls the remote service with the stored
 * account, the chosen unit id, curPage and pageSize, parses the XML reply, and appends records to
 * alarmList and display rows to listData. Handler message 11 then rebinds the adapter. A share
 * mode keeps one PageChooseItem per record in pageList and the chosen indices in map. All four
 * lists rely on sharing the same index per record. A unit picker can replace userautoid and reload
 * from page 1, and a connectivity receiver keeps the pull-down view's network state current.
 */
package com.torvato.jiance.water.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class Fragement_water extends Fragment implements View.OnClickListener, PullDownView.OnPullDownListener,
        android.widget.AdapterView.OnItemClickListener {
    private View rootView;
    private PullDownView mPullDownView;
    private ListView mListView;
    TextView txtfiretitle;
    private TextView tv_show_menu, bt_live_share, bt_live_cannel, tx_live_share_show, tx_share_1;
    RelativeLayout share_ll, layoutTitle;
    /**
     * Display rows for the adapter, one per record, at the same index as alarmList.
     */
    private ArrayList<HashMap<String, String>> listData;
    private HomeListAdapter adapter;
    /**
     * Full records behind the rows; share text and the detail screen look them up by row index.
     */
    private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> alarmList = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
    /**
     * 1-based page sent to the service; onMore raises it, refresh and unit change reset it to 1.
     */
    public int curPage = 1;
    public int pageSize = 15;
    /**
     * Set to "more" only while a next-page load runs, so handler case 11 keeps the scroll
     * position; cleared after each load.
     */
    private String LoadMore = "";
    /**
     * Selection state per row, index-aligned with alarmList; handler case 11 grows it to match.
     */
    List<PageChooseItem> pageList = new ArrayList<PageChooseItem>();
    /**
     * Selected row indices for sharing, stored with the index string as both key and value.
     */
    public HashMap<String, String> map = new HashMap<String, String>();
    Activity activity;
    private dialogUtil2 dialog;
    //用户信息
    private Cfs119Class app;

    private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> cfsFatDailyList;
    ConnectionChangeReceiver myReceiver;
    boolean ReadLocalData = false;//是否已将离线数据读取

    /**
     * Unit id passed to the service; empty until the unit picker returns one.
     */
    private String userautoid = "";
    FloatingActionButton fbtn_fire;

    /**
     * Message 1 only redraws the rows, 11 rebinds the adapter after a load or on entering share
     * mode, and 0 shows the selection-limit notice.
     */
    Handler mUIhandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();

                    break;
                case 11:
                    // One selection item per alarm record not yet covered; imageId holds the record
                    // index as text.
                    for (int i = pageList.size(); i < alarmList.size(); i++) {
                        PageChooseItem pageItem = new PageChooseItem();
                        pageItem.imageId = i + "";
                        pageList.add(pageItem);
                    }
                    adapter.setPageItem(pageList);
                    adapter.setData(listData);
                    if (boolOnLongClick) {
                        adapter.IsShareed = true;
                    }
                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(adapter);
                    if (cfsFatDailyList.size() == 0) {
                        ComApplicaUtil.show("没有数据了..");
                    }
                    if ("more".equals(LoadMore)) {
                        // Jumps to the first row of the new page, e.g. curPage 3 with pageSize 15
                        // selects row 30.
                        mListView.setSelection(pageSize * (curPage - 1));
                        // A failed or empty next page steps the page back, so it is asked again.
                        if (cfsFatDailyList.size() == 0) {
                            curPage--;
                        }
                    } else {
                        mListView.setSelection(0);
                    }
                    LoadMore = "";
                    break;
                case 0:
                    ComApplicaUtil.show(R.string.limite_share_content);
                    break;
            }

        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so the layout is inflated once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fire, null);
        }
        // initNew must run first: initView reads app for the unit-level check and the task's
        // onPreExecute uses dialog.
        initNew();
        initView();
        initData();
        return rootView;
    }

    private void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(getActivity());
        adapter = new HomeListAdapter(getActivity());
    }

    private void initView() {
        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
        tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
        tv_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tv_show_menu.setOnClickListener(this);
        txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("水情实时监测");
        tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
        tx_share_1.setOnClickListener(this);
        fbtn_fire = (FloatingActionButton) rootView.findViewById(R.id.fbtn_fire);
        share_ll = (RelativeLayout) rootView.findViewById(R.id.share_ll);
        bt_live_share = (TextView) rootView.findViewById(R.id.bt_live_share);
        bt_live_share.setOnClickListener(this);
        bt_live_cannel = (TextView) rootView.findViewById(R.id.bt_live_cannel);
        bt_live_cannel.setOnClickListener(this);
        tx_live_share_show = (TextView) rootView.findViewById(R.id.tx_live_share_show);
        mPullDownView = (PullDownView) rootView.findViewById(R.id.fw_main_listview);
        mPullDownView.setOnPullDownListener(this);
        mListView = mPullDownView.getListView();
        mListView.setOnItemClickListener(this);

        //如果不是"支队"或"总队"，不显示选择单位按钮
        if (!(app.getCi_companyTypeLevel().contains("支队") || app.getCi_companyTypeLevel().contains("总队"))) {
            fbtn_fire.setVisibility(View.GONE);
        } else {
            fbtn_fire.setVisibility(View.VISIBLE);
        }
        //注册选择单位按钮
        fbtn_fire.setOnClickListener(this);
    }

    private void initData() {
        getDataTask task = new getDataTask();
        task.execute("");
        registerReceiver();
    }

    private void registerReceiver() {
        // Keeps a second call from registering another receiver, since onDestroy unregisters only
        // the one held here.
        if (myReceiver != null) {
            return;
        }
        IntentFilter mFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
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
            case R.id.tx_share_1:
                layoutTitle.setVisibility(View.GONE);
                share_ll.setVisibility(View.VISIBLE);
                tx_share_1.setVisibility(View.GONE);
                // Enters share mode; case 11 sees the flag and sets adapter.IsShareed so the rows
                // show selection marks.
                boolOnLongClick = true;
                Message.obtain(mUIhandler, 11).sendToTarget();
                break;
            case R.id.bt_live_cannel:
                layoutTitle.setVisibility(View.VISIBLE);
                tx_share_1.setVisibility(View.VISIBLE);
                share_ll.setVisibility(View.GONE);
                boolOnLongClick = false;
                adapter.IsShareed = false;
                // Cancelling share mode clears every selection and the chosen index set.
                for (int j = 0; j < pageList.size(); j++) {
                    pageList.get(j).isSelected = false;
                }
                map.clear();
                tx_live_share_show.setText("已选定" + "(" + 0 + ")条");
                Message.obtain(mUIhandler, 1).sendToTarget();
                break;
            case R.id.bt_live_share:
                // The chosen indices come back as strings, each parsed into an alarmList index
                // below.
                ArrayList<String> listJd = ListCamperUtil.CampListNum(map.values());
                if (listJd.size() == 0) {
                    ComApplicaUtil.show(R.string.no_share_content);
                    return;
                }
                String a = "";

                // Any failure while building the text replaces the whole message with an error
                // line, which is still shared.
                try {
                    for (int j = 0; j < listJd.size(); j++) {
                        int b = Integer.valueOf(listJd.get(j));
                        // Indices are 0-based but shown from 1, e.g. index 0 becomes "第1条".
                        a += "第" + (b + 1) + "条" + "\n" +
                                "单位名称：" + alarmList.get(b).getShortName() + "\n" +
                                "建筑名称：" + alarmList.get(b).getMonitorName() + "\n" +
                                "警情概述：" + alarmList.get(b).getAlarm_Summary() + "\n" +
                                "接警时间：" + alarmList.get(b).getReceive_time() + "\n" +
                                "报警时间：" + alarmList.get(b).getHappen_time() + "\n" +
                                "所属中心：" + alarmList.get(b).getCenterName() + "\n" +
                                "用户地址：" + alarmList.get(b).getUser_Add() + "\n" +
                                "联网设备：" + alarmList.get(b).getMonitorID() + "\n" +
                                "警情编号：" + alarmList.get(b).getAlarm_SN() + "\n" +
                                "探测器号：" + alarmList.get(b).getNode_Num() + "\n";
                    }
                } catch (Exception e) {
                    a = "分享出错！！！！";
                    e.printStackTrace();
                }
                ShareUtil.ShareToOthersApp(activity, "水清监测分享：", "来自" + app.getUi_userAccount() + "的‘水情监测’分享：\n" + a);
                break;
            case R.id.fbtn_fire:
                //选择单位，返回的userautoid用于重新查询数据
                startActivityForResult(new Intent(getActivity(), ContactsActivity.class)
                        .putExtra("type", "单位"), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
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
    public void onRefresh() {
        // Page 1 makes the task start a new listData and clear alarmList; share selections start
        // again too.
        curPage = 1;
        pageList = new ArrayList<PageChooseItem>();
        map.clear();
        tx_live_share_show.setText("已选定" + "(" + 0 + ")条");
        new getDataTask().execute("");
    }

    @Override
    public void onMore() {
        // The flag and the page increment must both be set before the task starts, because the
        // task and handler read them.
        LoadMore = "more";
        curPage++;
        new getDataTask().execute("");
    }


    /**
     * doInBackground fetches and parses one page off the UI thread, and onPostExecute merges it
     * into the shared lists on the UI thread.
     */
    public class getDataTask extends AsyncTask<String, Integer, String> {

        //后台处理部分
        @Override
        protected String doInBackground(String... params) {
            // Only listData is reset here; the matching alarmList and selection reset happens in
            // onPostExecute.
            if (curPage == 1) {
                listData = new ArrayList<HashMap<String, String>>();
            }

            // Server address, account and password come from the shared user object; userautoid
            // narrows the query to the picked unit.
            service_znjj service = new service_znjj(app.getComm_ip());
            //获取信息
            String obj_CFS_FAtDailyNew30 = service.getCFS_FAtDailyNew30ByZnjj_gongjing(
                    app.getUi_userAccount(), app.getUi_userPwd(), userautoid, curPage, pageSize);

            //解析xml信息
            analyseZnjjXml analyseCphdxsxxXml = new analyseZnjjXml();
            try {
                // A parse failure yields an empty page, so the later steps treat it like a page
                // with no records.
                cfsFatDailyList = analyseCphdxsxxXml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(obj_CFS_FAtDailyNew30);
            } catch (Exception e) {
                e.printStackTrace();
                cfsFatDailyList = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
            }
            // An empty page tells the pull-down view there is nothing more to load.
            if (cfsFatDailyList.size() > 0) {

            } else {
                ReadLocalData = true;
                if (cfsFatDailyList.size() == 0) {
                    mPullDownView.NoAddThings(true);
                }
            }
            return "";
        }

        @Override
        protected void onPreExecute() {//执行前...
            super.onPreExecute();
            // Shown for every load and dismissed in onPostExecute.
            dialog.show(getResources().getString(R.string.pd_show));
        }

        @Override
        protected void onPostExecute(String result) {//执行后。。。
            super.onPostExecute(result);
            dialog.dismiss();
            // Both refresh and load-more states are ended whichever one started the load.
            mPullDownView.RefreshComplete();
            mPullDownView.notifyDidMore();
            mPullDownView.setVisibility(View.VISIBLE);

            // 第一页时与listData一起重新开始，保持下标一致. Share selections start again with them.
            if (curPage == 1) {
                // Clearing these here keeps them index-aligned with the listData that
                // doInBackground restarted.
                alarmList.clear();
                pageList.clear();
                map.clear();
                tx_live_share_show.setText("已选定" + "(" + 0 + ")条");
            }
            for (int i = 0; i < cfsFatDailyList.size(); i++) {
                // A local row map, separate from the selection field of the same name.
                HashMap<String, String> map = new HashMap<String, String>();

                CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = cfsFatDailyList.get(i);
                alarmList.add(cfsfadnbzc);
                map.put("jqbh", cfsfadnbzc.getShortName());
                // Keeps the text after the first "-", e.g. "A-B-C" gives "B-C"; with no "-",
                // indexOf gives -1 and the whole summary is kept.
                map.put("jqgs", cfsfadnbzc.getAlarm_Summary().substring(cfsfadnbzc.getAlarm_Summary().indexOf("-") + 1, cfsfadnbzc.getAlarm_Summary().length()));
                map.put("jjsj", cfsfadnbzc.getReceive_time());
                map.put("bjsj", cfsfadnbzc.getHappen_time());
                // Fixed type code, the same one sent as istype to the detail screen.
                map.put("type_id", "117");
                listData.add(map);
            }


            // The adapter is rebound through the handler, which also adds selection items for the
            // new records.
            Message msg = new Message();
            msg.what = 11;
            mUIhandler.sendMessage(msg);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initData.
        unregisterReceiver();
    }

    private void unregisterReceiver() {
        activity.unregisterReceiver(myReceiver);
    }

    public class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the current connectivity state to the pull-down view on every change
            // broadcast.
            if (!(CommonUtil.checkNet(context))) {
                mPullDownView.checkNetUtil(false, context);
            } else {
                mPullDownView.checkNetUtil(true, context);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Removes header rows from the position so it indexes alarmList and pageList.
            position = position - mListView.getHeaderViewsCount();
            PageChooseItem fc = null;
            // Outside share mode a tap opens the record's detail; in share mode it toggles the
            // record's selection.
            if (bool && !boolOnLongClick) {
                Intent intent = new Intent();
                intent.setClass(activity, HomeInfoActivity.class);
                intent.putExtra("hjkgj", position);
                // The whole record travels in the intent, so the detail screen needs no second
                // request.
                intent.putExtra("alarm", (Serializable) alarmList.get(position));
                intent.putExtra("istype", "117");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (bool && boolOnLongClick) {
                fc = pageList.get(position);
                int count = 0;
                // Counts the current selections before the toggle and records each in map.
                for (int i = 0; i < pageList.size(); i++) {
                    if (pageList.get(i).isSelected) {
                        count++;
                        if (!map.values().contains(i)) {
                            map.put(i + "", i + "");
                        }
                    }
                }
                // The count is taken before the toggle, so selections stop at 9: with 8 chosen a
                // new pick shows 9, and the next new pick finds count 9 and only shows the limit
                // notice.
                if (count < 9) {
                    fc.isSelected = !fc.isSelected;
                    if (fc.isSelected == true) {
                        tx_live_share_show.setText("已选定" + "(" + (count + 1) + ")条");
                        map.put(position + "", position + "");
                    } else if (fc.isSelected == false) {
                        // count still includes this item, so the shown total is one less.
                        tx_live_share_show.setText("已选定" + "(" + (count - 1) + ")条");
                        map.remove(position + "");
                    }
                    Message.obtain(mUIhandler, 1).sendToTarget();
                } else if (count >= 9) {
                    // At the limit, tapping a selected row still deselects it.
                    if (fc.isSelected) {
                        fc.isSelected = !fc.isSelected;
                        count = count - 1;
                        tx_live_share_show.setText("已选定" + "(" + count + ")条");
                        map.remove(position + "");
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

    private boolean bool = true;
    /**
     * True while share mode is active; onItemClick and handler case 11 both branch on it.
     */
    private boolean boolOnLongClick = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code first, so a cancelled picker changes nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Only RESULT_OK with request 1 replaces userautoid with the chosen unit
                        // and reloads the list from page 1.
                        userautoid = data.getStringExtra("userautoid");
                        // Page 1 makes the task restart listData and the post step clear alarmList
                        // and the selections.
                        curPage = 1;
                        getDataTask task = new getDataTask();
                        task.execute("");
                }
                break;
        }
    }
}
