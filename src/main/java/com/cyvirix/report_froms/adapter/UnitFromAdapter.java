package com.cyvirix.report_froms.adapter;

import android.content.Context;

import com.cyvirix.report_froms.entity.UnitFrom;

import java.util.List;

public class UnitFromAdapter extends ReportValueAdapter<UnitFrom> {

    public UnitFromAdapter(Context context, List<UnitFrom> mData) {
        super(context, mData);
    }

    @Override
    Object[] values(UnitFrom item) {
        return new Object[]{item.getFire_num(), item.getFire_tmp_num(), item.getFalse_num(), item.getFault_num(),
                item.getRun_num(), item.getBaoming()};
    }
}
