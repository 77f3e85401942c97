/*
 * Shows one news item taken from a list in the launching Intent ("list" plus "position"). A
 * horizontal swipe moves to a neighbouring item by starting this same activity with the new
 * position and finishing the current one. initNew reads the intent and sets newsClass, which
 * initView then displays, so initNew has to run first. Touches on the scroll view feed a
 * GestureDetector whose fling callback handles navigation. Clicks handle sharing, going back,
 * tapping the picture and opening the item's web link.
 */
package com.torvato.show.dynamic.item;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.dynamic.entity.newsClass;
import com.util.base.MyBaseActivity;
import com.util.share.ShareUtil;
import com.util.showpic.ShowPicUtil;
import com.quavazo.main.R;

import java.util.ArrayList;

public class Xwzx_news_infoActivity extends MyBaseActivity  implements View.OnTouchListener, GestureDetector.OnGestureListener, View.OnClickListener{

	/**
	 * Position in zs of the item on screen. initNew replaces it with the intent's value.
	 */
	private int index=0;//默认位置

	private GestureDetector mGestureDetector;
	/**
	 * Horizontal distance in pixels that a fling must exceed, compared against the x difference in
	 * onFling.
	 */
	private int verticalMinDistance = 50;
	/**
	 * Minimum absolute horizontal fling speed, in pixels per second.
	 */
	private int minVelocity = 50;
	private TextView xwzx_news_info_newsContent;
	private TextView xwzx_news_info_title;
	private TextView xwzx_news_info_date;
	private ImageView xwzx_news_info_pic;
	private TextView xwzx_news_info_website;

	private newsClass newsClass;
	private Cfs119Class cfs;

