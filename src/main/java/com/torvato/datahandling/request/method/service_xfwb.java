/*
 * Wraps SOAP operations on one service endpoint, plus one plain HTTP GET path. Most wrappers fill
 * parallel name and value arrays and call doWebService, which sends a SOAP 1.1 request and returns
 * the first reply property as text, or an empty string on failure. The one-argument
 * getCFS_Monitor_cxsp bypasses SOAP and calls doWebUrl. doWebUrl fetches any URL with GET and
 * returns the whole body as one string, or null on failure. Callers must therefore handle both
 * failure values, depending on which overload they use.
 */
package com.torvato.datahandling.request.method;

import com.torvato.datahandling.request.http.AndroidHttpTransport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_xfwb {
	
	/**
	 * Serves as the request element namespace and as the prefix of every SOAPAction built below.
	 */
	private String NAMESPACE="http://ynd.cfsSmart.org/";
	private String URL;
	public service_xfwb(String url){
	 	// Only the host and optional port come from the caller. The scheme and service path are
	 	// fixed.
	 	URL="http://"+url+"/interface/cfsSmart.asmx";
	}
	
	public String getCFS_FAtDailyNew30ByXfwb_ssxx(String userAccount,String userPwd){
		String sr_methodName = "getCFS_FAtDailyNew30ByXfwb_ssxx";
		String[] param_name = {"userAccount","userPwd"};
		String[] param_value = { userAccount,userPwd};
		return doWebService(sr_methodName,param_name,param_value);
	}
	/**
	 * Takes a complete URL rather than a host. Unlike the SOAP overload below, it returns null,
	 * not an empty string, when the request fails.
	 */
	public String getCFS_Monitor_cxsp(String url){
		
		return doWebUrl(url);
	}
	public String getCFS_Monitor_cxsp(String dev_ch,String userAccount,String userPwd){
		String sr_methodName = "getCFS_Monitor_cxsp";
		// The dev_ch argument is sent under the element name id.
		String arrParams[] = { "id", "userAccount", "userPwd"};
		String arrObjects[] = { dev_ch, userAccount, userPwd};
		return doWebService(sr_methodName,arrParams,arrObjects);
	}
	//在线用户视频
	public String getAutoLinkUserVideo(String userAccount,String userPwd,String userid,String dev_id){
		String sr_methodName = "getAutoLinkUserVideo";
		String arrParams[] = { "userAccount", "userPwd","userid","dev_id"};
		String arrObjects[] = { userAccount, userPwd,userid,dev_id};
		return doWebService(sr_methodName,arrParams,arrObjects);
	}
	
	//点击设备进入详情界面，反馈
	public String getCFS_Monitor_cxzb(String firecompany,String companyname,String userAccount,String userPwd){
		String sr_methodName = "getCFS_Monitor_cxzb";
		String arrParams[] = { "firecompan", "companyname", "userAccount", "userPwd" };
		String arrObjects[] = { firecompany, companyname, userAccount, userPwd };	
		
		return doWebService(sr_methodName,arrParams,arrObjects);
	}
	
	//获取火警联网单位经纬度
	public String getCFS_jwd(String userAccount,String userPwd,String userautoid){
		String sr_methodName = "getCFS_jwd";
		String arrParams[] = { "userAccount", "userPwd", "userautoid"};
		String arrObjects[] = { userAccount, userPwd, userautoid};
		return doWebService(sr_methodName,arrParams,arrObjects);
	}
	
	//添加新的公告
	public String getCFS_Message_write(String title,String message,String userAccount,String userPwd){
		String sr_methodName = "getCFS_Message_write";
		String arrParams[] = { "title", "message","userAccount", "userPwd" };
		String arrObjects[] = { title, message, userAccount , userPwd };
		return doWebService(sr_methodName, arrParams, arrObjects);
	}
	
	//添加新的评值
	public String getCFS_MessageInfo_write(String id,String message,String userAccount,String userPwd){
		String sr_methodName = "getCFS_MessageInfo_write";
		// The Java argument id is sent under the element name idx, because only the name array
		// reaches the service.
		String arrParams[] = { "idx", "message", "userAccount", "userPwd"};
		String arrObjects[] = { id, message, userAccount , userPwd};
		return doWebService(sr_methodName, arrParams, arrObjects);
	}
	
	//内部事务评值
	public String getCFS_NoteInfo_write(String id,String message,String userAccount,String userPwd,String picname){
		String sr_methodName = "getCFS_NoteInfo_write";
		// Five names pair with five values. picname is sent as a plain string like the other
		// fields.
		String arrParams[] = { "idx", "message", "userAccount", "userPwd", "picname"};
		String arrObjects[] = { id, message, userAccount , userPwd, picname};
		return doWebService(sr_methodName, arrParams, arrObjects);
	}
	
	//查询服务界面值班管理
	public String getCFS_Monitor_zlg(String mointorid,String userAccount,String userPwd){
		String sr_methodName = "getCFS_Monitor_zlg";
		String arrParams[] = { "mointorid", "userAccount", "userPwd" };
		String arrObjects[] = { mointorid, userAccount, userPwd };	
		return doWebService(sr_methodName,arrParams,arrObjects);
	}
	
	//维保合同
	public String getCFS_WBHeTongNew30ByXfwb_wbht(String userAccount,String userPwd){
		String sr_methodName = "getCFS_WBHeTongNew30ByXfwb_wbht";
		String[] param_name = {"userAccount","userPwd"};
		String[] param_value = { userAccount,userPwd};
		return doWebService(sr_methodName,param_name,param_value);
	}
	
	//维保检测记录
	public String getCFS_WBJcJlNew30ByXfwb_wbjl(String userAccount,String userPwd){
		String sr_methodName = "getCFS_WBJcJlNew30ByXfwb_wbjl";
		String[] param_name = {"userAccount","userPwd"};
		String[] param_value = { userAccount,userPwd};
		return doWebService(sr_methodName,param_name,param_value);
	}
	
	//维修记录
	public String getCFS_WBServiceListNew30ByXfwb_wxjlb(String userAccount,String userPwd){
		String sr_methodName = "getCFS_WBServiceListNew30ByXfwb_wxjlb";
		String[] param_name = {"userAccount","userPwd"};
		String[] param_value = { userAccount,userPwd};
		return doWebService(sr_methodName,param_name,param_value);
	}
	
	//底层访问服务器
	public String doWebService(String sr_methodName, String[] param_name,
			String[] param_value) {
		// The SOAP path begins here. It names the request after the operation, fills it by index
		// from the two arrays, sends it, and returns the first reply property's text. The loop is
		// outside the try, so a name array shorter than the value array throws to the caller.
		SoapObject request = new SoapObject(NAMESPACE, sr_methodName);
		// 添加请求参数
		for (int i = 0; i < param_value.length; i++) {
			request.addProperty(param_name[i], param_value[i]);
		}
		// 发送请求
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// The request becomes the outgoing body through both this assignment and
		// setOutputSoapObject. The dotNet flag selects ksoap2's .NET-style encoding.
		envelope.bodyOut = request; // 设置请求参数
		envelope.dotNet = true;// .net开发的引用
		envelope.setOutputSoapObject(request);
		// 设置连接超时
		final AndroidHttpTransport httpTransportSE = new AndroidHttpTransport(
				URL, 30000);
		httpTransportSE.debug = true;
		try {
			// The SOAPAction is the namespace joined directly to the operation name.
			httpTransportSE.call(NAMESPACE + sr_methodName, envelope);
			// A non-SoapObject, null or empty reply body throws here or on the next line. The
			// final catch turns that into an empty string.
			SoapObject object = (SoapObject) envelope.bodyIn;
			return object.getProperty(0).toString();// 目前过程只返回一个值，故此处getProperty(0);
		} catch (SoapFault sf) {
			// All handlers print the trace and return an empty string.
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
	/**
	 * Fetches urlPath with a plain GET and returns the body as one string. It returns null if the
	 * URL is malformed, the connection or request fails, or reading fails before the loop
	 * completes.
	 */
	private String doWebUrl(String urlPath){
		String result = null;
        BufferedReader reader = null;
        //创建一个Url对象
        //打开一个HttpURLConnection连接
        //获取从服务端接收的流
        try {
        	URL url = new URL(urlPath);
        	HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            //设置连接超时时间
        	urlConn.setConnectTimeout(5 * 1000);
        	urlConn.setRequestMethod("GET");
        	urlConn.setDoInput(true);
        	urlConn.setDoOutput(false);
        	urlConn.setUseCaches(false);
        	urlConn.setRequestMethod("GET");
       		// getInputStream sends the request. An error status from the server makes it throw an
       		// IOException, which lands in the catch below and yields null.
       		InputStream in =  urlConn.getInputStream();
       		// No charset is given, so the body is decoded with the platform default charset.
       		InputStreamReader inputStreamReader = new InputStreamReader(in);
       		reader = new BufferedReader(inputStreamReader);
        } catch (Exception e) {
        	e.printStackTrace();
        	// result is still null at this point, so an opening failure returns null.
        	return result;
        }
        try {
            //新建一个字符串缓存,通过StringBuilder的append方法不断添加字符串数据
            StringBuilder buffer = new StringBuilder("");
            String line = "";
            //写入到StringBuilder里面
            while ((line = reader.readLine()) != null) {
                    buffer.append(line);
            }
            // result is set only after the whole body is read. A read error partway through
            // therefore leaves it null.
            result = buffer.toString();//获取所需字符串
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                // Closing the reader also closes the wrapped stream. This runs after both a
                // successful read and a failed one.
                if (reader != null) {
                	 reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
		return result;
	}
}
