/*
 * Hosts one of two fragments in frame_facilities, chosen by the "type" string extra of the
 * launching intent. The layout comes from getLayoutId. All set-up happens in initNew; the other
 * init hooks are empty.
 */
package com.torvato.show.rfid.activity;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.torvato.show.rfid.Fragement_rfid;
import com.torvato.show.rfid.Upload_Fragment;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

public class FacilitiesActivity extends MyBaseActivity {

    FrameLayout frame;

    private Fragment fragment;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_facilities;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initNew() {
        type = getIntent().getStringExtra("type");

        // Only the two literal Chinese values listed pick a fragment, and the switch needs the
        // extra to be present.
        switch (type) {
            case "消防设施":
                fragment = new Fragement_rfid();
                break;
            case "巡检记录":
                fragment = new Upload_Fragment();
                break;
        }

        // The chosen fragment is added rather than replaced, so it sits on top of whatever
        // frame_facilities already holds.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_facilities, fragment)
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        finish();
        // This runs after finish() so that the closing activity uses the push_right slide
        // animations.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
