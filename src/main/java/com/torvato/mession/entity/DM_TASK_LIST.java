/*
 * Holds one task record as a mutable serializable bean: string fields for identity, content,
 * source, people, timing, state, place and attachments, plus seven lists of related records, five
 * of whose element types are inner classes declared below. Callers fill it through setters and
 * read it back through getters. No method computes, checks or converts anything, so every field
 * starts as null and holds whatever was last set. The nested transfer, process, alarm, gate and
 * camera classes are non-static, so each instance is built from an existing task, as task.new
 * DM_TASK_PROCESS(), and keeps a hidden reference to that task.
 */
package com.torvato.mession.entity;

import com.torvato.faultdaily.entity.DM_TASK_SOURCE;
import com.torvato.patrol_new.entity.CFS_F_fd;

import java.io.Serializable;
import java.util.List;

//DM_TASK_LIST类
public class DM_TASK_LIST implements Serializable {
    /**
     * Stored as given. The JavaBeans Introspector keeps a property name unchanged when its first
     * two letters are capitals, so getID and setID expose the property ID, not iD, to bean-based
     * mapping.
     */
    private String ID;
    private String code;
    private String type;
    private String content;
    /**
     * source_type and source_id are plain strings; nothing in this class checks them against each
     * other or against the entries of slist.
     */
    private String source_type;
    private String source_id;
    /**
     * The double r is part of the bean property name operatorr, used by getOperatorr and
     * setOperatorr, even though the setter's parameter is spelled operator.
     */
    private String operatorr;
    /**
     * Like every time field in this file, this is an unparsed String, so any format, an empty
     * string or null is kept as is, and nothing here parses, orders or compares times.
     */
    private String operating_time;
    /**
     * A single String rather than a list; it is not split here, and setting it leaves
     * executors_name untouched, so the pair agrees only if callers set both.
     */
    private String executors;
    private String executors_name;
    /**
     * Planned and real completion times are separate fields; neither is derived from the other,
     * and setting one never fills or checks the other.
     */
    private String complete_time_plan;
    private String complete_time_real;
    /**
     * No allowed set of states is enforced; setExecution_state stores any text, and nothing here
     * changes it when processes in plist are marked completed.
     */
    private String execution_state;
    private String area_id;
    private String office_id;
    private String office_name;
    private String create_by;
    /**
     * One String, stored and returned without splitting, and unrelated to the file field that each
     * plist entry carries.
     */
    private String files;
    /**
     * jd and wd are stored and returned unchanged as Strings with no parsing or range check, and
     * an unset value reads as null.
     */
    private String jd;
    private String wd;
    /**
     * Each list field keeps the very List passed to its setter, not a copy, and its getter returns
     * that same object, so an element added through one holder is seen by all of them. A list that
     * was never set reads as null, not as empty.
     */
    private List<CFS_F_fd> flist;
    /**
     * Elements are inner-class instances, each created from some DM_TASK_LIST; that task need not
     * be the one holding this list, since nothing checks the link.
     */
    private List<DM_TASK_PROCESS> plist;
    private List<DM_TASK_TRANSFER> tlist;
    private List<FaultAlarm> falist;
    private List<Card_Gateio> clist;
    private List<ER_CAMERA_EVENT> elist;
    /**
     * slist and flist take their element types from other packages; this class only holds those
     * lists and adds no behaviour to them.
     */
    private List<DM_TASK_SOURCE> slist;
    /**
     * create_date and create_by are kept apart from operating_time and operatorr, and nothing here
     * fills any of them automatically.
     */
    private String create_date;
    private String remarks;
    private String street;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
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

    public List<DM_TASK_SOURCE> getSlist() {
        return slist;
    }

    public void setSlist(List<DM_TASK_SOURCE> slist) {
        this.slist = slist;
    }

    /**
     * Declared after the first accessors but otherwise like the other fields: a String that starts
     * as null and is read and written only through its getter and setter.
     */
    private String overtype;

    public String getOvertype() {
        return overtype;
    }

    public void setOvertype(String overtype) {
        this.overtype = overtype;
    }

    public String getOffice_name() {
        return office_name;
    }

    public void setOffice_name(String office_name) {
        this.office_name = office_name;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public List<ER_CAMERA_EVENT> getElist() {
        return elist;
    }

    public void setElist(List<ER_CAMERA_EVENT> elist) {
        this.elist = elist;
    }

    public List<Card_Gateio> getClist() {
        return clist;
    }

    public void setClist(List<Card_Gateio> clist) {
        this.clist = clist;
    }

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }

