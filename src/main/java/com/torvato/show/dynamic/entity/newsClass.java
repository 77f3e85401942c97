/*
 * Holds one news item as thirteen string fields. It can travel through Java serialization or as an
 * Android Parcelable, for example inside an Intent's parcelable list extra. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order. CREATOR is the entry point
 * Android uses to rebuild single instances and arrays from a Parcel.
 */
package com.torvato.show.dynamic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 消息动态的实体类
 */
public class newsClass implements Serializable,Parcelable{

	/**
	 * A fixed value of 1 keeps earlier serialized instances readable. Changing it makes them fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String idx;  //id
	private String newsID;  //信息id
	private String simpleTitle;  //简化标题
	private String fullTitle;  //信息标题
	private String newsUrl;  //新闻链接
	private String newsContent;  //新闻内容
	private String ynTop;  //是否是顶部信息
	private String orderTop;  //顶部顺序
	private String picUrl;  //配图链接
	private String shortPicUrl;  //小图链接
	/**
	 * viewCount is stored as text, so any counting needs the caller to parse it first.
	 */
	private String viewCount;  //信息访问量
	private String OAccount;  //创建信息的用户账号
	private String ODateTime;  //创建信息的时间
	
	/**
	 * All fields start null. Callers fill them through the setters.
	 */
	public newsClass(){}
	
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getNewsID() {
		return newsID;
	}
	public void setNewsID(String newsID) {
		this.newsID = newsID;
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
	public String getNewsUrl() {
		return newsUrl;
	}
	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}
	public String getNewsContent() {
		return newsContent;
	}
	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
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
	public void setOAccount(String oAccount) {
		OAccount = oAccount;
	}
	public String getODateTime() {
		return ODateTime;
	}
	public void setODateTime(String oDateTime) {
		ODateTime = oDateTime;
	}

	/**
	 * Writes every field as a string in declaration order, and null values are accepted. A new
	 * field needs a write here and a read in the Parcel constructor at the same position, or every
	 * later field would be read into the wrong slot.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(idx);
		out.writeString(newsID);
		out.writeString(simpleTitle);
		out.writeString(fullTitle);
		out.writeString(newsUrl);
		out.writeString(newsContent);
		out.writeString(ynTop);
		out.writeString(orderTop);
		out.writeString(picUrl);
		out.writeString(shortPicUrl);
		out.writeString(viewCount);
		out.writeString(OAccount);
		out.writeString(ODateTime);
	}

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them. It is private, so
	 * instances are rebuilt only through CREATOR.
	 */
	private newsClass(Parcel in) {
		idx = in.readString();
		newsID = in.readString();
		simpleTitle = in.readString();
		fullTitle = in.readString();
		newsUrl = in.readString();
		newsContent = in.readString();
		ynTop = in.readString();
		orderTop = in.readString();
		picUrl = in.readString();
		shortPicUrl = in.readString();
		viewCount = in.readString();
		OAccount = in.readString();
		ODateTime = in.readString();
	}

	/**
	 * Android finds this field by the name CREATOR, so it has to stay public, static and final.
	 */
	public static final Parcelable.Creator<newsClass> CREATOR = new Parcelable.Creator<newsClass>() {
		public newsClass createFromParcel(Parcel in) {
			return new newsClass(in);
		}

		// Returns an array of the requested size filled with nulls, used when unparcelling arrays
		// of this type.
		public newsClass[] newArray(int size) {
			return new newsClass[size];
		}
	};

	/**
	 * Returns 0 because the parcelled content holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}
	
}
