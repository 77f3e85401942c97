/*
 * Shows one product notice, chosen by the "idx" intent extra. It looks in the local notice
 * database first, and if nothing is stored it fetches the notice from a web service. The fetch
 * runs on a background thread, the XML reply is parsed there, and initData runs again on the UI
 * thread with the result. initData relies on ncs from initNew and on the views from initView.
 * Horizontal flings on the scroll view restart this activity with the previous or next notice's
 * idx and position. The share button sends the displayed title and content to other apps.
 */
package com.torvato.show.product.item;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.analyse.analyseZytzXml;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.db.CFS_noticeDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.noticeClass;
import com.util.base.MyBaseActivity;
import com.util.share.ShareUtil;
import com.util.showpic.ShowPicUtil;
import com.quavazo.main.R;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class Zytz_notice_infoActivity extends MyBaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener, View.OnClickListener {
    private TextView tv_oa_show_menu, zytz_notice_info_title, zytz_notice_info_date, zytz_notice_info_noticeContent,
            txtfiretitle;
    private TextView tx_share_1;
    private ScrollView viewSnsLayout;
    private ImageView zytz_notice_info_pic;
    private GestureDetector mGestureDetector;
    /**
     * Minimum horizontal travel in pixels between the down and up points for a fling to count.
     * minVelocity is the minimum horizontal speed in pixels per second.
     */
    private int verticalMinDistance = 50;
    /**
     * index is the current notice's position in ncs, read from the "position" extra; it defaults
     * to 0.
     */
    private int minVelocity = 50, index = 0;
    private String idx;
    private Cfs119Class app;
    private List<noticeClass> ncs;
    private CFS_noticeDBManager noticedb;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        // The activity is its own gesture listener, so the events forwarded by onTouch arrive at
        // onFling and the other callbacks below.
        mGestureDetector = new GestureDetector(this);
        noticedb = new CFS_noticeDBManager(this);
        idx = getIntent().getStringExtra("idx");
        index = getIntent().getIntExtra("position", 0);
        // May be empty when the notice is not stored locally; initData then fetches it.
        ncs = noticedb.query(idx);
    }

    @Override
    protected void initData() {
        // The fetch runs off the main thread, and the code below still runs with the empty list,
        // so the views stay blank until the reply arrives.
        if (ncs.size() == 0) {
            new Thread(() -> {
                // Sends the stored account, password and idx to the service at the app's comm_ip.
                String result = new service_zytz(app.getComm_ip()).getNoticebyIdxRecords(app.getUi_userAccount(), app.getUi_userPwd(), idx);
                analyseZytzXml ax = new analyseZytzXml();
                try {
                    List<noticeClass> fetched = ax.read_GetNoticebyPageRecords_XML(result);
                    // The fetched notice is taken and shown on the UI thread; an empty reply, or a
                    // page already closed, shows nothing.
                    runOnUiThread(() -> {
                        ncs = fetched;
                        // With a non-empty list the second initData call skips this fetch and only
                        // fills the views, so it does not loop.
                        if (ncs.size() > 0 && !isDestroyed())
                            initData();
                    });
                } catch (IOException | XmlPullParserException e) {
                    // A parse failure is only logged and the page stays blank.
                    e.printStackTrace();
                }
            }).start();
        }
        if (ncs.size() > 0) {
            // The short picture URL is tried first through getPhoto, and Glide loads the same URL
            // if that yields no bitmap. The full picture URL is used only when the short one is
            // null.
            if (ncs.get(0).getShortPicUrl() != null) {
                Bitmap photo = getPhoto(ncs.get(0).getShortPicUrl());
                if (photo != null)
                    zytz_notice_info_pic.setImageBitmap(photo);
                else
                    Glide.with(this).load(ncs.get(0).getShortPicUrl()).into(zytz_notice_info_pic);
            } else if (ncs.get(0).getPicUrl() != null)
                Glide.with(this).load(ncs.get(0).getPicUrl()).into(zytz_notice_info_pic);

            // Only the first entry is displayed, even if ncs holds several.
            zytz_notice_info_title.setText(ncs.get(0).getFullTitle());
            zytz_notice_info_date.setText(ncs.get(0).getODateTime());
            zytz_notice_info_noticeContent.setText(ncs.get(0).getNoticeContent());
        }
    }

    @Override
    protected void initView() {
        tv_oa_show_menu = (TextView) findViewById(R.id.tv_oa_show_menu);
        zytz_notice_info_title = (TextView) findViewById(R.id.zytz_notice_info_title);
        zytz_notice_info_date = (TextView) findViewById(R.id.zytz_notice_info_date);
        zytz_notice_info_pic = (ImageView) findViewById(R.id.zytz_notice_info_pic);
        zytz_notice_info_noticeContent = (TextView) findViewById(R.id.zytz_notice_info_noticeContent);
        txtfiretitle = (TextView) findViewById(R.id.txtfiretitle);
        tv_oa_show_menu = (TextView) findViewById(R.id.tv_oa_show_menu);
        tx_share_1 = (TextView) findViewById(R.id.tx_share_1);
        viewSnsLayout = (ScrollView) findViewById(R.id.zytz_notice_info_scrollView_showMessages);
        viewSnsLayout.setLongClickable(true);
        noticedb = new CFS_noticeDBManager(this);
        tv_oa_show_menu.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.back));
        txtfiretitle.setText("产品信息介绍");
    }

    @Override
    protected void initListener() {
        viewSnsLayout.setOnTouchListener(this);
        zytz_notice_info_pic.setOnClickListener(this);
        tv_oa_show_menu.setOnClickListener(this);
        tx_share_1.setOnClickListener(this);
    }

    // 读取图片
    public Bitmap getPhoto(String url) {
        return ShowPicUtil.getPhoto(this, url, 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the scroll view goes to the detector, and the detector's result is
        // returned.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false leaves the down event to the ScrollView so it can still scroll; the
        // detector keeps seeing the later events through onTouch.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        try {
            // A left swipe advances. For example, down at x=300 and up at x=200 at -800 px/s gives
            // a travel of 100 > 50 and a speed of 800 > 50, so the next notice opens.
            if (e1.getX() - e2.getX() > verticalMinDistance
                    && Math.abs(velocityX) > minVelocity) {
                // At the last index a toast is shown instead of navigating.
                if (index < ncs.size() - 1) {
                    index += 1;
                    Intent intent = new Intent();
                    intent.setClass(this, Zytz_notice_infoActivity.class);
                    intent.putExtra("idx", ncs.get(index).getIdx());
                    intent.putExtra("position", index);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    // Finishing this instance keeps the back stack from growing with each swipe.
                    finish();
                } else
                    Toast.makeText(this, "已经最后一条", Toast.LENGTH_SHORT).show();
            } else if (e2.getX() - e1.getX() > verticalMinDistance
                    && Math.abs(velocityX) > minVelocity) {
                // A right swipe at index 0 simply closes the page.
                if (index > 0) {
                    index -= 1;
                    Intent intent = new Intent();
                    intent.setClass(this, Zytz_notice_infoActivity.class);
                    intent.putExtra("idx", ncs.get(index).getIdx());
                    intent.putExtra("position", index);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in,
                            R.anim.push_right_out);
                    finish();
                } else
                    finish();
            }
        } catch (Exception e) {
        }
        // The gesture is never reported as consumed, and any exception raised above is discarded.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_oa_show_menu:
                finish();
                break;
            case R.id.tx_share_1:
                // The shared text is built from the user's account, the title view and the
                // displayed content.
                ShareUtil.ShareToOthersApp(this, "产品信息分享",
                        "来自" + app.getUi_userAccount() + "的‘" + txtfiretitle.getText() + "’分享：\n" +
                                "产品信息：" +
                                zytz_notice_info_noticeContent.getText(), "cfs-示例公司产品信息分享：");
                break;
            case R.id.zytz_notice_info_pic:
                try {
                    // When getPhoto finds no bitmap for the current entry's short URL, a toast
                    // says the picture cannot be zoomed. Exceptions such as a too-short list are
                    // only logged.
                    if (getPhoto(ncs.get(index).getShortPicUrl()) == null)
                        Toast.makeText(this, "该图片暂时不能放大缩小", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zytz_notice_info;
    }

}
