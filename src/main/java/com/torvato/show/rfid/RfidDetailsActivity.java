/*
 * Shows either a device record or an inspection record, and in device mode lets the user write the
 * device data to an NFC tag or send it to a Bluetooth module. The intent decides the mode: a
 * serializable "rfid" extra gives device mode, and otherwise the "nfc" extra is read as an
 * inspection record. initNew has to run first, because initData and initView read the user or
 * nfcInspect that it sets. initData builds the comma-separated readResult that both onNewIntent
 * and the write button send. The Bluetooth helper reports back through the shared handler, and
 * onDestroy sets back and detaches that handler so a disconnect message stops causing reconnects.
 */
package com.torvato.show.rfid;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.request.method.service_common;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol.NfcVUtil;
import com.torvato.show.rfid.entity.NfcInspect;
import com.torvato.show.rfid.entity.RfidInfo;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.util.bluetooth.BlueToothUtil;
import com.util.nfc.Coverter;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class RfidDetailsActivity extends MyBaseActivity {
    ImageView iv_type_detail;
    LinearLayout ll_rfidimage;
    ImageView iv_rfidinfo;
    RelativeLayout rl_hide;
    RelativeLayout rl_sbms;
    View henxian;
    Button btn_write;
    RelativeLayout rl_1;

    /**
     * Cleared when an NfcV block write fails in onNewIntent, which then suppresses the success
     * toast; it is reset to true before each block loop.
     */
    private boolean result = true;
    /**
     * Set in onDestroy so that a late message 2 from the Bluetooth helper no longer calls
     * util.connect().
     */
    private boolean back = false;

    /**
     * Payload that is written to tags and sent over Bluetooth; initData only builds it in device
     * mode, so it stays null in inspection mode.
     */
    private String readResult;

    private BlueToothUtil util;
    private NfcInspect nfcInspect;

    /**
     * Each index means whatever the binding's list order puts there: for example, tvlist index 12
     * is the status icon view and tlist index 4 is the sbnum view.
     */
    List<TextView> tvlist;
    List<TextView> tlist;
    private RfidInfo.UserBean user;
    /**
     * Holds the relative path from the record at first; initView replaces it with the full URL,
     * which onClick passes to ImageActivity.
     */
    private String photo;

    @Override
    protected void initNew() {
        user = (RfidInfo.UserBean) getIntent().getSerializableExtra("rfid");
        // The Bluetooth helper is only set up on API 18 or later, so util stays null below that.
        // When a connection is already under way, message 0 is sent at once, which shows the write
        // button just as a fresh successful connection would.
        if (Build.VERSION.SDK_INT >= 18) {
            util = BlueToothUtil.getInstance();
            util.setHandler(handler);
            if (!util.isConnecting()) {
                util.connect();
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        // NFC writing is only prepared in device mode; inspection mode only reads the nfc extra
        // for display.
        if (user != null) {
            NfcUtil.getInstance().init(this);
        } else {
            nfcInspect = (NfcInspect) getIntent().getSerializableExtra("nfc");
        }
    }

    @Override
    protected void initData() {
        if (user != null) {
            //设备类型判断
            String[] systype = getResources().getStringArray(R.array.systype);
            // lxbh ends as the index of the last systype entry equal to getSbtype(), or 0 when
            // none matches; for example, a match at entry 3 gives 3.
            int lxbh = 0;
            for (int i = 0; i < systype.length; i++) {
                if (user.getSbtype().equals(systype[i])) {
                    lxbh = i;
                }

            }
            //状态判断
            int tb = 0;
            // tb is 1 only when the status is exactly 合格, and 0 for any other value.
            if (user.getSbstatus().equals("合格")) {
                tb = 1;
            }
            //系统类型判断
            String[] sbtype = getResources().getStringArray(R.array.sbtype);
            int xtlxbh = 0;
            for (int i = 0; i < sbtype.length; i++) {
                if (user.getSblx().equals(sbtype[i])) {
                    xtlxbh = i;
                }

            }
            // The fields are joined by commas after a leading "string" marker and end with a
            // trailing comma. For example, code A1, status 合格, type index 3 and system index 2
            // give "string,A1,<name>,1,3,2,...". A null getter result appears as the text null.
            readResult = "string," + user.getSbcode() + "," + user.getSbname() + "," + tb + "," + lxbh + "," + xtlxbh + "," + user.getSbaddr() + "," + user.getSblc() + "," + user.getSbbyname() + "," + user.getSbbydate() + "," + user.getSbunitcode() + "," + user.getSbnum() + ",";
        }
    }

    @Override
    protected void initView() {
        if (user != null) {

            tvlist.get(0).setText(user.getSbname());
            tvlist.get(1).setText(user.getSbcode());
            tvlist.get(2).setText(user.getSbtype());
            tvlist.get(3).setText(user.getSbaddr());
            tvlist.get(4).setText(user.getSbunitname());
            tvlist.get(5).setText(user.getSbcj());
            tvlist.get(6).setText(user.getSbccdate() + "/" + user.getSbbfdate());
            tvlist.get(7).setText(user.getSblxr() + "(" + user.getSblxdh() + ")");
            tvlist.get(8).setText(user.getSbbyname() + "(" + user.getSbbydate() + ")");

            tvlist.get(9).setText(user.getSbms());

            // Index 10 is the back control and index 11 the title; both modes set them the same
            // way.
            tvlist.get(10).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
            tvlist.get(11).setText("设备详情");


            // In device mode tlist index 4 shows sbnum; in inspection mode it shows the record
            // date instead.
            tlist.get(4).setText(user.getSbnum());
            if (user.getSbstatus().equals("合格")) {
                tvlist.get(12).setBackgroundDrawable(getResources().getDrawable(R.drawable.hg));
            } else {
                tvlist.get(12).setBackgroundDrawable(getResources().getDrawable(R.drawable.error));
            }
            photo = user.getPhoto();
            iv_type_detail.setImageResource(Fragement_rfid.getDrawable(user.getSbtype()));
            if (photo != null && !"".equals(photo)) {
                ll_rfidimage.setVisibility(View.VISIBLE);
                photo = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center" + user.getPhoto();
                Glide.with(this).load(photo).into(iv_rfidinfo);
            }
        } else {

            //巡检===隐藏不需要显示的内容
            tlist.get(0).setText("巡检时间:");
            tlist.get(1).setText("所属大楼:");
            tlist.get(2).setText("设备类型:");
            tlist.get(3).setText("巡检人员:");
            // Rows that an inspection does not use are hidden. tvlist index 7 is left unset, and
            // indexes 6 and 8 receive the maintainer name and the record date.
            rl_1.setVisibility(View.GONE);
            tlist.get(4).setText(nfcInspect.getJlriqi());
            tvlist.get(0).setText(nfcInspect.getSbname());
            tvlist.get(1).setText(nfcInspect.getSbcode());
            tvlist.get(2).setText(nfcInspect.getSbtype());
            tvlist.get(3).setText(nfcInspect.getSbaddr());
            tvlist.get(4).setText(nfcInspect.getSbunitname());
            tvlist.get(5).setText(nfcInspect.getSblx());

            rl_hide.setVisibility(View.GONE);

            tvlist.get(6).setText(nfcInspect.getSbbyname());
            tvlist.get(8).setText(nfcInspect.getJlriqi());

            tvlist.get(9).setText(nfcInspect.getSbms());
            tvlist.get(10).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
            tvlist.get(11).setText("设备详情");
            henxian.setVisibility(View.GONE);
            if (nfcInspect.getSbstatus().equals("合格")) {
                tvlist.get(12).setBackgroundDrawable(getResources().getDrawable(R.drawable.hg));
            } else {
                tvlist.get(12).setBackgroundDrawable(getResources().getDrawable(R.drawable.error));
            }
            //设备描述
            String sbms = nfcInspect.getSbms();
            Log.i("设备描述", "" + sbms);
            // The description row is hidden when the description is null or empty.
            if (sbms == null || "".equals(sbms)) {

                rl_sbms.setVisibility(View.GONE);
            }

            //设备图片
            photo = nfcInspect.getPhoto();
            iv_type_detail.setImageResource(Fragement_rfid.getDrawable(nfcInspect.getSbtype()));
            if (photo != null && !"".equals(photo)) {
                ll_rfidimage.setVisibility(View.VISIBLE);
                photo = "http://" + Cfs119Class.getInstance().getComm_ip() + "/center" + nfcInspect.getPhoto();
                Glide.with(this).load(photo).into(iv_rfidinfo);
            }

        }
    }

    @Override
    protected void initListener() {
        // The hint toast appears only in device mode, but the button subscription is set up in
        // both modes.
        if (user != null)
            ComApplicaUtil.show("可将消防设施信息写入NFC标签");
        // debounce emits only after 500 ms with no further click, so a burst of taps produces one
        // Bluetooth write of readResult once the tapping stops.
        RxView.clicks(btn_write)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    util.write(readResult);
                });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_oa_show_menu:
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.iv_rfidinfo:
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", photo));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
        }
    }

    /**
     * Receives status codes from BlueToothUtil: 0 means connected and reveals the write button, 1
     * is a connect failure, 2 asks for a reconnect, 5 is a write success, and 6 carries an error
     * text in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://连接成功
                    ComApplicaUtil.show("蓝牙模块连接成功");
                    btn_write.setVisibility(View.VISIBLE);
                    break;
                case 1://连接失败
                    ComApplicaUtil.show("蓝牙模块连接失败");
                    break;
                case 2:
                    // Reconnects only while the activity is alive; onDestroy sets back.
                    if (!back)
                        util.connect();
                    break;
                case 5:
                    ComApplicaUtil.show("数据写入成功");
                    break;
                case 6:
                    String str = msg.obj.toString();
                    // An error text that contains "Data" is shown as the too-long-data message;
                    // any other text is shown unchanged.
                    if (str.contains("Data")) {
                        ComApplicaUtil.show("数据过长，请维护后再写入");
                    } else {
                        ComApplicaUtil.show(str);
                    }

            }
        }
    };

    /**
     * Returns false when the device has no NFC adapter or NFC is switched off, and true otherwise.
     */
    private Boolean ifNFCUse() {
        if (nfcAdapter == null) {//判断设备是否支持NFC功能
            return false;
        } else if (nfcAdapter != null) {//判断设备NFC功能是否打开
            if (!nfcAdapter.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (user != null) {
            // Writing happens only in device mode, and only for NDEF or tech discovery intents.
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
                Gson gson = new Gson();
                String str = gson.toJson(user);

                Tag parcelableExtra = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                //一个NDEF，即NFC Data Exchange Format，它封装了与消息一起发送的payload的格式化信息以及MIME类型，URI或外部类型。

                Ndef mNdef = Ndef.get(parcelableExtra);
                //校验NFC标签
                try {
                    // If reading the UID throws, the server check is skipped and the catch block
                    // goes straight to the NDEF write and then the NfcV fallback.
                    String nfcid = Coverter.getUid(intent);
                    // With a network, the UID is checked against the server off the main thread.
                    // Only if the server accepts it is the tag written, with the toasts back on
                    // the UI thread. Without a network nothing is written.
                    if (NetworkUtil.isNetworkConnected(this)) {
                        new Thread(() -> {
                            boolean ifnfc = new service_common(Cfs119Class.getInstance().getComm_ip()).testNfcUid(nfcid);
                            runOnUiThread(() -> {
                                if (ifnfc) {
                                    if (NfcUtil.getInstance().writeToTag(intent, readResult)) {
                                        ComApplicaUtil.show("数据写入成功");
                                    } else {
                                        ComApplicaUtil.show("数据写入失败");
                                    }
                                } else {
                                    ComApplicaUtil.show("该NFC标签未经过验证");
                                }
                            });
                        }).start();

                    } else {
                        ComApplicaUtil.show("无法验证标签");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // First fallback: a single text/plain MIME record with an empty id, carrying
                    // the readResult bytes.
                    NdefRecord ndefRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/plain".getBytes(), new byte[0], readResult.getBytes());
                    NdefRecord[] records = {ndefRecord};
                    NdefMessage ndefMessage = new NdefMessage(records);
                    try {
                        mNdef.connect();
                        mNdef.writeNdefMessage(ndefMessage);
                        NfcUtil.close(mNdef);
                        ComApplicaUtil.show("数据写入成功");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        NfcUtil.close(mNdef);
                        // Second fallback, for NfcV tags: the payload is written raw in 4-byte
                        // blocks.
                        NfcV nfcV = NfcV.get(parcelableExtra);
                        if (nfcV != null) {
                            try {
                                nfcV.connect();
                                NfcVUtil mNfcVUtil = new NfcVUtil(nfcV);
                                //每块4个字节
                                byte[] bytes = readResult.getBytes();
                                Log.i("RFID射频卡", "" + bytes.length);
                                // The block count rounds up; for example, a 10-byte payload gives
                                // 10/4 = 2, plus 1 for the remainder, so 3 blocks.
                                long size = bytes.length / 4;
                                if (bytes.length % 4 > 0) {
                                    size++;
                                }
                                result = true;
                                //从第2个块开始写
                                for (int i = 1; i <= size; i++) {
                                    byte[] bys = new byte[4];
                                    System.arraycopy(bytes, (i - 1) * 4, bys, 0, bytes.length - (i - 1) * 4 < 4 ? bytes.length - (i - 1) * 4 : 4);
                                    if (mNfcVUtil.writeBlock(i, bys)) {
                                        continue;
                                    } else {
                                        ComApplicaUtil.show("数据写入失败");
                                        result = false;
                                        // The first failed block stops the loop and shows the
                                        // failure once; blocks written before it keep their data.
                                        break;
                                    }
                                }
                                if (result) {
                                    ComApplicaUtil.show("数据写入成功");
                                }
                            } catch (IOException e2) {
                                e2.printStackTrace();
                                Toast.makeText(getApplicationContext(), "数据写入失败!", Toast.LENGTH_SHORT).show();
                            } finally {
                                // The NfcV connection is closed whether the block writes succeed,
                                // fail or throw.
                                NfcUtil.close(nfcV);
                            }
                        } else {
                            ComApplicaUtil.show("数据写入失败");
                        }
                    }
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // back is set before the queue is cleared so that no message already in flight can start a
        // reconnect. Removing all messages and releasing the handler then stops any further UI
        // updates from the helper.
        back = true;
        handler.removeCallbacksAndMessages(null);
        if (util != null) {
            util.releaseHandler(handler);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Uses the same finish and slide-right animation as the back control in onClick.
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rfid_details;
    }


}
