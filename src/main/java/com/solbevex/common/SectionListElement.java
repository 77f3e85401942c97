package com.solbevex.common;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 分组标题行，不可点击
 */
public class SectionListElement implements ListElement {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getViewForListElement(LayoutInflater layoutInflater, Context context, View view) {
        TextView textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding * 2, padding, padding, padding);
        textView.setBackgroundColor(Color.parseColor("#E0E0E0"));
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(title);
        return textView;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
