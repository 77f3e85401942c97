/*
 * Wraps remote fire-company web-service operations behind plain Java methods. Each public method
 * builds two parallel arrays, parameter names and string values, and passes them with an operation
 * name to the inherited doWebService, returning its string result unchanged. The constructor sets
 * the inherited NAMESPACE and URL that these calls use, so it must run before any request. Several
 * methods read the account, password, location or company code from the shared Cfs119Class
 * instance instead of taking them as arguments.
 */
package com.cyvirix.FireCompany.service;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.service.BaseService;

public class Service_Fire_Company extends BaseService {

    /**
     * Obtained once per service object through getInstance; its getters are called again at each
     * request rather than cached in fields here.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    public Service_Fire_Company() {

        NAMESPACE = "http://firecompanyservice.org/";

        // The host is read from getComm_ip only when the object is built; this class does not
        // rebuild URL afterwards, so an existing service keeps the address it started with.
        URL = "http://" + app.getComm_ip() + "/interface/FireCompanyService.asmx";

    }

    //报警详情统计
    public String getAlarmDetails(String date, String userAutoId, String alarm_type, int curPage, int pageSize) {

        // The value array holds only strings, so the int paging values become text through curPage
        // + "". Names and values are matched by position, so both arrays must keep the same order
        // and length.
        return doWebService("getAlarmDetails",
                new String[]{"date", "userautoid", "alarm_type", "curPage", "pageSize"},
                new String[]{date, userAutoId, alarm_type, curPage + "", pageSize + ""});
    }

    //获取消警数未消警数
    public String getAlarmCount(String date, String location, String userStreet, String alarm_type, int curPage, int pageSize) {

        return doWebService("getAlarmCount",
        new String[]{"date", "location", "userstreet", "alarm_type", "curPage", "pageSize"},
        new String[]{date, location, userStreet, alarm_type, curPage + "", pageSize + ""});
    }

    //获取机构的误报数
    public String getFalseDataAnalysis(String location, String street, String userAutoId, String date, int curPage, int pageSize) {
        return doWebService("getFalseDataAnalysis",
                new String[]{"location", "street", "userautoid", "date", "curPage", "pageSize"},
                new String[]{location, street, userAutoId, date, curPage + "", pageSize + ""});
    }

    ///查询单位报警数量信息
    public String getLocationDateUnitAlarmInfo(String location, String street, int curPage, int pageSize) {
        // The account and password come from the shared instance, not from the caller.
        return doWebService("getLocationDateUnitAlarmInfo",
                new String[]{"date", "street", "userAccount", "userPwd", "curPage", "pageSize"},
                new String[]{location, street, app.getUi_userAccount(), app.getUi_userPwd(), curPage + "", pageSize + ""});
    }

    //关注或取消关注
    public String operateUserStreet(String userAccount, String street, String operate) {
        // The location is taken from the shared instance, so the caller supplies only the account,
        // the street and the operate value.
        return doWebService("operateUserStreet",
                new String[]{"userAccount", "street", "location", "operate"},
                new String[]{userAccount, street, app.getLocation(), operate});
    }

    //查询单位未消警数量信息
    public String getLocationAlarmUnitNum(String street, String alarm_type) {
        // Like the other credential-based queries, this sends the stored account and password with
        // each request.
        return doWebService("getLocationAlarmUnitNum",
                new String[]{"userAccount", "userPwd", "street", "alarm_type"},
                new String[]{app.getUi_userAccount(), app.getUi_userPwd(), street, alarm_type});
    }

    //查询消防单位信息
    public String getLocationUnitInfo(String street, String location, String location_type, String order_by, String unit_type, String keyword, int curPage, int pageSize) {
        return doWebService("getLocationUnitInfo",
                new String[]{"location", "street", "unit_type", "alarm_type", "order_by", "keyword", "curPage", "pageSize"},
                new String[]{street, location, location_type, order_by, unit_type, keyword, curPage + "", pageSize + ""});
    }

    //获取个人信息
    public String getUserInfo() {
        // Sends one parameter, the stored company code, and takes no caller input.
        return doWebService("getUserInfo", new String[]{"companyCode"}, new String[]{app.getCi_companyCode()});
    }

    //查询所属大国多单位信息
    public String getLocationInfo(String street) {
        return doWebService("getLocationInfo",
                new String[]{"userAccount", "userPwd", "street"},
                new String[]{app.getUi_userAccount(), app.getUi_userPwd(), street});
    }

    //获取用户关注的街道
    public String getUserStreet() {
        return doWebService("getUserStreet",
                new String[]{"location"},
                new String[]{app.getLocation()});
    }

    /**
     * 报警详情中,点击报警总数、未消警数、误报数、消警数四个按钮,调用这个服务
     * @param alarm_type 0未消警 1消警 4误报 2全部
     */
    public String getLocationAlarmInfo(String location, String street, String date, String alarm_type, int curPage, int pageSize) {
        // According to the doc comment, alarm_type 2 asks for all alarms. The street argument is
        // sent under the name userstreet.
        return doWebService("getLocationAlarmInfo",
                new String[]{"location", "userstreet", "date", "alarm_type", "curPage", "pageSize"},
                new String[]{location, street, date, alarm_type, curPage + "", pageSize + ""});
    }
}
