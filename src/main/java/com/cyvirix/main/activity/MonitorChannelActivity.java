/*
 * Shows the monitoring channels of the water system described by the UserBaseInfo passed as the
 * Intent extra info. initData asks the presenter for data, and getWaterParams supplies sys_id from
 * that info. The channel list arrives in showWaterData, which stores it and builds a new adapter.
 * Search then filters the stored list locally, and tapping a channel that has a current value
 * opens HisDataActivity for it.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.torvato.current.item.HisDataActivity;
import com.cyvirix.main.adapter.MonitorChannelAdapter;
import com.cyvirix.main.entity.UserBaseInfo;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.cyvirix.main.presenter.GetWaterSystemDataPresenter;
import com.cyvirix.main.view.IGetWaterSystemDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MonitorChannelActivity extends MyBaseActivity implements IGetWaterSystemDataView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * initView and getWaterParams both dereference this, so the extra must be present.
     */
    private UserBaseInfo info;
    private GetWaterSystemDataPresenter presenter;
    private dialogUtil2 dialog;
    private MonitorChannelAdapter adapter;

    /**
     * The full, unfiltered list: filtered results go only to the adapter, which lets clearing the
     * search restore this list.
     */
    private List<Water_ChannelInfo> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_channel;
    }

    @Override
    protected void initNew() {
        info = (UserBaseInfo) getIntent().getSerializableExtra("info");
        presenter = new GetWaterSystemDataPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setTitle(info.getSysshortname());
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A submit button is shown because filtering runs only on submit, not while typing.
        search.setSubmitButtonEnabled(true);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Filters in memory by substring match on the channel name, with no new request.
                // Nothing happens before showWaterData has set mData and adapter.
                if (newText.length() > 0 && mData != null && adapter != null){
                    List<Water_ChannelInfo> list = new ArrayList<>();
                    for (Water_ChannelInfo i : mData){
                        if (i.getChannelname().contains(newText)) {
                            list.add(i);
                        }
                    }
                    adapter.setmData(list);
                    adapter.notifyDataSetChanged();
                }
                // Returning false lets SearchView also carry out its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // When the box is emptied, the adapter gets back the full list held in mData.
                if (newText.length() == 0 && adapter != null){
                    adapter.setmData(mData);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void showWaterProgress() {
        // Each call creates a new dialog, and hideWaterProgress dismisses the most recent one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideWaterProgress() {
        dialog.dismiss();
    }

    @Override
    public void setWaterError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void showWaterData(List<Water_ChannelInfo> mData) {
        this.mData = mData;
        // Every result replaces the adapter, so any active search filter is dropped.
        adapter = new MonitorChannelAdapter(this,this.mData);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            Water_ChannelInfo node=adapter.getInfo(position);
            // Tapping a channel whose current value is null or empty does nothing.
            if (node.getCurrentvalue()==null || "".equals(node.getCurrentvalue())){
            }else {
                Intent intent = new Intent();
                intent.setClass(this,HisDataActivity.class);
                intent.putExtra("node",node);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    @Override
    public Map<String, String> getWaterParams() {
        Map<String, String > map = new HashMap<>();
        // sys_id is filled from the subsystem type of info.
        map.put("sys_id",info.getSubsystype());
        return map;
    }
}
