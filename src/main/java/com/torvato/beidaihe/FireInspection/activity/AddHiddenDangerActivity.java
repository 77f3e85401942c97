/*
 * Activity that records the fire hazards found while inspecting the unit passed in the intent
 * under "unit", then uploads them with photos and can send the unit an SMS. initNew empties the
 * two local tables, and initData refills them on a background thread: one info row per configured
 * mode of the company, and one item row per comma-separated option. The list adapter posts
 * messages to the handler, which recounts hazards by rank from the item table and rewrites the
 * level label. The submit button turns checked items and the free text into fdinfos, fills check
 * and danger, and calls presenter.update. The presenter's success callback then either offers the
 * SMS dialog or finishes.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.adapter.JxUnitInspectAdapter;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_FDINFO_ITEM;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.presenter.UpdateHDPresenter;
import com.torvato.beidaihe.FireInspection.view.IUpdateHDView;
import com.torvato.beidaihe.entity.CFS_F_fdmode;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.beidaihe.entity.CFS_JXcheck_List;
import com.torvato.db.CFS_F_fdmodeNewDBManager;
import com.torvato.db.CFS_F_fdroleDBManager;
import com.torvato.db.bdh.CFS_JX_fdinfoDBManager;
import com.torvato.db.bdh.CFS_JX_fdinfo_ItemDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol.adapter.DangerPicAdapter;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.customView.MyGridView;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * Implements IUpdateHDView, whose show/hide progress, error and success callbacks and
 * getUpdateParams are the only link between this screen and UpdateHDPresenter.
 */
