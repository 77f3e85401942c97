/*
 * Stores one user profile as twenty-eight independent text fields, each with a getter and a
 * setter. Nothing is computed, validated or converted, and every field starts null. Because the
 * class is Serializable and holds only Strings, Java serialization writes every field as is, so an
 * instance can be copied whole through that route.
 */
package com.torvato.jiance.entity;

import java.io.Serializable;

/**
 * Any field added or removed changes the serialVersionUID the JVM computes for this class, and
 * copies serialized before that change then fail to deserialize.
 */
public class UserBaseInfo implements Serializable {

    private String FullName;

    private String ShortName;

    private String Address;

    private String CenterName;

    private String userStreet;

    private String FireProofingLevel;

    private String LegalPerson;

    private String LegalPersonTel;

    private String FireChief;

    private String ChiefTel;

    /**
     * Tel1 to Tel5 and TelName1 to TelName5 are ten separate fields, not arrays, so code that
     * walks them must call each getter by name, and an unfilled slot is simply null.
     */
    private String Tel1;

    private String Tel2;

    private String Tel3;

    private String Tel4;

    private String Tel5;
    private String TelName1;
    private String TelName2;
    private String TelName3;
    private String TelName4;
    private String TelName5;

    private String jd;

    private String wd;
    /**
     * location, build_area, area and deviceCount are all text, so a count such as "12" has to be
     * parsed by the caller. Null and empty strings must be handled first, since Integer.parseInt
     * throws NumberFormatException on both.
     */
    private String location;
    private String build_area;
    private String area;
    private String deviceCount;
    /**
     * Spelled userautoid here, unlike UserAutoID in the alarm classes, so its accessors are
     * getUserautoid and setUserautoid. Code copying the value between these classes must call the
     * matching pair by hand.
     */
    private String userautoid;
    private String threeD;

    public String getThreeD() {
        return threeD;
    }

    public void setThreeD(String threeD) {
        this.threeD = threeD;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTelName2() {
        return TelName2;
    }

    public void setTelName2(String telName2) {
        TelName2 = telName2;
    }

    public String getTelName3() {
        return TelName3;
    }

    public void setTelName3(String telName3) {
        TelName3 = telName3;
    }

    public String getTelName4() {
        return TelName4;
    }

    public void setTelName4(String telName4) {
        TelName4 = telName4;
    }

    public String getTelName5() {
        return TelName5;
    }

    public void setTelName5(String telName5) {
        TelName5 = telName5;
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

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCenterName() {
        return CenterName;
    }

    public void setCenterName(String centerName) {
        CenterName = centerName;
    }

    public String getUserStreet() {
        return userStreet;
    }

    public void setUserStreet(String userStreet) {
        this.userStreet = userStreet;
    }

    public String getFireProofingLevel() {
        return FireProofingLevel;
    }

    public void setFireProofingLevel(String fireProofingLevel) {
        FireProofingLevel = fireProofingLevel;
    }

    public String getLegalPerson() {
        return LegalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        LegalPerson = legalPerson;
    }

    public String getLegalPersonTel() {
        return LegalPersonTel;
    }

    public void setLegalPersonTel(String legalPersonTel) {
        LegalPersonTel = legalPersonTel;
    }

    public String getFireChief() {
        return FireChief;
    }

    public void setFireChief(String fireChief) {
        FireChief = fireChief;
    }

    public String getChiefTel() {
        return ChiefTel;
    }

    public void setChiefTel(String chiefTel) {
        ChiefTel = chiefTel;
    }

    public String getTel1() {
        return Tel1;
    }

    /**
     * Setters assign with no check, so passing null clears a number, and a value duplicating
     * another slot is kept as is.
     */
    public void setTel1(String tel1) {
        Tel1 = tel1;
    }

    public String getTel2() {
        return Tel2;
    }

    public void setTel2(String tel2) {
        Tel2 = tel2;
    }

    public String getTel3() {
        return Tel3;
    }

    public void setTel3(String tel3) {
        Tel3 = tel3;
    }

    public String getTel4() {
        return Tel4;
    }

    public void setTel4(String tel4) {
        Tel4 = tel4;
    }

    public String getTel5() {
        return Tel5;
    }

    public void setTel5(String tel5) {
        Tel5 = tel5;
    }
}
