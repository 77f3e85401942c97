/*
 * Holds six text fields of one record, all null until set and stored as given. The adapter's
 * getDataTask receives a list of these from the XML parser and passes it to the dialog helper.
 */
package com.torvato.form_1.entity;

public class UserMess {
	private String Company_Name;
	private String dws;
	private String sbs;
	private String tcqs;
	private String lxr;
	private String lxdh;

	public String getCompany_Name() {
		return Company_Name;
	}

	public void setCompany_Name(String company_Name) {
		Company_Name = company_Name;
	}

	public String getDws() {
		return dws;
	}

	public void setDws(String dws) {
		this.dws = dws;
	}

	public String getSbs() {
		return sbs;
	}

	public void setSbs(String sbs) {
		this.sbs = sbs;
	}

	public String getTcqs() {
		return tcqs;
	}

	public void setTcqs(String tcqs) {
		this.tcqs = tcqs;
	}

	public String getLxr() {
		return lxr;
	}

	public void setLxr(String lxr) {
		this.lxr = lxr;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}
}
