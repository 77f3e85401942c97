/*
 * Shows the fire alarm hosts of the current company in a list, sorted by the order picked with
 * three radio buttons. The user can filter the list by text, open a host's detail screen, or pop
 * up run records in a dialog. GetFireSysDataPresenter fills the list through getFireSysParams and
 * showFireSysData, and the full result is kept in mData so the search box filters it locally
 * without a new request. Messages sent to the handler, which FireMonitorAdapter receives at
 * construction, set queryType and start either GetElseAlarmInfoPresenter or
 * GetFireNodeDataPresenter. Their results come back to showData or showFireNodeData and open as a
 * dialog, and all three presenters share one progress dialog field.
 */
package com.cyvirix.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.activity.MonitorInfoActivity;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.entity.MonitorInfo;
import com.cyvirix.dev_analysis.adapter.ElseAlarmAdapter;
import com.cyvirix.dev_analysis.presenter.GetElseAlarmInfoPresenter;
import com.cyvirix.dev_analysis.view.IGetElseAlarmInfoView;
import com.cyvirix.main.adapter.FireMonitorAdapter;
import com.cyvirix.main.entity.NodeRunData;
import com.cyvirix.main.entity.SysFire;
import com.cyvirix.main.entity.UserBaseInfo;
import com.cyvirix.main.presenter.GetFireNodeDataPresenter;
import com.cyvirix.main.presenter.GetFireSysDataPresenter;
import com.cyvirix.main.view.IGetFireNodeDataView;
import com.cyvirix.main.view.IGetFireSysDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireMonitorActivity extends MyBaseActivity implements IGetFireNodeDataView,
        IGetFireSysDataView, IGetElseAlarmInfoView, RefreshListView.OnRefreshOrLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.in1)
    Toolbar in1;
    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.lv_fire_sys)
    ListView lv_fire_sys;
    @BindViews({R.id.rbn_state, R.id.rbn_alarm, R.id.rbn_fault})
    List<RadioButton> rbnlist;

    private ElseAlarmAdapter adapter;//传输及控制器运行情况适配器

    private GetElseAlarmInfoPresenter presenter;//传输及控制器运行情况获取数据器

    private dialogUtil2 dialog;

    /**
     * Page number sent by getParams_2; onRefresh resets it to 1 and loadMore increments it.
     */
    private int curPage = 1;

    /**
     * Singleton that supplies the company code for every request built here.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    /**
     * User record from the starting intent's "info" extra; the item click reads its userautoid and
     * shortname, so that extra must be present.
     */
    private UserBaseInfo info;

    /**
     * Adapter for the host list, constructed in initNew with the handler below.
     */
    private FireMonitorAdapter fAdapter;

    private GetFireSysDataPresenter fPresenter;//消防主机运行情况

    /**
     * Last full result from showFireSysData; search filtering always starts from this list, never
     * from the filtered one on screen.
     */
    private List<SysFire> mData = new ArrayList<>();

    /**
     * Holds "state", "alarm" or "fault", set by the radio buttons and sent as the "order"
     * parameter.
     */
    private String order;//排序方式

    private GetFireNodeDataPresenter nPresenter;//消防主机上传点位运行信息

    /**
     * Set by the last handler message: 0 and 1 pick the dialog title in showData, while 2, 3 and
     * other values pick the type in getFireNodeParams.
     */
    private int queryType;//查询类型

    /**
     * Routes only by msg.what; it is handed to fAdapter in initNew.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Stored before dispatch because showData and getFireNodeParams read queryType later
            // to choose the title and the type parameter.
            queryType = msg.what;
            // Example: what 3 runs nPresenter, and getFireNodeParams then sends type "故障"; any
            // value outside 0 to 4 is stored but starts no request.
            switch (queryType) {
                case 0:
                case 1:
                    presenter.showData();
                    break;
                case 2:
                case 3:
                case 4:
                    nPresenter.showData();
                    break;
            }
        }
    };

    @Override
    protected void initNew() {
        // Default sort matches the first radio button; order needs a value before the first host
        // fetch reads it through getFireSysParams.
        order = "state";
        info = (UserBaseInfo) getIntent().getSerializableExtra("info");
        presenter = new GetElseAlarmInfoPresenter(this);
        fPresenter = new GetFireSysDataPresenter(this);
        nPresenter = new GetFireNodeDataPresenter(this);
        adapter = new ElseAlarmAdapter(this);
        fAdapter = new FireMonitorAdapter(this, handler);
    }

    @Override
    protected void initData() {
        fPresenter.showData();
    }

    @Override
    protected void initView() {
        // Marks the default "state" sort in the UI so it matches order set in initNew.
        rbnlist.get(0).setChecked(true);
        rbnlist.get(1).setChecked(false);
        rbnlist.get(2).setChecked(false);
    }

    @Override
    protected void initListener() {
        in1.setNavigationOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        lv_fire_sys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read from fAdapter, which holds the filtered list while a search is active, so
                // position maps into that list and not into mData.
                SysFire fire = (SysFire) fAdapter.getItem(position);
                MonitorInfo info1 = new MonitorInfo();
                info1.setMonitorid(fire.getMonitorid());
                info1.setMonitorname(fire.getMonitorname());
                info1.setAlarm_num(fire.getAlarm_num());
                info1.setUserautoid(info.getUserautoid());
                info1.setShortname(info.getShortname());
                // Both state and net_state take monitor_state; the user fields come from info, not
                // from the host row.
                info1.setState(fire.getMonitor_state());
                info1.setNet_state(fire.getMonitor_state());
                info1.setMonitortype(fire.getMonitortype());
                info1.setMonitortypename(fire.getMonitortypename());
                startActivity(new Intent(FireMonitorActivity.this, MonitorInfoActivity.class)
                        .putExtra("info", info1));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Each sort button refetches only when it becomes checked, so the button being unchecked
        // triggers nothing and tapping the already checked one does nothing.
        rbnlist.get(0).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                order = "state";
                fPresenter.showData();
            }
        });
        rbnlist.get(1).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                order = "alarm";
                fPresenter.showData();
            }
        });
        rbnlist.get(2).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                order = "fault";
                fPresenter.showData();
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Case-sensitive substring match on id or name. Example: with hosts "F01"/"Pump
                // room" and "F02"/"Hall", typing "02" keeps only the second, and clearing the text
                // restores all of mData.
                if (newText.length() > 0) {
                    List<SysFire> fires = new ArrayList<>();
                    for (SysFire fire : mData) {
                        if (fire.getMonitorid().contains(newText) || fire.getMonitorname().contains(newText)) {
                            fires.add(fire);
                        }
                    }
                    fAdapter.setmData(fires);
                    lv_fire_sys.setAdapter(fAdapter);
                } else {
                    fAdapter.setmData(mData);
                    lv_fire_sys.setAdapter(fAdapter);
                }
                return false;
            }
        });
    }

    @Override
    public void showProgress() {
        // Each show creates a new dialog and overwrites the shared field, so the matching hide
        // dismisses the most recent one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showData(List<AlarmInfo> data) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        // queryType 0 titles the dialog as transmission device data; any other value titles it as
        // controller data.
        if (queryType == 0) {
            builder.setTitle("传输装置运行信息");
        } else {
            builder.setTitle("控制器运行信息");
        }
        // Each row is the summary plus its alarm time; an empty result still opens a dialog with
        // no rows.
        String[] strings = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            strings[i] = data.get(i).getSummary() + "  时间:" + data.get(i).getAlarm_time();
        }
        // Row taps run no action in this listener.
        builder.setItems(strings, (dialog, which) -> {

        });
        builder.setPositiveButton("关闭", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        // Only this request carries a page; the fire host request in getFireSysParams does not.
        params.put("curPage", curPage);
        params.put("companyCode", app.getCi_companyCode());
        return params;
    }

    @Override
    public void onRefresh() {
        // Pull refresh restarts at page 1 and refetches the alarm info.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        curPage++;
        presenter.showData();
    }

    @Override
    public void showFireSysProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideFireSysProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, String> getFireSysParams() {
        Map<String, String> params = new HashMap<>();
        params.put("companyCode", app.getCi_companyCode());
        params.put("order", order);
        return params;
    }

    @Override
    public void showFireSysData(List<SysFire> data) {
        // Keeps the unfiltered result for search; a new fetch shows the full list even if the
        // search box still holds text.
        mData = data;
        fAdapter.setmData(mData);
        lv_fire_sys.setAdapter(fAdapter);
    }

    @Override
    public void showFireNodeProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideFireNodeProgress() {
        dialog.dismiss();
    }

    @Override
    public void showFireNodeData(List<NodeRunData> data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title calls getFireNodeParams again, so it follows the current queryType.
        builder.setTitle(getFireNodeParams().get("type") + "点位运行信息");
        String[] strings = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // Example: type "报警", node_info "Floor 2 ", node_id "15" and num 4 give "报警点位:Floor 2
            // 15 报警次数4".
            strings[i] = data.get(i).getType() + "点位:" + data.get(i).getNode_info() + data.get(i).getNode_id() + " "
                    + data.get(i).getType() + "次数" + data.get(i).getNum();
        }
        builder.setItems(strings, (dialog, which) -> {

        });
        builder.setPositiveButton("关闭", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public Map<String, String> getFireNodeParams() {
        Map<String, String> params = new HashMap<>();
        // 2 and 3 map to their own types; 4 and any other value fall to the default.
        switch (queryType) {
            case 2:
                params.put("type", "报警");
                break;
            case 3:
                params.put("type", "故障");
                break;
            default:
                params.put("type", "误报");
                break;
        }
        return params;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setFireSysError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void setFireNodeError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_monitor;
    }

}
