/*
 * Shows a collector's history data in a list. The presenter is created in initNew and used in
 * initData, so initNew must run first. The presenter reports back through the view methods.
 * showProgress and hideProgress open and close a loading dialog, setError passes the message to
 * ComApplicaUtil.show, and showData fills the ListView.
 */
package com.torvato.collection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.collection.adapter.CollectionDataAdapter;
import com.torvato.collection.entity.CollectionData;
import com.torvato.collection.presenter.GetCollectionDataPresenter;
import com.torvato.collection.view.IGetCollectionDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @基本功能：采集器历史数据
 */
public class CollectionDataActivity extends MyBaseActivity implements IGetCollectionDataView {

    LinearLayout ll_back;
    ListView lv_his_date;

    /**
     * Filled by the binding class: index 0 is tv_title and index 1 is tv_back. initView relies on
     * that order.
     */
    List<TextView> titles;
    private GetCollectionDataPresenter presenter;

    @Override
    protected void initNew() {
        presenter = new GetCollectionDataPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_data;
    }

    @Override
    protected void initView() {
        titles.get(0).setText("采集器历史数据");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener((View v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    /*loading*/
    private dialogUtil2 dialog;

    @Override
    public void showProgress() {
        // Each call makes a new dialog, so hideProgress closes only the latest one. dialog is null
        // until showProgress runs, so hideProgress must come after it.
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
    public void showData(List<CollectionData> list) {
        CollectionDataAdapter adapter = new CollectionDataAdapter(this);
        // Only the first element's date list is shown. For example, with three CollectionData
        // items only list.get(0).getDlist() reaches the adapter. An empty reply gives an empty
        // list instead of calling get(0).
        adapter.setmData(list.size() > 0 ? list.get(0).getDlist() : new ArrayList<CollectionData.DateCollectionData>());
        lv_his_date.setAdapter(adapter);
    }
}
