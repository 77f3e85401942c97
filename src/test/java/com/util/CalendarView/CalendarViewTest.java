package com.util.CalendarView;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewTest {

    private CalendarView calendarView;
    private final List<String> picked = new ArrayList<>();
    private final List<Boolean> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        calendarView = new CalendarView(RuntimeEnvironment.getApplication());
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // the screens turn the pick into their request dates this way
                picked.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis())));
                clicks.add(isClick);
            }
        });
    }

    private List<TextView> cells(String text) {
        List<TextView> found = new ArrayList<>();
        collect(calendarView, text, found);
        return found;
    }

    private void collect(View view, String text, List<TextView> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    @Test
    public void reportsTheDayItScrollsToAndTheDayThatIsTapped() {
        calendarView.scrollToCalendar(2019, 3, 5);
        assertEquals("2019-03-05", picked.get(0));
        assertFalse(clicks.get(0));

        cells("12").get(0).performClick();
        assertEquals("2019-03-12", picked.get(1));
        assertTrue(clicks.get(1));

        // the grid ends with the first days of April; tapping one moves to that month
        List<TextView> twos = cells("2");
        twos.get(twos.size() - 1).performClick();
        assertEquals("2019-04-02", picked.get(2));
        assertEquals(4, calendarView.getCurMonth());
    }

    @Test
    public void marksTheDaysOfTheSchemeMapByTheirStringKey() {
        calendarView.scrollToCalendar(2019, 3, 5);
        Calendar mark = new Calendar();
        mark.setYear(2019);
        mark.setMonth(3);
        mark.setDay(20);
        mark.setSchemeColor(Color.RED);
        mark.setScheme("7");
        Map<String, Calendar> map = new HashMap<>();
        map.put(mark.toString(), mark);
        calendarView.setSchemeDate(map);

        TextView cell = cells("20\n7").get(0);
        assertEquals(Color.RED, cell.getCurrentTextColor());
        assertEquals(0, cells("21\n7").size());
    }
}
