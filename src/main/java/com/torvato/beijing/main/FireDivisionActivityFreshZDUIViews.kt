/*
 * Starts the activity's location client and fills the fire-count and unit-count views from the
 * totals the task computed. It then binds mData_div to the zongdui list through a ZDAlarmAdapter.
 * Tapping a row stores that division's location in the activity and asks both presenters to
 * reload.
 */
package com.torvato.beijing.main

import android.view.View
import android.widget.TextView
import com.torvato.beijing.adapter.ZDAlarmAdapter
import com.torvato.beijing.entity.FireDivision
import com.util.mylistview.MyListView
import com.quavazo.main.R

/**
 * Posted to the UI thread by FireDivisionActivityFreshZDUITotals, because it updates views after the totals are computed.
 */
internal class FireDivisionActivityFreshZDUIViews(private val task:FireDivisionActivityFreshZDUITotals):Runnable {
    override fun run() {
        task.activity.mLocationClient!!.start()
        val tvFireNum = task.activity.findViewById<View>(R.id.tv_fire_num) as TextView
        tvFireNum.text = task.activity.fire.toString()
        val tvSbNum = task.activity.findViewById<View>(R.id.tv_sb_num) as TextView
        tvSbNum.text = task.activity.unit_num.toString()
        //设置阿布达特
        val mAdapter_fire_zongdui = ZDAlarmAdapter(task.activity)
        // The click listener below indexes mData_div by row position, so this adapter must list
        // the divisions in that same order.
        mAdapter_fire_zongdui.mData = task.activity.mData_div
        val lv = task.activity.findViewById<View>(R.id.lv_zongdui) as MyListView
        lv.adapter = mAdapter_fire_zongdui
        //设置listView的单机监听器
        (task.activity.findViewById<View>(R.id.lv_zongdui) as MyListView).setOnItemClickListener { parent, view, position, id ->
            val fireDivision = task.activity.mData_div[position] as FireDivision
            //获取经纬地址
            task.activity.location_param = fireDivision.location
            // location_param is assigned before these two calls, so it is already set when each
            // showData runs.
            task.activity.presenter.showData()
            task.activity.tPresenter.showData()
        }
    }

}
