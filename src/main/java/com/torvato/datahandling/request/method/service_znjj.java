/*
 * Exposes one Java method per remote SOAP operation for alarm, device, statistics and disposal
 * queries. Each method converts its arguments to strings, pairs them with the operation's property
 * names, and passes both arrays to doWebService. Many wrappers also page their results through
 * curPage and pageSize, turning int page and rows arguments into decimal text. doWebService builds
 * a SOAP 1.1 request, sends it to the endpoint fixed in the constructor, and returns the first
 * property of the reply as text, or an empty string when the call or the reply handling fails.
 * Calls share no state beyond the namespace and URL, so they can be made in any order.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_znjj {
    /**
     * Namespace used both for the request element and as the prefix of every SOAPAction.
     */
    private String NAMESPACE = "http://ynd.cfsSmart.org/";
    /**
     * Endpoint built once in the constructor; each doWebService call opens a new transport on it.
     */
    private String URL;
    public service_znjj(String url){
        // Expects a bare host or host:port. The scheme and the fixed service path are added around
        // it, so passing a value that already has a scheme would produce a doubled scheme.
        URL="http://"+url+"/interface/cfsSmart.asmx";
    }

    /**
     * @return 返回数据统计中的数据
     */
    public String getCFS_FAtDailyNew30ByZnjj_ssxx(String userAccount,
                                                   String userPwd) {
        String result = null;
        // Sends only the credentials, with no user id and no paging properties.
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_ssxx", new String[]{
                        "userAccount", "userPwd"}, new String[]{userAccount,
                        userPwd});
        return result;
    }

    /**
     * @return 返回用户的 故障信息中的 手抄维保记录
     */
    public String getCFS_FAtDailyNew30ByZnjj_hjkgj(String userAccount,
                                                    String userPwd, String userId, int page, int rows) {
        String result = null;
        // page and rows become decimal text by string concatenation, so page 1 with rows 20 sends
        // curPage=1 and pageSize=20. userId travels as userautoid.
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_hjkgj",
                new String[]{"userAccount", "userPwd", "userautoid", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, userId, page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回用户的 故障信息中的 手抄巡检记录
     */
    public String getCFS_FAtDailyNew30ByZnjj_hjjkq(String userAccount,
                                                    String userPwd, String userId, int page, int rows) {
        String result = null;
        // Same five-property layout as the previous wrapper; only the operation name differs.
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_hjjkq",
                new String[]{"userAccount", "userPwd", "userautoid", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, userId, page + "", rows + ""});
        return result;
    }

    //返回用户的 消防服务提醒_用电异常
    public String getCFS_fhm_gaojing(String userAccount, String userPwd, String userId, int page, int rows) {
        String result = null;
        // getCFS_fhm_gaojing, getCFS_krqt_gaojing and the trueFire query below all reuse the
        // userautoid-plus-paging layout, differing only in operation name.
        result = doWebService("getCFS_fhm_gaojing",
                new String[]{"userAccount", "userPwd", "userautoid", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, userId, page + "", rows + ""});
        return result;
    }

    //返回用户的 消防服务提醒_天气情况
    public String getCFS_krqt_gaojing(String userAccount, String userPwd, String userId, int page, int rows) {
        String result = null;
        result = doWebService("getCFS_krqt_gaojing",
                new String[]{"userAccount", "userPwd", "userautoid", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, userId, page + "", rows + ""});
        return result;
    }

    //返回用户的 故障信息---报警记录
    public String getCFS_FAtDailyNew30ByZnjj_trueFire(String userAccount, String userPwd, String userId, int page, int rows) {
        String result = null;
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_trueFire",
                new String[]{"userAccount", "userPwd", "userautoid", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, userId, page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回用户的基本信息
     */
    public String getUserBaseInfo(String userId) {
        String result = null;
        // The only operation in this class sent without userAccount and userPwd; it carries just
        // the userautoid property.
        result = doWebService("getUserBaseInfo",
                new String[]{"userautoid"},
                new String[]{userId});
        return result;
    }

    public String getCFS_FAtDailyNew30ByZnjj_gzwx(String userAccount,
                                                   String userPwd, String userId, int page, int rows, String start,
                                                   String end) {
        String result = null;
        // start and end are passed through unchanged as startDate and endDate. No date format is
        // applied here, so callers must supply text in whatever form the server parses.
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_gzwx", new String[]{
                        "userAccount", "userPwd", "userautoid", "curPage",
                        "pageSize", "startDate", "endDate"},
                new String[]{userAccount, userPwd, userId, page + "",
                        rows + "", start, end});
        return result;
    }

    /**
     * @return 返回 用户消防提醒中的 统计娱乐、商场大火
     */
    public String getCFS_XWCS_fire(String userAccount, String userPwd,
                                    int page, int rows) {
        String result = null;
        // Sends the credentials and paging only, with no userautoid, so results are not narrowed
        // by a user id in the request.
        result = doWebService("getCFS_XWCS_fire", new String[]{"userAccount",
                        "userPwd", "curPage", "pageSize"}, new String[]{
                        userAccount, userPwd, page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回主页中的 火警记录数据列表
     */
    public String getFas_Alarm(String userAccount, String userPwd, int page,
                                int rows) {
        String result = null;
        // Same four-property paging layout as getCFS_XWCS_fire; a page of 2 with rows 10 sends
        // curPage=2 and pageSize=10.
        result = doWebService("getFas_Alarm", new String[]{"userAccount",
                        "userPwd", "curPage", "pageSize"}, new String[]{
                        userAccount, userPwd, page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回消息中中的 某一条报警的全部数据列表
     */
    public String getHis_Fas_Alarm(String userAccount, String userPwd,
                                    int page, int rows) {
        String result = null;
        // Identical request shape to getFas_Alarm under a different operation name.
        result = doWebService("getHis_Fas_Alarm", new String[]{"userAccount",
                        "userPwd", "curPage", "pageSize"}, new String[]{
                        userAccount, userPwd, page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回首页统计的 20日火警、真火
     */
    public String getCFS_FAtDailyOneMonthFire(String userAccount,
                                               String userPwd, String userId, int page, int rows) {
        String result = null;
        result = doWebService("getCFS_FAtDailyOneMonthFire", new String[]{
                        "userAccount", "userPwd", "timeString", "curPage",
                        "pageSize"}, new String[]{userAccount, userPwd, userId,
                        page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回首页统计的 20日水消防设备参数
     */
    public String getCFS_FAtDailyOneMonthWater(String userAccount,
                                                String userPwd, String userId, int page, int rows) {
        String result = null;
        result = doWebService("getCFS_FAtDailyOneMonthWater", new String[]{
                        "userAccount", "userPwd", "timeString", "curPage",
                        "PageSize"}, new String[]{userAccount, userPwd, userId,
                        page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回首页统计的 起始时间、结束时间（checkedTime）、用户单位
     */
    public String getCFS_FAtDailyMessage(String userAccount,
                                          String userPwd, String userAutoId) {
        String result = null;
        // The id goes under UserAutoID. Because XML names are case-sensitive, this spelling
        // differs from the lower-case userautoid used by other wrappers and must match what this
        // operation expects.
        result = doWebService("getCFS_FAtDailyMessage", new String[]{
                        "userAccount", "userPwd", "UserAutoID"}, new String[]{
                        userAccount, userPwd, userAutoId});
        return result;
    }

    /**
     * @return 详细界面的统计的 逐时  火警、真火
     */
    public String getCFS_FAtDailyDetailhFire(String userAccount,
                                              String userPwd, String userId, String monitorId, String nodeNum,
                                              int page, int rows) {
        String result = null;
        // monitorId and nodeNum are sent as MonitorID and Node_Num, and the int page and rows are
        // turned into text for the trailing curPage and pageSize.
        result = doWebService("getCFS_FAtDailyDetailhFire", new String[]{
                        "userAccount", "userPwd", "timeString", "MonitorID",
                        "Node_Num", "curPage", "pageSize"}, new String[]{
                        userAccount, userPwd, userId, monitorId, nodeNum,
                        page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回报警页面的列表中的数据
     */
    public String getCFS_FAtDaily_jqxx(String userAccount,
                                        String userPwd, String str1, String str2, String str3,
                                        String page, String rows, String Start48VoltageService) {
        String result = null;
        // Unlike most paged wrappers, page and rows arrive as strings and are sent exactly as
        // given. str1, str2 and str3 go as shortname, bgtime and endtime, and
        // Start48VoltageService goes as istype.
        result = doWebService("getCFS_FAtDaily_jqxx", new String[]{
                        "userAccount", "userPwd", "shortname", "bgtime",
                        "endtime", "curPage", "pageSize", "istype"}, new String[]{
                        userAccount, userPwd, str1, str2, str3, page, rows,
                        Start48VoltageService});
        return result;
    }

    public String getCFS_FAtDailyNew30ByZnjj_gongjing(String userAccount,
                                                       String userPwd, String userId, int page, int rows) {
        String result = null;
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_gaojing",
                new String[]{"userAccount", "userPwd", "userautoid", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, userId, page + "", rows + ""});
        return result;
    }

    public String getCFS_wubao(String userAccount,
                               String userPwd, String userId, int page, int rows) {
        String result = null;
        // Uses the shared userautoid-plus-paging layout; only the operation name is specific.
        result = doWebService("getCFS_wubao",
                new String[]{"userAccount", "userPwd", "userautoid", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, userId, page + "", rows + ""});
        return result;
    }

    public String getCFS_FAtDailyNew30ByZnjj_dqhz(String userAccount,
                                                   String userPwd, String userId, int page, int rows) {
        String result = null;
        // Same request layout as getCFS_wubao under its own operation name.
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_dqhz",
                new String[]{"userAccount", "userPwd", "userautoid", "curPage", "pageSize"},
                new String[]{userAccount, userPwd, userId, page + "", rows + ""});
        return result;
    }

    /**
     * @return 返回模拟量的数据
     */
    public String getCFS_FAtDailyNew30ByZnjj_mnl(String userAccount,
                                                  String userPwd, String userId, String monitorID) {
        String result = null;
        // Adds monitorID as MonitorID after the user id and sends no paging properties.
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_mnl", new String[]{
                        "userAccount", "userPwd", "userautoid", "MonitorID"},
                new String[]{userAccount, userPwd, userId, monitorID});
        return result;
    }

    /**
     * @return 返回气体类设备最近时间的数据
     */
    public String getCFS_mnl_qx(String userAccount, String userPwd,
                                 String monitorID, String channelID) {
        String result = null;
        // Sends no user id; besides the credentials, the request is keyed only by MonitorID and
        // ChannelID.
        result = doWebService("getCFS_mnl_qx", new String[]{"userAccount",
                        "userPwd", "MonitorID", "ChannelID"}, new String[]{
                        userAccount, userPwd, monitorID, channelID});
        return result;
    }

    /**
     * @return 返回 设备列表界面的 设备的图片
     */
    public String getCFS_Monitor_pic(String mointorid, String nodeid,
                                      String userAccount, String userPwd) {
        String result = null;
        // The device keys mointorid and nodeid come before the credentials here. They are sent
        // with the same spelling as the Java parameters, and the order in the arrays is the
        // element order in the request.
        result = doWebService("getCFS_Monitor_pic", new String[]{"mointorid",
                        "nodeid", "userAccount", "userPwd"}, new String[]{
                        mointorid, nodeid, userAccount, userPwd});
        return result;
    }

    /**
     * // 获取消防设备监测对应的View图片
     *
     * @param userAccount
     * @param mointorid
     * @param nodeid
     * @param userPwd
     * @param system
     */
    public String getCFS_Monitor_newpic(String mointorid, String nodeid,
                                         String userAccount, String userPwd, String system) {
        String result = null;
        // Same as getCFS_Monitor_pic, with one more property named system added at the end.
        result = doWebService("getCFS_Monitor_newpic", new String[]{"mointorid",
                        "nodeid", "userAccount", "userPwd", "system"}, new String[]{
                        mointorid, nodeid, userAccount, userPwd, system});
        return result;
    }

    /**
     * 返回值班日志的值
     *
     * @param userAccount
     * @param userPwd
     * @param page
     * @param rows
     */
    public String getCFS_FAtDailyNew30ByZnjj_zbjl(String userAccount, String userPwd, int page, int rows, String mointerID) {
        String result = null;
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_zbjg", new String[]{"userAccount", "userPwd", "curPage", "pageSize", "mointerid"}, new String[]{userAccount, userPwd, page + "", rows + "", mointerID});

        return result;
    }

    /**
     * 获取故障日志的值
     *
     * @param userAccount
     * @param userPwd
     */
    public String getCFS_FAtDailyNew30ByZnjj_gzxx(String userAccount, String userPwd) {
        String result = null;
        // Sends only the credentials, with no id, dates or paging.
        result = doWebService("getCFS_FAtDailyNew30ByZnjj_gzxx", new String[]{"userAccount", "userPwd"}, new String[]{userAccount, userPwd});

        return result;

    }

    /**
     * 近七日管理数据统计
     *
     * @param userAccount
     * @param userPwd
     */
    public String getCFS_EAtDailyNew30ByZnjj_glxx(String userAccount, String userPwd) {
        String result = null;
        // Same credentials-only request as getCFS_FAtDailyNew30ByZnjj_gzxx, under a different
        // operation name.
        result = doWebService("getCFS_EAtDailyNew30ByZnjj_glxx", new String[]{"userAccount", "userPwd"}, new String[]{userAccount, userPwd});

        return result;

    }

    /**
     * 将确认信息保存到数据库中
     *
     * @param userAccount
     * @param userPwd
     * @param didx
     * @param DisposalInfo
     * @param Operato
     */
    public String getCFS_sn_Disposal_Info(String userAccount, String userPwd, String didx, String DisposalInfo, String Operato) {
        String result = null;
        // didx is sent as sn, DisposalInfo as Disposal_Info and Operato as operato. The method
        // returns the reply text, which is empty if the call failed.
        result = doWebService("getCFS_sn_Disposal_Info", new String[]{"userAccount", "userPwd", "sn", "Disposal_Info", "operato"}, new String[]{userAccount, userPwd, didx, DisposalInfo, Operato});

        return result;

    }
    /**
     * 客户端Webservice调用方法
     */
    public String doWebService(String methodName, String[] params,
                               String[] values) {
        // The request element uses the shared namespace and the exact operation name; the same
        // name is appended to the namespace for the SOAPAction.
        SoapObject request = new SoapObject(NAMESPACE, methodName);
        // Iterates over values, so params must be at least as long. Surplus names are skipped, and
        // a shorter params array throws here, outside the try, to the caller.
        for (int i = 0; i < values.length; i++) {
            request.addProperty(params[i], values[i]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Both this assignment and setOutputSoapObject below set the outgoing body to the same
        // request.
        envelope.bodyOut = request;
        // The dotNet flag makes ksoap2 emit namespace-qualified parameter elements, the form
        // ASMX-style services read.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // Empty default that is returned unchanged whenever one of the handlers below runs.
        String result = "";
        AndroidHttpTransport ht = new AndroidHttpTransport(URL, 30000);
        ht.debug = true;
        try {
            // The SOAPAction is the namespace and method name joined with no extra separator.
            ht.call(NAMESPACE + methodName, envelope);
            // Only the first property of the reply body is read. A body that is not a SoapObject,
            // or that has no properties, throws inside the try instead of returning.
            SoapObject so = (SoapObject) envelope.bodyIn;
            result = so.getProperty(0).toString();

        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            // Catching Exception last also absorbs runtime failures such as a bad cast, so callers
            // see only the empty result string.
            e1.printStackTrace();
        }

        return result;
    }
}
