/*
 * Holds one record as six String fields, each read and written through a plain getter and setter
 * pair with no checks, so any value, null included, is stored exactly as given; the class is
 * Serializable.
 */
package com.torvato.patrol_new.entity;

import java.io.Serializable;

/**
* 巡查 员轨迹
*/
public class CFS_F_ORBIT implements Serializable{
	/**
	 * No field has an initializer, so every value stays null until its setter is called.
	 */
	private String T_UID;
	private String CFO_DATETIME;
	private String CFO_PERSON;
	private String CFO_NAME;
	private String CFO_JD;
	private String CFO_WD;
	public String getT_UID() {
		return T_UID;
	}
	public void setT_UID(String t_UID) {
		T_UID = t_UID;
	}
	public String getCFO_DATETIME() {
		return CFO_DATETIME;
	}
	public void setCFO_DATETIME(String cFO_DATETIME) {
		CFO_DATETIME = cFO_DATETIME;
	}
	public String getCFO_PERSON() {
		return CFO_PERSON;
	}
	public void setCFO_PERSON(String cFO_PERSON) {
		CFO_PERSON = cFO_PERSON;
	}
	public String getCFO_NAME() {
		return CFO_NAME;
	}
	public void setCFO_NAME(String cFO_NAME) {
		CFO_NAME = cFO_NAME;
	}
	public String getCFO_JD() {
		return CFO_JD;
	}
	public void setCFO_JD(String cFO_JD) {
		CFO_JD = cFO_JD;
	}
	public String getCFO_WD() {
		return CFO_WD;
	}
	public void setCFO_WD(String cFO_WD) {
		CFO_WD = cFO_WD;
	}
}
