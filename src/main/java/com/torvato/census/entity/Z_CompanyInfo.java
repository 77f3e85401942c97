/*
 * Holds four String values for a company record (companyCode, userautoid, companySname and
 * address) as a Serializable bean whose getters return null until set and whose setters store
 * arguments without checks.
 */
package com.torvato.census.entity;

import java.io.Serializable;

public class Z_CompanyInfo implements Serializable {
	
	private String companyCode;
	private String userautoid;
	private String companySname;
	private String address;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getUserautoid() {
		return userautoid;
	}

	public void setUserautoid(String userautoid) {
		this.userautoid = userautoid;
	}

	public String getCompanySname() {
		return companySname;
	}

	public void setCompanySname(String companySname) {
		this.companySname = companySname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
