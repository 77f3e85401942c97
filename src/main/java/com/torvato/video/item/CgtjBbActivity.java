/*
 * Shows a paged statistics list that ends in a running total row. Each page is fetched by
 * getDataTask, merged into listData and displayed through mUIhandler. doInBackground calls
 * GetCFScgtj with the stored account, password, curPage and pageSize, then parses the XML into
 * Ltjdcs. onPostExecute reads Ltjdcs on the main thread and appends one row per record plus a 合计
 * row, whose sums carry over from the previous page's 合计 row; it then posts message 11 so the
 * handler rebuilds the adapter. Pull-to-refresh restarts at page 1 with a fresh list, and loading
 * more advances curPage and rolls it back when that page comes back empty.
 */
package com.torvato.video.item;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.video.adapter.CFSCgtjListAdapter;
import com.torvato.video.entity.CFSCgtjClass;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CgtjBbActivity extends MyBaseActivity implements
        View.OnClickListener, PullDownView.OnPullDownListener,
        AdapterView.OnItemClickListener {

    private Cfs119Class app;

    private ListView mListView;
    private PullDownView mPullDownView;
    public TextView tv_oa_show_menu;

    private CFSCgtjListAdapter adapter;
    private dialogUtil2 dialog;
    /**
     * Rows shown by the list, as maps keyed cgtj_danwei, cgtj_zg, cgtj_lg, cgtj_zlzj and
     * cgtj_time; when the list has rows, the last one is the 合计 total of all rows before it. The
     * handler passes this list to a new adapter each time, and onRefresh replaces the list rather
     * than clearing it.
     */
    private ArrayList<HashMap<String, String>> listData = new ArrayList<>();

    /**
     * Records of the most recently fetched page. doInBackground writes it on a worker thread,
     * onPostExecute reads it on the main thread, and initDateSource_fwgl also writes it.
     */
    private List<CFSCgtjClass> Ltjdcs;

    /**
     * Page number sent to the server, starting at 1. onMore raises it before fetching, and
     * onPostExecute lowers it again when that page is empty.
     */
    public int curPage = 1; // 当前页
    public int pageSize = 10; // 每页显示多少条
    /**
     * Set to "more" by onMore so the handler scrolls to the first row of the new page. The handler
     * resets it to empty, and so does onPostExecute on an empty page.
     */
    private String LoadMore="";

    @Override
    protected int getLayoutId() {
        return R.layout.cfsactivity_oa_home_main_shiping_cgtj;
    }

    @Override
    protected void initNew() {
        this.app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
    }

    @Override
    protected void initData() {
        // On the first load curPage is 1 and LoadMore is empty, so the result ends with a fresh 合计
        // row and the list scrolls to the top.
        new getDataTask().execute();
    }

    @Override
    protected void initView() {
        this.tv_oa_show_menu = (TextView) findViewById(R.id.tv_oa_show_menu);

        this.mPullDownView = (PullDownView) findViewById(R.id.fw_main_listview);
        mListView = mPullDownView.getListView();
    }

    @Override
    protected void initListener() {
        this.tv_oa_show_menu.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mPullDownView.setOnPullDownListener(this);
    }

    /**
     * Fetches and merges the current page synchronously on the calling thread, then posts message
     * 11. It finds the previous 合计 row by index pageSize*(curPage-1); for example, curPage 2 with
     * pageSize 10 gives index 10, the row right after the ten rows of a full first page.
     */
    private void initDateSource_fwgl() { // 当前页数据
        int Zg = 0, Lg = 0, Zlzj = 0;
        if (curPage > 1 && listData.size() > 1) {
            Zg = Integer.valueOf(listData.get(pageSize * (curPage - 1)).get("cgtj_zg"));
            Lg = Integer.valueOf(listData.get(pageSize * (curPage - 1)).get("cgtj_lg"));
            Zlzj = Integer.valueOf(listData.get(pageSize * (curPage - 1)).get("cgtj_zlzj"));
            listData.remove(pageSize * (curPage - 1));
        }

        String xmlString = new service_xxhz(app.getComm_ip()).GetCFScgtj(
                app.getUi_userAccount(), app.getUi_userPwd(), "", "",
                "" + curPage, "" + pageSize);
        analyseXml axml = new analyseXml();
        try {
            Ltjdcs = axml.read_CFSCgtj_XML(xmlString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < Ltjdcs.size(); i++) {

            HashMap<String, String> item = new HashMap<String, String>();
            CFSCgtjClass ti = Ltjdcs.get(i);

            Zg += Integer.valueOf(ti.getZg());
            item.put("cgtj_zg", ti.getZg());
            Lg += Integer.valueOf(ti.getLg());
            item.put("cgtj_lg", ti.getLg());
            Zlzj += (Integer.valueOf(ti.getZg()) + Integer.valueOf(ti.getLg()));
            item.put("cgtj_zlzj", "" + (Integer.valueOf(ti.getZg()) + Integer.valueOf(ti.getLg())));
            item.put("cgtj_time", ti.getRq());
            item.put("cgtj_danwei", ti.getMointorname());
            listData.add(item);
        }

        if (curPage == 1) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("cgtj_danwei", "合计");
            item.put("cgtj_zg", "" + Zg);
            item.put("cgtj_lg", "" + Lg);
            item.put("cgtj_zlzj", "" + Zlzj);
            item.put("cgtj_time", "");
            listData.add(item);
        } else if (Ltjdcs.size() > 0) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("cgtj_danwei", "合计");
            item.put("cgtj_zg", "" + Zg);
            item.put("cgtj_lg", "" + Lg);
            item.put("cgtj_zlzj", "" + Zlzj);
            item.put("cgtj_time", "");
            listData.add(item);
        } else if(Ltjdcs.size() ==0 ){

            return;
        }

        Message m = new Message();
        m.what = 11;
        mUIhandler.sendMessage(m);
    }

    /**
     * Created with the looper of the thread that builds the activity. Message 11 makes it bind a
     * new adapter over listData, so every refresh or page load redraws the whole list.
     */
    Handler mUIhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 11) {
                adapter = new CFSCgtjListAdapter(CgtjBbActivity.this, listData);
                adapter.notifyDataSetChanged();
                mListView.setAdapter(adapter);

                if ("more".equals(LoadMore)) {
                    // After a load more, the previous 合计 row has been removed and the new rows
                    // start where it stood. With pageSize 10 and curPage 2 that is position 10,
                    // provided the earlier pages were full.
                    mListView.setSelection(pageSize*(curPage-1));
                } else {
                    mListView.setSelection(0);
                }
                LoadMore = "";
                return;
            }
        }
    };

    public void hideMenu(View view) {

    }

    @Override
    public void onclick() {

    }

    @Override
    public void onLongclick() {
    }

    @Override
    public void right() {
    }

    @Override
    public void left() {

    }

    public void showLeftMenu(View view) {
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // The back control closes the screen.
            case R.id.tv_oa_show_menu: {
                finish();
                break;
            }
        }
    }


    public void CreatDialog(int key, int wayId) {
        AlertDialog.Builder build = new AlertDialog.Builder(this);

        switch (key) {
            case 0:
                break;
            case 1:
                // Key 1 builds an exit confirmation whose positive button finishes the activity;
                // other keys set nothing on the builder before it is created and shown.
                build.setTitle("温馨提示").setIcon(R.drawable.logo_1)
                        .setMessage("确定要退出吗？")
                        .setPositiveButton("确定", (dialog, which) -> finish())
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                break;
            default:
                break;
        }
        AlertDialog ad = build.create();
        ad.show();
    }

    @Override
    public void onRefresh() { // 点击 拉动视图后 执行
        // Resetting to page 1 with a new list drops the old 合计 row, so onPostExecute starts the
        // sums at zero.
        curPage = 1;
        listData = new ArrayList<>();

        new getDataTask().execute();
    }

    @Override
    public void onMore() {
        // The flag is set before the page number advances, so the handler's scroll uses the new
        // curPage.
        LoadMore = "more";
        curPage++;
        new getDataTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> view, View arg1,
                            int position, long arg3) {

    }

    public class getDataTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog stays up until onPostExecute, which dismisses it whether or not
            // the page has rows.
            dialog.show("加载中...");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();

            // Both pull states are cleared before the data is examined, so the refresh or
            // load-more indicator stops even when nothing is added.
            mPullDownView.RefreshComplete();
            mPullDownView.notifyDidMore();
            if (Ltjdcs.size() != 0) {
                // Totals example: page 1 rows (zg 3, lg 2) and (zg 1, lg 4) give row totals 5 and
                // 5 and a 合计 row of 4, 6, 10. A page 2 row (zg 2, lg 0) is then added to those
                // seeds, giving 合计 6, 6, 12.
                int Zg = 0, Lg = 0, Zlzj = 0;
                // Like initDateSource_fwgl: the previous 合计 row, the last row of the list,
                // seeds the running sums and is removed before the new rows are appended.
                if (curPage > 1 && listData.size() > 1) {
                    Zg = Integer.valueOf(listData.get(listData.size() - 1).get("cgtj_zg"));
                    Lg = Integer.valueOf(listData.get(listData.size() - 1).get("cgtj_lg"));
                    Zlzj = Integer.valueOf(listData.get(listData.size() - 1).get("cgtj_zlzj"));

                    listData.remove(listData.size() - 1);
                }
                for (int i = 0; i < Ltjdcs.size(); i++) {

                    HashMap<String, String> item = new HashMap<String, String>();
                    CFSCgtjClass ti = Ltjdcs.get(i);

                    // Each zg and lg must be a decimal integer string, because Integer.valueOf
                    // throws NumberFormatException otherwise. cgtj_zlzj stores the per-row sum of
                    // zg plus lg.
                    Zg += Integer.valueOf(ti.getZg());
                    item.put("cgtj_zg", ti.getZg());
                    Lg += Integer.valueOf(ti.getLg());
                    item.put("cgtj_lg", ti.getLg());
                    Zlzj += (Integer.valueOf(ti.getZg()) + Integer.valueOf(ti.getLg()));
                    item.put("cgtj_zlzj", "" + (Integer.valueOf(ti.getZg()) + Integer.valueOf(ti.getLg())));
                    item.put("cgtj_time", ti.getRq());
                    item.put("cgtj_danwei", ti.getMointorname());
                    listData.add(item);
                }

                // A page 1 result gets its own 合计 row; for a later page the next branch adds the
                // row that replaces the removed one.
                if (curPage == 1) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("cgtj_danwei", "合计");
                    item.put("cgtj_zg", "" + Zg);
                    item.put("cgtj_lg", "" + Lg);
                    item.put("cgtj_zlzj", "" + Zlzj);
                    item.put("cgtj_time", "");
                    listData.add(item);
                } else if (Ltjdcs.size() > 0) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("cgtj_danwei", "合计");
                    item.put("cgtj_zg", "" + Zg);
                    item.put("cgtj_lg", "" + Lg);
                    item.put("cgtj_zlzj", "" + Zlzj);
                    item.put("cgtj_time", "");
                    listData.add(item);
                } else if(Ltjdcs.size() ==0 ){

                    mPullDownView.NoAddThings(true);
                    return;
                }

                // Binding is deferred to the handler rather than done inline, and message 11 is
                // the only code the handler acts on.
                Message m = new Message();
                m.what = 11;
                mUIhandler.sendMessage(m);
            } else if (curPage > 1) {
                curPage--;
                LoadMore = "";
                mPullDownView.NoAddThings(true);
            }
        }

        @Override
        protected String doInBackground(final String... params) {
            // Runs on a worker thread and reads curPage at execution time, so onRefresh and onMore
            // must set it before calling execute.
            String xmlString = new service_xxhz(app.getComm_ip()).GetCFScgtj(
                    app.getUi_userAccount(), app.getUi_userPwd(), "", "",
                    "" + curPage, "" + pageSize);
            analyseXml axml = new analyseXml();
            try {
                // If parsing throws, the exception is logged and Ltjdcs becomes an empty page,
                // which onPostExecute then reads.
                Ltjdcs = axml.read_CFSCgtj_XML(xmlString);
            } catch (Exception e) {
                e.printStackTrace();
                Ltjdcs = new ArrayList<>();
            }

            return "";
        }
    }

}
