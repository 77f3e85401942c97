/*
 * Lists the alarms of one monitor point, ten per page, with pull-to-refresh and load-more. curPage
 * is the shared state. Refresh resets it to 1 and load-more advances it. getParams sends it with
 * the monitor id and the logged-in account, and showData and setError use it to decide whether to
 * replace, append or roll back. One inflated empty view reports both "no data" and a network
 * failure. Tapping an alarm stores its serial number and opens its detail screen.
 */
package com.cyvirix.alarm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.cyvirix.alarm.adapter.MonitorAlarmAdapter;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.entity.MonitorInfo;
import com.cyvirix.alarm.presenter.GetMonitorAlarmPresenter;
import com.cyvirix.alarm.view.IGetMonitorAlarmView;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorAlarmFragment extends MyBaseFragment implements IGetMonitorAlarmView{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fresh)
    XRefreshView fresh;

    private List<AlarmInfo> mData;
    private MonitorAlarmAdapter adapter;
    private GetMonitorAlarmPresenter presenter;
    private MonitorInfo info;
    private TextView tv_desc;
    private ImageView iv_icon;
    /**
     * The 1-based index of the last requested page; it is decremented again when a later page
     * fails.
     */
    private int curPage=1;
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_alarm;
    }

    @Override
    protected void initNew() {
        adapter=new MonitorAlarmAdapter(getActivity());
        presenter=new GetMonitorAlarmPresenter(this);
        info=(MonitorInfo)getArguments().getSerializable("info");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        // Inflated without a parent. tv_desc and iv_icon are kept so that showData and setError
        // can change the text and image of this same empty view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_fire_company, null);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        fresh.setEmptyView(view);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            // Left empty; the boolean overload below performs the refresh.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean b) {
                // Resetting before the request makes getParams ask for page 1 and makes showData
                // replace the list.
                curPage=1;
                presenter.showData();
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onLoadMore(boolean b) {
                // Example: with pages 1 and 2 shown, this sets curPage to 3 and requests rows 21
                // to 30.
                curPage++;
                presenter.showData();
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Only the gesture in progress is stopped, so a refresh and a load-more each end their own
        // indicator.
        if(fresh.mPullRefreshing)
        fresh.stopRefresh();
        if(fresh.mPullLoading)
        fresh.stopLoadMore();
    }

    @Override
    public void showData(List<AlarmInfo> mData) {
        // An empty first page shows the empty view; an empty later page falls through and appends
        // nothing.
        if(curPage==1&&mData.size()==0){
            tv_desc.setText("此设备无未处理信息");
            iv_icon.setImageResource(R.drawable.no_data);
            fresh.enableEmptyView(true);
        }else{
            fresh.enableEmptyView(false);
            if(curPage==1){
                // Page 1 keeps the received list itself as the backing list; later pages add into
                // that same list.
                this.mData=mData;
            } else {
                this.mData.addAll(mData);
            }
            adapter.setmData(this.mData);
          if(curPage==1){
              // Page 1 attaches the adapter. Later pages only notify it, because its data list has
              // already been appended to.
              rv.setAdapter(adapter);
          } else {
              adapter.notifyDataSetChanged();
          }
            adapter.setOnItemClickListener(position -> {
                AlarmInfo info=(AlarmInfo) adapter.getObject(position);
                // The alarm serial number is stored through ShareData under the key "sn" before
                // the detail screen opens.
                ShareData.setShareStringData("sn",info.getAlarm_sn());
                // Started through the host activity with request code 1 and type "tmp".
                getActivity().startActivityForResult(new Intent(getActivity(),NewAlarmInfoActivity.class).putExtra("alarm",info).putExtra("type","tmp"),1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }
    }

    @Override
    public void setError(String e) {
        // A failed later page undoes the increment from onLoadMore, so the next load-more asks for
        // the same page again and the rows already shown stay. Example: a failure on page 3 sets
        // curPage back to 2.
        if(curPage>1){
            curPage--;
            return;
        }
        tv_desc.setText("网络异常,请刷新重试");
        iv_icon.setImageResource(R.drawable.net_error);
        fresh.enableEmptyView(true);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> map=new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        map.put("monitorid",info.getMonitorid());
        map.put("curPage",curPage+"");
        // The page size is fixed at ten rows, matching the step of one page per load-more.
        map.put("pageSize","10");
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       if(resultCode==Activity.RESULT_OK){
           // A successful result reloads from the first page.
           curPage=1;
           presenter.showData();
       }
    }
}
