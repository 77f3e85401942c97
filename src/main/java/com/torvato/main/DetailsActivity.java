/*
 * Hosts one feature screen as a fragment chosen from the menu label in the "clickstr" extra and
 * the account's company data. For the 消防设施 and 消防巡查 labels it also sets up tag reading, through
 * NFC or a Bluetooth reader. Bluetooth events reach the handler as Messages with codes 0 to 4, and
 * NFC tags arrive through onNewIntent. Both paths end in skip(), which routes the tag text by its
 * prefix to a detail activity or to the hosted fragment. The handler is registered with the shared
 * BlueToothUtil, registered again in onRestart, and released in onDestroy.
 */
package com.torvato.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torvato.beidaihe.MiniFireStation.MiniFireStationFragment;
import com.torvato.beidaihe.SocialUnit.SocialUnitFragment;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.util.BeiDaiHeMenuSkip;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.util.CfsMenuSkip;
import com.torvato.patrol.activity.CheckRecordDetailActivity;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectDetailActivity;
import com.torvato.show.rfid.activity.NfcActivity;
import com.torvato.show.rfid.entity.RfidInfo;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.bluetooth.BlueToothUtil;
import com.util.dialog.dialogUtil2;
import com.util.log2file.Log2File;
import com.util.nfc.NfcUtil;
import com.util.service.BlueTeethService;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class DetailsActivity extends MyBaseActivity {

    @BindView(R.id.frame_details)
    FrameLayout frame_details;
    @BindView(R.id.btn_read)
    Button btn_read;
    /**
     * Menu label from the caller. initView, the handler and onResume call equals on it, so it must
     * be non-null.
     */
    private String clickstr;
    private CFS_JX_tableDBManager db;
    /**
     * Fragment shown in frame_details. skip casts it for 微型消防站 tags, and onActivityResult forwards
     * OK results to it.
     */
    private Fragment f;
    private CFS_JX_Unit unit;
    /**
     * Last tag text, set by handler case 3 (Bluetooth) or by onNewIntent (NFC), and read by skip.
     */
    private String readResult;
    private dialogUtil2 mydialog;
    /**
     * Stays null until initView takes a Bluetooth path, which is why most uses check it first.
     */
    private BlueToothUtil util;
    private Cfs119Class app = Cfs119Class.getInstance();
    private Intent intent;
    /**
     * Built during construction on the main thread, so every case runs there and may touch views.
     * A failed connect (1) or a lost link (2) shows the waiting dialog and calls connect again, so
     * retries go on until code 0 arrives or the handler is released.
     */
    private   Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0://蓝牙已连接
                    if (mydialog != null) {
                        mydialog.dismiss();
                    }
                    ComApplicaUtil.show("蓝牙模块已连接");

                    // The read button is shown only for the two tag-reading labels, even though
                    // the link is up for any label.
                    if (clickstr.equals("消防巡查") || clickstr.equals("消防设施")) {
                        btn_read.setVisibility(View.VISIBLE);
                    }else {
                        btn_read.setVisibility(View.GONE);
                    }
                    break;
                case 1://蓝牙连接失败
                    if (mydialog != null) {
                        mydialog.dismiss();
                    }
                    ComApplicaUtil.show("蓝牙模块连接失败");

                    if (util != null) {
                        mydialog.show("正在连接蓝牙模块..");
                        util.connect();
                    }
                    break;
                case 2://蓝牙断开连接
                     if (util != null) {
                         ComApplicaUtil.show("蓝牙模块断开连接");
                     mydialog.show("正在连接蓝牙模块..");
                     util.connect();
                     btn_read.setVisibility(View.GONE);
                 }
                    break;
                case 3://读卡成功
                    // msg.obj must be non-null, and its text is routed by the prefix checks in
                    // skip(). Text that skip() cannot read is refused, as in onNewIntent.
                    readResult = msg.obj.toString();
                    try {
                        skip();
                    } catch (Exception e) {
                        ComApplicaUtil.show("标签读取错误,请重试");
                    }
                    break;
                case 4://读卡失败
                    ComApplicaUtil.show("读卡失败，请重新读取");
                    break;
            }
        }
    };


    @Override
    protected void initNew() {

        //从上一个界面接值
        Intent intent = getIntent();
        clickstr = intent.getStringExtra("clickstr");
        mydialog = new dialogUtil2(this);
        db = new CFS_JX_tableDBManager(this);
        // May be null; it is passed on only to the Beidaihe fragment, and only when present.
        unit = (CFS_JX_Unit) getIntent().getSerializableExtra("unit");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * Branches are tried in order. The first covers 大队 or 公安 companies with org code 130304, for
     * labels other than 警务巡查 and 个人设置. The second covers 私营企业 companies on one server address.
     * Everything else goes through CfsMenuSkip. Only the last branch sets up tag reading.
     */
    @Override
    protected void initView() {
        //如果是北戴河的消防大队消防公安
        if (!clickstr.equals("警务巡查")&&!"个人设置".equals(clickstr)&&
                (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("大队")||
                        Cfs119Class.getInstance().getCi_companyTypeLevel().equals("公安"))&&
                Cfs119Class.getInstance().getCi_companyOrgCode().equals("130304")) {//北戴河
            f = BeiDaiHeMenuSkip.tzFramage(this, clickstr);
            Bundle bundle = new Bundle();
            if (unit != null) {
                bundle.putSerializable("unit", unit);
            }
            f.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_details, f).commit();
        }else if (app.getComm_ip().equals("203.0.113.10:10127")&&app.getCi_companyType().equals("私营企业")){//私营企业首页
            f = new SocialUnitFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_details, f).commit();
        }else{
            f = CfsMenuSkip.tzFramage(this, clickstr);
            // Null means no screen fits this label at the account's level; tzFramage has said so.
            if (f == null) {
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction().add(R.id.frame_details, f).commit();
            //如果是消防设施或者消防巡查就连接蓝牙，读卡。 其他的先不连
            if (clickstr.equals("消防设施") || clickstr.equals("消防巡查")) {
                // If the adapter exists and is enabled, no dialog is shown and tags are read only
                // through onNewIntent. The mode dialog appears only when NFC is off and no
                // Bluetooth link is up.
                if(nfcAdapter != null){//支持nfc读卡
                    if (!nfcAdapter.isEnabled()){ //没开启nfc功能
                        if (util == null||!util.isConnecting()){//没有连接蓝牙
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("请选择连接模式");
                            final String[] cities = {"蓝牙连接","NFC连接"};
                            // Choosing Bluetooth registers the handler and starts
                            // BlueTeethService. Choosing NFC only asks the user to turn NFC on,
                            // and the screen stays open.
                            builder.setSingleChoiceItems(cities, -1, (dialog, which) -> {
                                switch (which){
                                    case 0:
                                        util = BlueToothUtil.getInstance();
                                        util.setHandler(handler);
                                        intent = new Intent(this, BlueTeethService.class);
                                        startService(intent);
                                        break;
                                    default:
                                        ComApplicaUtil.show("请开启系统NFC功能");
                                        break;
                                }
                                dialog.dismiss();
                            });
                            // Cancelling closes the whole screen, not just the dialog.
                            builder.setNegativeButton("取消", (dialog, which) -> {
                                ComApplicaUtil.show("没有选择任何连接连接方式");
                                finish();
                                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                            });
                            // Not cancelable, so Back cannot dismiss it and the user must pick a
                            // mode or cancel.
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                }else {//不支持nfc
                    // The shared util and its handler are set at once, even if the user then
                    // declines to connect.
                    util = BlueToothUtil.getInstance();
                    util.setHandler(handler);
                    if (!util.isConnecting()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("是否连接蓝牙读卡器?");
                        builder.setPositiveButton("是", (dialog, which) -> {
                            dialog.dismiss();
                            //权限申请  蓝牙需要开启位置权限
                            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CAMERA};
                            if (checkPermissionAllGranted()) {
                                doAction();
                            } else {
                                requestPermissions();
                            }
                        });
                        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            } else {
                // For other labels the button is hidden, and no reader is set up.
                btn_read.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Debounce collapses a burst of taps into one read once taps stop for 500 ms. Taps at 0,
        // 200 and 400 ms give one read at about 900 ms. Debounce emits off the main thread, so
        // observeOn brings the read back to the main thread.
        RxView.clicks(btn_read).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    util.read();
                });
    }

    @Override
    public void doAction() {
        // Reached from the no-NFC dialog, where util has already been set.
        intent = new Intent(this, BlueTeethService.class);
        startService(intent);
        // The waiting dialog opens only if not yet connected, and handler case 0 or 1 dismisses
        // it.
        if (!util.isConnecting()){
            mydialog.show("正在连接蓝牙模块..");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are not forwarded to the fragment.
        if (f != null && RESULT_OK == resultCode) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        try{
            // Only NDEF or TECH discovery intents are read; any other intent is ignored.
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
                readResult = NfcUtil.getInstance().readFromTag(intent);
                // Empty tag text gets a message and is not routed.
                if (!readResult.equals("")) {
                    skip();
                } else {
                    ComApplicaUtil.show("此标签无数据");
                }
            }
        }catch (Exception e){
            // The log file name is built from the current day, so errors on the same day share one
            // name. Exceptions from skip also land here.
            Log2File.init(this,new SimpleDateFormat("yyyy年M月d日")
                    .format(new Date(System.currentTimeMillis()))+"错误日志.txt");
            Log2File.w(e.toString());
            Log2File.close();
            ComApplicaUtil.show("标签读取错误,请重试,错误日志已生成,多次错误可联系研发人员");
        }
    }
    /**
     * Routes readResult by prefix, in order, so a text starting with 微型消防站 never reaches the later
     * checks. Text matching no prefix is taken as a patrol code, the part before the first comma.
     * For example, "巡查点,A12" splits into ["巡查点","A12"], giving queryType "巡查点" and nfc "A12". In
     * the 巡查点 and 消防设施 branches, text without a comma throws at s[1], which both callers catch and
     * report.
     */
    private void skip(){
        Intent intent1;
        if (readResult.startsWith("string")){//刷的是小台帐
            intent1 = new Intent(this, NfcActivity.class).putExtra("string", readResult);
            startActivity(intent1);
        }else if (readResult.startsWith("{")){//刷的是个人信息
            RfidInfo.UserBean userBean = new Gson().fromJson(readResult,RfidInfo.UserBean.class);
            intent1 = new Intent(this, NfcActivity.class).putExtra("nfc", userBean);
            startActivity(intent1);
        }else if (readResult.startsWith("微型消防站")){//微型消防站 “微型消防站,编号”

            // This branch starts no activity. A failed cast or a missing code is only logged, and
            // the user sees nothing.
            try{
                String s[] = readResult.split(",");
                MiniFireStationFragment miniFireStationFragment = (MiniFireStationFragment) f;
                Message message = new Message();
                message.what = 0;
                message.obj = s[1];
                miniFireStationFragment.handler.sendMessage(message);
            }catch (Exception e){
                Log.e("异常",e.toString());
            }
        }else if (readResult.startsWith("巡查点")){//巡查点  string编号  字符串数组0是巡查点，1是编号
            String s[] = readResult.split(",");
            intent1 = new Intent(this, EquipInspectDetailActivity.class)
                    .putExtra("nfc",s[1])
                    .putExtra("queryType",s[0]);
            startActivity(intent1);
        }else if (readResult.startsWith("消防设施")){//消防设施编号
            String s[] = readResult.split(",");
            intent1 = new Intent(this, NfcActivity.class).putExtra("code", s[1]);
            startActivity(intent1);
        }else {//消防巡查
            String s[] = readResult.split(",");
            intent1 = new Intent(this,CheckRecordDetailActivity.class).putExtra("code",s[0]);
            startActivity(intent1);
        }

        // Runs after every branch, including the fragment branch that opened no new screen.
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 趋势分析 is forced into landscape. It is set only when not already landscape, because
        // setting the orientation can restart the activity.
        if (clickstr.equals("趋势分析")) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // When returning with a live Bluetooth link, the read button is shown again.
        if (clickstr.equals("消防设施") || clickstr.equals("消防巡查")) {
            if (util != null){
                if (util.isConnecting()){
                    btn_read.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped so none run after destroy, and the handler is detached from
        // the shared reader.
        handler.removeCallbacksAndMessages(null);
        if (util != null) {
            util.releaseHandler(handler);
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches the handler so that events from a live reader reach this activity again after
        // another screen was shown.
        if (util != null){
            if (util.isConnecting()){
                util.setHandler(handler);
            }
        }
    }
}
