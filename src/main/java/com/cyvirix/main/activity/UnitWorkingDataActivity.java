/*
 * Shows one unit, taken from the "info" intent extra, in three swipeable tabs: static info,
 * equipment and alarm log, each a fragment. It also manages whether the current user follows that
 * unit. Follow state is shown only for company org code 110101. 总队 users, and 支队 users whose level
 * is not 01, keep follows in a local database. Other users read and change the follower on the
 * server: GetUnitAttentionAccountTask fetches it and AttentionUnitPresenter changes it. initNew
 * sets info and the fragment list, which initView then reads, so initNew has to run first.
 */
package com.cyvirix.main.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.beijing.entity.NetworkingUnit;
import com.torvato.beijing.presenter.AttentionUnitPresenter;
import com.torvato.beijing.view.IAttentionUnitView;
import com.torvato.datahandling.request.method.service_cfs_beijing;
import com.torvato.db.beijing.NetWorkingUnitDBManager;
import com.torvato.db.zhaotong.ExceptionDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.cyvirix.main.fragment.UnitAlarmFragment;
import com.cyvirix.main.fragment.UnitBaseInfoFragment;
import com.cyvirix.main.fragment.UnitEquipFragment;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.ToolbarBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitWorkingDataActivity extends ToolbarBaseActivity implements IAttentionUnitView {
    /**
     * Tab labels, in the same order as the fragments added to flist; initView reads modes[i] for
     * each fragment, so the two must have the same length.
     */
    private String[] modes ={"静态信息", "设备信息", "告警日志"};
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Holds the custom tab views in tab order so the listeners can switch their selected state by
     * position.
     */
    private List<View> vlist = new ArrayList<>();
    /**
     * The unit shown; set from the intent in initNew and read by most other methods.
     */
    private LocationUnitInfo info;
    private Cfs119Class app = Cfs119Class.getInstance();
    private AttentionUnitPresenter aPresenter;
    private NetWorkingUnitDBManager db;
    private ExceptionDBManager edb;
    private String name;
    /**
     * Account of the unit's follower as returned by the server, set in
     * GetUnitAttentionAccountTask.onPostExecute.
     */
    private String userAccount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_favorite)
    ImageView iv_favorite;
    @BindView(R.id.tv_att)
    TextView tv_att;

    @Override
    protected int getActionBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_working_data;
    }

    @Override
    protected void initNew() {
        // The presenter reports back through success/error and takes its request values from
        // getParams_2.
        aPresenter = new AttentionUnitPresenter(this);
        db = new NetWorkingUnitDBManager(this);
        edb = new ExceptionDBManager(this);
        // The launching intent must carry "info"; without it info is null and the next line
        // throws.
        info = (LocationUnitInfo) getIntent().getSerializableExtra("info");
        // The first two fragments get only the unit's userautoid, while the alarm fragment at 147
        // gets the whole info object.
        UnitBaseInfoFragment baseInfoFragment = new UnitBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userautoid",info.getUserautoid());
        baseInfoFragment.setArguments(bundle);
        flist.add(baseInfoFragment);
        UnitEquipFragment equipFragment = new UnitEquipFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("userautoid",info.getUserautoid());
        equipFragment.setArguments(bundle1);
        flist.add(equipFragment);
        UnitAlarmFragment alarmFragment = new UnitAlarmFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("info",info);
        alarmFragment.setArguments(bundle2);
        flist.add(alarmFragment);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title.setText(info.getShortname());
        toolbar.setNavigationIcon(R.drawable.back_black);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(),flist);
        adapter.setNames(modes);
        vp.setAdapter(adapter);
        // setupWithViewPager creates one tab for each adapter page, so getTabAt(i) below exists
        // for each fragment.
        tab.setupWithViewPager(vp);
        for (int i = 0; i < flist.size(); i++) {
            TabLayout.Tab iTab = tab.getTabAt(i);
            // The custom view replaces the default tab label, which is why its text is set from
            // modes again.
            View view = LayoutInflater.from(this).inflate(R.layout.item_custom_tab,null);
            iTab.setCustomView(view);
            TextView textView = (TextView) view.findViewById(R.id.tv_tab);
            textView.setText(modes[i]);
            vlist.add(view);
            // The pager opens on page 0, so the first custom view starts in the selected state.
            if(i == 0){
                view.setSelected(true);
            }
        }
        if(app.getCi_companyOrgCode().equals("110101")){
            // For example, a 支队 user whose level is 01 fails this test and falls to the server
            // lookup at 187.
            if(app.getCi_companyTypeLevel().equals("总队")||(app.getCi_companyTypeLevel().equals("支队")&&!app.getUi_userLevel().equals("01"))){//如果是总队用户或者支队用户
                // A unit with no row in the local table shows the empty star; one with a row shows
                // the full star.
                if(db.queryById(info.getUserautoid()) == null){
                    iv_favorite.setImageResource(R.drawable.icon_star_empty);
                }else{
                    iv_favorite.setImageResource(R.drawable.icon_star_full);
                }
                iv_favorite.setVisibility(View.VISIBLE);
            }else{
                // The server lookup runs in the background, and onPostExecute sets the star or the
                // follower label.
                new GetUnitAttentionAccountTask().execute("");
            }
        }else{
            iv_favorite.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            // Back navigation finishes with the slide-right animation pair.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A failure here is recorded as a row in the local exception table instead of
                // crashing the activity.
                try {
                    vlist.get(tab.getPosition()).setSelected(true);
                    vp.setCurrentItem(tab.getPosition());
                }catch (Exception e){
                    Map<String, String> map = new HashMap<>();
                    map.put("userAccount", app.getUi_userAccount());
                    map.put("userPwd", app.getUi_userPwd());
                    map.put("exception", e.toString());
                    edb.add(map);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                vlist.get(tab.getPosition()).setSelected(false);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Leaves exactly one custom tab view selected. For example, swiping to page 2
                // selects vlist[2] and clears 0 and 1.
                try {
                    vlist.get(position).setSelected(true);
                    for (int i = 0; i < vlist.size(); i++) {
                        if (i != position) {
                            vlist.get(i).setSelected(false);
                        }
                    }
                }catch (Exception e){
                    Map<String, String> map = new HashMap<>();
                    map.put("userAccount", app.getUi_userAccount());
                    map.put("userPwd", app.getUi_userPwd());
                    map.put("exception", e.toString());
                    edb.add(map);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_favorite.setOnClickListener(view -> {
            // Like initView, 总队 users and 支队 users whose level is not 01 toggle the local entry.
            if(app.getCi_companyTypeLevel().equals("总队")||(app.getCi_companyTypeLevel().equals("支队")&&!app.getUi_userLevel().equals("01"))){
                // Toggles the local row: if absent, adds a NetworkingUnit keyed by userautoid with
                // the current account as companyFName; if present, deletes it.
                if(db.queryById(info.getUserautoid()) == null){
                    NetworkingUnit unit = new NetworkingUnit();
                    unit.setCompanyFName(app.getUi_userAccount());
                    unit.setUserautoid(info.getUserautoid());
                    db.add(unit);
                    ComApplicaUtil.show("已将该单位加入关注名单");
                    iv_favorite.setImageResource(R.drawable.icon_star_full);
                }else{
                    db.deleteById(info.getUserautoid());
                    ComApplicaUtil.show("已将该单位移除关注名单");
                    iv_favorite.setImageResource(R.drawable.icon_star_empty);
                }
                // Sets RESULT_OK after every local toggle, so an activity that started this one
                // for a result can see that the follow list may have changed.
                setResult(RESULT_OK);
            }else{
                // Other users change the follower through the presenter, which uses getParams_2;
                // on success the follower is fetched again.
                aPresenter.operate();
            }
        });
    }

    @Override
    public void success(String result) {
        // The presenter's result is not used; the follow state is fetched again so the star and
        // label match the server.
        new GetUnitAttentionAccountTask().execute("");
    }

    @Override
    public void error(String msg) {
        ComApplicaUtil.show("网络错误..请稍后重试");
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String,Object> params = new HashMap<>();
        params.put("userautoid", info.getUserautoid());
        // Reads the account straight from the Cfs119Class singleton, which is the same instance
        // held in app.
        params.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        return params;
    }

    class GetUnitAttentionAccountTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread and asks the server at app's comm_ip for the follower of this
            // unit.
            String result = new service_cfs_beijing(app.getComm_ip()).getUnitAttentionAccount(info.getUserautoid());
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // "empty" means nobody follows the unit, so the empty star is shown and the user can
            // follow it.
            if(!result.equals("empty")){
                Gson gson = new Gson();
                // Gson fills a plain HashMap from the JSON object; the userAccount and name values
                // are read as strings.
                Map<String,String> map = gson.fromJson(result, HashMap.class);
                userAccount = map.get("userAccount");
                // When the follower is the current user, the full star is shown so they can
                // unfollow. Otherwise the star is hidden and the follower's name is shown in its
                // place.
                if(userAccount.equals(app.getUi_userAccount())){
                    iv_favorite.setVisibility(View.VISIBLE);
                    tv_att.setVisibility(View.GONE);
                    iv_favorite.setImageResource(R.drawable.icon_star_full);
                }else {
                    iv_favorite.setVisibility(View.GONE);
                    tv_att.setVisibility(View.VISIBLE);
                    tv_att.setText("关注人:" + map.get("name"));
                }
            }else{
                iv_favorite.setVisibility(View.VISIBLE);
                tv_att.setVisibility(View.GONE);
                iv_favorite.setImageResource(R.drawable.icon_star_empty);
            }
        }
    }
}
