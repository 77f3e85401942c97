/*
 * Web screen that loads the intent's 'url' extra, or a fixed default page when that extra is empty
 * or absent, with JavaScript enabled. onCreate colours the system bars, registers the activity
 * with Cfs119Class and Umeng push, and titles the page from the 'mainFlag' extra. Links open
 * inside the same WebView, the back key steps through its history before closing the screen, and
 * the menu text closes it with a slide-out animation.
 */
package com.torvato.setting.item;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solbevex.activity.home.BaseActivity;
import com.solbevex.activity.home.MyWebChromeClient;
import com.torvato.main.entity.Cfs119Class;
import com.umeng.message.PushAgent;
import com.quavazo.main.R;
import com.quavazo.struct.publicClass;

public class UrlInfoActivity extends BaseActivity implements View.OnClickListener
{

	String mainFlag = "";
	private WebView wv = null; private TextView tv_oa_show_menu;
	TextView txttitle;
	private publicClass app;

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Status and navigation bar colours can only be set from API 21, hence the version check.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.setStatusBarColor(getResources().getColor(R.color.actionbar));
			window.setNavigationBarColor(getResources().getColor(R.color.actionbar));
		}
		setContentView(R.layout.cfs_url_info);
		PushAgent.getInstance(this).onAppStart();
		Cfs119Class.getInstance().addActivity(this);
		app=(publicClass) getApplication();
		tv_oa_show_menu = (TextView) findViewById(R.id.tv_oa_show_menu);
		tv_oa_show_menu.setOnClickListener(this);
		txttitle = (TextView) findViewById(R.id.txtfiretitle);
		wv = (WebView) findViewById(R.id.webView1);
		wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 滚动条
		wv.setWebChromeClient(new MyWebChromeClient());
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		Intent localIntent = getIntent();
		String url = localIntent.getStringExtra("url");
		
		// Both an empty and an absent url load the default page; "".equals(null) is false, so the
		// null test still applies.
		if("".equals(url)||url==null) {
			wv.loadUrl("http://info.fire.hc360.com/list/mall.shtml?from=singlemessage&isappinstalled=0");
		} else {
			wv.loadUrl(url);
			txttitle.setText("消防培训");
		}
		
		mainFlag = getIntent().getStringExtra("mainFlag");
		// Replaces the '消防培训' title set above whenever a url was given.
		txttitle.setText(mainFlag);
		// Returning true after loading the link in the same view keeps navigation inside this
		// WebView instead of handing it to another app.
		wv.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				view.loadUrl(url);
				return true;
			}
		});

	}

	public class MyWebViewClient extends WebViewClient
	{
		public boolean shouldOverviewUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);
			return true;
		}

		/**
		 * Shows the base activity's progress indicator while a page loads and closes it when
		 * loading finishes or fails.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			showProgress();
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			closeProgress();
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl)
		{
			closeProgress();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back first steps through WebView history; only with no history left does it finish with
		// the slide-right animation and return false.
		if (wv.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK)
		{
			wv.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View v) {
		Intent in = new Intent();
		switch (v.getId()) {
		case R.id.tv_oa_show_menu:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}
	
}
