/*
 * Shows each CFS_F_fd entry of a task on its own pager page. initNew takes the serialized task
 * from the launching intent and copies its lists into fields. initData turns the fd list into
 * fragments that carry arguments and attaches an adapter that serves those fragments in list
 * order. initView sets the shared header, and initListener wires the back control.
 */
package com.torvato.mession.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.mession.fragment.CFS_F_fdFragment;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class MessionFdDetailActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.vp_fd)
    ViewPager vp_fd;
    @BindViews({R.id.title, R.id.add})
    List<TextView> titles;

    private List<CFS_F_fd> flist;
    private List<DM_TASK_LIST.FaultAlarm> falist;
    private List<DM_TASK_LIST.Card_Gateio> carlist;
    private List<DM_TASK_LIST.ER_CAMERA_EVENT> elist;
    private DM_TASK_LIST task;
    private List<Fragment> fragmentList=new ArrayList<>();

    @Override
    protected void initNew() {
        // Needs a DM_TASK_LIST under the key "task"; if that extra is absent, task is null and the
        // next line throws.
        task = (DM_TASK_LIST) getIntent().getSerializableExtra("task");
        flist = task.getFlist();
        falist = task.getFalist();
        carlist = task.getClist();
        elist = task.getElist();
    }

    @Override
    protected void initData() {

        // With a null or empty fd list no adapter is attached and the pager stays blank. Each
        // fragment gets its own entry under "fd" and the whole task under "task". For three
        // entries the pager shows three pages, and page i holds flist entry i.
        if(flist!=null&&flist.size()>0){
            for(CFS_F_fd fd:flist){
                CFS_F_fdFragment fragment=new CFS_F_fdFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("fd",fd);
                bundle.putSerializable("task",task);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            vp_fd.setCurrentItem(0);
            vp_fd.setAdapter(new FdPagerAdapter(getSupportFragmentManager()));
        }
    }


    @Override
    protected void initView() {
        titles.get(0).setText("来源信息");
        // Only the first header view gets text; the second header view is hidden on this screen.
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // Finishes the activity and applies the push-right animations as it closes.
        ll_back.setOnClickListener(view ->  {
            MessionFdDetailActivity.this.finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mession_fd_detail;
    }


    /**
     * Returns the fragments built in initData instead of creating new ones, so pager positions map
     * one-to-one onto fragmentList.
     */
    class FdPagerAdapter extends FragmentStatePagerAdapter {
        public FdPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