public class AddHiddenDangerActivity extends MyBaseActivity implements IUpdateHDView {


    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.lv_dangeritem)
    MyListView lv_dangeritem;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;
    @BindView(R.id.edt_other)
    EditText edt_other;

    /**
     * Indexed by position in the annotation: 0 is the add-photo row and 1 is the deadline row;
     * only index 1 gets a listener here.
     */
    @BindViews({R.id.rl_addpic, R.id.rl_date})
    List<RelativeLayout> rlist;
    /**
     * Index 0 shows the rectification deadline, 1 the hazard level written by the handler, and 2
     * the responsible person; all three are read back when submitting.
     */
    @BindViews({R.id.tv_date, R.id.tv_level, R.id.tv_person})
    List<TextView> tvlist;
    /**
     * Index 0 is the back button, 1 the screen title and 2 the camera button, which initView
     * restyles as a text button.
     */
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> titles;

    private JxUnitInspectAdapter jAdapter;
    private DangerPicAdapter picAdapter;

    private SmsManager smsManager;
    /**
     * Empty broadcast intent passed as the SMS sent-intent, so no result is handled.
     */
    private PendingIntent paIntent;
    private UpdateHDPresenter presenter;

    private dialogUtil2 dialog;
    private Uri photoUri;
    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private final int CROP_2_REQUEST = 2;
    /**
     * Yields the timestamp part of each photo's image name.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

    private CFS_F_fdmodeNewDBManager db;
    private List<CFS_F_fdinfo> infos;
    private List<CFS_F_fdmode> modes;
    private List<CFS_F_fdmode> flist = new ArrayList<>();
    private Cfs119Class app;
    private CFS_F_fdroleDBManager rdb;
    /**
     * Starts as today's yyyy-MM-dd and afterwards holds the last picked deadline; showDatePicker
     * splits it to preselect the picker.
     */
    private String date;
    private CFS_JX_Unit unit;
    private CFS_JX_fdinfoDBManager jdb;
    private CFS_JX_fdinfo_ItemDBManager idb;
    /**
     * One map per photo with the keys "photostring", "path" and "imagename"; the camera button
     * stops at 9 entries, and the list is uploaded as "photos".
     */
    private List<Map<String, Object>> mData = new ArrayList<>();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat hanzi = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat zgformat = new SimpleDateFormat("MM月dd日");
    /**
     * Null until a deadline is picked, in which case sendSMS leaves the deadline text empty.
     */
    private Date zg_date;
    /**
     * Set to null when the submission has no hazards; success and getUpdateParams use that null to
     * choose the no-hazard path.
     */
    private CFS_JX_fd danger = new CFS_JX_fd();
    private CFS_JXcheck_List check;
    /**
     * Filled in success with the uploaded records whose level is "隐患"; sendSMS counts and lists
     * these.
     */
    private List<CFS_F_fdinfo> infos_sms = new ArrayList<>();
    private List<Map<String, Object>> list = new ArrayList<>();
    /**
     * Rebuilt from scratch on each submit click before anything is uploaded.
     */
    private List<CFS_F_fdinfo> fdinfos = new ArrayList<>();
    /**
     * Last non-empty free-text value seen by the handler, used to decide whether a null msg.obj
     * still counts as a hazard.
     */
    private String edit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_hidden_danger;
    }

    @Override
    protected void initNew() {
        idb = new CFS_JX_fdinfo_ItemDBManager(this);
        jAdapter = new JxUnitInspectAdapter(this, handler);
        app = Cfs119Class.getInstance();
        unit = (CFS_JX_Unit) getIntent().getSerializableExtra("unit");
        db = new CFS_F_fdmodeNewDBManager(this);
        rdb = new CFS_F_fdroleDBManager(this);
        date = format1.format(new Date(System.currentTimeMillis()));
        presenter = new UpdateHDPresenter(this);
        dialog = new dialogUtil2(this);

        paIntent = PendingIntent
                .getBroadcast(this, 0, new Intent(),
                        0);
        smsManager = SmsManager.getDefault();
        jdb = new CFS_JX_fdinfoDBManager(this);
        // Both local tables are emptied, so the rows initData writes are the ones checkResult,
        // back and the handler query afterwards.
        jdb.delete();
        idb.delete();
    }

    @Override
    protected void initData() {


        // Database reads and writes run off the UI thread; only setAdapter is posted back with
        // runOnUiThread, because views may be touched only on the UI thread.
        new Thread(() -> {
            infos = new ArrayList<>();
            modes = db.query(app.getCi_companyCode());
            for (CFS_F_fdmode mode : modes) {
                CFS_F_fdinfo info = new CFS_F_fdinfo();
                info.setUid(UUIDutil.getUUID());
                info.setCfd_option(mode.getFdm_option());
                info.setCfd_content(mode.getFdm_content());
                info.setCfd_rank(mode.getFdm_level());
                // The correct answer comes from the role table, looked up by the mode's uid.
                info.setCfd_correct(rdb.queryById(mode.getUid()).getFdr_true());
                jdb.add(info);
                infos.add(info);

            }
            for (CFS_F_fdinfo info : infos) {
                // Example: an option string "A,B,C:edt" yields three item rows; "C:edt" contains
                // "edt", so its describe is "C" and its edt flag is "1". Every item starts
                // unchecked, with now set to "false".
                String[] option = info.getCfd_option().split(",");
                for (String item : option) {

                    CFS_F_FDINFO_ITEM fdinfo_item = new CFS_F_FDINFO_ITEM();
                    fdinfo_item.setUid(UUIDutil.getUUID());
                    fdinfo_item.setInfo_uid(info.getUid());
                    fdinfo_item.setContent(info.getCfd_content());
                    fdinfo_item.setChecked("false");
                    fdinfo_item.setNow("false");
                    fdinfo_item.setRank(info.getCfd_rank());
                    // options marked with "edt" take a free-text input
                    if (item.contains("edt")) {
                        fdinfo_item.setDescribe(item.split(":")[0]);
                        fdinfo_item.setEdt("1");
                    } else {
                        fdinfo_item.setDescribe(item);
                        fdinfo_item.setEdt("0");
                    }

                    idb.add(fdinfo_item);
                }

            }
            jAdapter.setInfos(infos);
            runOnUiThread(() -> lv_dangeritem.setAdapter(jAdapter));

        }).start();


    }

    @Override
    protected void initView() {
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("隐患添加");
        titles.get(2).setText("拍照");
        titles.get(2).setTextSize(16);
        titles.get(2).setBackground(null);
        titles.get(2).setTextColor(getResources().getColor(R.color.white));
        // The unit's contact person is shown here and later sent as the danger's fd_zg_person.
        tvlist.get(2).setText(unit.getCompanyContact());
        picAdapter = new DangerPicAdapter(this);
        lv_dangeritem.setFocusable(false);
    }

    private void showDatePicker() {
        // date is always yyyy-MM-dd here, so the split gives year, month and day, with the month
        // 1-based.
        final String[] dates = date.split("-");
        int year = Integer.parseInt(dates[0]);
        int month = Integer.parseInt(dates[1]);
        int day = Integer.parseInt(dates[2]);

        Calendar calendar = Calendar.getInstance();
        // The constructor is given the current calendar date, which updateDate then replaces with
        // the values from date.
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialog, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are 0-based, so picking March gives monthOfYear 2 and month 3.
                // Month and day are zero-padded so that date stays in yyyy-MM-dd, for example 3
                // and 7 become "03" and "07".
                int month = monthOfYear + 1;
                String m;
                String d;
                if (month < 10) {
                    m = "0" + month;
                } else {
                    m = month + "";
                }
                if (dayOfMonth < 10) {
                    d = "0" + dayOfMonth;
                } else {
                    d = dayOfMonth + "";
                }
                date = year + "-" + m + "-" + d;
                try {
                    // The deadline label and zg_date are updated only if parsing succeeds; a
                    // failure leaves both at their previous values.
                    zg_date = format1.parse(date);
                    tvlist.get(0).setText(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // month - 1 converts the stored 1-based month back to the picker's 0-based month.
        dialog.updateDate(year, month - 1, day);
        dialog.show();
    }

    @Override
    protected void initListener() {
        titles.get(0).setOnClickListener(view -> back());
        titles.get(2).setOnClickListener(view -> {
            // A tenth photo is refused; the count is compared with exactly 9.
            if (mData.size() == 9) {
                ComApplicaUtil.show("无法再添加照片了");
            } else {
                takePhoto();
            }
        });
        gv_pic.setOnItemClickListener((parent, view, position, id) -> {
            // The grid position maps directly to the mData index, because the adapter is given
            // mData itself.
            String path = mData.get(position).get("path").toString();
            startActivity(new Intent(this, ImageActivity.class).putExtra("file", path));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        gv_pic.setOnItemLongClickListener((parent, view, position, id) -> {
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setTitle("提示");
            build.setMessage("是否删除该照片?");
            build.setPositiveButton("确定", (dialog, which) -> {
                // Removing by position shifts later photos down one index; the adapter is handed
                // the list again and redrawn.
                mData.remove(position);
                picAdapter.setmData(mData);
                picAdapter.notifyDataSetChanged();
                dialog.dismiss();
            });
            build.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            AlertDialog dialogs = build.create();
            dialogs.show();
            return true;
        });
        rlist.get(1).setOnClickListener(view -> showDatePicker());
        btn_update.setOnClickListener(view -> {

            if (checkResult()) {
                // Each checked item becomes one record: its content is "content:describe", its
                // level is the item's result, and it is overridden with "立即整改" when the item's now
                // flag is "true".
                List<CFS_F_FDINFO_ITEM> items = idb.queryByChecked("true");
                fdinfos = new ArrayList<>();
                for (CFS_F_FDINFO_ITEM item : items) {

                    CFS_F_fdinfo info = new CFS_F_fdinfo();

                    info.setCfd_content(item.getContent() + ":" + item.getDescribe());
                    info.setCfd_datetime(format.format(new Date(System.currentTimeMillis())));
                    info.setCfd_level(item.getResult());
                    if (item.getNow().equals("true")) {
                        info.setCfd_level("立即整改");

                    }
                    info.setCfd_name(app.getUi_userName());
                    info.setCfd_rank(item.getRank());
                    info.setCfd_remark(item.getRemark());
                    fdinfos.add(info);
                }
                // Non-empty free text adds one more record with level "隐患" and rank "1".
                if (edt_other.getText().length() > 0) {
                    CFS_F_fdinfo info = new CFS_F_fdinfo();
                    info.setCfd_content(edt_other.getText().toString());
                    info.setCfd_datetime(format.format(new Date(System.currentTimeMillis())));
                    info.setCfd_level("隐患");
                    info.setCfd_name(app.getUi_userName());
                    info.setCfd_rank("1");
                    fdinfos.add(info);
                }
                // The check record is built on every submit, so it is uploaded in both the hazard
                // and the no-hazard branch.
                check = new CFS_JXcheck_List();
                check.setCcl_user(app.getCi_companyCode());
                check.setCcl_jd(unit.getJd());
                check.setCcl_wd(unit.getWd());
                check.setCcl_userid(unit.getCompanyCode());
                check.setCcl_name(app.getUi_userAccount());
                check.setCcl_datetime(format.format(new Date(System.currentTimeMillis())));
                if (fdinfos.size() > 0) {
                    // A deadline is required only when the level label shows something other than
                    // "无隐患".
                    if (tvlist.get(0).getText().toString().equals("") && !tvlist.get(1).getText().toString().equals("无隐患")) {
                        ComApplicaUtil.show("尚未选择整改期限");
                    } else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1.setTitle("提示");
                        builder1.setMessage("是否提交检查结果?");
                        builder1.setPositiveButton("确定", (dialog, which) -> {
                            // danger is filled only after confirmation, taking its level, deadline
                            // and responsible person from the three labels as they read at that
                            // moment.
                            String level = tvlist.get(1).getText().toString();
                            danger.setUid(UUIDutil.getUUID());
                            danger.setFd_pf_dwnam(app.getCi_companyCode());
                            danger.setFd_pf_person(app.getUi_userAccount());
                            danger.setFd_level(level);
                            danger.setFd_cj_person(app.getUi_userName());
                            danger.setFd_cj_date(format.format(new Date(System.currentTimeMillis())));
                            danger.setFd_cj_dwnam(app.getCi_companySName());
                            danger.setFd_zg_qx_time(tvlist.get(0).getText().toString());
                            danger.setFd_zg_person(tvlist.get(2).getText().toString());
                            danger.setFd_status("未复查");
                            danger.setFd_userid(unit.getCompanyCode());
                            // danger is fully set before update, so getUpdateParams includes it
                            // under "danger".
                            presenter.update();
                            dialog.dismiss();
                        });
                        builder1.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                        AlertDialog dialogs = builder1.create();
                        dialogs.show();
                        // The width is changed after show(), and the dialog is resized to 95% of
                        // the display width.
                        Display d = getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams p = dialogs.getWindow().getAttributes();
                        p.width = (int) (d.getWidth() * 0.95);
                        dialogs.getWindow().setAttributes(p);
                    }
                } else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle("提示");
                    builder1.setMessage("是否提交检查结果?");
                    builder1.setPositiveButton("确定", (dialog, which) -> {
                        // Clearing danger marks this as a no-hazard submission: getUpdateParams
                        // then omits "danger", and success takes the finish branch.
                        danger = null;
                        infos = null;
                        presenter.update();
                        dialog.dismiss();
                    });
                    builder1.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    AlertDialog dialogs = builder1.create();
                    dialogs.show();
                    Display d = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = dialogs.getWindow().getAttributes();
                    p.width = (int) (d.getWidth() * 0.95);
                    dialogs.getWindow().setAttributes(p);
                }


            } else {

                ComApplicaUtil.show("存在未选择的检查内容");
            }

        });

    }

    // every inspection item must have at least one option chosen
    private boolean checkResult() {
        // Also refreshes the infos field as a side effect. The result is true only when the number
        // of info rows equals the count idb.queryGroupByInfo_UId returns, so with no modes at all
        // (0 == 0) it is true.
        infos = jdb.query();
        int checkedGroups = idb.queryGroupByInfo_UId();
        return infos.size() == checkedGroups;
    }

    private void takePhoto() {
        // A MediaStore row titled with the current time is inserted first, so the camera writes
        // its picture to photoUri through EXTRA_OUTPUT; the uri stays in a field until
        // onActivityResult.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, time);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CROP_2_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture adds nothing to mData.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CROP_2_REQUEST:
                Map<String, Object> map = new HashMap<>();
                // PictureUtil compresses the captured picture into a file; its path and its string
                // form from bitmapToString are both kept for the upload. The image name is the
                // account plus yyyyMMddHHmmss plus ".jpg".
                File file = PictureUtil.compressPictures(data, photoUri, this, "消防隐患");
                String photostring = PictureUtil.bitmapToString(file.getPath());
                map.put("photostring", photostring);
                map.put("path", file.getPath());
                map.put("imagename", app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
                mData.add(map);
                picAdapter.setmData(mData);
                gv_pic.setVisibility(View.VISIBLE);
                // The first photo attaches the adapter to the grid; later photos only refresh it.
                if (mData.size() > 1) {
                    picAdapter.notifyDataSetChanged();
                } else {
                    gv_pic.setAdapter(picAdapter);
                }
                break;
        }
    }

    @Override
    public void showUpdateProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideUpdateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUpdateError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void success(String msg) {
        // danger being null means the submission had no hazards. Otherwise the msg "true" counts
        // as a successful upload, and any other text shows the upload-failure toast.
        if (danger != null) {
            if (msg.equals("true")) {
                for (CFS_F_fdinfo info : fdinfos) {
                    // Only records whose level is exactly "隐患" go into the SMS, so items that were
                    // marked for immediate rectification are left out.
                    if (info.getCfd_level().equals("隐患")) {
                        infos_sms.add(info);

                    }
                }
                AlertDialog.Builder dialogs = new AlertDialog.Builder(this);
                dialogs.setTitle("提示");
                View v = LayoutInflater.from(this).inflate(R.layout.dialog_sms, null);
                EditText edt_tel = v.findViewById(R.id.edt_tel);
                // The unit's phone number is prefilled with the cursor at its end; the user may
                // change it before sending.
                edt_tel.setText(unit.getCompanyTel());
                edt_tel.setSelection(unit.getCompanyTel().length());
                dialogs.setView(v);
                dialogs.setPositiveButton("发送", (dialog, which) -> {
                    sendSMS(edt_tel);
                });
                dialogs.setNegativeButton("完成", (dialog, which) -> {
                    dialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
                // Not cancellable, so the dialog closes only through "发送", which finishes in
                // sendSMS, or "完成", which finishes here.
                dialogs.setCancelable(false);
                AlertDialog dialog = dialogs.create();
                dialog.show();
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                p.width = (int) (d.getWidth() * 0.95);
                dialog.getWindow().setAttributes(p);
            } else {
                ComApplicaUtil.show("上传失败!");
            }
        } else {
            ComApplicaUtil.show("检查完毕,没有发现隐患");

            setResult(RESULT_OK);

            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    private void sendSMS(EditText edt_tel) {
        String datetime = hanzi.format(new Date(System.currentTimeMillis()));
        // Without a picked deadline the sentence is sent with an empty date.
        String zg = zg_date != null ? zgformat.format(zg_date) : "";
        StringBuilder builder = new StringBuilder();
        builder.append("我工作人员于");
        builder.append(datetime);
        builder.append("对你单位(场所)进行消防安全监督检查,");
        builder.append("发现你单位(场所)存在如下");
        // The stated number of hazards is infos_sms.size(), and the numbered list below it runs
        // from 1 to that same size.
        builder.append(infos_sms.size());
        builder.append("项消防安全隐患和违法行为，隐患等级为");
        builder.append(tvlist.get(1).getText().toString());
        builder.append("，现责令你单位(场所)于");
        builder.append(zg);
        builder.append("整改完毕:\n");
        for (int i = 0; i < infos_sms.size(); i++) {
            builder.append((i + 1)).append(".").append(infos_sms.get(i).getCfd_content()).append(";\n");
        }
        builder.append("检查人:");
        builder.append(app.getCi_companySName());
        builder.append(" ");
        builder.append(app.getUi_userName());
        String message = builder.toString();
        // a single SMS holds at most 70 characters of this text
        if (message.length() > 70) {
            // divideMessage splits the text into parts; only one sent-intent is supplied for all
            // the parts.
            ArrayList<String> sms = smsManager.divideMessage(message);
            ArrayList<PendingIntent> list = new ArrayList<>();
            list.add(paIntent);
            smsManager
                    .sendMultipartTextMessage(edt_tel.getText().toString(), null, sms, list, null);
        } else {
            smsManager.sendTextMessage(edt_tel.getText().toString(), null, builder.toString(), paIntent, null);
        }
        // The toast and finish follow as soon as SmsManager has been called; they do not wait for
        // any send result.
        ComApplicaUtil.show("短信已发送");
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public Map<String, Object> getUpdateParams() {
        // Keys: "danger" and "infos" only when present, "photos" always (possibly empty), "check"
        // once a submit has built it, and "type" always "add". In the no-hazard branch fdinfos is
        // empty, so only photos, check and type are sent.
        Map<String, Object> map = new HashMap<>();
        if (danger != null) {
            map.put("danger", danger);
        }
        if (fdinfos != null && fdinfos.size() > 0) {
            map.put("infos", fdinfos);
        }
        map.put("photos", mData);
        if (check != null) {
            map.put("check", check);
        }
        map.put("type", "add");
        return map;
    }

    private void back() {
        // Photos, checked items or free text not yet uploaded ask before leaving.
        if (mData.size() > 0 || idb.queryByChecked("true").size() > 0 || edt_other.getText().length() > 0) {
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setTitle("提示");
            build.setMessage("隐患尚未上传,是否退出?");
            build.setPositiveButton("确定", (dialog, which) -> {
                setResult(RESULT_OK);
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            });
            build.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            AlertDialog dialogs = build.create();
            dialogs.show();
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogs.getWindow().getAttributes();
            p.width = (int) (d.getWidth() * 0.95);
            dialogs.getWindow().setAttributes(p);

        } else {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }

    }

    @Override
    public void onBackPressed() {
        back();
    }

    // what == 0: recount hazards by rank and update the level label; what == 1: refresh list
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Every message recounts from all item rows instead of adjusting counts, so
                // unchecked or changed results are picked up.
                List<CFS_F_FDINFO_ITEM> items = idb.query();
                int level1 = 0;
                int level2 = 0;
                int level3 = 0;
                Object obj = msg.obj;
                for (CFS_F_FDINFO_ITEM item : items) {
                    if (item.getResult() != null && item.getResult().equals("隐患")) {
                        String rank = item.getRank();
                        int i = -1;
                        // Ranks "1" to "3" map to the three counters; any other rank is ignored.
                        switch (rank) {
                            case "1":
                                i = 0;
                                break;
                            case "2":
                                i = 1;
                                break;
                            case "3":
                                i = 2;
                                break;
                            default:
                                break;

                        }
                        switch (i) {
                            case 0:
                                level1++;
                                break;
                            case 1:
                                level2++;
                                break;
                            case 2:
                                level3++;
                                break;
                            default:
                                break;
                        }
                    }

                }
                // msg.obj carries the adapter's free-text value, and a non-null obj counts as one
                // rank-1 hazard. Once edit has been set, a null obj still counts, but an empty
                // string does not and clears edit.
                if (edit != null) {
                    if (obj != null) {
                        if (!obj.toString().equals("")) {
                            level1++;
                            edit = obj.toString();
                        } else {
                            edit = null;
                        }

                    } else {
                        level1++;
                    }
                } else {
                    if (obj != null) {
                        level1++;

                        edit = obj.toString();
                    }
                }

                // The highest rank present decides the label. Example: two rank-1 hazards and one
                // rank-2 hazard give level2 = 1 and "较大隐患"; free text alone gives level1 = 1 and
                // "一般隐患".
                if (level3 > 0) {
                    tvlist.get(1).setText("严重隐患");
                } else if (level3 == 0 && level2 > 0) {
                    tvlist.get(1).setText("较大隐患");
                } else if (level3 == 0 && level2 == 0 && level1 > 0) {
                    tvlist.get(1).setText("一般隐患");
                } else {
                    tvlist.get(1).setText("无隐患");
                }
                jAdapter.notifyDataSetChanged();
            } else if (msg.what == 1) {
                jAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has torn down the activity.
        presenter.onDestroy();
    }
}
