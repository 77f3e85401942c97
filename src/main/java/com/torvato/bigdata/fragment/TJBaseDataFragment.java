/*
 * Shows the base statistics in a list with swipe-to-refresh, acting as the view for
 * GetBaseDataPresenter. The presenter is built in initNew and asked for data in initData, on each
 * swipe and on a handler message with what 0. It reports back through the progress, error and data
 * callbacks, which drive the refresh spinner, a toast and the adapter.
 */
package com.torvato.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.torvato.bigdata.adapter.BaseDataAdapter;
import com.torvato.bigdata.entity.BaseData;
import com.torvato.bigdata.presenter.GetBaseDataPresenter;
import com.torvato.bigdata.view.IGetBaseDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;

public class TJBaseDataFragment extends MyBaseFragment implements IGetBaseDataView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.lv_big_data)
    ListView lv_big_data;
    @BindView(R.id.refresh_tj)
    SwipeRefreshLayout refresh_tj;

    private GetBaseDataPresenter presenter;
    private BaseDataAdapter adapter;
    private dialogUtil2 dialog;

    @Override
    protected void initNew() {
        // initData, onRefresh and the handler all dereference presenter, so it must be created
        // here before any of them runs.
        presenter=new GetBaseDataPresenter(this);
        adapter=new BaseDataAdapter(getActivity());
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_tj_data;
    }

    @Override
    protected void initView(){
        refresh_tj.setColorSchemeResources(R.color.clickblue);
        refresh_tj.setOnRefreshListener(this);
    }

    @Override
    public void showBaseProgress() {
        // Posting defers setRefreshing to the view's message queue, so the spinner appears even
        // when loading starts before the layout has been measured.
        refresh_tj.post(()->{
            refresh_tj.setRefreshing(true);
        });
    }

    @Override
    public void hideBaseProgress() {
        refresh_tj.setRefreshing(false);
    }

    @Override
    public void setBaseError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showBaseData(List<BaseData> data) {
        adapter.setmData(data);
        // The same adapter instance is given new data and reattached on every result, so each
        // reload replaces the whole list.
        lv_big_data.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        presenter.showData();
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; only
     * what == 0 triggers a reload, and other codes are ignored.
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
