/*
 * Holds one linked video entry as returned by the service and parsed by GetUserVideoBiz and
 * GetVideoBiz. It also declares a nested Video type with a wider set of device and server fields.
 * Both types are plain string holders with paired getters and setters and no checks, so every
 * value may be null. Both implement Serializable, so instances can go through Java serialization.
 */
package com.torvato.video.entity;

import java.io.Serializable;

public class AutoLinkUserVideo implements Serializable {
    /**
     * These field names double as the JSON keys Gson matches when the biz classes parse a reply;
     * renaming one leaves that value null after parsing.
     */
    private String companyCode;
    private String companySName;
    private String uservideo_url;
    private String uservideo_name;
    private String uservideo_pwd;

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

    public String getUservideo_url() {
        return uservideo_url;
    }

    public void setUservideo_url(String uservideo_url) {
        this.uservideo_url = uservideo_url;
    }

    public String getUservideo_name() {
        return uservideo_name;
    }

    public void setUservideo_name(String uservideo_name) {
        this.uservideo_name = uservideo_name;
    }

    public String getUservideo_pwd() {
        return uservideo_pwd;
    }

    public void setUservideo_pwd(String uservideo_pwd) {
        this.uservideo_pwd = uservideo_pwd;
    }


    /**
     * Video is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * AutoLinkUserVideo. It must be created as outer.new Video(), and serializing it writes that
     * outer instance too. It is not a field of the outer class, so the Gson parsing in the biz
     * classes never fills it.
     */
    public class Video implements Serializable {
        /**
         * Most fields start with a capital letter while their setter parameters do not, which is
         * why those setters assign without this. Renaming a parameter to match its field exactly
         * would turn the assignment into a self-assignment.
         */
        private String UserID;
        private String DevID;
        private String ControlRoad;
        private String DevType;
        /**
         * devName and idx are the lowercase exceptions, so their setters need this to reach the
         * field.
         */
        private String devName;
        private String SerName;
        private String SerIP;
        private String Channel;
        private String Martix;
        private String Remark;
        private String MartixOut;
        private String NVSCompany;
        private String NVSType;
        private String SerOPName;
        /**
         * Operator names and passwords are held as plain strings, in memory and in any serialized
         * form.
         */
        private String SerOPPass;
        private String idx;
        private String Pause;
        private String SerOPart;

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDevID() {
            return DevID;
        }

        public void setDevID(String devID) {
            DevID = devID;
        }

        public String getControlRoad() {
            return ControlRoad;
        }

        public void setControlRoad(String controlRoad) {
            ControlRoad = controlRoad;
        }

        public String getDevType() {
            return DevType;
        }

        public void setDevType(String devType) {
            DevType = devType;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getSerName() {
            return SerName;
        }

        public void setSerName(String serName) {
            SerName = serName;
        }

        public String getSerIP() {
            return SerIP;
        }

        public void setSerIP(String serIP) {
            SerIP = serIP;
        }

        public String getChannel() {
            return Channel;
        }

        public void setChannel(String channel) {
            Channel = channel;
        }

        public String getMartix() {
            return Martix;
        }

        public void setMartix(String martix) {
            Martix = martix;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getMartixOut() {
            return MartixOut;
        }

        public void setMartixOut(String martixOut) {
            MartixOut = martixOut;
        }

        public String getNVSCompany() {
            return NVSCompany;
        }

        public void setNVSCompany(String nvsCompany) {
            NVSCompany = nvsCompany;
        }

        public String getNVSType() {
            return NVSType;
        }

        public void setNVSType(String nvsType) {
            NVSType = nvsType;
        }

        public String getSerOPName() {
            return SerOPName;
        }

        public void setSerOPName(String serOPName) {
            SerOPName = serOPName;
        }

        public String getSerOPPass() {
            return SerOPPass;
        }

        public void setSerOPPass(String serOPPass) {
            SerOPPass = serOPPass;
        }

        public String getIdx() {
            return idx;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public String getPause() {
            return Pause;
        }

        public void setPause(String pause) {
            Pause = pause;
        }

        public String getSerOPart() {
            return SerOPart;
        }

        public void setSerOPart(String serOPart) {
            SerOPart = serOPart;
        }
    }
}
