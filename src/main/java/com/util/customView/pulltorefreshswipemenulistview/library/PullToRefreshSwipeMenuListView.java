package com.util.customView.pulltorefreshswipemenulistview.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.util.customView.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;
import com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenu;
import com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.interfaces.SwipeMenuCreator;
import com.util.customView.swipemenulistview.SwipeMenuListView;

/**
 * 可下拉刷新、上拉加载更多的侧滑菜单列表。头部占第0个位置。
 */
public class PullToRefreshSwipeMenuListView extends SwipeMenuListView implements AbsListView.OnScrollListener {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mCreator;
    private OnMenuItemClickListener mMenuListener;
    private IXListViewListener mListener;
    private TextView tv_header;
    private TextView tv_footer;
    private int headerHeight;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;

    public PullToRefreshSwipeMenuListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        LinearLayout header = new LinearLayout(context);
        tv_header = new TextView(context);
        tv_header.setGravity(Gravity.CENTER);
        tv_header.setTextColor(Color.GRAY);
        header.addView(tv_header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        LinearLayout footer = new LinearLayout(context);
        tv_footer = new TextView(context);
        tv_footer.setGravity(Gravity.CENTER);
        tv_footer.setTextColor(Color.GRAY);
        tv_footer.setHeight(headerHeight);
        tv_footer.setText("正在加载...");
        tv_footer.setVisibility(View.GONE);
        footer.addView(tv_footer);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mCreator = creator;
        super.setMenuCreator(creator == null ? null : menu -> creator.create((SwipeMenu) menu));
    }

    @Override
    protected com.util.customView.swipemenulistview.SwipeMenu createMenu(Context context, int viewType) {
        SwipeMenu menu = new SwipeMenu(context);
        menu.setViewType(viewType);
        mCreator.create(menu);
        return menu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuListener = listener;
    }

    @Override
    protected boolean onMenuItemClick(int position, com.util.customView.swipemenulistview.SwipeMenu menu, int index) {
        if (mMenuListener != null) {
            mMenuListener.onMenuItemClick(position, (SwipeMenu) menu, index);
        }
        return false;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            tv_footer.setVisibility(View.GONE);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        tv_footer.setVisibility(View.GONE);
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_header.getLayoutParams();
        lp.height = Math.max(0, height);
        tv_header.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullRefreshEnable && !refreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lastY < 0 && getFirstVisiblePosition() == 0) {
                        lastY = ev.getY();
                    }
                    float dy = ev.getY() - lastY;
                    if (lastY >= 0 && dy > 0 && getFirstVisiblePosition() == 0) {
                        setHeaderHeight((int) (dy / 2));
                        tv_header.setText(dy / 2 >= headerHeight ? "松开刷新" : "下拉刷新");
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int height = tv_header.getLayoutParams().height;
                    lastY = -1;
                    if (height >= headerHeight) {
                        refreshing = true;
                        setHeaderHeight(headerHeight);
                        tv_header.setText("正在刷新...");
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                        return true;
                    } else if (height > 0) {
                        setHeaderHeight(0);
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (pullLoadEnable && !loadingMore && !refreshing && dataCount > 0
                && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            tv_footer.setVisibility(View.VISIBLE);
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }
    }
}
