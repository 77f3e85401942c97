/*
 * Carries the state of one monitored channel as eighteen text fields, filled through setters or
 * rebuilt from a Parcel, so it can be passed between Android components either as a Serializable
 * or as a Parcelable. writeToParcel and the private Parcel constructor use the same fixed field
 * order, and CREATOR joins them. A field added later needs a write and a read at the same position
 * in both.
 */
package com.torvato.current.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CFS_Sbdqzt implements Serializable,Parcelable{
	/**
	 * Every field is a String, even those whose notes give int, float or double, so any numeric
	 * use needs parsing and must handle null or non-numeric text.
	 */
	private String UserAutoID; // int 用户自增ID号
	private String ShortName; // string 消防设施缩写名称
	private String MonitorID; // int 监控主机号
	private String MonitorName; // string 监控主机名称
	private String ChannelID; // int 监控通道号
	private String ChannelName; // string 通道名称
	private String CategoryName; // string 动态电气火灾监测通道类别
	private String CurrentValue; // string 监控值
	private String MnlUnit; // string 监控值量纲
	private String CurrentState; // int 状态
	private String MonState; // string 监控通道状态
	private String LowerBound; // float 预警值
	private String UpperBound; // float 报警值
	private String x; // double x坐标
	private String y; // double y坐标
	private String PicName; // string 通道图片名称
	private String PicFile; // string 通道图片序列化
	private String Positioned; // string 动态电气火灾主机是否定位 1-定位 0-未定位
	
	/**
	 * Leaves every field null; values arrive only through the setters.
	 */
	public CFS_Sbdqzt(){}

	public String getUserAutoID() {
		return UserAutoID;
	}

	public void setUserAutoID(String userAutoID) {
		UserAutoID = userAutoID;
	}

	public String getShortName() {
		return ShortName;
	}

	public void setShortName(String shortName) {
		ShortName = shortName;
	}

	public String getMonitorID() {
		return MonitorID;
	}

	public void setMonitorID(String monitorID) {
		MonitorID = monitorID;
	}

	public String getMonitorName() {
		return MonitorName;
	}

	public void setMonitorName(String monitorName) {
		MonitorName = monitorName;
	}

	public String getChannelID() {
		return ChannelID;
	}

	public void setChannelID(String channelID) {
		ChannelID = channelID;
	}

	public String getChannelName() {
		return ChannelName;
	}

	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public String getCurrentValue() {
		return CurrentValue;
	}

	public void setCurrentValue(String currentValue) {
		CurrentValue = currentValue;
	}

	public String getMnlUnit() {
		return MnlUnit;
	}

	public void setMnlUnit(String mnlUnit) {
		MnlUnit = mnlUnit;
	}

	public String getCurrentState() {
		return CurrentState;
	}

	public void setCurrentState(String currentState) {
		CurrentState = currentState;
	}

	public String getMonState() {
		return MonState;
	}

	public void setMonState(String monState) {
		MonState = monState;
	}

	public String getLowerBound() {
		return LowerBound;
	}

	public void setLowerBound(String lowerBound) {
		LowerBound = lowerBound;
	}

	public String getUpperBound() {
		return UpperBound;
	}

	public void setUpperBound(String upperBound) {
		UpperBound = upperBound;
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	public String getPicName() {
		return PicName;
	}

	public void setPicName(String picName) {
		PicName = picName;
	}

	public String getPicFile() {
		return PicFile;
	}

	public void setPicFile(String picFile) {
		PicFile = picFile;
	}

	public String getPositioned() {
		return Positioned;
	}

	public void setPositioned(String positioned) {
		Positioned = positioned;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int i) {
		out.writeString(this.UserAutoID);
		out.writeString(this.ShortName);
		out.writeString(this.MonitorID);
		out.writeString(this.MonitorName);
		out.writeString(this.ChannelID);
		out.writeString(this.ChannelName);
		out.writeString(this.CategoryName);
		out.writeString(this.CurrentValue);
		out.writeString(this.MnlUnit);
		out.writeString(this.CurrentState);
		out.writeString(this.MonState);
		out.writeString(this.LowerBound);
		out.writeString(this.UpperBound);
		out.writeString(this.x);
		out.writeString(this.y);
		out.writeString(this.PicName);
		out.writeString(this.PicFile);
		out.writeString(this.Positioned);
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
	 * delegates to the private constructor, and newArray only allocates an array of the requested
	 * size.
	 */
	public static final Parcelable.Creator<CFS_Sbdqzt> CREATOR = new Parcelable.Creator<CFS_Sbdqzt>() {
		public CFS_Sbdqzt createFromParcel(Parcel in) {
			return new CFS_Sbdqzt(in);
		}

		public CFS_Sbdqzt[] newArray(int size) {
			return new CFS_Sbdqzt[size];
		}

	};

	/**
	 * Reads in exactly the write order. Because every field is a String, a swapped pair such as x
	 * and y would not fail; the two values would just end up in each other's fields.
	 */
	private CFS_Sbdqzt(Parcel in) {
		this.UserAutoID = in.readString();
		this.ShortName = in.readString();
		this.MonitorID = in.readString();
		this.MonitorName = in.readString();
		this.ChannelID = in.readString();
		this.ChannelName = in.readString();
		this.CategoryName = in.readString();
		this.CurrentValue = in.readString();
		this.MnlUnit = in.readString();
		this.CurrentState = in.readString();
		this.MonState = in.readString();
		this.LowerBound = in.readString();
		this.UpperBound = in.readString();
		this.x = in.readString();
		this.y = in.readString();
		this.PicName = in.readString();
		this.PicFile = in.readString();
		this.Positioned = in.readString();
    }
}
