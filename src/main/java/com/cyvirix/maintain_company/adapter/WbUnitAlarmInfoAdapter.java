package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.Wb_Unit_AlarmInfo;

import java.util.List;

/**
 * 单位各设备的报警次数，可按搜索结果替换数据
 */
public class WbUnitAlarmInfoAdapter extends WbInfoAdapter<Wb_Unit_AlarmInfo> {

    public WbUnitAlarmInfoAdapter(Context context, List<Wb_Unit_AlarmInfo> mData) {
        super(context, mData);
    }

    @Override
    protected void bind(Wb_Unit_AlarmInfo item, TextView tv_title, TextView tv_content, TextView tv_time) {
        tv_title.setText(item.getNode_info());
        tv_content.setText(item.getNode_num());
        tv_time.setText(item.getNum() + "次");
    }
}
