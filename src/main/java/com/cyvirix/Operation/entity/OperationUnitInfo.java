package com.cyvirix.Operation.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One unit as queryUnitByKeyWord and queryUnitInfoById return it, with its monitors (ulist) and
 * images (ilist); updateUnitInfo takes it back as json.
 */
public class OperationUnitInfo implements Serializable {
    private String userautoid;
    private String shortname;
    private String address;
    private String firechief;
    private String chieftel;
    private String userMail;
    private String jd;
    private String wd;
    private String true_address;
    private List<OperationMonitorInfo> ulist;
    private List<ImagePath> ilist;

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirechief() {
        return firechief;
    }

    public void setFirechief(String firechief) {
        this.firechief = firechief;
    }

    public String getChieftel() {
        return chieftel;
    }

    public void setChieftel(String chieftel) {
        this.chieftel = chieftel;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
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

    public List<OperationMonitorInfo> getUlist() {
        return ulist;
    }

    public void setUlist(List<OperationMonitorInfo> ulist) {
        this.ulist = ulist;
    }

    public List<ImagePath> getIlist() {
        return ilist;
    }

    public void setIlist(List<ImagePath> ilist) {
        this.ilist = ilist;
    }

    public static class OperationMonitorInfo implements Serializable {
        private String monitorid;
        private String monitorname;
        private String controlmenu;
        private String controltype;

        public String getMonitorid() {
            return monitorid;
        }

        public void setMonitorid(String monitorid) {
            this.monitorid = monitorid;
        }

        public String getMonitorname() {
            return monitorname;
        }

        public void setMonitorname(String monitorname) {
            this.monitorname = monitorname;
        }

        public String getControlmenu() {
            return controlmenu;
        }

        public void setControlmenu(String controlmenu) {
            this.controlmenu = controlmenu;
        }

        public String getControltype() {
            return controltype;
        }

        public void setControltype(String controltype) {
            this.controltype = controltype;
        }
    }

    public static class ImagePath implements Serializable {
        private String image_name;
        private String path;

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
