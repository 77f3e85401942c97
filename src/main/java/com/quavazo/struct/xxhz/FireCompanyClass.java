/*
 * Mutable record for one fire-protection unit. Each private field has one getter and one setter
 * that read or overwrite it directly, with no checks, so callers can fill it field by field and
 * read it back in any order. Numeric fields keep Java defaults until set, and string fields stay
 * null.
 */
package com.quavazo.struct.xxhz;

public class FireCompanyClass {

	private long idx;//		数据唯一标识码
	private String CenterName;//		守护单位
	private String Company_SN;//		单位编号
	private String Company_Name;//		防火单位名称
	private String Company_ADD;//		地址
	private String CP_TEL1;//		电话1
	private String CP_TEL2;//		电话2
	private String CP_TEL3;//		电话3
	private String Chief;//		责任人
	private String RuleBound;//		防火重点单位分类(与 MapMarker 相对应)
	/**
	 * The setter stores any int, so a new object reads 0 here, which is none of the listed marker
	 * codes.
	 */
	private int MapMarker;//		地图标记（1、2、3、4、5、6、 7、8 对应 黄、蓝、黑、白、红、绿、紫、橙色点）
	private String CompanyInfo;//		相关资料
	/**
	 * fx and fy are floats, so coordinates keep only about seven significant digits.
	 */
	private float fx;//		X 坐标
	private float fy;//		Y 坐标
	/**
	 * This field also defaults to 0, which is neither of the two listed states, until
	 * setTransmit_ST is called.
	 */
	private int Transmit_ST;//		传输状态(1、未传输；2、已传 输)
	/**
	 * corder has no note of its own. It is an int, defaults to 0, and is read and written only
	 * through getCorder and setCorder.
	 */
	private int corder;
	
	public long getIdx() {
		return idx;
	}
	public void setIdx(long idx) {
		this.idx = idx;
	}
	public String getCenterName() {
		return CenterName;
	}
	public void setCenterName(String centerName) {
		CenterName = centerName;
	}
	public String getCompany_SN() {
		return Company_SN;
	}
	public void setCompany_SN(String company_SN) {
		Company_SN = company_SN;
	}
	public String getCompany_Name() {
		return Company_Name;
	}
	public void setCompany_Name(String company_Name) {
		Company_Name = company_Name;
	}
	public String getCompany_ADD() {
		return Company_ADD;
	}
	public void setCompany_ADD(String company_ADD) {
		Company_ADD = company_ADD;
	}
	public String getCP_TEL1() {
		return CP_TEL1;
	}
	public void setCP_TEL1(String cP_TEL1) {
		CP_TEL1 = cP_TEL1;
	}
	public String getCP_TEL2() {
		return CP_TEL2;
	}
	public void setCP_TEL2(String cP_TEL2) {
		CP_TEL2 = cP_TEL2;
	}
	public String getCP_TEL3() {
		return CP_TEL3;
	}
	public void setCP_TEL3(String cP_TEL3) {
		CP_TEL3 = cP_TEL3;
	}
	public String getChief() {
		return Chief;
	}
	public void setChief(String chief) {
		Chief = chief;
	}
	public String getRuleBound() {
		return RuleBound;
	}
	public void setRuleBound(String ruleBound) {
		RuleBound = ruleBound;
	}
	public int getMapMarker() {
		return MapMarker;
	}
	public void setMapMarker(int mapMarker) {
		MapMarker = mapMarker;
	}
	public String getCompanyInfo() {
		return CompanyInfo;
	}
	public void setCompanyInfo(String companyInfo) {
		CompanyInfo = companyInfo;
	}
	public float getFx() {
		return fx;
	}
	public void setFx(float fx) {
		this.fx = fx;
	}
	public float getFy() {
		return fy;
	}
	public void setFy(float fy) {
		this.fy = fy;
	}
	public int getTransmit_ST() {
		return Transmit_ST;
	}
	public void setTransmit_ST(int transmit_ST) {
		Transmit_ST = transmit_ST;
	}
	public int getCorder() {
		return corder;
	}
	public void setCorder(int corder) {
		this.corder = corder;
	}
}
