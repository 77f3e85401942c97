/*
 * Holds the session state for the whole process: connection address, login credentials, user
 * profile and company profile, all in one eagerly created instance. The biz classes read the
 * server address, account, password and company code from this instance whenever their Observables
 * are subscribed, so login code must call the setters first. A static list of registered
 * activities supports the exit paths. exitApp_nomal clears stored preferences and company rows,
 * then finishes each listed activity. exitApp_catch clears the same data, waits a second, records
 * an abnormal-exit flag and ends the process. tuiChuData and umengSongData share the same four
 * preference resets, and only tuiChuData also touches push settings and the database.
 */
package com.torvato.main.entity;

import android.app.Activity;
import android.util.Log;

import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.db.CFS_firecompanyDBManager;
import com.util.sp.ShareData;
import com.quavazo.struct.publicClass;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class Cfs119Class implements Serializable {
    public static final String TAG_STRING = "cfs119";
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares
     * these fields.
     */
    private static Cfs119Class cfs119=new Cfs119Class();
    /**
     * Returns the same object on every call. Values set through it stay visible to all later
     * readers until they are overwritten or the process ends.
     */
    public static Cfs119Class getInstance(){
        return cfs119;
    }
    /*******************
     * 登录信息
     ********************/
    private String comm_ip;
    private String ui_userAccount;//登录用户名
    private String ui_userPwd;//登录密码
    private String location;//登录时的地址

    /*******************
     * 个人信息
     ********************/
    private String ui_userCode;//用户编号
    private String ui_userName;//用户姓名
    private String ui_ZipCode;//用户邮编
    private String ui_userAddress;//用户邮寄地址
    private String ui_userTel;//用户固定电话号码
    private String ui_userMobile;//用户手机号码
    private String ui_userFax;//用户传真号码
    private String ui_userEmail;//用户电子邮件
    private String ui_userLevel;//用户级别
    private String ui_userSafeCode;//用户安全码
    private String ui_userRegDateTime;//用户注册入库时间
    private String ui_userEffDate;//用户失效日期
    private String ui_positionCode;//用户职位编码
    private String ui_purviewCode;//用户权限编码
    private String ui_moduleCode;//用户模块编码
    private String ui_userNameQP;//操作员姓名全拼
    private String ui_userNameJP;//操作员姓名简拼

    /*******************
     * 单位信息
     ********************/
    private String ci_companyCode;//单位编号
    private String ci_companyFName;//单位全称
    private String ci_companySName;//单位简称
    private String ci_companyFNameQP;//单位名称全拼
    private String ci_companyFNameJP;//单位名称简拼
    private String ci_companySNameQP;//单位简称全拼
    private String ci_companySNameJP;//单位简称简拼
    private String ci_companyTaxCode;//单位税务登记号码
    private String ci_companyOrgCode;//单位组织机构代码
    private String ci_companyZipCode;//单位邮编
    private String ci_companyAddress;//单位邮寄地址
    private String ci_companyTel;//单位电话号码
    private String ci_companyFax;//单位传真号码
    private String ci_companyLegal;//单位法人
    private String ci_companyContact;//单位联系人
    private String ci_nation;//国家
    private String ci_province;//省份
    private String ci_city;//城市
    private String ci_township;//乡镇
    private String ci_industry;//行业
    private String ci_groups;//单位组织
    private String ci_pcCode;//火警pc编码
    private String ci_pcName;//火警pc名字
    private String ci_webSite;//单位网站
    private String ci_domain;//子域名
    private String ci_companyType;//单位类型
    private String ci_companyTypeName; //单位类型名称
    private String ci_companyTypeLevel;//单位类型层级
    private String sp_xxhzpara1;
    /**
     * Passed to the service_cfs_jx constructor by each biz class to reach the server; it is null
     * until setComm_ip is called.
     */
    public String getComm_ip() {
        return comm_ip;
    }

    public void setComm_ip(String comm_ip) {
        this.comm_ip = comm_ip;
    }

    /**
     * GetDangerNumBiz calls equals on this value, so it must be set before that Observable is
     * subscribed. It is also sent with that request.
     */
    public String getUi_userAccount() {
        return ui_userAccount;
    }

    public void setUi_userAccount(String ui_userAccount) {
        this.ui_userAccount = ui_userAccount;
    }

    /**
     * Sent together with the account by GetDangerNumBiz on each request.
     */
    public String getUi_userPwd() {
        return ui_userPwd;
    }

    public void setUi_userPwd(String ui_userPwd) {
        this.ui_userPwd = ui_userPwd;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUi_userCode() {
        return ui_userCode;
    }

    public void setUi_userCode(String ui_userCode) {
        this.ui_userCode = ui_userCode;
    }

    public String getUi_userName() {
        return ui_userName;
    }

    public void setUi_userName(String ui_userName) {
        this.ui_userName = ui_userName;
    }

    public String getUi_ZipCode() {
        return ui_ZipCode;
    }

    public void setUi_ZipCode(String ui_ZipCode) {
        this.ui_ZipCode = ui_ZipCode;
    }

    public String getUi_userAddress() {
        return ui_userAddress;
    }

    public void setUi_userAddress(String ui_userAddress) {
        this.ui_userAddress = ui_userAddress;
    }

    public String getUi_userTel() {
        return ui_userTel;
    }

    public void setUi_userTel(String ui_userTel) {
        this.ui_userTel = ui_userTel;
    }

    public String getUi_userMobile() {
        return ui_userMobile;
    }

    public void setUi_userMobile(String ui_userMobile) {
        this.ui_userMobile = ui_userMobile;
    }

    public String getUi_userFax() {
        return ui_userFax;
    }

    public void setUi_userFax(String ui_userFax) {
        this.ui_userFax = ui_userFax;
    }

    public String getUi_userEmail() {
        return ui_userEmail;
    }

    public void setUi_userEmail(String ui_userEmail) {
        this.ui_userEmail = ui_userEmail;
    }

    public String getUi_userLevel() {
        return ui_userLevel;
    }

    public void setUi_userLevel(String ui_userLevel) {
        this.ui_userLevel = ui_userLevel;
    }

    public String getUi_userSafeCode() {
        return ui_userSafeCode;
    }

    public void setUi_userSafeCode(String ui_userSafeCode) {
        this.ui_userSafeCode = ui_userSafeCode;
    }

    public String getUi_userRegDateTime() {
        return ui_userRegDateTime;
    }

    public void setUi_userRegDateTime(String ui_userRegDateTime) {
        this.ui_userRegDateTime = ui_userRegDateTime;
    }

    public String getUi_userEffDate() {
        return ui_userEffDate;
    }

    public void setUi_userEffDate(String ui_userEffDate) {
        this.ui_userEffDate = ui_userEffDate;
    }

    public String getUi_positionCode() {
        return ui_positionCode;
    }

    public void setUi_positionCode(String ui_positionCode) {
        this.ui_positionCode = ui_positionCode;
    }

    public String getUi_purviewCode() {
        return ui_purviewCode;
    }

    public void setUi_purviewCode(String ui_purviewCode) {
        this.ui_purviewCode = ui_purviewCode;
    }

    public String getUi_moduleCode() {
        return ui_moduleCode;
    }

    public void setUi_moduleCode(String ui_moduleCode) {
        this.ui_moduleCode = ui_moduleCode;
    }

    public String getUi_userNameQP() {
        return ui_userNameQP;
    }

    public void setUi_userNameQP(String ui_userNameQP) {
        this.ui_userNameQP = ui_userNameQP;
    }

    public String getUi_userNameJP() {
        return ui_userNameJP;
    }

    public void setUi_userNameJP(String ui_userNameJP) {
        this.ui_userNameJP = ui_userNameJP;
    }

    /**
     * GetCFS_F_fdroleBiz sends this code to select which company's roles are returned.
     */
    public String getCi_companyCode() {
        return ci_companyCode;
    }

    public void setCi_companyCode(String ci_companyCode) {
        this.ci_companyCode = ci_companyCode;
    }

    public String getCi_companyFName() {
        return ci_companyFName;
    }

    public void setCi_companyFName(String ci_companyFName) {
        this.ci_companyFName = ci_companyFName;
    }

    public String getCi_companySName() {
        return ci_companySName;
    }

    public void setCi_companySName(String ci_companySName) {
        this.ci_companySName = ci_companySName;
    }

    public String getCi_companyFNameQP() {
        return ci_companyFNameQP;
    }

    public void setCi_companyFNameQP(String ci_companyFNameQP) {
        this.ci_companyFNameQP = ci_companyFNameQP;
    }

    public String getCi_companyFNameJP() {
        return ci_companyFNameJP;
    }

    public void setCi_companyFNameJP(String ci_companyFNameJP) {
        this.ci_companyFNameJP = ci_companyFNameJP;
    }

    public String getCi_companySNameQP() {
        return ci_companySNameQP;
    }

    public void setCi_companySNameQP(String ci_companySNameQP) {
        this.ci_companySNameQP = ci_companySNameQP;
    }

    public String getCi_companySNameJP() {
        return ci_companySNameJP;
    }

    public void setCi_companySNameJP(String ci_companySNameJP) {
        this.ci_companySNameJP = ci_companySNameJP;
    }

    public String getCi_companyTaxCode() {
        return ci_companyTaxCode;
    }

    public void setCi_companyTaxCode(String ci_companyTaxCode) {
        this.ci_companyTaxCode = ci_companyTaxCode;
    }

    public String getCi_companyOrgCode() {
        return ci_companyOrgCode;
    }

    public void setCi_companyOrgCode(String ci_companyOrgCode) {
        this.ci_companyOrgCode = ci_companyOrgCode;
    }

    public String getCi_companyZipCode() {
        return ci_companyZipCode;
    }

    public void setCi_companyZipCode(String ci_companyZipCode) {
        this.ci_companyZipCode = ci_companyZipCode;
    }

    public String getCi_companyAddress() {
        return ci_companyAddress;
    }

    public void setCi_companyAddress(String ci_companyAddress) {
        this.ci_companyAddress = ci_companyAddress;
    }

    public String getCi_companyTel() {
        return ci_companyTel;
    }

    public void setCi_companyTel(String ci_companyTel) {
        this.ci_companyTel = ci_companyTel;
    }

    public String getCi_companyFax() {
        return ci_companyFax;
    }

    public void setCi_companyFax(String ci_companyFax) {
        this.ci_companyFax = ci_companyFax;
    }

    public String getCi_companyLegal() {
        return ci_companyLegal;
    }

    public void setCi_companyLegal(String ci_companyLegal) {
        this.ci_companyLegal = ci_companyLegal;
    }

    public String getCi_companyContact() {
        return ci_companyContact;
    }

    public void setCi_companyContact(String ci_companyContact) {
        this.ci_companyContact = ci_companyContact;
    }

    public String getCi_nation() {
        return ci_nation;
    }

    public void setCi_nation(String ci_nation) {
        this.ci_nation = ci_nation;
    }

    public String getCi_province() {
        return ci_province;
    }

    public void setCi_province(String ci_province) {
        this.ci_province = ci_province;
    }

    public String getCi_city() {
        return ci_city;
    }

    public void setCi_city(String ci_city) {
        this.ci_city = ci_city;
    }

    public String getCi_township() {
        return ci_township;
    }

    public void setCi_township(String ci_township) {
        this.ci_township = ci_township;
    }

    public String getCi_industry() {
        return ci_industry;
    }

    public void setCi_industry(String ci_industry) {
        this.ci_industry = ci_industry;
    }

    public String getCi_groups() {
        return ci_groups;
    }

    public void setCi_groups(String ci_groups) {
        this.ci_groups = ci_groups;
    }

    public String getCi_pcCode() {
        return ci_pcCode;
    }

    public void setCi_pcCode(String ci_pcCode) {
        this.ci_pcCode = ci_pcCode;
    }

    public String getCi_pcName() {
        return ci_pcName;
    }

    public void setCi_pcName(String ci_pcName) {
        this.ci_pcName = ci_pcName;
    }

    public String getCi_webSite() {
        return ci_webSite;
    }

    public void setCi_webSite(String ci_webSite) {
        this.ci_webSite = ci_webSite;
    }

    public String getCi_domain() {
        return ci_domain;
    }

    public void setCi_domain(String ci_domain) {
        this.ci_domain = ci_domain;
    }

    public String getCi_companyType() {
        return ci_companyType;
    }

    public void setCi_companyType(String ci_companyType) {
        this.ci_companyType = ci_companyType;
    }

    public String getCi_companyTypeName() {
        return ci_companyTypeName;
    }

    public void setCi_companyTypeName(String ci_companyTypeName) {
        this.ci_companyTypeName = ci_companyTypeName;
    }

    public String getCi_companyTypeLevel() {
        return ci_companyTypeLevel;
    }

    public void setCi_companyTypeLevel(String ci_companyTypeLevel) {
        this.ci_companyTypeLevel = ci_companyTypeLevel;
    }

    public String getSp_xxhzpara1() {
        return sp_xxhzpara1;
    }

    public void setSp_xxhzpara1(String sp_xxhzpara1) {
        this.sp_xxhzpara1 = sp_xxhzpara1;
    }

    /*******************
     * 退出登录，清除所有数据
     ********************/
    private static List<Activity> mList = new LinkedList<Activity>();

    //添加activity
    public void addActivity(Activity activity) {
        // The contains check stops the same activity from being added twice, so each one is
        // finished at most once per exit.
        if (!mList.contains(activity)) {
            mList.add(activity);
        }
    }


    //遍历所有Activity并finish
    public static void exitApp_nomal() {
        // Stored data is cleared before any activity is finished, so it is reset even if finishing
        // fails partway.
        tuiChuData();
        try {
            // Null entries are skipped. An exception ends the loop at that activity and is only
            // printed, so later entries are left running.
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void exitApp_catch() {
        tuiChuData();
        try {
            // Pauses the calling thread for one second before the flag is written and the process
            // is killed. An interruption is only logged, and the exit continues.
            Thread.sleep(1000);
        } catch (Exception ee) {
            ee.printStackTrace();
            Log.i("异常", "" + ee.toString());
        }
        // Written to shared preferences before the process is killed, so the "是" value outlives
        // this run.
        ShareData.setShareStringData("异常退出", "是");
        //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs only if the process is still alive after killProcess, and exits with status 1.
        System.exit(1);
    }

    /**
     * Shared by both exit paths. It resets the push settings and deletes the stored company rows
     * through CFS_firecompanyDBManager, using the context from publicClass.
     */
    public static void tuiChuData() {

        // The push flag is stored as the string "0", not as a boolean, and the push class is set
        // to an empty string.
        ShareData.setShareStringData("umPush", "0");
        ShareData.setShareStringData("umPushClass", "");
        CFS_firecompanyDBManager firecompanyDBManager = new CFS_firecompanyDBManager(publicClass.getContext());
        firecompanyDBManager.deletes();
        new CFS_JX_tableDBManager(publicClass.getContext());
        // These four writes are the same ones umengSongData makes: orientation 1, empty currStr,
        // first-login true and umengBoolean false.
        ShareData.setShareIntData("screenOrientation", 1);
        ShareData.setShareStringData("currStr", "");
        ShareData.setShareBooleanData("isFirstLogin", true);
        ShareData.setShareBooleanData("umengBoolean", false);
    }

    /**
     * Resets only the display and login preferences. Unlike tuiChuData, it leaves the push keys
     * and the database alone.
     */
    public static void umengSongData() {
        ShareData.setShareIntData("screenOrientation", 1);
        ShareData.setShareStringData("currStr", "");
        ShareData.setShareBooleanData("isFirstLogin", true);
        ShareData.setShareBooleanData("umengBoolean", false);
    }
}
