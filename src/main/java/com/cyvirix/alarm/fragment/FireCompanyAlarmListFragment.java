/*
 * Shows an alarm list for one date inside AlarmListActivity and lets the user drill down from a
 * row. The arguments supply the subsystem id, date, location, type and alarm type. The presenter
 * is built with this fragment as its view, reads the request map from getParams_2, and reports
 * back through showProgress, showData, hideProgress and setError. The initial load and a
 * pull-to-refresh both call presenter.showData. The left and right arrows pass date stepping to
 * the host activity through its handler.
 */
package com.cyvirix.alarm.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.cyvirix.alarm.activity.AlarmListActivity;
import com.cyvirix.alarm.activity.NewAlarmListActivity;
import com.cyvirix.alarm.adapter.LocationAlarmInfoAdapter;
import com.cyvirix.alarm.entity.LocationAlarmInfo;
import com.cyvirix.alarm.presenter.GetAlarmListPresenter;
import com.cyvirix.alarm.view.IGetAlarmListView;
import com.cyvirix.main.entity.UserBaseInfo;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireCompanyAlarmListFragment extends MyBaseFragment implements IGetAlarmListView, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.fresh_alarm)
    SwipeRefreshLayout fresh_alarm;
    @BindView(R.id.lv_alarm)
    ListView lv_alarm;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ll_date)
    RelativeLayout ll_date;
    @BindViews({R.id.iv_left,R.id.iv_right})
    List<ImageView> ivlist;

    /**
     * Created in initNew; initData and onRefresh both call it, so it must exist before either
     * runs.
     */
    private GetAlarmListPresenter presenter;
    private String subsysId;
    private String date;
    private String location;
    private String type;
    private String alarm_type;
    private List<LocationAlarmInfo> mData;
    private LocationAlarmInfoAdapter adapter;
    private AlarmListActivity activity;

    /**
     * Returns the date taken from the arguments, the same value shown in tv_date and sent as the
     * "date" request parameter.
     */
    public String getDate() {
        return date;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_firecompany_alarm_list;
    }

    @Override
    protected void initNew() {
        // The cast requires the host to be an AlarmListActivity, because the arrow listeners in
        // initView post to its handler.
        activity = (AlarmListActivity) getActivity();
        presenter=new GetAlarmListPresenter(this);
        subsysId = getArguments().getString("subsysId");
        date=getArguments().getString("date");
        location=getArguments().getString("location");
        type=getArguments().getString("type");
        alarm_type=getArguments().getString("alarm_type");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
       fresh_alarm.setColorSchemeResources(R.color.clickblue);
       fresh_alarm.setOnRefreshListener(this);
       tv_date.setText(date);
       // The binding puts iv_left at index 0 and iv_right at index 1, so left sends message 0 and
       // right sends message 1.
       ivlist.get(0).setOnClickListener(v -> {
           activity.handler.sendEmptyMessage(0);
       });
        ivlist.get(1).setOnClickListener(v -> {
            activity.handler.sendEmptyMessage(1);
        });
    }

    @Override
    public void showProgress() {
      SwipeRefreshLayout layout = fresh_alarm;
      // Posting queues the spinner change on the view's message queue instead of applying it at
      // once.
      layout.post(()->{
          layout.setRefreshing(true);
      });
    }

    @Override
    public void hideProgress() {
      SwipeRefreshLayout layout = fresh_alarm;
      // The null check covers a presenter callback that arrives after unbind has cleared the bound
      // views.
      if(layout!=null)
        layout.post(()->{
            layout.setRefreshing(false);
        });
    }

    @Override
    public void setError(String e) {
       ComApplicaUtil.show(e);
    }

    @Override
    public void showData(Map<String, Object> map) {
        // An empty map, or a list view already cleared by unbind, leaves the current list as it
        // is.
        if (map.size() > 0 && lv_alarm != null) {
            List<LocationAlarmInfo> list;
            list = (List<LocationAlarmInfo>) map.get("LocationAlarmInfo");
            // The rows are copied into a new list for the adapter; the click listener below reads
            // the received list, whose positions match it.
            mData = new ArrayList<>();
            mData.addAll(list);
            adapter = new LocationAlarmInfoAdapter(getActivity(), mData);
            lv_alarm.setAdapter(adapter);
            lv_alarm.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent();
                intent.putExtra("sys", list.get(position).getSubsystype()).putExtra("sys_name", list.get(position).getSubsystypename());
                // A "支队" row opens NewAlarmListActivity for that row's user and subsystem type,
                // with type "私营企业". A "总队" row opens AlarmListActivity again one level down, with
                // the row's location and type "支队".
                if(type.equals("支队")){
                    intent.setClass(getActivity(), NewAlarmListActivity.class);
            UserBaseInfo info = new UserBaseInfo();
            info.setUserautoid(list.get(position).getUserautoid());
            info.setSubsystype(list.get(position).getSubsystype());
            intent.putExtra("info", info).putExtra("date", date).putExtra("type", "私营企业").putExtra("alarm_type",alarm_type);
                }else if(type.equals("总队")){
                    intent.setClass(getActivity(), AlarmListActivity.class);
                    intent.putExtra("location",list.get(position).getLocation()).putExtra("type", "支队").putExtra("alarm_type",alarm_type);
                }
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }
    }

    /**
     * Builds the request parameters. location is added only when the arguments held one, while
     * sys_id, date and alarm_type are always put, even when null.
     */
    @Override
    public Map<String, String> getParams_2() {
       Map<String,String> map=new HashMap<>();
       map.put("sys_id",subsysId);
       map.put("date",date);
       if(location!=null) map.put("location",location);
       map.put("alarm_type",alarm_type);
        return map;
    }

    @Override
    public void onRefresh() {
        presenter.showData();
    }
}
