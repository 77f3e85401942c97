/*
 * Data holder for one notice: nineteen string fields, a no-argument constructor for filling it
 * through setters, and plain getters and setters; NoteBiz emits lists of it. Serializable lets
 * Java serialization write all nineteen fields, since none is transient. Instances can also be
 * rebuilt from an Android Parcel through CREATOR and a private constructor, but that path restores
 * only twelve fields and leaves addresser, parent_code, companySName, user_photo, amrfile,
 * xtmcCompanySName and userAccount null.
 */
package com.torvato.notice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NoteClase implements Serializable {
    /**
     * 用户id
     */
    private String username;
    /**
     * 消息id
     */
    private String idx;
    /**
     * 消息标题
     */
    private String title;
    /**
     * 消息内容
     */
    private String message;
    /**
     * 图片地址
     */
    private String url;
    /**
     * 是否发送
     */
    private String isfs;
    /**
     * 是否阅读
     */
    private String isck;
    /**
     * 发送时间
     */
    private String fsrq;
    /**
     * 阅读时间
     */
    private String ckrq;
    /**
     * 创建时间
     */
    private String cjrq;
    /**
     * 系统名称
     */
    private String xtmc;
    /**
     * 通知单号
     */
    private String code;

    /**
     * 发件人登录名
     */
    private String addresser;
    /**
     * 回复的id
     */
    private String parent_code;

    /**
     * Has no doc comment; like every field declared after code, it stays null when an instance
     * comes from a Parcel.
     */
    private String companySName;
    /**
     * 发件人用户头像地址
     */
    private String user_photo;

    /**
     * 消息回复语音
     */
    private String amrfile;

    /**
     * Also left null when an instance is rebuilt from a Parcel.
     */
    private String xtmcCompanySName;

    /**
     * 发件人账户
     */
    private String userAccount;
    /**
     * Not restored by the Parcel constructor, so it must be set explicitly after that path.
     */
    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
    public String getAddresser() {
        return addresser;
    }

    public void setAddresser(String addresser) {
        this.addresser = addresser;
    }

    public String getXtmcCompanySName() {
        return xtmcCompanySName;
    }

    public void setXtmcCompanySName(String xtmcCompanySName) {
        this.xtmcCompanySName = xtmcCompanySName;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getCompanySName() {
        return companySName;
    }

    public void setCompanySName(String companySName) {
        this.companySName = companySName;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getAmrfile() {
        return amrfile;
    }

    public void setAmrfile(String amrfile) {
        this.amrfile = amrfile;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public NoteClase() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsfs() {
        return isfs;
    }

    public void setIsfs(String isfs) {
        this.isfs = isfs;
    }

    public String getIsck() {
        return isck;
    }

    public void setIsck(String isck) {
        this.isck = isck;
    }

    public String getFsrq() {
        return fsrq;
    }

    public void setFsrq(String fsrq) {
        this.fsrq = fsrq;
    }

    public String getCkrq() {
        return ckrq;
    }

    public void setCkrq(String ckrq) {
        this.ckrq = ckrq;
    }

    public String getCjrq() {
        return cjrq;
    }

    public void setCjrq(String cjrq) {
        this.cjrq = cjrq;
    }

    public String getXtmc() {
        return xtmc;
    }

    public void setXtmc(String xtmc) {
        this.xtmc = xtmc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Reads twelve strings in a fixed order, idx through username; whatever writes the Parcel must
     * write them in exactly this order, or values land in the wrong fields.
     */
    private NoteClase(Parcel in){
        this.idx = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.url = in.readString();
        this.isfs = in.readString();
        this.isck = in.readString();
        this.fsrq = in.readString();
        this.ckrq = in.readString();
        this.cjrq = in.readString();
        this.xtmc = in.readString();
        this.code = in.readString();
        // username is read last although declared first, so the Parcel order does not follow the
        // declaration order.
        this.username = in.readString();
    }

    /**
     * Factory that Android uses to rebuild instances from a Parcel; it only delegates to the
     * private constructor.
     */
    public static final Parcelable.Creator<NoteClase> CREATOR = new Parcelable.Creator<NoteClase>() {
        @Override
        public NoteClase createFromParcel(Parcel source) {
            return new NoteClase(source);
        }

        @Override
        public NoteClase[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new NoteClase[size];
        }
    };
}
