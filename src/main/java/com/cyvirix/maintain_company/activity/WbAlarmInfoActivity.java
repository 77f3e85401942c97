/*
 * Shows a list of alarm records for one monitor and time window, with a toolbar title chosen by
 * the "type" extra. initNew reads the five query values from intent extras, and getParmas returns
 * them as a string map. showData puts whatever list arrives into a fresh adapter on the ListView.
 * The SwipeRefreshLayout is used only as a loading spinner, driven by showProgress and
 * hideProgress, with its swipe gesture turned off, and errors are passed to ComApplicaUtil.show.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.cyvirix.maintain_company.adapter.WbAlarmInfoAdapter;
import com.cyvirix.maintain_company.entity.WbAlarmInfo;
import com.cyvirix.maintain_company.presenter.GetWbAlarmInfoPresenter;
import com.cyvirix.maintain_company.view.IGetWbAlarmInfoView;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class WbAlarmInfoActivity extends MaintenanceBaseActivity implements IGetWbAlarmInfoView{
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private GetWbAlarmInfoPresenter presenter;

    /**
     * Each value stays null when the intent lacks that extra, because getStringExtra returns null
     * for absent keys.
     */
    private String type,monitorid,startDate,endDate,node_num;

    private WbAlarmInfoAdapter adapter;
    @Override
    protected void initNew() {
        presenter = new GetWbAlarmInfoPresenter(this);

        type = getIntent().getStringExtra("type");
        monitorid = getIntent().getStringExtra("monitorid");
        endDate = getIntent().getStringExtra("endDate");
        node_num = getIntent().getStringExtra("node_num");
        startDate = getIntent().getStringExtra("startDate");

    }

    @Override
    protected void initData() {
        // Uses the presenter created in initNew, so initNew must have run before this call or it
        // throws NullPointerException.
        presenter.showData();

    }

    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.clickblue);
        // Disabling blocks the user's pull-to-refresh gesture, while setRefreshing can still show
        // the spinner.
        fresh.setEnabled(false);
        try {
            //格式化Date
            SimpleDateFormat fdate = new SimpleDateFormat("M月d日");
            // If startDate does not parse, control jumps to the catch, so the title, its color and
            // the back icon are not set.
            Date fd = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(startDate);
            String end = fdate.format(fd);
            // "fault" and "false" each pick their own title, and any other value falls to the last
            // branch, which shows the action title.
            if(type.equals("fault")){
                toolbar.setTitle("24小时内故障信息");
            }else if(type.equals("false")){
                toolbar.setTitle("24小时内误报信息");
            }else{
                toolbar.setTitle("24小时内动作信息");
            }

            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            toolbar.setNavigationIcon(R.drawable.back);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_alarm_info;
    }


    @Override
    public void showProgress() {
        // Posting queues the call on the view's message queue, so the spinner appears even when
        // this runs before the layout pass.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);

    }

    @Override
    public void showData(List<WbAlarmInfo> list) {
        // A new adapter is made on every call, so the rows are replaced rather than added to.
        adapter=new WbAlarmInfoAdapter(this,list);
        lv.setAdapter(adapter);
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, String> getParmas() {
        // HashMap accepts null values, so an extra missing from the intent is still present in the
        // map, with a null value.
        Map<String, String> map = new HashMap<>();
        map.put("type",type);
        map.put("monitorid",monitorid);
        map.put("endDate",endDate);
        map.put("node_num",node_num);
        map.put("startDate",startDate);
        return map;
    }
}
