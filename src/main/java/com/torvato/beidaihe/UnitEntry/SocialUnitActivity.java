/*
 * Collects a new social unit's details in two tabbed fragments, then writes the unit's code to an
 * NFC tag or moves on to a fire inspection. initNew creates one SocialUnit with a timestamp code
 * and hands it to both fragments under the key unit. The update button sends message 0 to the
 * detail fragment's handler. This activity's own handler, on message 0, shows a prompt that cannot
 * be cancelled, and its confirm button opens SocialUnitInspectActivity with the code. Leaving by
 * the back key, or through the view whose literal id appears in onClick, asks for confirmation
 * first because leaving discards the entered data.
 */
package com.torvato.beidaihe.UnitEntry;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.FireInspection.activity.SocialUnitInspectActivity;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.UnitEntry.fragment.SocialUnitFragment;
import com.torvato.beidaihe.UnitEntry.fragment.UnitBuildInfoFragment;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SocialUnitActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> titles;
    @BindView(R.id.tab_unit)
    TabLayout tab_unit;
    @BindView(R.id.vp_unit)
    ViewPager vp_unit;
    private SocialUnitFragment detailFragment;
    private UnitBuildInfoFragment buildInfoFragment;
    /**
     * Page order is basic info at index 0 and building info at index 1. names must keep the same
     * length and order as flist.
     */
    private List<Fragment> flist = new ArrayList<>();
    private String[] names = {"基本信息", "建筑信息"};
    @BindView(R.id.btn_update)
    Button btn_update;
    /**
     * Created once in initNew. Its company code is what gets written to tags and passed to the
     * inspection screen.
     */
    private SocialUnit unit;
    private AlertDialog alertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_unit;
    }

    @Override
    protected void initData() {

    }

    /**
     * Writes the unit's code to any NDEF or TECH discovered tag. alertDialog is assigned only by
     * the handler's message 0, so it may still be null when a tag is written. A failed write
     * leaves the screen open so the user can tap again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            if (NfcUtil.getInstance().writeToTag(intent, unit.getCompanyCode())) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                ComApplicaUtil.show("标签写入成功,录入结束");
            } else {
                ComApplicaUtil.show("标签写入失败,请重试");
            }

        }
    }

    @Override
    protected void initNew() {
        unit = new SocialUnit();
        // SSSS pads milliseconds to four digits, so 45 ms becomes 0045 and the code has
        // 4+2+2+2+2+2+4 = 18 digits. Two units created in the same millisecond would get equal
        // codes.
        unit.setCompanyCode(new SimpleDateFormat("yyyyMMddHHmmssSSSS").format(new Date(System.currentTimeMillis())));
        detailFragment = new SocialUnitFragment();
        Bundle b1 = new Bundle();
        // Both fragments receive the unit under the same key, unit.
        b1.putSerializable("unit", unit);
        detailFragment.setArguments(b1);
        buildInfoFragment = new UnitBuildInfoFragment();
        Bundle b2 = new Bundle();
        b2.putSerializable("unit", unit);
        buildInfoFragment.setArguments(b2);
        flist.add(detailFragment);
        flist.add(buildInfoFragment);
    }

    @Override
    protected void initView() {
        titles.get(0).setText("社会单位录入");
        titles.get(1).setText("建筑信息");
        titles.get(1).setVisibility(View.GONE);
        // This is the inner FragmentPagerAdapter below, which is built on
        // FragmentStatePagerAdapter, not the support library class of the same name.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        vp_unit.setAdapter(adapter);
        vp_unit.setCurrentItem(0);
        // Tab labels come from getPageTitle, so names supplies the two captions.
        tab_unit.setupWithViewPager(vp_unit);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(this);
        titles.get(1).setOnClickListener(this);
        btn_update.setOnClickListener(this);
        tab_unit.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the tapped tab.
                vp_unit.setCurrentItem(tab.getPosition());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                // Only sends message 0 to the detail fragment's handler; what follows depends on
                // that handler.
                detailFragment.handler.sendEmptyMessage(0);
                break;
            // Matched by a literal view id rather than an R.id constant, and it shows the same
            // exit confirmation as onBackPressed.
            case 2131297384:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("退出此界面将重置已录入的数据,是否继续?");
                dialog.setPositiveButton("是", (dialog1, which) -> {
                    dialog1.dismiss();
                    finish();
                    overridePendingTransition(R.anim.push_right_in,
                            R.anim.push_right_out);
                });
                dialog.setNegativeButton("否", (dialog12, which) -> {
                    dialog12.dismiss();
                });
                AlertDialog dialog1 = dialog.create();
                dialog1.show();
                Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog1.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕
                dialog1.getWindow().setAttributes(p);     //设置生效
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back action never closes the screen directly; only
        // the 是 (yes) button finishes it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("退出此界面将重置已录入的数据,是否继续?");
        dialog.setPositiveButton("是", (dialog1, which) -> {
            dialog1.dismiss();
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        });
        dialog.setNegativeButton("否", (dialog12, which) -> {
            dialog12.dismiss();
        });
        AlertDialog dialog1 = dialog.create();
        dialog1.show();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog1.getWindow().getAttributes();  //获取对话框当前的参数值
        // Applied after show(), once the dialog window's attributes exist.
        p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕
        dialog1.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * On message 0 this shows the final prompt and stores it in alertDialog, so onNewIntent can
     * dismiss it after a write. Other message codes do nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SocialUnitActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage("请将单位编号写入NFC标签方可结束录入,点击确定进入消防检查");
                // Confirm opens the inspection screen with the unit code under the key code and
                // finishes this screen. No tag is written on this path.
                dialog.setPositiveButton("确定", (dialog1, which) -> {
                    startActivity(new Intent(SocialUnitActivity.this, SocialUnitInspectActivity.class)
                            .putExtra("code", unit.getCompanyCode()));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                    dialog1.dismiss();
                });
                dialog.setNegativeButton("取消", (dialog12, which) -> {
                    // Cancel only closes the prompt, which leaves the screen open for a tag write
                    // through onNewIntent.
                    dialog12.dismiss();
                });
                // Back presses and outside taps cannot close it; only its two buttons can.
                dialog.setCancelable(false);
                alertDialog = dialog.create();
                alertDialog.show();
                Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕
                alertDialog.getWindow().setAttributes(p);     //设置生效
            }
        }
    };

    /**
     * Serves pages from flist, so getItem returns the stored fragment instances instead of
     * creating new ones.
     */
    class FragmentPagerAdapter extends FragmentStatePagerAdapter {

        public FragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes names by position, so names needs at least as many entries as flist.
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
