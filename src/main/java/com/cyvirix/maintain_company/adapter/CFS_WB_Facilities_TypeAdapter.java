package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.CFS_WB_Facilities_Type;

import java.util.List;

/**
 * 项目消防设施的各类设备及数量
 */
public class CFS_WB_Facilities_TypeAdapter extends WbInfoAdapter<CFS_WB_Facilities_Type> {

    public CFS_WB_Facilities_TypeAdapter(Context context, List<CFS_WB_Facilities_Type> mData) {
        super(context, mData);
    }

    @Override
    protected void bind(CFS_WB_Facilities_Type item, TextView tv_title, TextView tv_content, TextView tv_time) {
        tv_title.setText(item.getType_Name());
        tv_content.setText(item.getVersion_Num());
        tv_time.setText(item.getNum());
    }
}
