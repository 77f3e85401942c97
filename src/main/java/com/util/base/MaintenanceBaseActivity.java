/*
 * Base activity for maintenance screens. It binds views, locks the screen to portrait, registers
 * the activity with Cfs119Class and prepares NFC foreground dispatch before running four subclass
 * hooks in a fixed order. onResume and onPause then switch NFC dispatch on and off with the
 * objects made in onCreate, and onDestroy releases the view bindings.
 */
package com.util.base;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvato.main.entity.Cfs119Class;
import com.umeng.message.PushAgent;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.util.Map;

public abstract class MaintenanceBaseActivity extends AppCompatActivity {

    public NfcAdapter nfcAdapter;
    public IntentFilter[] mFilters;
    public String[][] mTechLists;
    public PendingIntent pendingIntent;
    public IntentFilter ndef;
    public IntentFilter[] mWriteTagFilters;

    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the override below, so ButterKnife binds the views before any init hook
        // runs.
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 统计应用启动数据
        PushAgent.getInstance(this).onAppStart();
        Cfs119Class.getInstance().addActivity(this);
        // A null map leaves nfcAdapter null, and the NFC checks in onResume and onPause then skip
        // dispatch.
        Map<String, Object> nfcData = NfcUtil.getInstance().init(this);
        if (nfcData != null) {
            nfcAdapter = (NfcAdapter) nfcData.get("nfcAdapter");
            mFilters = (IntentFilter[]) nfcData.get("mFilters");
            mTechLists = (String[][]) nfcData.get("mTechLists");
            ndef = (IntentFilter) nfcData.get("ndef");
            // Reopens this same activity class with SINGLE_TOP, so a scanned tag reaches the
            // running instance instead of a new one. The system fills in tag extras, so the intent
            // must stay mutable.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        }
        // Subclass hooks run in this order: variables, views, listeners, then data. Each may rely
        // on the steps before it.
        initNew();
        initView();
        initListener();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
        Log.i("绑定view", "" + unbinder.toString());
    }

    /**
     * 初始化一些变量
     */
    protected abstract void initNew();
    /**
     * 初始化view的各种配置
     */
    protected abstract void initView();
    /**
     * 初始化点击事件
     */
    protected abstract void initListener();
    /**
     * 初始化数据
     */
    protected abstract void initData();
    /**
     * 设置布局id
     * @return 布局id
     */
    protected abstract int getLayoutId();

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dispatch may only be enabled while the activity is resumed, so it is turned off here and
        // on again in onResume.
        if (nfcAdapter != null && nfcAdapter.isEnabled())
            nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null && nfcAdapter.isEnabled())
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, mFilters, mTechLists);
    }

    @Override
    protected void onDestroy() {
        // unbinder is set by setContentView in onCreate, so it is non-null here.
        unbinder.unbind();
        super.onDestroy();
    }

}
