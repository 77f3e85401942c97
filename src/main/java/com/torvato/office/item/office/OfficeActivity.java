/*
 * Lists office application records page by page. The user can open a record for detail, pick up to
 * nine records to share as text, or start a new application. getDataTask fetches one page of XML
 * on a background thread. Its onPostExecute parses the page into OfficeClass objects, appends them
 * to ncsAll and to a parallel list of field maps in listItem, and then posts message 11. The
 * handler rebuilds OfficeAdapter over listItem and listId on each redraw and scrolls the list.
 * Share mode is a flag on the adapter, and row taps behave differently while it is on.
 */
package com.torvato.office.item.office;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseOfficeWB;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.adapter.OfficeAdapter;
import com.torvato.office.entity.OfficeClass;
import com.util.ComApplicaUtil;
import com.util.ListComparator;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.share.ShareUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OfficeActivity extends MyBaseActivity implements View.OnClickListener,
        PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {

    TextView txt_back;
    TextView txtfiretitle, tx_live_share_show, rl_zt_info, tx_share_1;

    private PullDownView mPullDownView;
    private ListView mListView;

    RelativeLayout linearLayout1, layoutTitle, share_ll;
    private TextView bt_live_share, bt_live_cannel;

    /* 数据源 */
    private ArrayList<OfficeClass> ncsAll;
    /**
     * Rows parsed from the latest page only. ncsAll accumulates the rows of all pages, and
     * listItem holds the same rows as maps for the adapter, in the same order.
     */
    private List<OfficeClass> ncs;
    private ArrayList<HashMap<String, Object>> listItem;
    private Cfs119Class app;
    private dialogUtil2 dialog;
    OfficeAdapter adapter;
    /**
     * Values come from the intent extras. IsAdd "1" shows the add button. IsRole "1" opens detail
     * pages with role "1"; any other value opens them with role "2".
     */
    String IsAdd, IsRole;
    private int curPage = 1;
    private int pageSize = 10;
    /**
     * Positions selected in share mode, kept sorted. At most 9 entries, because a tap that would
     * add a row is refused once the list reaches 9.
     */
    private List<Integer> listId = new ArrayList<Integer>();
    /**
     * Set to "more" by onMore and cleared by the handler after each redraw. It decides whether an
     * empty page rolls curPage back and where the list scrolls.
     */
    String LoadMore = "";

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
    }

    @Override
    protected void initView() {
        tx_share_1 = findViewById(R.id.tx_share_1);
        bt_live_share = findViewById(R.id.bt_live_share);
        bt_live_cannel = findViewById(R.id.bt_live_cannel);
        layoutTitle = findViewById(R.id.layoutTitle);
        share_ll = findViewById(R.id.share_ll);
        tx_live_share_show = findViewById(R.id.tx_live_share_show);
        txt_back = findViewById(R.id.txt_back);
        linearLayout1 = findViewById(R.id.linearLayout1);
        mPullDownView = findViewById(R.id.fw_main_listview);
        txtfiretitle = findViewById(R.id.txtfiretitle);
        rl_zt_info = findViewById(R.id.rl_zt_info);

        tx_share_1.setVisibility(View.VISIBLE);
        tx_share_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.more_share));
        /**
         * 获取ListView对象
         */
        mListView = mPullDownView.getListView();
        txtfiretitle.setText("移动办公");
    }

    @Override
    protected void initListener() {
        bt_live_share.setOnClickListener(this);
        bt_live_cannel.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mPullDownView.setOnPullDownListener(this);
        rl_zt_info.setOnClickListener(this);
        txt_back.setOnClickListener(this);
        tx_share_1.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        IsAdd = intent.getStringExtra("IsAdd");
        IsRole = intent.getStringExtra("IsRole");
        // Putting the literal first avoids a NullPointerException when the extra is absent.
        if ("1".equals(IsAdd)) {
            rl_zt_info.setBackgroundResource(R.drawable.add);
            rl_zt_info.setVisibility(View.VISIBLE);
        }
        getDataTask getDataTask = new getDataTask();
        getDataTask.execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office;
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
        // Page 1 makes doInBackground start new ncsAll and listItem lists, so the reloaded page
        // replaces the old rows rather than extending them.
        curPage = 1;
        getDataTask getDataTask = new getDataTask();
        getDataTask.execute();
    }

    @Override
    public void onMore() {
        LoadMore = "more";
        curPage++;
        getDataTask getDataTask = new getDataTask();
        getDataTask.execute();
    }

    @Override
    public void onClick(View v) {
        Intent newintent = new Intent();
        switch (v.getId()) {
            case R.id.bt_live_cannel:
                layoutTitle.setVisibility(View.VISIBLE);
                tx_share_1.setVisibility(View.VISIBLE);
                share_ll.setVisibility(View.GONE);
                adapter.IsShareed = false;
                // The selection is cleared first, so the counter shows 0. Message 11 then redraws
                // the list.
                listId.clear();
                int startPos = listId.size();
                tx_live_share_show.setText("已选定(" + startPos + ")条");
                Message.obtain(mUIhandler, 11).sendToTarget();
                break;
            case R.id.bt_live_share:
                if (listId.size() == 0) {
                    ComApplicaUtil.show(R.string.no_share_content);
                } else {
                    String mac = "";
                    try {

                        // listId is kept sorted, so the shared text lists rows in screen order.
                        // Each block starts with the raw position, which includes header rows.
                        for (int i = 0; i < listId.size(); i++) {
                            int index = listId.get(i);
                            // Header rows are subtracted from each selected position to index ncsAll.
                            OfficeClass oc = ncsAll.get(index - mListView.getHeaderViewsCount());

                            String test = "第" + index + "条" + "\n" + "单位名称：" + oc.getGh_shortname() + "\n" +
                                    "文件类型：" + oc.getGh_type() + "\n" + "文件日期：" + oc.getGh_sqdate() + "\n"
                                    + "拟稿单位：" + oc.getGh_sqshortname() + "\n" + "拟稿人：" + oc.getGh_squser() + "\n" +
                                    "联系电话：" + oc.getGh_1() + "\n" + "问题描述：" + oc.getGh_wenti()
                                    + "\n" + "解决方法：" + oc.getGh_liyou() + "\n" + "预期时间：" + oc.getGh_jsdatetime()
                                    + "\n" + "是否同意：" + oc.getGh_istongyi() + "\n\n";
                            mac = mac + test;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        mac = "分享出错！！！！";
                    }
                    ShareUtil.ShareToOthersApp(this, "移动办公：", "来自" + app.getUi_userAccount() + "的\u2018移动办公\u2019分享：\n" + mac);
                }
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.tx_share_1:
                layoutTitle.setVisibility(View.GONE);
                share_ll.setVisibility(View.VISIBLE);
                tx_share_1.setVisibility(View.GONE);
                adapter.IsShareed = true;
                // Message 11 redraws the list after share mode is switched on.
                Message.obtain(mUIhandler, 11).sendToTarget();
                break;
            case R.id.rl_zt_info:
                newintent.setClass(this, OfficeApplyActivity.class);
                // Request code 1 is also used by the detail screen. onActivityResult reloads only
                // when the result code is 2.
                startActivityForResult(newintent, 1);
                this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use request 1, so a result of 2 from either one triggers a full
        // reload from page 1. The lists are reset here before the task runs.
        if (resultCode == 2 && requestCode == 1) {
            curPage = 1;
            ncsAll = new ArrayList<>();
            listItem = new ArrayList<>();
            getDataTask getDataTask = new getDataTask();
            getDataTask.execute();
        }
    }

    /**
     * 这个方法中监听listview的点击事件。
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        if (adapter.IsShareed) {
            // At the limit of nine, a tap is still allowed when it deselects a row that is already
            // chosen. For example, with nine selected, tapping a tenth row shows the limit
            // message, while tapping a selected row removes it.
            if (listId.size() < 9 || listId.contains(position)) {
                if (listId.contains(position)) {
                    // Going through indexOf removes the entry equal to position. Passing the int
                    // directly would call List.remove(int), which removes by index.
                    listId.remove(listId.indexOf(position));
                    // The selection image is updated directly on the tapped row's view instead of
                    // redrawing the whole list.
                    ImageView pageitem_isselected = view.findViewById(R.id.pageitem_isselected);
                    pageitem_isselected.setVisibility(View.VISIBLE);
                    pageitem_isselected.setBackgroundResource(R.drawable.icon_data_no_select);
                } else {
                    listId.add(position);
                    ImageView pageitem_isselected = view.findViewById(R.id.pageitem_isselected);
                    pageitem_isselected.setVisibility(View.VISIBLE);
                    pageitem_isselected.setBackgroundResource(R.drawable.icon_data_select);
                }
                // Sorting after every change keeps listId ascending, and this order carries into
                // the shared text.
                Collections.sort(listId, lc);
                int startPos = listId.size();
                tx_live_share_show.setText("已选定(" + startPos + ")条");
            } else {
                ComApplicaUtil.show(R.string.limite_share_content);
            }
        } else {
            // Header rows are subtracted so that pos indexes ncsAll. The detail screen receives
            // the whole list along with this start index.
            int pos = position - mListView.getHeaderViewsCount();
            Intent intent = new Intent();
            intent.setClass(this, OfficeItemActivity.class);
            if ("1".equals(IsRole))
                intent.putExtra("role", "1");
            else {
                intent.putExtra("role", "2");
            }
            intent.putExtra("position", pos);
            intent.putParcelableArrayListExtra("ncsAll", ncsAll);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 这部分是处理异步任务类，也就是获取数据后用于填充数据的。
     */
    public class getDataTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // On page 1 both accumulating lists start fresh, so a refresh, or a reload after
            // returning from a child screen, drops the old rows.
            if (curPage == 1) {
                ncsAll = new ArrayList<>();
                listItem = new ArrayList<>();
            }

            service_zytz serve = new service_zytz(app.getComm_ip());
            String xml = serve.getWbSq(app.getUi_userAccount(), app.getUi_userPwd(), curPage + "", pageSize + "", app.getUi_userName(),app.getCi_companySName());
            return xml;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show("加载中...");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            analyseOfficeWB wb = new analyseOfficeWB();
            try {
                // A parse failure is handled like an empty page.
                ncs = wb.read_GetWbSq_XML(result);
            } catch (Exception e) {
                e.printStackTrace();
                ncs = new ArrayList<>();
            }
            if (ncs.size() == 0) {
                // An empty page after load-more undoes onMore's increment, so the next load-more
                // asks for the same page again. The pull view is also told there is nothing more
                // to add.
                if ("more".equals(LoadMore)) curPage--;
                mPullDownView.NoAddThings(true);
            }
            mPullDownView.RefreshComplete();
            mPullDownView.notifyDidMore();
            // Each parsed row goes into ncsAll and, as a map, into listItem at the same index.
            // This keeps the positions used by the share and detail code lined up across both
            // lists.
            for (int i = 0; i < ncs.size(); i++) {
                OfficeClass oc = ncs.get(i);
                ncsAll.add(oc);
                HashMap<String, Object> map = new HashMap<>();
                map.put("gh_sqdate",
                        oc.getGh_sqdate());
                map.put("gh_type",
                        oc.getGh_type());
                map.put(
                        "gh_squser",
                        oc.getGh_squser());
                map.put("gh_istongyi",
                        oc.getGh_istongyi());
                map.put("gh_sqshortname",
                        oc.getGh_sqshortname());
                map.put("idx",
                        oc.getIdx());
                map.put("gh_wenti",
                        oc.getGh_wenti());
                map.put("gh_liyou",
                        oc.getGh_liyou());
                map.put(
                        "gh_istongyiuser",
                        oc.getGh_istongyiuser());
                map.put(
                        "gh_istongyiriqi",
                        oc.getGh_istongyiriqi());
                map.put("gh_test",
                        oc.getGh_test());
                map.put("gh_path",
                        oc.getGh_path());
                map.put("gh_1", oc.getGh_1());
                listItem.add(map);
            }
            // The redraw is handed to mUIhandler, which also handles the share buttons' redraws,
            // so every list rebuild takes the same path.
            Message m = new Message();
            m.what = 11;
            mUIhandler.sendMessage(m);
        }
    }

    /**
     * Comparator used to sort listId after each selection change.
     */
    private ListComparator lc = new ListComparator();

    Handler mUIhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    // A new adapter is built on every redraw over the current listItem and listId,
                    // so it shows rows from all loaded pages.
                    adapter = new OfficeAdapter(
                            OfficeActivity.this, listItem, listId);
                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(adapter);
                    // After load-more, the list scrolls to the first row of the newest page. For
                    // example, with pageSize 10 and curPage 3, the selection is (3 - 1) * 10 = 20.
                    // Other redraws go back to the top.
                    if ("more".equals(LoadMore))
                        mListView.setSelection((curPage - 1) * pageSize);
                    else {
                        mListView.setSelection(0);
                    }
                    LoadMore = "";
                    break;
            }
        }
    };
}
