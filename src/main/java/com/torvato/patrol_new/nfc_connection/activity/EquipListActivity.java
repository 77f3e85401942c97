/*
 * Shows a paged, pull-to-refresh list of equipment records for one query type and fetches each
 * page through GetCFS_F_equipPresenter. Every search, filter choice, refresh or load-more first
 * sets the shared fields curPage, keyword, equipType or value, then calls presenter.showData;
 * getEquipParams builds the request from those same fields. When the type is "消防设施", rows are RFID
 * device records (slist) and two buttons pick a subsystem and a device type from server lists. Any
 * other type lists checkpoint records (clist), with a type dialog filled from the local database.
 * Tapping a row opens EquipDetailActivity with request code 1, and an OK result reloads from page
 * one.
 */
package com.torvato.patrol_new.nfc_connection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.db.CFS_F_cktpyeNewDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.nfc_connection.adapter.EquipListAdapter;
import com.torvato.patrol_new.presenter.GetCFS_F_equipPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_equipView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipListActivity extends MyBaseActivity implements IGetCFS_F_equipView, RefreshListView.OnRefreshOrLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Optional company code from the intent. When it is null, getEquipParams falls back to the
     * application's company code.
     */
    private String companycode;

    SearchView search_equip;
    SwipeRefreshLayout fresh_equip;
    RefreshListView rlv_equip;

    private EquipListAdapter adapter;
    /**
     * One-based page number sent with each request. Page 1 replaces the shown rows, and any higher
     * page appends to them.
     */
    private int curPage = 1;
    /**
     * The empty string means no search filter. It is always sent, even when empty.
     */
    private String keyword = "";
    /**
     * key and value come from the intent and are sent only when non-null. value is also replaced
     * by the subsystem picked in the subsystem dialog.
     */
    private String key;
    private String value;
    LinearLayout ll_back;
    /**
     * Query type from the intent. It is shown as the title, sent as queryType, and the value
     * "消防设施" switches the screen to RFID device mode.
     */
    private String type;
    List<TextView> titles;

    private Cfs119Class app;
    private List<CFS_RFID_SB> slist = new ArrayList<>();

    private List<CFS_F_checkpoint> clist = new ArrayList<>();

    private CFS_RFID_SB sb;

    /**
     * Index of the last tapped row in slist or clist.
     */
    private int index;

    /**
     * Choices for the type dialog. Entry 0 is the "all" option and the rest are names from the
     * local database. It stays null when the database returns no rows for the type.
     */
    private String[] types;


    List<Button> btnlist;


    LinearLayout ll_query;
    /**
     * The empty string means no device-type filter. It is set either by the type dialog or by the
     * device-type dialog.
     */
    private String equipType = "";
    private GetCFS_F_equipPresenter presenter;
    private CFS_F_checkpoint cp;


    private CFS_F_cktpyeNewDBManager db;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_list;
    }

    @Override
    protected void initNew() {
        // The presenter, database manager and intent extras are set up here because initData,
        // initView and the listeners read them.
        app = Cfs119Class.getInstance();
        presenter = new GetCFS_F_equipPresenter(this);
        type = getIntent().getStringExtra("type");
        db = new CFS_F_cktpyeNewDBManager(this);
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");
        companycode = getIntent().getStringExtra("companycode");
    }

    @Override
    protected void initData() {
        // Requests page 1 with the current fields (no keyword, no equipType) as the screen opens.
        presenter.showData();
        List<CFS_F_cktpye> list = db.queryByType(type);
        if (list.size() > 0) {
            // The array is one longer than the query result to make room for the leading "全部"
            // entry. For example, three database rows give four entries: "全部" followed by the
            // three ckt_name values.
            types = new String[list.size() + 1];
            types[0] = "全部";
            for (int i = 0; i < list.size(); i++) {
                types[i + 1] = list.get(i).getCkt_name();
            }
        }
    }

    @Override
    protected void initView() {
        fresh_equip.setColorSchemeResources(R.color.clickblue);
        // Pull-down refresh is left to fresh_equip, whose listener is this activity's onRefresh.
        // The list itself only triggers loadMore.
        rlv_equip.setEnablePullRefresh(false);  // 刷新支持
        rlv_equip.setEnablePullLoadMore(true);  // 加载更多支持
        // The adapter is created empty here and attached to the list only when a first page with
        // rows arrives in showEquipData.
        adapter = new EquipListAdapter(this, type);
        titles.get(0).setText(type);
        // RFID device mode shows the subsystem and type query bar and hides the right title. Other
        // types turn the right title into the "类型" button that opens the type dialog.
        if (type.equals("消防设施")) {
            ll_query.setVisibility(View.VISIBLE);
            titles.get(1).setVisibility(View.GONE);
        } else {
            ll_query.setVisibility(View.GONE);
            titles.get(1).setText("类型");
            titles.get(1).setVisibility(View.VISIBLE);
        }
        search_equip.setSubmitButtonEnabled(true);

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        fresh_equip.setOnRefreshListener(this);
        rlv_equip.setOnRefreshOrLoadMoreListener(this);

        rlv_equip.setOnItemClickListener((parent, itemView, position, id) -> {
            //选中Item的监听事件
            if (type.equals("消防设施")) {
                // The row index is the clicked position minus one. Positions that land at or past
                // the end of slist are ignored.
                index = position - 1;
                if (index < slist.size()) {
                    sb = slist.get(index);
                    //启动消防设施信息活动
                    startActivityForResult(new Intent(EquipListActivity.this, EquipDetailActivity.class).putExtra("type", type).putExtra("entity", sb).putExtra("operate", "write"), 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else {
                // Same position mapping as the RFID branch, but applied to the checkpoint list.
                index = position - 1;
                if (index < clist.size()) {
                    cp = clist.get(index);
                    //启动详情活动
                    startActivityForResult(new Intent(EquipListActivity.this, EquipDetailActivity.class).putExtra("type", type).putExtra("entity", cp).putExtra("operate", "write"), 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        titles.get(0).setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // The dialog offers the types array. Choosing entry 0 clears equipType, and any other
        // entry filters by that name; either way the list reloads from page 1.
        titles.get(1).setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("类型");
            // Passing -1 means no item is preselected, so the dialog does not remember the
            // previous choice.
            builder.setSingleChoiceItems(types, -1, (dialog, which) -> {
                if (which == 0) {
                    equipType = "";
                } else {
                    equipType = types[which];
                }
                curPage = 1;
                presenter.showData();
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });

        search_equip.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {//按下搜索按钮时调用
                // Stores the submitted text and reloads from page 1. Returning false lets
                // SearchView also run its default submit handling.
                keyword = s;
                curPage = 1;
                presenter.showData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {//文字发生变化时调用
                // Only clearing the text triggers a fetch, which drops the search filter. Other
                // edits wait for submit.
                if (s.length() == 0) {
                    keyword = "";
                    curPage = 1;
                    presenter.showData();
                }
                return false;
            }
        });
        btnlist.get(0).setOnClickListener(view -> {
            // Loads the subsystem names off the main thread, then shows them in a dialog.
            new GetDeviceSysName().execute("");
        });
        btnlist.get(1).setOnClickListener(view -> {
            // The device-type list depends on a chosen subsystem, so the button text is checked
            // for the "请选择" placeholder before fetching.
            if (btnlist.get(0).getText().toString().contains("请选择"))
                ComApplicaUtil.show("请先选择设备所属子系统");
            else
                new GetDeviceTypeName().execute("");
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Reloads from the first page with the current filters after the detail screen
                // reports a change.
                if (requestCode == 1) {
                    onRefresh();
                }
                break;
            default:
        }
    }


    @Override
    public void refresh() {

    }

    @Override
    public void showEquipProgress() {
        // The swipe spinner appears only for page 1. It is posted to the view's queue rather than
        // set immediately.
        if (curPage == 1)
            fresh_equip.post(() -> fresh_equip.setRefreshing(true));

    }

    @Override
    public void hideEquipProgress() {
        // Stops both indicators, the swipe spinner and the list's refresh/load-more state,
        // whatever the outcome.
        fresh_equip.setRefreshing(false);
        rlv_equip.refreshOrLoadMoreFinish();
    }

    @Override
    public void setEquipError(String msg) {
        ComApplicaUtil.show(msg);
        // A "无数据" reply on page 1 hides the list. showEquipData makes it visible again on the next
        // successful reply.
        if (msg.equals("无数据") && curPage == 1) {
            rlv_equip.setVisibility(View.GONE);
        }
        // A failed or empty later page is requested again on the next load-more.
        if (curPage > 1) {
            curPage--;
        }
    }

    @Override
    public void showEquipData(Map<String,Object> map) {
            // The map can carry "slist", "clist" or both. Each key present is handled on its own
            // with the same paging rules.
            rlv_equip.setVisibility(View.VISIBLE);
            if (map.containsKey("slist")){
                List<CFS_RFID_SB> list = (List<CFS_RFID_SB>) map.get("slist");
                // Later pages append. An empty later page means the end of the data, keeps the
                // existing rows and steps the page back.
                if (curPage > 1) {
                    if (list != null && list.size() > 0) {
                        slist.addAll(list);
                        adapter.setSlist(slist);
                        adapter.notifyDataSetChanged();
                    } else {
                        curPage--;
                        ComApplicaUtil.show("数据已经到底了");
                    }
                } else {
                    // For page 1, the returned list becomes slist and the adapter is attached
                    // again. This shows the first page from the top.
                    if (list != null && list.size() > 0) {
                        slist = list;
                        adapter.setSlist(slist);
                        rlv_equip.setAdapter(adapter);
                    } else {
                        // An empty first page swaps in a fresh empty list, so rows from an earlier
                        // query disappear.
                        slist = new ArrayList<>();
                        adapter.setSlist(slist);
                        adapter.notifyDataSetChanged();
                        ComApplicaUtil.show("没有数据");
                    }
                }
            }
            // Checkpoint rows follow the same rules: later pages append or step curPage back when
            // empty, and page 1 replaces the list.
            if (map.containsKey("clist")){
                List<CFS_F_checkpoint> list = (List<CFS_F_checkpoint>) map.get("clist");
                if (curPage > 1) {
                    if (list != null && list.size() > 0) {
                        clist.addAll(list);
                        adapter.setClist(clist);
                        adapter.notifyDataSetChanged();
                    } else {
                        curPage--;
                        ComApplicaUtil.show("数据已经到底了");
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        clist = list;
                        adapter.setClist(clist);
                        rlv_equip.setAdapter(adapter);
                    } else {
                        clist = new ArrayList<>();
                        adapter.setClist(clist);
                        adapter.notifyDataSetChanged();
                        ComApplicaUtil.show("没有数据");
                    }
                }
            }
    }

    @Override
    public Map<String, Object> getEquipParams() {
        // Builds the request from the shared fields. For example, on the second load-more with no
        // search and no intent company code, this sends queryType=type, curPage=3, keyword="", the
        // application's companyCode and equipType="", with key and value added only when set.
        Map<String,Object> params = new HashMap<>();
        params.put("queryType",type);
        params.put("curPage",curPage);
        params.put("keyword",keyword);
        if (companycode == null)
            params.put("companyCode",app.getCi_companyCode());
        else
            params.put("companyCode",companycode);
        params.put("equipType",equipType);
        if (key != null)
            params.put("key",key);
        if (value != null)
            params.put("value",value);
        return params;
    }

    @Override
    public void onRefresh() {
        // Keeps keyword, equipType and value, so a refresh reloads the first page under the
        // current filters.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // The page is raised before the fetch. setEquipError, or an empty reply in showEquipData,
        // steps it back down.
        curPage ++;
        presenter.showData();
    }

    /**
     * Fetches the subsystem names on a background thread using the application's communication
     * address. The reply handling and dialog run on the UI thread.
     */
    class GetDeviceSysName extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            return new service_cfs_patrol(app.getComm_ip()).getDeviceSysName();
        }

        @Override
        protected void onPostExecute(String s) {
            // The reply "empty" means there is nothing to choose, and no dialog is shown.
            // Otherwise the reply must be a JSON array of strings.
            if (!s.equals("empty")) {
                List<String> stringList = new ArrayList<>();
                // The "all" option is put first, ahead of the server names. For example, the reply
                // ["A","B"] gives the choices "全部", "A", "B".
                stringList.add("全部");
                JsonParser parser = new JsonParser();
                JsonArray array = parser.parse(s).getAsJsonArray();
                for (JsonElement a : array) {
                    String sysName = new Gson().fromJson(a, String.class);
                    stringList.add(sysName);
                }
                String[] list = new String[stringList.size()];
                for (int i = 0; i < stringList.size (); i++) {
                    list[i] = stringList.get(i);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(EquipListActivity.this);
                builder.setTitle("请选择所属子系统");
                builder.setSingleChoiceItems(list, -1, (dialog, which) -> {
                    // Choosing "all" restores the placeholder text and sets value to the empty
                    // string. Any other choice shows the name on the button and sends it as value.
                    // Either way the list reloads from page 1.
                    if (which == 0) {
                        btnlist.get(0).setText("请选择子系统");
                        value = "";
                    }
                    else {
                        btnlist.get(0).setText(list[which]);
                        value = list[which];
                    }
                    curPage = 1;
                    presenter.showData();
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }

        }
    }

    class GetDeviceTypeName extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            // The subsystem is taken from the first button's text, so the server call is filtered
            // by what the user last picked.
            return new service_cfs_patrol(app.getComm_ip()).getDeviceTypeName(btnlist.get(0).getText().toString());
        }

        @Override
        protected void onPostExecute(String s) {
            // Both "empty" and the empty string mean no types, and no dialog is shown in either
            // case.
            if (!s.equals("empty") && !s.equals("")) {
                List<String> stringList = new ArrayList<>();
                stringList.add("全部");
                JsonParser parser = new JsonParser();
                JsonArray array = parser.parse(s).getAsJsonArray();
                for (JsonElement a : array) {
                    String typeName = new Gson().fromJson(a, String.class);
                    stringList.add(typeName);
                }
                String[] list = new String[stringList.size()];
                for (int i = 0; i < stringList.size(); i++) {
                    list[i] = stringList.get(i);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(EquipListActivity.this);
                builder.setTitle("请选择设备类型");
                builder.setSingleChoiceItems(list, -1, (dialog, which) -> {
                    // Choosing "all" clears equipType and restores the button placeholder. Any
                    // other choice filters by that type name. The list then reloads from page 1.
                    if (which == 0) {
                        equipType = "";
                        btnlist.get(1).setText("请选择设备类型");
                    }
                    else {
                        equipType = list[which];
                        btnlist.get(1).setText(list[which]);
                    }
                    curPage = 1;
                    presenter.showData();
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }

        }
    }
}
