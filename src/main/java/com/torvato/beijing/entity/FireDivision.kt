/*
 * Serializable holder with three nullable strings, four Int fields starting at zero, and three
 * strings starting empty.
 */
package com.torvato.beijing.entity

import java.io.Serializable

class FireDivision : Serializable {
    var location: String? = null
    var jd: String? = null
    var wd: String? = null
    var AlarmCount: Int = 0
    var commMode: Int = 0
    var fault: Int = 0
    var firenum: Int = 0
    var monitorOnline: String = ""

    var zgnum: String = ""
    var monitornnum: String = ""
}
