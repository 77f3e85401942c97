/*
 * Displays a list of collection status records in a ListView, loaded through
 * GetCollectionStatusPresenter, which calls back into this activity's showProgress, hideProgress,
 * setError and showData. The base class supplies the layout and the lifecycle hooks. initData uses
 * the presenter built in initNew, so initNew has to run before it.
 */
package com.cyvirix.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.collection.adapter.CollectionStatusAdapter;
import com.torvato.collection.entity.CollectionStatus;
import com.torvato.collection.presenter.GetCollectionStatusPresenter;
import com.torvato.collection.view.IGetCollectionStatusView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class ZongDuiDutyActivity extends MyBaseActivity implements IGetCollectionStatusView {

    @BindView(R.id.lv)
    ListView lv;
    private GetCollectionStatusPresenter presenter;
    private dialogUtil2 dialog;
    private CollectionStatusAdapter adapter;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindViews({R.id.title, R.id.tv_add})
    List<TextView> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zong_dui_duty;
    }

    @Override
    protected void initNew() {
        // Passing this lets the presenter report progress, errors and data back through the view
        // interface.
        presenter = new GetCollectionStatusPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Index 0 is R.id.title and index 1 is R.id.tv_add, in the order given to BindViews.
        titles.get(0).setText("在线监测");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            // Called right after finish so the closing screen uses the slide-out animation pair.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        dialog = new dialogUtil2(this);
        // hideProgress dismisses whichever dialog was stored last, so it expects showProgress to
        // have run first.
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<CollectionStatus> list) {
        // A fresh adapter is set on each delivery, replacing whatever the list showed before.
        adapter = new CollectionStatusAdapter(ZongDuiDutyActivity.this, list);
        lv.setAdapter(adapter);
    }
}
