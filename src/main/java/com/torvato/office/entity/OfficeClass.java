/*
 * Carries one record of fifteen String fields that can move between Android components as a
 * Parcelable or be written with Java serialization. writeToParcel writes each field in a fixed
 * order, and the private Parcel constructor, reached through CREATOR, reads them back in that same
 * order. A Parcel stores values by position, not by name, so the two sequences must stay aligned
 * or values land in the wrong fields. Java serialization needs no such code, since it covers the
 * non-transient fields by itself. Getters and setters only store and return values.
 */
package com.torvato.office.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OfficeClass implements Serializable, Parcelable {
    /**
     * Fixed at 1L so serialized instances stay readable after compatible edits to the class;
     * changing it makes data serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Android finds this public static field by name to rebuild objects from a Parcel;
     * createFromParcel hands the work to the private constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<OfficeClass> CREATOR = new Creator<OfficeClass>() {
        public OfficeClass createFromParcel(Parcel in) {
            return new OfficeClass(in);
        }

        public OfficeClass[] newArray(int size) {
            return new OfficeClass[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors, which fits because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, so it must stay the first read in the Parcel constructor; writeString
        // accepts null and readString gives null back.
        dest.writeString(idx);
        dest.writeString(gh_shortname);
        dest.writeString(gh_sqdate);
        dest.writeString(gh_type);
        dest.writeString(gh_squser);
        dest.writeString(gh_sqshortname);
        dest.writeString(gh_wenti);
        dest.writeString(gh_liyou);
        dest.writeString(gh_jsdatetime);
        dest.writeString(gh_istongyi);
        dest.writeString(gh_istongyiuser);
        dest.writeString(gh_istongyiriqi);
        dest.writeString(gh_test);
        dest.writeString(gh_path);
        // Last of fifteen writes; a new field needs a write here and a read in the constructor at
        // the same position in both sequences.
        dest.writeString(gh_1);
    }

    /**
     * idx is a String here, unlike the int idx in MonitorBean.
     */
    private String idx;
    private String gh_shortname;
    private String gh_sqdate;
    private String gh_type;
    private String gh_squser;
    private String gh_sqshortname;
    private String gh_wenti;
    private String gh_liyou;
    private String gh_jsdatetime;
    private String gh_istongyi;
    private String gh_istongyiuser;
    private String gh_istongyiriqi;
    private String gh_test;
    private String gh_path;
    private String gh_1;

    public String getIdx() {
        return idx;
    }
    public void setIdx(String idx) {
        this.idx=idx;
    }
    public String getGh_shortname() {
        return gh_shortname;
    }
    public void setGh_shortname(String gh_shortname) {
        this.gh_shortname=gh_shortname;
    }
    public String getGh_sqdate() {
        return gh_sqdate;
    }
    public void setGh_sqdate(String gh_sqdate) {
        this.gh_sqdate=gh_sqdate;
    }
    public String getGh_type() {
        return gh_type;
    }
    public void setGh_type(String gh_type) {
        this.gh_type=gh_type;
    }
    public String getGh_squser() {
        return gh_squser;
    }
    public void setGh_squser(String gh_squser) {
        this.gh_squser=gh_squser;
    }
    public String getGh_sqshortname() {
        return gh_sqshortname;
    }
    public void setGh_sqshortname(String gh_sqshortname) {
        this.gh_sqshortname=gh_sqshortname;
    }
    public String getGh_wenti() {
        return gh_wenti;
    }
    public void setGh_wenti(String gh_wenti) {
        this.gh_wenti=gh_wenti;
    }
    public String getGh_liyou() {
        return gh_liyou;
    }
    public void setGh_liyou(String gh_liyou) {
        this.gh_liyou=gh_liyou;
    }
    public String getGh_jsdatetime() {
        return gh_jsdatetime;
    }
    public void setGh_jsdatetime(String gh_jsdatetime) {
        this.gh_jsdatetime=gh_jsdatetime;
    }
    public String getGh_istongyi() {
        return gh_istongyi;
    }
    public void setGh_istongyi(String gh_istongyi) {
        this.gh_istongyi=gh_istongyi;
    }
    public String getGh_istongyiuser() {
        return gh_istongyiuser;
    }
    public void setGh_istongyiuser(String gh_istongyiuser) {
        this.gh_istongyiuser=gh_istongyiuser;
    }
    public String getGh_istongyiriqi() {
        return gh_istongyiriqi;
    }
    public void setGh_istongyiriqi(String gh_istongyiriqi) {
        this.gh_istongyiriqi=gh_istongyiriqi;
    }
    public String getGh_test() {
        return gh_test;
    }
    public void setGh_test(String gh_test) {
        this.gh_test=gh_test;
    }
    public String getGh_path() {
        return gh_path;
    }
    public void setGh_path(String gh_path) {
        this.gh_path=gh_path;
    }
    public String getGh_1() {
        return gh_1;
    }
    public void setGh_1(String gh_1) {
        this.gh_1=gh_1;
    }
    /**
     * Public no-argument constructor for building an instance through setters; every field starts
     * as null.
     */
    public OfficeClass(){super();}
    private OfficeClass(Parcel source){
        // Reads follow writeToParcel exactly, from idx first to gh_1 last; reordering either list
        // without the other shifts every later value by one field.
        idx=source.readString();
        gh_shortname=source.readString();
        gh_sqdate=source.readString();
        gh_type=source.readString();
        gh_squser=source.readString();
        gh_sqshortname=source.readString();
        gh_wenti=source.readString();
        gh_liyou=source.readString();
        gh_jsdatetime=source.readString();
        gh_istongyi=source.readString();
        gh_istongyiuser=source.readString();
        gh_istongyiriqi=source.readString();
        gh_test=source.readString();
        gh_path=source.readString();
        gh_1=source.readString();
    }
    /**
     * Static accessor that returns the serialVersionUID constant and touches no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
