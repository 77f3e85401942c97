/*
 * Holds one inspection record as ten strings: its id, the inspected company's code and name, the
 * inspector, the inspecting company's code and name, the date, and the shenhe, type and isby
 * values. Values pass through the setters unchanged, with no parsing or validation, so shenhe and
 * type accept any text and any unset field is null.
 */
package com.quavazo.struct.xfwb;

/**
 * 功能说明 ：消防维保 
 */
public class CFS_WBJcJlNew30ByXfwb_wbjlClass {
	//数据id
	private String idx;
	//受检单位代码 （描述指消防维保合同表中被维保单位代码）
	private String InvolveCompanyCode;
	//受检单位名称（描述指消防维保合同表中被维保单位名称）
	private String InvolveCompanyName;
	//检查人员（描述指消防维保合同表中维保人员）
	private String jcPerson;
	//检查单位代码 （描述指消防维保合同表中维保单位代码）
	private String JcCompanyCode;
	//检查单位名称（描述指消防维保合同表中维保单位名称）
	private String JcCompanyName;
	//检查日期（检查记录创建时间）
	private String JcDate;
	//是否审核
	private String shenhe;
	//记录类型（A代表A类，B代表B类）
	private String type;
	private String isby;
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getInvolveCompanyCode() {
		return InvolveCompanyCode;
	}
	public void setInvolveCompanyCode(String involveCompanyCode) {
		InvolveCompanyCode = involveCompanyCode;
	}
	public String getInvolveCompanyName() {
		return InvolveCompanyName;
	}
	public void setInvolveCompanyName(String involveCompanyName) {
		InvolveCompanyName = involveCompanyName;
	}
	public String getJcCompanyCode() {
		return JcCompanyCode;
	}
	public void setJcCompanyCode(String jcCompanyCode) {
		JcCompanyCode = jcCompanyCode;
	}
	public String getJcCompanyName() {
		return JcCompanyName;
	}
	public void setJcCompanyName(String jcCompanyName) {
		JcCompanyName = jcCompanyName;
	}
	
	/**
	 * jcPerson has the same exact name as its parameter, so its setter needs this.; setJcDate
	 * instead relies on the capital J in JcDate to tell the field from the parameter.
	 */
	public String getJcPerson() {
		return jcPerson;
	}
	public void setJcPerson(String jcPerson) {
		this.jcPerson = jcPerson;
	}
	public String getJcDate() {
		return JcDate;
	}
	public void setJcDate(String jcDate) {
		JcDate = jcDate;
	}
	public String getShenhe() {
		return shenhe;
	}
	public void setShenhe(String shenhe) {
		this.shenhe = shenhe;
	}
	public String getType() {
		return type;
	}
	/**
	 * The value is stored without being checked against A or B, so a caller gets back exactly the
	 * string that was set, null included.
	 */
	public void setType(String type) {
		this.type = type;
	}
	public String getIsby() {
		return isby;
	}
	public void setIsby(String isby) {
		this.isby = isby;
	}
	
	
	
}
