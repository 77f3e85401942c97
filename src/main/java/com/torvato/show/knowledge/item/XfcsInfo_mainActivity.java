/*
 * Shows one notice taken from a list passed in through the Intent extras "list" and "position",
 * and lets horizontal flings step to the neighbouring notice. initNew must run before initView,
 * because initView reads every displayed value from the item that initNew selects. A fling does
 * not change the shown views in place: it starts a fresh copy of this activity with the same list
 * and a new index, then finishes the current one.
 */
package com.torvato.show.knowledge.item;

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
import com.torvato.show.knowledge.entity.XFCSClass;
import com.util.base.MyBaseActivity;
import com.util.showpic.ShowPicUtil;
import com.quavazo.main.R;
import com.quavazo.struct.publicClass;

import java.util.ArrayList;

public class XfcsInfo_mainActivity extends MyBaseActivity implements GestureDetector.OnGestureListener,View.OnTouchListener,View.OnClickListener {

	private ScrollView viewSnsLayout;//scroll布局
	private TextView txt_back;//返回
	private TextView zytz_notice_info_title;
	private TextView zytz_notice_info_date;
	private ImageView zytz_notice_info_pic;
	private TextView zytz_notice_info_noticeContent;
	private GestureDetector mGestureDetector;
	private XFCSClass xfcsClass;
	private publicClass app;
	private ArrayList<XFCSClass> zs;//接受集合
	private int index = 0;//接受下标
	/**
	 * Despite its name, this is the minimum horizontal travel in pixels, compared with the X
	 * difference of the two fling events.
	 */
	private int verticalMinDistance = 350;//滑动距离
	/**
	 * The fling must be faster than this in absolute X velocity, in pixels per second.
	 */
	private int minVelocity = 50;//滑动速度

	@Override
	protected int getLayoutId() {
		return R.layout.activity_xfcs_info;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initNew() {
		// The activity itself is the listener, so the gestures fed in by onTouch arrive at onFling
		// and the other callbacks below.
		mGestureDetector = new GestureDetector(this);
		//获取intent中的position值
		Intent intent = getIntent();
		// Falls back to the first item when no position extra is present.
		index = intent.getIntExtra("position", 0);
		zs = intent.getParcelableArrayListExtra("list");
		//实例化
		xfcsClass = (XFCSClass) zs.get(index);
	}

	@Override
	protected void initView() {
		viewSnsLayout = findViewById(R.id.zytz_notice_info_scrollView_showMessages);
		txt_back = findViewById(R.id.txt_back);
		zytz_notice_info_title = findViewById(R.id.zytz_notice_info_title);
		zytz_notice_info_date = findViewById(R.id.zytz_notice_info_date);
		zytz_notice_info_pic = findViewById(R.id.zytz_notice_info_pic);
		zytz_notice_info_noticeContent=findViewById(R.id.zytz_notice_info_noticeContent);
		// Being long-clickable makes the view's own touch handling claim the gesture on the down
		// event, so the move and up events still reach onTouch even though onDown returns false.
		viewSnsLayout.setLongClickable(true);

		// The short URL wins: the ShowPicUtil bitmap is tried first and Glide loads the same URL
		// when that gives null. picUrl is used only when there is no short URL, and if both are
		// null the image view keeps its layout default.
		if (xfcsClass.getShortPicUrl()!=null){
			Bitmap bitmap = ShowPicUtil.getPhoto(this,xfcsClass.getShortPicUrl(), 0);
			if (bitmap!=null){
				zytz_notice_info_pic.setImageBitmap(bitmap);
			}else {
				Glide.with(this)
						.load(xfcsClass.getShortPicUrl())
						.into(zytz_notice_info_pic);
			}
		}else if (xfcsClass.getPicUrl()!=null){
			Glide.with(this)
					.load(xfcsClass.getPicUrl())
					.into(zytz_notice_info_pic);
		}
		zytz_notice_info_title.setText(xfcsClass.getFullTitle());
		zytz_notice_info_date.setText(xfcsClass.getODateTime());
		zytz_notice_info_noticeContent.setText(xfcsClass.getNoticeContent());
	}

	@Override
	protected void initListener() {
		viewSnsLayout.setOnTouchListener(this);
		zytz_notice_info_pic.setOnClickListener(this);
		txt_back.setOnClickListener((v)->{
			finish();
		});
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	/**
	 * 移动事件
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {

		try {
			// A left swipe moves to the next item, for example a start X of 800 and an end X of
			// 300 give 500, which is more than 350.
			if (e1.getX() - e2.getX() > verticalMinDistance
					&& Math.abs(velocityX) > minVelocity) {
				if(index<zs.size()-1){
					index++;
					// The list and the updated index travel with the new instance, and finish
					// removes this screen so the back stack does not grow with each swipe.
					Intent intent = new Intent();
					intent.setClass(this, XfcsInfo_mainActivity.class);
					intent.putParcelableArrayListExtra("list",zs);
					intent.putExtra("position", index);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					finish();
				}else{
					Toast.makeText(this, "已经最后一条", Toast.LENGTH_SHORT).show();
				}
			} else if (e2.getX() - e1.getX() > verticalMinDistance
					&& Math.abs(velocityX) > minVelocity) {
				// A right swipe on the first item just closes the screen.
				if(index>0){
					index--;
					Intent intent = new Intent();
					intent.setClass(this, XfcsInfo_mainActivity.class);
					intent.putParcelableArrayListExtra("list",zs);
					intent.putExtra("position", index);
					startActivity(intent);
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
					finish();
				}else{
					finish();
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.zytz_notice_info_pic){
			try {
			    // Only checks whether ShowPicUtil can give a bitmap for the current item's short
			    // URL, and tells the user by toast when it cannot.
			    Bitmap bitmap=ShowPicUtil.getPhoto(this, zs.get(index).getShortPicUrl(), 0);
			    if(bitmap==null){
			    	Toast.makeText(this, "该图片暂时不能放大缩小", Toast.LENGTH_SHORT).show();
			    }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
