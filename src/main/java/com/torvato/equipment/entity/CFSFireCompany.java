/*
 * Serializable holder for one fire company record, whose districtionName PopwindowAdapter displays
 * when its code is 0. Every field except CFSFire_id is a String, and the accessors store and
 * return values unchanged.
 */
package com.torvato.equipment.entity;

import java.io.Serializable;

public class CFSFireCompany implements Serializable {
	private String districtionName;
	private String Company_SN;
	private String corder;
	/**
	 * An int, so an id that was never set reads 0 rather than null.
	 */
	private int CFSFire_id;
	private String wd;
	private String jd;
	/**
	 * Starts as the string "0" rather than null, so a new object already has a value here before
	 * setIsChecked_dwyh runs.
	 */
	private String isChecked_dwyh = "0";
	private String sfls;
	
	
	
	public String getSfls() {
		return sfls;
	}

	public void setSfls(String sfls) {
		this.sfls = sfls;
	}

	public String getDistrictionName() {
		return districtionName;
	}
	public void setDistrictionName(String districtionName) {
		this.districtionName = districtionName;
	}
	public String getCompany_SN() {
		return Company_SN;
	}
	public void setCompany_SN(String company_SN) {
		Company_SN = company_SN;
	}
	public String getCorder() {
		return corder;
	}
	public void setCorder(String corder) {
		this.corder = corder;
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

    public String getIsChecked_dwyh() {
        return isChecked_dwyh;
    }


    public void setIsChecked_dwyh(String isChecked_dwyh) {
        this.isChecked_dwyh = isChecked_dwyh;
    }

    public int getCFSFire_id() {
        return CFSFire_id;
    }


    public void setCFSFire_id(int cFSFire_id) {
        CFSFire_id = cFSFire_id;
    }

}
