package com.util.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。头部占第0个位置，所以条目的position比数据下标大1。
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshOrLoadMoreListener {
        void refresh();

        void loadMore();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private LinearLayout headerView;
    private TextView tv_header;
    private TextView tv_footer;
    private int headerHeight;
    private int state = STATE_IDLE;
    private float downY = -1;
    private boolean loadingMore;
    private boolean enablePullRefresh = true;
    private boolean enablePullLoadMore = true;
    private OnRefreshOrLoadMoreListener listener;

    public RefreshListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        headerView = new LinearLayout(context);
        tv_header = new TextView(context);
        tv_header.setGravity(Gravity.CENTER);
        tv_header.setTextColor(Color.GRAY);
        headerView.addView(tv_header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView, null, false);

        tv_footer = new TextView(context);
        tv_footer.setGravity(Gravity.CENTER);
        tv_footer.setTextColor(Color.GRAY);
        tv_footer.setHeight(headerHeight);
        tv_footer.setText("正在加载...");
        tv_footer.setVisibility(View.GONE);
        LinearLayout footerView = new LinearLayout(context);
        footerView.addView(tv_footer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footerView, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnablePullRefresh(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
            state = STATE_IDLE;
        }
    }

    public void setEnablePullLoadMore(boolean enable) {
        enablePullLoadMore = enable;
        if (!enable) {
            tv_footer.setVisibility(View.GONE);
            loadingMore = false;
        }
    }

    /**
     * 刷新或加载完成后调用，收起头部和底部
     */
    public void refreshOrLoadMoreFinish() {
        state = STATE_IDLE;
        loadingMore = false;
        setHeaderHeight(0);
        tv_footer.setVisibility(View.GONE);
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_header.getLayoutParams();
        lp.height = Math.max(height, 0);
        tv_header.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enablePullRefresh && state != STATE_REFRESHING) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0 && getFirstVisiblePosition() == 0) {
                        downY = ev.getY();
                    }
                    float dy = ev.getY() - downY;
                    if (downY >= 0 && dy > 0 && getFirstVisiblePosition() == 0) {
                        int height = (int) (dy / 2);
                        setHeaderHeight(height);
                        if (height >= headerHeight) {
                            state = STATE_RELEASE;
                            tv_header.setText("松开刷新");
                        } else {
                            state = STATE_PULL;
                            tv_header.setText("下拉刷新");
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    if (state == STATE_RELEASE) {
                        startRefresh();
                        return true;
                    } else if (state == STATE_PULL) {
                        state = STATE_IDLE;
                        setHeaderHeight(0);
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        setHeaderHeight(headerHeight);
        tv_header.setText("正在刷新...");
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (enablePullLoadMore && !loadingMore && state != STATE_REFRESHING && dataCount > 0
                && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            tv_footer.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.loadMore();
            }
        }
    }
}
