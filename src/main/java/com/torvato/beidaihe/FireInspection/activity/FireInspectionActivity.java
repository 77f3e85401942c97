/*
 * Runs a unit fire-inspection screen. It takes a unit or company code from the launching intent or
 * from a scanned NFC tag, and has GetMiniUnitDataPresenter load that unit. It then either shows
 * the unit's details on four tabbed pages or passes the user on to SocialUnitInspectActivity. The
 * presenter calls back through IGetMiniUnitDataView: it reads the request from getParams_2 and
 * returns results to showData. The fields code, unit and type are shared by the lifecycle methods,
 * the NFC handler and the click listeners. NFC foreground dispatch is prepared in init and turned
 * on and off in onResume and onPause.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.FireInspection.fragment.CheckDetailsFragment;
import com.torvato.beidaihe.FireInspection.fragment.CheckRecordFragment;
import com.torvato.beidaihe.FireInspection.fragment.ElectricNodeFragment;
import com.torvato.beidaihe.FireInspection.fragment.ItemHDFragment;
import com.torvato.beidaihe.FireInspection.fragment.UnitAddressFragment;
import com.torvato.beidaihe.FireInspection.presenter.GetMiniUnitDataPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetMiniUnitDataView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireInspectionActivity extends MyBaseActivity implements IGetMiniUnitDataView {

    private Cfs119Class app;
    @BindView(R.id.ibn_action)
    ImageButton ibn_action;
    private CFS_JX_Unit unit;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent; // 这个是用来监听NFC的动作。
    private IntentFilter ndef;
    private IntentFilter[] mFilters; // 存放目标
    private String[][] mTechLists;
    /**
     * Holds the company code sent as the companyCode parameter. It comes from the "nfc" intent
     * extra, from the passed unit's company code in initView, or from a scanned tag in
     * onNewIntent. Each load uses whatever value it holds at that moment.
     */
    private String code;
    private GetMiniUnitDataPresenter presenter;
    private CFS_JX_tableDBManager db;
    @BindView(R.id.tab_check)
    TabLayout tab_check;
    @BindView(R.id.vp_check)
    ViewPager vp_check;
    /**
     * Holds the pages in tab order and must stay aligned with names, because the adapter titles
     * page i with names[i]; more than four pages would index past that array.
     */
    private List<Fragment> flist=new ArrayList<>();
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.iv_map)
    ImageView iv_map;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindViews({R.id.tv_oa_show_menu,R.id.txtfiretitle,R.id.tx_share_1})
    List<TextView> titles;
    @BindViews({R.id.tv_unitname,R.id.tv_person,R.id.tv_addr})
    List<TextView> tvlist;
    private String[] names={"详细信息","隐患列表","检查记录","用电监测"};
    private ItemHDFragment itemHDFragment;
    /**
     * Optional mode from the intent. When null, the user's account is added to the request; when
     * "unit", the other-company-type branch of showData opens a query view and closes this screen.
     */
    private String type;
    private dialogUtil2 dialog;

    @Override
    protected void initNew() {
        app= Cfs119Class.getInstance();
        unit= (CFS_JX_Unit) getIntent().getSerializableExtra("unit");
        code=getIntent().getStringExtra("nfc");
        dialog=new dialogUtil2(this);
        presenter=new GetMiniUnitDataPresenter(this);
        db=new CFS_JX_tableDBManager(this);
        type=getIntent().getStringExtra("type");
        // Can finish the activity when NFC is missing or switched off; the fields above are
        // already set by then.
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_inspection;
    }

    @Override
    protected void initData() {
        // A load starts only when a company code is already known; otherwise the screen waits for
        // a tag scan in onNewIntent.
        if(code!=null){
            presenter.showData();
        }
    }

    @Override
    protected void initView() {
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("单位检查");
        titles.get(2).setVisibility(View.GONE);
        // There are three cases: a passed unit is shown from its own fields; a code alone shows
        // the detail area and waits for data; with neither, only the hint is shown.
        if(unit!=null){
            tvlist.get(0).setText(unit.getCompanySName());
            tvlist.get(1).setText(unit.getCompanyContact()+"("+unit.getCompanyTel()+")");
            tvlist.get(2).setText(unit.getCompanyAddress());
            // A unit that already has a company code adopts it as code and hides the action
            // button; without one, the button stays visible.
            if(unit.getCompanyCode()!=null){
                code=unit.getCompanyCode();
                ibn_action.setVisibility(View.GONE);
            }else {
                ibn_action.setVisibility(View.VISIBLE);
            }
            tv_hint.setVisibility(View.GONE);
            ll_detail.setVisibility(View.VISIBLE);
        }else if(code!=null){
            ibn_action.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            ll_detail.setVisibility(View.VISIBLE);
        }else {
            ibn_action.setVisibility(View.GONE);

            ibn_action.setImageResource(R.drawable.add_hd);
            tv_hint.setVisibility(View.VISIBLE);
            ll_detail.setVisibility(View.GONE);
        }
        // Asks for camera and storage access when either one is not yet granted, using the
        // permission helpers inherited from the base class.
        permissions=new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(!checkPermissionAllGranted()){

            requestPermissions();
        }
    }
    /**
     * Rebuilds the pager. Each page gets its own Bundle holding the unit and, when set, type,
     * except the electricity page, which gets only the company code. unit must be non-null because
     * getCompanyCode is read without a check; showData calls this only after assigning unit.
     */
    private void changeUI(){
        flist = new ArrayList<>();
        CheckDetailsFragment checkDetailsFragment = new CheckDetailsFragment();
        Bundle ibundle = new Bundle();
        ibundle.putSerializable("unit", unit);
        if (type != null) {
            ibundle.putString("type", type);
        }
        checkDetailsFragment.setArguments(ibundle);
        // Kept in a field so onActivityResult can forward results to it.
        itemHDFragment = new ItemHDFragment();
        Bundle hdbundle = new Bundle();
        hdbundle.putSerializable("unit", unit);
        if (type != null) {
            hdbundle.putString("type", type);
        }
        itemHDFragment.setArguments(hdbundle);
        CheckRecordFragment checkRecordFragment = new CheckRecordFragment();
        Bundle recordbundle = new Bundle();
        recordbundle.putSerializable("unit", unit);
        if (type != null) {
            recordbundle.putString("type", type);
        }
        checkRecordFragment.setArguments(recordbundle);
        UnitAddressFragment unitAddressFragment = new UnitAddressFragment();
        Bundle addbundle = new Bundle();
        if (type != null) {
            addbundle.putString("type", type);
        }
        addbundle.putSerializable("unit", unit);
        unitAddressFragment.setArguments(addbundle);

        ElectricNodeFragment electricNodeFragment=new ElectricNodeFragment();
        Bundle ebundle=new Bundle();
        ebundle.putString("companyCode",unit.getCompanyCode());
        electricNodeFragment.setArguments(ebundle);
        // The add order fixes tab order and must match names: details, hazards, records,
        // electricity.
        flist.add(checkDetailsFragment);
        flist.add(itemHDFragment);
        flist.add(checkRecordFragment);
        flist.add(electricNodeFragment);
        // A new adapter on each call replaces any pages built by an earlier load.
        vp_check.setAdapter(new FireInspectionPageAdapter(getSupportFragmentManager()));
        tab_check.setupWithViewPager(vp_check);
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        // For example, with code "A001" and type null the map is {companyCode=A001,
        // userAccount=<logged-in account>}; with any type set, only companyCode is sent.
        Map<String,Object> map=new HashMap<>();
        map.put("companyCode",code);
        if(type==null){
            map.put("userAccount",app.getUi_userAccount());
        }
        return map;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void setList(List<CFS_JX_Unit> gzdwlist) {

    }

    @Override
    public void showData(List<CFS_JX_Unit> gzdwlist) {
        // Uses only the first entry, so the list must hold at least one unit.
        unit=gzdwlist.get(0);
        // One company type keeps the user here, saves the unit's fields locally, fills the header
        // and builds the tabs; any other type is sent on to SocialUnitInspectActivity with the
        // code.
        if(unit.getCompanyType().equals("九小场所")){
            updateDataBase(unit);
            tv_hint.setVisibility(View.GONE);
            ll_detail.setVisibility(View.VISIBLE);
            ibn_action.setImageResource(R.drawable.add_hd);
            tvlist.get(0).setText(unit.getCompanySName());
            tvlist.get(1).setText(unit.getCompanyContact()+"("+unit.getCompanyTel()+")");
            tvlist.get(2).setText("地址: "+unit.getCompanyAddress());
            ComApplicaUtil.show("已获取单位信息");
            changeUI();
        }else {
            ibn_action.setVisibility(View.GONE);
            Intent intent=new Intent();
            intent.setClass(this,SocialUnitInspectActivity.class);
            // In "unit" mode the next screen opens as a query and this one finishes, so pressing
            // back skips it. In other modes this screen stays underneath.
            if(type!=null && "unit".equals(type)){
                intent.putExtra("type","query");
            }
            intent.putExtra("code",code);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            if(type!=null && "unit".equals(type))
                finish();
        }
    }

    /**
     * Writes five header fields of the unit to the local table, one update per row. Each
     * CFS_JX_table is built with a row key from B1 to B5 and a label, then given the unit's value.
     */
    private void updateDataBase(CFS_JX_Unit unit){
        CFS_JX_table cfs_jx_table=new CFS_JX_table("","","B1","单位名称","4","");
        cfs_jx_table.setValue(unit.getCompanySName());
        db.update(cfs_jx_table);
        cfs_jx_table=new CFS_JX_table("","","B2","单位类别","5","民宿,宾馆,九小场所");
        cfs_jx_table.setValue(unit.getCompanyTypeLevel());
        db.update(cfs_jx_table);
        cfs_jx_table=new CFS_JX_table("","","B3","地址","4","");
        cfs_jx_table.setValue(unit.getCompanyAddress());
        db.update(cfs_jx_table);
        cfs_jx_table=new CFS_JX_table("","","B4","联系人","4","");
        cfs_jx_table.setValue(unit.getCompanyContact());
        db.update(cfs_jx_table);
        cfs_jx_table=new CFS_JX_table("","","B5","联系电话","2","");
        cfs_jx_table.setValue(unit.getCompanyTel());
        db.update(cfs_jx_table);
    }

    @Override
    protected void initListener() {
        // Staff whose company name contains the brigade marker, and one named account, go to the
        // hazard-entry screen; everyone else goes to PoliceActivity. Both use request code 1,
        // which comes back through onActivityResult.
        ibn_action.setOnClickListener(v -> {
            if(app.getCi_companySName().contains("消防大队")||app.getUi_userAccount().equals("cfsssk")){
                startActivityForResult(new Intent(this,AddHiddenDangerActivity.class).putExtra("unit",unit),1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }else {
                startActivityForResult(new Intent(this,PoliceActivity.class).putExtra("unit",unit),1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        tvlist.get(1).setOnClickListener(v -> {
            if(unit==null){
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:"+unit.getCompanyTel());
            intent.setData(data);
            startActivity(intent);
        });
        tvlist.get(2).setOnClickListener(v -> {
            if(unit==null){
                return;
            }
            // Both coordinates must be non-null and non-empty before the map screen is opened.
            if(unit.getJd()==null || "".equals(unit.getJd()) || unit.getWd()==null ||"".equals(unit.getWd())){
                ComApplicaUtil.show("该单位未采集经纬度信息");
                return;
            }
            startActivity(new Intent(this,UnitAddressActivity.class)
                    .putExtra("jd",unit.getJd())
                    .putExtra("wd",unit.getWd())
                    .putExtra("companyName",unit.getCompanySName()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        titles.get(0).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        //开启前台调度系统
        if(nfcAdapter !=null){
            if(nfcAdapter.isEnabled()){
                nfcAdapter.enableForegroundDispatch(this, pendingIntent,mFilters,mTechLists);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //关闭前台调度系统
        if (nfcAdapter != null) {
            if (nfcAdapter.isEnabled()) {
                nfcAdapter.disableForegroundDispatch(this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)){
            code=NfcUtil.getInstance().readFromTag(intent);
            // An empty read is ignored. A tag holding the station marker is rejected with a
            // message. A trailing comma is trimmed, so "A001," becomes "A001" before the load.
            if (!"".equals(code))
            {
                if(code.equals("微型消防站")){
                    ComApplicaUtil.show("该标签属于微型消防站");
                    return;
                }
                if(code.endsWith(",")){
                    code=code.substring(0,code.length()-1);
                }
                ibn_action.setVisibility(View.VISIBLE);
                presenter.showData();
            }
        }
    }
    /**
     * Takes the first record of the first NDEF message, decodes its payload as UTF-8 and keeps the
     * text before the first comma. For example, "A001,x" sets code to "A001" and returns true; a
     * decoding failure returns false.
     */
    private boolean readFromTag(Intent intent) {
        NdefRecord record = ((NdefMessage) intent.getParcelableArrayExtra(
                NfcAdapter.EXTRA_NDEF_MESSAGES)[0]).getRecords()[0];
        if (record != null) {
            try {
                code = (new String(record.getPayload(), "UTF-8")).split(",")[0];
                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private void init() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if(!ifNFCUse())
            return;
        // SINGLE_TOP sends a scanned tag's intent to this running instance's onNewIntent instead
        // of starting a new activity. FLAG_MUTABLE lets the system add the tag extras to it.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        ndef = NfcUtil.ndefFilter();

        mFilters = new IntentFilter[] {
                ndef,
        };
        // Each inner array is one alternative, so a tag offering any one of NfcA, NfcF, NfcB or
        // NfcV is dispatched here.
        mTechLists = new String[][] {
                new String[] { NfcA.class.getName() },
                new String[] { NfcF.class.getName() },
                new String[] { NfcB.class.getName() },
                new String[] { NfcV.class.getName() } };
    }

    /**
     * Closes the screen with a message when the device lacks NFC or has it turned off, so init
     * stops before building the dispatch objects.
     */
    private Boolean ifNFCUse() {
        if (nfcAdapter == null) {
            ComApplicaUtil.show("手机不支持NFC功能,无法扫描标签!");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return false;
        }
        if (!nfcAdapter.isEnabled()){
            ComApplicaUtil.show("请开启系统NFC功能");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the hazard fragment only exists once the unit data has been loaded
        if(resultCode != RESULT_OK || itemHDFragment == null){
            return;
        }
        itemHDFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On exit, reads every row of the local table and passes them all to updateAll.
        db.updateAll(db.query());
    }

    /**
     * Serves the pages straight from flist, so getCount and titles follow whatever changeUI last
     * built.
     */
    private class FireInspectionPageAdapter extends FragmentStatePagerAdapter {
        FireInspectionPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }

    }

}
