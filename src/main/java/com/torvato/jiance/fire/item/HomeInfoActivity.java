/*
 * Shows the detail screen for one alarm record passed in through the intent, and lets the user add
 * a description or mark the alarm as real. initNew reads the intent extras and creates the
 * database managers and presenters. initView fills the indexed text views from the alarm entity
 * and picks which blocks are visible. initData starts a background load of the floor-plan image
 * and asks two presenters for base info and contacts. On confirmation, showQuitDialog sends a UDP
 * message and then runs getDataTask1; a "push" reply lets the user pick contacts, and
 * SendNoticePresenter reads them through getParams_2. Fields such as miaoshu, operator, contacts,
 * filepath, nodeinfo and bitmap carry state between these callbacks and tasks.
 */
package com.torvato.jiance.fire.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.presenter.GetDDContactPresenter;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;
import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.analyse.cxsplist;
import com.torvato.datahandling.analyse.nodeinfo;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.db.CFS_fireDBManager;
import com.torvato.db.CFS_nodeDBManager;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.jiance.entity.UserBaseInfo;
import com.torvato.jiance.fct.FCTPicUtil;
import com.torvato.jiance.fct.FCTPictrueImage;
import com.torvato.jiance.fct.FctImageView;
import com.torvato.jiance.presenter.GetUserBaseInfoPresenter;
import com.torvato.jiance.util.LocationDemo;
import com.torvato.jiance.util.SelectPicActivity;
import com.torvato.jiance.view.IGetUserBaseInfoView;
import com.torvato.login.LoginIP;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.presenter.SendNoticePresenter;
import com.torvato.notice.view.ISendNoticeView;
import com.torvato.office.item.sign.ImageActivity;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.PackMsg;
import com.util.ServerCommunication;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.log2file.Log2File;
import com.util.share.ShareUtil;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeInfoActivity extends MyBaseActivity implements View.OnClickListener, View.OnTouchListener, GestureDetector.OnGestureListener, IGetDDContactView,ISendNoticeView,IGetUserBaseInfoView {
    /**
     * Shows the floor-plan bitmap built by getDataTask2. Its touch listener opens a full-size view
     * when a touch ends less than CLICK pixels from where it started.
     */
    FctImageView previewPic;
    /**
     * Text views are addressed by index. 0 is the title, 2 the alarm SN, 7 the device id, 11 the
     * node number, 12 the description text, and 14 and 15 the two action buttons. Other code reads
     * the text back from 2, 7 and 11, so these views double as storage.
     */
    List<TextView> tvlist;
    static final int NONE = 0;
    static final int DRAG = 1;
    /**
     * Threshold in pixels: a touch whose end point is within this distance of its start on both
     * axes counts as a tap rather than a drag.
     */
    static final int CLICK = 3;
    List<ImageView> ivlist;
    /**
     * Index 0 is the block that shows a saved description and index 1 is the block with the
     * description editor; the code toggles them as a pair.
     */
    List<LinearLayout> lilist;
    TextView tv_wb;
    EditText et_editor;
    String wb_company;
    /**
     * Alarm type from the "istype" extra. It stays 0 when the extra is missing or empty, which
     * makes initView fall through to the default title.
     */
    private int istype = 0;
    private String modeStr;
    LinearLayout ll_person;
    TextView tv_person;
    TextView tv_miaoshu;
    private dialogUtil2 dialog;
    CFS_nodeDBManager nodedb;
    private CFS_fireDBManager firedb;
    private CFS_FAtDailyNew30ByZnjj_ssxxClass hjkgj;
    private Cfs119Class app;
    private String userautoid;
    private GetUserBaseInfoPresenter uPresenter;
    private SendNoticePresenter sendPresenter;

    /**
     * Touch state shared by both touch handlers: DRAG from finger down until up, NONE otherwise.
     */
    int mode = NONE;
    /**
     * start keeps the finger-down point for the tap test, and last follows the finger during a
     * drag.
     */
    PointF last = new PointF();
    PointF start = new PointF();
    /**
     * Local path of the floor-plan file. It is set by getDataTask2 only when the node record has a
     * non-empty picture name, and is passed on to the full-size image screens.
     */
    private String filepath;
    /**
     * Return value of the touch handlers. Returning true after ACTION_DOWN makes the view keep
     * delivering the rest of the gesture.
     */
    boolean flag = false;
    private Bitmap bitmap;
    private Bitmap bit;
    private String ip;
    private String pwd;
    private List<cxsplist> mycxsplist;
    /**
     * Download URL of the floor plan. It is built only when the local file is missing, so it stays
     * null when a cached file was found.
     */
    private String photo;//图片路径
    nodeinfo nodeinfo = null;
    private int window_width;
    private int window_height;
    private String username_video;
    /**
     * Checked states handed to the multi-choice contact dialog. The array is parallel to names and
     * dlist and starts with every entry false.
     */
    private boolean[] flags;

    private GetDDContactPresenter presenter;
    /**
     * Contacts ticked in the push dialog. getParams_2 joins their accounts into the notice
     * recipient list.
     */
    private List<DDContact> contacts = new ArrayList<>();
    private List<DDContact> dlist;
    private String username = "";
    private String[] names;
    /**
     * Description for this alarm. It first comes from the "miaoshu" extra and is then overwritten
     * by the text the user submits or by the fixed real-alarm text. A non-empty value makes back
     * navigation return RESULT_OK.
     */
    private String miaoshu;
    private PackMsg msg;
    /**
     * Person sent with the description to the web service. It holds the user's own name for level
     * "01" accounts, the name picked in the dialog for other accounts, and "" until one of those
     * happens.
     */
    private String operator = "";
    private DDContact contact;
    private boolean video_8200 = false;

    @Override
    protected void initNew() {
        // Both database managers are bound to this activity. firedb holds saved descriptions per
        // account and SN; nodedb caches node and floor-plan records.
        nodedb = new CFS_nodeDBManager(HomeInfoActivity.this);
        firedb = new CFS_fireDBManager(HomeInfoActivity.this);
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        app.addActivity(this);

        WindowManager wm = getWindowManager();
        window_width = wm.getDefaultDisplay().getWidth();
        window_height = wm.getDefaultDisplay().getHeight();
        // Integer.parseInt throws NumberFormatException if the extra is present but not numeric; a
        // missing or empty extra keeps the default 0.
        String is = getIntent().getStringExtra("istype");
        if (is != null && !"".equals(is)) {
            istype = Integer.parseInt(is);
        }

        miaoshu=getIntent().getStringExtra("miaoshu");
        modeStr=getIntent().getStringExtra("modestr");
        presenter=new GetDDContactPresenter(this);
        uPresenter=new GetUserBaseInfoPresenter(this);
        sendPresenter=new SendNoticePresenter(this);
        wb_company=getIntent().getStringExtra("wb");
        // initView and most handlers call methods on hjkgj without a null check, so this screen
        // needs the "alarm" extra.
        hjkgj = (CFS_FAtDailyNew30ByZnjj_ssxxClass) getIntent().getSerializableExtra("alarm");
    }

    @Override
    protected void initData() {
        // The task reads the device id and node number back from tvlist 7 and 11, so those views
        // must already hold the values set in initView.
        new getDataTask2().execute();//获取平面图
        // The base-info reply fills the alarm's contact name and phone, which showQuitDialog later
        // puts into the real-alarm UDP message.
        uPresenter.showData();
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Integer.valueOf returns an Integer that is unboxed for the == test against the int
        // istype. Types 121 and 122 also hide buttons 14 and 15.
        if (istype == Integer.valueOf("118")) {// 电气检测
            tvlist.get(0).setText("电气监测详情");
        } else if (istype == Integer.valueOf("117")) {//水情监测
            tvlist.get(0).setText("水情监测详情");
        } else if (istype == Integer.valueOf("121")) {//真实火警
            tvlist.get(0).setText("真实火警详情");
            tvlist.get(14).setVisibility(View.GONE);
            tvlist.get(15).setVisibility(View.GONE);
        } else if (istype == Integer.valueOf("122")) {//误报火警
            tvlist.get(0).setText("误报火警详情");
            tvlist.get(14).setVisibility(View.GONE);
            tvlist.get(15).setVisibility(View.GONE);
        } else {
            tvlist.get(0).setText("火灾报警详情");
        }
        //给查看详情添加下划线
        tvlist.get(9).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String sn = hjkgj.getAlarm_SN();
        tvlist.get(2).setText(sn);
        // Looks up a description saved earlier on this device for the current account and this
        // alarm SN; getDataTask1 writes it through firedb.update.
        String savedMiaoshu = firedb.query(app.getUi_userAccount(), sn);
        String summary = hjkgj.getAlarm_Summary();
        tvlist.get(3).setText(summary);
        tvlist.get(4).setText(hjkgj.getReceive_time());
        tvlist.get(5).setText(hjkgj.getHappen_time());
        tvlist.get(6).setText(hjkgj.getCenterName());
        tvlist.get(7).setText(hjkgj.getMonitorID());
        tvlist.get(8).setText(hjkgj.getMonitorName());
        tvlist.get(9).setText(hjkgj.getShortName());
        tvlist.get(10).setText(hjkgj.getUser_Add());
        tvlist.get(11).setText(hjkgj.getNode_Num());
        tv_wb.setText(wb_company);
        userautoid = hjkgj.getUserAutoID();

        // The buttons shown in the else branch can be hidden again by the type-121 block that
        // follows, so that block must stay after this one.
        if (!"".equals(miaoshu)) {//传入了描述则直接显示，否则显示操作按钮
            tv_miaoshu.setVisibility(View.VISIBLE);
            tv_miaoshu.setText(miaoshu);
        } else {
            tvlist.get(14).setVisibility(View.VISIBLE);
            tvlist.get(15).setVisibility(View.VISIBLE);
        }

        // For type 121 the saved description, or a placeholder when none exists, is shown
        // read-only and the editor block is hidden.
        if (istype == Integer.valueOf("121")) {
            tvlist.get(14).setVisibility(View.GONE);
            tvlist.get(15).setVisibility(View.GONE);

            lilist.get(0).setVisibility(View.VISIBLE);
            lilist.get(1).setVisibility(View.GONE);
            if (CommonUtil.isNull(savedMiaoshu)) {
                tvlist.get(12).setText("      暂时没有描述");
            } else {
                tvlist.get(12).setText("      " + savedMiaoshu);
            }
        } else {
            // A level "01" account whose company type matches this literal sees the description
            // block only when a saved description exists. With none saved, the editor block keeps
            // its layout default.
            if (app.getUi_userLevel().equals("01") && app.getCi_companyTypeLevel().equals("私营企业")) {
                if (CommonUtil.isNull(savedMiaoshu)) {
                    lilist.get(0).setVisibility(View.GONE);
                } else {
                    lilist.get(0).setVisibility(View.VISIBLE);
                    tvlist.get(12).setText("      " + savedMiaoshu);
                    lilist.get(1).setVisibility(View.GONE);
                }
            } else {
                lilist.get(0).setVisibility(View.VISIBLE);
                lilist.get(1).setVisibility(View.GONE);
                if (CommonUtil.isNull(savedMiaoshu)) {
                    tvlist.get(12).setText("      暂时没有描述");
                } else {
                    tvlist.get(12).setText("      " + savedMiaoshu);
                }
            }
        }

        // operator is set here only for level "01" accounts; for other accounts it stays "" until
        // someone is picked in the dialog below.
        if(modeStr!=null&& modeStr.equals("火警监测")) {
            if (hjkgj.getDisposal_Info() == null|| "".equals(hjkgj.getDisposal_Info())) {//没有处置内容：个人（01）账号默认当前登录人，其他账号需指定人员
                ll_person.setVisibility(View.VISIBLE);
                if (app.getUi_userLevel().equals("01")) {//个人
                    tv_person.setText(app.getUi_userName());
                    operator = app.getUi_userName();
                } else {//企业 ，需要指定人员
                    tv_person.setText("请指定");

                    tv_person.setOnClickListener(v -> {
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(HomeInfoActivity.this);
                        builder.setTitle("请选择现场人员");
                        // names is filled by showDDContactData, so the choice list is empty until
                        // the contact reply arrives. The chosen index maps to dlist because both
                        // were built in the same order.
                        builder.setSingleChoiceItems(names, -1, (dialog, which) -> {
                            operator = (dlist.get(which).getName());
                            tv_person.setText(operator);
                            dialog.dismiss();
                        });
                        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                        builder.setCancelable(false);
                        builder.create().show();
                    });
                }

            } else {//有处置信息
                ll_person.setVisibility(View.GONE);
            }
        }else{
            // Outside fire-monitoring mode, existing disposal info replaces whatever description
            // text the code above put into tvlist 12.
            if (hjkgj.getDisposal_Info() != null && !"".equals(hjkgj.getDisposal_Info())) {
                tvlist.get(12).setVisibility(View.VISIBLE);
                tvlist.get(12).setText(hjkgj.getDisposal_Info());
            }

            ll_person.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                DDContact contact = (DDContact) data.getSerializableExtra("contact");
                tv_person.setText(contact.getName() + "(" + contact.getTel() + ")");
                break;
        }
    }

    @Override
    protected void initListener() {
        // All these views share onClick, which dispatches on the view id.
        tvlist.get(1).setOnClickListener(this);
        tvlist.get(9).setOnClickListener(this);

        tvlist.get(12).setOnClickListener(this);
        tvlist.get(13).setOnClickListener(this);
        tvlist.get(14).setOnClickListener(this);
        tvlist.get(15).setOnClickListener(this);

        ivlist.get(0).setOnClickListener(this);
        ivlist.get(1).setOnClickListener(this);
        ivlist.get(2).setOnClickListener(this);
        ivlist.get(3).setOnClickListener(this);

        // This listener handles only finger down and finger up. For example, down at (100,200) and
        // up at (102,201) gives differences of 2 and 1, both below CLICK, so it counts as a tap;
        // up at (105,200) gives 5 and does nothing. A tap opens the full view only when
        // getDataTask2 produced a bitmap.
        previewPic.setOnTouchListener((v, event) -> {
            PointF curr = new PointF(event.getX(), event.getY());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    last.set(curr);
                    start.set(last);
                    mode = DRAG;
                    flag = true;
                    break;
                case MotionEvent.ACTION_UP:
                    mode = NONE;
                    int xDiff = (int) Math.abs(curr.x - start.x);
                    int yDiff = (int) Math.abs(curr.y - start.y);
                    if (xDiff < CLICK && yDiff < CLICK) {
                        if (bitmap != null) {
                            Intent intent = new Intent(HomeInfoActivity.this, FCTPictrueImage.class);
                            intent.putExtra("modeStr", "0");
                            intent.putExtra("filepath", filepath);
                            intent.putExtra("nodeinfo", nodeinfo);
                            intent.putExtra("type", "火警");
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        } else {
                            ComApplicaUtil.show("没有分层图，请及时添加楼层的分层图！");
                        }
                        flag = true;
                    }
                    break;
            }
            // flag becomes true on the first ACTION_DOWN and this listener never sets it back to
            // false, so every later event reports as consumed.
            return flag;
        });
    }

    @Override
    public void showDDContactData(List<DDContact> data) {
        this.dlist=data;
        names=new String[dlist.size()];
        flags=new boolean[dlist.size()];
        for(int i=0;i<dlist.size();i++) {
            names[i]=dlist.get(i).getName();
            flags[i] = false;
        }
    }

    @Override
    public void setDDContactError(String err) {
        ComApplicaUtil.show(err);
    }



    @Override
    public void showDDContactProgress() {

    }

    @Override
    public void hideDDContactProgress() {

    }

    @Override
    public Map<String, Object> getDDContactParams() {
        // Contacts are requested for the logged-in user's company code.
        Map<String,Object> map = new HashMap<>();
        map.put("companyCode",app.getCi_companyCode());
        return map;
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and replaces the one from initNew, so hideProgress
        // dismisses only the most recent one.
        dialog = new dialogUtil2(this);
        dialog.show("正在发送..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String err) {

    }

    @Override
    public void upload() {
        ComApplicaUtil.show("真实火警已推送");
        setResult(RESULT_OK);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map = new HashMap<>();
        username = "";
        for(DDContact contact:contacts){
            username+=contact.getUserAccount()+",";
        }
        // 去掉末尾的逗号
        if (username.length() > 0) {
            username=username.substring(0,username.length()-1);
        }
        map.put("username",username);
        map.put("title","真实火警");
        // The notice body is the alarm summary and SN separated by a semicolon.
        map.put("message",hjkgj.getAlarm_Summary()+";"+hjkgj.getAlarm_SN());
        map.put("xtmc","DoAlarmMod");
        map.put("parent_code","");
        return map;
    }

    @Override
    public void showUserBaseInfoData(UserBaseInfo data) {
        // Copies the contact name and first phone into the alarm entity; the real-alarm UDP
        // message reads them through getTelname and getTel1.
        hjkgj.setTelname(data.getTelName1());
        hjkgj.setTel1(data.getTel1());
    }

    @Override
    public void setUserBaseInfoError(String err) {

    }

    @Override
    public String getUserBaseInfoParams() {
        return hjkgj.getUserAutoID();
    }

    @Override
    public void showUserBaseInfoProgress() {

    }

    @Override
    public void hideUserBaseInfoProgress() {

    }

    /**
     * Posts the description in params[0] to the web service, together with the account, password,
     * the SN read from tvlist 2, and operator. The reply string decides the outcome in
     * onPostExecute.
     */
    private class getDataTask1 extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            service_znjj service = new service_znjj(app.getComm_ip());
            return service
                    .getCFS_sn_Disposal_Info(app.getUi_userAccount(), app.getUi_userPwd(), tvlist.get(2).getText().toString(), params[0], operator);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show("加载中...");
        }

        @Override
        protected void onPostExecute(String s) {
            dialog.dismiss();
            try {
                // A null reply makes the string switch throw NullPointerException, which the catch
                // below swallows, so no message is shown in that case.
                switch (s) {
                    // On "push" the user picks contacts in a multi-choice dialog, and "发送" calls
                    // sendNotice, which reads the ticked contacts through getParams_2. The
                    // description block is switched to read-only at the same time.
                    case "push":
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(HomeInfoActivity.this);
                        builder.setTitle("请选择推送方");
                        builder.setMultiChoiceItems(names, flags, (dialog, which, isChecked) -> {
                            if (isChecked) {
                                contacts.add(dlist.get(which));
                            } else {
                                contacts.remove(dlist.get(which));
                            }
                        });

                        builder.setPositiveButton("发送", (dialog, which) -> {
                            sendPresenter.sendNotice();
                            dialog.dismiss();
                        });
                        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                        builder.setCancelable(false);
                        builder.create().show();

                        lilist.get(0).setVisibility(View.VISIBLE);
                        tvlist.get(12).setText("      真实火警");
                        lilist.get(1).setVisibility(View.GONE);
                        tvlist.get(14).setVisibility(View.GONE);
                        tvlist.get(15).setVisibility(View.GONE);
                        // Saving under the account and SN lets initView's firedb.query find this
                        // description the next time the alarm is opened.
                        firedb.update(hjkgj, app.getUi_userAccount(), miaoshu, hjkgj.getAlarm_SN());

                        break;
                    case "true":
                        Toast.makeText(HomeInfoActivity.this, "描述添加成功", Toast.LENGTH_SHORT).show();
                        lilist.get(0).setVisibility(View.VISIBLE);
                        tvlist.get(12).setText("      " + miaoshu);
                        lilist.get(1).setVisibility(View.GONE);
                        tvlist.get(14).setVisibility(View.GONE);
                        tvlist.get(15).setVisibility(View.GONE);
                        firedb.update(hjkgj, app.getUi_userAccount(), miaoshu, hjkgj.getAlarm_SN());
                        break;
                    default:
                        Toast.makeText(HomeInfoActivity.this, "描述添加失败", Toast.LENGTH_SHORT).show();
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the floor-plan bitmap. It first looks for a cached node record in nodedb by account,
     * node number and device id. On a miss it asks the web service, parses the XML reply and
     * caches the parsed records in nodedb. Then it takes the first record either way.
     */
    private class getDataTask2 extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            ArrayList<nodeinfo> mycxsplistnew = new ArrayList<nodeinfo>();
            mycxsplistnew = (ArrayList<nodeinfo>) nodedb.query(app.getUi_userAccount(), tvlist.get(11).getText().toString(), tvlist.get(7).getText().toString());
            if (mycxsplistnew.size() > 0) {
                nodeinfo = mycxsplistnew.get(0);
                String picFileName = nodeinfo.getPicFileName();
                String picFileNames[] = picFileName.replace("\\", "/").split("/");
                String newStr = picFileNames[picFileNames.length - 1];
                File folderFile = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + "/com.torvato/CFS_Fire/分层图/");
                // Makes sure the cache folder on external storage exists before the file is looked
                // up or written.
                if (!folderFile.exists()) {
                    folderFile.mkdirs();
                }

                // An empty file name skips loading, and bitmap keeps its previous value, which is
                // null on first load.
                if ((newStr == null) || (newStr.equals(""))) {

                } else {
                    filepath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + "/com.torvato/CFS_Fire/分层图/"
                            + newStr;
                    File gifFile = new File(filepath);
                    // A cached file is scaled by adjustImage, and bitmapCanvas then draws the node
                    // onto it for the preview view.
                    if (gifFile.exists()) {
                        bitmap = PictureUtil.adjustImage(
                                HomeInfoActivity.this, filepath);
                        bitmap = PictureUtil.bitmapCanvas(
                                bitmap, nodeinfo, HomeInfoActivity.this, previewPic,
                                "火警");
                    } else {
                        // The server path is appended directly to the host, so picFileName is
                        // expected to start with a slash.
                        photo = "http://" + app.getComm_ip()
                                + picFileName;
                        bitmap = PictureUtil.url2Bitmap(
                                photo, picFileNames[picFileNames.length - 1]);
                        // After a successful download, the image is read back from filepath in the
                        // same way as a cached file, rather than from the downloaded bitmap.
                        if (bitmap != null) {
                            bitmap = PictureUtil.adjustImage(
                                    HomeInfoActivity.this, filepath);
                            bitmap = PictureUtil.bitmapCanvas(
                                    bitmap, nodeinfo, HomeInfoActivity.this,
                                    previewPic, "火警");
                        }
                    }
                }
            } else {
                service_znjj service = new service_znjj(app.getComm_ip());
                String res = service.getCFS_Monitor_pic(tvlist.get(7).getText().toString(), tvlist.get(11).getText().toString(), app.getUi_userAccount(), app.getUi_userPwd());
                analyseZnjjXml analyseZnjjXml = new analyseZnjjXml();
                try {
                    // If parsing throws, mycxsplistnew keeps the empty list from the nodedb query,
                    // so the size check below skips loading.
                    mycxsplistnew = (ArrayList<nodeinfo>) analyseZnjjXml.getCFS_Monitor_pic(res, tvlist.get(11).getText().toString(), tvlist.get(7).getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mycxsplistnew.size() > 0) {
                    nodedb.add(mycxsplistnew, app.getUi_userAccount());
                    nodeinfo = mycxsplistnew.get(0);
                    String picFileName = nodeinfo.getPicFileName();
                    String picFileNames[] = picFileName.replace("\\", "/").split("/");
                    String newStr = picFileNames[picFileNames.length - 1];
                    String fileName = Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + "/com.torvato/CFS_Fire/分层图/";
                    File folderFile = new File(fileName);
                    if (!folderFile.exists()) {
                        folderFile.mkdirs();
                    }

                    if ((newStr == null) || (newStr.equals(""))) {

                    } else {
                        filepath = Environment.getExternalStorageDirectory()
                                .getAbsolutePath()
                                + "/com.torvato/CFS_Fire/分层图/"
                                + newStr;
                        File gifFile = new File(filepath);
                        if (gifFile.exists()) {
                            bitmap = PictureUtil.adjustImage(
                                    HomeInfoActivity.this, filepath);
                            bitmap = PictureUtil.bitmapCanvas(
                                    bitmap, nodeinfo, HomeInfoActivity.this,
                                    previewPic, "火警");
                        } else {
                            photo = "http://" + app.getComm_ip()
                                    + picFileName;
                            bitmap = PictureUtil.url2Bitmap(
                                    photo, picFileNames[picFileNames.length - 1]);
                            if (bitmap != null) {
                                bitmap = PictureUtil.adjustImage(
                                        HomeInfoActivity.this, filepath);
                                bitmap = PictureUtil.bitmapCanvas(
                                        bitmap, nodeinfo, HomeInfoActivity.this,
                                        previewPic, "火警");
                            }
                        }
                    }
                }
            }
            // Returns the field, which the code above may have left unchanged or null.
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show("加载中...");
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            dialog.dismiss();
            if (bitmap != null) {
                previewPic.setScreen_H(window_height);
                previewPic.setScreen_W(window_width);
                previewPic.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.txt_back:
                // RESULT_OK is returned only when a description exists, whether it was passed in
                // or just submitted; onBackPressed uses the same rule.
                if (miaoshu != null && miaoshu.length() > 0)
                    setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
            case R.id.txt_hjkgj_yhmc:
                // The company screen receives the company name from tvlist 9 together with the
                // user id.
                if (userautoid.equals("")) {
                    ComApplicaUtil.show("未能成功获取单位信息，请联系后台中心及时处理");
                } else {
                    intent.setClass(HomeInfoActivity.this, BaseInfoActivity.class);
                    intent.putExtra("mainFlag", "" + tvlist.get(9).getText());
                    intent.putExtra("userautoid", userautoid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
                break;
            case R.id.imageView1://位置查询
                intent.setClass(HomeInfoActivity.this, LocationDemo.class).putExtra("userautoid", userautoid).putExtra("name", hjkgj.getShortName());
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            case R.id.imageView2://跳转CFS_video服务，进行视频事件查看，需要安装CFS_video
                // The custom-scheme URI carries the account, password, device id and node number
                // for the external video app.
                Uri uri = Uri
                        .parse("urlschemel://loadingactivity?userAccount="
                                + app.getUi_userAccount() + "&userPwd="
                                + app.getUi_userPwd()
                                + "&userid=" + hjkgj.getMonitorID() + "&dev_id="
                                + hjkgj.getNode_Num());
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // When no app handles the scheme, the launch throws and the catch offers a
                    // download. A negative request code means no result is delivered back.
                    startActivityForResult(launchIntent, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("需要下载CFS视频监控APP软件,是否下载?");
                    builder.setPositiveButton("是", (dialog, which) -> {
                        dialog.dismiss();
                        Intent intenturl = new Intent();
                        intenturl.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://app.vendor.example:10001/Interface/video/cfs_video.apk");
                        intenturl.setData(content_url);
                        startActivity(intenturl);
                    });
                    builder.setNegativeButton("否", (di, i) -> di.dismiss());
                    builder.create().show();

                }
                break;
            case R.id.imageView_camera:
                // The picture-selection screen receives the alarm SN so that pictures can be tied
                // to this alarm.
                intent.setClass(HomeInfoActivity.this, SelectPicActivity.class).putExtra("sn", tvlist.get(2).getText().toString());
                startActivity(intent);
                break;
            case R.id.previewPic:
                startActivity(new Intent(this, ImageActivity.class).putExtra("file", filepath).putExtra("node", nodeinfo));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case R.id.imageView_share:
                // Shares a plain-text summary of the alarm fields, headed by the current title in
                // tvlist 0.
                ShareUtil.ShareToOthersApp(this, "详情分享：", "来自" + app.getUi_userAccount() + "的‘" + tvlist.get(0).getText() + "’分享：" +
                        "\n单位名称：" + hjkgj.getShortName() + "\n建筑名称：" + hjkgj.getMonitorName() + "\n警情概述：" + hjkgj.getAlarm_Summary() + "\n接警时间：" + hjkgj.getReceive_time() + "\n报警时间：" + hjkgj.getHappen_time()
                        + "\n所属中心：" + hjkgj.getCenterName() + "\n用户地址：" + hjkgj.getUser_Add() + "\n联网设备：" + hjkgj.getMonitorID() + "\n警情编号：" + hjkgj.getAlarm_SN() + "\n探测器号：" + hjkgj.getNode_Num() + "\n", "示例公司火警详情分享：");
                break;
            case R.id.txt_send:
                // A description needs an SN in tvlist 2 and non-blank trimmed text before the
                // confirmation dialog opens.
                if (tvlist.get(2).getText().toString().trim().isEmpty()) {
                    Toast.makeText(HomeInfoActivity.this, "对不起，未能获取到警情编号，暂不能添加描述，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    miaoshu = et_editor.getText().toString().trim();
                    if (miaoshu.isEmpty()) {
                        Toast.makeText(HomeInfoActivity.this, "请输入描述", Toast.LENGTH_SHORT).show();
                    } else {
                        showQuitDialog(miaoshu);
                    }
                }
                break;
            case R.id.txt_send_true:
                // showQuitDialog checks for this exact string to choose the real-alarm message
                // format.
                miaoshu = "真实火警";
                showQuitDialog(miaoshu);
                break;
            case R.id.txt_send_other:
                // Only reveals the editor block; the text is sent later through txt_send.
                lilist.get(1).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    protected String getMacAddr() {
        // Returns the MAC address reported by the Wi-Fi service, or "" when it reports null.
        WifiManager wifiMgr = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        if (macAddress == null) {
            macAddress = "";
        }
        return macAddress;
    }

    public void showQuitDialog(String s) {
        // On confirmation it builds one UDP message and sends it on a new thread. It then starts
        // getDataTask1 with the same text, without waiting for the send or depending on whether
        // encoding succeeded.
        new android.app.AlertDialog.Builder(this)
                .setTitle("温馨提示：每一个人只能添加一次描述")
                .setIcon(R.drawable.logo_1)
                .setMessage("确定要提交描述吗？")
                .setPositiveButton("确定", (dialog, i) -> {
                    dialog.dismiss();
                    try {
                        StringBuilder sbBuffer = new StringBuilder();
                        if (s.equals("真实火警")) {
                            // This local miaoshu shadows the field, so the field keeps the plain
                            // "真实火警" that getDataTask1 later stores.
                            String miaoshu = app.getCi_companySName() + "APP管理员：" + app.getUi_userName() + ",于" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())) + ",对警情描述如下:" + s;
                            String message = "@3%" + hjkgj.getAlarm_SN() + "%" + hjkgj.getShortName() + "%" + hjkgj.getUser_Add() + "%" + hjkgj.getReceive_time() + "%" + hjkgj.getTel1() + "%" + hjkgj.getTelname() + "%" + app.getUi_userName() + "%" + app.getUi_userMobile() + "%" + miaoshu + "%0";
                            // The length counts GB18030 bytes, not characters, so most Chinese
                            // characters count two.
                            int len = message.getBytes("GB18030").length;
                            sbBuffer.append("EEEEALARMINFO   002         ");
                            sbBuffer.append(len);
                            // 长度字段补足4位
                            for (int i1 = 0; i1 < (4 - ("" + len).length()); i1++) {
                                sbBuffer.append(" ");
                            }
                            sbBuffer.append(message);
                        } else {
                            // The description text itself is not part of this message; only the
                            // server address, account, SN and device id are.
                            String message = "手机APP(" + app.getComm_ip() + ")%" + app.getUi_userAccount() + "%1@" + hjkgj.getAlarm_SN() + "%" + hjkgj.getMonitorID() + "%0";
                            int len = message.getBytes("GB18030").length;
                            sbBuffer.append("EEEEDELALARM    101         ");
                            sbBuffer.append(len);
                            // Here exactly two spaces follow the length, whatever its digit count:
                            // 52 gives "52  " and 120 gives "120  ".
                            sbBuffer.append("  ");
                            sbBuffer.append(message);
                        }
                        Log2File.init(this, "错误日志");
                        // Android does not allow network calls on the main thread, so the send
                        // runs on its own thread.
                        new Thread(() -> ServerCommunication.sendUdp(LoginIP.server_ip, LoginIP.server_port,sbBuffer.toString())).start();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String[] param = {s};
                    new getDataTask1().execute(param);
                }).setNegativeButton("取消", (dialog, whichButton) -> dialog.dismiss()
        ).create().show();
    }

    /***
     * 检测是否连网
     *
     * @return flag
     */
    private boolean islianwang() {
        // Returns true only when an active network exists and is available; otherwise it shows a
        // toast and returns false.
        boolean flag = true;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            flag = true;
        } else {
            Toast.makeText(HomeInfoActivity.this, "主人！没有联网不能查看视频。", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A swipe is checked as more than 350 pixels horizontally with speed above 50, but neither
        // branch has a body, and the method returns false in every case.
        try {
            // 当触动手势大于弹跳的距离时
            if (e1.getX() - e2.getX() > 350 && Math.abs(velocityX) > 50) {
            } else if (e2.getX() - e1.getX() > 350 && Math.abs(velocityX) > 50) {
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.previewPic:
                PointF curr = new PointF(event.getX(), event.getY());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        last.set(curr);
                        start.set(last);
                        mode = DRAG;
                        flag = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            last.set(curr.x, curr.y);
                        }
                        flag = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = NONE;
                        int xDiff = (int) Math.abs(curr.x - start.x);
                        int yDiff = (int) Math.abs(curr.y - start.y);
                        // For example, down at (50,50) and up at (52,48) gives differences of 2
                        // and 2, so it counts as a tap; up at (60,50) gives 10, sets flag to false
                        // and does nothing.
                        if (xDiff < CLICK && yDiff < CLICK) {
                            if (!"".equals(photo)) {
                                // Loads the picture from the photo URL only to confirm that one
                                // exists; the full view itself is opened with filepath and
                                // nodeinfo.
                                bit = FCTPicUtil.getPhoto(this, photo, 1);
                                if (bit != null) {
                                    startActivity(new Intent(HomeInfoActivity.this, FCTPictrueImage.class).putExtra("type", "火警").putExtra("modeStr", "0").putExtra("filepath", filepath).putExtra("nodeinfo", nodeinfo));
                                } else {
                                    Toast.makeText(HomeInfoActivity.this, "没有分层图，请及时添加楼层的分层图！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(HomeInfoActivity.this, "没有分层图，请及时添加楼层的分层图！", Toast.LENGTH_SHORT).show();
                            }
                            flag = true;
                        } else {
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mode = NONE;
                        int xDiff2 = Math.abs((int) (curr.x - start.x));
                        int yDiff2 = Math.abs((int) (curr.y - start.y));
                        // ACTION_CANCEL uses an inclusive test, so a difference of exactly 3 still
                        // counts here, unlike the strict test on ACTION_UP.
                        if (xDiff2 <= CLICK && yDiff2 <= CLICK) {
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        int xDiff1 = (int) Math.abs(curr.x - start.x);
                        int yDiff1 = (int) Math.abs(curr.y - start.y);
                        // When a second finger lifts, the event is consumed only if the first
                        // finger's point is still within CLICK of the start.
                        flag = xDiff1 < CLICK && yDiff1 < CLICK;
                        break;
                }
                return flag;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Same result rule as the back button in onClick.
        if (miaoshu != null && miaoshu.length() > 0)
            setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the floor-plan bitmap's pixel memory and clears the field when the activity is
        // destroyed.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id that onClick and onTouch switch on.
        return R.layout.cfswdc_fwgl_detail_jbxx;
    }

}
