/*
 * Plain row object that DwyhListAdapter displays: Company_Name, userid, monitorid, errornum and
 * offlineTime fill its table rows, and Company_Name, Alarm_Summary, Receive_time and Happen_time
 * fill its summary rows. Unlike the other entities here it does not implement Serializable.
 */
package com.torvato.equipment.entity;

public class CFS_sbxj_info {
	private String Company_Name;
	private String corder;
	private String area;
	/**
	 * Stored as text; DwyhListAdapter converts it with Integer.valueOf when its code is 1, so it
	 * must hold digits for rows shown there.
	 */
	private String offlineTime;
	private boolean isController;
	private boolean isObserve;

	private String Alarm_Summary;
	private String Receive_time;
	private String Happen_time;
	/**
	 * An int, so a count that was never set shows as 0.
	 */
	private int errornum;
	private String wd;
	private String jd;

	private String monitorid;
	/**
	 * Separate from the lowercase userid field below; DwyhListAdapter reads only userid, so a
	 * value set only through setUserID does not reach its user column.
	 */
	private String UserID;
	private String UserAutoID;

	private String userid;
	private int rowNum;

	public CFS_sbxj_info() {
	}

	/**
	 * Sets only these four fields; the rest keep Java defaults of null, 0 or false until their
	 * setters run.
	 */
	public CFS_sbxj_info(String companyname, String corder, String area,
			String offlinetime) {
		this.Company_Name = companyname;
		this.corder = corder;
		this.area = area;
		this.offlineTime = offlinetime;

	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getWd() {
		return wd;
	}

	public void setWd(String wd) {
		this.wd = wd;
	}

	public String getJd() {
		return jd;
	}

	public void setJd(String jd) {
		this.jd = jd;
	}

	public String getUserAutoID() {
		return UserAutoID;
	}

	public void setUserAutoID(String userAutoID) {
		UserAutoID = userAutoID;
	}

	public String getHappen_time() {
		return Happen_time;
	}

	public void setHappen_time(String happen_time) {
		Happen_time = happen_time;
	}

	public String getAlarm_Summary() {
		return Alarm_Summary;
	}

	public void setAlarm_Summary(String alarm_Summary) {
		Alarm_Summary = alarm_Summary;
	}

	public String getReceive_time() {
		return Receive_time;
	}

	public void setReceive_time(String receive_time) {
		Receive_time = receive_time;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMonitorid() {
		return monitorid;
	}

	public void setMonitorid(String monitorid) {
		this.monitorid = monitorid;
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public int getErrornum() {
		return errornum;
	}

	public void setErrornum(int errornum) {
		this.errornum = errornum;
	}

	public String getCompany_Name() {
		return Company_Name;
	}

	public void setCompany_Name(String company_Name) {
		Company_Name = company_Name;
	}

	public String getCorder() {
		return corder;
	}

	public void setCorder(String corder) {
		this.corder = corder;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getOfflineTime() {
		return offlineTime;
	}

	public void setOfflineTime(String offlineTime) {
		this.offlineTime = offlineTime;
	}

	/**
	 * The is-prefixed boolean getters pair with setController and setObserve, which drop the "is"
	 * from the field name.
	 */
	public boolean isController() {
		return isController;
	}

	public void setController(boolean isController) {
		this.isController = isController;
	}

	public boolean isObserve() {
		return isObserve;
	}

	public void setObserve(boolean isObserve) {
		this.isObserve = isObserve;
	}

}
