/*
 * Holds one notice record as plain string fields and lets it pass between Android components
 * either through Java serialization or as a Parcel. The Parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them, and CREATOR is the hook the platform uses to
 * rebuild single instances and arrays. Every field is a String, including count, flag and order
 * values, so any parsing is left to the caller.
 */
package com.torvato.show.knowledge.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class XFCSClass implements Serializable, Parcelable {
	/**
	 * Fixed at 1 so that serialized copies stay readable while the field set is unchanged;
	 * changing the fields without changing this value can break reading older serialized data.
	 */
	private static final long serialVersionUID = 1L;
	private String idx;
	private String noticeID;
	private String simpleTitle;
	private String fullTitle;
	private String noticeUrl;
	private String noticeContent;
	private String ynTop;
	private String orderTop;
	private String picUrl;
	private String shortPicUrl;
	/**
	 * Stored as text like the other fields, so it has to be parsed before any numeric comparison.
	 */
	private String viewCount;
	private String OAccount;
	private String ODateTime;
	public XFCSClass(){

	}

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

	@Override
	public int describeContents() {
		// Zero means the parceled data carries no file descriptors, which holds because only
		// strings are written.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int i) {
		// The write order here is the wire format: the Parcel constructor below must read the same
		// thirteen strings in the same sequence, or values land in the wrong fields.
		out.writeString(idx);
		out.writeString(noticeID);
		out.writeString(simpleTitle);
		out.writeString(fullTitle);
		out.writeString(noticeUrl);
		out.writeString(noticeContent);
		out.writeString(ynTop);
		out.writeString(orderTop);
		out.writeString(picUrl);
		out.writeString(shortPicUrl);
		out.writeString(viewCount);
		out.writeString(OAccount);
		out.writeString(ODateTime);
	}
	/**
	 * Private, so the only way to build an instance from a Parcel is through CREATOR.
	 */
	private XFCSClass(Parcel in) {
		idx = in.readString();
		noticeID = in.readString();
		simpleTitle = in.readString();
		fullTitle = in.readString();
		noticeUrl = in.readString();
		noticeContent = in.readString();
		ynTop = in.readString();
		orderTop = in.readString();
		picUrl = in.readString();
		shortPicUrl = in.readString();
		viewCount = in.readString();
		OAccount = in.readString();
		ODateTime = in.readString();
	}
	/**
	 * The platform looks this field up by the exact name CREATOR, so it must stay public, static
	 * and named this way.
	 */
	public static final Parcelable.Creator<XFCSClass> CREATOR = new Parcelable.Creator<XFCSClass>() {
		public XFCSClass createFromParcel(Parcel source) {// 从序列化后的对象中创建原始对象

			return new XFCSClass(source);
		}

		// The returned array holds only nulls; the platform fills the slots itself.
		public XFCSClass[] newArray(int size) {// 创建指定长度的原始对象数组
			return new XFCSClass[size];
		}
	};
}
