package com.cyvirix.Operation.entity;

/**
 * The location row: longitude, latitude and the address shown beside them, with item type 4.
 */
public class EditUnitLocation extends UnitData {
    private String jd;
    private String wd;
    private String true_address;

    public EditUnitLocation(String jd, String wd, String true_address) {
        this.jd = jd;
        this.wd = wd;
        this.true_address = true_address;
        setItem_type(4);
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

    public String getTrue_address() {
        return true_address;
    }

    public void setTrue_address(String true_address) {
        this.true_address = true_address;
    }
}
