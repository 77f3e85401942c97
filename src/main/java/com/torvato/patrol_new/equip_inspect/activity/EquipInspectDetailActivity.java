/*
 * Shows the detail screen for one fire-safety item: either a facility device (CFS_RFID_SB) or an
 * inspection checkpoint (CFS_F_checkpoint). The header shows the item and a tabbed ViewPager holds
 * its fragments. If the intent carries "type" and "entity", initNew builds everything at once. If
 * it carries only "nfc", initData asks GetCFS_F_equipPresenter for the item and showEquipData
 * builds the tabs from the returned "clist" or "slist". Confirming maintenance appends a process
 * record to dm_task, marks sb 合格 and runs two operate presenters. success then stores sb locally
 * and returns dm_task to the caller.
 */
package com.torvato.patrol_new.equip_inspect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.db.patrol.CFS_RFID_SBDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.mession.presenter.OperateDM_TASK_LISTPresenter;
import com.torvato.mession.view.IOperateDM_TASK_LISTView;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.equip_inspect.fragment.CheckPointDangerFragment;
import com.torvato.patrol_new.equip_inspect.fragment.CheckRecordFragment;
import com.torvato.patrol_new.equip_inspect.fragment.EquipDetailFragment;
import com.torvato.patrol_new.equip_inspect.fragment.EquipFdListFragment;
import com.torvato.patrol_new.equip_inspect.fragment.EquipRoleFragment;
import com.torvato.patrol_new.presenter.GetCFS_F_equipPresenter;
import com.torvato.patrol_new.presenter.OperateCFS_F_equipPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_equipView;
import com.torvato.patrol_new.view.IOperateCFS_F_equipView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for three presenters: the equipment lookup, the task-list update and the
 * equipment update, each calling back into the methods below.
 */
public class EquipInspectDetailActivity extends MyBaseActivity implements IGetCFS_F_equipView, IOperateDM_TASK_LISTView, IOperateCFS_F_equipView {
    LinearLayout ll_back;
    ImageView iv_icon;
    TabLayout tab_equip;
    ViewPager vp_equip;

    /**
     * Bound in the order title_txt, title_type; index 1 is hidden whenever content is loaded.
     */
    List<TextView> titles;
    /**
     * Bound in the order tv_name, tv_type, tv_addr, which receive name, sbtype and sbaddr at
     * indices 0 to 2.
     */
    List<TextView> tvlist;

    /**
     * Resource id for iv_icon, from getDrawable for devices or firespot_task for checkpoints.
     */
    private int drawable;
    private String name;
    private String sbtype;
    private String sbaddr;

    /**
     * "消防设施" selects the device branch and any other non-null value is read as a checkpoint; null
     * falls through to the nfc lookup.
     */
    private String type;
    private String nfc;
    private String queryType;
    private CFS_F_task task;
    private EquipDetailFragment f1;
    private EquipFdListFragment f2;
    private CheckPointDangerFragment f5;
    private EquipRoleFragment f3;
    private CheckRecordFragment f4;
    /**
     * Each title array must list one title per fragment in flist in the same order, because
     * getPageTitle indexes it by pager position. names fits f1,f2,f4; names_query fits f1,f4;
     * names_cp fits f3,f1,f5,f4; names_cp_query fits f1,f5,f4.
     */
    private String[] names = {"详细信息", "设施检查", "检查记录"};
    private String[] names_query = {"详细信息", "检查记录"};
    private String[] names_cp = {"检查内容", "详细信息", "隐患整改","检查记录"};
    private String[] names_cp_query = {"详细信息", "隐患整改","检查记录"};
    /**
     * The adapter reads this list live through getItem and getCount, so every load path fills it
     * before calling setAdapter.
     */
    private List<Fragment> flist = new ArrayList<>();


    private dialogUtil2 dialog;
    private GetCFS_F_equipPresenter presenter;
    private OperateCFS_F_equipPresenter ePresneter;

    private CFS_RFID_SB sb;
    private CFS_F_checkpoint cp;
    private DM_TASK_LIST dm_task;
    private Cfs119Class app;
    private CFS_RFID_SBDBManager db;
    private OperateDM_TASK_LISTPresenter dPresenter;
    private DM_TASK_LIST.DM_TASK_PROCESS progress;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        type = getIntent().getStringExtra("type");
        nfc = getIntent().getStringExtra("nfc");
        queryType = getIntent().getStringExtra("queryType");
        task = (CFS_F_task) getIntent().getSerializableExtra("task");
        dm_task = (DM_TASK_LIST) getIntent().getSerializableExtra("dm_task");

