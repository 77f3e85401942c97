package com.torvato.maintenance.entity;

import java.io.Serializable;

public class SignRecords implements Serializable {
    private String userAccount;
    private String userName;
    private String companyName;
    private String SignModu;
    private String SignDateTime;
    private String s_problem;
    private String jd;
    private String wd;

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSignModu() {
        return SignModu;
    }

    public String getSignDateTime() {
        return SignDateTime;
    }

    public String getS_problem() {
        return s_problem;
    }

    public String getJd() {
        return jd;
    }

    public String getWd() {
        return wd;
    }
}
