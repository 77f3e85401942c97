/*
 * Client for a third SOAP service, addressed by the host given to the constructor. Each public
 * method builds parallel key and value arrays and calls doWebService, which pairs them by index
 * and posts a SOAP 1.1 request with a 30 s timeout. It returns the first property of the reply as
 * a string, or an empty string on any error. Many methods send arguments under keys that differ
 * from their Java names, and two call remote operations whose names differ from the method's own.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_cfs_jx {

    private String NAMESPACE = "http://ynd.cfsFireBrigade.org/";
    private String URL;
    public service_cfs_jx(String ip){
        // ip goes in verbatim, so a host with a port works as-is.
        URL = "http://" + ip + "/interface/cfsFireBrigade.asmx";
    }


    /**
     * 上传通知书文件
     * @param notification_id 通知书ID
     * @param filename  文件名
     * @param filedata 文件数据
     * @param file_type 文件类型
     * @param PoliceContact url
     * @return 返回操作信息
     */
    public String uploadNotificationFiles(String notification_id, String filename,
                                      String filedata,String file_type,String PoliceContact) {
        // Five values pair in order; PoliceContact goes under the key url and filedata travels as
        // a string property.
        return doWebService("uploadNotificationFiles", new String[] { "notification_id",
                        "filename", "filedata","file_type","url" }, new String[] { notification_id, filename,
                filedata,file_type,PoliceContact });
    }
    /**
     * @param user_id 用户账号
     * @return 返回的数据
     */
    public String getChuFaData(String user_id) {
        return doWebService("getChuFaData", new String[] { "userAccount" },
                new String[] { user_id });
    }

    /**
     * filename is sent as chafeng, filedata as stop, PoliceContact as chufa and jsonData as money.
     */
    public String insertChuFaData(String user_id, String filename,
                                  String filedata,String PoliceContact,String jsonData) {
        return doWebService("insertChuFaData", new String[] { "userAccount",
                        "chafeng", "stop","chufa","money"}, new String[] { user_id, filename, filedata,PoliceContact,jsonData });
    }
    public String getUnitStaticInfo(String type,String police,String villageCode,String companyCode) {
        // villageCode goes under village and companyCode under queryJson.
        return doWebService("getUnitStaticInfo", new String[] { "unitType", "police","village","queryJson" },
                new String[] { type,police,villageCode,companyCode});
    }

    /**
     * @param companyCode uid
     * @return 详细信息
     */
    public String getSocialUnitRecirdInfo(String companyCode) {
        // companyCode is sent under the key uid.
        return doWebService("getSocialUnitRecirdInfo",
                new String[] { "uid" }, new String[] { companyCode });
    }

    public String getSocialUnitRecord(String companyCode) {
        return doWebService("getSocialUnitRecord",
                new String[] { "companyCode" }, new String[] { companyCode });
    }

    /**
     * queryField goes under query_value and localId under content; page and size become decimal
     * strings.
     */
    public String getFdInfoUnitList(String unitType,String query_type,String queryField,String localId,int page,int size) {
        return doWebService("getFdInfoUnitList",
                new String[] { "unit_type", "query_type", "query_value","content","curPage", "pageSize" },
                new String[] { unitType,query_type,queryField,localId,page + "",size + "" });
    }

    public String getElectricNodeInfo(String localLevel) {
        return doWebService("getElectricNodeInfo", new String[] { "companyCode" },
                new String[] { localLevel });
    }

    /**
     * localId is sent under userPwd.
     */
    public String getFireBrigadeContactData(String user_id, String localId) {
        return doWebService("getFireBrigadeContactData",
                new String[] { "userAccount","userPwd" }, new String[] { user_id,localId});
    }


    /**
     * time_start is sent as year.
     */
    public String getFireDangerData(String time_start) {
        return doWebService("getFireDangerData", new String[] { "year" },
                new String[] { time_start });
    }



    /**
     * The key array has one empty string but params is empty, so no property is sent.
     */
    public String getElectricData() {
        return doWebService("getElectricData", new String[] { "" },
                new String[] { });
    }

    public String getFdInfoCustomStatistics(String unitType,String queryType,String queryField) {
        return doWebService("getFdInfoCustomStatistics", new String[] { "unit_type", "query_type", "content" },
                new String[] { unitType,queryType,queryField });
    }

    public String getFdInfoStatisticsData(String unitType) {
        return doWebService("getFdInfoStatisticsData", new String[] { "type"},
                new String[] { unitType});
    }

    /**
     * houseId is sent as operate and jsonStr as fd_json.
     */
    public String operateSocialUnitFd(String userId, String houseId, String jsonStr) {
        return doWebService("operateSocialUnitFd", new String[] { "userAccount","operate","fd_json"},
                new String[] { userId,houseId,jsonStr });
    }

    public String getSocialUnitData(String local_type) {
        return doWebService("getSocialUnitData",
                new String[] {"companyCode"},
                new String[] {local_type });
    }

    public String getBuildInfo(String localLevel) {
        return doWebService("getBuildInfo", new String[] { "companyCode" },
                new String[] { localLevel });
    }

    /**
     * localLevel is sent as json; insertSocialUnit below does the same with localId.
     */
    public String insertUocialUnitBuildInfo(String localLevel) {
        return doWebService("insertUocialUnitBuildInfo", new String[] { "json" },
                new String[] { localLevel });
    }

    public String insertSocialUnit(String localId) {
        return doWebService("insertSocialUnit", new String[] { "json" },
                new String[] { localId });
    }

    /**
     * local_id is sent as curDate.
     */
    public String getCFS_F_FDnum(String user_id,String user_pwd,String local_id,String year) {
        return doWebService("getCFS_F_FDnum", new String[] { "userAccount","userPwd","curDate","year"},
                new String[] { user_id,user_pwd,local_id ,year});
    }

    /**
     * month is sent under userAccount and fd_id under year.
     */
    public String getWork_Statistics(String start_date,String end_date,String localLevel,String month,String fd_id) {
        return doWebService("getWork_Statistics", new String[] { "startDate", "endDate", "companyCode","userAccount","year" },
                new String[] { start_date,end_date,localLevel,month,fd_id });
    }

    /**
     * start_date is sent as operateType and pdfName as dynamicJson.
     */
    public String operateCFS_JX_dynamic(String start_date,String pdfName) {
        return doWebService("operateCFS_JX_dynamic", new String[] { "operateType", "dynamicJson" },
                new String[] { start_date,pdfName });
    }

    /**
     * start_date is sent as type; page numbers become decimal strings.
     */
    public String getCFS_JX_dynamic(String start_date, int currentPage, int size) {
        return doWebService("getCFS_JX_dynamic", new String[] { "type", "curPage", "pageSize" },
                new String[] { start_date,currentPage + "",size + "" });
    }

    /**
     * Both arrays are empty, so the request element has no children.
     */
    public String getCFS_JX_table() {
        return doWebService("getCFS_JX_table", new String[] {},
                new String[] { });
    }

    /**
     * start_date, pdfName, href and pid fill operateType, personJson, equipJson and inventoryJson
     * in that order.
     */
    public String operateCFS_FireStation(String start_date,String pdfName,String href,String pid) {
        return doWebService("operateCFS_FireStation", new String[] { "operateType", "personJson","equipJson","inventoryJson" },
                new String[] { start_date,pdfName ,href,pid});
    }

    /**
     * start_date is sent as companyCode and local_name as type.
     */
    public String getDDContact(String start_date,String local_name) {
        return doWebService("getDDContact", new String[] { "companyCode", "type"},
                new String[] { start_date,local_name });
    }

    /**
     * day_time goes under location, table_name under area, area under police, unit_type under
     * unitType, fd_type under queryType and role under year.
     */
    public String statisticsCFS_JX(String day_time,String table_name,String area,String unit_type,String fd_type,String role) {
        return doWebService("statisticsCFS_JX", new String[] { "location","area", "police", "unitType", "queryType","year" },
                new String[] { day_time,table_name ,area,unit_type,fd_type,role });
    }

    /**
     * Calls the remote operation getCFS_F_fdstatistics; table_name is sent as location and
     * local_name as type.
     */
    public String getCFS_JX_fdstatistics(String table_name, String local_name, String all) {
        return doWebService("getCFS_F_fdstatistics", new String[] { "location", "type", "year" },
                new String[] { table_name,local_name,all });
    }

    public String getCFS_FireStation_Inventory(String f_uid) {
        return doWebService("getCFS_FireStation_Inventory", new String[] { "f_uid"},
                new String[] { f_uid });
    }

    public String getCFS_JX_fdinfo(String fdId) {
        return doWebService("getCFS_JX_fdinfo", new String[] { "fd_uid"},
                new String[] { fdId });
    }

    /**
     * user_id is sent under userid.
     */
    public String getCFS_Firestation(String user_id) {
        return doWebService("getCFS_Firestation", new String[] { "userid"},
                new String[] { user_id });
    }

    /**
     * companyCode, table_name and state fill unitJson, tableJson and stateJson.
     */
    public String operateCFS_JX(String operate,String companyCode,String table_name,String state) {
        return doWebService("operateCFS_JX", new String[] { "operateType", "unitJson","tableJson","stateJson"},
                new String[] { operate,companyCode,table_name,state });
    }

    /**
     * Calls the remote operation operateCFS_JX_fd, with companyCode, table_name and events as
     * dangerJson, dangerinfoJson and checkJson.
     */
    public String operateCFS_F_fd(String operate,String companyCode,String table_name,String events) {
        return doWebService("operateCFS_JX_fd", new String[] { "operateType", "dangerJson","dangerinfoJson","checkJson"},
                new String[] { operate,companyCode,table_name,events });
    }

    /**
     * Ten keys pair with ten values: startdate goes to companyCode, enddate to fd_status, type to
     * fd_type, position to userLevel, warnpeople to date, danger_station to year and danger_people
     * to all.
     */
    public String getCFS_JX_fd(String user_id, String startdate, String enddate, String type, int currentpage, int pagesize, String position,String warnpeople,String danger_station,String danger_people) {
        return doWebService("getCFS_JX_fd", new String[] { "userAccount","companyCode","fd_status","fd_type","curPage", "pageSize","userLevel","date","year","all"},
                new String[] { user_id,startdate ,enddate,type,currentpage + "",pagesize + "",position,warnpeople,danger_station,danger_people });
    }

    /**
     * merchant_number goes to userAccount, status to date and start_date to companyCode.
     */
    public String getCFS_JXcheck_List(String merchant_number, String status, String start_date,int page,int size) {
        return doWebService("getCFS_JXcheck_List", new String[] { "userAccount","date", "companyCode","curPage", "pageSize"},
                new String[] { merchant_number,status,start_date,page + "",size + "" });
    }

    public String getCFS_JX(String location) {
        return doWebService("getCFS_JX", new String[] { "companyCode"},
                new String[] { location });
    }

    /**
     * start_date is sent as userAccount and phone as userPwd.
     */
    public String getCFS_JX_fdmode(String start_date,String phone) {
        return doWebService("getCFS_JX_fdmode", new String[] { "userAccount", "userPwd" },
                new String[] { start_date,phone });
    }


    public String getCFS_F_fdrole(String companyCode) {
        return doWebService("getCFS_F_fdrole", new String[] { "companyCode" },
                new String[] { companyCode });
    }

    /**
     * Sixteen keys and sixteen values in the same order; adding a field means inserting it at the
     * same index in both arrays, or every later value shifts to the wrong key.
     */
    public String getCFS_companyInfo(String companyCode,String fdLevel,String village,String police,String keyword,
                                     String unitType,String userAccount,String key,String value,String fdKey,String fdValue,
                                     String startDate,String endDate,String jctype,int curPage, int pageSize) {
        return doWebService("getCFS_companyInfo", new String[] { "companyCode", "fd_level","village", "police", "keyword" ,
                        "unitType", "userAccount","key","value","fdKey","fdValue","startDate","endDate","jctype","curPage", "pageSize"},
                new String[] { companyCode,fdLevel ,village,police,keyword,unitType,userAccount,key,value,fdKey,fdValue,startDate ,endDate,jctype,curPage + "",pageSize + "" });
    }

    /**
     * 用Http方法与服务器交互,用于POST方式提交
     * @param methodName    需要调用的方法名称
     * @param key            传递的key
     * @param params        与key对应的参数值
     * @return string 出错时返回空字符串
     */
    public String doWebService(String methodName, String[] key, String[] params) {
        // Request element in the service namespace; the SOAPAction below is that namespace with
        // the operation name appended.
        SoapObject request = new SoapObject(NAMESPACE, methodName);

        // Iterates params only: unused trailing keys are dropped, and a key array shorter than
        // params throws ArrayIndexOutOfBoundsException before the try.
        for (int i = 0; i < params.length; i++) {
            request.addProperty(key[i], params[i]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        // dotNet mode serializes parameters in the form ASP.NET .asmx services expect.
        envelope.dotNet = true;
        // 发送请求
        envelope.setOutputSoapObject(request);
        // 30000 ms replaces the transport's 3000 ms default for connecting and for each read.
        AndroidHttpTransport aht = new AndroidHttpTransport(URL,30000);
        // debug keeps the raw request and response text on aht, which is discarded when the method
        // ends.
        aht.debug = true;
        try {
            // 路径，命名空间 + 方法名
            aht.call(NAMESPACE+methodName, envelope);
            // A reply that is not a SoapObject, or has no first property, throws here and is
            // caught by the final catch.
            SoapObject so = (SoapObject) envelope.bodyIn;
            String result = so.getProperty(0).toString();
            return result;
        } catch (SoapFault e) {
            // Every error path prints the trace and returns "", so an empty string is the only
            // signal of failure.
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
