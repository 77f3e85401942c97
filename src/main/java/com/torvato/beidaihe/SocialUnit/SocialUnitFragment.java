/*
 * Shows one company's record on three tabs: basic info, building info and inspection records. On
 * start it adds a hidden building entry fragment to the activity and asks the presenter for the
 * company's data. showData then builds the three tab fragments from the returned unit and wires
 * them to the tabs and the pager. A floating button is visible only on the building tab. It
 * toggles the hidden entry fragment, and when that fragment closes it signals the building info
 * fragment.
 */
package com.torvato.beidaihe.SocialUnit;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.fragment.SocialUnitBuildInfoFragment;
import com.torvato.beidaihe.FireInspection.fragment.SocialUnitDetailFragment;
import com.torvato.beidaihe.FireInspection.presenter.GetSocialUnitDataPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetSocialUnitDataView;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.UnitEntry.fragment.UnitBuildInfoFragment;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.item.MYUserInfoActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SocialUnitFragment extends MyBaseFragment implements IGetSocialUnitDataView {


    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.tab_social_unit)
    TabLayout tab_social_unit;
    @BindView(R.id.vp_social_unit)
    ViewPager vp_social_unit;
    @BindView(R.id.textView25)
    TextView textView25;
    @BindView(R.id.fbtn_add)
    FloatingActionButton fbtn_add;
    /**
     * Shared instance that supplies the company code and the short company name.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private dialogUtil2 dialog;

    /**
     * Titles are looked up by page position, so their order must match the order in which showData
     * adds fragments to flist: f1, f3, f2.
     */
    private String[] names = new String[]{"基本信息", "建筑信息", "检查记录"};
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Entry fragment laid over fl_social_unit. It is added hidden in initNew and only shown or
     * hidden by the floating button afterwards.
     */
    private UnitBuildInfoFragment f;
    private SocialUnitBuildInfoFragment f3;//企业建筑信息
    private SocialUnitDetailFragment f1;//基本信息
    private SocialUnitInspectRecordFragment f2;//检查记录
    /**
     * True while f is shown. It decides which way the next button press toggles.
     */
    private boolean add_flag = false;
    private GetSocialUnitDataPresenter presenter;

    /**
     * f gets company="true" and a SocialUnit that holds only the company code under "unit". It is
     * committed to the activity's fragment manager already hidden, so it exists before the button
     * first shows it.
     */
    @Override
    protected void initNew() {
        presenter=new GetSocialUnitDataPresenter(this);
        f = new UnitBuildInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("company", "true");
        SocialUnit socialUnit = new SocialUnit();
        socialUnit.setCompanyCode(app.getCi_companyCode());
        bundle.putSerializable("unit", socialUnit);
        f.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_social_unit, f)
                .hide(f)
                .commit();
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        iv_setting.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MYUserInfoActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        textView25.setText(app.getCi_companySName());
        // When f is open, the press hides it, restores the add icon and sends message 1 to f3's
        // handler. f3 is set only in showData, so this branch relies on the data having loaded.
        fbtn_add.setOnClickListener(view -> {
            if (add_flag) {
                fbtn_add.setImageResource(R.drawable.add_hd);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .hide(f)
                        .commit();
                add_flag = false;
                f3.handler.sendEmptyMessage(1);

            } else {
                fbtn_add.setImageResource(R.drawable.fbtn_return);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .show(f)
                        .commit();
                add_flag = true;
            }
        });
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call. hideProgress dismisses the most recent one, so it
        // needs showProgress to have run first.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在记载..");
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
    protected int getlayoutId() {
        return R.layout.fragment_socialunit;
    }

    @Override
    public void showData(SocialUnit info) {
        // f1 and f3 each receive the same unit under "unit". f2 gets no arguments.
        f1 = new SocialUnitDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("unit", info);
        f1.setArguments(bundle);
        f2 = new SocialUnitInspectRecordFragment();


        f3 = new SocialUnitBuildInfoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("unit", info);
        f3.setArguments(bundle1);
        // Fragments are appended and flist is never cleared, so this setup assumes showData runs
        // once for a total of three pages.
        flist.add(f1);
        flist.add(f3);
        flist.add(f2);
        // Child fragment manager is used because the pages live inside this fragment.
        vp_social_unit.setAdapter(new SocialFragmentPagerAdapter(getChildFragmentManager()));
        tab_social_unit.setupWithViewPager(vp_social_unit);
        vp_social_unit.setCurrentItem(0);
        // Besides moving the pager, selecting tab 1 (building info) shows the add button and any
        // other tab hides it.
        tab_social_unit.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_social_unit.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 1)
                    fbtn_add.setVisibility(View.VISIBLE);
                else fbtn_add.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vp_social_unit.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping repeats the tab rule, so the button stays visible only on page 1 whether
                // the page was reached by tab or by swipe.
                vp_social_unit.setCurrentItem(i);
                if (i == 1)
                    fbtn_add.setVisibility(View.VISIBLE);
                else fbtn_add.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Returns the same company code that initNew put into f's SocialUnit.
     */
    @Override
    public String getCompanyCode() {
        return app.getCi_companyCode();
    }

    /**
     * Serves the fragments in flist. Page count comes from flist and titles come from names by the
     * same index.
     */
    class SocialFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public SocialFragmentPagerAdapter(FragmentManager fm) {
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
