/*
 * Groups an alarm detail under a root with two parts: a list bean of row records with four text
 * fields each, and a unit bean with five text fields. Getters and setters only pass references, so
 * every field is null until set, and no value is checked or converted. All classes implement
 * Serializable, so the graph can be written with Java serialization.
 */
package com.torvato.jiance.entity;

import java.io.Serializable;
import java.util.List;

public class CFS_AlarmDetail implements Serializable {

    private Cfsalarmlistbean cfsalarmlistbean;
    private Cfsunitbean cfsunitbean;

    public Cfsunitbean getCfsunitbean() {
        return cfsunitbean;
    }

    public void setCfsunitbean(Cfsunitbean cfsunitbean) {
        this.cfsunitbean = cfsunitbean;
    }

    public Cfsalarmlistbean getCfsalarmlistbean() {
        return cfsalarmlistbean;
    }

    public void setCfsalarmlistbean(Cfsalarmlistbean cfsalarmlistbean) {
        this.cfsalarmlistbean = cfsalarmlistbean;
    }

    public static class Cfsalarmlistbean implements Serializable {
        /**
         * The accessors for this list are named getCfsdatelistinfo and setCfsdatelistinfo, so
         * JavaBeans-style property lookup sees cfsdatelistinfo rather than the field name. Both
         * hand over the list reference without copying it.
         */
        private List<CfsalarmlistinfoBean> CfsalarmlistinfoBean;

        public List<CfsalarmlistinfoBean> getCfsdatelistinfo() {
            return CfsalarmlistinfoBean;
        }

        public void setCfsdatelistinfo(List<CfsalarmlistinfoBean> CfsalarmlistinfoBean) {
            this.CfsalarmlistinfoBean = CfsalarmlistinfoBean;
        }

        public static class CfsalarmlistinfoBean implements Serializable {

            /**
             * rowNumber is text like the other three fields, so ordering rows by it needs parsing:
             * as strings, "10" sorts before "9".
             */
            private String rowNumber;
            private String Alarm_Summary;
            private String Alarm_SN;
            private String Receive_time;

            public String getReceive_time() {
                return Receive_time;
            }

            public void setReceive_time(String receive_time) {
                Receive_time = receive_time;
            }

            public String getRowNumber() {
                return rowNumber;
            }

            public void setRowNumber(String rowNumber) {
                this.rowNumber = rowNumber;
            }

            public String getAlarm_Summary() {
                return Alarm_Summary;
            }

            public void setAlarm_Summary(String alarm_Summary) {
                Alarm_Summary = alarm_Summary;
            }

            public String getAlarm_SN() {
                return Alarm_SN;
            }

            public void setAlarm_SN(String alarm_SN) {
                Alarm_SN = alarm_SN;
            }
        }
    }

    /**
     * Holds five independent text fields with no link to the list bean; either part of the root
     * can be null while the other is set.
     */
    public static class Cfsunitbean implements Serializable {

        private String jd;
        private String wd;
        private String ShortName;
        private String Address;
        private String ChiefTel;

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String shortName) {
            ShortName = shortName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getChiefTel() {
            return ChiefTel;
        }

        public void setChiefTel(String chiefTel) {
            ChiefTel = chiefTel;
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
    }
}
