/*
 * Logs in with a preset account: a tap on one of six role rows copies that role's account name and
 * password into fields, then starts LoginPresenter.userLogin. The activity is also the presenter's
 * ILoginView, so the presenter reads the credentials back through getUsername/getPassword and
 * reports through the progress, error and login callbacks. Server addresses come from shared
 * preferences, with built-in fallbacks. initNew must create the dialog and presenter before any
 * click reaches onClick.
 */
package com.torvato.login;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvato.db.CFS_loginDBManager;
import com.torvato.login.presenter.LoginPresenter;
import com.torvato.login.view.ILoginView;
import com.torvato.main.MainActivity;
import com.torvato.main.entity.Cfs119Class;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 测试账号登录: logs in with a preset account for the chosen role.
 */
public class TestAccountActivity extends MyBaseActivity implements ILoginView {

    ImageView iv_back;
    List<RelativeLayout> rllist;
    private String[] accounts = {"demo_unit", "demo_detachment", "demo_corps", "demo_maintenance", "demo_operation", "demo_supervisor"};
    private String[] pwds = {"TEST_PASSWORD_1", "TEST_PASSWORD_2", "TEST_PASSWORD_2", "TEST_PASSWORD_2", "TEST_PASSWORD_2", "TEST_PASSWORD_2", "TEST_PASSWORD_2", "TEST_PASSWORD_2"};
    private String[] roles = {"联网单位", "消防支队", "消防总队", "维保公司", "运维单位", "防火监督员"};
    private String username, password;
    private dialogUtil2 dialog;
    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_account;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initNew() {
        dialog = new dialogUtil2(this);
        presenter = new LoginPresenter(this);
    }
    @Override
    protected void initListener() {
        // debounce emits only after 500 ms pass with no further tap, so rapid taps close the
        // screen once; observeOn is needed because RxJava's debounce emits on a background
        // scheduler by default.
        RxView.clicks(iv_back)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
    }

    /**
     * The row ids map in order to array indexes, so rlv_role3 selects accounts[2] and pwds[2]. An
     * unmatched id leaves username and password as they were (null before any match), yet
     * userLogin still runs.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlv_role1:
                username = accounts[0];
                password = pwds[0];
                break;
            case R.id.rlv_role2:
                username = accounts[1];
                password = pwds[1];
                break;
            case R.id.rlv_role3:
                username = accounts[2];
                password = pwds[2];
                break;
            case R.id.rlv_role4:
                username = accounts[3];
                password = pwds[3];
                break;
            case R.id.rlv_role5:
                username = accounts[4];
                password = pwds[4];
                break;
            case R.id.rlv_role6:
                username = accounts[5];
                password = pwds[5];
                break;
        }
        presenter.userLogin();
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void showProgress() {
        dialog.show("正在登录...");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void login(Cfs119Class cc) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in its task, and this
            // screen is finished as well, so back navigation does not return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // A shared-preference flag is written before MainActivity starts, so it is already set
            // when that screen runs.
            ShareData.setShareStringData("异常退出", "否");
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public NetworkInfo getNetWorkInfo() {
        // getActiveNetworkInfo returns null when no network is active, and callers receive that
        // null.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    @Override
    public CFS_loginDBManager getDB() {
        return null;
    }

    @Override
    public String getLianTongIp() {
        // Both address getters read the same LOGIN_IP key, so one stored value overrides both;
        // they differ only in the fallback used when nothing is stored.
        return ShareData.getShareStringDefault("LOGIN_IP", "app.login.example:10001");
    }

    @Override
    public String getDianXinIp() {
        return ShareData.getShareStringDefault("LOGIN_IP", "203.0.113.10:10001");
    }
}
