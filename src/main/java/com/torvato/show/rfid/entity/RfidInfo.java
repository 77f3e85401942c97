/*
 * Data model that Gson fills from a JSON reply: the outer class wraps one list named user, and
 * each UserBean in it carries one record as Strings plus an int idx. RfidBiz and UserLoginSbBiz
 * parse replies into this type. NfcBiz reads a list of UserBean, sends their fields to the server
 * and writes the server's answers back into result. No field has a Gson name annotation, so each
 * JSON key must match a Java field name exactly.
 */
package com.torvato.show.rfid.entity;

import java.io.Serializable;
import java.util.List;

public class RfidInfo implements Serializable {

    /**
     * Filled from the JSON key user and left null when that key is missing; RfidBiz guards against
     * a null list only on pages after the first.
     */
    private List<UserBean> user;

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * Static so that Gson can create instances without an outer RfidInfo. It must implement
     * Serializable itself, because nesting does not carry over the outer class's interface.
     */
    public static class UserBean implements Serializable {
        /**
         * sbname : 电梯
         * sbtype :
         * sbcode : 9999
         * sbunitname : 测试单位
         * sbunitcode : 1111
         * sbstatus :
         * idx : 8
         */
        private String sbnum;            //设施编号
        private String sbccdate;         //出厂日期
        private String sbbfdate;         //报废日期
        private String sbcj;             //厂家
        private String sbname;          //设施名称
        private String sbtype;          //设施型号
        private String sbcode;          //产品代码
        private String sbaddr;          //单位地址
        private String sbunitname;      //单位名称
        private String sbunitcode;      //单位代码
        private String sbstatus;        //设施状态
        private String sbjcdate;        //检查时间
        private String sbjcname;        //检查人姓名
        private String sbjccode;        //检查人账号
        private String sbms;            //描述
        private String sblc;            //楼层
        private String sblx;            //类型
        private String sbpinpai;
        /**
         * A primitive int, so a reply without idx leaves it at 0 rather than null.
         */
        private int idx;
        /**
         * Sent to the server as a separate argument of the update call in NfcBiz.
         */
        private String type;
        private String photo;
        /**
         * NfcBiz sends both substring(0,10) of this value and the whole value, so it must be
         * non-null and at least ten characters long before an update. A 16-character value, for
         * example, is sent once cut to 10 characters and once in full.
         */
        private String sbbydate;
        private String sbbyname;
        private String sbbycode;
        /**
         * Together with sblxdh, passed as the last two arguments of the update call.
         */
        private String sblxr;
        private String sblxdh;
        /**
         * Not transient, so Gson would still fill it from a result key in a reply. NfcBiz first
         * stores the update reply here, then replaces it with the photo upload reply when an
         * upload runs, so afterwards it holds whichever answer came last.
         */
        private String result;          //显示上传结果，非json字段
        /**
         * Passed as the first argument of FileUploadImage, alongside photoString.
         */
        private String filename;
        /**
         * An upload is attempted only when this is non-null and the update reply in result equals
         * the success string that NfcBiz checks.
         */
        private String photoString;     //上传图片的base64编码字符串，非json字段；

        public String getSbnum() {
            return sbnum;
        }

        public void setSbnum(String sbnum) {
            this.sbnum = sbnum;
        }

        /**
         * NfcBiz calls equals on this value, so it must be set before the second mapping step
         * reads it.
         */
        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
        //////////////////////////nfc使用的字段
        public String getPhotoString() {
            return photoString;
        }
        public void setPhotoString(String photoString) {
            this.photoString = photoString;
        }
        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getSbpinpai() {
            return sbpinpai;
        }

        public void setSbpinpai(String sbpinpai) {
            this.sbpinpai = sbpinpai;
        }

        public String getSblxr() {
            return sblxr;
        }

        public void setSblxr(String sblxr) {
            this.sblxr = sblxr;
        }

        public String getSblxdh() {
            return sblxdh;
        }

        public void setSblxdh(String sblxdh) {
            this.sblxdh = sblxdh;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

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

        public String getSbccdate() {
            return sbccdate;
        }

        public void setSbccdate(String sbccdate) {
            this.sbccdate = sbccdate;
        }

        public String getSbbfdate() {
            return sbbfdate;
        }

        public void setSbbfdate(String sbbfdate) {
            this.sbbfdate = sbbfdate;
        }

        public String getSbcj() {
            return sbcj;
        }

        public void setSbcj(String sbcj) {
            this.sbcj = sbcj;
        }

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

        public String getSbjcdate() {
            return sbjcdate;
        }

        public void setSbjcdate(String sbjcdate) {
            this.sbjcdate = sbjcdate;
        }

        public String getSbjcname() {
            return sbjcname;
        }

        public void setSbjcname(String sbjcname) {
            this.sbjcname = sbjcname;
        }

        public String getSbjccode() {
            return sbjccode;
        }

        public void setSbjccode(String sbjccode) {
            this.sbjccode = sbjccode;
        }

        public String getSbms() {
            return sbms;
        }

        public void setSbms(String sbms) {
            this.sbms = sbms;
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
    }
}
