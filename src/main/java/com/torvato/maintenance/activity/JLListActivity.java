/*
 * Shows one monthly inspection record, received as the serialized "jl" extra, as tabs of item
 * pages. It lets a maintenance company unlock, fill in and close the record, or lets a private
 * enterprise dispatch the record's hazards as a task. initData reads the record's modes and builds
 * one JLitemFragment per type of the first mode for the ViewPager; the title popup rebuilds that
 * list for another mode. Editing is gated by the record's is_start flag as stored through
 * CFS_XF_JLDBManager: a matching QR scan or a successful sign-in sets it to "true", and finishing,
 * or leaving after confirming, sets it to "false". Dispatch uses contacts loaded by
 * GetDDContactPresenter and sends a DM_TASK_LIST through PushTaskPresenter.
 */
package com.torvato.maintenance.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.presenter.GetDDContactPresenter;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;
import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.zhaotong.CFS_XF_JLDBManager;
import com.torvato.db.zhaotong.CFS_XF_JLListDBManager;
import com.torvato.faultdaily.entity.DM_TASK_SOURCE;
import com.torvato.faultdaily.presenter.PushTaskPresenter;
import com.torvato.faultdaily.view.IPushTaskView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.torvato.maintenance.fragment.JLitemFragment;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class JLListActivity extends MyBaseActivity implements IPushTaskView, IGetDDContactView {
    @BindView(R.id.tab_jllist)
    TabLayout tab_jllist;
    @BindView(R.id.vp_jllist)
    ViewPager vp_jllist;
    @BindView(R.id.tv_push)
    TextView tv_push;
    @BindView(R.id.btn_sign)
    Button btn_sign;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.btn_update)
    Button btn_update;

    @BindView(R.id.edt_bz)
    EditText edt_bz;
    @BindViews({R.id.cb1,R.id.cb2,R.id.cb3})
    List<CheckBox> cblist;
    @BindViews({R.id.txt_title,R.id.txt_title2})
    List<TextView> titles;
    @BindViews({R.id.tv1,R.id.tv2,R.id.tv3})
    List<TextView> tvlist;

    private CFS_XF_JLListDBManager db;
    private CFS_XF_JLDBManager jdb;
    /**
     * The record being shown; it is handed to every page and to the sign-in screen, and its
     * is_start, bz, gzxm and related fields are written back through jdb.
     */
    private CFS_XF_JL jl;
    /**
     * Mode names of the record; popup item i carries id i, so the id indexes straight into this
     * list.
     */
    private List<String> modes;
    private List<String> lxs;
    /**
     * Tab titles, kept parallel to flist so that names[i] titles page i.
     */
    private String[] names;
    /**
     * Pages of the current mode; showMenu replaces the whole list, and the adapter reads this
     * field on every call.
     */
    private List<JLitemFragment> flist=new ArrayList<JLitemFragment>();
    private PushTaskPresenter pPresenter;
    private dialogUtil2 dialog;
    private GetDDContactPresenter dPresenter;
    private List<DDContact> dlist;
    /**
     * Has one more entry than dlist: entry 0 is the maintenance company label, and entry k is the
     * name of dlist entry k-1.
     */
    private String[] usernames;
    /**
     * Last dispatch task built in the executor dialog; while it is null, getPushParams returns an
     * empty map.
     */
    private DM_TASK_LIST task;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    private List<CFS_F_fd> newlist;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Codes "1", "2", "3" of the checked work items, in the order they were checked; the same list
     * object is sent to every page.
     */
    private List<String> xms=new ArrayList<String>();




    @Override
    protected int getLayoutId() {
        return R.layout.activity_jllist;
    }

    @Override
    protected void initNew() {
        jl= (CFS_XF_JL) getIntent().getSerializableExtra("jl");
        db=new CFS_XF_JLListDBManager(this);
        jdb=new CFS_XF_JLDBManager(this);
        fdb=new CFS_F_fdDBManager(this);
        idb=new CFS_F_fdinfoDBManager(this);
        pPresenter = new PushTaskPresenter(this);
        dPresenter = new GetDDContactPresenter(this);
    }

    @Override
    protected void initData() {
        // Element 0 is read, so the record must have at least one mode; the first mode's types
        // become the initial tabs.
        modes=db.queryTypes(jl.getId());
        lxs=db.queryLXs(jl.getId(),modes.get(0));
        names=new String[lxs.size()];
        for(int i=0;i<lxs.size();i++){
            names[i]=lxs.get(i);
            JLitemFragment fragment=new JLitemFragment();
            Bundle bundle=new Bundle();
            bundle.putString("lxid",lxs.get(i));
            bundle.putSerializable("jl",jl);
            fragment.setArguments(bundle);
            flist.add(fragment);
        }
        // The adapter is set only after flist is filled, because getCount reads its size;
        // setupWithViewPager then takes tab titles from getPageTitle.
        vp_jllist.setAdapter(new JLListPagerAdapter(getSupportFragmentManager()));
        vp_jllist.setCurrentItem(0);
        tab_jllist.setupWithViewPager(vp_jllist);
        // Loads dispatch contacts; the reply arrives in showDDContactData, which fills usernames
        // for the executor dialog.
        dPresenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("月检详情");
        titles.get(1).setText("系统");
        titles.get(1).setVisibility(View.VISIBLE);
        iv_qr_code.setVisibility(View.GONE);
        // Restores a saved remark and puts the cursor at its end.
        if(jl.getBz()!=null&&!"".equals(jl.getBz())){
            edt_bz.setText(jl.getBz());
            edt_bz.setSelection(jl.getBz().length());
        }
        // gzxm holds comma-joined codes such as "1,3"; each code is tested with contains, which
        // restores both the box state and xms.
        if(jl.getGzxm()!=null&&!"".equals(jl.getGzxm())){
            if(jl.getGzxm().contains("1")){
                xms.add("1");
                cblist.get(0).setChecked(true);
            }
            if(jl.getGzxm().contains("2")){
                xms.add("2");
                cblist.get(1).setChecked(true);
            }
            if(jl.getGzxm().contains("3")){
                xms.add("3");
                cblist.get(2).setChecked(true);
            }
        }

        // The label set here decides what the tv_push listener does, because that listener
        // switches on the label text. Other company types leave tv_push and btn_update as the
        // layout defines them.
        if (app.getCi_companyTypeLevel().equals("维保公司")){
            btn_update.setVisibility(View.VISIBLE);
            tv_push.setVisibility(View.VISIBLE);
            tv_push.setText("签到");
        }else if (app.getCi_companyTypeLevel().equals("私营企业")){
            btn_update.setVisibility(View.GONE);
            tv_push.setVisibility(View.VISIBLE);
            tv_push.setText("派发");
        }

        btn_sign.setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        // The action is picked from the button's current text, so the texts here must match the
        // ones set in initView.
        tv_push.setOnClickListener(v -> {
            String s = tv_push.getText().toString();
            switch (s) {
                case "签到":
                    //进入签到页面
                    startActivityForResult(new Intent(JLListActivity.this, MainTenanceSignActivity.class)
                            .putExtra("jl", jl), 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "派发":
                    //派发隐患
                    List<CFS_F_fd> list = fdb.queryByT_UID(jl.getId());
                    if (list != null && list.size() != 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("请选择执行人");
                        // No entry is preselected (-1). which indexes usernames: index 0 assigns
                        // the maintenance company, and index k maps to dlist entry k-1, so which 2
                        // picks dlist[1].
                        builder.setSingleChoiceItems(usernames, -1, (dlg, which) -> {
                            //生成派单任务
                            task = new DM_TASK_LIST();
                            task.setID(UUIDutil.getUUID());
                            // The code is "B" followed by the eight-digit year-month-day, so tasks
                            // made on the same day share a code, while the id is a fresh UUID.
                            task.setCode("B" + new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())));
                            task.setContent(list.size() + "个维保月检产生的隐患需要处理");
                            task.setOperatorr(app.getUi_userCode());
                            task.setOperating_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                            if (usernames[which].equals("维保公司")) {
                                task.setExecutors_name("维保公司");
                            } else {
                                task.setExecutors_name(dlist.get(which - 1).getUserAccount());
                            }
                            task.setSource_type("2");
                            task.setOffice_id(app.getCi_companyCode());
                            task.setCreate_by(app.getUi_userCode());
                            List<DM_TASK_SOURCE> list2 = new ArrayList<DM_TASK_SOURCE>();
                            // One DM_TASK_SOURCE per hazard links the task back to that hazard's
                            // uid and content.
                            for (CFS_F_fd fd : list) {
                                DM_TASK_SOURCE source = new DM_TASK_SOURCE();
                                source.setID(UUIDutil.getUUID());
                                source.setSOURCE_ID(fd.getUid());
                                source.setSOURCE_TITLE(fd.getFd_content());
                                source.setOPERATOR(app.getUi_userName());
                                source.setOPERATING_TIME(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                                list2.add(source);
                            }
                            task.setSlist(list2);
                            // The task field is filled completely before push() because
                            // getPushParams serializes that field.
                            pPresenter.push();
                            dlg.dismiss();
                        });
                        builder.create().show();
                    } else {
                        ComApplicaUtil.show("本次月检未产生任何隐患");
                    }

                    break;
            }
        });

        iv_qr_code.setOnClickListener(v -> {
            // Request code 2 is the one onActivityResult checks for a scan result.
            startActivityForResult(new Intent(JLListActivity.this, CaptureActivity.class), 2);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        btn_sign.setOnClickListener(v -> {
            startActivity(new Intent(this, WbSignActivity.class)
                    .putExtra("jl", jl));
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // Mirrors onBackPressed. A maintenance company leaving a started inspection must confirm,
        // and confirming stores is_start "false", so a new scan or sign-in is needed to resume.
        ll_back.setOnClickListener(v->{
            if (app.getCi_companyTypeLevel().equals("维保公司")) {

                if (jl.getIs_start() != null && jl.getIs_start().equals("true")) {
                    //退出并终止月检
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("退出后需要重新验证,是否继续?");
                    builder.setPositiveButton("是", (dlg, i) -> {
                        jl.setIs_start("false");
                        jdb.update(jl);
                        dlg.dismiss();
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    });
                    builder.setNegativeButton("否", (dlg, i) -> dlg.dismiss());
                    builder.create().show();
                } else {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }else {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        titles.get(1).setOnClickListener(v->showMenu());
        tab_jllist.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the picked tab.
                vp_jllist.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        btn_update.setOnClickListener(v->{
            // The stored record is checked rather than jl, so the state saved through jdb in
            // onActivityResult is what unlocks finishing.
            if (jdb.queryById(jl.getId()).getIs_start() != null &&
                    jdb.queryById(jl.getId()).getIs_start().equals("true")) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否结束此次维保?");
                builder.setPositiveButton("是", (dlg, i) -> {
                    jl.setWbname(app.getUi_userName());
                    jl.setWbloginname(app.getUi_userAccount());

                    // An empty remark leaves the earlier bz in place.
                    if(edt_bz.getText().length()>0){
                        jl.setBz(edt_bz.getText().toString());
                    }
                    // Builds gzxm from the boxes: boxes 1 and 3 give "1,3,", and the trailing
                    // comma is cut to "1,3". With no box checked, gzxm keeps its old value.
                    StringBuilder builder1=new StringBuilder();
                    if(cblist.get(0).isChecked()){
                        builder1.append("1,");
                    }
                    if(cblist.get(1).isChecked()){
                        builder1.append("2,");
                    }
                    if(cblist.get(2).isChecked()){
                        builder1.append("3,");
                    }
                    if(builder1.length()>0) {
                        jl.setGzxm(builder1.substring(0, builder1.length() - 1));
                    }
                    // Stores the finish time to the minute and clears is_start, which closes this
                    // session.
                    jl.setWbsj(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis())));
                    jl.setIs_start("false");
                    jdb.update(jl);

                    dlg.dismiss();
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
                builder.setNegativeButton("否", (dlg, i) -> dlg.dismiss());
                builder.create().show();
            } else {
                ComApplicaUtil.show("请先扫描二维码通过验证");
            }
        });

        // Toggles are accepted only while the stored record is started; otherwise the box is set
        // back to its previous state and the user is asked to scan first.
        cblist.get(0).setOnCheckedChangeListener((c,b)->{
            if (jdb.queryById(jl.getId()).getIs_start() != null &&
                    jdb.queryById(jl.getId()).getIs_start().equals("true")) {
                if(b){
                    // The whole xms list, not just the changed code, is sent with what 1 to every
                    // page's handler; a new Message is made per page because one Message object is
                    // not meant to be sent twice.
                    xms.add("1");
                    for(JLitemFragment f:flist) {
                        Message msg = new Message();
                        msg.obj = xms;
                        msg.what = 1;
                        f.handler.sendMessage(msg);
                    }
                    // The matching label turns blue1 while checked and black when cleared.
                    tvlist.get(0).setTextColor(getResources().getColor(R.color.blue1));
                }else{
                    // remove(Object) drops the first "1"; the list is then sent to every page as
                    // on check.
                    xms.remove("1");
                    for(JLitemFragment f:flist) {
                        Message msg = new Message();
                        msg.obj = xms;
                        msg.what = 1;
                        f.handler.sendMessage(msg);
                    }
                    tvlist.get(0).setTextColor(getResources().getColor(R.color.black));
                }
            }else {
                c.setChecked(!b);
                ComApplicaUtil.show("请先扫描二维码通过验证");
            }
        });

        // Same rules as the first box, for code "2" and label tvlist 1.
        cblist.get(1).setOnCheckedChangeListener((c,b)->{
            if (jdb.queryById(jl.getId()).getIs_start() != null &&
                    jdb.queryById(jl.getId()).getIs_start().equals("true")) {
                if(b){
                    xms.add("2");
                    for(JLitemFragment f:flist) {
                        Message msg = new Message();
                        msg.obj = xms;
                        msg.what = 1;
                        f.handler.sendMessage(msg);
                    }
                    tvlist.get(1).setTextColor(getResources().getColor(R.color.blue1));
                }else{
                    xms.remove("2");
                    for(JLitemFragment f:flist) {
                        Message msg = new Message();
                        msg.obj = xms;
                        msg.what = 1;
                        f.handler.sendMessage(msg);
                    }
                    tvlist.get(1).setTextColor(getResources().getColor(R.color.black));
                }
            }else {
                c.setChecked(!b);
                ComApplicaUtil.show("请先扫描二维码通过验证");
            }
        });

        // Same rules as the first box, for code "3" and label tvlist 2.
        cblist.get(2).setOnCheckedChangeListener((c,b)->{
            if (jdb.queryById(jl.getId()).getIs_start() != null &&
                    jdb.queryById(jl.getId()).getIs_start().equals("true")) {
                if(b){
                    xms.add("3");
                    for(JLitemFragment f:flist) {
                        Message msg = new Message();
                        msg.obj = xms;
                        msg.what = 1;
                        f.handler.sendMessage(msg);
                    }
                    tvlist.get(2).setTextColor(getResources().getColor(R.color.blue1));
                }else{
                    xms.remove("3");
                    for(JLitemFragment f:flist) {
                        Message msg = new Message();
                        msg.obj = xms;
                        msg.what = 1;
                        f.handler.sendMessage(msg);
                    }
                    tvlist.get(2).setTextColor(getResources().getColor(R.color.black));
                }
            }else {
                c.setChecked(!b);
                ComApplicaUtil.show("请先扫描二维码通过验证");
            }
        });
    }

    private void showMenu() {
        PopupMenu menu=new PopupMenu(this,titles.get(1));
        Menu menu1=menu.getMenu();
        // Group, id and order are all set to the mode index, so getItemId gives back the index
        // into modes.
        for(int i=0;i<modes.size();i++){
            menu1.add(i,i,i,modes.get(i));
        }
        menu.setOnMenuItemClickListener(item -> {
            //重新设置数据
            lxs=db.queryLXs(jl.getId(),modes.get(item.getItemId()));
            names=new String[lxs.size()];
            // A new list is made so that the new adapter never sees the pages of the old mode.
            flist=new ArrayList<JLitemFragment>();
            for(int i=0;i<lxs.size();i++){
                names[i]=lxs.get(i);
                JLitemFragment fragment=new JLitemFragment();
                Bundle bundle=new Bundle();
                bundle.putString("lxid",lxs.get(i));
                bundle.putSerializable("jl",jl);
                fragment.setArguments(bundle);
                flist.add(fragment);
            }
            // A new adapter is set because both the page count and the items changed; tabs are
            // then linked again for the new titles.
            vp_jllist.setAdapter(new JLListPagerAdapter(getSupportFragmentManager()));
            vp_jllist.setCurrentItem(0);
            tab_jllist.setupWithViewPager(vp_jllist);
            menu.dismiss();
            return false;
        });
        menu.show();
    }

    @Override
    public void showPushProgress() {
        // A new progress dialog is made for each push, and hidePushProgress dismisses the latest
        // one.
        dialog = new dialogUtil2(this);
        dialog.show("正在派单");
    }

    @Override
    public void hidePushProgress() {
        dialog.dismiss();
    }

    @Override
    public void pushSuccess(String s) {
        ComApplicaUtil.show("派单成功");
    }

    @Override
    public Map<String, Object> getPushParams() {
        Map<String, Object> paramsMap = new HashMap();
        if (task != null) {
            paramsMap.put("json", new Gson().toJson(task));
        }
        return paramsMap;
    }

    @Override
    public void setPushError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public void showDDContactProgress() {

    }

    @Override
    public void hideDDContactProgress() {

    }

    @Override
    public void showDDContactData(List<DDContact> list) {
        dlist=list;
        // Worked example: with two contacts, i goes 0 to 1 and writes usernames[1] = list[0], then
        // 1 to 2 and writes usernames[2] = list[1]. The loop stops at 2, giving three entries, and
        // usernames[0] is the company label.
        usernames=new String[list.size()+1];
        usernames[0]="维保公司";
        for(int i=0;i<list.size();){
            usernames[++i]=list.get(i-1).getName();
        }
    }
    @Override
    public void setDDContactError(String message) {

    }

    @Override
    public Map<String, Object> getDDContactParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Asks for contacts of the current company with type "1".
        paramsMap.put("companyCode", Cfs119Class.getInstance().getCi_companyCode());
        paramsMap.put("type", "1");
        return paramsMap;
    }

    /**
     * Reads flist and names from the activity on every call, so showMenu only has to replace those
     * fields and set a new adapter.
     */
    class JLListPagerAdapter extends FragmentStatePagerAdapter {

        JLListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit rules as the ll_back listener: only a started inspection of a maintenance
        // company asks before leaving, and confirming resets is_start.
        if (app.getCi_companyTypeLevel().equals("维保公司")) {

            if (jl.getIs_start() != null && jl.getIs_start().equals("true")) {
                //退出并终止月检
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("退出后需要重新验证,是否继续?");
                builder.setPositiveButton("是", (dlg, i) -> {
                    jl.setIs_start("false");
                    jdb.update(jl);
                    dlg.dismiss();
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
                builder.setNegativeButton("否", (dlg, i) -> dlg.dismiss());
                builder.create().show();
            } else {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }else {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * Result code a scan must return for the QR branch of onActivityResult to run.
     */
    public final static int RESULT_CODE_QR_SCAN = 0xa1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan passes when the text starts with "XFSS" and its second comma-separated field
        // equals the record's dev_code. For example "XFSS,ABC" passes for dev_code "ABC", while
        // "XFSS" alone fails the length check.
        if (requestCode == 2 && resultCode == RESULT_CODE_QR_SCAN) {
            String s = data.getExtras().getString("qr_scan_result").trim();
            if (s.startsWith("XFSS")) {
                String[] strings = s.split(",");
                Log.i("code",jl.getDev_code());
                if (strings.length > 1 && strings[1].equals(jl.getDev_code())) {
                    // Both jl and the stored record are marked started, because the checkboxes and
                    // btn_update read the stored copy.
                    jl.setIs_start("true");
                    jdb.update(jl);
                    Log.i("code",jl.getIs_start());
                    Log.i("code",jdb.queryById(jl.getId()).getIs_start());
                    ComApplicaUtil.show("验证通过,可以开始维保月检");
                } else {
                    ComApplicaUtil.show("该二维码不属于此项目");
                }
            } else {
                ComApplicaUtil.show("该二维码不属于此项目");
            }
        }
        // Request 1 is the sign-in screen. A successful sign-in unlocks the
        // inspection in the same way as a matching QR scan.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            jl.setIs_start("true");
            jdb.update(jl);
            ComApplicaUtil.show("签到成功,可以开始维保月检");
        }
    }
}
