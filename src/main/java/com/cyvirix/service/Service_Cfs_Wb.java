/*
 * Client for the cfsWbService SOAP web service. Each public method builds parallel arrays of wire
 * parameter names and string values and hands them to doWebService, which sends the request and
 * returns the first property of the response as text. The endpoint address is built once per
 * instance from the app singleton's comm_ip, so a changed address only affects instances created
 * afterwards. Every method returns the empty string on any failure, and callers parse the returned
 * text themselves.
 */
package com.cyvirix.service;

import com.torvato.datahandling.request.http.AndroidHttpTransport;
import com.torvato.main.entity.Cfs119Class;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class Service_Cfs_Wb {
    /**
     * Read during construction; URL below captures the address the singleton holds at that moment.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private String URL = "http://" + app.getComm_ip() + "/interface/cfsWbService.asmx";//WEBSERVER地址
    /**
     * Also serves as the SOAP action prefix: the action sent is this string followed directly by
     * the method name.
     */
    private String NAMESPACE = "http://ynd.cfsWbService.org/";//WEBSERVER下命名空间

    //单位信息维护
    public String getUnitMiantenanceInfo(String longinId, String userPwd) {
        String methodName = "getUnitMiantenanceInfo";
        // The trailing comma adds no element, so both arrays have two entries; longinId goes out
        // under the wire name "userAccount".
        String[] strParNames = new String[]{"userAccount", "userPwd",};
        String[] strParValues = new String[]{longinId, userPwd};
        return doWebService(methodName, strParNames, strParValues);
    }

    //设备故障数据
    public String getNodeFaultData(String monitorId, String node_id, String date) {
        String methodName = "getNodeFaultData";
        // Names and values must stay in the same order, because doWebService pairs them by
        // position.
        String[] strParNames = new String[]{"monitorid", "node_id", "date"};
        String[] strParValues = new String[]{monitorId, node_id, date};
        return doWebService(methodName, strParNames, strParValues);
    }

    //报警通知
    public String getFaultNotificationData(String userAccount, String date, String userAutoId, String alarm_sn) {
        String methodName = "getFaultNotificationData";
        // The Java parameter userAutoId is sent in lower case as "userautoid".
        String[] strParNames = new String[]{"userAccount", "date", "userautoid", "alarm_sn"};
        String[] strParValues = new String[]{userAccount, date, userAutoId, alarm_sn};
        return doWebService(methodName, strParNames, strParValues);
    }

    //运维考核-发布
    public String operateWbEvaluate(String json) {
        String methodName = "operateWbEvaluate";
        // The whole payload travels as one string property named "json".
        String[] strParNames = new String[]{"json"};
        String[] strParValues = new String[]{json};
        return doWebService(methodName, strParNames, strParValues);
    }

    //运维考核-查看
    public String getWbEvaluate(String task_id) {
        String methodName = "getWbEvaluate";
        String[] strParNames = new String[]{"task_id"};
        String[] strParValues = new String[]{task_id};
        return doWebService(methodName, strParNames, strParValues);
    }

    //运维监管-查看消防设施详情
    public String getWbProjectFacilities(String projectId, String fireId) {
        String methodName = "getWbProjectFacilities";
        String[] strParNames = new String[]{"project_id", "fire_id"};
        String[] strParValues = new String[]{projectId, fireId};
        return doWebService(methodName, strParNames, strParValues);
    }

    //运维监管-查看运维合同详情
    public String getWbContract(String project_id) {
        String methodName = "getWbContract";
        String[] strParNames = new String[]{"project_id"};
        String[] strParValues = new String[]{project_id};
        return doWebService(methodName, strParNames, strParValues);
    }

    //运维监管
    public String getWbProjectData(String longinId) {
        String methodName = "getWbProjectData";
        // The login id is sent as "userAccount", as in several other methods here.
        String[] strParNames = new String[]{"userAccount"};
        String[] strParValues = new String[]{longinId};
        return doWebService(methodName, strParNames, strParValues);
    }

    //首页（运维总览）
    public String getHomePageData(String loginId, String type) {
        String methodName = "getHomePageData";
        String[] strParNames = new String[]{"userAccount", "type"};
        String[] strParValues = new String[]{loginId, type};
        return doWebService(methodName, strParNames, strParValues);
    }

    // 维保任务记录
    public String getMaintenanceTask(String loginId, String start, String end, String task_id, int CurPage, int PageSize) {
        String methodName = "getMaintenanceTask";
        String[] strParNames = new String[]{"userAccount", "start", "end", "task_id", "curPage", "pageSize"};
        // Paging numbers become text by concatenation: for example, CurPage 2 and PageSize 20
        // become "2" and "20". Negative values pass through unchanged.
        String[] strParValues = new String[]{loginId, start, end, task_id, "" + CurPage, "" + PageSize};
        return doWebService(methodName, strParNames, strParValues);
    }

    // 运维保障记录
    public String getCFS_WB_TASK(String loginId, String start, String end, String task_id, int CurPage, int PageSize) {
        String methodName = "getCFS_WB_TASK";
        String[] strParNames = new String[]{"userAccount", "start", "end", "task_id", "curPage", "pageSize"};
        // Uses the same six wire names, in the same order, as getMaintenanceTask; only the remote
        // method differs.
        String[] strParValues = new String[]{loginId, start, end, task_id, "" + CurPage, "" + PageSize};
        return doWebService(methodName, strParNames, strParValues);
    }

    //运维保障任务发布
    public String operateMaintenanceTask(String taskJson, String user_id, String cf_user_name) {
        String methodName = "operateMaintenanceTask";
        // user_id goes out as "userAccount" and cf_user_name as "userName".
        String[] strParNames = new String[]{"taskJson", "userAccount", "userName"};
        String[] strParValues = new String[]{taskJson, user_id, cf_user_name};
        return doWebService(methodName, strParNames, strParValues);
    }

    //运维保障任务发布
    public String operateCFS_WB_TASK(String taskJson, String imageJsonStr) {
        String methodName = "operateCFS_WB_TASK";
        // Unlike operateMaintenanceTask, this method sends the task JSON under "json", with
        // imageJsonStr under "files".
        String[] strParNames = new String[]{"json", "files"};
        String[] strParValues = new String[]{taskJson, imageJsonStr};
        return doWebService(methodName, strParNames, strParValues);
    }

    //任务保障任务定位
    public String maintenanceSign(String userAutoId, String userAccount, String userName, String files, String fault_location, String fault_content) {
        String methodName = "maintenanceSign";
        // Six name-value pairs in matching order; fault_location and fault_content keep their Java
        // names on the wire.
        String[] strParNames = new String[]{"userautoid", "userAccount", "userName", "files", "fault_location", "fault_content"};
        String[] strParValues = new String[]{userAutoId, userAccount, userName, files, fault_location, fault_content};
        return doWebService(methodName, strParNames, strParValues);
    }

    //故障记录
    public String getUnitFaultNum(String UserAccount, String dates, String datee) {
        String methodName = "getUnitFaultNum";
        // The two dates go out unformatted as "startDate" and "endDate", in that order.
        String[] strParNames = new String[]{"userAccount", "startDate", "endDate"};
        String[] strParValues = new String[]{UserAccount, dates, datee};
        return doWebService(methodName, strParNames, strParValues);
    }

    //运维报警记录
    public String getUnitWbAlarmInfo(String type, String userautoid, String dates, String datee) {
        String methodName = "getUnitWbAlarmInfo";
        String[] strParNames = new String[]{"type", "userautoid", "startDate", "endDate"};
        String[] strParValues = new String[]{type, userautoid, dates, datee};
        return doWebService(methodName, strParNames, strParValues);
    }

    //事件选择相关
    public String getWbAlarmInfo(String type, String monitorId, String node_num, String dates, String datee) {
        String methodName = "getWbAlarmInfo";
        // monitorId goes out in lower case as "monitorid", while node_num keeps its name.
        String[] strParNames = new String[]{"type", "monitorid", "node_num", "startDate", "endDate"};
        String[] strParValues = new String[]{type, monitorId, node_num, dates, datee};
        return doWebService(methodName, strParNames, strParValues);
    }

    /**
     * Follows the same steps as BaseService.doWebService, but with this class's fixed URL and
     * NAMESPACE, and 30000 rather than 300000 as the transport's second constructor argument.
     */
    public String doWebService(String strMethod, String[] strParNames,
                               String[] strParValues) {
        String result = "";
        SoapObject DetailRequest = new SoapObject(NAMESPACE,
                strMethod);
        // The loop runs for strParValues.length, so strParNames needs at least as many entries;
        // any extra names are ignored.
        for (int i = 0; i < strParValues.length; i++) {
            DetailRequest.addProperty(strParNames[i], strParValues[i]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                110);
        envelope.bodyOut = DetailRequest;
        // dotNet switches ksoap2 to the encoding that .NET ASMX services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(DetailRequest);
        AndroidHttpTransport httpTransport = new AndroidHttpTransport(
                URL, 30000);
        httpTransport.debug = true;
        try {
            httpTransport.call(NAMESPACE + strMethod, envelope);
            // A null body, or a reply body that is not a SoapObject, throws here and ends in the
            // catch-all below.
            SoapObject soapObject = (SoapObject) envelope.bodyIn;
            result = soapObject.getProperty(0).toString();

        } catch (SoapFault e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
