package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

/**
 * 项目中某消防设施下的一类设备：名称、型号与数量
 */
public class CFS_WB_Facilities_Type implements Serializable {
    private String Type_Id;
    private String Type_Name;
    private String Version_Num;
    private String Num;

    public String getType_Id() {
        return Type_Id;
    }

    public void setType_Id(String Type_Id) {
        this.Type_Id = Type_Id;
    }

    public String getType_Name() {
        return Type_Name;
    }

    public void setType_Name(String Type_Name) {
        this.Type_Name = Type_Name;
    }

    public String getVersion_Num() {
        return Version_Num;
    }

    public void setVersion_Num(String Version_Num) {
        this.Version_Num = Version_Num;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }
}
