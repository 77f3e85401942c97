/*
 * Client for one SOAP web service: each public method packs its arguments into parallel key and
 * value arrays and hands them, with a remote operation name, to doWebService, which posts a SOAP
 * 1.1 request and returns the first property of the reply as text. Arguments are paired with keys
 * purely by position, so the key sent on the wire can differ from the Java parameter name. The
 * service address is fixed when the object is built, from the comm IP held by the Cfs119Class
 * singleton. Any failure during a call yields an empty string.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;
import com.torvato.main.entity.Cfs119Class;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_cfsSmart_new {
    /**
     * Fetched at construction; the URL field below reads its comm IP once, so later changes to
     * that value do not reach an existing object.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private String NAMESPACE = "http://ynd.cfsSmartNew.org/";
    private String URL = "http://" + app.getComm_ip() + "/interface/cfsSmartNew.asmx";

    /**
     * The ip argument is not read; the address comes from the URL field.
     */
    public service_cfsSmart_new(String ip) {
    }

    /**
     * 目前全市告警
     * @param userId String用户ID
     * @param cur_page int当前页面
     * @param page_size int请求数量
     * @return String
     */
    public String getUnitALarmInfo(String userId, int cur_page, int page_size) {
        // Page numbers go over the wire as decimal strings, e.g. getUnitALarmInfo(id, 2, 20) sends
        // curPage "2" and pageSize "20".
        return doWebService("getUnitALarmInfo", new String[] { "userautoid",
                        "curPage", "pageSize" },
                new String[] { userId, cur_page + "", page_size + "" });
    }



    /**
     * 单位列表查询
     * @param level String地点
     * @param name String关键字
     * @param cur_page int页面
     * @param page_size int请求数
     * @return String
     */
    public String getLocationUnitInfo(String level, String name, int cur_page,
                                      int page_size) {
        // level is sent under the key location and name under keyword.
        return doWebService("getLocationUnitInfo", new String[] { "location",
                        "keyword", "curPage", "pageSize" },
                new String[] { level, name, cur_page + "", page_size + "" });
    }

    /**
     * 单位信息
     * @param user_id String用户ID
     * @return String
     */
    public String getUnitWorkingData(String user_id) {
        return doWebService("getUnitWorkingData",
                new String[] { "userautoid" }, new String[] { user_id });
    }

    /**
     * 上传个人照片接口
     * @param user_id String用户账号
     * @param file_name String文件名
     * @param filedata String照片数据
     * @return String
     */
    public String uploadPersonalPhoto(String user_id, String file_name,
                                      String filedata) {
        // The photo travels as the string property photoString inside the SOAP body.
        return doWebService("uploadPersonalPhoto", new String[] { "userAccount",
                        "filename", "photoString" }, new String[] { user_id,
                file_name, filedata });
    }


    /**
     * 单位信息
     * @param user_id String用户账号
     * @param user_pwd String用户密码
     * @return String
     */
    public String getUnitInfo(String user_id, String user_pwd) {
        return doWebService("getUnitInfo", new String[] { "userAccount",
                "userPwd" }, new String[] { user_id, user_pwd });
    }

    /**
     * 推送
     * @param enable String可使用
     * @param time_start String开始时间
     * @param time_end String结束时间
     * @param fire_alarm String火情报警
     * @param sys_fault String故障
     * @param deviceToken String设备ID
     * @return String
     */
    public String operatePushEnable(String enable, String time_start,
                                    String time_end, String fire_alarm, String sys_fault, String deviceToken) {
        // Six keys pair with the six arguments in order, ending with deviceToken under
        // device_token.
        return doWebService("operatePushEnable", new String[] { "enable",
                        "start", "end", "alarm", "fault", "device_token" }, new String[] {
                        enable, time_start, time_end, fire_alarm, sys_fault, deviceToken });
    }

    /**
     * 获取推送状态
     * @param deviceToken String设备ID
     * @return String
     */
    public String getPushEnable(String deviceToken) {
        return doWebService("getPushEnable", new String[] { "device_token" },
                new String[] { deviceToken });
    }

    /**
     * 确认真实火警
     * @param jsonStr String请求json
     * @return String返回结果
     */
    public String confirmTrueFire(String jsonStr) {
        return doWebService("confirmTrueFire", new String[] { "json" },
                new String[] { jsonStr });
    }

    /**
     * Sends the JSON text unchanged under the key json; the reply is returned as the raw string
     * from doWebService.
     */
    public String operateUserTsTime(String jsonStr) {
        return doWebService("operateUserTsTime", new String[] { "json" },
                new String[] { jsonStr });
    }

    public String operateUserInfo(String jsonStr) {
        return doWebService("operateUserInfo", new String[] { "json" },
                new String[] { jsonStr });
    }

    /**
     * 用户信息
     * @param userAccount String用户账号
     * @param userPwd String用户密码
     * @return String返回结果
     */
    public String getUserInfo(String userAccount, String userPwd) {
        return doWebService("getUserInfo", new String[] { "userAccount",
                "userPwd" }, new String[] { userAccount, userPwd });
    }


    public String getElectricMonitorData(String companyCode) {
        return doWebService("getElectricMonitorData",
                new String[] { "companyCode" }, new String[] { companyCode });
    }

    /**
     * 联网监控统计
     * @param uid String用户id
     * @param pwd String密码
     * @return String
     */
    public String getNetWorkingStatisicsData(String uid, String pwd) {
        return doWebService("getNetWorkingStatisicsData", new String[] {
                "userAccount", "userPwd" }, new String[] { uid, pwd });
    }

    /**
     * 监控状态统计
     * @return String
     */
    public String getMonitorStateData(String location, String keyWord) {
        // location and keyWord are sent under the keys userAccount and userPwd, because pairing is
        // by position.
        return doWebService("getMonitorStateData", new String[] {
                "userAccount", "userPwd" }, new String[] { location, keyWord });
    }

    /**
     * 历史数据统计
     * @return String
     */
    public String getSysAlarmData(String type, String date, String all) {
        // Positional pairing sends type as companyCode, date as startDate and all as endDate.
        return doWebService("getSysAlarmData", new String[] { "companyCode",
                "startDate", "endDate" }, new String[] { type, date, all });
    }

    /**
     * 分析
     * @param date_type String日期类型
     * @param date String日期
     * @param companyCode String编码
     * @return String
     */
    public String getAnalysisData(String date_type, String date,
                                  String companyCode) {
        return doWebService("getAnalysisData", new String[] { "date_type",
                        "date", "companyCode" },
                new String[] { date_type, date, companyCode });

    }

    /**
     * 故障
     * @return String
     */
    public String getSysTypeAlarmInfo(String user_id, String type,
                                      String stage, String date, String label) {
        // Positional pairing maps type to date, stage to sys_id, date to location and label to
        // alarm_type; only user_id keeps a matching key.
        return doWebService("getSysTypeAlarmInfo", new String[] { "userautoid",
                        "date", "sys_id", "location", "alarm_type" }, new String[] {
                        user_id, type, stage, date, label });
    }

    /**
     * @param companyCode String编码
     * @return String
     */
    public String getDevStateAnalysis(String companyCode) {
        return doWebService("getDevStateAnalysis",
                new String[] { "companyCode" }, new String[] { companyCode });
    }

    /**
     * @param companyCode String编码
     * @param order String排序
     * @return String
     */
    public String getFireSysData(String companyCode, String order) {
        return doWebService("getFireSysData", new String[] { "companyCode",
                "order" }, new String[] { companyCode, order });
    }

    /**
     * 水系统
     * @param companyCode String编码
     * @param type String系统ID
     * @return String
     */
    public String getWaterSystemData(String companyCode, String type) {
        return doWebService("getWaterSystemData", new String[] { "companyCode",
                "sys_id" }, new String[] { companyCode, type });
    }

    /**
     * 联网单位
     * @param companyCode String地点
     * @return String
     */
    public String getNetWrokingUnit(String companyCode) {
        return doWebService("getNetWrokingUnit", new String[] { "location" },
                new String[] { companyCode });
    }

    /**
     * 报告
     * @return String
     */
    public String getReportFroms(String companyCode, String cur_page,
                                 String page_size, String type) {
        // Positional pairing maps cur_page to userid, page_size to startDate and type to endDate,
        // all passed through as strings.
        return doWebService("getReportFroms", new String[] { "location",
                "userid", "startDate", "endDate" }, new String[] { companyCode,
                cur_page, page_size, type });
    }

    /**
     * 故障报警信息
     * @return String
     */
    public String getLocationAlarmInfo(String companyCode, String type,
                                       String date, String sys_id, String all) {
        // Positional pairing sends companyCode as level, type as name, date as date_type, sys_id
        // as date and all as alarm_type.
        return doWebService("getLocationAlarmInfo", new String[] { "level",
                "name", "date_type", "date", "alarm_type" }, new String[] {
                companyCode, type, date, sys_id, all });
    }

    /**
     * 地点信息
     * @param companyCode String编码
     * @return String
     */
    public String getLocationInfo(String companyCode) {
        // Invokes the remote operation named getHomePageData with companyCode as its single
        // property.
        return doWebService("getHomePageData", new String[] { "companyCode" },
                new String[] { companyCode });
    }

    /**
     * @return String
     */
    public String getHomePageData(String companyCode, String type) {
        // Invokes the remote operation named getLocationInfo, sending companyCode as userAccount
        // and type as userPwd.
        return doWebService("getLocationInfo", new String[] { "userAccount",
                "userPwd" }, new String[] { companyCode, type });
    }

    /**
     * 更新用户基本信息
     * @param requestJson String更新请求
     * @return String
     */
    public String updateUserBaseInfo(String requestJson) {
        return doWebService("updateUserBaseInfo",
                new String[] { "json" }, new String[] { requestJson });
    }

    /**
     * @param companyCode String编码
     * @return String
     */
    public String getUserBaseInfo(String companyCode) {
        return doWebService("getUserBaseInfo",
                new String[] { "companyCode" }, new String[] { companyCode });
    }

    /**
     * @param user_id String用户ID
     * @return String
     */
    public String getG_Pic(String user_id) {
        return doWebService("getG_Pic", new String[] { "userautoid" },
                new String[] { user_id });
    }

    /**
     * 单位告警
     * @param companyCode String编码
     * @param cur_page int页面
     * @param page_size int分页
     * @return String
     */
    public String getElseAlarmInfo(String companyCode, int cur_page,
                                   int page_size) {
        // Same paging convention as getUnitALarmInfo, keyed by companyCode instead of a user id.
        return doWebService("getElseAlarmInfo", new String[] { "companyCode",
                "curPage", "pageSize" }, new String[] { companyCode,
                cur_page + "", page_size + "" });
    }


    /**
     * 用Http方法与服务器交互,用于POST方式提交
     * @param methodName    需要调用的方法名称
     * @param key            传递的key
     * @param params        与key对应的参数值
     * @return string 出错时返回空字符串
     */
    public String doWebService(String methodName, String[] key, String[] params) {
        // The operation name becomes the body element in NAMESPACE, the same namespace used for
        // the SOAPAction below.
        SoapObject request = new SoapObject(NAMESPACE, methodName);

        // Loops over params, not key, so extra keys are dropped and an empty params array sends no
        // properties; a key array shorter than params throws ArrayIndexOutOfBoundsException here,
        // before the try, so it reaches the caller.
        for (int i = 0; i < params.length; i++) {
            request.addProperty(key[i], params[i]);
        }
        // SOAP 1.1 with the dotNet flag set, the form ksoap2 uses for ASP.NET .asmx services such
        // as the one in URL.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        envelope.dotNet = true;
        // 发送请求
        envelope.setOutputSoapObject(request);
        // A new transport per call, with 30000 ms replacing the transport's 3000 ms default for
        // both connecting and each read.
        AndroidHttpTransport aht = new AndroidHttpTransport(URL,30000);
        // With debug on, ksoap2 keeps the raw request and response text on the transport object,
        // which is discarded when this method returns.
        aht.debug = true;
        try {
            // 路径，命名空间 + 方法名
            aht.call(NAMESPACE+methodName, envelope);
            // bodyIn holds the parsed reply; the cast and getProperty(0) assume a SoapObject with
            // at least one child, and any exception from them falls to the last catch.
            SoapObject so = (SoapObject) envelope.bodyIn;
            String result = so.getProperty(0).toString();
            return result;
        } catch (SoapFault e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
