package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.WbProject;

import java.util.List;

/**
 * 维保项目列表
 */
public class WbProjectAdapter extends WbInfoAdapter<WbProject> {

    public WbProjectAdapter(Context context, List<WbProject> mData) {
        super(context, mData);
    }

    @Override
    protected void bind(WbProject item, TextView tv_title, TextView tv_content, TextView tv_time) {
        tv_title.setText(item.getProject_Name());
        tv_content.setText(item.getShortname());
        tv_time.setText(item.getProject_Address());
    }
}
