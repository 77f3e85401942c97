/*
 * Swipeable browser over a list of evidence photos from the Intent, opening at the passed
 * position. initNew reads the extras, initView binds the pager and the counter text, and initData
 * copies the list, builds a CamearPhotoAdapter over it and selects the starting page. initData
 * uses views that initView sets, so initView must run first. onPageSelected keeps the "n/total"
 * counter in step while swiping. Back returns result code 2 with the launching Intent and plays a
 * zoom exit animation.
 */
package com.util.camear.quzheng;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;

import com.util.base.MyBaseActivity;
import com.util.camear.ImageCountTextView;
import com.util.camear.ScrollViewPager;
import com.util.camear.ZoomOutPageTransformer;
import com.util.camear.entity.PicInfoClass;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class CamearPhotoActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener {
	private static final String TAG = CamearPhotoActivity.class.getSimpleName();

	private ScrollViewPager mScrollViewPager;
	private ImageCountTextView mImageTextView;
	private CamearPhotoAdapter mAdapter;

	private int mTotalSize;
	private int mCurrentPos;
	private String mPath;
	
	/**
	 * The list the adapter pages over. The adapter receives this same object, and onDestroy clears
	 * and nulls it.
	 */
	private List<PicInfoClass> mPhotoLists = new ArrayList<>();
	ArrayList<PicInfoClass> picArray;

	@Override
	protected void initNew() {
		mCurrentPos = getIntent().getIntExtra("position", 0);// 得到传入的参数position
		picArray = getIntent().getParcelableArrayListExtra("picArray");
	}

	@Override
	protected void initData() {
		mPhotoLists.addAll(picArray);
		mTotalSize = mPhotoLists.size();

		// Clamps a start position beyond the list; for example, with 5 photos a position of 7
		// becomes 4, shown as "5/5".
		if (mCurrentPos > mTotalSize) {
			mCurrentPos = mTotalSize - 1;
		}
		if (mTotalSize > 1) {
			// The counter is 1-based; with 5 photos at index 2 it reads "3/5". Both branches build
			// the same adapter, and only the counter text differs.
			mImageTextView.setText(mCurrentPos % mTotalSize + 1 + "/"+ mTotalSize);
			mAdapter = new CamearPhotoAdapter(mPhotoLists,this);
		} else {
			mImageTextView.setText("1/1");
			mAdapter = new CamearPhotoAdapter(mPhotoLists,this);
		}
		mScrollViewPager.setAdapter(mAdapter);
		// false jumps straight to the start page without a scroll animation.
		mScrollViewPager.setCurrentItem(mCurrentPos, false);
		mScrollViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
	}

	@Override
	protected void initView() {
		mScrollViewPager = (ScrollViewPager) findViewById(R.id.image_browser_pager);
		mImageTextView = (ImageCountTextView) findViewById(R.id.image_browser_text);
	}
	@Override
	protected void initListener() {
		mScrollViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		Log.v(TAG, state + "onPageScrollStateChanged");
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		Log.v(TAG, position + "onPageScrolled");
	}

	@Override
	public void onPageSelected(int position) {
		Log.v(TAG, position + "onPageSelected");
		// A position at or past the total resets mCurrentPos to 0 and leaves the counter text as
		// it was.
		if (position >= mTotalSize) {
			mCurrentPos = 0;
		} else {
			mCurrentPos = position;
			mImageTextView.setText(mCurrentPos % mTotalSize + 1 + "/"+ mTotalSize);
		}
	}

	@Override
	public void onBackPressed() {
		Log.v(TAG, "onBackPressed");
		setResult(2, this.getIntent());
		finish();
		overridePendingTransition(0, R.anim.zoom_exit);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The first back event is routed through onBackPressed and consumed, so the result code
	    // and exit animation are applied once.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {      
	    	onBackPressed();
	        return true;
	    }
		return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPhotoLists.clear();
		mPhotoLists = null;
		
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_browser_browser;
	}
	
	
}
