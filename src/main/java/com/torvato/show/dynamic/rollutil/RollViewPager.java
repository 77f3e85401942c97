package com.torvato.show.dynamic.rollutil;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.util.downmorepic.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片 ViewPager：每页显示一张网络图片，切换时更新指示点和标题，点击回调当前页
 */
public class RollViewPager extends ViewPager {

    private static final long ROLL_DELAY = 4000;

    private Context context;
    private List<View> dotList;
    private int focusRes;
    private int normalRes;
    private OnPagerClickCallback callback;
    private List<String> uriList = new ArrayList<>();
    private TextView titleView;
    private List<String> titleList;
    private ImageLoader imageLoader;
    private int currentItem = 0;
    private boolean hasAdapter = false;
    private float downX;
    private long downTime;
    private final Handler handler = new Handler();
    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            if (uriList.size() > 0) {
                currentItem = (currentItem + 1) % uriList.size();
                setCurrentItem(currentItem);
            }
            handler.postDelayed(this, ROLL_DELAY);
        }
    };

    public interface OnPagerClickCallback {
        void onPagerClick(int position);
    }

    public RollViewPager(Context context, List<View> dotList, int focusRes, int normalRes,
                         OnPagerClickCallback callback) {
        super(context);
        this.context = context;
        this.dotList = dotList;
        this.focusRes = focusRes;
        this.normalRes = normalRes;
        this.callback = callback;
        this.imageLoader = new ImageLoader(context);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                showPage(position);
            }
        });
    }

    public void setUriList(List<String> uriList) {
        this.uriList = uriList;
    }

    public void setTitle(TextView titleView, List<String> titleList) {
        this.titleView = titleView;
        this.titleList = titleList;
        showPage(0);
    }

    public void startRoll() {
        if (!hasAdapter) {
            hasAdapter = true;
            setAdapter(new RollAdapter());
        }
        handler.removeCallbacks(rollTask);
        handler.postDelayed(rollTask, ROLL_DELAY);
    }

    private void showPage(int position) {
        if (titleView != null && titleList != null && position < titleList.size()) {
            titleView.setText(titleList.get(position));
        }
        for (int i = 0; i < dotList.size(); i++) {
            dotList.get(i).setBackgroundResource(i == position ? focusRes : normalRes);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    private class RollAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return uriList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLoader.DisplayImage(uriList.get(position), imageView);
            imageView.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeCallbacks(rollTask);
                        downX = event.getX();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(event.getX() - downX) < 10
                                && System.currentTimeMillis() - downTime < 500 && callback != null) {
                            callback.onPagerClick(position);
                        }
                        handler.postDelayed(rollTask, ROLL_DELAY);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.postDelayed(rollTask, ROLL_DELAY);
                        break;
                }
                return true;
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