    public List<FaultAlarm> getFalist() {
        return falist;
    }

    public void setFalist(List<FaultAlarm> falist) {
        this.falist = falist;
    }

    public String getCode() {
        return code;
    }

    /**
     * The argument, though named type, is written into code; the type field is changed only
     * through setType.
     */
    public void setCode(String type) {
        this.code = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getOperatorr() {
        return operatorr;
    }

    public void setOperatorr(String operator) {
        this.operatorr = operator;
    }

    public String getOperating_time() {
        return operating_time;
    }

    public void setOperating_time(String operating_time) {
        this.operating_time = operating_time;
    }

    public String getExecutors() {
        return executors;
    }

    public void setExecutors(String executors) {
        this.executors = executors;
    }

    public String getExecutors_name() {
        return executors_name;
    }

    public void setExecutors_name(String executors_name) {
        this.executors_name = executors_name;
    }

    public String getComplete_time_plan() {
        return complete_time_plan;
    }

    public void setComplete_time_plan(String complete_time_plan) {
        this.complete_time_plan = complete_time_plan;
    }

    public String getComplete_time_real() {
        return complete_time_real;
    }

    public void setComplete_time_real(String complete_time_real) {
        this.complete_time_real = complete_time_real;
    }

    public String getExecution_state() {
        return execution_state;
    }

    public void setExecution_state(String execution_state) {
        this.execution_state = execution_state;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getOffice_id() {
        return office_id;
    }

    public void setOffice_id(String office_id) {
        this.office_id = office_id;
    }

    public List<CFS_F_fd> getFlist() {
        return flist;
    }

    public void setFlist(List<CFS_F_fd> flist) {
        this.flist = flist;
    }

    public List<DM_TASK_PROCESS> getPlist() {
        return plist;
    }

    public void setPlist(List<DM_TASK_PROCESS> plist) {
        this.plist = plist;
    }

    public List<DM_TASK_TRANSFER> getTlist() {
        return tlist;
    }

    public void setTlist(List<DM_TASK_TRANSFER> tlist) {
        this.tlist = tlist;
    }

    //DM_TASK_TRANSFER类
    public class DM_TASK_TRANSFER implements Serializable {
        /**
         * Inside this inner class, ID, area_id, office_id and complete_time_plan shadow the task
         * fields of the same names, so this class's getters and setters touch only the transfer's
         * own copies. The task's values are reached as DM_TASK_LIST.this.area_id and so on.
         */
        private String ID;
        /**
         * Not filled from the enclosing task's ID. It holds that value only if the caller sets it,
         * and nothing checks it against the task whose tlist holds this transfer.
         */
        private String dm_task_list_id;
        /**
         * Applicant and confirmor each have an id field and a name field that are set separately
         * and never checked against each other.
         */
        private String applicant_id;
        private String applicant_name;
        private String application_time;
        private String reason;
        private String confirmor_id;
        private String confirmor_name;
        /**
         * confirm_time and application_time are independent strings; nothing orders one after the
         * other.
         */
        private String confirm_time;
        private String confirm_comment;
        private String area_id;
        private String office_id;
        /**
         * receiver_ids and receiver_names are single Strings; this class neither splits them nor
         * keeps their entries aligned.
         */
        private String receiver_ids;
        private String receiver_names;
        private String complete_time_plan;

        public String getComplete_time_plan() {
            return complete_time_plan;
        }

        public void setComplete_time_plan(String complete_time_plan) {
            this.complete_time_plan = complete_time_plan;
        }

        public String getID() {
            return ID;
        }

        public void setID(String id) {
            ID = id;
        }

        public String getReceiver_ids() {
            return receiver_ids;
        }

        public void setReceiver_ids(String receiver_ids) {
            this.receiver_ids = receiver_ids;
        }

        public String getReceiver_names() {
            return receiver_names;
        }

        public void setReceiver_names(String receiver_names) {
            this.receiver_names = receiver_names;
        }

        public String getDm_task_list_id() {
            return dm_task_list_id;
        }

        public void setDm_task_list_id(String dm_task_list_id) {
            this.dm_task_list_id = dm_task_list_id;
        }

        public String getApplicant_id() {
            return applicant_id;
        }

        public void setApplicant_id(String applicant_id) {
            this.applicant_id = applicant_id;
        }

        public String getApplicant_name() {
            return applicant_name;
        }

        public void setApplicant_name(String applicant_name) {
            this.applicant_name = applicant_name;
        }

        public String getApplication_time() {
            return application_time;
        }

        public void setApplication_time(String application_time) {
            this.application_time = application_time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getConfirmor_id() {
            return confirmor_id;
        }

        public void setConfirmor_id(String confirmor_id) {
            this.confirmor_id = confirmor_id;
        }

        public String getConfirmor_name() {
            return confirmor_name;
        }

        public void setConfirmor_name(String confirmor_name) {
            this.confirmor_name = confirmor_name;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getConfirm_comment() {
            return confirm_comment;
        }

        public void setConfirm_comment(String confirm_comment) {
            this.confirm_comment = confirm_comment;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getOffice_id() {
            return office_id;
        }

        public void setOffice_id(String office_id) {
            this.office_id = office_id;
        }

    }

    //FaultAlarm类
    public class FaultAlarm implements Serializable {
        /**
         * code and type here are the alarm's own fields. Inside this class they shadow the task
         * fields of the same names, so getCode and getType return the alarm's values.
         */
        private String code;
        private String g_networking_name;
        private String g_building_name;
        private String name;
        private String type;
        private String marker_state;
        /**
         * The picture URL and the file name are two independent strings; nothing builds one from
         * the other.
         */
        private String g_pic_url;
        private String g_pic_filename;

        /**
         * Kept as a String, so no numeric parsing or range check is applied to either coordinate.
         */
        private String longitude;//经度
        private String latitude;//纬度
        /**
         * alarm_sn, alarm_summary and happen_time are stored as given; nothing here orders alarms
         * by happen_time or rejects a repeated serial.
         */
        private String alarm_sn;
        private String alarm_summary;
        private String happen_time;

        public String getG_building_name() {
            return g_building_name;
        }

        public void setG_building_name(String g_building_name) {
            this.g_building_name = g_building_name;
        }

        public String getG_networking_name() {
            return g_networking_name;
        }

        public void setG_networking_name(String g_networking_name) {
            this.g_networking_name = g_networking_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMarker_state() {
            return marker_state;
        }

        public void setMarker_state(String marker_state) {
            this.marker_state = marker_state;
        }

        public String getG_pic_url() {
            return g_pic_url;
        }

        public void setG_pic_url(String g_pic_url) {
            this.g_pic_url = g_pic_url;
        }

        public String getG_pic_filename() {
            return g_pic_filename;
        }

        public void setG_pic_filename(String g_pic_filename) {
            this.g_pic_filename = g_pic_filename;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAlarm_sn() {
            return alarm_sn;
        }

        public void setAlarm_sn(String alarm_sn) {
            this.alarm_sn = alarm_sn;
        }

        public String getAlarm_summary() {
            return alarm_summary;
        }

        public void setAlarm_summary(String alarm_summary) {
            this.alarm_summary = alarm_summary;
        }

        public String getHappen_time() {
            return happen_time;
        }

        public void setHappen_time(String happen_time) {
            this.happen_time = happen_time;
        }
    }

    //DM_TASK_PROCESS类
    public class DM_TASK_PROCESS implements Serializable {
        /**
         * ID and dm_task_list_id behave as they do in the transfer class: ID shadows the task's
         * ID, and the task link is whatever the caller sets.
         */
        private String ID;
        private String dm_task_list_id;
        private String record_type;
        private String recorder;
        private String record_time;
        private String executer;
        /**
         * record_time and execute_time are independent strings, and nothing orders the entries of
         * plist by either one.
         */
        private String execute_time;
        private String execute_desc;
        /**
         * A String rather than a boolean, so any text is accepted and null means it was never set;
         * no code in this file acts on its value.
         */
        private String completed;
        private String file;

        public String getID() {
            return ID;
        }

        public void setID(String id) {
            ID = id;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getDm_task_list_id() {
            return dm_task_list_id;
        }

        public void setDm_task_list_id(String dm_task_list_id) {
            this.dm_task_list_id = dm_task_list_id;
        }

        public String getRecord_type() {
            return record_type;
        }

        public void setRecord_type(String record_type) {
            this.record_type = record_type;
        }

        public String getRecorder() {
            return recorder;
        }

        public void setRecorder(String recorder) {
            this.recorder = recorder;
        }

        public String getRecord_time() {
            return record_time;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }

        public String getExecuter() {
            return executer;
        }

        public void setExecuter(String executer) {
            this.executer = executer;
        }

        public String getExecute_time() {
            return execute_time;
        }

        public void setExecute_time(String execute_time) {
            this.execute_time = execute_time;
        }

        public String getExecute_desc() {
            return execute_desc;
        }

        public void setExecute_desc(String execute_desc) {
            this.execute_desc = execute_desc;
        }

        public String getCompleted() {
            return completed;
        }

        public void setCompleted(String completed) {
            this.completed = completed;
        }

    }

    /**
     * Like the other nested classes, this is a non-static inner class. It is created from an
     * existing task, as task.new Card_Gateio(), and Java serialization of a gate record also
     * writes that enclosing task with all of its fields and lists.
     */
    public class Card_Gateio implements Serializable {
        private String recordid;
        private String cardno;
        private String cardtype;
        private String caruser;
        private String incarmark;
        private String gateinpicpath;
        private String faceinpicpath;
        /**
         * gateintime and GATEOUTTIME are both plain strings; nothing orders or compares them or
         * requires both to be present.
         */
        private String gateintime;
        private String areaname;
        /**
         * The all-capital fields keep all-capital bean property names, IOSTATE and GATEOUTTIME,
         * because the Introspector does not lower-case a name whose first two letters are
         * capitals.
         */
        private String IOSTATE;
        private String GATEOUTTIME;

        public String getIOSTATE() {
            return IOSTATE;
        }

        public void setIOSTATE(String IOSTATE) {
            this.IOSTATE = IOSTATE;
        }

        public String getGATEOUTTIME() {
            return GATEOUTTIME;
        }

        public void setGATEOUTTIME(String GATEOUTTIME) {
            this.GATEOUTTIME = GATEOUTTIME;
        }

        public String getRecordid() {
            return recordid;
        }

        public void setRecordid(String recordid) {
            this.recordid = recordid;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getCaruser() {
            return caruser;
        }

        public void setCaruser(String caruser) {
            this.caruser = caruser;
        }

        public String getIncarmark() {
            return incarmark;
        }

        public void setIncarmark(String incarmark) {
            this.incarmark = incarmark;
        }

        public String getGateinpicpath() {
            return gateinpicpath;
        }

        public void setGateinpicpath(String gateinpicpath) {
            this.gateinpicpath = gateinpicpath;
        }

        public String getFaceinpicpath() {
            return faceinpicpath;
        }

        public void setFaceinpicpath(String faceinpicpath) {
            this.faceinpicpath = faceinpicpath;
        }

        public String getGateintime() {
            return gateintime;
        }

        public void setGateintime(String gateintime) {
            this.gateintime = gateintime;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

    }

    /**
     * Inner class of string fields with plain accessors, under the same creation and serialization
     * rules as Card_Gateio.
     */
    public class ER_CAMERA_EVENT implements Serializable {
        private String loggingTime;
        private String state;
        private String statermess;
        private String devices;
        /**
         * Inside this class, code shadows the task's code. id is lower case, so its bean property
         * is id, not the ID used by the task, transfer and process classes.
         */
        private String code;
        private String id;
        private String eventName;
        /**
         * eventStateValue, state and statermess are separate strings; setting one never updates
         * the others.
         */
        private String eventStateValue;
        private String eventTime;
        private String text;
        private String userName;
        /**
         * camerasTriggered is one String that is not split here.
         */
        private String camerasTriggered;
        /**
         * onvifTopic and onvifData are opaque strings here; nothing parses or validates their
         * content.
         */
        private String onvifTopic;
        private String onvifData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventStateValue() {
            return eventStateValue;
        }

        public void setEventStateValue(String eventStateValue) {
            this.eventStateValue = eventStateValue;
        }

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLoggingTime() {
            return loggingTime;
        }

        public void setLoggingTime(String loggingTime) {
            this.loggingTime = loggingTime;
        }

        public String getDevices() {
            return devices;
        }

        public void setDevices(String devices) {
            this.devices = devices;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCamerasTriggered() {
            return camerasTriggered;
        }

        public void setCamerasTriggered(String camerasTriggered) {
            this.camerasTriggered = camerasTriggered;
        }

        public String getOnvifTopic() {
            return onvifTopic;
        }

        public void setOnvifTopic(String onvifTopic) {
            this.onvifTopic = onvifTopic;
        }

        public String getOnvifData() {
            return onvifData;
        }

        public void setOnvifData(String onvifData) {
            this.onvifData = onvifData;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStatermess() {
            return statermess;
        }

        public void setStatermess(String statermess) {
            this.statermess = statermess;
        }

    }
}
