/*
 * Wraps operations of a remote SOAP web service so that each is one Java call returning the
 * service's reply as a plain string. Every public method except doWebService sets an operation
 * name and two parallel arrays, the wire parameter names and the caller's values in the same
 * order, and passes them to doWebService. doWebService builds a SOAP 1.1 request, posts it to the
 * endpoint fixed in the constructor and reads back the first property of the reply. No field
 * changes after construction, so calls do not depend on each other. A failure inside the call
 * shows up as an empty string, not as an exception.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_zytz {

    private String URL = "";
    /**
     * Serves as the namespace of every request element and, with the operation name appended
     * directly, as the SOAPAction, so it must keep its trailing slash.
     */
    private String NAMESPACE = "http://ynd.cfsSmart.org/";

    /**
     * sh goes straight after the scheme and before the service path, so it must be a bare host,
     * optionally with a port, with no scheme or path of its own.
     */
    public service_zytz(String sh) {
        this.URL = "http://" + sh + "/interface/cfsSmart.asmx";
    }

    /**
     * Credentials, page number and page size are all sent as strings, and their position in pvalue
     * pairs them with the names in pname, so the two arrays must stay the same length and aligned.
     */
    public String getfiresafetyPageRecords(String useraccount, String userpwd,String CurPage,String pageSize) {
        String mothodName = "getfiresafetyPageRecords";
        String[] pname = {"userAccount", "userPwd","curPage","pageSize"};
        String[] pvalue = {useraccount, userpwd,CurPage,pageSize};
        return doWebService(mothodName, pname, pvalue);
    }

    public String getParentCode(String usercode ) {
        String mothodName = "getParentCode";
        String[] pname = {"code"};
        String[] pvalue = {usercode};
        return doWebService(mothodName, pname, pvalue);
    }


    /**
     * The remote operation is QR in capitals; the text in mothodName, not the Java method name, is
     * what the server receives.
     */
    public String qr(String qr) {

        String mothodName = "QR";
        String[] pname = {"code"};
        String[] pvalue = {qr};
        return doWebService(mothodName, pname, pvalue);

    }

    /**
     * The argument datatime goes out under the wire name datetime, because only the pname spelling
     * reaches the server.
     */
    public String gethistorylist(String useraccount, String userpwd,String companycode,String datatime) {

        String mothodName = "gethistorylist";
        String[] pname = {"userAccount", "userPwd","companycode","datetime"};
        String[] pvalue = {useraccount, userpwd,companycode,datatime};
        return doWebService(mothodName, pname, pvalue);

    }

    /**
     * 获得消防公告数据
     */
    public String getNoticebyPageRecords(String useraccount, String userpwd,String CurPage,String pageSize) {
        String mothodName = "getNoticebyPageRecords";
        String[] pname = {"userAccount", "userPwd","curPage","pageSize"};
        String[] pvalue = {useraccount, userpwd,CurPage,pageSize};
        return doWebService(mothodName, pname, pvalue);
    }

    /**
     * 获得消防公告数据
     */
    public String getNoticebyIdxRecords(String useraccount, String userpwd,String idx) {
        // Has the same call shape as the paged variant above, but sends an idx instead of a page
        // number and page size.
        String mothodName = "getNoticebyIdxRecords";
        String[] pname = {"userAccount", "userPwd", "idx"};
        String[] pvalue = {useraccount, userpwd, idx};
        return doWebService(mothodName, pname, pvalue);
    }

    public String getNotes(String useraccount, String userpwd,String CurPage,String pageSize,String parentCode,String xtmc) {
        // The operation called is getNotesNew, and parentCode is sent as parent_code.
        String mothodName = "getNotesNew";
        String[] pname = {"userAccount", "userPwd","curPage","pageSize","parent_code","xtmc"};
        String[] pvalue = {useraccount, userpwd,CurPage,pageSize,parentCode,xtmc};
        return doWebService(mothodName, pname, pvalue);
    }

    public String getNotesinfo(String useraccount, String userpwd,String CurPage,String pageSize,String code ) {
        String mothodName = "getNotesinfo";
        String[] pname = {"userAccount", "userPwd", "curPage", "pageSize", "code"};
        String[] pvalue = {useraccount, userpwd, CurPage, pageSize, code};
        return doWebService(mothodName, pname, pvalue);
    }

    public String getMessages(String useraccount, String userpwd,String CurPage,String pageSize) {
        String mothodName = "getMessages";
        String[] pname = {"userAccount", "userPwd","curPage","pageSize"};
        String[] pvalue = {useraccount, userpwd,CurPage,pageSize};
        return doWebService(mothodName, pname, pvalue);
    }

    /**
     * Sends both paging values and an idx in one request, so all five names must be present.
     */
    public String getMessagesInfo(String useraccount, String userpwd,String CurPage,String pageSize,String idx) {

        String mothodName = "getMessagesInfo";
        String[] pname = {"userAccount", "userPwd","curPage","pageSize","idx"};
        String[] pvalue = {useraccount, userpwd,CurPage,pageSize,idx};
        return doWebService(mothodName, pname, pvalue);

    }

    public String getNote(String useraccount, String userpwd,String idx) {
        String mothodName = "getNote";
        String[] pname = {"userAccount", "userPwd", "idx"};
        String[] pvalue = {useraccount, userpwd, idx};
        return doWebService(mothodName, pname, pvalue);
    }

    /**
     * The argument order differs from the other calls: idx and message come first, and username is
     * sent under the wire name userAccount.
     */
    public String getCFS_NoteInfo_write(String idx,String message,String username,String userpwd,String picname) {
        String mothodName = "getCFS_NoteInfo_write";
        String[] pname = {"idx", "message","userAccount", "userPwd", "picname"};
        String[] pvalue = {idx,message,username,userpwd,picname};
        return doWebService(mothodName, pname, pvalue);
    }

    public String getWbSq(String useraccount, String userpwd,String CurPage,String pageSize,String username,String companycode) {
        // companycode is sent under the wire name shortname. Keep that pairing if the signature
        // changes.
        String mothodName = "wb_gstG_WB_SQ";
        String[] pname = {"userAccount", "userPwd", "curPage", "pageSize", "username", "shortname"};
        String[] pvalue = {useraccount, userpwd, CurPage, pageSize, username, companycode};
        return doWebService(mothodName, pname, pvalue);
    }

    /**
     * 获得注册用户信息
     */
    public String getUserList(String useraccount, String userpwd,String CurPage,String pageSize) {
        // The remote operation name starts with a capital G, unlike the Java method.
        String mothodName = "GetUserList";
        String[] pname = {"userAccount", "userPwd", "curPage", "pageSize"};
        String[] pvalue = {useraccount, userpwd, CurPage, pageSize};
        return doWebService(mothodName, pname, pvalue);
    }

    public String getNotesList(String useraccount, String userpwd,String companyCode,String ly) {
        // Calls getNotesListNew and sends ly under the name level.
        String mothodName = "getNotesListNew";
        String[] pname = {"userAccount", "userPwd", "companyCode","level"};
        String[] pvalue = {useraccount, userpwd,companyCode,ly};
        return doWebService(mothodName, pname, pvalue);
    }

    public String getCFS_zdContacts(String usershort) {
        // usershort is sent under the wire name companyCode.
        String mothodName = "getCFS_zdContacts";
        String[] pname = {"companyCode"};
        String[] pvalue = {usershort};
        return doWebService(mothodName, pname, pvalue);
    }

    public String getWb_insertG_WB_SQ(String useraccount, String userpwd, String username, String shortname,
                                      String gh_userid, String gh_shortname, String gh_type, String wenti,
                                      String liyou, String jsdatetime, String phone, String images, String photoname) {
        String mothodName = "wb_insertG_WB_SQ";
        // There are thirteen names and thirteen values. wenti, liyou, jsdatetime and phone gain a
        // gh_ prefix on the wire, so add or remove entries at the same index in both arrays.
        String[] pname = {"userAccount","userPwd","username","shortname","gh_userid","gh_shortname","gh_type","gh_wenti","gh_liyou","gh_jsdatetime","gh_phone","images","photoname"};
        String[] pvalue = {useraccount,userpwd, username,shortname,gh_userid,gh_shortname,gh_type,wenti,liyou,jsdatetime,phone,images,photoname};
        return doWebService(mothodName, pname, pvalue);
    }


    public String getWb_updateG_WB_SQ(String useraccount, String userpwd, String username,
                                      String idx_wb_sq, String gh_istongyi, String gh_test) {
        String mothodName = "wb_updateG_WB_SQ";
        // idx_wb_sq is sent simply as idx.
        String[] pname = {"userAccount", "userPwd", "username", "idx","gh_istongyi","gh_test"};
        String[] pvalue = {useraccount, userpwd, username, idx_wb_sq,gh_istongyi,gh_test};
        return doWebService(mothodName, pname, pvalue);
    }

    public String writeNotes(String title,String message,String isfs,String xtmc,String username,
                             String code,String pwd,String noteid,String amrfile,String url) {
        String mothodName = "writeNotesNew";
        // The ten names follow the signature order exactly, and the operation called is
        // writeNotesNew.
        String[] pname = {"title","message","isfs","xtmc","username","code","pwd","noteid","amrfile","url"};
        String[] pvalue = {title,message,isfs,xtmc,username,code,pwd,noteid,amrfile,url};

        return doWebService(mothodName, pname, pvalue);

    }

    /**
     * Every wrapper above uses this method. It pairs values with names by index, makes one
     * transport call and returns the text of the first reply property, or an empty string if
     * anything inside the try fails.
     */
    public String doWebService(String mothodName, String[] pname, String[] pvalue) {
        SoapObject request = new SoapObject(NAMESPACE, mothodName);
        // Changes only after the reply has been read, so an empty return is the only failure
        // signal callers receive.
        String result = "";
        int i = 0;
        // The loop runs over the values and looks names up by position, so pname must be at least
        // as long as pvalue. A shorter pname throws ArrayIndexOutOfBoundsException here, before
        // the try, and the exception reaches the caller; extra names are ignored.
        for (String pv : pvalue) {
            request.addProperty(pname[i], pv); // 这里的addProperty 中的属性名必须要与所调用的WebService中的参数相同
            i++;
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        // Turns on ksoap2's .NET compatibility mode, matching the asmx endpoint this class
        // targets.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        AndroidHttpTransport transport = new AndroidHttpTransport(this.URL,30000);
        transport.debug = true;
        try {
            // The SOAPAction is the namespace followed directly by the operation name, with no
            // separator.
            transport.call(NAMESPACE + mothodName, envelope);

            // A failed cast, or a reply with no properties making getProperty(0) throw, lands in
            // the catch-all below and leaves result empty.
            SoapObject result2 = (SoapObject) envelope.bodyIn;
            result = result2.getProperty(0).toString();
        } catch (SoapFault e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
