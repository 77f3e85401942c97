package com.torvato.beijing.entity

import java.io.Serializable

/*
 * 单位基础数据
 */
class UserBaseInfo : Serializable {
    /**
     * Each trailing comment labels the field declared above it, not the one below.
     */
    var userAutoID: String = ""
    //  编号
    var fullname: String = ""
    //  名称
    var shortname: String = ""
    //  简称
    var legalPerson: String = ""
    //  法人
    var legalPersonTel: String = ""
    var fireChief: String = ""
    //  消控负责人
    var chiefTel: String = ""
    //  消控负责人联系方式
    var address: String = ""
    //  单位地址 （包括门牌号）
    var deviceCount: String = ""
    //  设备个数
    var fireProofinglevel: String = ""
    //  防火等级
    var usertype: String = ""
    //  监管类别
    var area: String = ""
    //  使用面积
    var buildatea: String = ""
    //  建筑面积
    var happentime: String = ""
    //  当日时间
    var userAccount: String = ""
    //  F账户
    var zg: String = ""
    //  至岗
    var zx: String = ""
    //  在线
    var action: Int = 0
    /**
     * These counts are Ints defaulting to zero, while zg and zx above are Strings.
     */
    var falsep: Int = 0
    //  误报
    var fault: Int = 0
    //  故障
    var fire: Int = 0
    //  火警
    var picture: String = ""
    //  单位图片
    var centername: String = ""
}
