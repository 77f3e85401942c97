/*
 * Shows two inspection pages, 治安 and 消防, in a ViewPager linked to a TabLayout, and lets the user
 * add photos to the page in view with the camera. Both fragments receive the unit passed in the
 * "unit" extra. The first title text view closes the screen and the third starts the camera.
 * takePhoto creates a MediaStore row, hands its Uri to the current fragment's handler, and starts
 * the camera with the pager position as request code. onActivityResult routes a successful result
 * back to that fragment by that code, or deletes the row on cancel.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.fragment.FireBrigadeFragment;
import com.torvato.beidaihe.FireInspection.fragment.PoliceFragment;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PoliceActivity extends MyBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_police;
    }

    /**
     * Tab titles by pager position. getPageTitle indexes this array directly, so it needs as many
     * entries as flist.
     */
    private String[] names={"治安","消防"};

    private List<Fragment> flist = new ArrayList<Fragment>();
    TabLayout tab_police;
    List<TextView> titles;
    ViewPager vp_police;
    private PoliceFragment pf;
    private FireBrigadeFragment ff;
    private CFS_JX_Unit unit;
    @Override
    protected void initNew() {
        unit = (CFS_JX_Unit) getIntent().getSerializableExtra("unit");
        pf = new PoliceFragment();
        // The same Bundle instance is given to both fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("unit", unit);
        pf.setArguments(bundle);
        ff = new FireBrigadeFragment();
        ff.setArguments(bundle);
        // After the activity is recreated, the fragment manager already holds restored fragment
        // instances. Swapping pf and ff for them makes the listeners use the handlers and mData of
        // the fragments on screen, not of the fresh, unattached ones.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof PoliceFragment) pf = (PoliceFragment) f;
                else if (f instanceof FireBrigadeFragment) ff = (FireBrigadeFragment) f;
            }
        }
        flist.add(pf);
        flist.add(ff);
    }

    @Override
    protected void initView() {
        final Drawable upDrawable=getResources().getDrawable(R.drawable.back_arrow);
        titles.get(0).setBackgroundDrawable(upDrawable);
        titles.get(1).setText("单位检查");
        // titles.get(2) serves as the camera button, so it is turned into plain white 16sp text
        // with no background.
        titles.get(2).setText("拍照");
        titles.get(2).setBackground(null);
        titles.get(2).setTextColor(getResources().getColor(R.color.white));
        titles.get(2).setTextSize(16);
        vp_police.setAdapter(new PolicePageAdapter(getSupportFragmentManager()));
        tab_police.setupWithViewPager(vp_police);
        vp_police.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titles.get(0).setOnClickListener((v)->{
            finish();
            overridePendingTransition( R.anim.push_right_in,R.anim.push_right_out);
        });
        titles.get(2).setOnClickListener((v)->{
            // The limit is per tab. With the first tab showing and 9 photos in pf.mData, a toast
            // appears and the camera is not started. 9 photos in ff.mData only block the second
            // tab.
            if (pf.mData.size()==9&&vp_police.getCurrentItem()==0)
                ComApplicaUtil.show("治安检查最多添加9张照片");
            else if (ff.mData.size()==9&&vp_police.getCurrentItem()==1)
                ComApplicaUtil.show("消防检查最多添加9张照片");
            else
            {
                takePhoto();
            }
        });
        tab_police.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index, which keeps tab and page in
                // step.
                vp_police.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private class PolicePageAdapter extends FragmentStatePagerAdapter {

        public PolicePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        @Override
        public Fragment getItem(int i) {
            return flist.get(i);
        }

        @Override
        public int getCount() {
            return flist.size();
        }
    }

    /**
     * Uri of the MediaStore row created by the latest takePhoto call. It is cleared only when a
     * cancel deletes that row.
     */
    private Uri photoUri;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded to a fragment. On RESULT_CANCELED the empty camera
        // row is removed; any other result code is dropped here.
        switch (resultCode){
            case RESULT_OK:
                // request code is the pager position that started the camera
                if (requestCode==0)
                {
                    pf.onActivityResult(requestCode,resultCode,data);
                }
                // For example, a photo taken on the 消防 tab was started with request code 1, so its
                // result reaches ff here.
                if (requestCode==1)
                {
                    ff.onActivityResult(requestCode,resultCode,data);
                }
                break;
            case RESULT_CANCELED:
                // the camera was cancelled, so remove the empty row inserted by takePhoto
                if ((requestCode==0||requestCode==1)&&photoUri!=null)
                {
                    getContentResolver().delete(photoUri,null,null);
                    photoUri=null;
                }
                break;
        }
    }

    private static final int CROP_2_REQUEST=1;

    // 拍照
    private void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String timeStamp=new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        // Inserting the row first yields a content Uri, which the camera then writes the full
        // image into through EXTRA_OUTPUT.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Message message=new Message();
        message.obj=photoUri;
        // what=2 with the Uri in obj tells the visible fragment's handler, before the camera
        // starts, which row the coming photo will fill.
        message.what=2;
        if (vp_police.getCurrentItem()==0)
            pf.handler.sendMessage(message);
        else if (vp_police.getCurrentItem()==1)
            ff.handler.sendMessage(message);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The request code is the pager position, 0 or 1, which onActivityResult uses to pick the
        // fragment.
        startActivityForResult(intent, vp_police.getCurrentItem());
        overridePendingTransition( R.anim.push_left_in,R.anim.push_left_out);
    }
}
