// Stand-in for the XRefreshView widget: a container around one list that calls its listener to refresh on a pull down or startRefresh, and to load more on a pull up or on scrolling to the end.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }

    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean loadComplete;
    private boolean moveForHorizontal;
    public boolean mPullRefreshing;
    public boolean mPullLoading;
    private int pinnedTime;
    private View emptyView;
    private boolean emptyShown;
    private final int touchSlop;
    private final int pullDistance;
    private float downX;
    private float downY;
    private float offsetY;
    private boolean dragging;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(this::startRefresh);
        }
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            mPullLoading = false;
        }
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setEmptyView(View view) {
        if (emptyView != null && emptyView.getParent() == this) {
            removeView(emptyView);
        }
        emptyView = view;
        if (view.getParent() == null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        enableEmptyView(emptyShown);
    }

    public void enableEmptyView(boolean enable) {
        emptyShown = enable;
        if (emptyView == null) {
            return;
        }
        View content = getContentView();
        if (content != null) {
            content.setVisibility(enable ? GONE : VISIBLE);
        }
        emptyView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void startRefresh() {
        refresh(false);
    }

    public void stopRefresh() {
        mPullRefreshing = false;
    }

    public void stopLoadMore() {
        mPullLoading = false;
    }

    private void refresh(boolean pullDown) {
        if (mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(pullDown);
        }
    }

    private void loadMore(boolean silence) {
        if (!pullLoadEnable || loadComplete || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        if (listener != null) {
            listener.onLoadMore(silence);
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != emptyView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore(true);
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) < touchSlop || (moveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
                    break;
                }
                View content = emptyShown && emptyView != null ? emptyView : getContentView();
                boolean down = dy > 0 && pullRefreshEnable && !mPullRefreshing
                        && (content == null || !content.canScrollVertically(-1));
                boolean up = dy < 0 && pullLoadEnable && !loadComplete && !mPullLoading
                        && (content == null || !content.canScrollVertically(1));
                dragging = down || up;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return pullRefreshEnable || pullLoadEnable;
            case MotionEvent.ACTION_MOVE:
                offsetY = (ev.getY() - downY) / 2;
                View content = getContentView();
                if (content != null) {
                    content.setTranslationY(offsetY);
                }
                if (listener != null && offsetY > 0) {
                    listener.onHeaderMove(offsetY / pullDistance, (int) offsetY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View moved = getContentView();
                if (moved != null) {
                    moved.setTranslationY(0);
                }
                float released = offsetY;
                offsetY = 0;
                dragging = false;
                if (listener != null) {
                    listener.onRelease(released);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (released >= pullDistance && pullRefreshEnable) {
                        refresh(true);
                    } else if (released <= -pullDistance) {
                        loadMore(false);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
