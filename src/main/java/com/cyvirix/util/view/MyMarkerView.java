/*
 * A chart marker that shows the time, plus a description with its value and unit, for the
 * highlighted entry, and sits centred above the touched point. refreshContent reads these four
 * items from a map the entry carries as its data and fills two text views. It then lets the base
 * class finish laying out the marker.
 */
package com.cyvirix.util.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.quavazo.main.R;

import java.util.Map;

public class MyMarkerView  extends MarkerView {

    private TextView tv_date;
    private TextView tv_value;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_value = (TextView) findViewById(R.id.tv_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The entry's data must be a map with the keys time, val, desc and unit. A missing key
        // makes toString throw a NullPointerException, and non-map data fails the cast.
        Map<String, Object> map = (Map<String, Object>) e.getData();
        String time = map.get("time").toString();
        String val = map.get("val").toString();
        String desc = map.get("desc").toString();
        String unit = map.get("unit").toString();

        tv_date.setText(time);
        // Joins the fields with no spaces; for example desc "Temp", val 25 and unit "C" give
        // "Temp:25C".
        tv_value.setText(desc + ":" + val + unit);
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and puts its bottom edge on the point; a 200 by 80
        // marker gets the offset (-100, -80). The width is halved with integer division, so a
        // width of 201 also gives -100.
        MPPointF offset = new MPPointF();
        offset.x = -(getWidth() / 2);
        offset.y = -getHeight();
        return offset;
    }
}
