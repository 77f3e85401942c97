/*
 * Performs one SOAP call against a configurable endpoint and returns the first property of the
 * response as text. NAMESPACE and URL must be assigned before doWebService runs, and the SOAP
 * action sent is NAMESPACE followed directly by the method name.
 */
package com.cyvirix.service;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class BaseService {
    public String NAMESPACE;//WEBSERVER下命名空间
    public String URL;//WEBSERVER地址

    public String doWebService(String strMethod, String[] strParNames,
                               String[] strParValues) {
        String result = "";
        SoapObject DetailRequest = new SoapObject(NAMESPACE,
                strMethod);
        // Names and values are paired by index and the loop runs for strParValues.length, so
        // strParNames must be at least as long.
        for (int i = 0; i < strParValues.length; i++) {
            DetailRequest.addProperty(strParNames[i], strParValues[i]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                110);
        envelope.bodyOut = DetailRequest;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(DetailRequest);
        AndroidHttpTransport httpTransport = new AndroidHttpTransport(
                URL, 300000);
        httpTransport.debug = true;
        // Any failure, from a SOAP fault to a failed cast or a null in the response, is only
        // printed and ends with the empty string, so callers see "" for every error.
        try {
            httpTransport.call(NAMESPACE + strMethod, envelope);
            SoapObject soapObject = (SoapObject) envelope.bodyIn;
            result = soapObject.getProperty(0).toString();

        } catch (SoapFault e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
