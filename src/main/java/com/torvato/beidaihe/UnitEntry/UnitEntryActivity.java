/*
 * Screen for entering a new unit's details or editing an existing one, backed by a local table of
 * field rows that EntryListAdapter edits and the handler reloads. When a unit arrives in the
 * intent, the screen runs in update mode: GetMiniUnitDetailPresenter fetches detail rows, which
 * are merged with five fixed B1–B5 rows built from the unit and written over the local table.
 * Otherwise it shows the rows already stored. The add button checks the input, then
 * UpdateUnitEntryPresenter calls back getParams_2 and getList to build the upload and reports the
 * outcome through success. A unit code is then written to an NFC tag through foreground dispatch,
 * and a successful write closes the screen.
 */
package com.torvato.beidaihe.UnitEntry;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.presenter.GetMiniUnitDetailPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetMiniUnitDetailView;
import com.torvato.beidaihe.UnitEntry.adapter.EntryListAdapter;
import com.torvato.beidaihe.UnitEntry.presenter.UpdateUnitEntryPresenter;
import com.torvato.beidaihe.UnitEntry.view.IUpdateUnitEntryView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitEntryActivity extends MyBaseActivity implements IUpdateUnitEntryView, IGetMiniUnitDetailView {
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.lv_mode)
    ListView lv_mode;

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.btn_location)
    Button btn_location;
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> tvlist;
    private EntryListAdapter adapter;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter ndef;
    private IntentFilter[] mFilters;
    private String[][] mTechLists;
    private UpdateUnitEntryPresenter presenter;
    private dialogUtil2 dialog;
    private CFS_JX_Unit unit;
    private GetMiniUnitDetailPresenter unitPresenter;
    /**
     * Code written to the NFC tag: the unit's company code in update mode, or the code returned by
     * a successful add upload; while it is null, tag writing is refused.
     */
    private String nfcCode;
    /**
     * Coordinates returned by UpdateLocationActivity under request 1; in add mode jd must be
     * non-null, non-empty and not "0.0" before an upload.
     */
    private String jd;
    private String wd;
    private CFS_JX_tableDBManager db;
    /**
     * "update" when a unit came in the intent, otherwise "add"; it selects the button's checks and
     * how getParams_2 builds the unit, and it is sent with the upload.
     */
    private String operateType;
    private AlertDialog nfcDialog;
    private Cfs119Class app;
    /**
     * Cached rows that getList reads, so callers reload it from db before each presenter.update.
     */
    private List<CFS_JX_table> tlist;
    /**
     * Handed to each EntryListAdapter; a message with what 0 reloads every row from the database
     * so the list shows what the adapter stored, and other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //重新读取数据库中的内容并刷新列表
                tlist = db.query();
                adapter.setmData(tlist);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        db = new CFS_JX_tableDBManager(this);
        tlist = db.query();
        presenter = new UpdateUnitEntryPresenter(this);
        unitPresenter = new GetMiniUnitDetailPresenter(this);
        dialog = new dialogUtil2(this);
        unit = (CFS_JX_Unit) getIntent().getSerializableExtra("unit");
        if (unit != null) {
            nfcCode = unit.getCompanyCode();
            operateType = "update";

        } else {
            operateType = "add";

        }
        init();
    }

    @Override
    protected void initData() {

        if(tlist.size()>0&&unit==null){
            adapter.setmData(tlist);
            lv_mode.setAdapter(adapter);
        }else{
            unitPresenter.showData();
        }
    }

    @Override
    protected void initView() {
        // Indexes follow the @BindViews order: 0 is the back control, 1 the title, 2 the extra
        // action, which is hidden in both modes.
        tvlist.get(0).setBackground(getResources().getDrawable(R.drawable.back_arrow));
        tvlist.get(2).setBackgroundDrawable(null);
        if(unit==null){
            tvlist.get(2).setText("信息补录");
            tvlist.get(1).setText("单位信息录入");
            tvlist.get(2).setVisibility(View.GONE);
        }else{
            tvlist.get(1).setText("单位信息修改");
            tvlist.get(2).setVisibility(View.GONE);
        }
        tvlist.get(2).setTextSize(14);
        tvlist.get(2).setTextColor(getResources().getColor(R.color.white));
        // Only add mode builds the adapter here; update mode builds it once the detail rows
        // arrive.
        if(unit==null){
            adapter = new EntryListAdapter(this, db, rl_all, handler);}

    }

    @Override
    protected void initListener() {
        btn_add.setOnClickListener(v -> {
            // In add mode each of the first five rows from db.query must have a value; the names
            // of the empty ones are joined with commas, e.g. names X and Y give "X,Y,", and the
            // trailing comma is cut before the prompt.
            if (operateType.equals("add")) {
                tlist= db.query();
                String str = "";
                for (int i = 0; i < 5; i++) {
                    if (tlist.get(i).getValue().equals("")) {
                        str += tlist.get(i).getCjt_column_n() + ",";
                    }
                }
                if (str.length() > 0) {
                    ComApplicaUtil.show("请输入" + str.substring(0, str.length() - 1) + "信息");
                } else {
                    // A location must have been picked in this session, since a new unit gets its
                    // coordinates only from jd and wd.
                    if (jd == null || "".equals(jd) || "0.0".equals(jd)) {
                        ComApplicaUtil.show("该单位尚未上传经纬度,请点击界面下方定位按钮");
                    } else {
                        presenter.update();
                    }
                }
            } else {
                // Update mode uploads without the checks; the reload keeps getList in step with
                // the stored edits.
                tlist= db.query();
                presenter.update();
            }
        });
        btn_location.setOnClickListener(v -> {
            //修改该场所位置
            Intent intent = new Intent(this, UpdateLocationActivity.class);
            if (unit != null) {
                // The saved coordinates are passed only when both are non-empty, so the picker can
                // start from them; the result returns to onActivityResult under request 1.
                if (unit.getJd() != null && !"".equals(unit.getJd()) && unit.getWd() != null && !"".equals(unit.getWd())) {
                    intent.putExtra("jd", unit.getJd());
                    intent.putExtra("wd", unit.getWd());
                }
            }
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        tvlist.get(0).setOnClickListener(v -> {
            // Confirms before leaving without uploading; the dialog is kept in nfcDialog, the same
            // field onNewIntent dismisses.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否放弃信息录入?(未上传数据将丢失)");
            builder.setPositiveButton("是", (dialog, which) -> {
                tlist=db.query();
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            });
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            nfcDialog = builder.create();
            nfcDialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = nfcDialog.getWindow().getAttributes();
            // The width is set after show() at 95% of the display, e.g. a 1080-pixel-wide display
            // gives a 1026-pixel dialog.
            lp.width = (int) (display.getWidth() * 0.95);
            nfcDialog.getWindow().setAttributes(lp);
        });
        tvlist.get(2).setOnClickListener(view -> {
            startActivity(new Intent(this, RerecordingActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 replaces jd and wd; a cancelled picker keeps the earlier
        // values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    jd = data.getStringExtra("jd");
                    wd = data.getStringExtra("wd");
                    break;
                default:
                    break;
            }

        }


    }

    @Override
    public void showMiniUnitDetailProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideMiniUnitDetailProgress() {
        dialog.dismiss();
    }

    @Override
    public void showMiniUnitDetailData(List<CFS_JX_table> list) {
        List<CFS_JX_table> ls = new ArrayList<>();
        ls.add(new CFS_JX_table("", "", "B1", "单位名称", "4", ""));
        ls.add(new CFS_JX_table("", "", "B2", "单位类别", "5", "民宿,宾馆,九小场所"));
        ls.add(new CFS_JX_table("", "", "B3", "地址", "4", ""));
        ls.add(new CFS_JX_table("", "", "B4", "联系人", "4", ""));
        ls.add(new CFS_JX_table("", "", "B5", "联系电话", "2", ""));
        ls.get(0).setValue(unit.getCompanySName());
        ls.get(1).setValue(unit.getCompanyTypeLevel());
        ls.get(2).setValue(unit.getCompanyAddress());
        ls.get(3).setValue(unit.getCompanyContact());
        ls.get(4).setValue(unit.getCompanyTel());
        ls.addAll(list);
        db.updateWhole(ls);
        adapter = new EntryListAdapter(this, db, rl_all, handler);
        tlist = db.query();
        adapter.setmData(tlist);
        lv_mode.setAdapter(adapter);
        btn_add.setText("上传数据");
    }

    @Override
    public void setMiniUnitDetailError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getMiniUnitDetailParams() {
        // The detail request is keyed on the unit passed into this screen.
        Map<String, Object> params = new HashMap<>();
        params.put("unit", unit);
        return params;
    }

    @Override
    public void showProgress() {
        dialog.show("正在上传");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void success(String code) {
        if (!code.equals("true") && !code.equals("false")) {
            db.updateAll(db.query());
            nfcCode = code;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("请将单位编号写入NFC标签方可结束录入,点击确定进入消防检查");
            builder.setPositiveButton("确定", (dialog, which) -> {
                startActivity(new Intent(this, FireInspectionActivity.class).putExtra("unit", unit).putExtra("nfc", nfcCode));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                dialog.dismiss();
            });
            builder.setCancelable(false);
            nfcDialog = builder.create();
            nfcDialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = nfcDialog.getWindow().getAttributes();
            lp.width = (int) (display.getWidth() * 0.95);
            nfcDialog.getWindow().setAttributes(lp);
        } else {
            if (code.equals("true")) {
                db.updateAll(db.query());
                ComApplicaUtil.show("修改单位信息成功");
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

            } else {
                ComApplicaUtil.show("上传失败,请重新上传");
            }
        }
    }

    @Override
    public List<CFS_JX_table> getList() {
        //需要上传的信息
        List<CFS_JX_table> list = new ArrayList<>();
        for (CFS_JX_table jx_table : tlist) {
            if (jx_table.getCjt_column().contains("A")) {
                list.add(jx_table);
            }
        }
        return list;
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        if (operateType.equals("add")) {
            unit = new CFS_JX_Unit();
            unit.setJd(jd);
            unit.setWd(wd);
            unit.setCompanySName(db.queryByUid("B1").getValue());
            unit.setCompanyTypeLevel(db.queryByUid("B2").getValue());
            unit.setCompanyAddress(db.queryByUid("B3").getValue());
            unit.setCompanyContact(db.queryByUid("B4").getValue());
            unit.setCompanyTel(db.queryByUid("B5").getValue());
            unit.setLocation(app.getCi_companySName());
            unit.setCompanyType("九小场所");
        } else {
            if (jd != null) {
                unit.setJd(jd);
                unit.setWd(wd);
            }
            unit.setCompanySName(db.queryByUid("B1").getValue());
            unit.setCompanyTypeLevel(db.queryByUid("B2").getValue());
            unit.setCompanyAddress(db.queryByUid("B3").getValue());
            unit.setCompanyContact(db.queryByUid("B4").getValue());
            unit.setCompanyTel(db.queryByUid("B5").getValue());
        }
        params.put("unit", unit);
        params.put("operate", operateType);
        return params;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, mFilters, mTechLists);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Ndef.get(tag);
            if (nfcCode != null) {
                String tagContent = nfcCode + ",";
                if (NfcUtil.getInstance().writeToTag(intent, tagContent)) {
                    if (nfcDialog != null) {
                        nfcDialog.dismiss();
                    }
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    ComApplicaUtil.show("标签写入成功,录入结束");
                } else {
                    ComApplicaUtil.show("标签写入失败,请重试");
                }

            } else {
                ComApplicaUtil.show("没有获取到nfc编号,无法写入标签!");
            }

        }
    }

    /**
     * A SINGLE_TOP pending intent brings tags back to this instance via onNewIntent, and
     * FLAG_MUTABLE lets the system add the tag extras. The filters are one NDEF filter plus NfcA,
     * NfcF, NfcB and NfcV tech lists, each in its own single-entry array, so a tag matching any
     * one of them qualifies.
     */
    private void init() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (!ifNFCUse()) {
            return;
        }
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags
                (Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        ndef = NfcUtil.ndefFilter();
        mFilters = new IntentFilter[]{ndef,};
        mTechLists = new String[][]{new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{NfcV.class
                .getName()}};
    }

    /**
     * The screen closes with a message when there is no NFC adapter or NFC is off; the false
     * result makes init skip the dispatch setup.
     */
    private Boolean ifNFCUse() {
        if (nfcAdapter == null) {
            ComApplicaUtil.show("手机不支持NFC功能,无法扫描标签!");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return false;
        }
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            ComApplicaUtil.show("请开启系统NFC功能");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return false;
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_entry;
    }

    @Override
    public void onBackPressed() {
        if(unit==null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否放弃信息录入?(未上传数据将丢失)");
            builder.setPositiveButton("是", (dialog, which) -> {
                db.query();
                db.updateAll(db.query());
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            });
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            AlertDialog nfcDialog = builder.create();
            nfcDialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = nfcDialog.getWindow().getAttributes();
            lp.width = (int) (display.getWidth() * 0.95);
            nfcDialog.getWindow().setAttributes(lp);
        }else{
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
