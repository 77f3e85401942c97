/*
 * Holds the result of a fault query as two lists of per-node records: FaultNode entries and
 * FalseNode entries. Each entry pairs a monitor id and a node id with an integer count. The two
 * node types have the same fields, so only the list an entry sits in tells them apart. The setters
 * store the lists exactly as given, with no copying or null checks.
 */
package com.cyvirix.maintenance.add_task.entity;

import java.io.Serializable;
import java.util.List;

public class UnitFaultData implements Serializable {
    private List<FaultNode> faultlist;
    private List<FalseNode> falselist;

    public List<FaultNode> getFaultlist() {
        return faultlist;
    }

    public void setFaultlist(List<FaultNode> faultlist) {
        this.faultlist = faultlist;
    }

    public List<FalseNode> getFalselist() {
        return falselist;
    }

    public void setFalselist(List<FalseNode> falselist) {
        this.falselist = falselist;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing UnitFaultData to be
     * created. Serializing a FaultNode also serializes that enclosing object through the implicit
     * outer reference.
     */
    public class FaultNode implements Serializable {
        private String monitorid;
        private String node_id;
        private int num;

        public String getMonitorid() {
            return monitorid;
        }

        public void setMonitorid(String monitorid) {
            this.monitorid = monitorid;
        }

        public String getNode_id() {
            return node_id;
        }

        public void setNode_id(String node_id) {
            this.node_id = node_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Has the same shape as FaultNode and the same inner-class rule: each instance needs an
     * enclosing UnitFaultData, and that outer object is serialized along with it.
     */
    public class FalseNode implements Serializable {
        private String monitorid;
        private String node_id;
        private int num;

        public String getMonitorid() {
            return monitorid;
        }

        public void setMonitorid(String monitorid) {
            this.monitorid = monitorid;
        }

        public String getNode_id() {
            return node_id;
        }

        public void setNode_id(String node_id) {
            this.node_id = node_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
