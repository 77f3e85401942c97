/*
 * Serializable record with one Int count and five string fields, all starting at zero or empty.
 */
package com.torvato.beijing.entity

import java.io.Serializable

class OperateInfo : Serializable {
    var notnum: Int = 0
    var fullname: String = ""
    //  单位名称
    var kZQKGJZT: String = ""
    var zBYZLGZT: String = ""
    var userautoid: String = ""
    //  号码
    var userAccount: String = ""
    //  账户
}
