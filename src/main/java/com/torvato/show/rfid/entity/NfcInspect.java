/*
 * Serializable value holder for one inspection record: sixteen String properties, each exposed
 * through a plain getter and setter pair with no other logic. GetNfcInfoBiz builds lists of these
 * from the XML that Analyse_SbxjXml.read_nfc_xml parses, and hands them on page by page.
 */
package com.torvato.show.rfid.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and serialized instances of the old shape will
 * then fail to deserialize.
 */
public class NfcInspect implements Serializable{
    /**
     * Every field starts as null, and the setters store values as given, with no trimming, format
     * check or null guard, so callers must be ready for null from any getter.
     */
    private String sbname;
    private String sbtype;
    private String sbcode;
    private String sbaddr;
    private String sbunitname;
    private String sbunitcode;
    private String sbstatus;
    private String sbbydate;
    private String sbbyname;
    private String sbbycode;
    private String sbbytype;
    private String sblc;
    private String sblx;
    private String sbms;
    private String jlriqi;
    private String photo;

    public String getSbname() {
        return sbname;
    }

    public void setSbname(String sbname) {
        this.sbname = sbname;
    }

    public String getSbtype() {
        return sbtype;
    }

    public void setSbtype(String sbtype) {
        this.sbtype = sbtype;
    }

    public String getSbcode() {
        return sbcode;
    }

    public void setSbcode(String sbcode) {
        this.sbcode = sbcode;
    }

    public String getSbaddr() {
        return sbaddr;
    }

    public void setSbaddr(String sbaddr) {
        this.sbaddr = sbaddr;
    }

    public String getSbunitname() {
        return sbunitname;
    }

    public void setSbunitname(String sbunitname) {
        this.sbunitname = sbunitname;
    }

    public String getSbunitcode() {
        return sbunitcode;
    }

    public void setSbunitcode(String sbunitcode) {
        this.sbunitcode = sbunitcode;
    }

    public String getSbstatus() {
        return sbstatus;
    }

    public void setSbstatus(String sbstatus) {
        this.sbstatus = sbstatus;
    }

    /**
     * Returned exactly as stored: dates such as sbbydate and jlriqi are plain text and are never
     * parsed or checked here.
     */
    public String getSbbydate() {
        return sbbydate;
    }

    public void setSbbydate(String sbbydate) {
        this.sbbydate = sbbydate;
    }

    public String getSbbyname() {
        return sbbyname;
    }

    public void setSbbyname(String sbbyname) {
        this.sbbyname = sbbyname;
    }

    public String getSbbycode() {
        return sbbycode;
    }

    public void setSbbycode(String sbbycode) {
        this.sbbycode = sbbycode;
    }

    public String getSbbytype() {
        return sbbytype;
    }

    public void setSbbytype(String sbbytype) {
        this.sbbytype = sbbytype;
    }

    public String getSblc() {
        return sblc;
    }

    public void setSblc(String sblc) {
        this.sblc = sblc;
    }

    public String getSblx() {
        return sblx;
    }

    public void setSblx(String sblx) {
        this.sblx = sblx;
    }

    public String getSbms() {
        return sbms;
    }

    public void setSbms(String sbms) {
        this.sbms = sbms;
    }

    public String getJlriqi() {
        return jlriqi;
    }

    public void setJlriqi(String jlriqi) {
        this.jlriqi = jlriqi;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
