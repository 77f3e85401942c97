package com.cyvirix.report_froms.adapter;

import android.content.Context;

import com.cyvirix.report_froms.entity.ZhiDuiFrom;

import java.util.List;

public class ZhiDuiFromAdapter extends ReportValueAdapter<ZhiDuiFrom> {

    public ZhiDuiFromAdapter(Context context, List<ZhiDuiFrom> mData) {
        super(context, mData);
    }

    @Override
    Object[] values(ZhiDuiFrom item) {
        return new Object[]{item.getMonitorname(), item.getNodecount(), item.getTotal(), item.getFire_num(),
                item.getFire_tmp_num(), item.getFalse_num(), item.getFault_num(), item.getRun_num(),
                item.getYibaoming(), item.getNobaoming(), item.getJiangshihu()};
    }
}
