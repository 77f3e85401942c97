/*
 * Maps a home-menu label to a new fragment for that screen. The label is compared in order against
 * ten fixed strings, and the first match creates and returns its fragment. An unmatched label
 * shows a "建设中.." toast and returns null, so callers must handle a null result.
 */
package com.torvato.beidaihe.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.torvato.beidaihe.HiddenDanger.HiddenDangerFragment;
import com.torvato.beidaihe.HiddenStatistics.FDFormsFragment;
import com.torvato.beidaihe.InspectionTrack.InspectionTrackFragment;
import com.torvato.beidaihe.MiniFireStation.MiniFireStationFragment;
import com.torvato.beidaihe.Statistics.SelectStatisticsModeFragment;
import com.torvato.beidaihe.ThermodynamicChart.ThermodynamicFragment;
import com.torvato.beidaihe.Trends.ChargingStationFragment;
import com.torvato.beidaihe.Trends.TrendsFragment;
import com.torvato.beidaihe.WorkStatistics.WorkStatisticsFragment;
import com.torvato.fire_engine.FireEngineFragment;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;

public class BeiDaiHeMenuSkip {

    /**
     * 北戴河主页跳转方法
     * @param cx
     * @param text
     */
    public static Fragment tzFramage(Activity cx, String text) {
        Cfs119Class.getInstance().getCi_companyTypeLevel();
        // Declared as MyBaseFragment so every branch can assign to one variable; it stays null
        // unless a label matches.
        MyBaseFragment fragment=null;
        if ("隐患督办".equals(text)) {
            fragment =  new HiddenDangerFragment();
        } else if ("检查轨迹".equals(text)) {
            fragment =  new InspectionTrackFragment();
        } else if ("微型消防站".equals(text)) {
            fragment =  new MiniFireStationFragment();
        }else if ("执法动态".equals(text)) {
            fragment = new TrendsFragment();
        } else if ("隐患统计".equals(text)) {
            fragment =  new FDFormsFragment();
        } else if ("统计汇总".equals(text)) {
            fragment = new SelectStatisticsModeFragment();
        } else if ("工作量统计".equals(text)) {
            fragment = new WorkStatisticsFragment();
        }else if ("充电站".equals(text)) {
            fragment = new ChargingStationFragment();
        } else if ("热力图".equals(text)) {
            fragment = new ThermodynamicFragment();
        }else if ("巡检轨迹".equals(text)) {
            fragment = new FireEngineFragment();
        }
        else {
            // Any label outside the list lands here, including null, because equals on a literal
            // returns false for null.
            ComApplicaUtil.show("建设中..");
        }
        return fragment;
    }

}
