/*
 * Wraps the SOAP operations for reading and changing a user's profile, photo and password. Each
 * wrapper packs its arguments into name and value arrays and hands them to doWebService.
 * doWebService sends one SOAP 1.1 call to the endpoint fixed in the constructor and returns the
 * first reply property as text. Any failure during the call comes back as an empty string.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_setting {
	private String NAMESPACE="http://ynd.cfsSmart.org/";
	private String URL;
	public service_setting(String url){
	 	// The caller supplies only the host and optional port, placed between the http scheme and
	 	// the fixed service path.
	 	URL="http://"+url+"/interface/cfsSmart.asmx";
	}
	//获取个人信息
	public String getPersonalProfile(String userAccount,String userPwd){
		String methodName = "getPersonalProfile";
		String arrParams[] = new String[]{"userAccount","userPwd"};
		String arrObjects[] = new String[]{userAccount,userPwd};
		return doWebService(methodName,arrParams,arrObjects);
	}
	//更换头像
	public String uploadPersonalPhoto(String userAccount,String userPwd,String photoString){
		String methodName = "uploadPersonalPhoto";
		String arrParams[] = new String[]{"userAccount","userPwd","photoString"};
		String arrObjects[] = new String[]{userAccount,userPwd,photoString};
		return doWebService(methodName,arrParams,arrObjects);
	}
	public String changePersonalInfomation(String userAccount,String userPwd,String sqlKey,String sqlValue){
		String methodName = "changePersonalInfomation";
		// sqlKey and sqlValue are passed through unchanged as two string elements. This method
		// does no checking of either.
		String arrParams[] = new String[]{"userAccount","userPwd","sqlKey","sqlValue"};
		String arrObjects[] = new String[]{ userAccount,userPwd,sqlKey,sqlValue};
		return doWebService(methodName,arrParams,arrObjects);
	}
	public String UptUser(String userAccount,String userPwd,String newPwd){
		String methodName = "UptUser";
		String arrParams[] = new String[]{"userAccount","userPwd","newPwd"};
		// The new password travels as a third element next to the current credentials.
		String arrObjects[] = new String[]{ userAccount,userPwd,newPwd};
		return doWebService(methodName,arrParams,arrObjects);
	}
	//底层访问服务器
	public String doWebService(String sr_methodName,String[] param_name,String[] param_value){
		SoapObject request = new SoapObject(NAMESPACE, sr_methodName); 
		//添加请求参数
		for (int i = 0; i < param_value.length; i++) {
			request.addProperty(param_name[i], param_value[i]);
		}
		//发送请求
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		envelope.bodyOut = request;      //设置请求参数
		envelope.dotNet=true;//.net开发的引用
		envelope.setOutputSoapObject(request);		
		//设置连接超时
		final  AndroidHttpTransport httpTransportSE = new AndroidHttpTransport(URL, 30000);
		httpTransportSE.debug=true;
	    try { 
	    	// The namespace plus the operation name forms the SOAPAction.
	    	httpTransportSE.call(NAMESPACE+sr_methodName, envelope); 
			// A reply body that is not a SoapObject, is null or has no first property throws here
			// and is caught below, giving an empty string.
			SoapObject object = (SoapObject) envelope.bodyIn;
			return object.getProperty(0).toString();//目前过程只返回一个值，故此处getProperty(0);
       	} catch (SoapFault sf) {
           	// Every handler logs the trace and returns an empty string, so failures look identical
           	// to callers.
           	sf.printStackTrace();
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
