/*
 * Holds one company code and short-name pair; GetWbCompanyBiz creates each instance with Gson from
 * the keys companyCode and companySName.
 */
package com.torvato.faultdaily.entity;

import java.io.Serializable;

public class WbCompany implements Serializable {
    private String companyCode;
    private String companySName;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanySName() {
        return companySName;
    }

    public void setCompanySName(String companySName) {
        this.companySName = companySName;
    }
}
