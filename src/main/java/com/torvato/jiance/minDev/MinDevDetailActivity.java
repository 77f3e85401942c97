/*
 * Shows the details of one MinDev passed in the launching intent. It fills fixed text views in the
 * order the view binding lists them. Tapping the back view closes the screen with a slide-out
 * animation.
 */
package com.torvato.jiance.minDev;

import android.widget.TextView;

import com.torvato.jiance.entity.MinDev;
import com.jakewharton.rxbinding.view.RxView;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MinDevDetailActivity extends MyBaseActivity {
    List<TextView>tvlist;
    private MinDev dev;
    @Override
    protected void initNew() {
        dev= (MinDev) getIntent().getSerializableExtra("dev");
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        // Index 0 is the back view, and 1 to 6 follow the id order in
        // MinDevDetailActivity_ViewBinding. dev must already have been read by initNew, or these
        // calls throw NullPointerException.
        tvlist.get(1).setText(dev.getDevName());
        tvlist.get(2).setText(dev.getDevID());
        tvlist.get(3).setText(dev.getAlarmInfo());
        tvlist.get(4).setText(dev.getAlarmTime());
        tvlist.get(5).setText(dev.getTelSendTime());
        tvlist.get(6).setText(dev.getDevAddress());
    }

    @Override
    protected void initListener() {
        RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_min_dev_detail;
    }
}
