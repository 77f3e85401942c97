package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;

import java.util.List;

/**
 * 维保任务列表：任务名、单位、起止日期与完成状态
 */
public class CFS_WB_Maintenance_TASKAdapter extends WbInfoAdapter<CFS_WB_Maintenance_Task> {

    public CFS_WB_Maintenance_TASKAdapter(Context context, List<CFS_WB_Maintenance_Task> mData) {
        super(context, mData);
    }

    @Override
    protected void bind(CFS_WB_Maintenance_Task item, TextView tv_title, TextView tv_content, TextView tv_time) {
        tv_title.setText(item.getTask_Name() + "  " + (item.getComplete_State() == null ? "" : item.getComplete_State()));
        tv_content.setText(item.getShortname());
        tv_time.setText(item.getStart_Date() + " - " + item.getEnd_Date());
    }
}
