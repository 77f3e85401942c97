/*
 * Shows and edits one fire-equipment record, which can come from an NFC tag (NDEF or NfcV) passed
 * to onNewIntent, from Bluetooth reader messages on the Handler, from a QR scan, or from intent
 * extras. Comma-separated tag strings are turned into a RfidInfo.UserBean by parseDeviceString. A
 * bare equipment code instead triggers a server lookup, either completingInfo or the
 * GetUserLoginSbPresenter callback showData, which fills the uilist form. The shared user field is
 * the state every path writes to, and the edit dialogs change it and its views only when the
 * logged-in company code matches the record's unit code. On upload the edited views are copied
 * into user; after a JSON tag read (saomiao), a confirm dialog sets flag so the next tag tap or
 * Bluetooth write stores the record before updateNfc passes it to NfcPresenter. With no network,
 * updateNfc queues the record in mData, and getNfcInfo returns that queue for a later batch
 * upload.
 */
package com.torvato.show.rfid.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.datahandling.request.method.service_xwzx;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol.NfcVUtil;
import com.torvato.show.rfid.entity.RfidInfo;
import com.torvato.show.rfid.presenter.GetUserLoginSbPresenter;
import com.torvato.show.rfid.presenter.NfcPresenter;
import com.torvato.show.rfid.view.IUpdateNfcView;
import com.torvato.show.rfid.view.IUserLoginSbView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.activity.CaptureActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.nfc.NfcUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.util.bluetooth.BlueToothUtil;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * NFCRFID模块
 */

public class NfcActivity extends MyBaseActivity implements IUpdateNfcView,IUserLoginSbView {
    /**
     * Result code that the QR scan screen must return with request code 2; any other result code
     * is ignored in onActivityResult, so the scanned code never reaches sbcode.
     */
    public static final int RESULT_CODE_QR_SCAN = 161;

    /**
     * Makes sure the intent that launched the activity is read as a tag only once, on the first
     * call to init.
     */
    private boolean isFirst = true;                    //是否第一次

    //修改界面
    ScrollView scroll_nfc;                             //滚动条布局
    ImageView iv_qr_code;                              //二维码图标
    List<LinearLayout> lilist;                         //布局集合
    List<TextView> tvlist;                             //文字集合
    List<ImageView> ivlist;                            //图片集合
    List<TextView> uilist;                             //数据集合
    List<LinearLayout> lllist;                         //显示数据布局集合
    ImageView iv_photo;                                //图片
    Button btn_blueteeh;                               //点击读取标签按钮
    Button btn_upload_nfc;                             //上传

    /**
     * Switched to true by the two confirm dialogs before a write and back to false by updateNfc or
     * the cancel buttons; onNewIntent checks it to decide whether an incoming tag is read or
     * written.
     */
    private boolean flag = false;                      //职能判断当前操作是写卡还是读卡,false表示读卡

    private boolean photo = false;                     //图片是否存在

    private boolean hasData = false;                   //是否存在数据

    /**
     * Kept after initData because the upload button and the lilist 7 click both test whether it
     * starts with "string" to decide how the record was obtained.
     */
    private String result;                             //intent传来的数据

    /**
     * Set to true only by the batch-upload button, so that getNfcInfo returns the whole queued
     * list instead of the single current record; update resets it.
     */
    private boolean local = false;                     //本地上传

    private boolean back = false;                      //是否点击了返回键、

    private String sbcode;                             //设备编号

    /**
     * Starts as an empty string rather than null, so the prefix checks on it can run before any
     * tag has been read; the upload path also overwrites it with the comma string to be written
     * back.
     */
    private String readResult = "";                   //读取到的内容

    private String sbtype;

    private String sbname;

    private String sblx;

    private String sbaddr;

    private String sblc;

    private String sbstatus;

    private String sbms;

    /**
     * Change summary shown in the confirm dialogs; the menu dialog appends to it, and both dialog
     * builders reset it to empty before rebuilding it.
     */
    private String msg = "修改内容如下:\n";

    private BlueToothUtil util;                      //蓝牙工具类

    private Cfs119Class app;

    /**
     * Set from the captured image in onActivityResult and cleared after every upload or offline
     * save; a non-empty value makes the confirm dialog mention one photo.
     */
    private String photoString = "";            //存入sql的图片

    private String imagepath = "";            //图片路径

    private String filename = "";            //文件名

    private dialogUtil2 dialog1;

    /**
     * Counter handed out by getPosition; updateNfc resets it to 0 just after calling the
     * presenter, so the first later call returns 1.
     */
    private int position = 0;                      //上传位置

    /**
     * Records saved while offline, each carrying its photo path in the photo field; entries are
     * removed by deleteData when the server accepts them.
     */
    private List<RfidInfo.UserBean> mData;           //待上传集合

    /**
     * Full timestamp format; the upload path keeps only its first 10 characters, which are the
     * date part in yyyy-MM-dd form.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Date-only format used to parse the scrap date for the expiry reminders, so a parsed value is
     * midnight of that day.
     */
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd");

    private NfcPresenter presenter;

    private GetUserLoginSbPresenter uPresenter;

    /**
     * Shared by every read, edit and upload path; update sets it to null after a finished upload.
     */
    private RfidInfo.UserBean user;             //从云端查询的单条数据

    /**
     * Replaced by a new one-element list on each non-batch call to getNfcInfo.
     */
    private List<RfidInfo.UserBean> list = new ArrayList<>(); //本次上传的数据

    //蓝牙模块消息处理
    private Handler handler = new Handler() {
        // Receives status codes from the Bluetooth module: 0 connected, 1 connect failed, 2
        // reconnect, 3 data read, 4 read failed, 5 write succeeded, 6 write failed.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    ComApplicaUtil.show("蓝牙模块连接成功");
                    tvlist.get(0).setTextSize(14.0F);
                    tvlist.get(0).setText("请将蓝牙模块靠近NFC标签,单击下方读取按钮读取数据");
                    btn_blueteeh.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ComApplicaUtil.show("蓝牙模块连接失败!");
                    break;
                // Reconnects the module unless back is set, so a disconnect while the screen stays
                // open does not leave the reader idle.
                case 2:
                    if (!back) {
                        util.connect();
                    }
                    break;
                // The read text arrives in message.obj; only text starting with "string" is
                // parsed, but readResult keeps whatever came back, so later prefix checks see it
                // anyway.
                case 3:
                    readResult = message.obj.toString();
                    if (readResult.startsWith("string")) {
                        RfidInfo.UserBean parsed = parseDeviceString(readResult);
                        if (parsed == null) {
                            ComApplicaUtil.show("读取数据失败");
                            break;
                        }
                        user = parsed;
                        hasData = true;
                        changeUI(user);
                    }
                    break;
                case 4:
                    ComApplicaUtil.show("读取数据失败");
                    break;
                // A finished Bluetooth write is treated like a finished NFC write, so the record
                // goes on to upload or to the offline queue.
                case 5:
                    updateNfc();
                    break;
                case 6:
                    ComApplicaUtil.show("写入数据失败");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Creates the presenters and the loading dialog before init, because init may read a tag from
     * the launch intent at once.
     */
    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog1 = new dialogUtil2(this);
        presenter = new NfcPresenter(this);     //nfc
        uPresenter = new GetUserLoginSbPresenter(this);
        int models = Build.VERSION.SDK_INT;
        // A non-null code from the QR flow makes initData ask the server for that equipment.
        sbcode = getIntent().getStringExtra("code");     //二维码扫码获取过来的
        init();
    }

