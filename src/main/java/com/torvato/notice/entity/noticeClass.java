/*
 * Plain holder for one entry: thirteen string fields with matching getters and setters, no
 * constructor logic and no validation. Every value, including counts, flags and times, is kept as
 * text, so any comparison or arithmetic needs parsing by the caller.
 */
package com.torvato.notice.entity;

public class noticeClass {

    private String idx;//排序号id
    private String noticeID;//活动id

    private String simpleTitle;//活动名称简

    private String fullTitle;//活动名称全
    private String noticeUrl;//链接
    private String noticeContent;//内容
    private String ynTop;//是否置顶

    /**
     * Compared as text, "10" sorts before "9", so order by the parsed number when ranking by this
     * value.
     */
    private String orderTop;//置顶编号

    private String picUrl;//图片路径

    private String shortPicUrl;//略缩图图片路径

    /**
     * A count held as text; adding one to "41" needs Integer.parseInt first, and a null or empty
     * value would throw there.
     */
    private String viewCount;//访问次数

    private String OAccount;//申请账号

    private String ODateTime;//申请时间

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    public String getSimpleTitle() {
        return simpleTitle;
    }

    public void setSimpleTitle(String simpleTitle) {
        this.simpleTitle = simpleTitle;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    public void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getYnTop() {
        return ynTop;
    }

    public void setYnTop(String ynTop) {
        this.ynTop = ynTop;
    }

    public String getOrderTop() {
        return orderTop;
    }

    public void setOrderTop(String orderTop) {
        this.orderTop = orderTop;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getShortPicUrl() {
        return shortPicUrl;
    }

    public void setShortPicUrl(String shortPicUrl) {
        this.shortPicUrl = shortPicUrl;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * With two leading capitals, JavaBeans introspection keeps the property name "OAccount"
     * instead of lowering the first letter; the same holds for ODateTime.
     */
    public String getOAccount() {
        return OAccount;
    }

    public void setOAccount(String OAccount) {
        this.OAccount = OAccount;
    }

    public String getODateTime() {
        return ODateTime;
    }

    public void setODateTime(String ODateTime) {
        this.ODateTime = ODateTime;
    }
}
