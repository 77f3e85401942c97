/*
 * Shows the trend statistics as a table-like list, acting as the view for GetTrendsDataPresenter.
 * initNew builds the presenter before initData requests data; onRefresh and a handler message with
 * what 0 request it again. Each result is reshaped into maps keyed "1" to "11", with a header row
 * first, and given to a fresh TrendsDataAdapter. The progress callbacks have empty bodies, so no
 * spinner is shown while loading.
 */
package com.torvato.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.torvato.bigdata.adapter.TrendsDataAdapter;
import com.torvato.bigdata.entity.TrendsData;
import com.torvato.bigdata.presenter.GetTrendsDataPresenter;
import com.torvato.bigdata.view.IGetTrendsDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class TJTrendsDataFragment extends MyBaseFragment implements IGetTrendsDataView,SwipeRefreshLayout.OnRefreshListener {

    private GetTrendsDataPresenter presenter;
    private dialogUtil2 dialog;

    @BindView(R.id.lv_big_data)
    ListView lv_big_data;

    @Override
    protected void initNew() {
        // presenter must exist before initData, onRefresh or the handler call showData.
        presenter=new GetTrendsDataPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();

    }

    @Override
    public void showTrendsProgress() {

    }

    @Override
    public void showTrendsdata(List<TrendsData> data) {
        // A new adapter is built for every result, so the previous rows are discarded rather than
        // merged.
        TrendsDataAdapter adapter=new TrendsDataAdapter(getActivity());
        List<Map<String,Object>> list=new ArrayList<>();
        // The header row uses the same keys "1" to "11" as the data rows, so the adapter can place
        // each label above its value; it is always element 0.
        Map<String,Object> s=new HashMap<>();
        s.put("1","辖区");
        s.put("2","联网单位");
        s.put("3","高危");
        s.put("4","火警");
        s.put("5","未处理火警");
        s.put("6","误报");
        s.put("7","已处理故障");
        s.put("8","未处理故障");
        s.put("9","运行信息");
        s.put("10","自动喷水系统模拟量");
        s.put("11","室内消火栓系统模拟量");
        list.add(s);
        // Each TrendsData becomes one map in arrival order; for two regions the list holds three
        // maps, the header and two data rows. With an empty result only the header is shown.
        for ( TrendsData d:data ) {
            Map<String,Object> map =new HashMap<>();
            map.put("1",d.getXiaqu());
            map.put("2",d.getUserC());
            map.put("3",d.getUserGC());
            map.put("4",d.getFireC());
            map.put("5",d.getFireTmpC());
            map.put("6",d.getFalseC());
            map.put("7",d.getFaultC());
            map.put("8",d.getFaultTmpC());
            map.put("9",d.getElseC());
            map.put("10",d.getWaterAnalogC());
            map.put("11",d.getHydrantAnalogC());
            list.add(map);
        }
        adapter.setmData(list);
        lv_big_data.setAdapter(adapter);
    }

    @Override
    public void hideTrendsProgress() {

    }

    @Override
    public void setTrendsError(String msg) {
        // Errors only produce a toast; the list keeps whatever it showed before.
        ComApplicaUtil.show(msg);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_trendsdata;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onRefresh() {
        presenter.showData();
    }

    /**
     * Bound to the constructing thread's looper; a message with what == 0 reloads the data and
     * other codes are ignored.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                presenter.showData();
            }
        }
    };



}
