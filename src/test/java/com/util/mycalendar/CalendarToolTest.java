package com.util.mycalendar;

import android.app.Application;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarToolTest {

    @Test
    public void theMonthPanelStartsOnSundayAndBecomesTheCurrentMonth() {
        CalendarTool tool = new CalendarTool(RuntimeEnvironment.getApplication());
        // the sign-in history steps months from the panel that was built last
        List<DateEntity> march = tool.getDateEntityList(2019, 3);
        assertEquals(new Point(2019, 3), tool.getNowCalendar());
        List<DateEntity> january = tool.getDateEntityList(2019, 1);
        assertEquals(new Point(2019, 1), tool.getNowCalendar());

        // 1 March 2019 was a Friday: the panel opens on Sunday 24 February
        DateEntity first = march.get(0);
        assertEquals(2, first.month);
        assertEquals(24, first.day);
        assertFalse(first.isSelfMonthDate);
        DateEntity firstOfMarch = march.get(5);
        assertEquals(1, firstOfMarch.day);
        assertTrue(firstOfMarch.isSelfMonthDate);
        assertEquals(0, march.size() % 7);
        assertEquals(31, countOwnDays(january));
    }

    private int countOwnDays(List<DateEntity> list) {
        int n = 0;
        for (DateEntity entity : list) {
            if (entity.isSelfMonthDate) {
                n++;
            }
        }
        return n;
    }
}
