/*
 * Holds four string fields for one fire facility, exposed through plain getters and setters and
 * marked Serializable; nothing here validates or converts a value.
 */
package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

/**
 * 功能：消防设施信息
 */
public class CFS_WB_Fire_Facilities implements Serializable {
    private String Fire_Id;
    private String Fire_Name;
    private String Manufactor;
    private String Version_Num;

    public String getFire_Id() {
        return Fire_Id;
    }

    /**
     * The parameter fire_Id differs in case from the field Fire_Id, so the bare assignment reaches
     * the field. Renaming the parameter to Fire_Id would turn it into a self-assignment that
     * leaves the field unchanged.
     */
    public void setFire_Id(String fire_Id) {
        Fire_Id = fire_Id;
    }

    public String getFire_Name() {
        return Fire_Name;
    }

    public void setFire_Name(String fire_Name) {
        Fire_Name = fire_Name;
    }

    public String getManufactor() {
        return Manufactor;
    }

    public void setManufactor(String manufactor) {
        Manufactor = manufactor;
    }

    public String getVersion_Num() {
        return Version_Num;
    }

    public void setVersion_Num(String version_Num) {
        Version_Num = version_Num;
    }
}
