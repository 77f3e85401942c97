/*
 * Supplies the activity_agcis layout id to MyBaseActivity and leaves every other hook empty, so no
 * data loading, listeners or view setup are added here.
 */
package com.torvato.jiance.fire.item;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

public class AgcisActivity extends MyBaseActivity {

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agcis;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    /**
     * Package-private so AgcisActivity_ViewBinding, in the same package, can assign it directly.
     */
    LinearLayout ll_back;

    List<TextView> titles;

    @Override
    protected void initNew() {
    }

    @Override
    protected void initView() {

    }
}
