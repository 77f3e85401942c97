/*
 * Carries one fire alarm as a Serializable holder of settable fields, with no logic.
 */
package com.torvato.beijing.entity

import java.io.Serializable

/**
 * 火警信息
 */
class FireAlarm : Serializable {
    /**
     * Only these three fields are nullable and start null; the rest start empty.
     */
    var alarmsn: String? = null
    var happen: String? = null
    var shortName: String? = null
    var building: String = ""
    var summary: String = ""
    var receive: String = ""
    var center: String = ""
    var address: String = ""
    var disposal_info: String = ""
    var jd: String = ""
    var wd: String = ""
    var userautoid: String = ""
    var type: String = ""
    var Node_Num: String = ""
}
