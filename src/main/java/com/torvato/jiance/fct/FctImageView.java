package com.torvato.jiance.fct;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.torvato.datahandling.analyse.nodeinfo;
import com.torvato.jiance.entity.CFS_Alarm;

/**
 * Floor-plan view of a monitored node: the zoomable AlarmMapImageView, with the blinking marker
 * placed from the node's mark coordinates.
 */
public class FctImageView extends AlarmMapImageView {

    public FctImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FctImageView(Context context) {
        super(context);
    }

    public void setmActivity(Activity activity, nodeinfo node, String name) {
        CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean bean = null;
        if (node != null) {
            bean = new CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean();
            bean.setMark_X(node.getMark_X());
            bean.setMark_Y(node.getMark_Y());
        }
        setmActivity(activity, bean, name);
    }
}
