/*
 * Shows, creates and edits one patrol record, either a fire-protection device (CFS_RFID_SB) or an
 * inspection point (CFS_F_checkpoint), and writes that record's identity string to NFC tags
 * directly or through a Bluetooth module. initNew reads the launching intent, initData loads type
 * names from the local database, and initView chooses add or update mode and fills one of two
 * scroll forms. Reading a tag parses "kind,uid,companyCode" and asks GetCFS_F_equipPresenter to
 * load the record, which comes back through showEquipData. Submitting builds an entity from the
 * form for OperateCFS_F_equipPresenter, whose result arrives in success. The fields sb, cp,
 * equipType, operateType and p_ck_uid are shared state that the presenters read through
 * getEquipParams and getParams_2, so they must be set before either presenter runs.
 */
package com.torvato.patrol_new.nfc_connection.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.datahandling.request.method.service_common;
import com.torvato.db.CFS_F_cktpyeNewDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.presenter.GetCFS_F_equipPresenter;
import com.torvato.patrol_new.presenter.OperateCFS_F_equipPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_equipView;
import com.torvato.patrol_new.view.IOperateCFS_F_equipView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.util.bluetooth.BlueToothUtil;
import com.util.dialog.dialogUtil2;
import com.util.nfc.Coverter;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both presenter view interfaces. The presenters pull request parameters from
 * getEquipParams and getParams_2 and push results back through showEquipData, success and the
 * error callbacks. It also acts as the click listener that initListener attaches to the form
 * fields.
 */
