/*
 * Serializable holder of one unit's contact, address, device-status and count fields, all mutable.
 * Its custom setters only assign the backing field, so they add no checks or side effects.
 */
package com.torvato.beijing.entity

import java.io.Serializable

/* 联网单位信息 */
class NetworkingUnit : Serializable {
    var companyFName: String? = null
        set(value) {
            field = value
        }

    var DrainGangCount: Int = 0
    var inthePostCount: Int = 0

    var userAccount: String = ""
        set(value) {
            field = value
        }
    var userautoid: String? = null
    var userid: String = ""
        set(value) {
            field = value
        }
    var address: String = ""
        set(value) {
            field = value
        }

    var firechief: String = ""
        set(value) {
            field = value
        }

    /**
     * A String, separate from the Int dev_count below; neither is derived from the other.
     */
    var  devicecount: String = ""

    var chieftel: String = ""
        set(value) {
            field = value
        }

    var commMode: String? = null


    /**
     * Status counters start at zero and are not checked against dev_count here.
     */
    var dev_offduty: Int = 0
    var dev_offline: Int = 0
    var dev_onduty: Int = 0
    var dev_online: Int = 0
    var false_num: Int = 0
    var fire_tmp_num: Int = 0
    var fire_num: Int = 0
    var fault_num: Int = 0
    var jd: String? = null
        set(value) {
            field = value
        }
    var wd: String? = null
        set(value) {
            field = value
        }

    var kZQKGJZT: String? = null
    var zBYZLGZT: String? = null

    var dev_count: Int = 0
    /**
     * Nullable Floats starting at 0.0f; this class never computes them from the counters.
     */
    var precent_online: Float? = 0.0f
    var precent_offline: Float? = 0.0f
    var precent_onduty: Float? = 0.0f
    var precent_offduty: Float? = 0.0f
}
