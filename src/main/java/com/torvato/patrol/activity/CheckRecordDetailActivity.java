/*
 * Shows one patrol check point in four tabbed pages, each a CheckRecordItemFragment that the
 * "type" argument tells apart. The point comes from the "cp" extra, or else is looked up by the
 * "code" extra for the current user's account. In that lookup case the add button is shown, and a
 * matching task is stamped with the current user and time, saved, and returned as the result.
 * initNew must run before initView, because initView reads cp and flist; tvlist and btn_action
 * must already be bound when the lookup branch runs. Results from AddDangerActivity are passed on
 * to the second page's fragment.
 */
package com.torvato.patrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvato.db.CFS_TaskInfoDBManager;
import com.torvato.db.CFS_checkpointDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.entity.TaskInfo;
import com.torvato.patrol.fragment.CheckRecordItemFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 巡查记录详细信息
 */

public class CheckRecordDetailActivity extends MyBaseActivity {
    TabLayout tab_checkrecord;
    ViewPager vp_checkrecord;
    /**
     * The check point on display; the header texts and the fragment arguments all read it.
     */
    private CheckPoint cp;
    ImageButton btn_action;
    /**
     * Kept as a field so onActivityResult can pass results to the second page.
     */
    private CheckRecordItemFragment c2;
    /**
     * Optional task uid, passed on to AddDangerActivity only when it is non-empty.
     */
    private String t_uid;
    /**
     * Tab titles, matched by index to the order of flist; the same strings are the fragments'
     * "type" arguments.
     */
    private String[] names = new String[]{"详细信息", "隐患整改", "检查标准", "检查记录"};
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Formats the task check time to the minute.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Indices follow the binding order: 0 acts as back button, 1 is the title, 2 is hidden, and 3
     * to 6 show type name, person, type code and department.
     */
    List<TextView> tvlist;
    /**
     * Selected tab index, updated by the tab listener and read in onActivityResult; it starts at
     * 0.
     */
    private int position = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        Cfs119Class cfs119Class = Cfs119Class.getInstance();
        CFS_checkpointDBManager dbManager = new CFS_checkpointDBManager(this);
        CFS_TaskInfoDBManager managerT = new CFS_TaskInfoDBManager(this);
        t_uid = getIntent().getStringExtra("t_uid");
        cp = (CheckPoint) getIntent().getSerializableExtra("cp");
        // The "code" extra is used only when no "cp" extra was passed.
        String code = getIntent().getStringExtra("code");
        if (cp == null) {
            // The lookup is scoped to the logged-in account, and the branch below treats a null
            // uid as not found.
            cp = dbManager.queryBycode(cfs119Class.getUi_userAccount(), code);
            if (cp.getUid() != null) {
                tvlist.get(2).setVisibility(View.GONE);
                btn_action.setVisibility(View.VISIBLE);
                btn_action.setImageResource(R.drawable.add_pic);
                // Finds the task that refers to this point for the same account; a null uid means
                // there is no such task.
                TaskInfo info = managerT.queryByck_uid(cp.getUid(), cfs119Class.getUi_userAccount());
                if (info.getUid() != null) {
                    info.setTf_ck_person(cfs119Class.getUi_userName());
                    info.setTf_ck_time(format.format(new Date(System.currentTimeMillis())));
                    managerT.update(info);
                    // Hands the updated task back to the caller under "info", so the caller sees
                    // the new person and time.
                    setResult(RESULT_OK, new Intent().putExtra("info", info));
                }
            } else {
                // finish only asks for the activity to close; execution continues into the
                // fragment setup below.
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }
        // Four instances of the same fragment class; each one's behaviour comes from its "type"
        // argument.
        CheckRecordItemFragment c1 = new CheckRecordItemFragment();
        c2 = new CheckRecordItemFragment();
        CheckRecordItemFragment c3 = new CheckRecordItemFragment();
        CheckRecordItemFragment c4 = new CheckRecordItemFragment();
        Bundle b = new Bundle();
        b.putString("type", "详细信息");
        b.putSerializable("cp", cp);
        Bundle b1 = new Bundle();
        b1.putString("type", "隐患整改");
        // The second page gets only the point's uid, not the whole point.
        b1.putString("ck_uid", cp.getUid());
        Bundle b2 = new Bundle();
        b2.putString("type", "检查标准");
        b2.putSerializable("cp", cp);
        Bundle b3 = new Bundle();
        b3.putString("type", "检查记录");
        b3.putSerializable("cp", cp);
        c1.setArguments(b);
        c2.setArguments(b1);
        c3.setArguments(b2);
        c4.setArguments(b3);
        // Adding order is the tab order and must match names.
        flist.add(c1);
        flist.add(c2);
        flist.add(c3);
        flist.add(c4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped.
        if (resultCode != RESULT_OK) return;
        // Positions 0, 1 and 2 all forward to c2, while position 3 matches no case. For example, a
        // result that arrives while the fourth tab is selected reaches no fragment.
        switch (position) {
            case 0:
                c2.onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                c2.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                c2.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("巡查点信息");
        tvlist.get(2).setVisibility(View.GONE);
        tvlist.get(3).setText(cp.getCk_type_name());
        tvlist.get(4).setText(cp.getCk_person());
        tvlist.get(5).setText(cp.getCk_type_code());
        // Shows the department in parentheses, e.g. "(X)".
        tvlist.get(6).setText("(" + cp.getCk_department() + ")");
        vp_checkrecord.setAdapter(new CheckRecordPagerAdapter(getSupportFragmentManager()));
        vp_checkrecord.setCurrentItem(position);
        // Called after setAdapter so the tabs take their titles from getPageTitle.
        tab_checkrecord.setupWithViewPager(vp_checkrecord);
    }

    @Override
    protected void initListener() {
        // debounce passes a click only after 500 ms without another, so a quick double tap gives
        // one event. debounce emits off the main thread, so observeOn brings it back before
        // finish.
        RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
        tab_checkrecord.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recorded so onActivityResult knows which tab was active.
                position = tab.getPosition();
                vp_checkrecord.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens AddDangerActivity with request code 1; its result returns through onActivityResult
        // to c2.
        RxView.clicks(btn_action)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber -> {
                    Intent intent = new Intent();
                    intent.setClass(this, AddDangerActivity.class);
                    if (t_uid != null && !"".equals(t_uid)) {
                        intent.putExtra("t_uid", t_uid);
                    }
                    // ck_uid is attached only when the point has a non-empty uid.
                    if (cp.getUid() != null && !"".equals(cp.getUid())) {
                        intent.putExtra("ck_uid", cp.getUid());
                    }
                    intent.putExtra("type", "添加");
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_record_detail;
    }

    /**
     * Serves the prebuilt fragments from flist rather than creating new ones, so c2 stays the
     * object shown on the second page.
     */
    private class CheckRecordPagerAdapter extends FragmentStatePagerAdapter {

        CheckRecordPagerAdapter(FragmentManager fm) {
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
            // names and flist both hold four entries, so every page index has a title.
            return names[position];
        }
    }
}