	private TextView tv_oa_show_menu;
	private TextView txtfiretitle;
	private TextView tx_share_1;
	private ScrollView viewSnsLayout;
	/**
	 * The full list from the intent. It is passed unchanged to the next instance so swiping can
	 * continue.
	 */
	private ArrayList<newsClass> zs;

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false lets the ScrollView keep handling the touch itself, so vertical
		// scrolling still works while the detector looks for flings.
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {
			// e1 is the down event and e2 the up event. For example, down at x=400 and up at x=300
			// gives 100 > 50, so with enough speed this counts as a left swipe to the next item.
			if ((e1.getX()-e2.getX()) > verticalMinDistance
					&& Math.abs(velocityX) > minVelocity) {
				// Advances only while the current item is not the last one. On the last item a
				// toast appears instead.
				if(index<zs.size()-1){
					index++;
					Intent intent = new Intent();
					intent.setClass(Xwzx_news_infoActivity.this,Xwzx_news_infoActivity.class);
					intent.putExtra("position", index);
					intent.putParcelableArrayListExtra("list", zs);
					startActivity(intent);
					//右进左出
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); 
					// Finishing here means the new instance replaces this one instead of stacking
					// on top of it.
					finish();
				}else{
					Toast.makeText(this, "已经最后一条", Toast.LENGTH_SHORT).show();
				}
				
			} else if ((e2.getX()-e1.getX()) > verticalMinDistance
					&& Math.abs(velocityX) > minVelocity) {
				// A right swipe goes to the previous item. On the first item it just closes the
				// screen.
				if(index>0){
					index--;
					Intent intent = new Intent();
					intent.setClass(Xwzx_news_infoActivity.this,Xwzx_news_infoActivity.class);
					intent.putExtra("position", index);
					intent.putParcelableArrayListExtra("list", zs);
					startActivity(intent);
					//左进右出
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
					finish();
				}else{
					finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {

	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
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
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch on the scroll view passes through the detector, and the detector's result
		// becomes this listener's return value.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	protected void initNew() {
		mGestureDetector = new GestureDetector(this);
		cfs = Cfs119Class.getInstance();
		// The intent must carry a non-empty "list" and a position inside it, because the item is
		// fetched by index. A missing position defaults to 0.
		index = getIntent().getIntExtra("position", 0);
		zs=getIntent().getParcelableArrayListExtra("list");
		newsClass = zs.get(index);
	}

	@Override
	protected void initView() {
		xwzx_news_info_newsContent = (TextView) findViewById(R.id.xwzx_news_info_newsContent);
		xwzx_news_info_title = (TextView) findViewById(R.id.xwzx_news_info_title);
		xwzx_news_info_date = (TextView) findViewById(R.id.xwzx_news_info_date);
		xwzx_news_info_pic = (ImageView) findViewById(R.id.xwzx_news_info_pic);
		xwzx_news_info_website = (TextView) findViewById(R.id.xwzx_news_info_website);
		tv_oa_show_menu = (TextView) findViewById(R.id.tv_oa_show_menu);
		txtfiretitle= (TextView) findViewById(R.id.txtfiretitle);
		tx_share_1= (TextView) findViewById(R.id.tx_share_1);

		viewSnsLayout= (ScrollView) findViewById(R.id.xwzx_news_info_scrollView_showMessages);
		viewSnsLayout.setLongClickable(true);

		tv_oa_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));

		txtfiretitle.setText("消防动态详情");
		Bitmap bit = null;
		// The short picture URL wins. getPhoto is tried first, and if it returns null Glide loads
		// that URL with "xfcs" appended. The full picUrl is used only when there is no short URL.
		if (newsClass.getShortPicUrl() != null) {
			bit = ShowPicUtil.getPhoto(Xwzx_news_infoActivity.this, newsClass.getShortPicUrl(), 0);
			if(bit != null){
				xwzx_news_info_pic.setImageBitmap(bit);
			}else{
				Glide.with(this).load(newsClass.getShortPicUrl()+"xfcs").into(xwzx_news_info_pic);
			}
		} else if (newsClass.getPicUrl() != null) {
			Glide.with(this).load(newsClass.getPicUrl()).into(xwzx_news_info_pic);
		}
		xwzx_news_info_title.setText(newsClass.getFullTitle());
		xwzx_news_info_date.setText(newsClass.getODateTime());
		xwzx_news_info_newsContent.setText(newsClass.getNewsContent());
		// A news URL equal to "0" hides the website link. Any other value leaves the link visible
		// and clickable.
		if (newsClass.getNewsUrl().equals("0")) {
			xwzx_news_info_website.setVisibility(View.GONE);
		}

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {
		tx_share_1.setOnClickListener(this);
		// This listener is the only route from touches to the gesture detector. Without it, flings
		// never navigate.
		viewSnsLayout.setOnTouchListener(this);
		tv_oa_show_menu.setOnClickListener(this);

		xwzx_news_info_website.setOnClickListener(this);
		xwzx_news_info_pic.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_xwzx_news_info;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tx_share_1:
				// The share text combines the current user account from Cfs119Class, the page
				// title and the content shown on screen.
				String shareContext = "来自" + cfs.getUi_userAccount() + "的‘" + txtfiretitle.getText() + "’分享：\n消防动态：" + xwzx_news_info_newsContent.getText();
				ShareUtil.ShareToOthersApp(this, "消防动态详情分享", shareContext, "cfs-示例科技消防详情分享：");
				break;
			case R.id.tv_oa_show_menu:
				finish();
				break;
			case R.id.xwzx_news_info_pic:
				try {
					// Tapping the picture only re-checks getPhoto and shows a toast when it
					// returns null. A non-null result does nothing more.
					Bitmap bitmap= ShowPicUtil.getPhoto(this, zs.get(index).getShortPicUrl(), 0);
					if(bitmap==null){
						Toast.makeText(this, "该图片暂时不能放大缩小", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.xwzx_news_info_website:
				// Opens the current item's newsUrl through ACTION_VIEW, letting the system pick
				// the handler.
				Uri uri = Uri.parse(zs.get(index).getNewsUrl());
				Intent intenturl = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(intenturl);
				break;
		}
	}

}
