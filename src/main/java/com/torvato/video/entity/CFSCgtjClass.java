/*
 * A plain holder of nine string values with getters and setters and no logic, validation or
 * conversion. Each value is null until set, and any string, including null, is accepted. Unlike
 * the other entity types here, it does not implement Serializable, so Java serialization cannot
 * write it as it stands.
 */
package com.torvato.video.entity;

public class CFSCgtjClass {
    /**
     * Field and parameter names are identical here, so every setter needs this to reach the field.
     */
    private String mointorid;
    private String mointorname;
    private String zg;
    private String lg;
    private String wxj;
    private String cjwlj;
    private String wcl;
    private String zs;
    private String rq;

    public String getMointorid() {
        return mointorid;
    }

    public void setMointorid(String mointorid) {
        this.mointorid = mointorid;
    }

    public String getMointorname() {
        return mointorname;
    }

    public void setMointorname(String mointorname) {
        this.mointorname = mointorname;
    }

    public String getZg() {
        return zg;
    }

    public void setZg(String zg) {
        this.zg = zg;
    }

    public String getLg() {
        return lg;
    }

    public void setLg(String lg) {
        this.lg = lg;
    }

    public String getWxj() {
        return wxj;
    }

    public void setWxj(String wxj) {
        this.wxj = wxj;
    }

    public String getCjwlj() {
        return cjwlj;
    }

    public void setCjwlj(String cjwlj) {
        this.cjwlj = cjwlj;
    }

    public String getWcl() {
        return wcl;
    }

    public void setWcl(String wcl) {
        this.wcl = wcl;
    }

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }
}
