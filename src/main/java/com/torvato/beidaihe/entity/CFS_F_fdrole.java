/*
 * Serializable record that joins a mode uid to a user id, as the field comments state, and carries
 * an fdr_true string. All fields are strings that are stored without checks.
 */
package com.torvato.beidaihe.entity;

import java.io.Serializable;

/**
 * 火灾安全控制人员信息
 */
public class CFS_F_fdrole implements Serializable {

	private String uid;
	/**
	 * Kept as a string, so any boolean-like meaning it has must be compared by string value.
	 */
	private String fdr_true;
	private String fdm_uid;// CFS_F_fdmode fdm_uid
	private String userid;// CFS_F_user userid

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getFdr_true() {
		return fdr_true;
	}

	public void setFdr_true(String fdr_true) {
		this.fdr_true = fdr_true;
	}

	public String getFdm_uid() {
		return fdm_uid;
	}

	public void setFdm_uid(String fdm_uid) {
		this.fdm_uid = fdm_uid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
