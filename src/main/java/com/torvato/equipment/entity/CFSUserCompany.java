/*
 * Serializable holder for one user company record, whose ShortName PopwindowAdapter displays when
 * its code is 1. Every field is a String with a getter and a setter that store and return it
 * unchanged.
 */
package com.torvato.equipment.entity;

import java.io.Serializable;

public class CFSUserCompany implements Serializable {
	private String ShortName;
	private String Tel1;
	private String UserID;
	private String UserAutoID;
	private String LOCATION;
	private String TelName1;
	private String jd;
	private String wd;
	/**
	 * Kept as text, so any numeric comparison on it must parse it first.
	 */
	private String sbErrorNum;
	
	
	
	public String getSbErrorNum() {
		return sbErrorNum;
	}

	public void setSbErrorNum(String sbErrorNum) {
		this.sbErrorNum = sbErrorNum;
	}



	public String getUserID() {
		return UserID;
	}



	public void setUserID(String userID) {
		// The parameter is userID while the field is UserID; Java names are case-sensitive, so
		// this bare assignment reaches the field without this.
		UserID = userID;
	}



	public String getUserAutoID() {
		return UserAutoID;
	}



	public void setUserAutoID(String userAutoID) {
		UserAutoID = userAutoID;
	}



	public String getLOCATION() {
		return LOCATION;
	}



	public void setLOCATION(String lOCATION) {
		LOCATION = lOCATION;
	}



	public String getShortName() {
		return ShortName;
	}
	public void setShortName(String shortName) {
		ShortName = shortName;
	}
	public String getTel1() {
		return Tel1;
	}
	public void setTel1(String tel1) {
		Tel1 = tel1;
	}
	
	
	
	public String getTelName1() {
		return TelName1;
	}



	public void setTelName1(String telName1) {
		TelName1 = telName1;
	}



	public String getJd() {
        return jd;
    }


    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
	
	
}
