/*
 * Runs the login flow with RxJava, using the shared Cfs119Class singleton and ShareData
 * preferences as the state that links the steps. getStringObserable picks the first request: if
 * there is a cached local record and the stored web site holds a semicolon, it authenticates
 * directly at the saved communication address; otherwise it fetches server address XML. getObject
 * turns a reply into one of two results. On successful verification it returns the filled
 * singleton. Otherwise it returns a WebInfo and saves its addresses to preferences. getCfs119
 * finishes the WebInfo path by authenticating at that address and persisting the account. Parsed
 * account fields reach the singleton through CopyuserInfo.
 */
package com.torvato.login.biz;

import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_common;
import com.torvato.db.CFS_loginDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.umeng.analytics.MobclickAgent;
import com.util.sp.ShareData;
import com.quavazo.struct.xxhz.WebInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class LoginBiz implements ILoginBiz {
    /**
     * Taken from Cfs119Class.getInstance() when the biz is built. CopyuserInfo fills it, getObject
     * returns it, and analysisCfs119 writes it to the local database.
     */
    private Cfs119Class cfs119 = Cfs119Class.getInstance();


    /**
     * Emits the local records that match the username and password. With a null manager it emits
     * an empty list, so getStringObserable falls through to queryWebInfo. The query runs on
     * subscription, on whatever scheduler the caller chooses.
     */
    @Override
    public Observable<List<Cfs119Class>> queryData(final String username,
                                                   final String pwd,final CFS_loginDBManager cfsmanager) {
        return Observable.create(new Observable.OnSubscribe<List<Cfs119Class>>() {

            @Override
            public void call(Subscriber<? super List<Cfs119Class>> subscriber) {
                List<Cfs119Class> list = new ArrayList<>();
                if (cfsmanager != null)
                    list = cfsmanager.query(username, pwd);
                subscriber.onNext(list);
            }
        });
    }

    /**
     * Asks the server at strgetip for the account's address information. A reply that is exactly
     * the bare GB2312 XML declaration, with no body, is taken to mean no matching account and
     * becomes a wrong-credentials error. Any other reply is passed on unparsed, for getObject to
     * inspect.
     */
    @Override
    public Observable<String> queryWebInfo(final String username,
                                           final String pwd, final String strgetip) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                service_common com = new service_common(strgetip);
                String result = com.getCustomerInfoWeb(username, pwd);
                if (result.equals("<?xml version=\"1.0\" encoding=\"GB2312\"?>")) {
                    subscriber.onError(new Throwable("用户名密码错误"));
                } else
                    subscriber.onNext(result);
            }
        });
    }

    /**
     * Logs in at comm_ip and sorts the reply by substring, in order. A reply containing the
     * verification-passed marker is emitted. Empty, upgrading and expired replies become errors
     * with matching messages, and anything else is reported as wrong credentials. Because the pass
     * check comes first, a passing reply that also mentions an upgrade still succeeds.
     */
    @Override
    public Observable<String> queryCfs119Class(final String username,
                                               final String pwd, final String comm_ip) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                service_common com = new service_common(comm_ip);
                String result = com.Login(username, pwd);
                if (result.contains("验证通过")) {
                    subscriber.onNext(result);
                } else if ("".equals(result)) {
                    subscriber.onError(new Throwable("用户名密码错误!"));
                } else if (result.contains("升级")) {
                    subscriber.onError(new Throwable("系统正在升级!"));
                } else if (result.contains("过期")) {
                    subscriber.onError(new Throwable("账户已过期!"));
                } else {
                    subscriber.onError(new Throwable("用户名密码错误!"));
                }
            }
        });
    }

    /**
     * 有本地登录记录且已保存服务地址时直接登录，否则先查询服务地址信息
     */
    public Observable<String> getStringObserable(List<Cfs119Class> cfs, final String username,
                                                 final String pwd, String strgetip) {
        // A direct login needs both a cached record and a stored web site containing ';', which is
        // the comm_ip;port; form that getObject writes. A site like "A;B;" takes the direct path;
        // an empty or null site leads to an address lookup first. The null check sits before
        // contains, so a null site never reaches contains.
        if (cfs.size() > 0) {
            if (!"".equals(Cfs119Class.getInstance().getCi_webSite())
                    && Cfs119Class.getInstance().getCi_webSite() != null
                    && Cfs119Class
                    .getInstance().getCi_webSite().contains(";")) {
                return queryCfs119Class(username, pwd,
                        Cfs119Class.getInstance().getComm_ip());
            } else
                return queryWebInfo(username, pwd, strgetip);
        } else {
            return queryWebInfo(username, pwd, strgetip);
        }
    }

    /**
     * 结果中不含服务地址信息时重新查询
     */
    public String getJson(String result, final String username,
                          final String pwd, String strgetip) {
        // The address request is repeated at most once here. Its raw reply is returned without
        // checking it again, so the result can still lack tomcat_port.
        if (!result.contains("tomcat_port")) {
            service_common com = new service_common(strgetip);
            result = com.getCustomerInfoWeb(username, pwd);
        }
        return result;
    }

    /**
     * Returns one of two types, and getCfs119 branches on which one comes back. If the reply
     * contains the pass marker, it returns the filled cfs119 singleton. Otherwise it returns a
     * WebInfo that stays empty unless the reply held parsable address XML.
     */
    public Object getObject(String result, final String username,CFS_loginDBManager cfsmanager) {
        if (result.contains("验证通过")) {
            MobclickAgent.onProfileSignIn(username);// 统计用户数据。
            analyseXml analysexml = new analyseXml();
            Cfs119Class userCom = null;
            try {
                userCom = analysexml.read_usercomInfo_XML(result);
                // Rebuilds the web site from saved preferences as comm_ip;port; so that
                // getStringObserable accepts a direct login next time.
                userCom.setCi_webSite(ShareData.getShareStringData("Comm_ip")
                        + ";" + ShareData.getShareIntData("XMPP_PORT") + ";");
                // Updates the row if one exists for this username and adds one otherwise, so a
                // repeat login refreshes the cached record rather than adding a second.
                List<Cfs119Class> cfs1 = cfsmanager.query(username);
                if (cfs1.size() > 0)
                    cfsmanager.update(userCom);
                else
                    cfsmanager.add(userCom);
                CopyuserInfo(userCom);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cfs119;
        } else {
            WebInfo webinfo = new WebInfo();
            // Only the first WebInfo entry is used. Its addresses go to the preferences that the
            // success branch above reads back when it rebuilds the web site.
            if (result.contains("tomcat_port")) {
                analyseXml analyse = new analyseXml();
                List<WebInfo> list = null;
                try {
                    list = analyse.read_WebInfo_XML(result);
                    if (list.size() > 0) {
                        webinfo = list.get(0);
                        ShareData.setShareStringData("XMPP_HOST",
                                webinfo.getTomcat_ip());// XMPP服务器地址
                        ShareData.setShareStringData("Comm_ip",
                                webinfo.getWebservice_ip_port());// 远程通信地址
                        // parseInt throws on a non-numeric port. The catch then leaves XMPP_PORT
                        // and ipaddress unset, while XMPP_HOST and Comm_ip stay saved.
                        ShareData.setShareIntData("XMPP_PORT",
                                Integer.parseInt(webinfo.getTomcat_port()));// XMPP连接端口
                        ShareData.setShareStringData("ipaddress",
                                webinfo.getWebservice_ip_port());// 通信地址
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If there is no tomcat_port or the parse fails, an empty WebInfo is returned, and
            // getCfs119 still treats it as the address path.
            return webinfo;
        }
    }

    /**
     * Dispatches on the runtime simple class name of c. A WebInfo triggers a login at webinfo's
     * communication address, and the reply is parsed and persisted through analysisCfs119.
     * Anything else is cast to Cfs119Class and emitted as is. The address comes from the webinfo
     * parameter, not from c, so the caller must pass the matching WebInfo.
     */
    public Observable<Cfs119Class> getCfs119(Object c,
                                             final WebInfo webinfo,
                                             final String username,
                                             final String pwd,
                                             final CFS_loginDBManager cfsmanager) {
        if (c.getClass().getSimpleName().equals("WebInfo")) {
            return queryCfs119Class(username, pwd,
                    webinfo.getWebservice_ip_port()).map(new Func1<String, Cfs119Class>() {
                @Override
                public Cfs119Class call(String s) {
                    return analysisCfs119(s, webinfo, username, cfsmanager);
                }
            });
        }
        return Observable.just((Cfs119Class) c);
    }

    /**
     * Stores the communication address and the copied account fields in the singleton, then
     * persists the singleton, not the parsed object. Unlike getObject, it does not rebuild
     * ci_webSite, so the site from the reply is kept. Failures are logged, and the parsed object
     * is returned; it is null if parsing threw.
     */
    private Cfs119Class analysisCfs119(String s, WebInfo webinfo,
                                       String username, CFS_loginDBManager cfsmanager) {
        Cfs119Class userCom = null;
        try {
            analyseXml analysexml = new analyseXml();
            userCom = analysexml.read_usercomInfo_XML(s);
            cfs119.setComm_ip(webinfo.getWebservice_ip_port());
            CopyuserInfo(userCom);
            List<Cfs119Class> cfs = cfsmanager.query(username);
            if (cfs.size() > 0)
                cfsmanager.update(cfs119);
            else
                cfsmanager.add(cfs119);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userCom;

    }

    /**
     * Copies the account and company fields onto the singleton one by one, so any code holding the
     * singleton sees the new login. The communication address is not among the copied fields, so
     * callers set it separately.
     */
    private void CopyuserInfo(Cfs119Class userCom) {
        cfs119.setUi_userCode(userCom.getUi_userCode());
        cfs119.setUi_userAccount(userCom.getUi_userAccount());
        cfs119.setUi_userName(userCom.getUi_userName());
        cfs119.setUi_userPwd(userCom.getUi_userPwd());
        cfs119.setUi_ZipCode(userCom.getUi_ZipCode());
        cfs119.setUi_userAddress(userCom.getUi_userAddress());
        cfs119.setUi_userTel(userCom.getUi_userTel());
        cfs119.setUi_userMobile(userCom.getUi_userMobile());
        cfs119.setUi_userFax(userCom.getUi_userFax());
        cfs119.setUi_userEmail(userCom.getUi_userEmail());
        cfs119.setUi_userLevel(userCom.getUi_userLevel());
        cfs119.setUi_userRegDateTime(userCom.getUi_userRegDateTime());
        cfs119.setUi_userEffDate(userCom.getUi_userEffDate());
        cfs119.setUi_positionCode(userCom.getUi_positionCode());
        cfs119.setUi_purviewCode(userCom.getUi_purviewCode());
        String moduleCode = userCom.getUi_moduleCode();
        // The RFID management module entry is rewritten to the fire-facility entry. For example,
        // "A;RFID管理:RFID管理;B" becomes "A;消防设施:消防设施;B", and every occurrence is replaced.
        if (moduleCode.contains("RFID管理:RFID管理;")) {
            moduleCode = moduleCode.replace("RFID管理:RFID管理;", "消防设施:消防设施;");
            cfs119.setUi_moduleCode(moduleCode);
        } else
            cfs119.setUi_moduleCode(moduleCode);
        cfs119.setUi_userNameQP(userCom.getUi_userNameQP());
        cfs119.setUi_userNameJP(userCom.getUi_userNameJP());
        cfs119.setCi_companyCode(userCom.getCi_companyCode());
        cfs119.setCi_companyFName(userCom.getCi_companyFName());
        cfs119.setCi_companySName(userCom.getCi_companySName());
        cfs119.setCi_companyFNameQP(userCom.getCi_companyFNameQP());
        cfs119.setCi_companyFNameJP(userCom.getCi_companyFNameJP());
        cfs119.setCi_companySNameQP(userCom.getCi_companySNameQP());
        cfs119.setCi_companySNameJP(userCom.getCi_companySNameJP());
        cfs119.setCi_companyTaxCode(userCom.getCi_companyTaxCode());
        cfs119.setCi_companyOrgCode(userCom.getCi_companyOrgCode());
        cfs119.setCi_companyZipCode(userCom.getCi_companyZipCode());
        cfs119.setCi_companyAddress(userCom.getCi_companyAddress());
        cfs119.setCi_companyTel(userCom.getCi_companyTel());
        cfs119.setCi_companyFax(userCom.getCi_companyFax());
        cfs119.setCi_companyLegal(userCom.getCi_companyLegal());
        cfs119.setCi_companyContact(userCom.getCi_companyContact());
        cfs119.setCi_nation(userCom.getCi_nation());
        cfs119.setCi_province(userCom.getCi_province());
        cfs119.setCi_city(userCom.getCi_city());
        cfs119.setCi_township(userCom.getCi_township());
        cfs119.setCi_industry(userCom.getCi_industry());
        cfs119.setCi_groups(userCom.getCi_groups());
        cfs119.setCi_pcCode(userCom.getCi_pcCode());
        // On the getObject path, this is the comm_ip;port; value that was just written onto the
        // parsed record.
        cfs119.setCi_webSite(userCom.getCi_webSite());
        cfs119.setCi_domain(userCom.getCi_domain());
        cfs119.setCi_companyType(userCom.getCi_companyType());
        cfs119.setCi_companyTypeName(userCom.getCi_companyTypeName());
        cfs119.setCi_companyTypeLevel(userCom.getCi_companyTypeLevel());
        cfs119.setSp_xxhzpara1(userCom.getSp_xxhzpara1());
        cfs119.setLocation(userCom.getLocation());
    }
}
