/*
 * Holds eleven strings describing one alarm entry: the center and monitor it came from, its serial
 * number and summary, node, subarea and user address, and when it happened and when it was
 * received. Nothing is parsed, computed or cross-checked, so each value is only what its setter
 * last stored, and it is null before then.
 */
package com.quavazo.struct.xfwb;

/**
 * 功能说明 ：派送消防数据
 */
public class CFS_FAtDailyNew30ByXfwb_ssxxClass {
	private String CenterName;
	private String Alarm_SN;
	private String MonitorID;
	private String ShortName;
	private String MonitorName;
	private String Alarm_Summary;
	private String Node_Num;
	private String User_Add;
	private String Subarea_Num;
	private String Happen_time;
	private String Receive_time;
	
	public String getCenterName() {
		return CenterName;
	}
	/**
	 * Fields start with a capital letter and parameters do not, so this unqualified assignment
	 * reaches the field only because Java names are case-sensitive. Giving the parameter the
	 * field's exact name would turn it into a self-assignment that leaves the field unchanged, and
	 * the same holds for every setter in this class.
	 */
	public void setCenterName(String centerName) {
		CenterName = centerName;
	}
	public String getAlarm_SN() {
		return Alarm_SN;
	}
	public void setAlarm_SN(String alarmSN) {
		Alarm_SN = alarmSN;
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
	public void setAlarm_Summary(String alarmSummary) {
		Alarm_Summary = alarmSummary;
	}
	public String getNode_Num() {
		return Node_Num;
	}
	public void setNode_Num(String nodeNum) {
		Node_Num = nodeNum;
	}
	public String getUser_Add() {
		return User_Add;
	}
	public void setUser_Add(String userAdd) {
		User_Add = userAdd;
	}
	public String getSubarea_Num() {
		return Subarea_Num;
	}
	public void setSubarea_Num(String subareaNum) {
		Subarea_Num = subareaNum;
	}
	public String getHappen_time() {
		return Happen_time;
	}
	public void setHappen_time(String happenTime) {
		Happen_time = happenTime;
	}
	public String getReceive_time() {
		return Receive_time;
	}
	public void setReceive_time(String receiveTime) {
		Receive_time = receiveTime;
	}
	
	
}
