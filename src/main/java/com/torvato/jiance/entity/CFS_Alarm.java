/*
 * Models an alarm listing as a tree of plain beans: the root holds one header bean with two text
 * fields and one list bean, and the list bean holds a List of record beans with sixteen text
 * fields each. Nothing is computed or checked. Each getter returns the stored reference and each
 * setter overwrites it, so a new object has every field null until something fills it. Every class
 * in the tree implements Serializable, so the whole graph can go through Java serialization,
 * provided the List put into it is serializable too.
 */
package com.torvato.jiance.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail with
 * InvalidClassException.
 */
public class CFS_Alarm implements Serializable {

    /**
     * Null until setCfsdatename runs, so a chained call such as getCfsdatename().getCfsdate_date()
     * throws NullPointerException on a root that was never filled.
     */
    private CfsdatenameBean cfsdatename;
    private CfsdatelistBean cfsdatelist;

    public CfsdatenameBean getCfsdatename() {
        return cfsdatename;
    }

    public void setCfsdatename(CfsdatenameBean cfsdatename) {
        this.cfsdatename = cfsdatename;
    }

    public CfsdatelistBean getCfsdatelist() {
        return cfsdatelist;
    }

    public void setCfsdatelist(CfsdatelistBean cfsdatelist) {
        this.cfsdatelist = cfsdatelist;
    }

    /**
     * Static nested, so it can be created and serialized without a CFS_Alarm instance. If it
     * stopped implementing Serializable, serializing a root with this field set would throw
     * NotSerializableException.
     */
    public static class CfsdatenameBean implements Serializable {

        private String cfsdate_date;
        private String cfsdate_all;

        public String getCfsdate_date() {
            return cfsdate_date;
        }

        public void setCfsdate_date(String cfsdate_date) {
            this.cfsdate_date = cfsdate_date;
        }

        public String getCfsdate_all() {
            return cfsdate_all;
        }

        public void setCfsdate_all(String cfsdate_all) {
            this.cfsdate_all = cfsdate_all;
        }
    }

    public static class CfsdatelistBean implements Serializable {
        /**
         * The list reference is shared, not copied, so items added to the list returned by
         * getCfsdatelistinfo show up in this bean. For Java serialization the concrete list must
         * itself be serializable, such as ArrayList, or writeObject fails.
         */
        private List<CfsdatelistinfoBean> cfsdatelistinfo;

        public List<CfsdatelistinfoBean> getCfsdatelistinfo() {
            return cfsdatelistinfo;
        }

        public void setCfsdatelistinfo(List<CfsdatelistinfoBean> cfsdatelistinfo) {
            this.cfsdatelistinfo = cfsdatelistinfo;
        }

        public static class CfsdatelistinfoBean implements Serializable {

            /**
             * All sixteen fields are Strings, including counts, marks and flags. Any arithmetic or
             * comparison therefore needs the caller to parse the text and to handle null or empty
             * values first.
             */
            private String UserAutoID;
            private String MonitorID;
            private String CountNode;
            private String MonitorName;
            private String CountAll;
            private String Alarm_Summary;
            private String Node_Num;
            /**
             * Receive_time1 and Receive_time are independent fields; setting one never changes the
             * other.
             */
            private String Receive_time1;
            private String Alarm_SN;
            private String Node_Name;
            private String Receive_time;
            private String PicFileName;
            private String Mark_X;
            private String Mark_Y;
            private String Node_Info;
            private String notRead;

            public String getAlarm_SN() {
                return Alarm_SN;
            }

            /**
             * The parameter name differs from the field only in case, which is why the plain
             * assignment reaches the field without this.
             */
            public void setAlarm_SN(String alarm_SN) {
                Alarm_SN = alarm_SN;
            }

            public String getNode_Info() {
                return Node_Info;
            }

            public void setNode_Info(String node_Info) {
                Node_Info = node_Info;
            }

            public String getReceive_time1() {
                return Receive_time1;
            }

            public void setReceive_time1(String receive_time1) {
                Receive_time1 = receive_time1;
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

            public String getCountNode() {
                return CountNode;
            }

            public void setCountNode(String countNode) {
                CountNode = countNode;
            }

            public String getReceive_time() {
                return Receive_time;
            }

            public void setReceive_time(String receive_time) {
                Receive_time = receive_time;
            }

            public String getCountAll() {
                return CountAll;
            }

            public void setCountAll(String countAll) {
                CountAll = countAll;
            }

            public String getNotRead() {
                return notRead;
            }

            public void setNotRead(String notRead) {
                this.notRead = notRead;
            }

            public String getUserAutoID() {
                return UserAutoID;
            }

            public void setUserAutoID(String userAutoID) {
                UserAutoID = userAutoID;
            }

            public String getNode_Name() {
                return Node_Name;
            }

            public void setNode_Name(String node_Name) {
                Node_Name = node_Name;
            }

            public String getPicFileName() {
                return PicFileName;
            }

            public void setPicFileName(String picFileName) {
                PicFileName = picFileName;
            }

            public String getMark_X() {
                return Mark_X;
            }

            public void setMark_X(String mark_X) {
                Mark_X = mark_X;
            }

            public String getMark_Y() {
                return Mark_Y;
            }

            public void setMark_Y(String mark_Y) {
                Mark_Y = mark_Y;
            }
        }
    }
}
