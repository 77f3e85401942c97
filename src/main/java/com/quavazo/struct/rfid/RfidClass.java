/*
 * Holds seven string values for one record as a mutable bean: each private field has a getter and
 * setter that return or store the value unchanged, with no validation, conversion or defaults, so
 * any field not yet set reads as null.
 */
package com.quavazo.struct.rfid;

public class RfidClass {
	private String code;
	private String addrr;
	private String username;
	private String xcrq;
	private String bhsx;
	private String ms;
	private String userid;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getAddrr() {
		return addrr;
	}
	public void setAddrr(String addrr) {
		this.addrr = addrr;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getXcrq() {
		return xcrq;
	}
	public void setXcrq(String xcrq) {
		this.xcrq = xcrq;
	}
	public String getBhsx() {
		return bhsx;
	}
	public void setBhsx(String bhsx) {
		this.bhsx = bhsx;
	}
	public String getMs() {
		return ms;
	}
	public void setMs(String ms) {
		this.ms = ms;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
}
