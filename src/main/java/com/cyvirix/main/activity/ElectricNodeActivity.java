/*
 * Lists a set of channels handed over in the launching intent, using the "type" extra as the
 * title. Tapping a row opens the history screen for that channel. initNew reads the extras and
 * initView wires the list; initListener handles back navigation.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.current.item.HisDataActivity;
import com.cyvirix.main.adapter.WaterMonitorAdapter;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

public class ElectricNodeActivity extends MyBaseActivity {
    LinearLayout ll_back;
    ListView lv;
    List<TextView> titles;

    private List<Water_ChannelInfo> infos;
    private String type;
    private WaterMonitorAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_node;
    }

    @Override
    protected void initNew() {
        // This unchecked cast expects the "infos" extra to be a serialized list of
        // Water_ChannelInfo, as ElectricMonitorActivity sends.
        infos = (List<Water_ChannelInfo>) getIntent().getSerializableExtra("infos");
        type = getIntent().getStringExtra("type");
        adapter = new WaterMonitorAdapter(this,infos);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titles.get(0).setText(type);
        titles.get(1).setVisibility(View.GONE);
        // The listener reads the item through the adapter field; it is set when clicked, so it
        // sees the adapter assigned below.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Water_ChannelInfo node = (Water_ChannelInfo) adapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(ElectricNodeActivity.this, HisDataActivity.class);
            // Each tapped channel is passed whole under the "node" extra.
            intent.putExtra("node", node);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        // Builds a second adapter over the same list and attaches it, replacing the one made in
        // initNew.
        adapter=new WaterMonitorAdapter(this,infos);
        lv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v->{
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }
}
