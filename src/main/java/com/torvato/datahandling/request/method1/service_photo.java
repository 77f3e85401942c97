/*
 * Sends image uploads and related calls to a second SOAP endpoint, with its own namespace and
 * service path. The request routine is a copy of the one in the other service wrapper. Each
 * operation packs parallel name and value arrays and passes them to doWebService. Three operations
 * turn the reply into a boolean that is true only for the exact text true; the other two return
 * the raw reply string.
 */
package com.torvato.datahandling.request.method1;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_photo {

    private String URL = "";
    /**
     * Used as the request namespace and as the SOAPAction prefix, so it keeps its trailing slash.
     */
    private String NAMESPACE = "http://cfs119.org/";

    public service_photo(String sh) {
        this.URL = "http://" + sh + "/center/UtilService.asmx";
    }

    /**
     * The Java parameter names do not match the wire names: filename goes out as idx, path as
     * userid, collection_unit as photodate and ph as images. Only the positions in the two arrays
     * define the pairing.
     */
    public boolean FileSpUploadImage(String filename,String path,String imgname,String info,String companyCode,String companyname,String photourl,String collection_unit,String ph) {


        String method = "FileSpUploadImage";
        final String[] pname = { "idx", "userid", "photoname", "photoinfo","companyCode","companySName","photourl","photodate","images"};
        final String[] pValue = { filename, path,imgname,info, companyCode,companyname,photourl,collection_unit,ph };
        // Starts false, so a failed call (empty reply), any other text or an exception all give
        // false. Only the exact, case-sensitive string true gives true.
        boolean reValue = false;
        try {
            String result = doWebService(method, pname, pValue);
            if ("true".equals(result))
                reValue = true;
        } catch (Exception e) {
            reValue = false;
        }
        if (reValue == true) {
            return true;
        }
        return false;
    }

    public boolean FileSNUploadImage(String userId,String path,String companyCode,String companyname,String sn,String tail,String PhotoStr) {


        String method = "FileSNUploadImage";
        // userId is sent as username, path as pwd, tail as photoname and PhotoStr as images.
        final String[] pname = { "username", "pwd", "companyCode", "companySName","sn","photoname","images"};
        final String[] pValue = { userId, path,companyCode,companyname,sn,tail,PhotoStr};
        boolean reValue = false;
        try {
            String result = doWebService(method, pname, pValue);
            if ("true".equals(result))
                reValue = true;
        } catch (Exception e) {
            reValue = false;
        }
        if (reValue == true) {
            return true;
        }
        return false;
    }


    public String FileUploadImage(String filename,String path) {

        String mothodName = "FileUploadImage";
        // path is sent under the name images. The reply string is returned as is, and it is empty
        // on failure.
        String[] pname = {"filename","images"};
        String[] pvalue = {filename,path};
        return doWebService(mothodName, pname, pvalue);
    }
    public String UploadImageandAmr(String userid,String pwd,String CompanyCode,String filepng,String fileamr) {

        String mothodName = "UploadImageandAmr";
        // filepng is sent as filename and fileamr as filedata.
        String[] pname = {"username","password","code","filename","filedata"};
        String[] pvalue = {userid,pwd,CompanyCode,filepng,fileamr};
        return doWebService(mothodName, pname, pvalue);
    }


    public boolean FileQZUploadImage(String userAccount,String pwd,String qz_title,String qz_kind,String qz_image,String qz_imagetitle,String qz_image1,String qz_image1title,
                                     String qz_image2,String qz_image2title,String qz_image3,String qz_image3title,String qz_image4,String qz_image4title,String qz_content,String pic_kind,String pic_date) {

        String method = "FileQZUploadImage";
        // There are seventeen names and seventeen values, aligned by index in signature order, so
        // a new field must go in at the same position in both arrays.
        final String[] pname = { "userAccount", "pwd", "qz_title", "qz_kind","qz_image","qz_imagetitle","qz_image1","qz_image1title","qz_image2","qz_image2title","qz_image3","qz_image3title","qz_image4","qz_image4title","qz_content","pic_kind","pic_date"};
        final String[] pValue = { userAccount, pwd,qz_title,qz_kind,qz_image,qz_imagetitle,qz_image1,qz_image1title,
                qz_image2,qz_image2title,qz_image3,qz_image3title,qz_image4,qz_image4title,qz_content,pic_kind,pic_date};
        boolean reValue = false;
        try {
            // Uses the same true-only check as the other boolean uploads.
            String result = doWebService(method, pname, pValue);
            if ("true".equals(result))
                reValue = true;
        } catch (Exception e) {
            reValue = false;
        }
        if (reValue == true) {
            return true;
        }
        return false;
    }

    /**
     * Pairs values with names by index, calls this class's endpoint, and returns the first reply
     * property as text, or an empty string if anything inside the try fails. A name array shorter
     * than the value array throws before the try.
     */
    public String doWebService(String mothodName, String[] pname, String[] pvalue) {
        SoapObject request = new SoapObject(NAMESPACE, mothodName);
        String result = "";
        int i = 0;
        for (String pv : pvalue) {
            request.addProperty(pname[i], pv); // 这里的addProperty 中的属性名必须要与所调用的WebService中的参数相同
            i++;
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        AndroidHttpTransport transport = new AndroidHttpTransport(this.URL,30000);
        transport.debug = true;
        try {
            // The SOAPAction is this class's namespace followed directly by the operation name.
            transport.call(NAMESPACE + mothodName, envelope);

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
