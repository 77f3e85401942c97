/*
 * The screen's only behaviour is a toolbar navigation button that closes it with a slide-right
 * animation. Its other setup hooks are empty.
 */
package com.torvato.FireEquip;

import android.support.v7.widget.Toolbar;

import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

public class FireEquipDetailActivity extends MyBaseActivity {


    Toolbar toolbar;

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // FireEquipDetailActivity_ViewBinding fills in toolbar, and that binding must run before
        // this method or this call dereferences null.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_equip_detail;
    }

    @Override
    protected void initData() {

    }
}
