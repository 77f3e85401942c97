/*
 * Carries one alarm record of seventeen text fields that can travel through Java serialization and
 * through an Android Parcel. writeToParcel and the private Parcel constructor form a matched pair:
 * the writer emits thirteen of the fields in a fixed order, and the constructor reads them back in
 * that same order. CREATOR is the hook Android uses to reach that constructor. The remaining
 * accessors only store and return references.
 */
package com.torvato.jiance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CFS_FAtDailyNew30ByZnjj_ssxxClass implements Serializable, Parcelable {

    private String maintaincompany;
    private String tel1;
    private String telname;
    private String CenterName;

    private String Alarm_SN;

    private String MonitorID;

    private String ShortName;

    private String MonitorName;

    private String Alarm_Summary;

    private String Node_Num;

    private String User_Add;

    private String Subarea_Num;

    private String Alarm_Code;

    private String Happen_time;

    private String Receive_time;
    private String Disposal_Info;
    private String UserAutoID;

    public String getMaintaincompany() {
        return maintaincompany;
    }

    public void setMaintaincompany(String maintaincompany) {
        this.maintaincompany = maintaincompany;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTelname() {
        return telname;
    }

    public void setTelname(String telname) {
        this.telname = telname;
    }
    public String getDisposal_Info() {
        return Disposal_Info;
    }

    public void setDisposal_Info(String disposal_Info) {
        Disposal_Info = disposal_Info;
    }

    public String getUserAutoID() {
        return UserAutoID;
    }

    public void setUserAutoID(String userAutoID) {
        UserAutoID = userAutoID;
    }

    /**
     * Declared explicitly because the private Parcel constructor removes Java's implicit
     * no-argument constructor. Without this one, plain construction would not compile and
     * reflective creation would fail.
     */
    public CFS_FAtDailyNew30ByZnjj_ssxxClass() {
    }

    public String getAlarm_Code() {
        return Alarm_Code;
    }

    public void setAlarm_Code(String alarm_Code) {
        Alarm_Code = alarm_Code;
    }

    public String getCenterName() {
        return CenterName;
    }

    public void setCenterName(String centerName) {
        CenterName = centerName;
    }

    public String getAlarm_SN() {
        return Alarm_SN;
    }

    public void setAlarm_SN(String alarm_SN) {
        Alarm_SN = alarm_SN;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getMonitorName() {
        return MonitorName;
    }

    public void setMonitorName(String monitorName) {
        MonitorName = monitorName;
    }

    public String getAlarm_Summary() {
        return Alarm_Summary;
    }

    public void setAlarm_Summary(String alarm_Summary) {
        Alarm_Summary = alarm_Summary;
    }

    public String getNode_Num() {
        return Node_Num;
    }

    public void setNode_Num(String node_Num) {
        Node_Num = node_Num;
    }

    public String getUser_Add() {
        return User_Add;
    }

    public void setUser_Add(String user_Add) {
        User_Add = user_Add;
    }

    public String getSubarea_Num() {
        return Subarea_Num;
    }

    public void setSubarea_Num(String subarea_Num) {
        Subarea_Num = subarea_Num;
    }

    public String getHappen_time() {
        return Happen_time;
    }

    public void setHappen_time(String happen_time) {
        Happen_time = happen_time;
    }

    public String getReceive_time() {
        return Receive_time;
    }

    public void setReceive_time(String receive_time) {
        Receive_time = receive_time;
    }

    /**
     * Returns 0 because no field is a file descriptor; CONTENTS_FILE_DESCRIPTOR is only expected
     * when the parcel carries one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is the wire format: each writeString here must line up with the readString at the same
     * position in the Parcel constructor. Inserting a write after Alarm_SN without a matching read
     * would make MonitorID receive the new value and shift every later field by one. Null fields
     * pass through, since writeString records null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CenterName);
        dest.writeString(this.Alarm_SN);
        dest.writeString(this.MonitorID);
        dest.writeString(this.ShortName);
        dest.writeString(this.MonitorName);
        dest.writeString(this.Alarm_Summary);
        dest.writeString(this.Node_Num);
        dest.writeString(this.User_Add);
        dest.writeString(this.Subarea_Num);
        dest.writeString(this.Alarm_Code);
        dest.writeString(this.Happen_time);
        dest.writeString(this.Receive_time);
        dest.writeString(UserAutoID);
    }

    /**
     * Private, so instances are built from a Parcel only through CREATOR; its thirteen reads
     * mirror writeToParcel one for one.
     */
    private CFS_FAtDailyNew30ByZnjj_ssxxClass(Parcel in) {
        this.CenterName = in.readString();
        this.Alarm_SN = in.readString();
        this.MonitorID = in.readString();
        this.ShortName = in.readString();
        this.MonitorName = in.readString();
        this.Alarm_Summary = in.readString();
        this.Node_Num = in.readString();
        this.User_Add = in.readString();
        this.Subarea_Num = in.readString();
        this.Alarm_Code = in.readString();
        this.Happen_time = in.readString();
        this.Receive_time = in.readString();
        this.UserAutoID = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling; renaming
     * or removing it makes reading the object from a Parcel fail at runtime.
     */
    public static final Creator<CFS_FAtDailyNew30ByZnjj_ssxxClass> CREATOR = new Creator<CFS_FAtDailyNew30ByZnjj_ssxxClass>() {
        @Override
        public CFS_FAtDailyNew30ByZnjj_ssxxClass createFromParcel(Parcel source) {
            return new CFS_FAtDailyNew30ByZnjj_ssxxClass(source);
        }

        // Returns an array of the requested size filled with nulls, which Android then populates
        // when reading typed arrays.
        @Override
        public CFS_FAtDailyNew30ByZnjj_ssxxClass[] newArray(int size) {
            return new CFS_FAtDailyNew30ByZnjj_ssxxClass[size];
        }
    };
}
