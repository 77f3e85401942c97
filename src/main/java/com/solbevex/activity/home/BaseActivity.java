package com.solbevex.activity.home;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 网页类页面的基类：加载时显示进度
 */
public class BaseActivity extends Activity {

    private ProgressDialog progressDialog;

    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在加载，请稍候...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    public void closeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        closeProgress();
        super.onDestroy();
    }
}
