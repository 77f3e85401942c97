/*
 * Carries the data for one checkpoint as sixteen String fields with matching getters and setters.
 * No method validates, converts or combines values, so codes, floors and coordinates go in and
 * come out as raw text. Instances are Serializable, and CFS_F_fd can hold one in its cp field.
 */
package com.torvato.patrol_new.entity;

import java.io.Serializable;

/**
* 巡查点
*/
public class CFS_F_checkpoint implements Serializable{ 
	/**
	 * uid has no default and nothing here generates it, so a new checkpoint has a null uid until
	 * setUid is called.
	 */
	private String uid;
	private String ck_code;//巡查点编号
	private String ck_mode;//巡查点检查模式
	private String ck_address;//巡查点单位详细地址
	private String ck_floor;//楼层
	private String ck_seat;//位置
	private String ck_department;//所属部门
	private String ck_person;//巡查点责任人
	/**
	 * ck_x and ck_y are kept apart from ck_jd and ck_wd, and nothing in this class keeps the two
	 * pairs consistent, so a caller that moves a checkpoint must update both pairs itself.
	 */
	private String ck_x;//x坐标    
	private String ck_y;//y坐标
	private String ck_type_name;//巡查点分类
	private String ck_type_code;//巡查点分类编号
	private String ck_userid;
	/**
	 * Kept as text rather than numbers, so any caller that calculates with these values must parse
	 * them and handle null or non-numeric content.
	 */
	private String ck_jd;//经度
	private String ck_wd;//纬度
	private String ck_companyName;//单位名称
	 
	public String getCk_companyName() {
		return ck_companyName;
	}
	public void setCk_companyName(String ck_companyName) {
		this.ck_companyName = ck_companyName;
	}
	public String getCk_jd() {
		return ck_jd;
	}
	public void setCk_jd(String ck_jd) {
		this.ck_jd = ck_jd;
	}
	public String getCk_wd() {
		return ck_wd;
	}
	public void setCk_wd(String ck_wd) {
		this.ck_wd = ck_wd;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getCk_type_code() {
		return ck_type_code;
	}
	public void setCk_type_code(String ck_type_code) {
		this.ck_type_code = ck_type_code;
	}
	public String getCk_type_name() {
		return ck_type_name;
	}
	public void setCk_type_name(String ck_type_name) {
		this.ck_type_name = ck_type_name;
	}
	public String getCk_code() {
		return ck_code;
	}
	public void setCk_code(String ck_code) {
		this.ck_code = ck_code;
	}
	public String getCk_mode() {
		return ck_mode;
	}
	public void setCk_mode(String ck_mode) {
		this.ck_mode = ck_mode;
	}
	public String getCk_floor() {
		return ck_floor;
	}
	public void setCk_floor(String ck_floor) {
		this.ck_floor = ck_floor;
	}
	public String getCk_seat() {
		return ck_seat;
	}
	public void setCk_seat(String ck_seat) {
		this.ck_seat = ck_seat;
	}
	public String getCk_address() {
		return ck_address;
	}
	public void setCk_address(String ck_address) {
		this.ck_address = ck_address;
	}
	public String getCk_department() {
		return ck_department;
	}
	public void setCk_department(String ck_department) {
		this.ck_department = ck_department;
	}
	public String getCk_person() {
		return ck_person;
	}
	public void setCk_person(String ck_person) {
		this.ck_person = ck_person;
	}
	public String getCk_x() {
		return ck_x;
	}
	public void setCk_x(String ck_x) {
		this.ck_x = ck_x;
	}
	public String getCk_y() {
		return ck_y;
	}
	public void setCk_y(String ck_y) {
		this.ck_y = ck_y;
	}
	public String getCk_userid() {
		return ck_userid;
	}
	public void setCk_userid(String ck_userid) {
		this.ck_userid = ck_userid;
	}	
}
