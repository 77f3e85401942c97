// Stand-in for the StateLayout widget: a FrameLayout that shows its content, a loading view, an empty view or an error view with a retry button.
package com.sushanqiang.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StateLayout extends FrameLayout {

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    private View loadingView;
    private View emptyView;
    private View errorView;
    private boolean useAnimation;
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        refreshListener = listener;
    }

    public void setLoadingView(View view) {
        if (loadingView != null) {
            removeView(loadingView);
        }
        loadingView = view;
        addStateView(view);
    }

    public void showContentView() {
        show(null);
    }

    public void showLoadingView() {
        if (loadingView == null) {
            ProgressBar progress = new ProgressBar(getContext());
            setLoadingView(centered(progress));
        }
        show(loadingView);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            text.setTextColor(Color.GRAY);
            emptyView = centered(text);
            addStateView(emptyView);
        }
        show(emptyView);
    }

    public void showErrorView() {
        if (errorView == null) {
            TextView text = new TextView(getContext());
            text.setText("加载失败");
            text.setTextColor(Color.GRAY);
            Button retry = new Button(getContext());
            retry.setText("点击重试");
            retry.setOnClickListener(v -> {
                if (refreshListener != null) {
                    refreshListener.refreshClick();
                }
            });
            errorView = centered(text, retry);
            addStateView(errorView);
        }
        show(errorView);
    }

    private View centered(View... views) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        for (View v : views) {
            box.addView(v);
        }
        return box;
    }

    private void addStateView(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private boolean isStateView(View view) {
        return view == loadingView || view == emptyView || view == errorView;
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = state == null ? !isStateView(child) : child == state;
            if (visible && child.getVisibility() != VISIBLE && useAnimation) {
                child.setAlpha(0f);
                child.animate().alpha(1f).setDuration(200).start();
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
