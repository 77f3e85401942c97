package com.cyvirix.maintenance.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

/**
 * 只选年月的日期对话框：隐藏日期选择器中的"日"
 */
public class MonPickerDialog extends DatePickerDialog {

    public MonPickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
        setTitle(year + "年" + (monthOfYear + 1) + "月");
        hideDay(getDatePicker());
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        setTitle(year + "年" + (month + 1) + "月");
    }

    private void hideDay(DatePicker picker) {
        int id = picker.getResources().getIdentifier("day", "id", "android");
        if (id != 0) {
            View day = picker.findViewById(id);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }
}
