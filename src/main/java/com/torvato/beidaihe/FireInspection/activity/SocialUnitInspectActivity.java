/*
 * Shows one social unit for fire inspection: a header with name, contact and address, and four
 * tabs (details, buildings, hazards, check records) in a ViewPager. The company code and an
 * optional "type" come from the launching intent. initData asks GetSocialUnitDataPresenter to
 * load, and results come back through the IGetSocialUnitDataView callbacks (showProgress,
 * hideProgress, setError, showData). showData stores the unit, fills the header and builds the
 * fragments and listeners, so the tabs, map button and phone dial work only after it has run. A
 * hidden UnitBuildInfoFragment sits over the pager, and the floating button toggles it while the
 * building tab is active.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.fragment.CheckRecordFragment;
import com.torvato.beidaihe.FireInspection.fragment.SocialUnitBuildInfoFragment;
import com.torvato.beidaihe.FireInspection.fragment.SocialUnitDangerFragment;
import com.torvato.beidaihe.FireInspection.fragment.SocialUnitDetailFragment;
import com.torvato.beidaihe.FireInspection.presenter.GetSocialUnitDataPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetSocialUnitDataView;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.UnitEntry.fragment.UnitBuildInfoFragment;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class SocialUnitInspectActivity extends MyBaseActivity implements IGetSocialUnitDataView {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tab_check)
    TabLayout tab_check;

    @BindView(R.id.vp_check)
    ViewPager vp_check;

    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    @BindView(R.id.ll_map)
    LinearLayout ll_map;

    @BindView(R.id.fbtn_add)
    FloatingActionButton fbtn_add;

    /**
     * Each of these four is created in showData and is null before it; buildInfoFragment is used
     * by the floating button and dangerFragment by onActivityResult.
     */
    private SocialUnitDetailFragment detailFragment;
    private SocialUnitBuildInfoFragment buildInfoFragment;
    private SocialUnitDangerFragment dangerFragment;
    private CheckRecordFragment checkRecordFragment;

    @BindViews({R.id.tv_titles, R.id.tv_menu})
    List<TextView> titles;

    @BindViews({R.id.tv_unitname, R.id.tv_person, R.id.tv_addr})
    List<TextView> tvlist;

    private List<Fragment> flist = new ArrayList<>();
    /**
     * Tab titles by pager position; they must keep the same length and order as flist, because
     * getPageTitle indexes this array with the adapter position.
     */
    private String[] names = {"详细信息", "建筑信息", "隐患信息", "检查记录"};
    private UnitBuildInfoFragment unitBuildFragment;
    /**
     * True while the UnitBuildInfoFragment overlay is shown; the floating button's icon follows
     * it.
     */
    private boolean add_flag = false;
    /**
     * Set only in showData, so it is null until data has loaded; the menu click and map/dial
     * listeners read it.
     */
    private SocialUnit unit;
    private String code;
    private dialogUtil2 dialog;
    private GetSocialUnitDataPresenter presenter;
    /**
     * Any non-null value keeps the floating button hidden; only "query" also hides the menu and is
     * forwarded to three of the fragments.
     */
    private String type;


    @Override
    protected void initNew() {
        code = getIntent().getStringExtra("code");
        presenter = new GetSocialUnitDataPresenter(this);
        type = getIntent().getStringExtra("type");
        // The overlay fragment gets its own placeholder SocialUnit holding only the company code
        // (a local, separate from the unit field) plus company="true".
        unitBuildFragment = new UnitBuildInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("company", "true");
        SocialUnit unit = new SocialUnit();
        unit.setCompanyCode(code);
        bundle.putSerializable("unit", unit);
        unitBuildFragment.setArguments(bundle);
        // Added and hidden in one transaction, so the overlay starts invisible until the floating
        // button shows it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_social_unit, unitBuildFragment).hide(unitBuildFragment).commit();
    }

    private boolean first = true;

    @Override
    protected void initData() {
        // The presenter reports back through showData on success or setError on failure.
        presenter.showData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_unit_inspect;
    }

    @Override
    protected void initView() {
        titles.get(0).setText("社会单位消防检查");

        titles.get(1).setVisibility(View.VISIBLE);
        titles.get(1).setText("检查");

        if (type != null && type.equals("query")) {
            titles.get(1).setVisibility(View.GONE);
        }
        // Hidden until the building tab (position 1) is selected; see the listeners set in
        // showData.
        fbtn_add.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // This button only becomes visible through the listeners attached in showData, so
        // buildInfoFragment is already set when this runs. Closing the overlay also sends message
        // 1 to that fragment's handler.
        fbtn_add.setOnClickListener(view -> {
            if (add_flag) {
                fbtn_add.setImageResource(R.drawable.add_hd);
                getSupportFragmentManager().beginTransaction().hide(unitBuildFragment).commit();
                add_flag = false;
                buildInfoFragment.handler.sendEmptyMessage(1);
            } else {
                fbtn_add.setImageResource(R.drawable.fbtn_return);
                getSupportFragmentManager().beginTransaction().show(unitBuildFragment).commit();
                add_flag = true;
            }
        });

        titles.get(1).setOnClickListener(view -> {
            startActivity(new Intent(SocialUnitInspectActivity.this, OperateSocialUnitDangerActivity.class).putExtra("unit", unit));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }


    @Override
    public void showProgress() {
        // A new dialog is made on each call; hideProgress dismisses the most recent one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        // The presenter's msg is ignored; any failure shows a fixed toast and closes the screen.
        ComApplicaUtil.show("加载数据失败,请重试");
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void showData(SocialUnit unit) {
        this.unit = unit;
        tvlist.get(0).setText(unit.getA1());
        // Shows A33 with A34 in parentheses, e.g. getA33()="abc" and getA34()="123" give
        // "abc(123)"; A34 is also the number dialed when this view is tapped.
        tvlist.get(1).setText(unit.getA33() + "(" + unit.getA34() + ")");
        tvlist.get(2).setText(unit.getA5());


        // Each fragment gets its own Bundle with the unit, and with type="query" only in query
        // mode.
        detailFragment = new SocialUnitDetailFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("unit", unit);
        if (type != null && "query".equals(type))
            bundle1.putString("type", "query");
        detailFragment.setArguments(bundle1);


        buildInfoFragment = new SocialUnitBuildInfoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("unit", unit);
        if (type != null && "query".equals(type))
            bundle2.putString("type", "query");
        buildInfoFragment.setArguments(bundle2);

        dangerFragment = new SocialUnitDangerFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("unit", unit);
        bundle3.putSerializable("unit", unit);
        if (type != null && "query".equals(type))
            bundle3.putString("type", "query");
        dangerFragment.setArguments(bundle3);


        checkRecordFragment = new CheckRecordFragment();
        Bundle bundle4 = new Bundle();
        // The check-record fragment receives only the company code, not the unit or the type.
        bundle4.putString("companycode", unit.getCompanyCode());
        checkRecordFragment.setArguments(bundle4);


        // This order fixes the tab positions: 0 details, 1 buildings, 2 hazards, 3 records. The
        // position == 1 checks below depend on it.
        flist.add(detailFragment);
        flist.add(buildInfoFragment);
        flist.add(dangerFragment);
        flist.add(checkRecordFragment);


        vp_check.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()));

        // setupWithViewPager builds the tabs from getPageTitle, so the names array supplies the
        // labels.
        tab_check.setupWithViewPager(vp_check);
        vp_check.setCurrentItem(0);
        tab_check.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_check.setCurrentItem(tab.getPosition());
                // Tab taps and page swipes apply the same rule: the button shows on the building
                // tab only when type is null, and hides everywhere else.
                if (tab.getPosition() == 1) {
                    if (type == null) {
                        fbtn_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    fbtn_add.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vp_check.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp_check.setCurrentItem(position);
                if (position == 1) {
                    if (type == null) {
                        fbtn_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    fbtn_add.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ll_map.setOnClickListener(view -> {
            // Coordinates must be present and non-empty before opening the map, because
            // UnitAddressActivity parses them as numbers.
            if (unit.getJd() == null || "".equals(unit.getJd()) || unit.getWd() == null || "".equals(unit.getWd())) {
                ComApplicaUtil.show("该单位未采集经纬度信息");
                return;
            }
            // Passes jd, wd and the unit name as strings; the receiving screen uses wd as latitude
            // and jd as longitude.
            startActivity(new Intent(SocialUnitInspectActivity.this, UnitAddressActivity.class).putExtra("jd", unit.getJd())
                    .putExtra("wd", unit.getWd()).putExtra("companyName", unit.getA1()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        tvlist.get(1).setOnClickListener(view -> {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + unit.getA34());
            intent.setData(data);
            startActivity(intent);

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are passed on, and only to the hazard fragment.
        if (resultCode == RESULT_OK) {
            dangerFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the prebuilt fragments from flist by position instead of creating new ones in
     * getItem.
     */
    class FragmentPagerAdapter extends FragmentStatePagerAdapter {

        public FragmentPagerAdapter(FragmentManager fm) {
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

    @Override
    public String getCompanyCode() {
        return code;
    }

}
