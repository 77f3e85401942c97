/*
 * Shows a web page whose address arrives in the launching intent, loading it into a web container
 * inside the layout, with a toolbar back button that closes the screen using a slide-out
 * animation.
 */
package com.cyvirix.setting.activity;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.util.base.MyBaseActivity;
import com.util.webview.AgentWebViewUtil;
import com.quavazo.main.R;

public class ThreeDimensionalActivity extends MyBaseActivity {
    Toolbar toolbar;

    LinearLayout ll_webview;

    private String url;

    public AgentWeb mAgentweb;

    @Override
    protected void initNew() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initData() {
        // Relies on url having been read by initNew and on ll_webview being bound; the resulting
        // AgentWeb is kept in mAgentweb.
        mAgentweb = AgentWebViewUtil.getWebViewInActivity(this, ll_webview).go(url);
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.return_icon);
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
        return R.layout.activity_three_dimensional;
    }

}
