/*
 * Lets a user dispatch the detectors marked in two tabs, faults and false alarms, as one task.
 * Rows are kept in local databases under a t_uid created for this screen. The dispatch button
 * reads them and uploads them via SynchronousPresenter; only when synchronousSuccess gets "true"
 * does it attach one task source per row and push the task through PushTaskPresenter. pushSuccess
 * then deletes the local rows and messages both tabs. Contact and maintenance-company lists arrive
 * through the view callbacks and feed the two choice dialogs, so those dialogs depend on data
 * requested in initData.
 */
package com.torvato.faultdaily;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.presenter.GetDDContactPresenter;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;
import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.faultdaily.entity.DM_TASK_SOURCE;
import com.torvato.faultdaily.entity.Fault_Daily;
import com.torvato.faultdaily.entity.WbCompany;
import com.torvato.faultdaily.presenter.GetWbCompanyPresenter;
import com.torvato.faultdaily.presenter.PushTaskPresenter;
import com.torvato.faultdaily.view.IGetWbCompanyView;
import com.torvato.faultdaily.view.IPushTaskView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.presenter.SynchronousPresenter;
import com.torvato.patrol_new.view.ISynchronousDataView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultDailyFragment extends MyBaseFragment implements ISynchronousDataView, IPushTaskView, IGetDDContactView, IGetWbCompanyView {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tab_faultdaily)
    TabLayout tab_faultdaily;
    @BindView(R.id.vp_faultdaily)
    ViewPager vp_faultdaily;
    @BindViews({R.id.title, R.id.tv_look, R.id.tv_unit})
    List<TextView> titles;

    private GetDDContactPresenter dPresenter;
    private List<DDContact> dlist;
    private List<Fault_Daily> mData_new = new ArrayList<>();

    private SynchronousPresenter sPresenter;
    private Cfs119Class app = Cfs119Class.getInstance();
    private List<CFS_F_fd> flist = new ArrayList<>();

    private dialogUtil2 dialog;
    private PushTaskPresenter pPresenter;
    /**
     * Built when an executor is chosen, then completed by synchronousSuccess and serialized by
     * getPushParams, so it holds the latest dispatch.
     */
    private DM_TASK_LIST task;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    private GetWbCompanyPresenter wPresenter;
    private List<WbCompany> wlist;
    /**
     * f1 carries type "fault" and f2 type "false"; both get the chosen company as what=1 and an
     * empty message 0 after a push.
     */
    private FaultDailyItemFragment f1,f2;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * names lists 维保公司 at index 0 followed by contact names, so executor index i maps to
     * dlist.get(i - 1). companyNames matches wlist index for index.
     */
    private String[] names,companyNames;
    /**
     * Tab titles by pager position; it has two entries, matching the two fragments, and
     * getPageTitle indexes it directly.
     */
    private String[] modes = {"故障信息", "误报信息"};
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fault_daliy;
    }

    @Override
    protected void initNew() {
        // onDestroy removes this key, so each screen instance works with its own id.
        ShareData.setShareStringData("t_uid", UUIDutil.getUUID());//生成uuid，用于本地db数据查询

        dPresenter = new GetDDContactPresenter(this);
        pPresenter = new PushTaskPresenter(this);
        sPresenter = new SynchronousPresenter(this);
        wPresenter = new GetWbCompanyPresenter(this);
        fdb = new CFS_F_fdDBManager(getActivity());
        idb = new CFS_F_fdinfoDBManager(getActivity());


        // Both tabs are the same class, told apart only by their "type" argument.
        f1 = new FaultDailyItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "fault");
        f1.setArguments(bundle);

        f2 = new FaultDailyItemFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "false");
        f2.setArguments(bundle2);

        fragments.add(f1);
        fragments.add(f2);

    }




    @Override
    protected void initData() {

        dPresenter.showData();
        // Companies load only for the 维保公司 level, the same case in which initView shows the
        // company selector; the level must not be null.
        if (app.getCi_companyTypeLevel().equals("维保公司")) {
            wPresenter.showData();
        }
    }

    @Override
    protected void initView() {

        titles.get(0).setText("故障日报");
        titles.get(1).setText("派发");
        titles.get(1).setVisibility(View.VISIBLE);

        if (app.getCi_companyTypeLevel().equals("维保公司")) {
            titles.get(2).setVisibility(View.VISIBLE);
        } else {
            titles.get(2).setVisibility(View.GONE);
        }
        // The adapter uses the child fragment manager because the tabs are nested inside this
        // fragment.
        vp_faultdaily.setAdapter(new FaultDailyFragmentAdapter(getChildFragmentManager()));
        vp_faultdaily.setCurrentItem(0);
        tab_faultdaily.setupWithViewPager(vp_faultdaily);
        tab_faultdaily.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's position so tab and page stay in step.
                vp_faultdaily.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //关闭
        ll_back.setOnClickListener(view -> {
            getActivity().finish();
            // Applies the slide-out transition right after finishing the host activity.
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        //选择联网单位
        titles.get(2).setOnClickListener(view -> {
            // wlist is null until showWbData has run. The chosen
            // company code goes to both tabs as what=1.
            if (wlist == null || wlist.size() == 0) {
                ComApplicaUtil.show( "未关联任何联网单位");
                return;
            }
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle("请选择联网单位");
            // Index i maps to wlist.get(i) because showWbData filled companyNames from wlist in
            // the same order.
            alert.setSingleChoiceItems(companyNames, -1, (di, i) -> {
                Message m1 = new Message();
                m1.obj = wlist.get(i).getCompanyCode();
                m1.what = 1;
                f1.handler.sendMessage(m1);

                Message m2 = new Message();
                m2.obj = wlist.get(i).getCompanyCode();
                m2.what = 1;
                f2.handler.sendMessage(m2);
                di.dismiss();
            });
            alert.create().show();
        });

        //批量派发
        titles.get(1).setOnClickListener(view -> {
            // Rows are re-read on every tap, so the dispatch covers whatever the tabs have saved
            // under the current t_uid.
            flist = fdb.queryByT_UID(ShareData.getShareStringData("t_uid"));
            int faultNum = 0, falseNum = 0;
            if(flist.size()>0){
                for (CFS_F_fd f : flist) {
                    // Each detector carries its info rows, looked up by its uid, into the upload.
                    f.setFlist(idb.queryByfduid(f.getUid()));
                    // Types other than "fault" count as false alarms. Counting must happen before
                    // the line below overwrites every type with XF_WB.
                    if (f.getFd_type().equals("fault")) {
                        faultNum++;
                    } else {
                        falseNum++;
                    }
                    f.setFd_type("XF_WB");//上传故障类型为XF_WB
                }
            }
            if (flist == null || flist.size() == 0) {
                ComApplicaUtil.show("未选择任何故障探测器");
                return;
            }
            // Copied into finals so the dialog lambda can capture them.
            final int faultCount = faultNum;
            final int falseCount = falseNum;
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle("请选择执行人");
            alert.setSingleChoiceItems(names, -1, (DialogInterface di, int i) -> {
                task = new DM_TASK_LIST();
                task.setID(UUIDutil.getUUID());
                // The code is "B" plus the eight-digit local date, so tasks made on the same day
                // share it.
                task.setCode("B" + new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())));
                StringBuilder contentSB=new StringBuilder();
                if(faultCount>0) {
                    contentSB.append(faultCount);
                    contentSB.append("个故障探测器需要处理,");
                }
                if(falseCount>0){
                    contentSB.append(falseCount);
                    contentSB.append("个误报探测器需要处理,");
                }
                // Each non-zero count appends a phrase ending in a comma, and the last comma is
                // cut off: 2 faults and 1 false alarm give "2个故障探测器需要处理,1个误报探测器需要处理". Since flist
                // is non-empty, at least one count is positive, so the builder is never empty
                // here.
                String contentS=contentSB.toString().substring(0,contentSB.length()-1);
                task.setContent(contentS);
                task.setOperatorr(app.getUi_userCode());
                task.setOperating_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                // Index 0 is 维保公司; any other choice i picks dlist.get(i - 1), e.g. i = 3 gives the
                // third contact's account.
                if (names[i].equals("维保公司")) {
                    task.setExecutors_name("维保公司");
                } else {
                    task.setExecutors_name(dlist.get(i - 1).getUserAccount());
                }
                task.setSource_type("2");
                task.setOffice_id(app.getCi_companyCode());
                task.setCreate_by(app.getUi_userCode());
                // Nothing is pushed yet; the upload runs first and the push starts from
                // synchronousSuccess.
                sPresenter.synchronous();
                di.dismiss();
            });
            alert.create().show();
        });
    }


    /**
     * 获取联系人数据
     *
     * @param dlist
     */
    @Override
    public void showDDContactData(List<DDContact> dlist) {
        this.dlist = dlist;
        // One slot more than there are contacts, for the leading 维保公司 entry: three contacts give
        // four names.
        names = new String[dlist.size() + 1];

        names[0] = "维保公司";

        for (int i = 0; i < dlist.size(); i++) {
            names[i + 1] = dlist.get(i).getName();
        }

    }

    /**
     * 联系人请求约束的参数
     */
    @Override
    public Map<String, Object> getDDContactParams() {
        Map<String, Object> m = new HashMap<>();
        // Contacts are requested for the logged-in user's company code.
        m.put("companyCode", Cfs119Class.getInstance().getCi_companyCode());
        return m;
    }

    @Override
    public void showDDContactProgress() {

    }

    @Override
    public void hideDDContactProgress() {

    }

    @Override
    public void setDDContactError(String s) {
        ComApplicaUtil.show(s);
    }


    /**
     * 联网单位下拉列表数据
     *
     * @param wlist
     */
    @Override
    public void showWbData(List<WbCompany> wlist) {
        this.wlist = wlist;
        // Sized to wlist; an empty list makes the selector show its no-company message instead of
        // a dialog.
        companyNames = new String[this.wlist.size()];
        for (int i = 0; i < this.wlist.size(); i++) {
            companyNames[i] = this.wlist.get(i).getCompanySName();
        }
    }

    @Override
    public void setWbError(String s) {
        ComApplicaUtil.show(s);
    }


    @Override
    public void showPushProgress() {
        // Each show creates a new dialog and stores it in the shared dialog field, which the
        // matching hide method dismisses.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在派单");
    }

    @Override
    public void hidePushProgress() {
        // Dismisses whatever dialog the last show call stored; a show call must come first, since
        // dialog starts null.
        dialog.dismiss();
    }

    @Override
    public void setPushError(String s) {
        ComApplicaUtil.show(s);
    }

    /**
     * 派发任务成功
     *
     * @param s
     */
    @Override
    public void pushSuccess(String s) {
        ComApplicaUtil.show("派单成功");
        for (CFS_F_fd f : flist) {
            // Local detector rows and their info rows are deleted once the push has succeeded.
            fdb.deleteById(f.getUid());
            idb.deleteByfduid(f.getUid());
        }
        // Both tabs get empty message 0 only after the local rows are gone.
        f1.handler.sendEmptyMessage(0);
        f2.handler.sendEmptyMessage(0);
    }

    /**
     * 下达任务请求约束的参数
     */
    @Override
    public Map<String, Object> getPushParams() {
        Map<String, Object> m = new HashMap<>();
        // With no task yet the map stays empty; otherwise the whole task, including its sources,
        // goes as one JSON string.
        if (task != null) {
            m.put("json", new Gson().toJson(task));
        }
        return m;
    }

    /**
     * 显示同步进度
     */
    @Override
    public void showSynchronousProgress() {
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在上传隐患..");
    }

    /**
     * 隐藏同步进度
     */
    @Override
    public void hideSynchronousProgress() {
        dialog.dismiss();
    }

    @Override
    public void setSynchronousError(String s) {
        ComApplicaUtil.show(s);
    }

    /**
     * 隐患同步请求约束的参数
     */
    @Override
    public Map<String, Object> getSynchronousParams() {
        Gson gson = new Gson();
        Map<String, Object> m = new HashMap<>();
        List<Map<String, Object>> l1 = new ArrayList<>();
        List<CFS_F_fd> tmp = new ArrayList<>();

        // The copy holds the same objects, so clearing t_uid below also clears it on the entries
        // in flist.
        tmp.addAll(flist);

        for (CFS_F_fd f : tmp) {
            Map<String, Object> map = new HashMap<>();
            f.setT_uid("");//上传前清空本地编号
            map.put("fd", f);
            // Every detector is sent as an "add" entry, and the list goes under "fmap".
            map.put("type", "add");
            l1.add(map);
        }

        m.put("fmap", l1);

        return m;
    }

    /**
     * 隐患同步成功
     */
    @Override
    public void synchronousSuccess(String s) {
        // Any answer other than "true" stops the flow: no sources are built and nothing is pushed.
        if (s.equals("true")) {
            List<DM_TASK_SOURCE> l = new ArrayList<>();
            for (CFS_F_fd f : flist) {
                // One source per uploaded detector, linking it by uid, with its content as title
                // and the current user and time.
                DM_TASK_SOURCE itemDTS = new DM_TASK_SOURCE();
                itemDTS.setID(UUIDutil.getUUID());
                itemDTS.setSOURCE_ID(f.getUid());
                itemDTS.setSOURCE_TITLE(f.getFd_content());
                itemDTS.setOPERATOR(app.getUi_userName());
                itemDTS.setOPERATING_TIME(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                l.add(itemDTS);
            }

            // getPushParams serializes this same task object, so the sources must be set before
            // push.
            task.setSlist(l);
            //派发任务
            pPresenter.push();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the id stored by initNew once the screen is gone.
        ShareData.remove("t_uid");
        super.onDestroy();
    }

    /**
     * Serves the two prepared fragments by position, with titles from modes; the page count
     * follows fragments.
     */
    private class FaultDailyFragmentAdapter extends FragmentStatePagerAdapter {
        public FaultDailyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return modes[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
