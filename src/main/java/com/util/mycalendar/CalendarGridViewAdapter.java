package com.util.mycalendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 月历格子：本月中列在signedDays里的日子（有签到记录）加底色，非本月的日子置灰且不可点。
 * 每个格子的tag是它的DateEntity。
 */
public class CalendarGridViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final Resources mResources;
    private final List<Integer> signedDays;
    private List<DateEntity> mDateList = new ArrayList<>();

    public CalendarGridViewAdapter(Context context, Resources resources, List<Integer> signedDays) {
        mContext = context;
        mResources = resources;
        this.signedDays = signedDays;
    }

    public void setDateList(List<DateEntity> dateList) {
        mDateList = dateList;
    }

    @Override
    public int getCount() {
        return mDateList == null ? 0 : mDateList.size();
    }

    @Override
    public DateEntity getItem(int position) {
        return mDateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isSelfMonthDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (40 * mResources.getDisplayMetrics().density)));
        }
        DateEntity entity = getItem(position);
        tv.setTag(entity);
        tv.setText(String.valueOf(entity.day));
        boolean signed = entity.isSelfMonthDate && signedDays.contains(entity.day);
        tv.setBackgroundColor(signed ? Color.parseColor("#43A047") : Color.TRANSPARENT);
        if (!entity.isSelfMonthDate) {
            tv.setTextColor(Color.parseColor("#BDBDBD"));
        } else if (signed) {
            tv.setTextColor(Color.WHITE);
        } else if (entity.isNowDate) {
            tv.setTextColor(Color.parseColor("#1E88E5"));
        } else {
            tv.setTextColor(Color.parseColor("#212121"));
        }
        return tv;
    }
}
