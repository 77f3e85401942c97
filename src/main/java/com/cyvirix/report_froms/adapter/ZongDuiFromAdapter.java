package com.cyvirix.report_froms.adapter;

import android.content.Context;

import com.cyvirix.report_froms.entity.ZongDuiFrom;

import java.util.List;

public class ZongDuiFromAdapter extends ReportValueAdapter<ZongDuiFrom> {

    public ZongDuiFromAdapter(Context context, List<ZongDuiFrom> mData) {
        super(context, mData);
    }

    @Override
    Object[] values(ZongDuiFrom item) {
        return new Object[]{item.getUsercount(), item.getMonitorcount(), item.getNodecount(), item.getTotal(),
                item.getFire_num(), item.getFire_tmp_num(), item.getFalse_num(), item.getFault_num(),
                item.getRun_num(), item.getYibaoming(), item.getNobaoming(), item.getJiangshihu(), item.getSjdw()};
    }
}
