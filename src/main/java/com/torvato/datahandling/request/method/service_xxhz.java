/*
 * Wraps remote SOAP operations on one endpoint as plain Java methods. Each public method pairs its
 * arguments with the operation's property names in two parallel arrays and hands them to
 * doWebService. doWebService builds a ksoap2 SOAP 1.1 request named after the operation, posts it
 * to the URL fixed in the constructor, and returns the first property of the reply body as text.
 * Every wrapper returns that text unchanged, so a failure during the call or while reading the
 * reply reaches callers as an empty string, not an exception. Instances keep only the namespace
 * and endpoint, and each call builds its own request, envelope and transport.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_xxhz {
    /**
     * Namespace shared by every operation; it qualifies the request element, and with the
     * operation name appended it forms the SOAPAction sent in doWebService.
     */
    private String NAMESPACE = "http://ynd.cfsSmart.org/";
    /**
     * Full endpoint address, set once by the constructor and never reassigned, so all calls on one
     * instance go to the same service.
     */
    private String URL;
    public service_xxhz(String url){
        // The argument is only the host part, optionally with a port, and has no scheme: the
        // constructor adds the http scheme in front and the fixed service path after it. A null
        // argument becomes the literal text null inside the address.
        URL="http://"+url+"/interface/cfsSmart.asmx";
    }
    //获取维保单位列表
    public String GETUnitName_message(String userAccount, String userPwd, String unitName,
                                      String unitType) {
        // The null start value is always overwritten by doWebService, which gives an empty string
        // on a caught failure, so callers should test for an empty result rather than null.
        String result = null;
        // Each property name is paired with the value at the same array index, and the pairs are
        // added to the request in this order.
        result = doWebService(
                "GETUnitName_message",
                new String[]{"userAccount", "userPwd", "unitName", "unitType"},
                new String[]{userAccount, userPwd, unitName, unitType});
        return result;
    }
    //获取支队单位列表
    public String getFireCompanyAll(String userAccount, String userPwd) {
        String result = null;
        // Sends only the account and password properties, with no filter values.
        result = doWebService(
                "getFireCompanyAll",
                new String[]{"userAccount", "userPwd"},
                new String[]{userAccount, userPwd});
        return result;
    }

    /**
     * @return 返回当前光缆监测数据值
     */
    public String getHisCollectionData(String userAccount, String userPwd) {
        String result = null;
        result = doWebService(
                "getHisCollectionData",
                new String[]{"userAccount", "userPwd"},
                new String[]{userAccount, userPwd});
        return result;
    }

    /**
     * @return 返回用户的基本信息
     */
    public String getCollectionData(String userAccount, String userPwd) {
        String result = null;
        // Same shape as getHisCollectionData; only the operation name differs, and that name also
        // ends the SOAPAction.
        result = doWebService(
                "getCollectionData",
                new String[]{"userAccount", "userPwd"},
                new String[]{userAccount, userPwd});
        return result;
    }

    /**
     * ／＊＊获取午间逐日统计(逻辑用户名权限管理)
     */
    public String getCFSTMPTJDailyNewByZhidui(String FireCompany, String userAccount,
                                               String userPwd) {
        String result = null;
        // The first argument travels under the capitalised name FireCompany. XML element names are
        // case-sensitive, so this is not the same property as the lower-case fireCompany sent by
        // getCFSTMPTJDailyNewByLwdw.
        result = doWebService(
                "getCFSTMPTJDailyNewByZhidui",
                new String[]{"FireCompany", "userAccount", "userPwd"},
                new String[]{FireCompany, userAccount, userPwd});
        return result;
    }

    public String getCFSTMPTJDailyNewByLwdw(String fireCompany, String companyName,
                                             String userAccount, String userPwd) {
        String result = null;
        result = doWebService(
                "getCFSTMPTJDailyNewByLwdw",
                new String[]{"fireCompany", "companyName", "userAccount", "userPwd"},
                new String[]{fireCompany, companyName, userAccount, userPwd});
        return result;
    }

    /**
     * // 维保单位年度报警统计表
     */
    public String GetCFSTMPTJDailyNewByLwdwnew(String firecompany, String xxdw,
                                                String userAccount, String userPwd, String sv, String sd, String ed) {
        String result = null;
        // The Java names differ from the wire names here: xxdw is sent as companyName, sv as type,
        // sd as betime and ed as endtime.
        result = doWebService("GetCFSTMPTJDailyNewByLwdwnew",
                new String[]{"fireCompany", "companyName", "userAccount", "userPwd",
                        "type", "betime", "endtime"},
                new String[]{firecompany, xxdw, userAccount, userPwd, sv, sd, ed});
        return result;
    }

    /**
     * @return 返回报警设备逐日统计基本数据(逻辑用户名权限管理)
     */
    public String getCFSTMPTJDailyNewByZd(String userAccount, String userPwd) {
        String result = null;
        result = doWebService("getCFSTMPTJDailyNewByZd", new String[]{
                        "userAccount", "userPwd"}, new String[]{userAccount,
                        userPwd});
        return result;
    }

    /**
     * // 辖区消防大队年报警总数统计表
     */
    public String GetCFSTMPTJDailyNewByZdnew(String userAccount, String userPwd,
                                              String gscd, String sd, String ed, String xxdw) {
        String result = null;
        // gscd is sent as type, sd and ed as betime and endtime, and xxdw as firecompany. The five
        // wrappers after this one send the same six-property layout and change only the operation
        // name.
        result = doWebService("GetCFSTMPTJDailyNewByZdnew", new String[]{
                        "userAccount", "userPwd", "type", "betime", "endtime",
                        "firecompany"},
                new String[]{userAccount, userPwd, gscd, sd, ed, xxdw});
        return result;
    }

    /**
     * 辖区消防大队年误报统计表
     *
     * @param userPwd
     */
    public String GetCFSTMPTJDailyNewByfhjdnew(String userAccount, String userPwd,
                                                String gscd, String sd, String ed, String xxdw) {
        String result = null;
        result = doWebService("GetCFSTMPTJDailyNewByfhjdnew", new String[]{
                        "userAccount", "userPwd", "type", "betime", "endtime",
                        "firecompany"},
                new String[]{userAccount, userPwd, gscd, sd, ed, xxdw});
        return result;
    }

    /**
     * 辖区消防大队月故障统计表
     *
     * @param userAccount
     * @param userPwd
     * @param gscd
     * @param sd
     * @param ed
     * @param xxdw
     */
    public String GetCFSTMPTJDailyHzZdnew(String userAccount, String userPwd,
                                           String gscd, String sd, String ed, String xxdw) {
        String result = null;
        result = doWebService("GetCFSTMPTJDailyHzZdnew", new String[]{
                        "userAccount", "userPwd", "type", "betime", "endtime",
                        "firecompany"},
                new String[]{userAccount, userPwd, gscd, sd, ed, xxdw});
        return result;
    }

    public String GetCFSTMPTJDailyHzfhjdnew(String userAccount, String userPwd,
                                             String gscd, String sd, String ed, String xxdw) {
        String result = null;
        result = doWebService("GetCFSTMPTJDailyHzfhjdnew", new String[]{
                        "userAccount", "userPwd", "type", "betime", "endtime",
                        "firecompany"},
                new String[]{userAccount, userPwd, gscd, sd, ed, xxdw});
        return result;
    }

    /**
     * // 辖区消防大队年真火工地统计表
     */
    public String GetCFSTMPTJDailyQS(String userAccount, String userPwd,
                                      String gscd, String sd, String ed, String xxdw) {
        String result = null;
        result = doWebService("GetCFSTMPTJDailyQS", new String[]{
                        "userAccount", "userPwd", "type", "betime", "endtime",
                        "firecompany"},
                new String[]{userAccount, userPwd, gscd, sd, ed, xxdw});
        return result;
    }


    public String GetCFSTMPTJDailyQSfhjd(String userAccount, String userPwd,
                                          String gscd, String sd, String ed, String xxdw) {
        String result = null;
        result = doWebService("GetCFSTMPTJDailyQSfhjd", new String[]{
                        "userAccount", "userPwd", "type", "betime", "endtime",
                        "firecompany"},
                new String[]{userAccount, userPwd, gscd, sd, ed, xxdw});
        return result;
    }

    /**
     * // 辖区消防大队季度统计表
     */
    public String GetCFScgtj(String userAccount, String userPwd, String type,
                              String sd, String ed, String xxdw) {
        String result = null;
        result = doWebService("GetCFScgtj", new String[]{"userAccount",
                        "userPwd", "companycode", "firecompany", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, type, sd, ed, xxdw});
        return result;
    }

    /**
     * @return 返回物业单位人的 物保率
     */
    public String GETwuBaoLv(String userAccount, String userPwd, String bmncCompany) {
        String result = null;
        result = doWebService("GETwuBaoLv", new String[]{"userAccount",
                        "userPwd", "betime"}, new String[]{userAccount, userPwd,
                        bmncCompany});
        return result;
    }

    public String GETfalseLv(String userAccount, String userPwd, String fireCompamy) {
        String result = null;
        result = doWebService(
                "GETfalseLv",
                new String[]{"userAccount", "userPwd","betime"},
                new String[]{userAccount, userPwd,fireCompamy});
        return result;
    }

    /**
     * 客户端Webservice调用方法
     */
    public String doWebService(String methodName, String[] params,
                               String[] values) {
        // The request element is built from the namespace and the operation name. The name must
        // match a server operation exactly, because it is reused for the SOAPAction below.
        SoapObject request = new SoapObject(NAMESPACE, methodName);
        // The loop is driven by values.length, so params needs at least as many entries. Extra
        // names are ignored. A shorter params array throws ArrayIndexOutOfBoundsException here,
        // before the try, and that exception reaches the caller. For example, names {userAccount,
        // userPwd} with values {a, b} add userAccount=a and then userPwd=b.
        for (int i = 0; i < values.length; i++) {
            request.addProperty(params[i], values[i]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Assigning bodyOut and calling setOutputSoapObject both make this same request the
        // outgoing body.
        envelope.bodyOut = request;
        // With the dotNet flag set, ksoap2 writes the parameters as namespace-qualified elements,
        // which is the form ASMX-style services read.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // Starts empty so that every caught failure below returns an empty string instead of null.
        String result = "";
        AndroidHttpTransport ht = new AndroidHttpTransport(URL, 30000);
        ht.debug = true;
        try {
            // The SOAPAction is the namespace followed directly by the operation name. No
            // separator is inserted, so the namespace's own trailing slash divides the two parts.
            ht.call(NAMESPACE + methodName, envelope);
            // The reply body is cast to SoapObject and only its first property is read and turned
            // into text. A different body type or an empty body throws inside the try and is
            // caught below.
            SoapObject so = (SoapObject) envelope.bodyIn;
            result = so.getProperty(0).toString();

        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            // This last handler also catches runtime exceptions such as a failed cast or a missing
            // property, so no Exception raised inside the try escapes this method.
            e1.printStackTrace();
        }

        return result;
    }
}
