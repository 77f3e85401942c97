/*
 * Activity that only supplies its layout resource; each base-class hook it overrides has an empty
 * body.
 */
package com.cyvirix.alarm.activity;

import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

public class FireCompanyAlarmListActivity extends MyBaseActivity {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_company_alarm_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
