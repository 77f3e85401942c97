/*
 * Shows fire-alarm statistics for units as a pull-down list with daily, monthly and yearly tabs,
 * plus summary totals above the list. initDateSource_fwgl resets the page counters and shows a
 * progress dialog. On a worker thread it fetches page 1 from service_xxhz when the "rptype" extra
 * is "lwdw", parses the XML and either replaces the cached rows in baobiaodb or falls back to
 * them, then builds listData and posts INITOVER to mUIhandler. A pull-down refresh runs loadData,
 * which requests the next page for the current type, appends rows on the UI thread and posts
 * INITOVERSec. The field type picks the report kind for both paths, and tapping a row opens
 * XFDanweiItemActivity with that row's date range.
 */
package com.torvato.form_1.item;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.db.CFS_baobiaoDBManager;
import com.torvato.form_1.adapter.CxtjListAdapter;
import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.form_1.entity.CFSTMPTJDailyDateTimeClass;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.util.share.ShareUtil;
import com.quavazo.main.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 消防单位
 */
public class XFDanweiMainActivity extends MyBaseActivity implements View.OnClickListener,
        PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {
    /**
     * 显示菜单的textview
     */
    private TextView tv_show_menu;
    /**
     * 标题
     */
    public TextView tv_title_name;
    /**
     * 三个按钮
     */
    public Button btn_oa_home_rb, btn_oa_home_yb, btn_oa_home_jb;
    /**
     * One map per list row with keys such as "dwmc", "fire", "falsetmp", "BeginDatetime" and
     * "type_id", all values as strings. initDateSource_fwgl replaces the list, loadData appends to
     * it, and the adapter, CreatDialog and onItemClick read it by position.
     */
    private ArrayList<HashMap<String, String>> listData;
    private CxtjListAdapter adapter;
    private PullDownView mPullDownView;
    private ListView mListView;
    private Cfs119Class app;
    private ProgressDialog pd;
    private String rptype, firecompany, companyname;
    private CFS_baobiaoDBManager baobiaodb;
    /**
     * Posted after a fresh load from initDateSource_fwgl; INITOVERSec is posted after loadData
     * appends a refreshed page.
     */
    private final int INITOVER = 0X000b; // 加载的结束
    private final int INITOVERSec = 0X0016; // 加载的结束
    /**
     * Latest batch from the service or the cache, written on worker threads and then read to build
     * rows and totals.
     */
    private List<CFSTMPTJDailyClass> Ltjdcs;
    /**
     * Only read by initViews; while it is empty the report's begin and end strings stay "".
     */
    private List<CFSTMPTJDailyDateTimeClass> Ltjddtcs = new ArrayList<CFSTMPTJDailyDateTimeClass>();
    /**
     * Overwritten in initNew from the "type_id" extra, which gives 0 when the extra is absent.
     */
    private int typeId = 0x0067;

    /**
     * One page counter per report kind: type "1" uses curPage, "2" zou, "3" yue and "4" nian.
     * initDateSource_fwgl sets all four to 1, and loadData increments only the one for the current
     * type.
     */
    public int curPage = 1, zou = 1, yue = 1, nian = 1, pageSize = 10;
    public String type = "1";// 1日 2周 3月 4年
    /**
     * Set to "more" by onMore; the handler reads it to choose the scroll position and then clears
     * it.
     */
    private String LoadMore = "";
    /**
     * Page number sent by loadData, copied from whichever counter it just incremented.
     */
    int index = 1;

    @Override
    protected void initNew() {
        // The shared Cfs119Class instance supplies the server address, the account and the
        // password for every request.
        app = Cfs119Class.getInstance();
        // Opened here and closed in onDestroy; both load paths write to and read from this cache.
        baobiaodb = new CFS_baobiaoDBManager(XFDanweiMainActivity.this);
        Intent intent = getIntent();
        typeId = intent.getIntExtra("type_id", 0);
    }

    @Override
    protected void initData() {
        // The screen opens on the daily report ("1"); the tab highlight is left as the layout sets
        // it.
        initDateSource_fwgl("1");
    }

    @Override
    protected void initView() {
        tv_title_name = findViewById(R.id.tv_title_name);
        btn_oa_home_rb = findViewById(R.id.btn_oa_home_rb);
        btn_oa_home_yb = findViewById(R.id.btn_oa_home_yb);
        btn_oa_home_jb = findViewById(R.id.btn_oa_home_jb);
        tv_show_menu = findViewById(R.id.tv_oa_show_menu);
        mPullDownView = findViewById(R.id.fw_main_listview);
        // Clicks on this list arrive with positions shifted by the PullDownView header, which
        // onItemClick undoes.
        mListView = mPullDownView.getListView();
    }

    @Override
    protected void initListener() {
        btn_oa_home_rb.setOnClickListener(this);
        btn_oa_home_yb.setOnClickListener(this);
        btn_oa_home_jb.setOnClickListener(this);
        tv_show_menu.setOnClickListener(this);
        mPullDownView.setOnPullDownListener(this);
        mListView.setOnItemClickListener(this);

    }

    /**
     * The base-class callbacks left, right, onclick and onLongclick take no action on this screen.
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
    public void onLongclick() {

    }


    /**
     * Each report tab first restyles the tabs, then reloads from page 1 for its type, then shows a
     * toast. The menu view closes the screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // 日报
            case R.id.btn_oa_home_rb:
                // Restyling comes first, so the highlight moves at once while the load runs on its
                // worker thread.
                selectindex(1);
                initDateSource_fwgl("1");
                Toast.makeText(XFDanweiMainActivity.this,
                        "统计日报", Toast.LENGTH_SHORT).show();
                break;

            // 月报
            case R.id.btn_oa_home_yb:
                selectindex(3);
                initDateSource_fwgl("3");
                Toast.makeText(XFDanweiMainActivity.this,
                        "统计月报", Toast.LENGTH_SHORT).show();
                break;

            // 年报
            case R.id.btn_oa_home_jb:
                selectindex(4);
                initDateSource_fwgl("4");
                Toast.makeText(XFDanweiMainActivity.this,
                        "统计年报", Toast.LENGTH_SHORT).show();
                break;

            // 返回
            case R.id.tv_oa_show_menu:
                XFDanweiMainActivity.this.finish();
                break;


            default:
                break;
        }

    }

    /**
     * errorId 0 builds a share dialog for the row at position in listData, and errorId 1 builds an
     * exit confirmation. Any other value shows the bare builder with no title or buttons.
     */
    public void CreatDialog(int errorId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(XFDanweiMainActivity.this);
        switch (errorId) {
            case 0:
                String endtimex = listData.get(position)
                        .get("EndDateTime").toString();
                String bgtimex = listData.get(position)
                        .get("BeginDatetime").toString();
                String time = "";


                // If the begin and end date parts (the text before the space) match, a single day
                // is shown. For example "Y-M-D h:m:s" on both sides becomes "Y年M月D日".
                if (endtimex.split(" ")[0].equals(bgtimex.split(" ")[0])) {
                    time = bgtimex.split(" ")[0]
                            .split("-")[0]
                            + "年"
                            + bgtimex.split(" ")[0]
                            .split("-")[1]
                            + "月"
                            + bgtimex.split(" ")[0]
                            .split("-")[2]
                            + "日";
                } else {
                    // With different dates, the monthly report shows only the begin year and
                    // month, the yearly report only the begin year, and any other type the full
                    // range "…日至…日". The date part must hold three "-" fields, or the indexing
                    // throws ArrayIndexOutOfBoundsException.
                    if (type.equals("3")) {
                        time = bgtimex.split(" ")[0]
                                .split("-")[0]
                                + "年"
                                + bgtimex.split(" ")[0]
                                .split("-")[1]
                                + "月";
                    } else if (type.equals("4")) {
                        time = bgtimex.split(" ")[0]
                                .split("-")[0]
                                + "年";
                    } else {
                        time = bgtimex.split(" ")[0]
                                .split("-")[0]
                                + "年"
                                + bgtimex.split(" ")[0]
                                .split("-")[1]
                                + "月"
                                + bgtimex.split(" ")[0]
                                .split("-")[2]
                                + "日至"
                                + endtimex.split(" ")[0]
                                .split("-")[0]
                                + "年"
                                + endtimex.split(" ")[0]
                                .split("-")[1]
                                + "月"
                                + endtimex.split(" ")[0]
                                .split("-")[2]
                                + "日";
                    }

                }
                // The label comes from the row's type_id: "lwdw" and "zhidui" get a unit-name
                // label and "zd" a detachment-name label. Any other value leaves the label empty.
                String xxstr = "";
                String ss = listData.get(position).get("type_id").toString();
                switch (ss) {
                    case "lwdw":
                        xxstr = "单位名称:";
                        break;
                    case "zhidui":
                        xxstr = "单位名称:";
                        break;
                    case "zd":
                        xxstr = "支队名称:";
                        break;
                }
                // The row is numbered from 1. Real alarms use "fire" alone, while false alarms,
                // faults and on/off events each add their "tmp" counterpart. For example, "false"
                // "2" and "falsetmp" "1" give 误报火警：3. All these values were written from int
                // getters, so parseInt receives digits.
                String msg = "第" + (position + 1) + "条" + "\n" + "时间：" + time + "\n"
                        + xxstr + "：" + listData.get(position).get("dwmc") + "\n"
                        + "真实火警：" +
                        Integer.parseInt("" + listData.get(position).get("fire"))
                        + "\n" + "误报火警："
                        +
                        (Integer.parseInt(listData.get(position).get(
                                "false")) + Integer.parseInt(listData.get(
                                position).get("falsetmp"))) + "\n" + "故障信息："
                        +
                        (
                                Integer.parseInt(listData.get(position).get(
                                        "fault")) + Integer.parseInt(listData.get(
                                        position).get("faulttmp"))
                        ) + "\n" + "开关机："
                        +
                        (Integer.parseInt(listData.get(position).get(
                                "oorc")) + Integer.parseInt(listData.get(
                                position).get("oorctmp"))) + "\n";
                builder.setTitle(" 分享:");
                builder.setIcon(R.drawable.logo_1);// 设置弹出框图标
                builder.setMessage(msg);

                // The shared text is msg with a line naming the current user account in front.
                builder.setPositiveButton("分享",
                        (dialog, which) -> ShareUtil.ShareToOthersApp(XFDanweiMainActivity.this, "统计分析分享：",
                        "来自" + app.getUi_userAccount() + "的‘统计分析’分享：\n" + msg));

                builder.setNegativeButton("取消", (dialog, which) -> {

                });
                break;


            case 1:

                builder.setTitle("温馨提示")
                        .setIcon(R.drawable.logo_1)
                        .setMessage("确定要退出吗？")
                        .setPositiveButton("确定", (dialog, which) -> XFDanweiMainActivity.this.finish())
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                break;

        }
        // Reached for every errorId, so an unknown id still shows a dialog.
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // Closes the baobiaodb opened in initNew.
        super.onDestroy();
        // 关闭数据层连接
        baobiaodb.closeDB();
    }

    // =========== 下拉刷新 ==============
    @Override
    public void onRefresh() {
        // loadData does the service call and the cache access on this worker thread, like
        // initDateSource_fwgl; RefreshComplete runs only after it returns.
        new Thread(() -> {
            loadData();
            mPullDownView.RefreshComplete();
        }).start();
    }

    // =========== 上拉加载 ==============
    @Override
    public void onMore() {
        // Only marks the next handler pass as a "load more" and tells the view that loading has
        // finished; no request is sent here.
        LoadMore = "more";
        mPullDownView.notifyDidMore();
    }

    /**
     * Created while the activity is constructed on the main thread, so both messages are handled
     * on that thread and may touch views.
     */
    Handler mUIhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INITOVER:
                    // pd is the dialog created by the latest initDateSource_fwgl call.
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    adapter = new CxtjListAdapter(XFDanweiMainActivity.this, listData);
                    if (LoadMore == "more") {
                        // Scrolls to the first row past the loaded pages, for example pageSize 10
                        // and curPage 2 select row 20.
                        mListView.setSelection(pageSize * curPage);
                    } else {
                        mListView.setSelection(0);
                    }
                    LoadMore = "";
                    adapter.notifyDataSetChanged();
                    // The adapter is attached to the list only when curPage is 1.
                    if (curPage == 1) {
                        mListView.setAdapter(adapter);
                    }
                    break;

                case INITOVERSec:
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // Unlike INITOVER, this path always attaches a new adapter over the appended
                    // listData.
                    adapter = new CxtjListAdapter(XFDanweiMainActivity.this, listData);
                    mListView.setAdapter(adapter);
                    if (LoadMore == "more") {
                        // Jumps to where the newest page starts, for example curPage 2 with
                        // pageSize 10 selects row 10.
                        mListView.setSelection(pageSize * (curPage - 1));
                    } else {
                        mListView.setSelection(0);
                    }
                    LoadMore = "";
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    // =========== 加载数据 ==============
    private void loadData() {

        // The extras are read again on each refresh, so they must still be on the intent.
        Intent intent = getIntent();
        rptype = intent.getStringExtra("rptype");
        firecompany = intent.getStringExtra("firecompany");
        companyname = intent.getStringExtra("companyname");

        // Only "lwdw" requests data. For any other rptype the batch in Ltjdcs from the earlier
        // load is used again.
        if (rptype.equals("lwdw")) {
            // The counter is bumped before the call, so the first daily refresh after a reset asks
            // for page 2 (curPage 1→2).
            if (type.equals("1")) {
                curPage++;
                index = curPage;
            }
            if (type.equals("2")) {
                zou++;
                index = zou;
            }
            if (type.equals("3")) {
                yue++;
                index = yue;
            }
            if (type.equals("4")) {
                nian++;
                index = nian;
            }
            service_xxhz sxxhz = new service_xxhz(
                    app.getComm_ip());
            String result = sxxhz.GetCFSTMPTJDailyNewByLwdwnew(firecompany,
                    companyname,
                    app.getUi_userAccount(),
                    app.getUi_userPwd(),
                    type, "" + index, "" + pageSize);
            analyseXml anaxml = new analyseXml();
            try {
                Ltjdcs = anaxml.read_CFSTMPTJDailyNewByLwdw_XMLnew(result);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            // A non-empty page is added to the cache without clearing it first. An empty page is
            // replaced by the cached rows for curPage, whatever the current type.
            if (Ltjdcs.size() > 0) {
                baobiaodb.add(Ltjdcs, app.getUi_userAccount(), type);
            } else {
                Ltjdcs = baobiaodb.query(app.getUi_userAccount(), type, curPage + "", pageSize + "");
            }

        }
        // The rest touches the views and the list's rows, so it runs back on the UI thread.
        runOnUiThread(() -> {
            // The summary totals are computed from this batch only, not from everything already in
            // listData.
            initViews(rptype, Ltjdcs);
            for (int i = 0; i < Ltjdcs.size(); i++) {
                HashMap<String, String> smap = new HashMap<String, String>();
                CFSTMPTJDailyClass ptjdc = Ltjdcs.get(i);
                // "zd" rows show the LOCATION value and every other rptype shows the short name.
                if (rptype.equals("zd")) {
                    smap.put("dwmc", ptjdc.getLOCATION());
                } else if (rptype.equals("zhidui")) {
                    smap.put("dwmc", ptjdc.getShortName());
                } else {
                    smap.put("dwmc", ptjdc.getShortName());
                }
                smap.put("fire", ptjdc.getFire() + "");
                smap.put("firetmp", ptjdc.getFire_tmp() + "");
                smap.put("fault", ptjdc.getFault() + "");
                smap.put("faulttmp", ptjdc.getFault_tmp() + "");
                smap.put("false", ptjdc.getvFalse() + "");
                smap.put("falsetmp", ptjdc.getvFalse_tmp() + "");
                smap.put("oorc", ptjdc.getOorc() + "");
                smap.put("oorctmp", ptjdc.getOorc_tmp() + "");
                smap.put("stop", ptjdc.getStop() + "");
                smap.put("stoptmp", ptjdc.getStop_tmp() + "");
                smap.put("BeginDatetime", ptjdc.getBeginDatetime());
                smap.put("EndDateTime", ptjdc.getEndDateTime());
                smap.put("type_id", rptype);
                smap.put("type", type);
                // Added to the listData built by initDateSource_fwgl, so this refresh's rows
                // follow the existing ones.
                listData.add(smap);
            }

            // INITOVERSec makes the handler attach a new adapter and scroll to the new page.
            Message msg = new Message();
            msg.what = INITOVERSec;
            mUIhandler.sendMessage(msg);
        });
    }

    // -------------------------------------------------
    // ------------监听事件（点击事件）
    // -------------------------------------------------
    // The 'position' is listView header-item index start at 1
    // so we need decrease it;then we can use it like adapter list item!
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // The first data row arrives as 1 and becomes index 0 in listData.
        position = position - 1;// begin at 1 ,so decrease 1
        Intent intent;
        intent = new Intent();
        intent.setClass(XFDanweiMainActivity.this, XFDanweiItemActivity.class);
        intent.putExtra("shortname",
                companyname);
        // Keeps the first 10 characters, the "yyyy-MM-dd" part. A shorter string throws
        // StringIndexOutOfBoundsException.
        intent.putExtra("bgtime",
                listData.get(position).get("BeginDatetime").toString()
                        .subSequence(0, 10));
        intent.putExtra("endtime",
                listData.get(position).get("EndDateTime").toString()
                        .subSequence(0, 10));
        startActivity(intent);
    }

    // -------------------------------------------------
    // ------------传递过来的层级数据加载显示
    // -------------------------------------------------
    private void initDateSource_fwgl(String type) {
        // Stored in the field, so the handler, loadData and CreatDialog all use the report kind
        // chosen here.
        this.type = type;
        // A new dialog is made on each call and dismissed by whichever handler message arrives
        // next.
        pd = new ProgressDialog(XFDanweiMainActivity.this);
        pd.setMessage("正在加载请稍后...");
        pd.show();

        // Type "2" matches none of these checks and keeps the current title.
        if (this.type.equals("1"))
            setTitle("统计分析（日报）");
        if (this.type.equals("3"))
            setTitle("统计分析（月报）");
        if (this.type.equals("4"))
            setTitle("统计分析（年报）");
        // All counters go back to page 1, so the next refresh for any type requests page 2.
        curPage = 1;
        zou = 1;
        yue = 1;
        nian = 1;
        Intent intent = getIntent();
        rptype = intent.getStringExtra("rptype");
        firecompany = intent.getStringExtra("firecompany");
        companyname = intent.getStringExtra("companyname");

        new Thread() {
            @Override
            public void run() {
                try {
                    // Only "lwdw" fetches from the service; other rptype values go straight to
                    // building rows from Ltjdcs.
                    if (rptype.equals("lwdw")) {
                        service_xxhz sxxhz = new service_xxhz(
                                app.getComm_ip());
                        String result = sxxhz.GetCFSTMPTJDailyNewByLwdwnew(firecompany,
                                companyname,
                                app.getUi_userAccount(),
                                app.getUi_userPwd(),
                                XFDanweiMainActivity.this.type, "" + curPage, "" + pageSize);
                        analyseXml anaxml = new analyseXml();
                        try {
                            Ltjdcs = anaxml.read_CFSTMPTJDailyNewByLwdw_XMLnew(result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        }

                        // A non-empty result replaces the cache for this account and type (delall
                        // before add). An empty result is replaced by cached page curPage, which
                        // is 1 here.
                        if (Ltjdcs.size() > 0) {
                            baobiaodb.delall(app.getUi_userAccount(), XFDanweiMainActivity.this.type);
                            baobiaodb.add(Ltjdcs, app.getUi_userAccount(), XFDanweiMainActivity.this.type);
                        } else {
                            Ltjdcs = baobiaodb.query(app.getUi_userAccount(), XFDanweiMainActivity.this.type,
                                    curPage + "", pageSize + "");
                        }
                    }

                    // A new list is built on this worker thread and replaces the old one before
                    // the handler makes the adapter.
                    listData = new ArrayList<HashMap<String, String>>();
                    for (int i = 0; i < Ltjdcs.size(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        CFSTMPTJDailyClass ptjdc = Ltjdcs.get(i);
                        if (rptype.equals("zd")) {
                            map.put("dwmc", ptjdc.getLOCATION());
                        } else if (rptype.equals("zhidui")) {
                            map.put("dwmc", ptjdc.getShortName());
                        } else {
                            map.put("dwmc", ptjdc.getShortName());
                        }
                        map.put("fire", ptjdc.getFire() + "");
                        map.put("firetmp", ptjdc.getFire_tmp() + "");
                        map.put("fault", ptjdc.getFault() + "");
                        map.put("faulttmp", ptjdc.getFault_tmp() + "");
                        map.put("false", ptjdc.getvFalse() + "");
                        map.put("falsetmp", ptjdc.getvFalse_tmp() + "");
                        map.put("oorc", ptjdc.getOorc() + "");
                        map.put("oorctmp", ptjdc.getOorc_tmp() + "");
                        map.put("stop", ptjdc.getStop() + "");
                        map.put("stoptmp", ptjdc.getStop_tmp() + "");
                        map.put("BeginDatetime", ptjdc.getBeginDatetime());
                        map.put("EndDateTime", ptjdc.getEndDateTime());
                        map.put("type_id", rptype);
                        map.put("type", XFDanweiMainActivity.this.type);

                        listData.add(map);

                    }
                    // Any exception in this block is caught before this point, so INITOVER is
                    // never posted and the progress dialog stays up.
                    Message msg = new Message();
                    msg.what = INITOVER;
                    mUIhandler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Calls that pass a String pick this overload, so they set the custom title view instead of
     * the window title.
     */
    private void setTitle(String str) {
        tv_title_name.setText(str);

    }

    /**
     * Totals the counts of one batch and writes them into four summary TextViews. For example, one
     * row with fire 1, fire_tmp 2, vFalse 3, vFalse_tmp 0, fault 4, fault_tmp 1, oorc 0, oorc_tmp
     * 5 gives suspected 6, false 3, fault 5, on/off 5 and a total of 1+2+5+3+5=16.
     */
    private void initViews(String pr, List<CFSTMPTJDailyClass> Ltjdc) {
        String bgstr = "", endstr = "", sujpr = "";
        int firecount = 0, firstmpcount = 0, faultcount = 0, falsecount = 0, oorcount = 0, susecpecoum = 0;
        // The date range comes from the first element of Ltjddtcs, and the title is reset to the
        // plain "统计分析" only in that case.
        if (Ltjddtcs.size() > 0) {
            CFSTMPTJDailyDateTimeClass dtc;
            dtc = Ltjddtcs.get(0);
            bgstr = dtc.getBeginDatetime().toString();
            endstr = dtc.getEndDateTime().toString();
            setTitle("统计分析");
        }
        CFSTMPTJDailyClass ptjdc;
        for (int i = 0; i < Ltjdc.size(); i++) {
            ptjdc = Ltjdc.get(i);
            try {
                // sujpr is overwritten on each pass, so the summary names the last row's unit.
                sujpr = ptjdc.getShortName();
            } catch (Exception e) {

            }

            try {
                int firecounts = ptjdc.getFire();
            } catch (Exception e) {

            }

            try {
                int firstmpcounts = ptjdc.getFire_tmp();
            } catch (Exception e) {

            }
            try {
                int falsecounts = ptjdc.getvFalse();
            } catch (Exception e) {

            }

            try {
                int falsetmpcounts = ptjdc.getvFalse_tmp();
            } catch (Exception e) {

            }

            try {
                int faultcounts = ptjdc.getFault();
            } catch (Exception e) {

            }
            try {
                int faulttmpcount = ptjdc.getFault_tmp();
            } catch (Exception e) {

            }

            try {
                int oorc = ptjdc.getOorc();
            } catch (Exception e) {

            }
            try {
                int oorc_tmp = ptjdc.getOorc_tmp();
            } catch (Exception e) {

            }

            // Suspected alarms add real, unhandled and both false-alarm counts. The other totals
            // each combine a count with its tmp counterpart.
            susecpecoum += ptjdc.getFire() + ptjdc.getFire_tmp() + ptjdc.getvFalse() + ptjdc.getvFalse_tmp();
            firecount += ptjdc.getFire();
            firstmpcount += ptjdc.getFire_tmp();
            falsecount += ptjdc.getvFalse() + ptjdc.getvFalse_tmp();
            faultcount += ptjdc.getFault() + ptjdc.getFault_tmp();
            oorcount += ptjdc.getOorc() + ptjdc.getOorc_tmp();
        }

        TextView item_scroll_totalsum1 = findViewById(R.id.item_scroll_totalsum1);
        TextView item_scroll_totalsum2 = findViewById(R.id.item_scroll_totalsum2);
        TextView item_scroll_totalsum3 = findViewById(R.id.item_scroll_totalsum3);
        TextView item_scroll_totalsum4 = findViewById(R.id.item_scroll_totalsum4);

        // The "lwdw" summary names the date range and the unit. Other rptype values report how
        // many units the batch holds instead.
        if (pr.equals("lwdw")) {
            item_scroll_totalsum1.setText("    “" + app.getSp_xxhzpara1() + "”在" + bgstr + "日到" + endstr + "日共收到“" + sujpr + "” "
                    + String.valueOf(firecount + firstmpcount + faultcount + falsecount + oorcount) + " 条信息:");
        } else {
            item_scroll_totalsum1.setText("    “" + app.getSp_xxhzpara1() + "”共收到信息” "
                    + String.valueOf(firecount + firstmpcount + faultcount + falsecount + oorcount) + " 条涉及" + String.valueOf(Ltjdc.size()) + "家单位:");
        }
        // The overall total is not shown here. The suspected count is followed by its real,
        // unhandled and false parts.
        item_scroll_totalsum2.setText("1.疑似火警信息" + susecpecoum + "条" + "(" + "真实火警信息" + String.valueOf(firecount) + "条;" + "未处理火警信息"
                + String.valueOf(firstmpcount) + "条;" + "误报火警信息" + String.valueOf(falsecount) + "条" + ")");
        item_scroll_totalsum3.setText("2.故障信息" + String.valueOf(faultcount) + "条");
        item_scroll_totalsum4.setText("3.开关机信息" + String.valueOf(oorcount) + "条");

    }

    @Override
    protected int getLayoutId() {
        // The layout has to hold every view ID that initView and initViews look up.
        return R.layout.cfsactivity_oa_home_main_danwei_xf;
    }

    /**
     * Indices 1, 3 and 4 highlight the daily, monthly or yearly tab and unselect the other two.
     * Index 2 unselects all three, and any other value changes nothing.
     */
    public void selectindex(int index) {
        if (index == 1) {
            // 日报
            btn_oa_home_rb
                    .setBackgroundResource(R.drawable.popupindex);
            btn_oa_home_yb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
            btn_oa_home_jb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
        }
        if (index == 2) {
            // 周报
            btn_oa_home_rb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
            btn_oa_home_yb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
            btn_oa_home_jb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
        }
        if (index == 3) {
            // 月报
            btn_oa_home_rb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
            btn_oa_home_yb
                    .setBackgroundResource(R.drawable.popupindex);
            btn_oa_home_jb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
        }
        if (index == 4) {
            // 年报
            btn_oa_home_rb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
            btn_oa_home_yb
                    .setBackgroundResource(R.drawable.tab_l_select_item);
            btn_oa_home_jb
                    .setBackgroundResource(R.drawable.popupindex);
        }
    }
}
