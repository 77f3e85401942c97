package com.torvato.FireEquip;

import android.support.v7.widget.Toolbar;

import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

public class FireEquipActivity extends MyBaseActivity {


    Toolbar toolbar;

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_equip;
    }

    @Override
    protected void initData() {

    }
}
