package com.util.customView;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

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
public class RefreshListViewTest {

    private RefreshListView list;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            rows.add("row" + i);
        }
        list = new RefreshListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return tv;
            }
        });
        list.setOnRefreshOrLoadMoreListener(new RefreshListView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refresh() {
                refreshes++;
            }

            @Override
            public void loadMore() {
                loads++;
            }
        });
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        list.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesOnceUntilFinished() {
        // the header takes position 0, so screens read their data at position - 1
        assertEquals("row0", list.getItemAtPosition(1));

        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 140);
        touch(MotionEvent.ACTION_UP, 140);
        assertEquals("a short pull does not refresh", 0, refreshes);

        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(1, refreshes);

        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals("no second refresh while one is running", 1, refreshes);

        list.refreshOrLoadMoreFinish();
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(2, refreshes);

        list.setEnablePullRefresh(false);
        list.refreshOrLoadMoreFinish();
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(2, refreshes);
    }

    @Test
    public void reachingTheLastRowLoadsMoreOnceUntilFinished() {
        assertEquals(0, loads);
        list.setSelection(list.getCount() - 1);
        layout();
        assertEquals(1, loads);
        layout();
        assertEquals("no second load while one is running", 1, loads);

        list.refreshOrLoadMoreFinish();
        scrollToTopAndBack();
        assertEquals(2, loads);

        list.setEnablePullLoadMore(false);
        list.refreshOrLoadMoreFinish();
        scrollToTopAndBack();
        assertEquals(2, loads);
    }

    private void scrollToTopAndBack() {
        list.setSelection(0);
        layout();
        list.setSelection(list.getCount() - 1);
        layout();
    }
}
