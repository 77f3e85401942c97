/*
 * Describes one monitoring host by id, name, state and type, and attaches two lists of per-node
 * figures: NodeAlarm entries pairing a node_num with a num, and NodeState entries pairing a state
 * with a num. All counts are Strings, so callers parse them before adding or comparing.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;
import java.util.List;

public class MonitorInfo implements Serializable {

    private String monitorid;
    private String monitorname;
    private String state;
    private String monitortype;

    /**
     * Both lists are null until set, and the setters keep the caller's list reference rather than
     * a copy.
     */
    private List<NodeAlarm> nlist;
    private List<NodeState> slist;

    public List<NodeAlarm> getNlist() {
        return nlist;
    }

    public void setNlist(List<NodeAlarm> nlist) {
        this.nlist = nlist;
    }

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getMonitorname() {
        return monitorname;
    }

    public void setMonitorname(String monitorname) {
        this.monitorname = monitorname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMonitortype() {
        return monitortype;
    }

    public void setMonitortype(String monitortype) {
        this.monitortype = monitortype;
    }

    public List<NodeState> getSlist() {
        return slist;
    }

    public void setSlist(List<NodeState> slist) {
        this.slist = slist;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing MonitorInfo (created as
     * outer.new NodeState()), and Java serialization of an instance also writes that enclosing
     * object.
     */
    public class NodeState implements Serializable {
        private String state;
        private String num;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Inner in the same way as NodeState, with the same need for an enclosing MonitorInfo.
     */
    public class NodeAlarm implements Serializable {
        private String node_num;
        private String num;

        public String getNode_num() {
            return node_num;
        }

        public void setNode_num(String node_num) {
            this.node_num = node_num;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
