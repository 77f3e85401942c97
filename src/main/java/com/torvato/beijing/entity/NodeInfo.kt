/*
 * Pairs a node number string with its alarm count, Serializable and mutable.
 */
package com.torvato.beijing.entity

import java.io.Serializable

class NodeInfo : Serializable {
    var alarmcount: Int = 0
    var nodenum: String = ""
}
