package com.andview.refreshview;

import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XRefreshViewTest {
    private final List<String> calls = new ArrayList<>();
    private XRefreshView fresh;

    @Before
    public void setUp() {
        fresh = new XRefreshView(RuntimeEnvironment.getApplication());
        fresh.addView(new RecyclerView(RuntimeEnvironment.getApplication()));
        fresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                calls.add("refresh:" + isPullDown);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                calls.add("loadMore");
            }
        });
    }

    private void drag(float dy) {
        long t = SystemClock.uptimeMillis();
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100 + dy / 2, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    @Test
    public void pullDownRefreshesOnceUntilStopped() {
        drag(400);
        drag(400);
        fresh.stopRefresh();
        fresh.startRefresh();

        assertEquals("[refresh, refresh:true, refresh, refresh:false]", calls.toString());
    }

    @Test
    public void pullUpLoadsMoreOnlyWhenEnabledAndNotComplete() {
        drag(-400);
        fresh.setPullLoadEnable(true);
        drag(-400);
        fresh.stopLoadMore();
        fresh.setLoadComplete(true);
        drag(-400);

        assertEquals("[loadMore]", calls.toString());
    }
}
