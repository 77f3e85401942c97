/*
 * Holds one item as five String fields and a boolean flag that starts false. Every getter and
 * setter passes its value through unchanged, and instances are Serializable.
 */
package com.torvato.patrol_new.entity;

import com.util.Ignore;

import java.io.Serializable;

public class CFS_F_fdmode implements Serializable{
	private String uid;
	private String fdm_content;
	private String fdm_option;
	private String fdm_sbtype;
	private String fdm_result;
	private String fdm_userid;
	@Ignore
	private boolean flag = false;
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
	public String getFdm_content() {
		return fdm_content;
	}
	public void setFdm_content(String fdm_content) {
		this.fdm_content = fdm_content;
	}
	public String getFdm_userid() {
		return fdm_userid;
	}
	public void setFdm_userid(String fdm_userid) {
		this.fdm_userid = fdm_userid;
	}
	public String getFdm_option() {
		return fdm_option;
	}
	public void setFdm_option(String fdm_option) {
		this.fdm_option = fdm_option;
	}
	public String getFdm_sbtype() {
		return fdm_sbtype;
	}
	public void setFdm_sbtype(String fdm_sbtype) {
		this.fdm_sbtype = fdm_sbtype;
	}
	public String getFdm_result() {
		return fdm_result;
	}
	public void setFdm_result(String fdm_result) {
		this.fdm_result = fdm_result;
	}
	

}
