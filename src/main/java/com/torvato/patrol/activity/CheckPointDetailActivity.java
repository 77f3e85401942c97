/*
 * Shows one inspection checkpoint's details and writes a string that identifies it, either through
 * a Bluetooth module or onto an NFC tag. From API 18 on, the shared BlueToothUtil gets this
 * activity's handler. The handler reacts to connect, reconnect, write-result and error messages,
 * and shows the write button once a connection is made. For NFC, onNewIntent checks the tag uid
 * with the server on a background thread, then writes the same string to the tag on the UI thread.
 * Both paths write the checkpoint code, company name and user id, each followed by a comma.
 */
package com.torvato.patrol.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvato.datahandling.request.method.service_common;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.CheckPoint;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.util.bluetooth.BlueToothUtil;
import com.util.nfc.Coverter;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CheckPointDetailActivity extends MyBaseActivity {
    List<TextView> tvlist;
    Button btn_write;
    private CheckPoint cp;
    private BlueToothUtil util;
    private Fragment f;
    private boolean result=true;
    private boolean back=false;
    /**
     * Codes from BlueToothUtil: 0 means connected and reveals the write button, 1 means the
     * connection failed, 2 asks for a reconnect, 5 means the write succeeded and 6 carries an
     * error text.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    ComApplicaUtil.show("蓝牙模块连接成功");
                    btn_write.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ComApplicaUtil.show("蓝牙模块连接失败");
                    break;
                case 2:
                    // back is set in onDestroy, so a reconnect request that arrives after the
                    // screen closes is dropped.
                    if(!back){
                        util.connect();
                    }
                    break;
                case 5:
                    ComApplicaUtil.show("写入成功");
                    break;
                case 6:
                    String s=msg.obj.toString();
                    // An error mentioning "Data" is shown as "data too long, please maintain
                    // before writing" instead of the raw text.
                    if(s.contains("Data")){
                        ComApplicaUtil.show("数据过长，请维护后再写入");
                    }else{
                        ComApplicaUtil.show(s);
                    }
                    break;
            }
        }
    };
    public CheckPointDetailActivity() {
    }

    /**
     * Stores the filters in the inherited mWriteTagFilters field. The no-argument constructor is
     * still needed, because the system creates activities through it.
     */
    public CheckPointDetailActivity(IntentFilter[] mWriteTagFilters) {
        this.mWriteTagFilters = mWriteTagFilters;
    }

    @Override
    protected void initNew() {
        cp = (CheckPoint) getIntent().getSerializableExtra("cp");
        // util stays null below API 18.
        if (Build.VERSION.SDK_INT >= 18) {
            util=BlueToothUtil.getInstance();
            util.setHandler(handler);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("巡查点信息");
        tvlist.get(2).setVisibility(View.GONE);
        tvlist.get(3).setText(cp.getCk_type_code());
        tvlist.get(4).setText(cp.getCk_type_name());
        tvlist.get(5).setText(cp.getCompanyName());
        tvlist.get(6).setText(cp.getCk_address());
        // Floor and seat are joined with no separator.
        tvlist.get(7).setText(cp.getCk_floor()+cp.getCk_seat());
        tvlist.get(8).setText(cp.getCk_department());
        tvlist.get(9).setText(cp.getCk_person());
        tvlist.get(10).setText(cp.getCk_code());

        // 低版本系统上不创建蓝牙工具
        if(util!=null&&util.isConnecting()){
            btn_write.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
        RxView.clicks(btn_write)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    // Checkpoint code C1, company X and user id 7 give "C1,X,7,".
                    String name=cp.getCk_code()+","+cp.getCompanyName()+","+cp.getCk_userid()+",";
                    util.write(name);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_point_detail;
    }

    @Override
    protected void onDestroy() {
        // back is set before pending messages are removed, so any later reconnect message is
        // ignored as well.
        back=true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only NDEF- or tech-discovered intents arriving while a checkpoint is loaded are handled.
        // Without a network nothing happens and no message is shown.
        if (cp != null) {
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                    || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
                String uid= Coverter.getUid(intent);
                if(NetworkUtil.isNetworkConnected(this)){
                    new Thread(()->{
                        // The server check runs off the main thread. Writing the tag and showing
                        // messages go back to the UI thread, using the intent that carries the
                        // tag.
                        boolean flag=new service_common(Cfs119Class.getInstance().getComm_ip()).testNfcUid(uid);
                        runOnUiThread(()->{
                            if(flag){
                                String name=cp.getCk_code()+","+cp.getCompanyName()+","+cp.getCk_userid()+",";
                                boolean r=NfcUtil.getInstance().writeToTag(intent,name);
                                if(r){
                                    ComApplicaUtil.show("数据写入成功");
                                }else{
                                    ComApplicaUtil.show("数据写入失败");
                                }
                            }else{
                                ComApplicaUtil.show("该NFC标签未经过验证");
                            }
                        });

                    }).start();
                }
            }
        }
    }

}
