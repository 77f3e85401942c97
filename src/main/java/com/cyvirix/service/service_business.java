/*
 * Wraps each remote operation in a Java method. Every public method puts its arguments into two
 * parallel String arrays, one of parameter names and one of values, and passes them with an
 * operation name to the inherited doWebService, returning its String result unchanged. The
 * constructor sets the inherited NAMESPACE and URL fields from the shared Cfs119Class object, so
 * an instance should be built only once that object holds the server address. Calls share no state
 * beyond those two fields and the app reference, and no method here needs another to be called
 * first.
 */
package com.cyvirix.service;

import com.torvato.main.entity.Cfs119Class;

public class service_business extends BaseService {

    /**
     * Shared settings object, read when this field is initialised; the constructor takes the
     * server address from its comm_ip value.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    public service_business() {
        NAMESPACE = "http://cfs.electric.org/";
        URL = "http://" + app.getComm_ip() + "/Interface/cfsElectricService.asmx";
    }

    /**
     * The operation-name string and the key strings are what doWebService receives; the Java
     * parameter names are not passed along, so renaming a parameter changes nothing, while editing
     * a key string changes the request.
     */
    public String insertMonitor(String monitortype, String monitorid, String moitorname, String userautoid) {
        String methodname = "insertMonitor";
        // Position i of propertiesName labels position i of propertiesContent, so both arrays must
        // keep the same length and the same order; swapping two values without swapping their keys
        // sends each value under the wrong name.
        String[] propertiesName = {"monitortype", "monitorid", "moitorname", "userautoid"};
        String[] propertiesContent = {monitortype, monitorid, moitorname, userautoid};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * json is handed over as one opaque String; no parsing or checking happens here, so the caller
     * must serialise it first.
     */
    public String insertUserBaseInfo(String json, String userAccount) {
        String methodname = "insertUserBaseInfo";
        String[] propertiesName = {"json", "userAccount"};
        String[] propertiesContent = {json, userAccount};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Same two keys as getDateInstallData, sent under a different operation name.
     */
    public String getStreetUnitInfo(String location, String street) {
        String methodname = "getStreetUnitInfo";
        String[] propertiesName = {"location", "street"};
        String[] propertiesContent = {location, street};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * The parameter company_code goes out under the key companyCode; the key string, not the Java
     * name, decides how the value is labelled.
     */
    public String getSmokeAlarmInfo(String company_code, String start_date, String end_date) {
        String methodname = "getSmokeAlarmInfo";
        String[] propertiesName = {"companyCode", "start_date", "end_date"};
        String[] propertiesContent = {company_code, start_date, end_date};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * date is passed exactly as the caller formats it; no date conversion takes place in this
     * class.
     */
    public String getElectricAlarmInfo(String location, String date) {
        String methodname = "getElectricAlarmInfo";
        String[] propertiesName = {"location", "date"};
        String[] propertiesContent = {location, date};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Five values in key order, with the account and password sent as ordinary entries next to the
     * query fields.
     */
    public String getUnitBaseInfo(String userAccount, String userPwd, String street, String userautoid, String keyword) {
        String methodname = "getUnitBaseInfo";
        String[] propertiesName = {"userAccount", "userPwd", "street", "userautoid", "keyword"};
        String[] propertiesContent = {userAccount, userPwd, street, userautoid, keyword};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Four values in key order, with the account code first and the alarm code last.
     */
    public String getLocationAlarmCount(String companyCode, String s_date, String e_date, String alarm_code) {
        String methodname = "getLocationAlarmCount";
        String[] propertiesName = {"companyCode", "s_date", "e_date", "alarm_code"};
        String[] propertiesContent = {companyCode, s_date, e_date, alarm_code};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * The keys s_date and e_date are the same strings used by getLocationAlarmCount and
     * getAlarmAnalysis.
     */
    public String operateUnitBusinessHours(String s_date, String e_date, String userautoid) {
        String methodname = "operateUnitBusinessHours";
        String[] propertiesName = {"s_date", "e_date", "userautoid"};
        String[] propertiesContent = {s_date, e_date, userautoid};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Four values in key order, ending with the date string.
     */
    public String operateUnitNotificationPerson(String userautoid, String userAccount, String phone, String date) {
        String methodname = "operateUnitNotificationPerson";
        String[] propertiesName = {"userautoid", "userAccount", "phone", "date"};
        String[] propertiesContent = {userautoid, userAccount, phone, date};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * The int paging values become text with String.valueOf, so curPage 3 and pageSize 20 go out
     * as "3" and "20". No range check is made: 0 or -1 is sent as "0" or "-1".
     */
    public String getTodayAlarmInfo(String userAccount, String userPwd, String userautoid, String query_date, String query_content, int curPage, int pageSize) {
        String methodname = "getTodayAlarmInfo";
        String[] propertiesName = {"userAccount", "userPwd", "userautoid", "query_date", "query_content", "curPage", "pageSize"};
        String[] propertiesContent = {userAccount, userPwd, userautoid, query_date, query_content, String.valueOf(curPage), String.valueOf(pageSize)};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Same four keys as getTodayAlarmData, sent under a different operation name.
     */
    public String getGatherData(String userAccount, String userPwd, String start_date, String end_date) {
        String methodname = "getGatherData";
        String[] propertiesName = {"userAccount", "userPwd", "start_date", "end_date"};
        String[] propertiesContent = {userAccount, userPwd, start_date, end_date};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    public String getTodayAlarmData(String userAccount, String userPwd, String start_date, String end_date) {
        String methodname = "getTodayAlarmData";
        String[] propertiesName = {"userAccount", "userPwd", "start_date", "end_date"};
        String[] propertiesContent = {userAccount, userPwd, start_date, end_date};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Only paging values are sent, both as decimal strings made by String.valueOf.
     */
    public String getBJ100AlarmUnit(int curPage, int pageSize) {
        String methodname = "getBJ100AlarmUnit";
        String[] propertiesName = {"curPage", "pageSize"};
        String[] propertiesContent = {String.valueOf(curPage), String.valueOf(pageSize)};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * node_id and date_type pass through unchanged under keys that match their Java names.
     */
    public String getBJ100Defence_NoAlarmUnit(String node_id, String date_type) {
        String methodname = "getBJ100Defence_NoAlarmUnit";
        String[] propertiesName = {"node_id", "date_type"};
        String[] propertiesContent = {node_id, date_type};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * defence_no and the other values keep their own spellings as keys; monitorid is already lower
     * case here.
     */
    public String getBJ100AlarmSummary(String defence_no, String monitorid, String date_type, String startDate, String endDate) {
        String methodname = "getBJ100AlarmSummary";
        String[] propertiesName = {"defence_no", "monitorid", "date_type", "startDate", "endDate"};
        String[] propertiesContent = {defence_no, monitorid, date_type, startDate, endDate};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Only the two credential values are sent.
     */
    public String getNetWorkingStatisicsData(String userAccount, String userPwd) {
        String methodname = "getNetWorkingStatisicsData";
        String[] propertiesName = {"userAccount", "userPwd"};
        String[] propertiesContent = {userAccount, userPwd};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Same keys and order as getAnalysisData; only the operation name differs.
     */
    public String getAlarmAnalysis(String userAccount, String userPwd, String s_date, String e_date) {
        String methodname = "getAlarmAnalysis";
        String[] propertiesName = {"userAccount", "userPwd", "s_date", "e_date"};
        String[] propertiesContent = {userAccount, userPwd, s_date, e_date};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    public String getAnalysisData(String userAccount, String userPwd, String s_date, String e_date) {
        String methodname = "getAnalysisData";
        String[] propertiesName = {"userAccount", "userPwd", "s_date", "e_date"};
        String[] propertiesContent = {userAccount, userPwd, s_date, e_date};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * A single location value under the key location.
     */
    public String getMonitorStateData(String location) {
        String methodname = "getMonitorStateData";
        String[] propertiesName = {"location"};
        String[] propertiesContent = {location};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * The parameter monitor_id is sent under the key monitorid, the same key getMonitorNodeInfo
     * uses.
     */
    public String getBJ100AlarmStatistics(String monitor_id) {
        String methodname = "getBJ100AlarmStatistics";
        String[] propertiesName = {"monitorid"};
        String[] propertiesContent = {monitor_id};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    public String getMonitorNodeInfo(String monitorid) {
        String methodname = "getMonitorNodeInfo";
        String[] propertiesName = {"monitorid"};
        String[] propertiesContent = {monitorid};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * monitor_id again goes out under the key monitorid.
     */
    public String getNBAlarmStatistics(String monitor_id) {
        String methodname = "getNBAlarmStatistics";
        String[] propertiesName = {"monitorid"};
        String[] propertiesContent = {monitor_id};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Same keys as getBJ100Defence_NoAlarmUnit, sent under a different operation name.
     */
    public String getNBNodeAlarmUnit(String node_id, String date_type) {
        String methodname = "getNBNodeAlarmUnit";
        String[] propertiesName = {"node_id", "date_type"};
        String[] propertiesContent = {node_id, date_type};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * One value, keyed monitorid rather than monitor_id.
     */
    public String getNBCurrentValue(String monitor_id) {
        String methodname = "getNBCurrentValue";
        String[] propertiesName = {"monitorid"};
        String[] propertiesContent = {monitor_id};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Paging works as in getBJ100AlarmUnit: both ints are converted to decimal strings.
     */
    public String getNbAlarmUnit(int curPage, int pageSize) {
        String methodname = "getNbAlarmUnit";
        String[] propertiesName = {"curPage", "pageSize"};
        String[] propertiesContent = {String.valueOf(curPage), String.valueOf(pageSize)};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * monitor_id is sent as monitorid; the other four keys match their parameter names.
     */
    public String getNbAlarmSummary(String monitor_id, String node_id, String date_type, String startDate, String endDate) {
        String methodname = "getNbAlarmSummary";
        String[] propertiesName = {"monitorid", "node_id", "date_type", "startDate", "endDate"};
        String[] propertiesContent = {monitor_id, node_id, date_type, startDate, endDate};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    public String getUnRegEquipData() {
        String methodname = "getUnRegEquipData";
        String[] propertiesName = {""};
        String[] propertiesContent = {};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * The company name is passed as given, with no trimming or encoding here.
     */
    public String getCompanyInfo(String companyName) {
        String methodname = "getCompanyInfo";
        String[] propertiesName = {"companyName"};
        String[] propertiesContent = {companyName};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Both arrays are empty, so doWebService receives nothing but the operation name.
     */
    public String getNodeType() {
        String methodname = "getNodeType";
        String[] propertiesName = {};
        String[] propertiesContent = {};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Looks up by account string alone; no password is included in this request.
     */
    public String getUserInfo(String userAccount) {
        String methodname = "getUserInfo";
        String[] propertiesName = {"userAccount"};
        String[] propertiesContent = {userAccount};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * All four filters are Strings, including all, and each is passed through untouched.
     */
    public String getMonitorStatus(String location, String type, String state, String all) {
        String methodname = "getMonitorStatus";
        String[] propertiesName = {"location", "type", "state", "all"};
        String[] propertiesContent = {location, type, state, all};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * json is sent as text together with the caller's account and password.
     */
    public String insertNode(String userAccount, String userPwd, String json) {
        String methodname = "insertNode";
        String[] propertiesName = {"userAccount", "userPwd", "json"};
        String[] propertiesContent = {userAccount, userPwd, json};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * The parameter userautoId is sent under the lower-case key userautoid, which matches the key
     * used by the other methods.
     */
    public String getUserBaseInfo(String userAccount, String userPwd, String queryType, String location, String userStreet, String userautoId) {
        String methodname = "getUserBaseInfo";
        String[] propertiesName = {"userAccount", "userPwd", "queryType", "location", "userStreet", "userautoid"};
        String[] propertiesContent = {userAccount, userPwd, queryType, location, userStreet, userautoId};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Seven values; the last two are paging ints turned into text, so curPage 1 and pageSize 10
     * give "1" and "10".
     */
    public String getNodeAlarmInfo(String node_id, String monitorid, String type, String startDate, String endDate, int curPage, int pageSize) {
        String methodname = "getNodeAlarmInfo";
        String[] propertiesName = {"node_id", "monitorid", "type", "startDate", "endDate", "curPage", "pageSize"};
        String[] propertiesContent = {node_id, monitorid, type, startDate, endDate, String.valueOf(curPage), String.valueOf(pageSize)};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * filedata is passed as one String like every other value; no conversion of file contents
     * happens here, so the caller supplies it already as text.
     */
    public String UploadImageandAmr(String username, String password, String code, String filename, String filedata) {
        String methodname = "UploadImageandAmr";
        String[] propertiesName = {"username", "password", "code", "filename", "filedata"};
        String[] propertiesContent = {username, password, code, filename, filedata};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Same keys and order as getStreetUnitInfo.
     */
    public String getDateInstallData(String location, String street) {
        String methodname = "getDateInstallData";
        String[] propertiesName = {"location", "street"};
        String[] propertiesContent = {location, street};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * One location value under the key location.
     */
    public String getDateInstallStatistics(String location) {
        String methodname = "getDateInstallStatistics";
        String[] propertiesName = {"location"};
        String[] propertiesContent = {location};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * One json string under the key json.
     */
    public String insertSN_Photos(String json) {
        String methodname = "insertSN_Photos";
        String[] propertiesName = {"json"};
        String[] propertiesContent = {json};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * The serial is sent under the key sn.
     */
    public String getSn_photo(String sn) {
        String methodname = "getSn_photo";
        String[] propertiesName = {"sn"};
        String[] propertiesContent = {sn};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Three values: the user id first, then the date range.
     */
    public String getNodeInfo(String userautoid, String startDate, String endDate) {
        String methodname = "getNodeInfo";
        String[] propertiesName = {"userautoid", "startDate", "endDate"};
        String[] propertiesContent = {userautoid, startDate, endDate};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    public String getMonitorInfo(String userautoid) {
        String methodname = "getMonitorInfo";
        String[] propertiesName = {"userautoid"};
        String[] propertiesContent = {userautoid};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Two identifiers sent in key order.
     */
    public String resettingNode(String node_id, String monitorid) {
        String methodname = "resettingNode";
        String[] propertiesName = {"node_id", "monitorid"};
        String[] propertiesContent = {node_id, monitorid};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * MonitorID and ChannelID keep their capitalised keys exactly as written.
     */
    public String getCFS_mnl_qx(String userAccount, String userPwd, String MonitorID, String ChannelID) {
        String methodname = "getCFS_mnl_qx";
        String[] propertiesName = {"userAccount", "userPwd", "MonitorID", "ChannelID"};
        String[] propertiesContent = {userAccount, userPwd, MonitorID, ChannelID};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Seven values with paging last, converted by String.valueOf in the same way as in
     * getNodeAlarmInfo.
     */
    public String getAlarmInfo(String userAccount, String userPwd, String type, String alarm_type, String sn, int curPage, int pageSize) {
        String methodname = "getAlarmInfo";
        String[] propertiesName = {"userAccount", "userPwd", "type", "alarm_type", "sn", "curPage", "pageSize"};
        String[] propertiesContent = {userAccount, userPwd, type, alarm_type, sn, String.valueOf(curPage), String.valueOf(pageSize)};
        return doWebService(methodname, propertiesName, propertiesContent);
    }

    /**
     * Disposal_Info and operato are sent under keys spelled exactly as their parameter names.
     */
    public String getCFS_sn_Disposal_Info(String userAccount, String userPwd, String sn, String Disposal_Info, String operato) {
        String methodname = "getCFS_sn_Disposal_Info";
        String[] propertiesName = {"userAccount", "userPwd", "sn", "Disposal_Info", "operato"};
        String[] propertiesContent = {userAccount, userPwd, sn, Disposal_Info, operato};
        return doWebService(methodname, propertiesName, propertiesContent);
    }
}