        // type takes precedence over nfc; if both are null nothing is built and initData does
        // nothing.
        if (type != null) {
            if (type.equals("消防设施")) {
                sb = (CFS_RFID_SB) getIntent().getSerializableExtra("entity");
            } else {
                cp = (CFS_F_checkpoint) getIntent().getSerializableExtra("entity");
            }

            // One bundle is shared as arguments by every fragment of this screen, so all of them
            // see the same task and entity.
            Bundle b = new Bundle();

            if (task != null) {
                b.putSerializable("task", task);
            }

            if (sb != null) {
                b.putSerializable("rfid", sb);
                name = sb.getSbname();
                sbtype = sb.getSblx();
                // Joined with no separator, e.g. unit name "A栋" plus floor "3层" gives "A栋3层".
                sbaddr = sb.getSbunitname() + sb.getSblc();
                drawable = getDrawable(sb.getSbtype());
                f1 = new EquipDetailFragment();
                f1.setArguments(b);
                f4 = new CheckRecordFragment();
                f4.setArguments(b);

                flist.add(f1);
                // The facility-check tab exists only with a task, so flist has 3 entries with a
                // task and 2 without, matching the 3 titles of names or the 2 of names_query.
                if (task != null) {
                    f2 = new EquipFdListFragment();
                    f2.setArguments(b);
                    flist.add(f2);
                }
                flist.add(f4);
                if (task != null) {
                    vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(), names));
                } else {
                    vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(), names_query));
                }

            } else {
                // Checkpoint branch: always four tabs, f3, f1, f5, f4, matching names_cp; a task,
                // if present, is also in the bundle.
                b.putSerializable("cp", cp);
                name = cp.getCk_mode();
                sbtype = cp.getCk_type_name();
                sbaddr = cp.getCk_address() + cp.getCk_floor() + cp.getCk_seat();
                drawable = R.drawable.firespot_task;
                f1 = new EquipDetailFragment();
                f1.setArguments(b);
                f5= new CheckPointDangerFragment();
                f5.setArguments(b);
                f3 = new EquipRoleFragment();
                f3.setArguments(b);
                f4 = new CheckRecordFragment();
                f4.setArguments(b);

                flist.add(f3);
                flist.add(f1);
                flist.add(f5);
                flist.add(f4);
                vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(), names_cp));
            }
            titles.get(0).setText(type + "信息");
            titles.get(1).setVisibility(View.GONE);
            tvlist.get(0).setText(name);
            tvlist.get(1).setText(sbtype);
            tvlist.get(2).setText(sbaddr);
            iv_icon.setImageResource(drawable);
            // Called after setAdapter so the tabs take their labels from getPageTitle.
            tab_equip.setupWithViewPager(vp_equip);
            vp_equip.setCurrentItem(0);
        } else if (nfc != null) {
            // Only the dialog and presenter are prepared here; the tabs are built later in
            // showEquipData once the lookup returns.
            dialog = new dialogUtil2(this);
            presenter = new GetCFS_F_equipPresenter(this);
        }
    }

    @Override
    protected void initData() {
        if (nfc != null) {
            presenter.showData();
        }
    }

    @Override
    protected void initView() {
        if (dm_task != null) {

        }
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // The confirm handler dereferences dm_task, sb, app, dPresenter and ePresneter, so all
        // must be set before it runs.
        titles.get(1).setOnClickListener(view -> new AlertDialog.Builder(EquipInspectDetailActivity.this).setTitle("提示").setMessage("该设备是否已完成维保?")
                .setPositiveButton("是", (di, i) -> {
                    // DM_TASK_PROCESS is an inner class, so an outer DM_TASK_LIST instance is
                    // needed to construct it.
                    progress = (new DM_TASK_LIST()).new DM_TASK_PROCESS();
                    progress.setDm_task_list_id(dm_task.getID());
                    progress.setRecorder(app.getUi_userName());
                    progress.setExecuter(app.getUi_userName());
                    // Text reads user name, 于, the time to the minute, 对, the device name and
                    // 进行了维保.
                    progress.setExecute_desc(app.getUi_userName()+"于"+ new SimpleDateFormat("yyyy-MM-dd HH:mm")
                            .format(new Date(System.currentTimeMillis()))+"对"+sb.getSbname()+"进行了维保");
                    progress.setExecute_time(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                            .format(new Date(System.currentTimeMillis())));
                    progress.setRecord_type("1");
                    progress.setCompleted("1");
                    progress.setRecord_time(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                            .format(new Date(System.currentTimeMillis())));
                    // The record is added to dm_task's list in memory before dPresenter.operate(),
                    // so the task that operation works with already contains it.
                    dm_task.getPlist().add(progress);
                    dPresenter.operate();
                    // The status is changed before ePresneter.operate(), so any later getParams_2
                    // call serializes sb with 合格.
                    sb.setSbstatus("合格");
                    ePresneter.operate();
                    di.dismiss();
                })
                .setNegativeButton("否", (di, i) -> {
                    di.dismiss();
                })
                .create()
                .show());
        tab_equip.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when a tab is tapped.
                vp_equip.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped without forwarding.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // Result 1 is forwarded to whichever of f2 and f5 exists: f2 on the
                // device-with-task path, f5 on the checkpoint paths.
                if (f2 != null) {
                    f2.onActivityResult(requestCode, resultCode, data);
                }
                if (f5 != null) {
                    f5.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_inspect_detail;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showEquipProgress() {
        // Each show creates a new dialog and hideEquipProgress dismisses only the latest one, so
        // the two calls must come in pairs.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideEquipProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        // Builds a fresh map on every call, so the JSON reflects sb at the moment of the call.
        Map<String,Object> pam= new HashMap<>();
        pam.put("operateType","update");
        pam.put("equipType","消防设施");
        pam.put("json",new Gson().toJson(sb));
        return pam;
    }

    @Override
    public void setEquipError(String msg) {
        ComApplicaUtil.show(msg);
    }


    @Override
    public void showEquipData(Map<String, Object> map) {
        if (map.containsKey("clist")) {
            // Only the first checkpoint is used; get(0) needs a non-empty list.
            cp = ((List<CFS_F_checkpoint>) map.get("clist")).get(0);

            Bundle b = new Bundle();

            b.putSerializable("cp", cp);
            name = cp.getCk_mode();
            sbtype = cp.getCk_type_name();
            sbaddr = cp.getCk_address() + cp.getCk_floor() + cp.getCk_seat();
            drawable = R.drawable.firespot_task;
            f1 = new EquipDetailFragment();
            f1.setArguments(b);
            f5= new CheckPointDangerFragment();
            f5.setArguments(b);
            f4 = new CheckRecordFragment();
            f4.setArguments(b);

            // Appends to the current flist, giving three tabs that match names_cp_query.
            flist.add(f1);
            flist.add(f5);
            flist.add(f4);
            vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(), names_cp_query));

            titles.get(0).setText(queryType + "信息");
            titles.get(1).setVisibility(View.GONE);
            tvlist.get(0).setText(name);
            tvlist.get(1).setText(sbtype);
            tvlist.get(2).setText(sbaddr);
            iv_icon.setImageResource(drawable);
            tab_equip.setupWithViewPager(vp_equip);
            vp_equip.setCurrentItem(0);
        }
        if (map.containsKey("slist")) {
            sb = ((List<CFS_RFID_SB>) map.get("slist")).get(0);
            Bundle b = new Bundle();
            b.putSerializable("rfid", sb);
            // flist is replaced here, so if both keys are present the device tabs from this branch
            // take over.
            flist=new ArrayList<>();
            name = sb.getSbname();
            sbtype = sb.getSblx();
            // The address comes straight from sbaddr, not from unit name plus floor as in initNew.
            sbaddr = sb.getSbaddr();
            drawable = getDrawable(sb.getSbtype());
            f1 = new EquipDetailFragment();
            f1.setArguments(b);
            f4 = new CheckRecordFragment();
            f4.setArguments(b);
            flist.add(f1);
            flist.add(f4);
            vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(), names_query));

            titles.get(0).setText(queryType + "信息");
            titles.get(1).setVisibility(View.GONE);
            tvlist.get(0).setText(name);
            tvlist.get(1).setText(sbtype);
            tvlist.get(2).setText(sbaddr);
            iv_icon.setImageResource(drawable);
            tab_equip.setupWithViewPager(vp_equip);
            vp_equip.setCurrentItem(0);
        }
    }

    @Override
    public Map<String, Object> getEquipParams() {
        Map<String, Object> map = new HashMap<>();
        // Requests the first page for the scanned tag id, filtered by queryType and the user's
        // company.
        map.put("curPage", 0);
        map.put("p_ck_uid", nfc);
        map.put("queryType", queryType);
        map.put("companyCode", app.getCi_companyCode());
        return map;
    }

    @Override
    public void success(String resutl) {
        //更新本地数据库
        if(db.queryById(sb.getSbcode())!=null){
            db.deleteById(sb.getSbcode());
        }
        db.add(sb);
        Intent i = new Intent();
        // The updated dm_task, now holding the new process record, goes back to the caller with
        // RESULT_OK.
        i.putExtra("dm_task", dm_task);
        setResult(Activity.RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Maps a system type name to its icon; an unmatched name falls through to logo_1.
     */
    public int getDrawable(String sbtype) {
        switch (sbtype) {
            case "火灾报警系统":
                return R.drawable.huozaibaojing;
            case "消防联动控制器":
                return R.drawable.xiaofangliandong;
            case "消火栓系统":
                return R.drawable.xiaohuoshuan;
            case "自动喷水与灭火系统":
                return R.drawable.zidong;
            case "气体自动灭火系统":
                return R.drawable.qiti;
            case "水喷雾自动灭火系统":
                return R.drawable.penwu;
            case "泡沫灭火系统":
                return R.drawable.paomo;
            case "干粉灭火系统":
                return R.drawable.ganfen;
            case "防烟排烟系统":
                return R.drawable.fangyan;
            case "防火门及卷帘门系统":
                return R.drawable.fanghuomen;
            case "消防电梯":
                return R.drawable.dianti;
            case "消防应急广播":
                return R.drawable.guangbo;
            case "消防电话":
                return R.drawable.dianhua;
        }
        return R.drawable.logo_1;
    }

    /**
     * Pages over the outer flist; titles must have at least flist.size() entries.
     */
    private class EquipPageAdapter extends FragmentStatePagerAdapter {
        private String[] titles;

        EquipPageAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        EquipPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the array given to the constructor, so position must stay below its length.
            return titles[position];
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
