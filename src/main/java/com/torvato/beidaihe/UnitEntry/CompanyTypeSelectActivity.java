/*
 * Entry screen for unit registration that offers three onward paths. The header's second text
 * opens RerecordingActivity, and two buttons open SocialUnitActivity and UnitEntryActivity. Views
 * come from ButterKnife bindings, and MyBaseActivity's hooks supply the layout, set the header
 * texts and attach the click handlers. Forward moves slide in from the left, and the back control
 * closes the screen with a rightward slide.
 */
package com.torvato.beidaihe.UnitEntry;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class CompanyTypeSelectActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindViews({R.id.text_title, R.id.text_person})
    List<TextView> titles;

    @BindViews({R.id.btn_zddw,R.id.btn_jxcs})
    List<Button> btnlist;

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_type_select;
    }

    @Override
    protected void initView() {
        titles.get(0).setText("单位录入");
        // text_person is made visible because it serves as the link to RerecordingActivity wired
        // in initListener.
        titles.get(1).setVisibility(View.VISIBLE);
        titles.get(1).setText("信息补录");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v->{
            finish();
            // overridePendingTransition must directly follow finish or startActivity for Android
            // to apply these animations.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        titles.get(1).setOnClickListener(v->{
            startActivity(new Intent(CompanyTypeSelectActivity.this, RerecordingActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        // Index 0 is btn_zddw and index 1 is btn_jxcs, following the @BindViews order.
        btnlist.get(0).setOnClickListener(v->{ //重点单位
            startActivity(new Intent(CompanyTypeSelectActivity.this, SocialUnitActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        btnlist.get(1).setOnClickListener(v->{
            startActivity(new Intent(CompanyTypeSelectActivity.this, UnitEntryActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

    }
}
