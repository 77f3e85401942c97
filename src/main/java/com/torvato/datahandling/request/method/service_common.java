/*
 * Wraps the cfsSmart account and device operations, which cover login, NFC uid checks, unit lookup
 * during registration, password change, QR lookup, version query and location submission. Each
 * method hands its operation name and positional name/value arrays to doWebService, which returns
 * the reply's first property as text, or "" on failure. Two wrappers turn that text into a boolean
 * by exact comparison with an expected word. The rest return the server text unchanged.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_common {
	private String NAMESPACE = "http://ns-common.example/";
	private String URL ;

	public service_common(String ip) {
		URL = "http://" + ip + "/interface/cfsSmart.asmx";
	}

	/**登录
	 * @param userAccount 用户号
	 * @param userPwd 密码
	 * @return code
	 */
	public String Login(String userAccount, String userPwd) {
		// The server operation is named "checkUser", and its reply text is returned as received
		// whether or not it contains the success phrase.
		String result = doWebService("checkUser", new String[] { "userAccount", "userPwd" },new String[] { userAccount, userPwd });
		if (result.contains("验证通过")) {
		}
		return result;
	}
	
	public boolean testNfcUid(String uid) {
		String result="";
		result=doWebService("testNfcUid", new String[] { "uid" }, new String[] { uid });
		
		// Only an exact, case-sensitive "true" yields true; the "" returned on any call failure
		// yields false.
		if(result.equals("true")){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 注册过程中单位接口
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getCustomerInfoWeb(String userAccount, String userPwd) {
		String result = doWebService("getCustomerInfoWeb", new String[] { "userAccount", "userPwd" },new String[] { userAccount, userPwd });
		return result;
	}

	/**修改密码
	 * @param userAccount 用户名
	 * @param userPwd 旧密码
	 * @param newPwd 要改成的密码
	 * @return
	 */
	public String UptUser(String userAccount,String userPwd,String newPwd){
		return doWebService("UptUser", new String[] { "userAccount","userPwd","newPwd" }, new String[] { userAccount,userPwd,newPwd });
	}

	/**扫码接口
	 * @param code 二维码返回值
	 * @return 即为返回值
	 */
	public String QR(String code){
		return doWebService("QR", new String[] { "code" }, new String[] { code });
	}

	/**获取版本信息
	 * @param userAccount 用户账户
	 * @param userPwd 密码
	 * @return 返回版本信息
	 */
	public String GetVersionByNew(String userAccount,String userPwd){
		return doWebService("getVersionByNew",new String[]{"userAccount","userPwd"},new String[]{userAccount,userPwd});
	}

	/**提交坐标
	 * @param userAccount
	 * @param diccode
	 * @param istype
	 * @param company
	 * @param location
	 * @param dic_type
	 * @param device_tokens
	 * @return
	 */
	public boolean GetUser_Ts(String userAccount,String diccode,String istype,String company,String location,
			String dic_type,String device_tokens) {
		String retData = null;
		try {
			// doWebService handles its own network and parsing failures, so this catch covers what
			// escapes it, such as errors thrown while pairing the arrays.
			retData = doWebService("User_Ts", new String[] { "userAccount", "diccode", "istype", "company", "location", "dic_type",
							"device_tokens" },
					new String[] { userAccount, diccode, istype, company,
							location, dic_type, device_tokens });
		} catch (Exception e) {
			return false;
		}
		// Only an exact "success" counts; the literal-first equals also returns false for a null
		// retData.
		if ("success".equals(retData)) {
			return true;
		}
		return false;
	}


	public String doWebService(String strService, String[] paraName,
			String[] paraValue) {
		String result = "";
		SoapObject SoapFunc = new SoapObject(NAMESPACE, strService);
		for (int i = 0; i < paraValue.length; i++) {
			SoapFunc.addProperty(paraName[i], paraValue[i]);
		}
		SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		sse.bodyOut = SoapFunc;
		sse.dotNet = true;
		sse.setOutputSoapObject(SoapFunc);
		// Passes 10000 as the second transport argument, where the other wrapper classes pass
		// 30000.
		AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(URL, 10000);
		androidHttpTransport.debug = true;
		try {
			androidHttpTransport.call(NAMESPACE + strService, sse);// 调用webservice
			SoapObject object = (SoapObject) sse.bodyIn;
			// Only the first property of the reply is kept; a missing property or a failed cast
			// lands in a catch and returns "".
			result = (String) object.getProperty(0).toString();
		} catch (SoapFault e) {
			e.printStackTrace();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return result;
		}catch (Exception e) {
			e.printStackTrace();
			return result;
		}
		return result;
	}
	
}
