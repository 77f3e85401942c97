package com.util.mylistview;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyListViewTest {

    @Test
    public void measuresEveryRowWhenAScrollViewLeavesTheHeightOpen() {
        MyListView list = new MyListView(RuntimeEnvironment.getApplication());
        list.setDividerHeight(0);
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c", "d", "e", "f", "g")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                return tv;
            }
        });
        // a ScrollView measures its child with an UNSPECIFIED height
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(7 * 60, list.getMeasuredHeight());
    }
}
