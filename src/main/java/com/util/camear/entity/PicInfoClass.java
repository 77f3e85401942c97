/*
 * Plain record for one photo: sixteen String fields with getters and setters, carrying the upload
 * state, company and path data used by the viewer screen. It is both Serializable and Parcelable,
 * so it can travel in an Intent; ShowPicStrCup reads a list of these with
 * getParcelableArrayListExtra. Parcel support works by writing all fields in a fixed order in
 * writeToParcel and reading them back in that same order in the private Parcel constructor. Any
 * field added to the class must be added at the same position in both methods, or every later
 * field is read into the wrong slot.
 */
package com.util.camear.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Every field may be null; nothing here checks or defaults values.
 */
public class PicInfoClass implements Serializable, Parcelable {
	/*
	 * idx: 编号 userid:上传人 photoLongName:图片路径和图片名称 photoShortName:图片名称
	 * photoInfo:图片说明 companyCode:企业代码 companySName:企业名称 photoUrl:图片路径
	 * photoDate:图片上传时间 isUpload:是否上传
	 */

	private String idx;
	private String userid;
	private String photoLongName;
	private String photoShortName;
	private String photoinfo;
	private String companyCode;
	private String companySName;
	private String photourl;
	private String photodate;
	/**
	 * The viewer treats only "1" as uploaded; null or any other string means not uploaded.
	 */
	private String isUpload;
	private String sn;
	private String userPwd;
	private String qztitle;
	private String qzkind;
	private String qzcontent;

	private String qzpickind;

	/**
	 * Leaves all sixteen fields null until the setters fill them.
	 */
	public PicInfoClass() {
		super();
	}

	public String getQzpickind() {
		return qzpickind;
	}

	public void setQzpickind(String qzpickind) {
		this.qzpickind = qzpickind;
	}

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPhotoLongName() {
		return photoLongName;
	}

	public void setPhotoLongName(String photoLongName) {
		this.photoLongName = photoLongName;
	}

	public String getPhotoShortName() {
		return photoShortName;
	}

	public void setPhotoShortName(String photoShortName) {
		this.photoShortName = photoShortName;
	}

	public String getPhotoinfo() {
		return photoinfo;
	}

	public void setPhotoinfo(String photoinfo) {
		this.photoinfo = photoinfo;
	}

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

	public String getPhotourl() {
		return photourl;
	}

	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}

	public String getPhotodate() {
		return photodate;
	}

	public void setPhotodate(String photodate) {
		this.photodate = photodate;
	}

	public String getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(String isUpload) {
		this.isUpload = isUpload;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getQztitle() {
		return qztitle;
	}

	public void setQztitle(String qztitle) {
		this.qztitle = qztitle;
	}

	public String getQzkind() {
		return qzkind;
	}

	public void setQzkind(String qzkind) {
		this.qzkind = qzkind;
	}

	public String getQzcontent() {
		return qzcontent;
	}

	public void setQzcontent(String qzcontent) {
		this.qzcontent = qzcontent;
	}

	/**
	 * Used only through CREATOR; reads the fields in exactly the order writeToParcel writes them,
	 * and Parcel.readString returns null where writeString wrote null.
	 */
	private PicInfoClass(Parcel in) {
		idx = in.readString();
		userid = in.readString();
		photoLongName = in.readString();
		photoShortName = in.readString();
		photoinfo = in.readString();
		companyCode = in.readString();
		companySName = in.readString();
		photourl = in.readString();
		photodate = in.readString();
		isUpload = in.readString();
		sn = in.readString();
		userPwd = in.readString();
		qztitle = in.readString();
		qzkind = in.readString();
		qzcontent = in.readString();
		qzpickind = in.readString();
	}

	@Override
	public int describeContents() {
		// Returns 0 because only strings are written, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(idx);
		dest.writeString(userid);
		dest.writeString(photoLongName);
		dest.writeString(photoShortName);
		dest.writeString(photoinfo);
		dest.writeString(companyCode);
		dest.writeString(companySName);
		dest.writeString(photourl);
		dest.writeString(photodate);
		dest.writeString(isUpload);
		dest.writeString(sn);
		dest.writeString(userPwd);
		dest.writeString(qztitle);
		dest.writeString(qzkind);
		dest.writeString(qzcontent);
		dest.writeString(qzpickind);
	}

	/**
	 * Android looks up this static field, which must be named CREATOR, to rebuild records from a
	 * Parcel, for example when the viewer reads its picArray extra.
	 */
	public static final Parcelable.Creator<PicInfoClass> CREATOR = new Parcelable.Creator<PicInfoClass>() {

		@Override
		public PicInfoClass createFromParcel(Parcel in) {
			return new PicInfoClass(in);
		}

		@Override
		public PicInfoClass[] newArray(int size) {
			// Returns an array of the requested size with every slot null; the Parcel framework
			// fills it.
			return new PicInfoClass[size];
		}
	};
}
