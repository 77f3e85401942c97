package com.cyvirix.FireCompany.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

//与ViewPager联动的横向标签栏,每个标签下方按plist中的比例画一条进度线
public class SlidingTabLayout extends HorizontalScrollView {
    private LinearLayout strip;
    private ViewPager viewPager;
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private List<Float> plist = new ArrayList<>();
    private int selected = 0;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new StripLayout(context);
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setmTabViewLayoutId(int mTabViewLayoutId) {
        this.mTabViewLayoutId = mTabViewLayoutId;
    }

    public void setmTabViewTextViewId(int mTabViewTextViewId) {
        this.mTabViewTextViewId = mTabViewTextViewId;
    }

    public void setPlist(List<Float> plist) {
        this.plist = plist;
        strip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        strip.removeAllViews();
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            TextView title;
            if (mTabViewLayoutId != 0) {
                tab = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, strip, false);
                title = tab.findViewById(mTabViewTextViewId);
            } else {
                title = new TextView(getContext());
                tab = title;
            }
            if (title != null) {
                title.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            tab.setOnClickListener(v -> this.viewPager.setCurrentItem(position));
            strip.addView(tab);
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        strip.invalidate();
    }

    private class StripLayout extends LinearLayout {
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StripLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int h = Math.max(4, getHeight() / 20);
            for (int i = 0; i < getChildCount(); i++) {
                View tab = getChildAt(i);
                float p = i < plist.size() ? plist.get(i) : 0;
                if (Float.isNaN(p) || Float.isInfinite(p)) {
                    p = 0;
                }
                p = Math.max(0, Math.min(1, p));
                paint.setColor(i == selected ? Color.parseColor("#FF5722") : Color.parseColor("#FFAB91"));
                canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getLeft() + tab.getWidth() * p, getHeight(), paint);
            }
        }
    }
}
