/*
 * Wraps a ScrollOverListView in a vertical layout and turns list activity into OnPullDownListener
 * callbacks. When the list stops scrolling with its last item on screen, the view shows the
 * footer, sets the static isLoading flag and calls onMore a second later. When the finger is
 * lifted while ScrollOverListView.canRefleash is set, it calls onRefresh a second later. The
 * caller must then call notifyDidMore or refMoreComplete to hide the footer and clear the loading
 * flags, or bottom scrolls will not trigger onMore again. Touches on the list also go through a
 * GestureDetector, which reports taps, long presses and horizontal flings.
 */
package com.solbevex.common.refushList;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quavazo.main.R;

public class PullDownView extends LinearLayout implements
		ScrollOverListView.OnScrollOverListener, View.OnTouchListener,
		GestureDetector.OnGestureListener, AbsListView.OnScrollListener {
	private static final String TAG = "PullDownView";
	/**
	 * One past the last visible position (first plus visible count), so it equals totalItemCount
	 * once the last row, footer included, is on screen.
	 */
	int lastItemIndex;
	int totalItemCount;
	int visibleItemCount;
	View mFooterView;
	/**
	 * 加载更多的大小
	 */
	private static final int PULL_LOAD_MORE_DELTA = 30;

	/**
	 * 滑动小于这个值，触发刷新更多
	 */
	private static final int START_PULL_DEVIATION = 50;
	/**
	 * Counts checkNetUtil calls so the network-error view is inflated and added only on the first
	 * call.
	 */
	private int i = 0;
	/**
	 * 正在获取更多？
	 */
	public static boolean isLoading = false;

	private ScrollOverListView mListView;
	private OnPullDownListener mOnPullDownListener;

	private boolean mIsFetchMoreing;
	private boolean mEnableAutoFetchMore;

	/**
	 * 刷新完毕
	 */
	private static final int WHAT_DID_REFRESH = 3;
	/**
	 * 更多完毕
	 */
	private static final int WHAT_DID_MORE = 5;
	private static final int NoDATa = 6;
	private static final int HideFooter = 7;
	private boolean NODataVal = false;
	private boolean IsHideFoot = false;
	private String Tag = "PullDownView";
	// 存储上下滑动时的坐标值
	private float yDistance, yLast; // 判断手指滑动过程中x轴y轴位置的变化，用以判断手指滑动的方向
	private float xDistance, xLast;
	Context context;
	private RelativeLayout relative_more;

	public PullDownView(Context context) {
		super(context);
		this.context = context;
		initHeaderViewAndFooterViewAndListView(context);
		mGestureDetector = new GestureDetector(this);
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initHeaderViewAndFooterViewAndListView(context);
		mGestureDetector = new GestureDetector(this);

	}

	public PullDownView(Context context, AttributeSet attrs, int step) {
		super(context, attrs, step);
		this.context = context;
		initHeaderViewAndFooterViewAndListView(context);
		mGestureDetector = new GestureDetector(this);
	}

	private int scrollState;
	/**
	 * Created with no looper, so it posts to the thread that builds the view; the completion
	 * methods can be called from other threads.
	 */
	private Handler mUIHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DID_REFRESH:
				mListView.onRefreshComplete();
				break;
			case WHAT_DID_MORE:
				relative_more.setVisibility(View.GONE);
				break;
			case NoDATa:
				if (NODataVal) {

				} else {

				}
				break;
			case HideFooter:
				relative_more.setVisibility(View.GONE);
				break;
			}
		}
	};

	/**
	 * Hides the footer through the handler and clears both static loading flags, which lets the
	 * next scroll to the bottom call onMore again.
	 */
	public void notifyDidMore() {
		mUIHandler.sendEmptyMessage(WHAT_DID_MORE);
		ScrollOverListView.isLoading = false;
		isLoading = false;

	}

	// 下拉
	public void RefreshComplete() {

		mUIHandler.sendEmptyMessage(WHAT_DID_REFRESH);
	}

	// 更多完毕
	public void NoAddThings(boolean nodata) {
		this.NODataVal = nodata;
		mUIHandler.sendEmptyMessage(NoDATa);

	}

	public void NoAddThingsHide(boolean nodata) {
		this.IsHideFoot = nodata;
		mUIHandler.sendEmptyMessage(HideFooter);

	}

	public void refMoreComplete() {
		Log.v("PullDownView", "运行了，处理布局");
		RefreshComplete();
		notifyDidMore();
	}

	public void LoadComplete() {

	}

	/**
	 * Init installs a no-op implementation, so these calls do nothing until setOnPullDownListener
	 * supplies a real one.
	 */
	public interface OnPullDownListener {
		/**
		 * 更多
		 */
		void onMore();

		// 刷新
		void onRefresh();

		// 点击
		void onclick();

		// 左划
		void left();

		// 右划
		void right();

		// 长按事件
		void onLongclick();

	}

	public void setOnPullDownListener(OnPullDownListener mOnPullDownListener) {
		this.mOnPullDownListener = mOnPullDownListener;
	}

	/**
	 * @return 获取listview对象方便批量设置 属性
	 */

	public ListView getListView() {
		return mListView;
	}

	// 网络判断
	public void checkNetUtil(boolean isConnectInternet, Context context) {
		// After the first call, mFooterView points to the network-error header rather than the
		// load-more footer, which stays in the list.
		i++;
		if (i == 1) {
			mFooterView = LayoutInflater.from(context).inflate(
					R.layout.chat_neterror_item, null);
			mListView.addHeaderView(mFooterView);
		}
		if (!isConnectInternet) {
			mFooterView.setVisibility(View.VISIBLE);

			// Removing before adding keeps only one copy of the header when the offline case
			// repeats.
			mListView.removeHeaderView(mFooterView);
			mListView.addHeaderView(mFooterView);
			mListView.setLongClickable(true);
		} else {

			mListView.removeHeaderView(mFooterView);

		}
		mFooterView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到系统的网络设置界面
				Intent intent = null;
				// 先判断当前系统版本
				if (Build.VERSION.SDK_INT > 10) { // 3.0以上
					intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);

				} else {
					intent = new Intent();
					ComponentName component = new ComponentName("com.android.settings",
							"com.android.settings.WirelessSettings");
					intent.setComponent(component);
					intent.setAction("android.intent.action.VIEW");

				}
				context.startActivity(intent);

			}
		});
	}

	/**
	 * 初始化header、footer和listview
	 *
	 * @param context
	 */
	private void initHeaderViewAndFooterViewAndListView(Context context) {
		// 变成竖型
		setOrientation(LinearLayout.VERTICAL);

		// Footer
		mFooterView = LayoutInflater.from(context).inflate(R.layout.cfslcs_listview_pulldown_footer, null);
		relative_more = (RelativeLayout) mFooterView.findViewById(R.id.relative_more);
		mFooterView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		// ListView
		mListView = new ScrollOverListView(context);
		mListView.setOnScrollOverListener(this);
		// A transparent cache hint lets the background show through while the list scrolls.
		mListView.setCacheColorHint(0);
		mListView.setOnScrollListener(this);

		// -1 is MATCH_PARENT, so the list fills the layout in both directions.
		addView(mListView, -1, -1);

		mOnPullDownListener = new OnPullDownListener() {
			@Override
			public void onMore() {
			}

			@Override
			public void onRefresh() {
			}

			@Override
			public void onclick() {
			}

			@Override
			public void left() {
			}

			@Override
			public void right() {
			}

			@Override
			public void onLongclick() {
			}

		};
		mListView.addFooterView(mFooterView);
		relative_more.setVisibility(View.GONE);
		mListView.setOnTouchListener(this);

	}

	// 滚动监听
	private int firstItemIndex;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		// For example, with first item 10 and 8 visible, this is 18; a total of 18 means the list
		// is at its end.
		lastItemIndex = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		this.scrollState = scrollState;

		// When every row already fits on screen there is nothing further to reveal, so the footer
		// stays hidden and no load-more starts.
		if (this.visibleItemCount == totalItemCount) {

			relative_more.setVisibility(View.GONE);

			return;
		}

		/**
		 * 判断滚动到底部
		 */
		if ((lastItemIndex == totalItemCount)) {
			// Load-more starts only after the list stops, not during a fling.
			if (scrollState == SCROLL_STATE_IDLE) {
				relative_more.setVisibility(View.VISIBLE);
				if (!isLoading) {
					isLoading = true;
					Log.v("PullDownView", "加载更多");
					// The delta argument is ignored by onListViewBottomAndPullUp.
					onListViewBottomAndPullUp(0);
				}
			}
		}

	}

	public int getBottomMargin() {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relative_more.getLayoutParams();
		return lp.bottomMargin;
	}

	@Override
	public boolean onListViewBottomAndPullUp(int deltaY) {
		// onMore runs 1000 ms after the footer appears, on the looper of the calling thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mOnPullDownListener.onMore();
				Log.v(Tag, "加载更多数据");
			}
		}, 1000);

		return true;
	}

	// 下拉刷新
	@Override
	public boolean onListViewTopAndPullDown(int delta) {

		return true;
	}

	private boolean mIsPullUpDone;
	private float mMotionDownLastY;
	private float mMotionDownLastX;

	@Override
	public boolean onMotionDown(MotionEvent ev) {
		mIsPullUpDone = false;
		// Raw screen Y is used so the later distance check in onMotionMove does not depend on the
		// list's scroll offset.
		mMotionDownLastY = ev.getRawY();
		return false;
	}

	@Override
	public boolean onMotionMove(MotionEvent ev, int delta) {

		if (mIsPullUpDone)
			return true;
		// Vertical travel from the down point under 50 pixels returns true: a 30 px drag gives
		// true, a 60 px drag falls through to false.
		if (Math.abs((int) (ev.getRawY() - mMotionDownLastY)) < START_PULL_DEVIATION)
			return true;
		return false;
	}

	@Override
	public boolean onMotionUp() {
		// The flag is cleared before posting, so one release produces at most one onRefresh.
		if (ScrollOverListView.canRefleash) {
			ScrollOverListView.canRefleash = false;
			Log.v(Tag, "刷新数据");
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mOnPullDownListener.onRefresh();
				}
			}, 1000);

		}
		return false;
	}

	/**
	 * showRefresh is static on ScrollOverListView, so this affects every list that reads it.
	 */
	public void setHideHeader() {
		ScrollOverListView.showRefresh = false;
	}

	public void setShowHeader() {
		ScrollOverListView.showRefresh = true;
	}

	public void setHideFooter() {

		// Padding is zeroed as well as hiding, so the footer row takes no visible space.
		relative_more.setVisibility(View.GONE);
		relative_more.setPadding(0, 0, 0, 0);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		mOnPullDownListener.onclick();

		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		mOnPullDownListener.onLongclick();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	private GestureDetector mGestureDetector;
	/**
	 * Despite its name, this is the horizontal travel in pixels a fling must exceed to count as a
	 * left or right swipe.
	 */
	private int verticalMinDistance = 350;// 水平划线离开的距离
	private int minVelocity = 50;// 水平离开时的速度

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {

			// For example, a fling from x 600 to x 200 travels 400 > 350 and, if horizontal speed
			// exceeds 50, reports left.
			if (e1.getX() - e2.getX() > verticalMinDistance
					&& Math.abs(velocityX) > minVelocity) {
				mOnPullDownListener.left();
			} else if (e2.getX() - e1.getX() > verticalMinDistance
					&& Math.abs(velocityX) > minVelocity) {
				mOnPullDownListener.right();
			}

		} catch (Exception e) {
			// Any exception is printed and the fling is treated as unhandled.
			e.printStackTrace();
		}
		return false;
	}

	// 横向滑动时不拦截，交给子view处理
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Absolute movement is summed from the down event; when horizontal travel exceeds
		// vertical, the event is left to children. For example, moves of (+20, +5) then (+15, -3)
		// give 35 against 8, so this view does not intercept.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();

			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;

			if (xDistance > yDistance) {
				return false;
			}

		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch on the list passes through the detector, and its result is returned as
		// whether the touch was consumed.
		return mGestureDetector.onTouchEvent(event);
	}

}
