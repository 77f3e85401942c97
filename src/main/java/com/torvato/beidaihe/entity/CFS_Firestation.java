package com.torvato.beidaihe.entity;

import java.io.Serializable;
import java.util.List;

public class CFS_Firestation implements Serializable {
    private String uid;
    private String title;
    private String address;
    private String fire_centent;
    private String jd;
    private String wd;
    private String userid;
    private String createtime;
    private List<CFS_Firestation_equip> elist;
    private List<CFS_Firestation_person> plist;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFire_centent() {
        return fire_centent;
    }

    public void setFire_centent(String fire_centent) {
        this.fire_centent = fire_centent;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public List<CFS_Firestation_equip> getElist() {
        return elist;
    }

    public void setElist(List<CFS_Firestation_equip> elist) {
        this.elist = elist;
    }

    public List<CFS_Firestation_person> getPlist() {
        return plist;
    }

    public void setPlist(List<CFS_Firestation_person> plist) {
        this.plist = plist;
    }

    public class CFS_Firestation_equip implements Serializable {
        private String idx;
        private String f_id;
        private String ftype;
        private String fspec;
        private String fnum;
        private String num;

        public String getIdx() {
            return idx;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public String getFspec() {
            return fspec;
        }

        public void setFspec(String fspec) {
            this.fspec = fspec;
        }

        public String getFnum() {
            return fnum;
        }

        public void setFnum(String fnum) {
            this.fnum = fnum;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }
    }

    public class CFS_Firestation_person implements Serializable {
        private String idx;
        private String f_idx;
        private String username;
        private String tel;
        private String phone;

        public String getIdx() {
            return idx;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getF_idx() {
            return f_idx;
        }

        public void setF_idx(String f_idx) {
            this.f_idx = f_idx;
        }
    }
}
