package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.WbAlarmInfo;

import java.util.List;

/**
 * 单位报警记录
 */
public class WbAlarmInfoAdapter extends WbInfoAdapter<WbAlarmInfo> {

    public WbAlarmInfoAdapter(Context context, List<WbAlarmInfo> mData) {
        super(context, mData);
    }

    @Override
    protected void bind(WbAlarmInfo item, TextView tv_title, TextView tv_content, TextView tv_time) {
        tv_title.setText(item.getAlarm_Summary());
        tv_content.setText(item.getNode_Num());
        tv_time.setText(item.getReceive_time());
    }
}