    /**
     * Three sources are checked in turn: a queued bean, a raw comma string and a scanned code; a
     * later source overwrites what an earlier one put into user and the form.
     */
    @Override
    protected void initData() {
        user = (RfidInfo.UserBean) getIntent().getSerializableExtra("nfc");       //从待上传过来的
        result = getIntent().getStringExtra("string");      //从二维码扫码过来的
        if (user != null) {
            hasData = true;
            changeUI(user);
        }
        // An unparsable string leaves user as it was, with only a failure message shown.
        if (result != null) {
            RfidInfo.UserBean parsed = parseDeviceString(result);
            if (parsed != null) {
                user = parsed;
                hasData = true;
                changeUI(user);
            } else {
                ComApplicaUtil.show("读取数据失败");
            }
        }

        // showData is expected to read the code back through getParams_2.
        if (sbcode != null) {
            uPresenter.showData();
        }
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        // The list has just been created, so this branch cannot run here; the pending count is
        // shown later by updateNfc.
        if (mData.size() > 0) {
            tvlist.get(1).setVisibility(View.VISIBLE);
            tvlist.get(1).setText(mData.size() + "");
        }

    }

    //解析逗号分隔的设备数据,格式不正确时返回null
    private RfidInfo.UserBean parseDeviceString(String data) {
        // Expects at least 11 comma fields: marker, code, name, three numeric indexes, address,
        // floor, modifier, date, unit code, and an optional 12th for quantity. For example
        // "string,A1,Pump,0,2,1,B,3,U,D,C,5" gives status[0], systype[2] as the system type,
        // sbtype[1] as the device type and quantity 5.
        String[] s = data.split(",");
        if (s.length < 11) {
            return null;
        }
        // The three indexes are looked up in resource arrays, so the tag stores positions rather
        // than text and only decodes correctly against the same array order.
        String[] status = getResources().getStringArray(R.array.status);
        String[] sbtype = getResources().getStringArray(R.array.sbtype);     //设备类型
        String[] systype = getResources().getStringArray(R.array.systype);
        int statusIndex;
        int systypeIndex;
        int sbtypeIndex;
        try {
            statusIndex = Integer.parseInt(s[3].trim());
            systypeIndex = Integer.parseInt(s[4].trim());
            sbtypeIndex = Integer.parseInt(s[5].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // A non-numeric index was already rejected above; here out-of-range ones are, so a tag
        // written with a longer array than this build has returns null instead of throwing.
        if (statusIndex < 0 || statusIndex >= status.length
                || systypeIndex < 0 || systypeIndex >= systype.length
                || sbtypeIndex < 0 || sbtypeIndex >= sbtype.length) {
            return null;
        }
        RfidInfo.UserBean bean = new RfidInfo.UserBean();
        bean.setSbcode(s[1]);
        bean.setSbname(s[2]);
        bean.setSbstatus(status[statusIndex]);
        // The index field named systype fills sbtype and the one named sbtype fills sblx; the
        // upload path reverses this pairing when it rebuilds the string.
        bean.setSbtype(systype[systypeIndex]);
        bean.setSblx(sbtype[sbtypeIndex]);
        bean.setSbaddr(s[6]);
        bean.setSblc(s[7]);
        bean.setSbbyname(s[8]);
        bean.setSbbydate(s[9]);
        bean.setSbunitcode(s[10]);
        // The quantity field is optional; Java's split drops trailing empty fields, so an empty
        // quantity followed by a comma gives only 11 parts.
        if (s.length > 11) {
            bean.setSbnum(s[11]);
        }
        return bean;
    }

    //修改界面改变
    private void changeUI(RfidInfo.UserBean user) {
        // Shows the data panel with the more-info row (lilist 7) and hides the hint text and read
        // button; the uilist indexes used here must match those in showData and completingInfo.
        lilist.get(7).setVisibility(View.VISIBLE);
        lilist.get(8).setVisibility(View.GONE);
        tvlist.get(0).setVisibility(View.GONE);
        scroll_nfc.setVisibility(View.VISIBLE);
        btn_upload_nfc.setVisibility(View.VISIBLE);
        btn_blueteeh.setVisibility(View.GONE);
        uilist.get(0).setText(user.getSbcode());
        uilist.get(1).setText(user.getSbtype());
        uilist.get(2).setText(user.getSbname());
        uilist.get(3).setText(user.getSblx());
        uilist.get(4).setText(user.getSbaddr());
        uilist.get(5).setText(user.getSblc());
        String statuscode = user.getSbstatus();
        // Maps codes 0 to 3 to status text; any other value, such as text already decoded by
        // parseDeviceString, is shown unchanged.
        switch (statuscode) {
            case "0":
                statuscode = "正常";
                break;
            case "1":
                statuscode = "故障";
                break;
            case "2":
                statuscode = "报废";
                break;
            case "3":
                statuscode = "停用";
                break;
        }
        uilist.get(6).setText(statuscode);
        uilist.get(7).setText(user.getSbccdate());
        uilist.get(8).setText(user.getSbbfdate());
        uilist.get(9).setText(user.getSbcj());
        uilist.get(10).setText(user.getSbpinpai());
        uilist.get(11).setText(user.getSblxr());
        uilist.get(12).setText(user.getSblxdh());
        uilist.get(13).setText(user.getSbjcname());
        uilist.get(14).setText(user.getSbjcdate());
        uilist.get(15).setText(user.getSbms());
        uilist.get(16).setText(user.getSbunitname());
        // Index 17 keeps its previous text when the quantity is empty, so a stale value can stay
        // on screen.
        if (user.getSbnum() != null && !"".equals(user.getSbnum())) {
            uilist.get(17).setText(user.getSbnum());
        }
    }

    //编辑时间
    private void showDatePicker(String str, String width) {
        // Only the part before the first space is parsed, so a value such as "yyyy-MM-dd HH:mm:ss"
        // still works; the slash form without zero padding is the fallback.
        Date date = null;
        String[] split = str.split(" ");
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(split[0]);
        } catch (ParseException e) {
            try {
                date = new SimpleDateFormat("yyyy/M/d").parse(split[0]);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // When neither format matches, or the value is empty, no picker opens and nothing changes.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int startYear = calendar.get(Calendar.YEAR);
            int startMonth = calendar.get(Calendar.MONTH);
            int startDay = calendar.get(Calendar.DAY_OF_MONTH);
            Calendar instance = Calendar.getInstance();
            // The picker opens on the stored date; the callback writes the chosen date back as
            // yyyy-MM-dd.
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialog, (view, year, monthOfYear, dayOfMonth) -> {     //year:选中的年
                // The calendar month is zero-based: a chosen March arrives as 2 and becomes 3, and
                // with day 7 the result ends in "-03-07" after the padding below.
                monthOfYear = monthOfYear + 1;  //1月是0
                String date1;
                if (monthOfYear < 10) {           //小于10月需要补0
                    date1 = year + "-" + "0" + monthOfYear + "-";
                } else {
                    date1 = year + "-" + monthOfYear + "-";
                }

                if (dayOfMonth < 10) {
                    date1 += "0" + dayOfMonth;
                } else {
                    date1 += dayOfMonth;
                }

                // Any label other than the factory-date one is treated as the scrap date, row 8.
                if (width.equals("出厂日期")) {
                    uilist.get(7).setText(date1);
                    user.setSbccdate(date1);
                } else {
                    uilist.get(8).setText(date1);
                    user.setSbbfdate(date1);
                }
            }, startYear, startMonth, startDay);
            dialog.show();
        }
    }

    /**
     * Wires every editable row to a dialog; each handler first compares the logged-in company code
     * with the record's unit code and refuses edits on a mismatch. RxView clicks use a 500 ms
     * debounce, so only the last of a quick series of taps is handled.
     */
    @Override
    protected void initListener() {
        // Rows in lllist use plain click listeners, while the lilist rows below go through the
        // debounced RxView streams.
        lllist.get(0).setOnClickListener(view -> {
            if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                editDialog(user.getSbunitname(), "所属建筑");
            } else {
                ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
            }
        });
        lllist.get(1).setOnClickListener(view -> {
            if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                editDialog(user.getSbcj(), "生产厂家");
            } else {
                ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
            }
        });
        lllist.get(2).setOnClickListener(view -> {
            if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                editDialog(user.getSbpinpai(), "设备品牌");
            } else {
                ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
            }
        });
        lllist.get(3).setOnClickListener(view -> {
            if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                showDatePicker(user.getSbccdate(), "出厂日期");
            } else {
                ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
            }
        });
        lllist.get(4).setOnClickListener(view -> {
            if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                showDatePicker(user.getSbbfdate(), "报废日期");
            } else {
                ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
            }
        });
        lllist.get(5).setOnClickListener(view -> {
            if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                editDialog(user.getSblxr(), "联系人");
            } else {
                ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
            }
        });
        lllist.get(6).setOnClickListener(view -> {
            if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                editDialog(user.getSblxdh(), "联系电话");
            } else {
                ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
            }
        });

        // Request code 2 routes the scan result to the second case of onActivityResult.
        iv_qr_code.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, CaptureActivity.class), 2);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        //这一段降低时间访问频率
        RxView.clicks(lilist.get(7))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    //判断是否是通过二维码扫描
                    if (result != null && result.startsWith("string") || readResult != null && readResult.startsWith("string") || readResult != null && readResult.startsWith("g,")) {
                        // Records that came from a comma string hold only the tag fields, so this
                        // fetches the full server record by code; other records already have it
                        // and only swap the row for the detail panel.
                        if (NetworkUtil.isNetworkConnected(this)) {
                            completingInfo(user.getSbcode());
                        } else {
                            ComApplicaUtil.show("无网络连接,无法显示更多信息..");
                        }
                    } else {
                        lilist.get(7).setVisibility(View.GONE);
                        lilist.get(8).setVisibility(View.VISIBLE);
                    }
                });

        //显示选择器
        //这一段降低时间访问频率
        RxView.clicks(lilist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The system list comes from the server, so it is fetched in an AsyncTask and
                    // shown in onPostExecute.
                    if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                        new GetDeviceSysName().execute("");
                    } else {
                        ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
                    }
                });
        //这一段降低时间访问频率
        RxView.clicks(lilist.get(1))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                        editDialog(user.getSbname(), "设备名称");
                    } else {
                        ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(lilist.get(2))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                        new GetDeviceTypeName().execute("");
                    } else {
                        ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(lilist.get(3))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                        editDialog(user.getSbaddr(), "所属大楼");
                    } else {
                        ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(lilist.get(4))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                        editDialog(user.getSblc(), "所在楼层");
                    } else {
                        ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
                    }
                });
        //这一段降低时间访问频率
        RxView.clicks(lilist.get(5))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                        // The current status text is passed so the menu can preselect it.
                        menuDialog(getResources().getStringArray(R.array.status), "设备状态", uilist.get(6).getText().toString());
                    } else {
                        ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(lilist.get(6))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                        editDialog(user.getSbms(), "描述");
                    } else {
                        ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(lilist.get(9))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (app.getCi_companyCode().equals(user.getSbunitcode())) {
                        editDialog(user.getSbnum(), "设备数量");
                    } else {
                        ComApplicaUtil.show("账号不属于该单位,无法修改数据!");
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(ivlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Same exit animation as onBackPressed.
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });

        //这一段降低时间访问频率
        RxView.clicks(btn_upload_nfc)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Does nothing until a record has been loaded.
                    if (hasData) {
                        if (app.getCi_companyCode().equals(user.getSbunitcode())) {     //单位代码是否一致
                            Log.i("消防设施", "开始上传");
                            // Stamps the modifier and the current time before any write, so the
                            // tag string and the uploaded record carry the same date.
                            user.setSbbyname(app.getUi_userName());       //设置修改人
                            Date date = new Date(System.currentTimeMillis());
                            String time = format.format(date);
                            user.setSbbydate(time);          //设置修改日期
                            user.setType("设备巡检");
                            // Name, floor, address and quantity are taken from the views, because
                            // editDialog updates only the text of the first three and not user.
                            user.setSbname(uilist.get(2).getText().toString());
                            user.setSblc(uilist.get(5).getText().toString());
                            user.setSbaddr(uilist.get(4).getText().toString());
                            user.setSbnum(uilist.get(17).getText().toString());
                            // Since && binds tighter than ||, this is three separate checks: the
                            // record came from a "string" intent extra, a "string" read, or a read
                            // starting with "g,".
                            if (result != null && result.startsWith("string") || readResult != null && readResult.startsWith("string") || readResult != null && readResult.startsWith("g,")) {
                                String[] strings = getResources().getStringArray(R.array.systype);
                                int model = 0;
                                // Reverse lookup from system-type text to its array index; when
                                // several match the last wins, and when none match the index stays
                                // 0.
                                for (int i = 0; i < strings.length; i++) {
                                    if (user.getSbtype().equals(strings[i])) {
                                        model = i;
                                    }
                                }
                                // Only the text "合格" maps to 1; every other status, including the
                                // codes 0 to 3, is written as 0.
                                int status = 0;
                                if (user.getSbstatus().equals("合格")) {
                                    status = 1;
                                }
                                String[] sbtypes = getResources().getStringArray(R.array.sbtype);
                                int sbtypemodel = 0;
                                for (int i = 0; i < sbtypes.length; i++) {
                                    if (user.getSblx().equals(sbtypes[i])) {
                                        sbtypemodel = i;
                                    }
                                }
                                // For example code A1, name Pump, status 0, model 2, type 1,
                                // address B, floor 3, modifier U, unit C and quantity 5 give
                                // "string,A1,Pump,0,2,1,B,3,U,<yyyy-MM-dd>,C,5," which
                                // parseDeviceString reads back with the trailing comma dropped.
                                readResult = "string"+","+user.getSbcode()+","+user.getSbname()+","+status+","+model+","+sbtypemodel+","+user.getSbaddr()+","+user.getSblc()+","+user.getSbbyname()+","+user.getSbbydate().substring(0,10)+","+
                                        user.getSbunitcode()+","+user.getSbnum()+",";
                            }else {
                                Log.i("消防设施", "json");
                                // JSON-sourced records are serialized here; onNewIntent serializes
                                // user again when it writes the tag.
                                json = new Gson().toJson(user);
                                if (saomiao) {
                                    Log.i("消防设施", "saomiao");
                                }
                            }


                            //对比设备信息
                            if (saomiao) {
                                // cardType 0 means the phone's own NFC is used and 1 the Bluetooth
                                // module; the phone dialog waits for a tag tap, while the
                                // Bluetooth dialog writes on its confirm button.
                                if (cardType==0) {
                                    dialog = showUpdateDialog().create();
                                }else {
                                    dialog = showBlueUpdateDialog().create();
                                }
                                dialog.show();   //提示先靠写卡
                            } else {
                                updateNfc();
                            }
                        } else {
                            ComApplicaUtil.show("账号不属于该单位,无法写入数据!");
                        }
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(iv_photo)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Once a photo is taken, tapping it opens the full image instead of retaking
                    // it.
                    if (photo) {
                        startActivity(new Intent(this, ImageActivity.class).putExtra("file", imagepath));
                    } else {
                        takePhoto();
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(ivlist.get(1))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The summary dialog counts queued records and how many of them carry a photo
                    // path.
                    if (mData.size() == 0) {
                        ComApplicaUtil.show("无待上传记录!");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nfcupdate, null);
                        TextView tvlist = (TextView) view.findViewById(R.id.tv_uploadnum_nfc);
                        TextView tvlist1 = (TextView) view.findViewById(R.id.tv_picnum_nfc);
                        Button button = (Button) view.findViewById(R.id.btn_upload_nfc);
                        tvlist.setText(mData.size() + "");
                        int picnum = 0;
                        for (RfidInfo.UserBean user : mData) {
                            if (user.getPhoto() != null && !"".equals(user.getPhoto())) {
                                picnum++;
                            }
                        }
                        tvlist1.setText(picnum + "");
                        button.setOnClickListener(v -> {
                            // Setting local before the presenter call makes getNfcInfo return the
                            // whole queue.
                            local = true;
                            presenter.update();
                        });
                        builder.setView(view);
                        uploaddialog = builder.create();
                        uploaddialog.show();
                    }
                });

        //这一段降低时间访问频率
        RxView.clicks(btn_blueteeh)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> util.read());

    }

    private void completingInfo(String code) {
        // The source runs on the io scheduler, the subscribeOn closest to it; the later
        // subscribeOn makes doOnSubscribe, and so the loading dialog, run on the main thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                service_xwzx s = new service_xwzx(app.getComm_ip());
                // The service returns a JSON string, and a few fixed replies have a special
                // meaning, handled below.
                String syslogin = s.userLoginSb("SERVICE_USER", "SERVICE_PASSWORD", code);
                Log.i("编号:", syslogin);
                // An empty user list and the SOAP empty marker become a no-data error, an empty
                // string becomes a network error, and anything else is passed on to be parsed.
                switch (syslogin) {
                    case "{'user':[]}":
                    case "anyType{}":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    default:
                        subscriber.onNext(syslogin);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> dialog1.show("正在加载.."))
                .map(syslogin -> new Gson().fromJson(syslogin, RfidInfo.class))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RfidInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog1.dismiss();
                        if (e.toString().contains("网络错误")) {
                            ComApplicaUtil.show("无法连接到服务器..请检查网络环境后重试");
                        } else if (e.toString().contains("无数据")) {
                            ComApplicaUtil.show("该标签没有对应的消防设施");
                        } else {
                            ComApplicaUtil.show("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(RfidInfo rfidInfo) {
                        dialog1.dismiss();
                        // Only the first returned record is used; the exact empty-list reply was
                        // already turned into an error.
                        user = rfidInfo.getUser().get(0);
                        if (user != null) {
                            scroll_nfc.setVisibility(View.VISIBLE);
                            btn_upload_nfc.setVisibility(View.VISIBLE);
                            hasData = true;
                            lilist.get(7).setVisibility(View.GONE);
                            lilist.get(8).setVisibility(View.VISIBLE);
                            tvlist.get(0).setVisibility(View.GONE);
                            uilist.get(0).setText(user.getSbcode());
                            uilist.get(1).setText(user.getSbtype());
                            uilist.get(2).setText(user.getSbname());
                            uilist.get(3).setText(user.getSblx());
                            uilist.get(4).setText(user.getSbaddr());
                            uilist.get(5).setText(user.getSblc());
                            String statuscode = user.getSbstatus();
                            switch (statuscode) {
                                case "0":
                                    statuscode = "正常";
                                    break;
                                case "1":
                                    statuscode = "故障";
                                    break;
                                case "2":
                                    statuscode = "报废";
                                    break;
                                case "3":
                                    statuscode = "停用";
                                    break;
                            }
                            uilist.get(6).setText(statuscode);
                            uilist.get(7).setText(user.getSbccdate());
                            uilist.get(8).setText(user.getSbbfdate());
                            uilist.get(9).setText(user.getSbcj());
                            uilist.get(10).setText(user.getSbpinpai());
                            uilist.get(11).setText(user.getSblxr());
                            uilist.get(12).setText(user.getSblxdh());
                            uilist.get(13).setText(user.getSbbyname());
                            uilist.get(14).setText(user.getSbbydate());
                            uilist.get(16).setText(user.getSbunitname());
                            uilist.get(17).setText(user.getSbnum());
                            Date now = new Date(System.currentTimeMillis());//当前日期
                            String date = user.getSbbfdate();//报废日期
                            if (date != null && !"".equals(date)) {
                                try {
                                    Date parse = mat.parse(date);
                                    long now_date = now.getTime();
                                    long bf_date = parse.getTime();
                                    // Whole days until the scrap date, truncated toward zero. A
                                    // date 10 days after today's midnight, checked at noon, gives
                                    // 9.5 and so 9, a due-soon reminder. Today's date gives minus
                                    // half a day and so 0, which is still counted as due soon;
                                    // only a date a full day or more past counts as expired.
                                    int i = (int) ((bf_date - now_date) / (1000 * 60 * 60 * 24));
                                    AlertDialog.Builder builder = new AlertDialog.Builder(NfcActivity.this);
                                    //比较结果
                                    if (i <= 30 && i >= 0) {
                                        builder.setTitle("到期提醒");
                                        builder.setMessage(user.getSbname() + "将于" + user.getSbbfdate() + "过期");
                                        builder.setPositiveButton("确定", (dialogInterface, which) ->
                                                dialogInterface.dismiss());
                                        builder.create().show();
                                    } else {
                                        if (i < 0) {
                                            builder.setTitle("过期提醒");
                                            builder.setMessage(user.getSbname() + "已过期,报废时间为" + user.getSbbfdate());
                                            builder.setPositiveButton("确定", (dialogInterface, which) ->
                                                    dialogInterface.dismiss());
                                            builder.create().show();
                                        }
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ComApplicaUtil.show("未能取得更多信息");
                        }
                    }
                });
    }

    //显示的状态(正常/故障/报废/停用)换回状态码,其他文字原样返回
    private static String statusCode(String shown) {
        // Turns displayed status text back into its code so it can be compared with the code
        // stored in user, for example "故障" becomes "1"; unknown text such as a decoded array value
        // comes back unchanged.
        int code = Arrays.asList("正常", "故障", "报废", "停用").indexOf(shown);
        return code >= 0 ? String.valueOf(code) : shown;
    }

    //dialog
    private AlertDialog.Builder showBlueUpdateDialog() {
        // Builds the Bluetooth write prompt. It compares the form with user, copies the first
        // differing field into user and lists it, sets flag, and writes readResult through the
        // module on confirm.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        sbtype = uilist.get(1).getText().toString();
        sbname = uilist.get(2).getText().toString();
        sblx = uilist.get(3).getText().toString();
        sblc = uilist.get(5).getText().toString();
        sbaddr = uilist.get(4).getText().toString();
        // Without this conversion a record holding code "1" would always differ from the shown
        // text "故障".
        sbstatus = statusCode(uilist.get(6).getText().toString());     //显示的状态换回状态码再比较
        sbms = uilist.get(15).getText().toString();             //描述
        if (sbms.equals("请输入描述")) {
            sbms = "";
        }
        msg = "";
        // This is an else-if chain, so only the first differing field, checked in this order, is
        // listed and copied into user, even when several fields were changed.
        if (!sbtype.equals(user.getSbtype())) {                           //系统类型
            msg += "系统类型:" + user.getSbtype() + "-" + sbtype + "\n";
            user.setSbtype(sbtype);
        } else if (!sbname.equals(user.getSbname())) {                    //设备名称
            msg += "设备名称:" + user.getSbname() + "-" + sbname + "\n";
            user.setSbname(sbname);
        } else if (!sblx.equals(user.getSblx())) {                        //设备类型
            msg += "设备类型:" + user.getSblx() + "-" + sblx + "\n";
            user.setSblx(sblx);
        } else if (!sblc.equals(user.getSblc())) {                        //所在楼层
            msg += "所在楼层:" + user.getSblc() + "-" + sblc + "\n";
            user.setSblc(sblc);
        } else if (!sbaddr.equals(user.getSbaddr())) {                    //所属大楼
            msg += "所属大楼:" + user.getSbaddr() + "-" + sbaddr + "\n";
            user.setSbaddr(sbaddr);
        } else if (!sbstatus.equals(user.getSbstatus())) {                 //设备状态
            msg += "设备状态:" + user.getSbstatus() + "-" + sbstatus + "\n";
            user.setSbstatus(sbstatus);
        } else if (!"".equals(sbms)) {
            msg += "描述:" + sbms + "\n";
        } else if (photoString != null && !"".equals(photoString)) {
            msg += "现场拍照1张\n";
        } else {
            msg = "";
        }
        // The prompt is always appended, so the dialog always shows at least the instruction line.
        msg += "请将蓝牙模块背靠标签并单击确定";       //一行一行一次显示
        if (!msg.equals("")) {
            builder.setMessage(msg);
        } else {
            builder.setMessage("请将蓝牙模块背靠标签并单击确定");
        }
        // Set before the dialog shows, so a tag tapped while it is open is written rather than
        // read.
        flag = true;
        builder.setCancelable(false);                           //不能点击空白区域
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // The module's result returns through the Handler: 5 goes on to updateNfc and 6 shows
            // a failure.
            util.write(readResult);
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            flag = false;
        });
        return builder;
    }

    //弹出对话框,显示改变内容
    private AlertDialog.Builder showUpdateDialog() {
        // Same comparison as the Bluetooth version; it has only a cancel button, because the write
        // starts when the user taps a tag and onNewIntent sees flag set.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        sbtype = uilist.get(1).getText().toString();
        sbname = uilist.get(2).getText().toString();
        sblx = uilist.get(3).getText().toString();
        sblc = uilist.get(5).getText().toString();
        sbaddr = uilist.get(4).getText().toString();
        sbstatus = statusCode(uilist.get(6).getText().toString());     //显示的状态换回状态码再比较
        sbms = uilist.get(15).getText().toString();             //描述
        if (sbms.equals("请输入描述")) {
            sbms = "";
        }
        msg = "";
        if (!sbtype.equals(user.getSbtype())) {                           //系统类型
            msg += "系统类型:" + user.getSbtype() + "-" + sbtype + "\n";
            user.setSbtype(sbtype);
        } else if (!sbname.equals(user.getSbname())) {                    //设备名称
            msg += "设备名称:" + user.getSbname() + "-" + sbname + "\n";
            user.setSbname(sbname);
        } else if (!sblx.equals(user.getSblx())) {                        //设备类型
            msg += "设备类型:" + user.getSblx() + "-" + sblx + "\n";
            user.setSblx(sblx);
        } else if (!sblc.equals(user.getSblc())) {                        //所在楼层
            msg += "所在楼层:" + user.getSblc() + "-" + sblc + "\n";
            user.setSblc(sblc);
        } else if (!sbaddr.equals(user.getSbaddr())) {                    //所属大楼
            msg += "所属大楼:" + user.getSbaddr() + "-" + sbaddr + "\n";
            user.setSbaddr(sbaddr);
        } else if (!sbstatus.equals(user.getSbstatus())) {                 //设备状态
            msg += "设备状态:" + user.getSbstatus() + "-" + sbstatus + "\n";
            user.setSbstatus(sbstatus);
        } else if (!"".equals(sbms)) {
            msg += "描述:" + sbms + "\n";
        } else if (photoString != null && !"".equals(photoString)) {
            msg += "现场拍照1张\n";
        } else {
            msg = "";
        }
        // The message always ends with the tap instruction, so it is never empty.
        msg += "请将手机背靠标签完成巡检";       //一行一行一次显示
        if (!msg.equals("")) {
            builder.setMessage(msg);
        } else {
            builder.setMessage("请将手机背靠标签完成巡检");
        }
        flag = true;
        builder.setCancelable(false);                           //不能点击空白区域
        // Cancelling clears flag, so the next tag is read again instead of written.
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            flag = false;
        });
        return builder;

    }

    //相机拍照
    private void takePhoto() {
        // Handles only the capture; compression and display happen in onActivityResult under
        // request code 1.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String time = format.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, time);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);//指定一个存储路径,这样就可以保存原图了,
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 1 routes the result to photo handling.
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    //拍照及二维码扫码界面返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the camera and code 2 the QR scanner; results with other codes fall through
        // with no effect.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The image is compressed from the MediaStore entry created in takePhoto, so
                    // photoUri must still hold that entry.
                    imageFile = PictureUtil.compressPictures(data, photoUri, this, "消防巡查");
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
                    String time2 = format2.format(new Date(System.currentTimeMillis()));
                    // The upload file name is the account plus a millisecond timestamp, so two
                    // photos taken by one user get different names.
                    filename = app.getUi_userAccount() + time2 + ".jpg";
                    imagepath = imageFile.getAbsolutePath();     //大图路径
                    // Both the path, used for offline queuing and viewing, and the string form,
                    // used for a direct upload, are kept.
                    photoString = PictureUtil.bitmapToString(imagepath);               //图片转为字符串用于上传
                    Glide.with(this)
                            .load(imageFile)
                            .into(iv_photo);
                    photo = true;
                }
                break;
            case 2:      //扫码后显示相应信息
                // Only the QR result code carries the scanned value in the "qr_scan_result" extra.
                if (resultCode == RESULT_CODE_QR_SCAN) {
                    Bundle bundle = data.getExtras();
                    sbcode = bundle.getString("qr_scan_result");
                    Log.i("编号", sbcode);
                    if (NetworkUtil.isNetworkConnected(this)) {
                        // The new code replaces sbcode, which the presenter reads back through
                        // getParams_2.
                        uPresenter.showData();
                    } else {
                        ComApplicaUtil.show("无网络,无法读取消防设施数据");
                    }
                }
        }
    }

    /**
     * One dialog serves every free-text field; the title chooses both the input type and which row
     * and bean field the answer goes to.
     */
    private void editDialog(String str, String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.mater_dialog, null);
        EditText editText = (EditText) view.findViewById(R.id.dialog_edit);
        // The quantity field gets a numeric keyboard; all others accept text.
        if (title.equals("设备数量")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        }
        //显示先有的信息
        if (str != null && !"".equals(str)) {
            editText.setText(str);
            editText.setSelection(str.length());
        } else {
            editText.setHint("请输入正确信息");
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setView(view);
        builder.setPositiveButton("确定", (dialog, which) -> {
            String result = editText.getText().toString();
            if (!result.equals("")) {
                // Name, building and floor change only the view text and are copied into user at
                // upload; the other fields set user at once.
                switch (title) {
                    case "设备名称":
                        uilist.get(2).setText(result);
                        break;
                    case "所属大楼":
                        uilist.get(4).setText(result);
                        break;
                    case "所在楼层":
                        uilist.get(5).setText(result);
                        break;
                    case "描述":
                        uilist.get(15).setText(result);
                        user.setSbms(result);
                        break;
                    case "设备数量":
                        uilist.get(17).setText(result);
                        user.setSbnum(result);
                        break;
                    case "所属建筑":
                        uilist.get(16).setText(result);
                        user.setSbunitname(result);
                        break;
                    case "生产厂家":
                        uilist.get(9).setText(result);
                        user.setSbcj(result);
                        break;
                    case "设备品牌":
                        uilist.get(10).setText(result);
                        user.setSbpinpai(result);
                        break;
                    case "联系人":
                        uilist.get(11).setText(result);
                        user.setSblxr(result);
                        break;
                    case "联系电话":
                        uilist.get(12).setText(result);
                        user.setSblxdh(result);
                        break;
                }
                dialog.dismiss();
            } else {
                ComApplicaUtil.show("请输入内容");
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Single-choice picker with arr as the items and result as both the title and the key for the
     * branch below; eq preselects the matching item, the last match if several, or none if nothing
     * matches.
     */
    private void menuDialog(String[] arr, String result, String eq) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(result);
        //选中的那一项
        int clickResult = -1;
        for (int i = 0; i < arr.length; i++) {
            if (eq.equals(arr[i])) {
                clickResult = i;
            }
        }
        // Each choice is also added to msg.
        builder.setSingleChoiceItems(arr, clickResult, (dialog, which) -> {
            switch (result) {
                case "系统类型":
                    msg += "系统类型:" + uilist.get(1).getText().toString() + "-" + arr[which] + "\n";
                    uilist.get(1).setText(arr[which]);
                    user.setSbtype(arr[which]);
                    break;
                case "设备状态":
                    msg += "设备状态:" + uilist.get(6).getText().toString() + "-" + arr[which] + "\n";
                    // Status text is turned back into the code stored in user; text outside these
                    // four leaves user unchanged while the view still shows it.
                    int status = -1;
                    switch (arr[which]) {
                        case "正常":
                            status = 0;
                            break;
                        case "故障":
                            status = 1;
                            break;
                        case "报废":
                            status = 2;
                            break;
                        case "停用":
                            status = 3;
                            break;
                    }
                    switch (status) {
                        case 0:
                            user.setSbstatus("0");
                            break;
                        case 1:
                            user.setSbstatus("1");
                            break;
                        case 2:
                            user.setSbstatus("2");
                            break;
                        case 3:
                            user.setSbstatus("3");
                            break;
                    }
                    uilist.get(6).setText(arr[which]);
                    break;
                case "设备类型":
                    msg += "设备类型:" + uilist.get(3).getText().toString() + "-" + arr[which] + "\n";
                    user.setSblx(arr[which]);
                    uilist.get(3).setText(arr[which]);
                    break;
            }
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Receives tags through the foreground pending intent set up in init, because
     * FLAG_ACTIVITY_SINGLE_TOP brings each tag to this running instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            // Read mode: comma strings starting with "string" or "消防设施" carry the equipment code
            // in field 1 and fetch the rest from the server; anything else is treated as a JSON
            // bean.
            if (!flag) {
                //为false时表示读取标签,为true表示写入标签
                if (readFromTag(intent)) {
                    if (readResult.startsWith("string") || readResult.startsWith("消防设施")) {
                        String[] parts = readResult.split(",");
                        if (parts.length > 1) {
                            completingInfo(parts[1]);  //显示数据
                            // An empty bean is set at once so that click handlers do not see null
                            // while the server lookup is still running.
                            user = new RfidInfo.UserBean();   //点击查看更多按钮时,判断不能为空
                        } else {
                            ComApplicaUtil.show("NFC标签数据无效!");
                        }
                    } else {
                        try {
                            Gson gson = new Gson();
                            user = gson.fromJson(readResult, RfidInfo.UserBean.class);
                            if (user != null) {
                                hasData = true;
                                // saomiao makes the next upload show a confirm dialog and write
                                // the tag before uploading.
                                saomiao = true;
                                completingInfo(user.getSbcode());  //联网获取 user对象
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ComApplicaUtil.show("NFC标签数据无效!");
                        }
                    }
                } else {
                    tvlist.get(0).setText("标签数据为空");
                }
            } else {
                // 向标签写入数据
                Gson gson = new Gson();
                // Write mode first stores the whole bean as JSON in a MIME text/plain record.
                json = gson.toJson(user);
                // 获得tag信息
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                // 先判断是否为ndef格式信息
                Ndef ndef = Ndef.get(tag);
                // Ndef.get returns null for a tag without NDEF support, so on such a tag the
                // connect call throws and control passes to the catch below, as it does for a
                // failed write.
                try {
                    // 打开设备
                    ndef.connect();
                    // 构造ndef类型信息
                    NdefRecord text = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/plain"
                            .getBytes(), new byte[0], json.getBytes());
                    // 生成信息
                    NdefMessage ndefMessage = new NdefMessage(text);
                    // 写入信息
                    ndef.writeNdefMessage(ndefMessage);
                    updateNfc();
                } catch (Exception e) {
                    // 两种情况
                    // 1. tag信息不完全
                    // 2. not ndef 格式标签
                    e.printStackTrace();

                    // 先尝试ndef格式信息添加
                    NdefRecord record = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/plain"
                            .getBytes(), new byte[0], readResult.getBytes());
                    // The fallback writes readResult, the comma string, instead of the JSON, and
                    // on a non-NDEF tag it fails again and reaches the NfcV path.
                    NdefRecord[] records = new NdefRecord[1];
                    records[0] = record;
                    NdefMessage newMsg = new NdefMessage(records);
                    try {
                        ndef.writeNdefMessage(newMsg);
                        updateNfc();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // 针对not ndef格式卡处理
                        NfcV nfcV = NfcV.get(tag);
                        // Raw NfcV path: the comma string is written in 4-byte blocks starting at
                        // block 1.
                        try {
                            if (nfcV != null) {
                                nfcV.connect();
                                NfcVUtil util = new NfcVUtil(nfcV);

                                byte[] datas = readResult.getBytes();
                                Log.i("RFID射频卡", datas.length + "");
                                int i;

                                // 按4字节一块写入,最后不足4字节的部分也单独成块
                                int count = (int) Math.ceil(datas.length / 4.0);

                                // Example: a 10-byte payload gives ceil(2.5) = 3 blocks; blocks 1
                                // and 2 are full, and block 3 gets bytes 8 and 9 plus two zero
                                // bytes from the new array.
                                writeSucceeded = true;
                                for (i = 1; i <= count; i++) {
                                    byte[] temp = new byte[4];
                                    int start = (i - 1) * 4;
                                    System.arraycopy(datas, start, temp, 0,
                                            ((datas.length - start) < 4 ? (datas.length - start) : 4));
                                    // Stops at the first failed block; the blocks already written
                                    // stay on the tag and no upload happens.
                                    if (!util.writeBlock(i, temp)) {
                                        ComApplicaUtil.show("数据写入失败");
                                        writeSucceeded = false;
                                        break;
                                    }
                                }
                                // Upload starts only after every block was written.
                                if (writeSucceeded) {
                                    updateNfc();
                                    return;
                                }
                            } else {
                                // A tag with neither NDEF nor NfcV support closes the confirm
                                // dialog and reports failure; flag stays set.
                                dialog.dismiss();
                                ComApplicaUtil.show("数据写入失败");
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            Toast.makeText(getApplicationContext(), "数据写入失败!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        }
    }

    //上传信息
    private void updateNfc() {
        // Called after any successful tag or Bluetooth write, and directly by the upload button
        // when no tag write is needed.
        Log.i("消防设施", "上传");
        // Closes the confirm dialog and leaves write mode, so the next tag is read again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();       //判断当前dialog是不是显示状态
        }
        flag = false;
        // Offline: the record is queued with its photo path in place of the encoded image, the
        // form is reset to the read prompt, and the pending counter is shown.
        if (!NetworkUtil.isNetworkConnected(this)) {
            user.setPhoto(imagepath);
            user.setType("设备巡检");
            // The same bean object is queued; user is replaced on the next read, so the queued
            // entry keeps its values.
            mData.add(user);
            ComApplicaUtil.show("当前网络不可用,数据暂时存入本机");
            scroll_nfc.setVisibility(View.GONE);
            tvlist.get(0).setVisibility(View.VISIBLE);
            btn_blueteeh.setVisibility(View.VISIBLE);
            tvlist.get(1).setVisibility(View.VISIBLE);
            btn_upload_nfc.setVisibility(View.GONE);
            tvlist.get(1).setText(mData.size() + "");
            photoString = "";
            imagepath = "";
            photo = false;
        } else {
            Log.i("消防设施", "开始上传");
            // Online: the presenter pulls the record back through getNfcInfo, with local false,
            // and reports through update.
            presenter.update();
            position = 0;
        }
    }

    /**
     * Returns true and fills readResult when a payload was obtained; returns false when there is
     * no usable NDEF text, no NfcV technology, or an IO error.
     */
    private boolean readFromTag(Intent intent) {
        Parcelable[] rawArray = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawArray != null) {
            // Only the first record of the first NDEF message is read; its payload is decoded as
            // UTF-8.
            NdefRecord mNdefRecord = ((NdefMessage) rawArray[0]).getRecords()[0];
            if (mNdefRecord != null) {
                try {
                    readResult = new String(mNdefRecord.getPayload(), "UTF-8");
                    return true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 针对not ndef格式卡处理
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // Without NDEF messages the tag is read as raw NfcV blocks; writes also start at block
            // 1.
            NfcV nfcV = NfcV.get(tag);
            try {
                if (nfcV != null) {
                    nfcV.connect();
                    NfcVUtil nfcVUtil = new NfcVUtil(nfcV);
                    readResult = nfcVUtil.readBlocks(1, 27);
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after the return statement too, so the NfcV connection is closed on success
                // as well as on error.
                NfcUtil.close(nfcV);
            }
        }
        return false;
    }

    /**
     * Sets up NFC dispatch data for this activity; with no adapter, or NFC turned off, it returns
     * early and the Bluetooth path is used instead.
     */
    private void init() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(NfcActivity.this);
        if (!ifNFCUse()) {
            return;
        }
        // FLAG_ACTIVITY_SINGLE_TOP brings tags to onNewIntent of this instance instead of opening
        // a new one; FLAG_MUTABLE lets the system add the tag extras to the intent.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

        ndef = NfcUtil.ndefFilter();
        mFilters = new IntentFilter[]{
                ndef,// 过滤器
        };

        // Each inner array is a separate tech list, so a tag matching any single one of these
        // technologies is delivered.
        mTechLists = new String[][]{
                new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()},
                new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()}
        };
        // A tag that opened the activity arrives in the launch intent, not in onNewIntent, so it
        // is read here once and its raw text is shown.
        if (isFirst) {
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
                System.out.println(getIntent().getAction());
                if (readFromTag(getIntent())) {
                    tvlist.get(0).setText(readResult);
                } else {
                    tvlist.get(0).setText("标签数据为空");
                }
            }
            isFirst = false;
        }
    }

    /**
     * Returns false when the device has no NFC or it is off; if a Bluetooth helper exists it also
     * switches cardType to 1 so uploads use the Bluetooth confirm dialog.
     */
    private Boolean ifNFCUse() {
        if (nfcAdapter == null) {
            if (util != null) {
                cardType=1;
            }
            return false;
        }
        if (nfcAdapter!=null&&!nfcAdapter.isEnabled()) {
            if (util != null) {
                cardType=1;
            }
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nfc;
    }

    /**
     * Plays the same slide-out animation as the back icon.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

    }

    /**
     * Compressed photo file produced in onActivityResult.
     */
    private File imageFile;

    /**
     * MediaStore entry created by takePhoto; it must survive until the camera returns.
     */
    private Uri photoUri;

    /**
     * The write-confirm dialog; updateNfc closes it when the write finishes.
     */
    private Dialog dialog;

    /**
     * Batch-upload summary dialog; hideProgress closes it when the presenter is done.
     */
    private Dialog uploaddialog;

    /**
     * Bean serialized to JSON for NDEF writes.
     */
    private String json;

    /**
     * True once a JSON tag was read, meaning the tag should be rewritten during upload.
     */
    private boolean saomiao = false;

    /**
     * Result of the block-by-block NfcV write.
     */
    private boolean writeSucceeded = true;

    /**
     * 0 selects phone NFC and 1 the Bluetooth module when choosing the confirm dialog and when
     * restoring the read button after upload.
     */
    private int cardType = 0;

    /**
     * A new loading dialog is made on each call, so hideProgress dismisses the latest one.
     */
    @Override
    public void showProgress() {
        dialog1 = new dialogUtil2(this);
        dialog1.show("正在上传..");

    }

    /**
     * Also closes the batch summary dialog, so it does not stay open after a batch upload.
     */
    @Override
    public void hideProgress() {
        if (uploaddialog != null) {
            uploaddialog.dismiss();
        }
        dialog1.dismiss();
    }

    /**
     * Presenter callback for a scanned code; it fills the same uilist indexes as completingInfo,
     * including the description, and resets the photo icon for the new record.
     */
    @Override
    public void showData(RfidInfo rfidInfo) {
        user = rfidInfo.getUser().get(0);
        if (user != null) {
            hasData = true;
            scroll_nfc.setVisibility(View.VISIBLE);
            btn_upload_nfc.setVisibility(View.VISIBLE);
            iv_photo.setImageResource(R.drawable.icon_addpic_unfocused);
            lilist.get(7).setVisibility(View.GONE);
            lilist.get(8).setVisibility(View.VISIBLE);
            tvlist.get(0).setVisibility(View.GONE);
            uilist.get(0).setText(user.getSbcode());
            uilist.get(1).setText(user.getSbtype());
            uilist.get(2).setText(user.getSbname());
            uilist.get(3).setText(user.getSblx());
            uilist.get(4).setText(user.getSbaddr());
            uilist.get(5).setText(user.getSblc());
            String statuscode = user.getSbstatus();
            switch (statuscode) {
                case "0":
                    statuscode = "正常";
                    break;
                case "1":
                    statuscode = "故障";
                    break;
                case "2":
                    statuscode = "报废";
                    break;
                case "3":
                    statuscode = "停用";
                    break;
            }
            uilist.get(6).setText(statuscode);
            uilist.get(7).setText(user.getSbccdate());
            uilist.get(8).setText(user.getSbbfdate());
            uilist.get(9).setText(user.getSbcj());
            uilist.get(10).setText(user.getSbpinpai());
            uilist.get(11).setText(user.getSblxr());
            uilist.get(12).setText(user.getSblxdh());
            uilist.get(13).setText(user.getSbbyname());
            uilist.get(14).setText(user.getSbbydate());
            uilist.get(15).setText(user.getSbms());
            uilist.get(16).setText(user.getSbunitname());
            uilist.get(17).setText(user.getSbnum());
            Date now = new Date(System.currentTimeMillis());//当前日期
            String date = user.getSbbfdate();//报废日期
            if (date != null && !"".equals(date)) {
                try {
                    Date parse = mat.parse(date);
                    long now_date = now.getTime();
                    long bf_date = parse.getTime();
                    // Same day count as in completingInfo: truncated toward zero, 0 to 30 means
                    // due soon and a negative value means expired.
                    int i = (int) ((bf_date - now_date) / (1000 * 60 * 60 * 24));
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    if (i <= 30 && i >= 0) {
                        builder.setTitle("到期提醒");
                        builder.setMessage(user.getSbname() + "将于" + user.getSbbfdate() + "过期");
                        builder.setPositiveButton("确定", (dialog1, which) -> dialog1.dismiss());
                        builder.create().show();
                    } else {
                        if (i < 0) {
                            builder.setTitle("过期提醒");
                            builder.setMessage(user.getSbname() + "已过期,报废时间为" + user.getSbbfdate());
                            builder.setPositiveButton("确定", (dialog1, which) -> dialog1.dismiss());
                            builder.create().show();
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ComApplicaUtil.show("未能取得更多信息");
        }
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * The equipment code from the launch intent or the latest QR scan.
     */
    @Override
    public String getParams_2() {
        return sbcode;
    }

    /**
     * In batch mode every queued record is given its photo file name and encoded image; otherwise
     * the current record, with the photo taken in this session if any, is wrapped in a new
     * one-element list.
     */
    @Override
    public List<RfidInfo.UserBean> getNfcInfo() {
        if (local) {
            Log.i("消防设施", "参数1");
            List<RfidInfo.UserBean> res = new ArrayList<>();
            for (RfidInfo.UserBean user : mData) {
                if (user.getPhoto() != null && !"".equals(user.getPhoto())) {
                    // The file name is taken only from a path with exactly 7 slash parts; for
                    // example "/a/b/c/d/e/f.jpg" splits into an empty first part plus six, giving
                    // "f.jpg". Paths of other depths are sent without a photo.
                    String[] s = user.getPhoto().split("/");   //用/分离
                    if (s.length == 7) {
                        user.setFilename(s[6]);
                        user.setPhotoString(PictureUtil.bitmapToString(user.getPhoto()));
                    }
                }
                user.setType("设备巡检");
                res.add(user);
            }
            return res;
        } else {
            Log.i("消防设施", "参数2");
            // The photo fields are set only when a picture was taken for this record.
            if (!imagepath.equals("")) {
                user.setFilename(filename);
                user.setPhotoString(photoString);
            }
            list = new ArrayList<>();
            list.add(user);
        }
        return list;
    }

    /**
     * Presenter callback after an upload: it shows the server message and resets the form and
     * photo state; user becomes null until the next read.
     */
    @Override
    public void update(String json) {
        scroll_nfc.setVisibility(View.GONE);
        btn_upload_nfc.setVisibility(View.GONE);
        if (cardType==1) {
            btn_blueteeh.setVisibility(View.VISIBLE);
        }
        tvlist.get(0).setVisibility(View.VISIBLE);
        // Clearing user ends edits of the uploaded record; a new read or scan must load one first.
        user = null;
        ComApplicaUtil.show(json);
        photoString = "";
        imagepath = "";
        photo = false;
        local = false;
    }

    /**
     * Called by the upload path with an identifier that is compared with each queued record's
     * modification time, not its file name.
     */
    @Override
    public void deleteData(String filename) {
        //上传成功的待上传记录移出集合,在主线程修改
        runOnUiThread(() -> {
            for (RfidInfo.UserBean bean : mData) {
                // Removes only the first match; the break is also needed because removing inside a
                // for-each loop and then continuing would throw.
                if (filename.equals(bean.getSbbydate())) {
                    mData.remove(bean);
                    break;
                }
            }
            tvlist.get(1).setText(mData.size() + "");
        });
    }


    /**
     * Pre-increments, so after updateNfc resets it the calls return 1, 2, 3 and so on.
     */
    @Override
    public int getPosition() {
        position++;
        return position;
    }

    @Override
    public void deleteImageFile(String imageName) {

    }

    /**
     * Loads the subsystem names off the main thread and offers them in a single-choice dialog.
     */
    class GetDeviceSysName extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // The service returns a JSON array of names, or "empty" when there are none.
            return new service_cfs_patrol(app.getComm_ip())
                    .getDeviceSysName();
        }

        @Override
        protected void onPostExecute(String list) {
            // An "empty" reply shows no dialog and no message.
            if (!list.equals("empty")) {
                List<String> res = new ArrayList<>();
                // "全部" is always the first item, ahead of the server names.
                res.add("全部");
                JsonParser parser = new JsonParser();
                JsonArray fromJson = parser.parse(list).getAsJsonArray();
                for (JsonElement aFromJson : fromJson) {
                    res.add(new Gson().fromJson(aFromJson, String.class));
                }
                String[] arr = new String[res.size()];
                for (int i = 0; i < res.size(); i++) {
                    arr[i] = res.get(i);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NfcActivity.this);
                builder.setTitle("请选择所属子系统");
                // A choice changes the row text and the sbtype field; user is updated later, when
                // the confirm dialog compares the row with it.
                builder.setSingleChoiceItems(arr, -1, (dialogInterface, i) -> {
                    uilist.get(1).setText(arr[i]);
                    sbtype = arr[i];
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                builder.create().show();
            }
        }

    }

    /**
     * Loads the device types for the subsystem currently shown in row 1 and offers them in a
     * single-choice dialog.
     */
    class GetDeviceTypeName extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // The current system-type text is sent as the filter, so picking a subsystem first
            // narrows this list.
            return new service_cfs_patrol(app.getComm_ip())
                    .getDeviceTypeName(uilist.get(1).getText().toString());
        }

        @Override
        protected void onPostExecute(String list) {
            // Both "empty" and an empty string mean no types, and then no dialog is shown.
            if (!list.equals("empty") && !list.equals("")) {
                List<String> res = new ArrayList<>();
                JsonParser parser = new JsonParser();
                JsonArray fromJson = parser.parse(list).getAsJsonArray();
                for (JsonElement aFromJson : fromJson) {
                    res.add(new Gson().fromJson(aFromJson, String.class));
                }
                String[] arr = new String[res.size()];
                for (int i = 0; i < res.size(); i++) {
                    arr[i] = res.get(i);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NfcActivity.this);
                builder.setTitle("请选择设备类型");
                // As with the subsystem, only the row text and the sblx field change here;
                // user.sblx is set when the confirm dialog sees the difference.
                builder.setSingleChoiceItems(arr, -1, (dialogInterface, i) -> {
                    sblx = arr[i];
                    uilist.get(3).setText(arr[i]);
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                builder.create().show();
            }
        }

    }

}
