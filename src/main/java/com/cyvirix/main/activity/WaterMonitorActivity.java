/*
 * Shows the fire water system. A presenter loads the channel readings using the sys_id from
 * getWaterParams and calls back to show progress, errors or data. showWaterData splits the
 * channels into three places. A 水箱 channel of category 150 goes to the top wave gauge and a 水池
 * channel of category 150 to the bottom gauge. Every other channel goes into the list. Tapping a
 * gauge or a list row that has a current value opens HisDataActivity for that channel.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.current.item.HisDataActivity;
import com.cyvirix.main.adapter.WaterMonitorAdapter;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.cyvirix.main.presenter.GetWaterSystemDataPresenter;
import com.cyvirix.main.view.IGetWaterSystemDataView;
import com.cyvirix.util.view.WaveLoadingView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterMonitorActivity extends MyBaseActivity implements IGetWaterSystemDataView {

    private dialogUtil2 dialog;
    private GetWaterSystemDataPresenter presenter;
    /**
     * Channel shown on the top gauge; stays null until a matching channel arrives, and the gauge
     * click then does nothing.
     */
    private Water_ChannelInfo info_top;
    private Water_ChannelInfo info_buttom;
    private WaterMonitorAdapter adapter;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.wave_top)
    WaveLoadingView view;
    @BindView(R.id.wave_buttom)
    WaveLoadingView view_buttom;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_buttom)
    TextView tv_buttom;
    @BindView(R.id.lv)
    ListView lv;
    @BindViews({R.id.tv_title,R.id.tv_right})
    List<TextView> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_monitor;
    }

    @Override
    protected void initNew() {
        presenter = new GetWaterSystemDataPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // titles[0] is tv_title and titles[1] is tv_right, which this screen hides.
        titles.get(0).setText("消防水系统");
        titles.get(1).setVisibility(View.GONE);
        // Both gauges start empty and blank until the presenter delivers data.
        view.setPercent(0);
        view.setCurrent_value("");
        view.setMnl_unit("");
        view_buttom.setPercent(0);
        view_buttom.setCurrent_value("");
        view_buttom.setMnl_unit("");
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showWaterProgress() {
        // A new dialog is made on each show; hideWaterProgress dismisses the latest one, so it
        // relies on a show having happened first.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideWaterProgress() {
        dialog.dismiss();
    }

    @Override
    public void setWaterError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showWaterData(List<Water_ChannelInfo> infos) {
        List<Water_ChannelInfo> infoList = new ArrayList<>();
        for (Water_ChannelInfo info : infos) {
            if(info.getChannelname().contains("水箱")&&info.getCategoryid().equals("150")){
                // If several channels match, the last one in the list wins the gauge.
                info_top = info;
                // Falls back to 50 when maxBound is null, empty or "0", or there is no current
                // value, so the gauge never divides by zero or parses an empty value.
                float percent = 50;
                if(info.getMaxBound()!=null&&!info.getMaxBound().equals("")&&!info.getMaxBound().equals("0")&&info.getCurrentvalue()!=null&&!info.getCurrentvalue().equals("")){
                    // Rounds the percentage to two decimals. For example, current 3.2 and max 8
                    // give 0.4 × 10000 = 4000, which rounds to 4000 and divides back to 40.00.
                    percent = Math.round(Float.parseFloat(info.getCurrentvalue()) / Float.parseFloat(info.getMaxBound()) * 100 * 100) / 100.0F;
                }
                // The int cast drops the decimals, so 40.67 shows as 40.
                view.setPercent((int) percent);
                view.setCurrent_value(info.getCurrentvalue());
                view.setMnl_unit(info.getMnlunit());
                tv_top.setText(info.getChannelname() + ":" + info.getCurrentvalue() + (info.getMnlunit()));
            }else if(info.getChannelname().contains("水池")&&info.getCategoryid().equals("150")){
                info_buttom = info;
                // Same fallback and rounding as the top gauge.
                float percent = 50;
                if(info.getMaxBound()!=null&&!info.getMaxBound().equals("")&&!info.getMaxBound().equals("0")&&info.getCurrentvalue()!=null&&!info.getCurrentvalue().equals("")){
                    percent = Math.round(Float.parseFloat(info.getCurrentvalue()) / Float.parseFloat(info.getMaxBound()) * 100 * 100) / 100.0F;
                }
                view_buttom.setPercent((int) percent);
                view_buttom.setCurrent_value(info.getCurrentvalue());
                view_buttom.setMnl_unit(info.getMnlunit());
                // Only the bottom label adds the collection time, on a second line.
                tv_buttom.setText(info.getChannelname() + ":" + info.getCurrentvalue() + (info.getMnlunit()) + "\n采集时间:" + info.getRefreshtime());
            }else{
                infoList.add(info);
            }
        }
        // The list adapter and all click listeners are set again on each data delivery, so each
        // call replaces the previous ones.
        adapter = new WaterMonitorAdapter(this, infoList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((adapterView, view, i, l) -> {
            Water_ChannelInfo info = (Water_ChannelInfo) adapter.getItem(i);
            // Rows without a current value do not open the history screen.
            if(info.getCurrentvalue()==null||"".equals(info.getCurrentvalue())){
                return;
            }
            Intent intent = new Intent();
            intent.setClass(WaterMonitorActivity.this, HisDataActivity.class);
            intent.putExtra("node",info);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });

        // Tapping a gauge opens the history screen only after showWaterData has set its channel.
        view.setOnClickListener(view -> {
            if(info_top!=null){
                Intent intent = new Intent();
                intent.setClass(WaterMonitorActivity.this, HisDataActivity.class);
                intent.putExtra("node",info_top);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        view_buttom.setOnClickListener(view -> {
            if(info_buttom!=null){
                Intent intent = new Intent();
                intent.setClass(WaterMonitorActivity.this, HisDataActivity.class);
                intent.putExtra("node",info_buttom);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    @Override
    public Map<String, String> getWaterParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The request always asks for system id "22".
        params.put("sys_id", "22");
        return params;
    }
}
