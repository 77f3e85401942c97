package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.CFS_WB_TASK;

import java.util.List;

/**
 * 维修任务列表：单位、任务编号、派单时间
 */
public class CFS_WB_TASKAdapter extends WbInfoAdapter<CFS_WB_TASK> {

    public CFS_WB_TASKAdapter(Context context, List<CFS_WB_TASK> mData) {
        super(context, mData);
    }

    @Override
    protected void bind(CFS_WB_TASK item, TextView tv_title, TextView tv_content, TextView tv_time) {
        tv_title.setText(item.getShortname());
        tv_content.setText(item.getTask_no());
        tv_time.setText(item.getEstablish_date());
    }
}
