/*
 * Lists collector client states received in the intent extra "list". The screen does no loading of
 * its own, so initData is empty. initNew reads the list and initView builds the adapter from it,
 * so initNew must run before initView. Back finishes the screen with a slide-right animation.
 */
package com.torvato.collection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.collection.adapter.CollectionStatusAdapter;
import com.torvato.collection.entity.CollectionStatus;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

/**
 * @基本功能：采集器状态
 */
public class CollectionStatusActivity extends MyBaseActivity {

    LinearLayout ll_back;

    ListView lv_status;
    private CollectionStatusAdapter adapter;
    private List<CollectionStatus> mData;

    @Override
    protected void initNew() {
        // Unchecked cast of the serialized extra. If the extra is missing, mData stays null and is
        // handed to the adapter, whose getCount calls size on it.
        mData = (List<CollectionStatus>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_status;
    }

    List<TextView> titles;

    @Override
    protected void initView() {
        titles.get(0).setText("客户端当前状态");
        titles.get(1).setVisibility(View.GONE);
        adapter = new CollectionStatusAdapter(this,mData);
        lv_status.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener((View v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }
}
