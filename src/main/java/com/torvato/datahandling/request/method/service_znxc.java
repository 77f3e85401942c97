/*
 * Wraps remote SOAP operations for tasks, customers, companies, buildings and image uploads. Each
 * method builds parallel name and value arrays and sends them through doWebService, which posts a
 * SOAP 1.1 request to the endpoint fixed in the constructor and returns the reply's first property
 * as text, or an empty string on a caught failure. Several Java method names differ from the
 * remote operation they invoke, such as getCommunityInfo calling getCommunityInfoAll. The upload
 * method returns nothing, so the reply of that one call is not passed back.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_znxc {
    /**
     * Namespace shared by the request element and the SOAPAction of every call.
     */
    private String NAMESPACE = "http://ynd.cfsSmart.org/";
    private String URL;
    public service_znxc(String url){
        // Takes a bare host or host:port; the scheme and service path are added around it.
        URL="http://"+url+"/interface/cfsSmart.asmx";
    }
    /**
     * 保存任务信息
     * @param userAccount
     * @param userPwd
     * @param idx
     * @param param
     */
    public String saveTaskDetailsByIdx(String userAccount, String userPwd, String idx, String param

    ) {
        String result = null;
        // param is sent as a single string property, so any structure inside it is left to the
        // caller and the server.
        result = doWebService(
                "saveTaskDetailsByIdx",
                new String[]{"userAccount", "userPwd","idx","param"},
                new String[]{userAccount, userPwd,idx,param});
        return result;
    }

    /**
     * 获取单位信息
     *
     * @param pageIndex
     * @param pageSize
     */
    public String getCompanyInfo(String userAccount, String userPwd, String keyword,
                                 String zd,String fhrd,int pageIndex, int pageSize) {

        String result = null;
        // pageIndex and pageSize become decimal text, so 0 and 10 send curPage=0 and pageSize=10.
        result = doWebService(
                "getCompanyInfo",
                new String[]{"userAccount", "userPwd","keyword","zd","fhjd","curPage","pageSize"},
                new String[]{userAccount, userPwd, keyword, zd,
                        fhrd,pageIndex+"", pageSize+""});
        return result;
    }
    public String getBuildingInfo(String userid) {

        String result = null;
        // Sends only a userid property, with no account or password.
        result = doWebService(
                "getBuildingInfo",
                new String[]{"userid"},
                new String[]{userid});
        return result;
    }
    // 获取区域节点
    public String getFireCompanyTree(String userAccount) {

        String result = null;
        result = doWebService("getFireCompanyTree", new String[]{"zd"},
                new String[]{userAccount});
        return result;
    }

    //获取小区列表
    public String getCommunityInfo(String userAccount, String userPwd) {
        String result = null;
        // The remote operation is getCommunityInfoAll, not the Java method's own name.
        result = doWebService(
                "getCommunityInfoAll",
                new String[]{"userAccount", "userPwd"},
                new String[]{userAccount, userPwd});
        return result;
    }

    //获取公司类型列表
    public String getcompanyType(String userAccount, String userPwd) {
        String result = null;
        // The remote name getCompanyTypeAll differs from the Java name, and only the credentials
        // are sent.
        result = doWebService("getCompanyTypeAll", new String[]{"userAccount",
                        "userPwd"}, new String[]{userAccount, userPwd});
        return result;
    }

    //获取任务状态类型列表
    public String gettaskStatus(String userAccount, String userPwd) {
        String result = null;
        result = doWebService("getTaskStatusAll", new String[]{"userAccount",
                        "userPwd"}, new String[]{userAccount, userPwd});
        return result;
    }

    //通过任务状态获取客户列表
    public String getCustomerByCTSK(String community, String ctype,
                                    String taskStatus, String keyword, String userAccount, String userPwd) {
        String result = null;
        // Ctype is capitalised on the wire, and here the credentials come last, after the four
        // filter values.
        result = doWebService("GetCustomerByCTSK", new String[]{"community",
                        "Ctype", "taskStatus", "keyword", "userAccount", "userPwd"},
                new String[]{community, ctype, taskStatus, keyword, userAccount,
                        userPwd});
        return result;

    }


    //获取任务详情列表
    public String getTaskDetailsByCTAP(String cid, String taskStatus, String userAccount, String userPwd) {
        String result = null;
        // cid travels as CID, followed by the status and the credentials.
        result = doWebService("GetTaskDetailsByCTAP",
                new String[]{"CID", "taskStatus", "userAccount", "userPwd"},
                new String[]{cid, taskStatus, userAccount, userPwd});
        return result;
    }

    //获取详情备注列表
    public String getTaskDetailsNoteByDAP(String detailsIdx, String userAccount, String userPwd) {
        String result = null;
        // detailsIdx is sent under the capitalised name DetailsIDX.
        result = doWebService("GetTaskDetailsNoteByDAP",
                new String[]{"DetailsIDX", "userAccount", "userPwd"},
                new String[]{detailsIdx, userAccount, userPwd});
        return result;
    }

    //获取单位信息
    public String getCustomerInfo(String userAccount, String userPwd) {
        String result = null;
        result = doWebService("getCustomerInfo", new String[]{"userAccount",
                        "userPwd"}, new String[]{userAccount, userPwd});
        return result;
    }

    public void upPicServerice(String image, String filename, int tag, String idx) {

        // Invokes the operation uploadResume. The image text is sent unchanged, tag is sent as
        // decimal text and idx goes as didx. The returned reply string is dropped, so the caller
        // gets no result.
        doWebService("uploadResume",
                new String[]{"filename",
                        "image", "tag", "didx"},
                new String[]{filename, image, String.valueOf(tag), idx});
    }

    /**
     * 客户端Webservice调用方法
     */
    public String doWebService(String methodName, String[] params,
                               String[] values) {
        // The operation name given here also becomes the suffix of the SOAPAction below.
        SoapObject request = new SoapObject(NAMESPACE, methodName);
        // Loops by values.length, so params must have at least that many names. A shorter params
        // array throws here, before the try, to the caller.
        for (int i = 0; i < values.length; i++) {
            request.addProperty(params[i], values[i]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // bodyOut and setOutputSoapObject point to the same request object.
        envelope.bodyOut = request;
        // With dotNet set, ksoap2 writes namespace-qualified parameter elements in the form
        // ASMX-style services read.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // Stays empty unless the reply is read successfully.
        String result = "";
        AndroidHttpTransport ht = new AndroidHttpTransport(URL, 30000);
        ht.debug = true;
        try {
            // The SOAPAction is the namespace directly followed by the operation name.
            ht.call(NAMESPACE + methodName, envelope);
            SoapObject so = (SoapObject) envelope.bodyIn;
            // Only the first property of the reply body is read. An unexpected body type or an
            // empty body throws and falls into the handlers below.
            result = so.getProperty(0).toString();

        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            // Every handler only prints the trace. Because Exception is caught last, no Exception
            // from inside the try leaves the method, and result stays empty.
            e1.printStackTrace();
        }

        return result;
    }
}
