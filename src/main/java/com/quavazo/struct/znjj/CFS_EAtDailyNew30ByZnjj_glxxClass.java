/*
 * Carries one alarm-event row as eleven String fields, each exposed by a plain getter and setter.
 * A caller fills it from source data and reads the values back unchanged.
 */
package com.quavazo.struct.znjj;

public class CFS_EAtDailyNew30ByZnjj_glxxClass {
	
	private String CenterName;//	守护单位
	private String Alarm_SN;//	报警用户编码
	private String MonitorID;//	监控中心标识
	private String ShortName;//	用户名称简称
	private String MonitorName;//	用户名称
	private String Alarm_Summary;//	报警设备描述
	/**
	 * Zone and partition numbers are kept as Strings, so leading zeros survive, and sorting or
	 * comparing them is textual rather than numeric.
	 */
	private String Node_Num;//	防区号
	private String User_Add;//	用户地址说明
	private String Subarea_Num;//	分区号
	/**
	 * Both times are raw Strings with no parsing. Comparing them is textual, and it matches time
	 * order only when every value uses one fixed-width format.
	 */
	private String Happen_time;//	发生时间
	private String Receive_time;//	接收时间
	/**
	 * Setters store the argument as given, including null, and getters return it unchanged.
	 */
	public String getCenterName() {
		return CenterName;
	}
	public void setCenterName(String centerName) {
		CenterName = centerName;
	}
	public String getAlarm_SN() {
		return Alarm_SN;
	}
	public void setAlarm_SN(String alarm_SN) {
		Alarm_SN = alarm_SN;
	}
	public String getMonitorID() {
		return MonitorID;
	}
	public void setMonitorID(String monitorID) {
		MonitorID = monitorID;
	}
	public String getShortName() {
		return ShortName;
	}
	public void setShortName(String shortName) {
		ShortName = shortName;
	}
	public String getMonitorName() {
		return MonitorName;
	}
	public void setMonitorName(String monitorName) {
		MonitorName = monitorName;
	}
	public String getAlarm_Summary() {
		return Alarm_Summary;
	}
	public void setAlarm_Summary(String alarm_Summary) {
		Alarm_Summary = alarm_Summary;
	}
	public String getNode_Num() {
		return Node_Num;
	}
	public void setNode_Num(String node_Num) {
		Node_Num = node_Num;
	}
	public String getUser_Add() {
		return User_Add;
	}
	public void setUser_Add(String user_Add) {
		User_Add = user_Add;
	}
	public String getSubarea_Num() {
		return Subarea_Num;
	}
	public void setSubarea_Num(String subarea_Num) {
		Subarea_Num = subarea_Num;
	}
	public String getHappen_time() {
		return Happen_time;
	}
	public void setHappen_time(String happen_time) {
		Happen_time = happen_time;
	}
	public String getReceive_time() {
		return Receive_time;
	}
	public void setReceive_time(String receive_time) {
		Receive_time = receive_time;
	}
	
}
