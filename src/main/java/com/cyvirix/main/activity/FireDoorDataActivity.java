/*
 * Hosts a KgNodeDataFragment in the fl container, titles the toolbar with the subsystem type name
 * from the launching intent's "info" extra, and closes when the toolbar's navigation button is
 * pressed.
 */
package com.cyvirix.main.activity;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvirix.main.entity.UserBaseInfo;
import com.cyvirix.main.fragment.KgNodeDataFragment;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

public class FireDoorDataActivity extends MyBaseActivity {
    TextView tv_title;
    Toolbar toolbar;
    FrameLayout fl;

    private UserBaseInfo info;
    private KgNodeDataFragment f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_door_data;
    }

    @Override
    protected void initNew() {
        info = (UserBaseInfo) getIntent().getSerializableExtra("info");
        f = new KgNodeDataFragment();
        // Adding the fragment to the container with a committed transaction is what places it on
        // screen.
        getSupportFragmentManager().beginTransaction().add(R.id.fl,f).commit();
        getSupportFragmentManager().beginTransaction().show(f);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Needs a non-null "info" extra; without one this call throws.
        tv_title.setText(info.getSubsystypename());
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }
}