public class EquipDetailActivity extends MyBaseActivity implements View.OnClickListener,IGetCFS_F_equipView,IOperateCFS_F_equipView{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_detail;
    }
    private Cfs119Class app;
    private dialogUtil2 dialog;
    /**
     * The "yyyy-MM-dd" pattern seeds date with today's date. showDatePicker splits that string on
     * "-" and parses three integers in year, month, day order, so changing the pattern would break
     * the picker.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private GetCFS_F_equipPresenter presenter;
    private OperateCFS_F_equipPresenter ePresenter;
    private CFS_F_cktpyeNewDBManager db;
    /**
     * Holds the last date picked, or today's date. Both date fields share it, so the second picker
     * opens on whatever the first one set.
     */
    private String date;
    /**
     * Holds the "type" intent extra. When it is non-null, an entity was passed in for display; the
     * exact value "消防设施" selects the device entity and any other value selects the checkpoint
     * entity.
     */
    private String type;
    /**
     * Holds the "operate" intent extra. "write" makes a scanned tag be written and any other value
     * makes it be read; on submit, "add" keeps the record code from being set.
     */
    private String operate;
    /**
     * Holds the second field of the last tag read. It is sent as the query key and set as sbcode
     * or ck_code on submits that are not adds. It is cleared after a successful upload.
     */
    private String p_ck_uid = "";
    /**
     * Set from the logged-in company in add mode, or from the third field of a scanned tag. It is
     * stored as sbunitcode or ck_userid when the entity is built.
     */
    private String companyCode = "";
    /**
     * Holds the first field of a scanned tag, which names the record kind. It is passed to the
     * query presenter.
     */
    private String queryType = "";
    /**
     * Either "add" or "update", sent with getParams_2. Tab clicks reset it to "add"; showEquipData
     * and initView set "update" once a record is loaded.
     */
    private String operateType = "";
    /**
     * Names the active form. It decides which entity is built on submit, which fields
     * formConfirmation checks and which form success clears.
     */
    private String equipType = "消防设施";
    /**
     * The "kind,id,companyCode" string that is written to tags. Only changeRFIDUI and changeCPUI
     * set it, so it stays null until a record has been displayed.
     */
    private String nfcCode;
    /**
     * Most branches treat sb alone being set as the device case, cp alone as the point case, and
     * both null as the add case.
     */
    private CFS_RFID_SB sb;
    private CFS_F_checkpoint cp;
    /**
     * Index 0 is the page header and index 1 is the location link that opens
     * EquipAddressEditActivity.
     */
    List<TextView> titles;
    LinearLayout ll_back;
    LinearLayout ll_option;
    /**
     * Index 0 is the device tab and index 1 is the point tab; tvlist holds their labels in the
     * same order.
     */
    List<RelativeLayout> rlist;
    List<TextView> tvlist;
    ScrollView scroll_rfid,scroll_cp;
    /**
     * Holds 13 device field views. The indices follow the getters in changeRFIDUI: 4 shows the
     * company short name and 5 the building name.
     */
    List<TextView> rfidtxt;
    /**
     * Holds 8 checkpoint field views. Index 0 is the type, chosen from cptypes, and 2 is the
     * company short name.
     */
    List<TextView> cptxt;
    TextView tv_tips;
    Button btn_update;
    /**
     * Filled only in add mode, from local checkpoint-type rows, in the database's query order.
     */
    private String[] sbtypes;
    private String[] cptypes;
    /**
     * Set to "query" when an entity was passed in, in which case onBackPressed finishes without
     * setting a result.
     */
    private String operate_type = "";
    /**
     * Coordinates copied from the passed entity. Here they only decide whether the location title
     * gets its text.
     */
    private String jd = "";
    private String wd = "";
    /**
     * The id of the building picked in GetBuildInfoTask, copied into the device on submit. It
     * stays "" if no building was chosen.
     */
    private String build_id = "";
    /**
     * Parsed building rows kept in the same order as the dialog items, so a dialog index maps
     * straight to its build_id.
     */
    private List<Map<String,String>> builds;
    /**
     * Created only on API 18 and above, where Bluetooth Low Energy exists; below that it stays
     * null.
     */
    private BlueToothUtil util;
    @Override
    protected void initNew() {
        // Gets the shared session object that supplies the company code, company name, server
        // address and user level.
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        presenter = new GetCFS_F_equipPresenter(this);
        ePresenter = new OperateCFS_F_equipPresenter(this);
        db = new CFS_F_cktpyeNewDBManager(this);
        type = getIntent().getStringExtra("type");
        operate = getIntent().getStringExtra("operate");
        // Stores today's date in the "yyyy-MM-dd" format, so the first date picker opens on today.
        date = format.format(new Date(System.currentTimeMillis()));
        if(type != null){
            if(type.equals("消防设施")){
                // When type is "消防设施", the "entity" extra must be a CFS_RFID_SB or this cast
                // throws.
                sb = (CFS_RFID_SB) getIntent().getSerializableExtra("entity");
                jd = sb.getSbjd();
                wd = sb.getSbwd();
            }else{
                cp = (CFS_F_checkpoint) getIntent().getSerializableExtra("entity");
                jd = cp.getCk_jd();
                wd = cp.getCk_wd();
            }
            // Marks a display-only launch so that the system back key returns no result.
            operate_type = "query";
        }
    }

    @Override
    protected void initData() {
        // Type names are loaded only when no entity was passed in, because only the add form
        // offers type choices.
        if(sb == null && cp == null) {
            List<CFS_F_cktpye> mList1 = db.queryByType("消防设施");
            sbtypes = new String[mList1.size()];
            for (int i = 0; i < mList1.size(); i++) {
                sbtypes[i] = mList1.get(i).getCkt_name();
            }
            List<CFS_F_cktpye> mList2 = db.queryByType("巡查点");
            cptypes = new String[mList2.size()];
            for (int i = 0; i < mList2.size(); i++) {
                cptypes[i] = mList2.get(i).getCkt_name();
            }
        }
    }

    @Override
    protected void initView() {
        // The Bluetooth writer needs API 18. If the writer is already connecting, message 0 is
        // posted at once, which shows the write button the same way a fresh connection does.
        if (Build.VERSION.SDK_INT >= 18) {
            util = BlueToothUtil.getInstance();
            util.setHandler(handler);
            if(!util.isConnecting()){
                util.connect();
            }else{
                handler.sendEmptyMessage(0);
            }
        }
        // A passed-in entity shows a read-only header and hides the button; handler message 0 can
        // show it again later as a write button.
        if(type != null){
            titles.get(0).setText(type+"信息");
            btn_update.setVisibility(View.GONE);
        }else{
            titles.get(0).setText("信息编辑");
            btn_update.setVisibility(View.VISIBLE);
        }
        // Both branches hide the location title; only when both coordinates are non-empty does it
        // also get its text.
        if(jd != null && !"".equals(jd) && wd != null && !"".equals(wd)){
            titles.get(1).setText("地理位置");
            titles.get(1).setVisibility(View.GONE);
        }else{
            titles.get(1).setVisibility(View.GONE);
        }
        titles.get(1).setTextSize(16f);
        // With no entity the screen is in add mode: the tab bar is shown so the user can pick a
        // form, and the company code comes from the session.
        if(sb == null && cp == null){//添加设备
            operateType = "add";
            companyCode = app.getCi_companyCode();
            tv_tips.setVisibility(View.GONE);
            ll_option.setVisibility(View.VISIBLE);
        }else{
            operateType = "update";
            ll_option.setVisibility(View.GONE);
            tv_tips.setVisibility(View.VISIBLE);
        }
        // Exactly one non-null entity chooses which form is filled. When both are null, the device
        // form is shown with the company short name prefilled in both forms.
        if(sb != null && cp == null){//消防设备信息
            changeRFIDUI();
        }else if(cp != null && sb == null){//巡查点信息
            changeCPUI();
        }else{
            //初始化设备信息界面
            scroll_rfid.setVisibility(View.VISIBLE);
            scroll_cp.setVisibility(View.GONE);
            rfidtxt.get(4).setText(app.getCi_companySName());
            cptxt.get(2).setText(app.getCi_companySName());
        }
    }
    /**
     * Selects the device tab, copies the 13 device getters into rfidtxt, resets the point form to
     * placeholders and builds nfcCode. For example, sbcode "A12" and company code "C01" give
     * "消防设施,A12,C01". sb must be non-null.
     */
    private void changeRFIDUI(){
        rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_blue);
        tvlist.get(0).setTextColor(getResources().getColor(R.color.white));
        rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_white);
        tvlist.get(1).setTextColor(getResources().getColor(R.color.clickblue));
        scroll_rfid.setVisibility(View.VISIBLE);
        scroll_cp.setVisibility(View.GONE);
        rfidtxt.get(0).setText(sb.getSbname());
        rfidtxt.get(1).setText(sb.getSbtype());
        rfidtxt.get(2).setText(sb.getSblx());
        rfidtxt.get(3).setText(sb.getSbnum());
        rfidtxt.get(4).setText(sb.getSbunitname());
        rfidtxt.get(5).setText(sb.getBuild_name());
        rfidtxt.get(6).setText(sb.getSbpinpai());
        rfidtxt.get(7).setText(sb.getSbcj());
        rfidtxt.get(8).setText(sb.getSbccdate());
        rfidtxt.get(9).setText(sb.getSbbfdate());
        rfidtxt.get(10).setText(sb.getSblxr());
        rfidtxt.get(11).setText(sb.getSblxdh());
        rfidtxt.get(12).setText(sb.getSblc());

        // The point form is reset, so switching to that tab shows an empty form that keeps only
        // the company name.
        cptxt.get(0).setText("请输入");
        cptxt.get(1).setText("请输入");
        cptxt.get(2).setText(app.getCi_companySName());
        cptxt.get(3).setText("请输入");
        cptxt.get(4).setText("请输入");
        cptxt.get(5).setText("请输入");
        cptxt.get(6).setText("请输入");
        cptxt.get(7).setText("请输入");
        nfcCode = "消防设施,"+ sb.getSbcode()+","+app.getCi_companyCode();
    }
    /**
     * Mirrors changeRFIDUI for a checkpoint: it selects the point tab, fills cptxt from cp and
     * resets the device form. cp must be non-null.
     */
    private void changeCPUI(){
        rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_white);
        tvlist.get(0).setTextColor(getResources().getColor(R.color.clickblue));
        rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_blue);
        tvlist.get(1).setTextColor(getResources().getColor(R.color.white));
        scroll_cp.setVisibility(View.VISIBLE);
        scroll_rfid.setVisibility(View.GONE);

        cptxt.get(0).setText(cp.getCk_type_name());
        cptxt.get(1).setText(cp.getCk_mode());
        cptxt.get(2).setText(cp.getCk_companyName());
        cptxt.get(3).setText(cp.getCk_seat());
        cptxt.get(4).setText(cp.getCk_department());
        cptxt.get(5).setText(cp.getCk_person());
        cptxt.get(6).setText(cp.getCk_address());
        cptxt.get(7).setText(cp.getCk_floor());

        rfidtxt.get(0).setText("请输入");
        rfidtxt.get(1).setText("请输入");
        rfidtxt.get(2).setText("请输入");
        rfidtxt.get(3).setText("请输入");
        rfidtxt.get(4).setText(app.getCi_companySName());
        rfidtxt.get(5).setText("请输入");
        rfidtxt.get(6).setText("请输入");
        rfidtxt.get(7).setText("请输入");
        rfidtxt.get(8).setText("请输入");
        rfidtxt.get(9).setText("请输入");
        rfidtxt.get(10).setText("请输入");
        rfidtxt.get(11).setText("请输入");
        rfidtxt.get(12).setText("请输入");
        // Uses the checkpoint uid as the id. For example, uid "U7" with company "C01" gives
        // "巡查点,U7,C01".
        nfcCode = "巡查点," + cp.getUid() + "," + app.getCi_companyCode();
        // Clears sb so that later "sb != null" checks, in the back handlers, the address editor
        // and getParams_2, pick the checkpoint.
        sb = null;
    }

    @Override
    protected void initListener() {
        // Opens the address editor with whichever entity is set. Its result comes back in
        // onActivityResult under request code 1.
        titles.get(1).setOnClickListener(view -> {
            Intent intent = new Intent(this,EquipAddressEditActivity.class);
            if(sb != null){
                intent.putExtra("sb",sb);
            }else{
                intent.putExtra("cp",cp);
            }
            startActivityForResult(intent,1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // The button label decides its role. "提 交" submits the form; any other label, such as the
        // one set by handler message 0, writes nfcCode through Bluetooth.
        btn_update.setOnClickListener(view -> {
            if(btn_update.getText().equals("提 交")){
                // Passes only when no field of the active form still shows the placeholder.
                if(formConfirmation()){
                    // Builds a fresh entity from the active form and nulls the other one, so
                    // getParams_2 serializes only this record.
                    if(equipType.equals("消防设施")){
                        cp = null;
                        sb = new CFS_RFID_SB();
                        sb.setSbname(rfidtxt.get(0).getText().toString());
                        sb.setSbtype(rfidtxt.get(1).getText().toString());
                        sb.setSblx(rfidtxt.get(2).getText().toString());
                        sb.setSbnum(rfidtxt.get(3).getText().toString());
                        // The unit code comes from companyCode, not from field 4; the unit name
                        // takes the building name from field 5.
                        sb.setSbunitcode(companyCode);
                        sb.setSbunitname(rfidtxt.get(5).getText().toString());
                        sb.setSblc(rfidtxt.get(12).getText().toString());
                        sb.setSbpinpai(rfidtxt.get(6).getText().toString());
                        sb.setSbcj(rfidtxt.get(7).getText().toString());
                        sb.setSbccdate(rfidtxt.get(8).getText().toString());
                        sb.setSbbfdate(rfidtxt.get(9).getText().toString());
                        sb.setSblxr(rfidtxt.get(10).getText().toString());
                        sb.setSblxdh(rfidtxt.get(11).getText().toString());
                        sb.setBuild_id(build_id);
                        // The code is set only for operations other than "add", using the uid from
                        // the last tag read.
                        if(!operate.equals("add")){
                            sb.setSbcode(p_ck_uid);
                        }
                    }else{
                        sb = null;
                        cp = new CFS_F_checkpoint();
                        cp.setCk_type_name(cptxt.get(0).getText().toString());
                        cp.setCk_mode(cptxt.get(1).getText().toString());
                        if(!operate.equals("add")){
                            cp.setCk_code(p_ck_uid);
                        }
                        // Looks up the type code in the local database by the chosen type name,
                        // which came from the cptypes dialog.
                        CFS_F_cktpye cktpye = db.queryByTypeName(cp.getCk_type_name());
                        cp.setCk_type_code(cktpye.getIdx());
                        cp.setCk_userid(companyCode);
                        cp.setCk_address(cptxt.get(6).getText().toString());
                        cp.setCk_floor(cptxt.get(7).getText().toString());
                        cp.setCk_seat(cptxt.get(3).getText().toString());
                        cp.setCk_department(cptxt.get(4).getText().toString());
                        cp.setCk_person(cptxt.get(5).getText().toString());
                    }
                    // The presenter reads getParams_2 and reports back through success or
                    // setError.
                    ePresenter.operate();
                }else{
                    ComApplicaUtil.show("信息录入不全，无法提交数据");
                }
            }else{
                // Appends a trailing comma, the same tag text format the NFC write path uses.
                util.write(nfcCode+",");
            }

        });
        // The back arrow always returns the current entity as the result, unlike onBackPressed,
        // which skips this in query mode.
        ll_back.setOnClickListener(view -> {
            Intent intent = new Intent();
            if(sb != null){
                intent.putExtra("sb",sb);
            }else{
                intent.putExtra("cp",cp);
            }
            setResult(RESULT_OK,intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Switches to the device form and resets operateType to "add". Entered field texts and the
        // entities are left as they are.
        rlist.get(0).setOnClickListener(view -> {
            equipType = "消防设施";
            operateType = "add";
            rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_blue);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.white));
            rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_white);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.clickblue));
            scroll_rfid.setVisibility(View.VISIBLE);
            scroll_cp.setVisibility(View.GONE);

        });
        // Switches to the point form in the same way, so a later submit builds a CFS_F_checkpoint.
        rlist.get(1).setOnClickListener(view -> {
            equipType = "巡查点";
            operateType = "add";
            rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_white);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.clickblue));
            rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_blue);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.white));
            scroll_cp.setVisibility(View.VISIBLE);
            scroll_rfid.setVisibility(View.GONE);
        });
        // Field click listeners are attached only when the activity opened without an entity, so a
        // passed-in record is never opened for editing.
        if(sb == null && cp == null){
            rfidtxt.get(0).setOnClickListener(this);
            rfidtxt.get(1).setOnClickListener(this);
            rfidtxt.get(2).setOnClickListener(this);
            rfidtxt.get(3).setOnClickListener(this);
            rfidtxt.get(4).setOnClickListener(this);
            rfidtxt.get(5).setOnClickListener(this);
            rfidtxt.get(6).setOnClickListener(this);
            rfidtxt.get(7).setOnClickListener(this);
            rfidtxt.get(8).setOnClickListener(this);
            rfidtxt.get(9).setOnClickListener(this);
            rfidtxt.get(10).setOnClickListener(this);
            rfidtxt.get(11).setOnClickListener(this);
            rfidtxt.get(12).setOnClickListener(this);

            cptxt.get(0).setOnClickListener(this);
            cptxt.get(1).setOnClickListener(this);
            cptxt.get(2).setOnClickListener(this);
            cptxt.get(3).setOnClickListener(this);
            cptxt.get(4).setOnClickListener(this);
            cptxt.get(5).setOnClickListener(this);
            cptxt.get(6).setOnClickListener(this);
            cptxt.get(7).setOnClickListener(this);

        }
    }
    /**
     * Handles status messages from BlueToothUtil. 0 means connected, 1 means the connection
     * failed, 5 means a write succeeded and 6 carries error text in obj. Any other value is
     * ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    ComApplicaUtil.show("蓝牙模块连接成功");
                    btn_update.setVisibility(View.VISIBLE);
                    // After this relabel the button no longer reads "提 交", so clicks take the
                    // Bluetooth write branch.
                    btn_update.setText("写入NFC标签");
                    break;
                case 1:
                    ComApplicaUtil.show("蓝牙模块连接失败");
                    break;
                case 5:
                    ComApplicaUtil.show("数据写入成功");
                    break;
                case 6:
                    String str = msg.obj.toString();
                    // Error text containing "Data" is replaced by a message saying the data is too
                    // long.
                    if(str.contains("Data")){
                        ComApplicaUtil.show("数据过长，请维护后再写入");
                    }else{
                        ComApplicaUtil.show(str);
                    }
                    break;
            }
        }
    };
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            // 在intent当中解析出tag对象
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Ndef.get(tag);
            if(operate.equals("write")){
                // User level "01" is refused before any write is tried.
                if(app.getUi_userLevel().equals("01")){
                    ComApplicaUtil.show("低级权限无法写入标签");
                    return;
                }
                if(nfcCode != null){
                    if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                            || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {

                        // The tag uid is checked with the server on a background thread. The tag
                        // is written on the UI thread only if the server accepts it. With no
                        // network connection nothing is written and no message is shown.
                        String uid = Coverter.getUid(intent);
                        if(NetworkUtil.isNetworkConnected(this)){
                            new Thread(() -> {
                                Cfs119Class app = Cfs119Class.getInstance();
                                service_common server = new service_common(app.getComm_ip());
                                boolean flag = server.testNfcUid(uid);
                                runOnUiThread(() -> {
                                    if(flag){
                                        String tagText = nfcCode+",";
                                        boolean flag2 = NfcUtil.getInstance().writeToTag(intent,tagText);
                                        if(flag2){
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
                }else{
                    ComApplicaUtil.show("没有获取到nfc编号,无法写入标签!");
                }
            }else{
                // Expects text like "巡查点,U7,C01,". Java's split drops the trailing empty string,
                // which leaves ["巡查点","U7","C01"]. Fewer than three parts are silently ignored.
                String data = NfcUtil.getInstance().readFromTag(intent);
                if(!data.equals("")){
                    String[] s = data.split(",");
                    if(s.length < 3){
                        return;
                    }
                    // Tags whose third field differs from the session company code are rejected.
                    if(!s[2].equals(app.getCi_companyCode())){
                        ComApplicaUtil.show("无法扫描非本单位标签");
                        return;
                    }
                    queryType = s[0];
                    p_ck_uid = s[1];
                    companyCode = s[2];
                    // The presenter reads getEquipParams and delivers the record to showEquipData.
                    presenter.showData();
                }
            }

        }
    }
    //展示编辑弹窗
    private void showEditWindow(CFS_RFID_SB sb, CFS_F_checkpoint cp, final String title, TextView textView){
        // Opens a full-screen popup with one text field labelled by title. The field is prefilled
        // with the current text unless that text is the placeholder.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_entry_edit, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll_bg = (LinearLayout) popupView.findViewById(R.id.ll_bg);
        TextView tv_ok = (TextView) popupView.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        tv_title.setText("请输入");
        TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
        tv_content.setText(title+":");

        EditText edt = popupView.findViewById(R.id.edt_content);
        String content = textView.getText().toString();
        // The title must match exactly; phone and quantity titles get the phone keypad.
        if(title.equals("联系电话") || title.equals("设备数量")){
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
        }else{
            edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        }
        if(content.length()>0 && !("请输入").equals(content)){
            edt.setText(content);
            edt.setSelection(content.length());
        }
        // OK writes the entered text back, or the placeholder when the entry is empty, so an empty
        // entry still counts as missing in formConfirmation.
        tv_ok.setOnClickListener(v -> {
            if(edt.getText().toString().length()>0){
                textView.setText(edt.getText().toString());
            }else{
                textView.setText("请输入");
            }
            popupWindow.dismiss();
        });
        tv_cancel.setOnClickListener(v -> popupWindow.dismiss());
        // Tapping the dimmed background closes the popup without saving, the same as cancel.
        ll_bg.setOnClickListener(v -> popupWindow.dismiss());

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        popupWindow.showAtLocation(ll_bg, Gravity.CENTER,0,0);
    }

    /**
     * Maps a field title to the matching entity getter. It returns "" when the title has no case,
     * or unless exactly one of sb and cp is non-null. Note that "所属单位" reads the unit code and,
     * for devices, "所属建筑" reads sbunitname.
     */
    private String getValue(String title, CFS_RFID_SB sb, CFS_F_checkpoint cp){
        String content = "";
        if(sb != null && cp == null){
            switch (title) {
                case "设备名称":
                    content = sb.getSbname();
                    break;
                case "所属系统":
                    content = sb.getSbtype();
                    break;
                case "设备类型":
                    content = sb.getSblx();
                    break;
                case "设备数量":
                    content = sb.getSbnum();
                    break;
                case "所属单位":
                    content = sb.getSbunitcode();
                    break;
                case "所属建筑":
                    content = sb.getSbunitname();
                    break;
                case "所在楼层":
                    content = sb.getSblc();
                    break;
                case "设备品牌":
                    content = sb.getSbpinpai();
                    break;
                case "设备厂家":
                    content = sb.getSbcj();
                    break;
                case "出厂日期":
                    content = sb.getSbccdate();
                    break;
                case "报废日期":
                    content = sb.getSbbfdate();
                    break;
                case "联系人":
                    content = sb.getSblxr();
                    break;
                case "联系电话":
                    content = sb.getSblxdh();
                    break;
            }
        }else if(sb == null && cp != null){
            switch (title) {
                case "巡查点类型":
                    content = cp.getCk_type_name();
                    break;
                case "巡查点名称":
                    content = cp.getCk_mode();
                    break;
                case "所属单位":
                    content = cp.getCk_userid();
                    break;
                case "所属大楼":
                    content = cp.getCk_address();
                    break;
                case "所在楼层":
                    content = cp.getCk_floor();
                    break;
                case "具体位置":
                    content = cp.getCk_seat();
                    break;
                case "责任部门":
                    content = cp.getCk_department();
                    break;
                case "责任人":
                    content = cp.getCk_person();
                    break;
            }
        }
        return content;
    }
    private boolean formConfirmation(){
        // Checks every field of the active form: 13 for devices, 8 for points. For example, if
        // only rfidtxt(12) still shows "请输入", the result is false.
        boolean flag = true;
        if(equipType.equals("消防设施")){
            if(rfidtxt.get(0).getText().toString().equals("请输入") || rfidtxt.get(1).getText().toString().equals("请输入")
                    || rfidtxt.get(2).getText().toString().equals("请输入") || rfidtxt.get(3).getText().toString().equals("请输入")
                    || rfidtxt.get(4).getText().toString().equals("请输入") || rfidtxt.get(5).getText().toString().equals("请输入")
                    || rfidtxt.get(6).getText().toString().equals("请输入") || rfidtxt.get(7).getText().toString().equals("请输入")
                    || rfidtxt.get(8).getText().toString().equals("请输入") || rfidtxt.get(9).getText().toString().equals("请输入")
                    || rfidtxt.get(10).getText().toString().equals("请输入") || rfidtxt.get(11).getText().toString().equals("请输入")
                    || rfidtxt.get(12).getText().toString().equals("请输入")
            ){
                flag = false;
            }
        }else{
            if(cptxt.get(0).getText().toString().equals("请输入") || cptxt.get(1).getText().toString().equals("请输入")
                    || cptxt.get(2).getText().toString().equals("请输入") || cptxt.get(3).getText().toString().equals("请输入")
                    || cptxt.get(4).getText().toString().equals("请输入") || cptxt.get(5).getText().toString().equals("请输入")
                    || cptxt.get(6).getText().toString().equals("请输入") || cptxt.get(7).getText().toString().equals("请输入")
            ){
                flag = false;
            }
        }
        return flag;
    }
    @Override
    public void onClick(View view) {
        // Dispatches by view id. Free-text fields open showEditWindow, dates open the picker, the
        // subsystem, type and building fields load their choices from the server, and the point
        // type uses local names.
        switch (view.getId()){
            case R.id.tv_sbname:
                showEditWindow(sb,cp,"设备名称",rfidtxt.get(0));
                break;
            case R.id.tv_sbsys:
                new GetDeviceSysName().execute("");
                break;
           case R.id.tv_sbtype:
                // The type list is fetched by the subsystem text in rfidtxt(1), so that field is
                // compared with the placeholder before the task starts.
                if(!rfidtxt.get(1).getText().equals("请输入")){
                    new GetDeviceTypeName().execute("");
                }else{
                    ComApplicaUtil.show("请先选择系统类型");
                }
               break;
            case R.id.tv_sbnum:
                showEditWindow(sb,cp,"设备数量",rfidtxt.get(3));
                break;
            case R.id.tv_sbunitname:
                // The building dialog fills rfidtxt(5) and build_id together.
                new GetBuildInfoTask().execute("");
                break;
            case R.id.tv_sbpinpai:
                showEditWindow(sb,cp,"设备品牌",rfidtxt.get(6));
                break;
            case R.id.tv_sbcj:
                showEditWindow(sb,cp,"设备厂家",rfidtxt.get(7));
                break;
            case R.id.tv_sbccdate:
                showDatePicker(rfidtxt.get(8));
                break;
            case R.id.tv_sbbfdate:
                showDatePicker(rfidtxt.get(9));
                break;
            case R.id.tv_sblxr:
                showEditWindow(sb,cp,"联系人",rfidtxt.get(10));
                break;
            case R.id.tv_sblxdh:
                showEditWindow(sb,cp,"联系电话",rfidtxt.get(11));
                break;
            case R.id.tv_floor:
                showEditWindow(sb,cp,"所在楼层",rfidtxt.get(12));
                break;

            case R.id.tv_ck_type_name:
                // cptypes comes from initData, which fills it only in add mode, the only mode in
                // which this listener is attached.
                showMultipleWindow(cptypes, "巡查点类型", cptxt.get(0));
                break;
            case R.id.tv_ck_mode:
                showEditWindow(sb, cp, "巡查点名称", cptxt.get(1));
                break;
            case R.id.tv_ck_address:
                showEditWindow(sb, cp, "所属建筑", cptxt.get(6));
                break;
            case R.id.tv_ck_floor:
                showEditWindow(sb, cp, "所在楼层", cptxt.get(7));
                break;
            case R.id.tv_ck_seat:
                showEditWindow(sb, cp, "具体位置", cptxt.get(3));
                break;
            case R.id.tv_ck_department:
                showEditWindow(sb, cp, "责任部门", cptxt.get(4));
                break;
            case R.id.tv_ck_person:
                showEditWindow(sb, cp, "责任人", cptxt.get(5));
                break;

        }

    }

    //展示时间的弹窗选择器
    private void showDatePicker(final TextView textView){
        // Opens the picker on the stored date, whether chosen earlier or today. The picked value
        // is zero-padded and saved back to date. For example, month index 2 and day 5 give
        // "-03-05" after the year.
        String[] old_date = date.split("-");
        int old_year = Integer.parseInt(old_date[0]);
        int old_month = Integer.parseInt(old_date[1]);
        int old_day = Integer.parseInt(old_date[2]);

        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialog,
                (pickerView, year, month, dayOfMonth) -> {
                    int yearSet = year;
                    // DatePicker months are 0-based, so 1 is added before formatting.
                    int monthSet = month + 1;
                    String monthSet2;
                    String daySet;
                    int daySet2 = dayOfMonth;
                    monthSet2 = monthSet < 10 ? "0" + monthSet : ""+monthSet;
                    daySet = daySet2 < 10 ? "0" + daySet2 : ""+daySet2;
                    date = yearSet+"-"+monthSet2+"-"+daySet;
                    textView.setText(date);
                },c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Overrides the calendar's starting values with the stored date; subtracting 1 converts
        // the month back to 0-based.
        datePickerDialog.updateDate(old_year,old_month-1,old_day);
        datePickerDialog.show();

    }

    //展示弹窗单选器
    private void showMultipleWindow(final String[] strings, String title, final TextView textView){
        // A single-choice dialog with no preselected item (-1). Picking an item writes it into the
        // field and closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setSingleChoiceItems(strings, -1, (dialogInterface, i) -> {
            textView.setText(strings[i]);
            dialogInterface.dismiss();
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showEquipProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideEquipProgress() {
        dialog.dismiss();
    }

    /**
     * Builds the upload parameters. The entity goes in as JSON, and when both entities are set cp
     * wins because it is serialized second. With neither set, json stays "".
     */
    @Override
    public Map<String, Object> getParams_2() {
        Map<String ,Object> map = new HashMap<>();
        map.put("equipType",equipType);
        map.put("operateType",operateType);
        Gson gson = new Gson();
        String json = "";
        if(sb != null){
            json = gson.toJson(sb,CFS_RFID_SB.class);
        }
        if(cp != null){
            json = gson.toJson(cp,CFS_F_checkpoint.class);
        }
        map.put("json",json);
        return map;
    }

    @Override
    public void success(String data) {
        // Only the exact reply "true" counts as success. The active form is then reset, the
        // company name is refilled, and the entity and p_ck_uid are cleared so the next submit
        // starts a new record.
        if(data.equals("true")){
            if(equipType.equals("消防设施")){
                rfidtxt.get(0).setText("请输入");
                rfidtxt.get(1).setText("请输入");
                rfidtxt.get(2).setText("请输入");
                rfidtxt.get(3).setText("请输入");
                rfidtxt.get(4).setText(app.getCi_companySName());
                rfidtxt.get(5).setText("请输入");
                rfidtxt.get(6).setText("请输入");
                rfidtxt.get(7).setText("请输入");
                rfidtxt.get(8).setText("请输入");
                rfidtxt.get(9).setText("请输入");
                rfidtxt.get(10).setText("请输入");
                rfidtxt.get(11).setText("请输入");
                rfidtxt.get(12).setText("请输入");
                sb = null;
            }else{
                cptxt.get(0).setText("请输入");
                cptxt.get(1).setText("请输入");
                cptxt.get(2).setText(app.getCi_companySName());
                cptxt.get(3).setText("请输入");
                cptxt.get(4).setText("请输入");
                cptxt.get(5).setText("请输入");
                cptxt.get(6).setText("请输入");
                cptxt.get(7).setText("请输入");
                cp = null;
            }
            p_ck_uid = "";
            ComApplicaUtil.show("上传成功");

        }else{
            // Any other reply only shows a failure message; the form keeps its values for a retry.
            ComApplicaUtil.show("上传失败");
        }
    }

    @Override
    public void setError(String resultTip) {
        ComApplicaUtil.show(resultTip);
    }

    @Override
    public void setEquipError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showEquipData(Map<String, Object> data) {
        operateType = "update";
        if(data.containsKey("clist")){
            List<CFS_F_checkpoint> mlist = (List<CFS_F_checkpoint>) data.get("clist");
            if(mlist !=null && mlist.size()>0){
                equipType = "巡查点";
                // Only the first record of the list is shown.
                cp = mlist.get(0);
                changeCPUI();
            }else{
                ComApplicaUtil.show("没有数据");
            }
        }
        if(data.containsKey("slist")){
            List<CFS_RFID_SB> mlist = (List<CFS_RFID_SB>) data.get("slist");
            if(mlist !=null && mlist.size()>0){
                equipType = "消防设施";
                sb = mlist.get(0);
                changeRFIDUI();
            }else{
                ComApplicaUtil.show("没有数据");
            }
        }
    }

    @Override
    public Map<String, Object> getEquipParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("p_ck_uid",p_ck_uid);
        map.put("queryType",queryType);
        map.put("companyCode",app.getCi_companyCode());
        return map;
    }

    //查询设备类型
    class GetDeviceTypeName extends AsyncTask<String,Integer,String> {
        @Override
        protected String doInBackground(String... strings) {
            // The subsystem name currently shown in rfidtxt(1) selects which device types the
            // server returns.
            service_cfs_patrol server = new service_cfs_patrol(app.getComm_ip());
            return server.getDeviceTypeName(rfidtxt.get(1).getText().toString());
        }

        @Override
        protected void onPostExecute(String result) {
            // "empty" or an empty string means there are no types. Otherwise the result must be a
            // JSON array of strings.
            if(result.equals("empty") || result.equals("")){
                return;
            }
            List<String> sblxs = new ArrayList<>();
            JsonParser parser = new JsonParser();
            JsonArray arry = parser.parse(result).getAsJsonArray();  //获取JsonArray对象
            for(JsonElement element:arry){
                Gson gson = new Gson();
                sblxs.add(gson.fromJson(element,String.class));
            }
            final String[] items = new String[sblxs.size()];
            for(int i=0;i<sblxs.size();i++){
                items[i] = sblxs.get(i);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(EquipDetailActivity.this);
            builder.setTitle("请选择设备类型");
            builder.setSingleChoiceItems(items, -1, (dialog, which) -> {
                // The selected type goes into rfidtxt(2). Picking a new subsystem later does not
                // clear it.
                rfidtxt.get(2).setText(items[which]);
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
    //获取设备所属子系统
    class GetDeviceSysName extends AsyncTask<String,Integer,String> {

        @Override
        protected String doInBackground(String... strings) {
            service_cfs_patrol server = new service_cfs_patrol(app.getComm_ip());
            // Fetches the subsystem names from the server at the session's communication address.
            return server.getDeviceSysName();
        }

        @Override
        protected void onPostExecute(String result) {
            // Only "empty" is treated as no data; any other result is parsed as a JSON array of
            // strings.
            if(result.equals("empty")){
                return;
            }
            List<String> sblxs = new ArrayList<>();
            JsonParser parser = new JsonParser();
            JsonArray arry = parser.parse(result).getAsJsonArray();  //获取JsonArray对象
            for(JsonElement mJson:arry){
                Gson gson = new Gson();
                sblxs.add(gson.fromJson(mJson,String.class));
            }
            final String[] items = new String[sblxs.size()];
            for(int i=0;i<sblxs.size();i++){
                items[i] = sblxs.get(i);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(EquipDetailActivity.this);
            builder.setTitle("请选择所属子系统");
            builder.setSingleChoiceItems(items, -1, (dialog, which) -> {
                // The selected subsystem goes into rfidtxt(1), which later sets the type query in
                // GetDeviceTypeName.
                rfidtxt.get(1).setText(items[which]);
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
    //从平台获取建筑数据信息列表
    class GetBuildInfoTask extends AsyncTask<String, Integer, String>{

        @Override
        protected String doInBackground(String... strings) {
            service_cfs_patrol server = new service_cfs_patrol(app.getComm_ip());
            // Requests the buildings of the session's company.
            return server.showUnitBuildingInfo(app.getCi_companyCode());
        }

        @Override
        protected void onPostExecute(String result) {
            if(result.equals("empty")){
                ComApplicaUtil.show("该单位暂无建筑信息,请在平台录入");
            }else{
                builds = new ArrayList<>();
                JsonParser parser = new JsonParser();
                JsonArray arry = parser.parse(result).getAsJsonArray();  //获取JsonArray对象
                for(JsonElement element:arry){
                    Gson gson = new Gson();
                    // Each array element is parsed into a map; the dialog uses its "build_name"
                    // and "build_id" keys.
                    builds.add(gson.fromJson(element,HashMap.class));
                }
                final String[] items = new  String[builds.size()];
                for(int i=0;i<builds.size();i++){
                    items[i] = builds.get(i).get("build_name");
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(EquipDetailActivity.this);
                builder.setTitle("请选择所属建筑");
                builder.setSingleChoiceItems(items, -1, (dialog, which) -> {
                    rfidtxt.get(5).setText(items[which]);
                    // which indexes both items and builds, since both were filled in the same
                    // order.
                    build_id = builds.get(which).get("build_id");
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are used. Request code 1 is the address editor, which returns the edited
        // entity under the same key it was sent with.
        if(resultCode != RESULT_OK)return;
        switch(requestCode){
            case 1:
                // The entity that was non-null when the editor opened is the one replaced.
                if(sb != null){
                    sb = (CFS_RFID_SB) data.getSerializableExtra("sb");
                }else{
                    cp = (CFS_F_checkpoint) data.getSerializableExtra("cp");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the handler from the shared Bluetooth writer and drops pending messages, so no
        // status message reaches views after destroy.
        if(util != null){
            util.releaseHandler(handler);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        if(!operate_type.equals("query")){
            intent = new Intent();
            if(sb != null){
                intent.putExtra("sb",sb);
            }else{
                intent.putExtra("cp",cp);
            }
            setResult(RESULT_OK,intent);
        }
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
