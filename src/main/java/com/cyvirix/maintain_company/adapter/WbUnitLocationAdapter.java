package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.Wb_UnitInfo;

import java.util.List;

/**
 * 按距离排序的维保单位：单位名称与距离(米)
 */
public class WbUnitLocationAdapter extends WbInfoAdapter<Wb_UnitInfo> {

    public WbUnitLocationAdapter(Context context, List<Wb_UnitInfo> mData) {
        super(context, mData);
    }

    @Override
    protected void bind(Wb_UnitInfo item, TextView tv_title, TextView tv_content, TextView tv_time) {
        tv_title.setText(item.getShortname());
        tv_content.setText("故障:" + item.getFault_num());
        tv_time.setText(item.getRange() + "米");
    }
}
