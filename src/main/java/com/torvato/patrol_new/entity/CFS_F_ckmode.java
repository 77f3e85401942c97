/*
 * Holds one template item as six String fields and one boolean flag, each with a getter and setter
 * that pass the value straight through. Instances are Serializable.
 */
package com.torvato.patrol_new.entity;

import com.util.Ignore;

import java.io.Serializable;

/**
* 巡查模板
*/
public class CFS_F_ckmode implements Serializable{
	private String uid;
	private String ckt_centent;//巡查内容 
	private String ckt_option;//检查选项
	private String ckt_type;//巡查方式
	@Ignore
	private boolean flag = false;
	private String ckt_result;// 巡查结果
	private String ckt_userid;
	/**
	 * ckt_time is a String with no format enforced, so parsing and any ordering by time happen in
	 * callers.
	 */
	private String ckt_time;
	public String getCkt_time() {
		return ckt_time;
	}
	public void setCkt_time(String ckt_time) {
		this.ckt_time = ckt_time;
	}
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getCkt_centent() {
		return ckt_centent;
	}
	public void setCkt_centent(String ckt_centent) {
		this.ckt_centent = ckt_centent;
	}
	public String getCkt_option() {
		return ckt_option;
	}
	public void setCkt_option(String ckt_option) {
		this.ckt_option = ckt_option;
	}
	public String getCkt_type() {
		return ckt_type;
	}
	public void setCkt_type(String ckt_type) {
		this.ckt_type = ckt_type;
	}
	public String getCkt_result() {
		return ckt_result;
	}
	public void setCkt_result(String ckt_result) {
		this.ckt_result = ckt_result;
	}
	public String getCkt_userid() {
		return ckt_userid;
	}
	public void setCkt_userid(String ckt_userid) {
		this.ckt_userid = ckt_userid;
	}
}
