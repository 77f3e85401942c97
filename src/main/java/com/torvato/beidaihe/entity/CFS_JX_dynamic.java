/*
 * Serializable record of one dynamic entry. It holds a title, content, photo, name, dates, status,
 * reviewer and type, all as strings, plus an ischeck selection flag marked @Ignore. The accessors
 * only store and return values.
 */
package com.torvato.beidaihe.entity;

import com.util.Ignore;

import java.io.Serializable;

public class CFS_JX_dynamic implements Serializable {
	private String uid;
	private String cjd_title;
	private String cjd_content;
	private String cjd_photo;
	private String cjd_name;
	/**
	 * Both cjd_date and cjd_r_date are plain strings with no parsing or format check.
	 */
	private String cjd_date;
	private String cjd_status;
	private String cjd_reviewer;
	private String cjd_r_date;
	@Ignore
	private boolean ischeck;//是否选中
	/**
	 * Kept as a string, so compare it with equals against "0", "1" or "2".
	 */
	private String cjd_type;//动态类型  0火灾动态 1建筑相关安全事故 2其他

	public String getCjd_type() {
		return cjd_type;
	}

	public void setCjd_type(String cjd_type) {
		this.cjd_type = cjd_type;
	}

	/**
	 * The getter is named ischeck() instead of isIscheck(), so callers and any name-based tools
	 * must use this exact name.
	 */
	public boolean ischeck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getCjd_title() {
		return cjd_title;
	}

	public void setCjd_title(String cjd_title) {
		this.cjd_title = cjd_title;
	}

	public String getCjd_content() {
		return cjd_content;
	}

	public void setCjd_content(String cjd_content) {
		this.cjd_content = cjd_content;
	}

	public String getCjd_photo() {
		return cjd_photo;
	}

	public void setCjd_photo(String cjd_photo) {
		this.cjd_photo = cjd_photo;
	}

	public String getCjd_name() {
		return cjd_name;
	}

	public void setCjd_name(String cjd_name) {
		this.cjd_name = cjd_name;
	}

	public String getCjd_date() {
		return cjd_date;
	}

	public void setCjd_date(String cjd_date) {
		this.cjd_date = cjd_date;
	}

	public String getCjd_status() {
		return cjd_status;
	}

	public void setCjd_status(String cjd_status) {
		this.cjd_status = cjd_status;
	}

	public String getCjd_reviewer() {
		return cjd_reviewer;
	}

	public void setCjd_reviewer(String cjd_reviewer) {
		this.cjd_reviewer = cjd_reviewer;
	}

	public String getCjd_r_date() {
		return cjd_r_date;
	}

	public void setCjd_r_date(String cjd_r_date) {
		this.cjd_r_date = cjd_r_date;
	}
}
