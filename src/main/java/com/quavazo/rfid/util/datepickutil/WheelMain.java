package com.quavazo.rfid.util.datepickutil;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.quavazo.main.R;

import java.util.Locale;

/**
 * 日期时间选择：R.layout.timepicker 中的日期和时间选择器，结果为 yyyy-MM-dd HH:mm:ss
 */
public class WheelMain {

    public int screenheight;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final boolean hasSelectTime;

    public WheelMain(View view, boolean hasSelectTime) {
        this.hasSelectTime = hasSelectTime;
        datePicker = (DatePicker) view.findViewById(R.id.datepicker);
        timePicker = (TimePicker) view.findViewById(R.id.timepicker);
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
    }

    /**
     * month 从 0 开始，与 Calendar.MONTH 相同
     */
    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        datePicker.updateDate(year, month, day);
        timePicker.setCurrentHour(h);
        timePicker.setCurrentMinute(m);
    }

    public String getTime() {
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(),
                datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        if (!hasSelectTime) {
            return date;
        }
        return date + String.format(Locale.CHINA, " %02d:%02d:00", timePicker.getCurrentHour(),
                timePicker.getCurrentMinute());
    }
}
