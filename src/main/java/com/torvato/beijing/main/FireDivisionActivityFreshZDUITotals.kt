/*
 * Adds every division's unit, alarm and fault counts to the activity's totals and stores each
 * located division's coordinates as a jd/wd map in tudes. It then averages those coordinates into
 * the activity's centre point and posts FireDivisionActivityFreshZDUIViews to the UI thread. The
 * three Ref counters belong to the caller, so any values they already hold are included in the
 * sums.
 */
package com.torvato.beijing.main

import kotlin.jvm.internal.Ref

//更新总队数据
internal class FireDivisionActivityFreshZDUITotals(val activity: FireDivisionActivity, private val jwds: Ref.IntRef, private val zjd: Ref.DoubleRef, private val zwd: Ref.DoubleRef) : () -> Unit {
    override fun invoke() {
        for (divisin in activity.mData_div) {
            activity.unit_num += divisin.commMode
            activity.fire += divisin.AlarmCount
            activity.fault += divisin.fault
            // Only divisions with a non-empty jd count toward the average; for example, two
            // divisions at jd 116 and 118 give activity.jd 117.
            if (divisin.jd != "") {
                jwds.element++
                zjd.element += divisin.jd!!.toDouble()
                zwd.element += divisin.wd!!.toDouble()
                val tude = HashMap<String, Double>()
                tude["jd"] = divisin.jd!!.toDouble()
                tude["wd"] = divisin.wd!!.toDouble()
                activity.tudes.add(tude)
            }
        }
        activity.jd = zjd.element / jwds.element
        activity.wd = zwd.element / jwds.element

        // The averaged centre goes into tudes last, after every division's own point.
        val tude = HashMap<String, Double>()
        tude["wd"] = activity.wd
        tude["jd"] = activity.jd
        activity.tudes.add(tude)
        activity.runOnUiThread(FireDivisionActivityFreshZDUIViews(this))
    }
}
