/*
 * Client for a second SOAP service whose host is passed to the constructor. Each public method
 * names a remote operation and passes parallel key and value arrays to doWebService, which sends
 * the pairs by position in a SOAP 1.1 request with a 30 s timeout. It returns the reply's first
 * property as text, or an empty string on any failure. Several methods send arguments under keys
 * unrelated to their Java names, as noted at each call.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_cfs_beijing {

    private String NAMESPACE = "http://tempuri.org/";
    private String URL;
    public service_cfs_beijing(String ip){
        // ip is inserted verbatim between the scheme and the path, so it may carry a port after a
        // colon.
        URL = "http://" + ip + "/interface/cfslBeiJingService.asmx";
    }


    /**
     * 获取关注单位
     * @param user_id 用户ID
     * @return 返回值
     */
    public String getUnitAttentionAccount(String user_id) {
        return doWebService("getUnitAttentionAccount",
                new String[] { "userautoid" }, new String[] { user_id });
    }

    public String tjBaseBigData() {
        // key holds one empty string but params is empty, and doWebService loops over params, so
        // the request carries no properties.
        return doWebService("tjBaseBigData",
                new String[] { "" }, new String[] { });
    }

    public String tjTrendsBigData() {
        // Like tjBaseBigData, sends no properties.
        return doWebService("tjTrendsBigData",
                new String[] { "" }, new String[] { });
    }

    /**
     * 联网单位
     * @param location  地点ID
     * @param stage 状态
     * @param curPage 当前页面
     * @param pageSize 页面大小
     * @return 返回数据
     */
    public String getNetworkingUnit(String location, String stage, int curPage, int pageSize) {
        // stage is sent under state; both page integers are turned into decimal strings.
        return doWebService("getNetworkingUnit", new String[] { "location",
                        "state", "curPage", "pageSize" },
                new String[] { location, stage, curPage + "", pageSize + "" });
    }

    /**
     * 报警单位列表
     * @param location 地点
     * @param curPage 当前页面
     * @return 返回值
     */
    public String getWarningUnit(String location, int curPage) {
        return doWebService("getWarningUnit", new String[] { "location", "curPage" },
                new String[] { location, curPage + "" });
    }

    /**
     * 故障列表
     * @param user_id String用户ID
     * @param json String类型
     * @param currentPage int
     * @param size int返回大小
     * @return String返回的结果
     */
    public String getFaultDaliy(String user_id, String json, int currentPage, int size) {
        // json is sent under the key type.
        return doWebService("getFaultDaliy", new String[] { "userautoid", "type",
                        "curPage", "pageSize" },
                new String[] { user_id, json, currentPage + "", size + "" });
    }

    /**
     * 维保公司列表
     * @param keyword String单位简称
     * @return String单位列表
     */
    public String getWbCompany(String keyword) {
        return doWebService("getWbCompany", new String[] { "shortName" },
                new String[] { keyword });
    }

    /**
     * 报警TOP5
     * @return String返回的结果
     */
    public String getTopFiveFireAlarm(String user_id, String json) {
        // user_id is sent as location and json as userAccount.
        return doWebService("getTopFiveFireAlarm", new String[] { "location",
                        "userAccount" }, new String[] { user_id, json });
    }


    /**
     * 传入单位ID获取单位告警信息
     * @param user_id String用户ID
     * @param currentPage int 当前页面
     * @param size int 页面大小
     * @return String返回的结果
     */
    public String getUserBaseInfoAlarm(String user_id, int currentPage, int size) {
        return doWebService("getUserBaseInfoAlarm",
                new String[] { "userautoid", "curPage" ,"pageSize"},
                new String[] { user_id, currentPage + "" ,size + ""});
    }


    /**
     * 关注单位
     * @return String返回的结果
     */
    public String attention_unit(String user_id, String typeCode) {
        // user_id is sent as userAccount and typeCode as userautoid.
        return doWebService("attention_unit",
                new String[] { "userAccount", "userautoid" },
                new String[] { user_id, typeCode });
    }

    /**
     * 获取告警详情
     * @param alarmType String告警类型
     * @param alarmOrFire String告警编号
     * @return String返回的结果
     */
    public String getAlarmDetail(String alarmType, String alarmOrFire) {
        return doWebService("getAlarmDetail", new String[] { "type",
                        "alarm_sn" }, new String[] { alarmType, alarmOrFire });
    }

    /**
     * 传入地址查询操作信息
     * @param location String地点
     * @return String
     */
    public String getOperateInfo(String location,String alarmType,String startDate,String endDate) {
        return doWebService("getOperateInfo", new String[] { "location","alarmType","startDate","endDate" },
                new String[] { location,alarmType,startDate,endDate});
    }

    /**
     * 获取联动节点
     * 只传前四个key对应的值，"type"不会发送
     * @return String
     */
    public String getNodeInfo(String location, String user_id, String type_name,String alarm_type) {
        // location goes under alarmType, user_id under userautoid, type_name under startDate and
        // alarm_type under endDate.
        return doWebService("getNodeInfo", new String[] {"alarmType", "userautoid",
                        "startDate", "endDate", "type" },
                new String[] { location, user_id, type_name,alarm_type });
    }

    /**
     * 获取那些基本信息
     * @param user_id String用户ID
     * @return String
     */
    public String getUserBaseInfo(String user_id) {
        return doWebService("getUserBaseInfo", new String[] { "userautoid" },
                new String[] { user_id });
    }

    /**
     * 模糊查询
     * @param keyword String关键字
     * @return String模糊查询
     */
    public String getVagueInfo(String keyword) {
        return doWebService("getVagueInfo", new String[] { "keyword" },
                new String[] { keyword });
    }


    /**
     * 用Http方法与服务器交互,用于POST方式提交
     * @param methodName    需要调用的方法名称
     * @param key            传递的key
     * @param params        与key对应的参数值
     * @return string 出错时返回空字符串
     */
    public String doWebService(String methodName, String[] key, String[] params) {
        // Builds the request element in the tempuri namespace; the SOAPAction below joins the same
        // namespace and operation name with no separator.
        SoapObject request = new SoapObject(NAMESPACE, methodName);

        // Bounded by params.length: extra keys are ignored, as in getNodeInfo, and a key array
        // shorter than params throws before the try is reached.
        for (int i = 0; i < params.length; i++) {
            request.addProperty(key[i], params[i]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        // dotNet mode serializes the body in the form ASP.NET .asmx services expect.
        envelope.dotNet = true;
        // 发送请求
        envelope.setOutputSoapObject(request);
        // A fresh transport per call, each allowing 30000 ms to connect and 30000 ms per read.
        AndroidHttpTransport aht = new AndroidHttpTransport(URL,30000);
        aht.debug = true;
        try {
            // 路径，命名空间 + 方法名
            aht.call(NAMESPACE+methodName, envelope);
            // Failures in the cast or in getProperty(0), e.g. a reply with no children, land in
            // the final catch.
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
