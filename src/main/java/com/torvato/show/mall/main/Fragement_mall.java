/*
 * Shows a web page inside a fragment and keeps a loading dialog in step with it. onCreateView
 * inflates the layout only once and keeps it in rootView, then runs initNew, initView and initData
 * in that order. initData needs the WebView and title view that initView looks up. It loads the
 * URL from the host activity's "url" intent extra, or a fixed page, and sets the title to match.
 * The inner WebViewClient opens the shared progress dialog when a page starts and closes it when
 * the page finishes or fails.
 */
package com.torvato.show.mall.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbevex.activity.home.MyWebChromeClient;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

public class Fragement_mall extends Fragment implements View.OnClickListener {

    private WebView wv = null;
    /**
     * Set in onAttach; initData reads the launching intent from it and showProgress uses it as the
     * dialog's context.
     */
    Activity activity;
    private View rootView;
    private Cfs119Class app;
    private Dialog dialog;
    private boolean hadIntercept;
    private TextView tv_show_menu,tx_share_1,txtfiretitle;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflation is skipped on later calls. initView and initData still run each time, so
        // the listeners are set again and the page is loaded again.
        if (rootView==null){
            rootView=inflater.inflate(R.layout.cfs_url_info,null);
        }
        initNew();
        initView();
        initData();
        return rootView;
    }


    private void initNew (){
        app=Cfs119Class.getInstance();
    }
    private void initView() {
        tv_show_menu = rootView.findViewById(R.id.tv_oa_show_menu);
        tv_show_menu.setOnClickListener(this);
        txtfiretitle = rootView.findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("消防商城");
        wv = rootView.findViewById(R.id.webView1);

        wv.getSettings().setJavaScriptEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = wv.getSettings();
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);

    }

    private void initData() {
        wv.setWebChromeClient(new MyWebChromeClient());
        wv.setWebViewClient(new MyWebViewClient());
        String url = activity.getIntent().getStringExtra("url");
        if ("".equals(url)||url==null||!URLUtil.isNetworkUrl(url)){
            wv.loadUrl("http://info.fire.hc360.com/list/mall.shtml?from=singlemessage&isappinstalled=0");
            txtfiretitle.setText("消防商城");
        }else {
            wv.loadUrl(url);
            txtfiretitle.setText("消防培训");
        }
    }
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.tv_oa_show_menu:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }
    /**
     * Closing first keeps at most one dialog in the shared field when onPageStarted fires again
     * before the previous load finished.
     */
    protected void showProgress() {
        closeProgress();
        dialog = new Dialog(activity, R.style.Theme_TransparentDialog);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    protected void closeProgress() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    public boolean isShowing() {
        // True only while a dialog exists and is actually displayed.
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog before the view is torn down so it does not outlive the fragment's
        // page.
        closeProgress();
        super.onDestroyView();
    }

    private class MyWebViewClient extends WebViewClient {

        // TODO 未使用
        public boolean shouldOverviewUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        // 页面加载事件
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress();
        }

        // 页面结束事件
        public void onPageFinished(WebView view, String url) {
            closeProgress();
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            closeProgress();
        }
    }

    public void doOpenExplorer(String url) {
        // Returns silently for anything but an http or https URL; otherwise whichever app handles
        // ACTION_VIEW opens it.
        if (!URLUtil.isNetworkUrl(url))
            return;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
