/*
 * Holds one alarm record as Serializable, mutable, non-null string fields that start empty.
 */
package com.torvato.beijing.entity

import java.io.Serializable

class CFS_Alarm : Serializable {
    var centername: String =""
    var alarm_sn: String = ""
    var shortname: String = ""
    var userautoid: String = ""
    var user_add: String = ""
    var alarm_summary: String = ""
    var monitorid: String = ""
    var node_num: String = ""
    /**
     * Both times stay unparsed strings, and no format is enforced.
     */
    var happen_time: String = ""
    var receive_time: String = ""
    var disposal_info: String = ""
    var alarm_type: String = ""
}
