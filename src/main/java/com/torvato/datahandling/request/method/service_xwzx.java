/*
 * Wraps SOAP operations for news listing and detail, located inspection records and two
 * device-filtered login queries. Each wrapper builds matching name and value arrays and passes
 * them to doWebService. doWebService sends a SOAP 1.1 request to the endpoint fixed at
 * construction and returns the first reply property as text. Any failure during the call yields an
 * empty string.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_xwzx {
	
	private String NAMESPACE="http://ynd.cfsSmart.org/";
	private String URL;
	public service_xwzx(String url){
		// The argument supplies only the host and optional port between the fixed scheme and
		// service path.
		URL="http://"+url+"/interface/cfsSmart.asmx";
	}
	// 新闻中心访问
	public String getNewsbyPageRecords(String userAccount,String userPwd,String curPage,String pageSize){
		String methodName = "getNewsbyPageRecords";
		String arrParams[] = {"userAccount","userPwd","curPage","pageSize"};
		// Page number and size are passed as strings exactly as the caller formats them.
		String arrObjects[] = {userAccount,userPwd,curPage,pageSize};
		return doWebService(methodName, arrParams, arrObjects);
	}
	public String getNewsbyIdxRecords(String userAccount,String userPwd,String idx){
		String methodName = "getNewsbyIdxRecords";
		String arrParams[] = {"userAccount","userPwd","idx"};
		String arrObjects[] = {userAccount,userPwd,idx};
		return doWebService(methodName, arrParams, arrObjects);
	}
	
	//定位巡检记录
	public String getCFS_RFID_xjjl(String userAccount,String userPwd,String curPage,String pageSize, String bgtime, String endtime){
		String methodName = "getCFS_RFID_xjjl";
		String arrParams[] = { "userAccount", "userPwd", "curPage","pageSize","bgtime","endtime" };
		String arrObjects[] = { userAccount,userPwd,curPage,pageSize,bgtime,endtime };
		return doWebService(methodName, arrParams, arrObjects);
	}

	
	//用户登录
	public String userLogin(String UserID,String Password,String index,String size,String sbname,String sbstype,String sbzt,String sbunitcode){		
		String methodName = "userLogin";
		// UserID and Password go out as userId and password. The remaining six values pair with
		// the names by position.
		String arrParams[] = { "userId", "password","index","size","sbname","sbstype","sbzt","sbunitcode" };
		String arrObjects[] = { UserID,Password,index,size,sbname,sbstype,sbzt,sbunitcode };
		return doWebService(methodName, arrParams, arrObjects);
	}
	
	public String userLoginSb(String UserID,String Password,String sbcode){		
		String methodName = "userLoginSb";
		String arrParams[] = { "userId", "password","sbcode" };
		// Three values pair with three names by index.
		String arrObjects[] = { UserID,Password,sbcode };
		return doWebService(methodName, arrParams, arrObjects);
	}
	
	//底层访问服务器
	public String doWebService(String sr_methodName,String[] param_name,String[] param_value){
		// Names the request after the operation, adds one property per value using the name at the
		// same index, sends the request, and returns the text of the first reply property. The
		// loop is outside the try, so mismatched array lengths throw to the caller.
		SoapObject request = new SoapObject(NAMESPACE, sr_methodName); 
		//添加请求参数
		for (int i = 0; i < param_value.length; i++) {
			request.addProperty(param_name[i], param_value[i]);
		}
		//发送请求
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
		// The request becomes the outgoing body twice, directly and through setOutputSoapObject.
		// The dotNet flag selects ksoap2's .NET-style encoding.
		envelope.bodyOut = request;      //设置请求参数
		envelope.dotNet=true;//.net开发的引用
		envelope.setOutputSoapObject(request);		
		//设置连接超时
		final  AndroidHttpTransport httpTransportSE = new AndroidHttpTransport(URL, 30000);
		httpTransportSE.debug=true;
	    try { 
	    	// The namespace plus the operation name forms the SOAPAction.
	    	httpTransportSE.call(NAMESPACE+sr_methodName, envelope); 
			// A non-SoapObject, null or empty reply body throws here or on the next line. The
			// final catch maps that to an empty string.
			SoapObject object = (SoapObject) envelope.bodyIn;
			return object.getProperty(0).toString();//目前过程只返回一个值，故此处getProperty(0);
       	} catch (SoapFault sf) {
           	// Every handler prints the trace and returns an empty string, so callers get one
           	// failure value.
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
