/*
 * Activity that picks one of two image views from intent extras: FctImageView when a nodeinfo
 * extra is present, AlarmMapImageView when an alarm bean is present. For each chosen view,
 * PictureUtil work on filepath runs on a worker thread. The UI thread then sets the bitmap, and on
 * the first global layout hands the window size to the view as its drag and zoom limits. The shown
 * bitmap is kept in a field so onDestroy can recycle it.
 */
package com.torvato.jiance.fct;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.BindView;

import com.torvato.datahandling.analyse.nodeinfo;
import com.torvato.jiance.entity.CFS_Alarm;
import com.util.base.MyBaseActivity;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

public class FCTPictrueImage extends MyBaseActivity {

    /**
     * Found with findViewById in initNew; only iv_alarmmap is injected by the binding class.
     */
    private FctImageView previewPic;

    @BindView(R.id.iv_alarmmap)
    AlarmMapImageView iv_alarmmap;
    /**
     * Status bar height, where 0 also means not yet measured, so a listener body keeps running
     * until a non-zero top is read.
     */
    private int state_height;
    private Bitmap bitmap;
    private ViewTreeObserver viewTreeObserver;
    private int window_width;
    private int window_height;
    private String filepath;
    private nodeinfo info;
    private CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean infoBean;
    private String modeStr;

    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.cfsactivity_photo_image;
    }

    @Override
    protected void initNew() {
        WindowManager wm = this.getWindowManager();
        // Full display size in pixels, later given to the views as their screen limits.
        window_width = wm.getDefaultDisplay().getWidth();
        window_height = wm.getDefaultDisplay().getHeight();
        previewPic = (FctImageView) findViewById(R.id.previewPic);
        modeStr=getIntent().getStringExtra("modeStr");
        filepath=getIntent().getStringExtra("filepath");
        info= (nodeinfo) getIntent().getSerializableExtra("nodeinfo");
        infoBean= (CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean) getIntent().getSerializableExtra("infoBean");
        type=getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A nodeinfo extra selects FctImageView. This branch and the infoBean branch below are
        // independent, so with both extras both run, and the alarm map ends up visible because its
        // branch sets visibility last.
        if(info!=null) {
        previewPic.setVisibility(View.VISIBLE);
        iv_alarmmap.setVisibility(View.GONE);

            // PictureUtil work runs off the UI thread; only setImageBitmap and the listener setup
            // are posted back with runOnUiThread.
            new Thread(() -> {
                Bitmap decoded = PictureUtil.adjustImage(this, filepath);
                Bitmap drawn = PictureUtil.bitmapCanvas(decoded, info, this, previewPic, type);
                runOnUiThread(() -> {
                    bitmap = drawn;
                    previewPic.setImageBitmap(drawn);
                    viewTreeObserver = previewPic.getViewTreeObserver();
                    // The listener stays registered and fires on every global layout; the
                    // state_height check limits the work it does.
                    viewTreeObserver.addOnGlobalLayoutListener(() -> {
                        if (state_height == 0) {
                            // 获取状况栏高度
                            Rect frame = new Rect();
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                            state_height = frame.top;
                            // state_height is shared by both listeners, so the first one to read a
                            // non-zero top sets the screen size on every view that has data, and
                            // the other listener then skips.
                            if (info != null) {
                                previewPic.setScreen_H(window_height);
                                previewPic.setScreen_W(window_width);
                            }
                            if (infoBean != null) {
                                iv_alarmmap.setScreen_H(window_height);
                                iv_alarmmap.setScreen_W(window_width);
                            }

                        }
                    });

                });
        }).start();
        }
        if(infoBean!=null) {
            previewPic.setVisibility(View.GONE);
            iv_alarmmap.setVisibility(View.VISIBLE);
            new Thread(() -> {
                Bitmap decoded = PictureUtil.adjustImage(this, filepath);
                Bitmap drawn = PictureUtil.bitmapAlarmCanvas(decoded, infoBean, this,iv_alarmmap, type);


                runOnUiThread(() -> {
                    bitmap = drawn;
                    iv_alarmmap.setImageBitmap(drawn);
                    viewTreeObserver = iv_alarmmap.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(() -> {
                        if (state_height == 0) {
                            // 获取状况栏高度
                            Rect frame = new Rect();
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                            state_height = frame.top;
                            if (info != null) {
                                previewPic.setScreen_H(window_height);
                                previewPic.setScreen_W(window_width);
                            }
                            if (infoBean != null) {
                                iv_alarmmap.setScreen_H(window_height);
                                iv_alarmmap.setScreen_W(window_width);
                            }
                        }
                    });

                });
            }).start();
        }
    }

    @Override
    protected void initListener() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is handled. Other keys return false without
        // calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {//监听返回按键
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called right after finish so that the slide-right animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycled only once the window is gone: the alarm map redraws itself on every frame while
        // shown. Once recycled, the bitmap must not be drawn again, so the field is cleared.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
