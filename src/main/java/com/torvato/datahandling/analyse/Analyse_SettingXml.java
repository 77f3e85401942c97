/*
 * Parses a user-profile XML response into a single UserInfo rather than a list. It uses the same
 * pull-parser loop as the other parsers. Each cfsfatdaily opening tag creates a fresh UserInfo,
 * and each recognised child tag sets one string field on it after CommonUtil.ReturnXunGeng.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.setting.entity.UserInfo;
import com.util.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Analyse_SettingXml {


	/*
	 *  用户信息
	 *
	 */
	public static UserInfo read_offline_xml(String xmlString) throws IOException,XmlPullParserException{
		//创建xmlPull
		com.torvato.setting.entity.UserInfo userinfo =null;
		// userinfo stays null if no cfsfatdaily element appears, and that null is what the method
		// returns.
		XmlPullParser pullParser= Xml.newPullParser();
		pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");

		int eventType=pullParser.getEventType();
		while(eventType!=XmlPullParser.END_DOCUMENT){
			switch(eventType){
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if(pullParser.getName().equals("cfsfatdaily")){
						// A second cfsfatdaily element replaces the object, so only the last
						// record's fields reach the caller.
						userinfo=new UserInfo();
					}else if(pullParser.getName().equals("user_photo")){
						// The next() moves onto the text so the bottom of the loop steps past it.
						// The "" + prefix turns a null text into the string "null".
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setUser_photo(str);
					}else if(pullParser.getName().equals("userName")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setUserName(str);
					}else if(pullParser.getName().equals("userAddress")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setUserAddress(str);
					}else if(pullParser.getName().equals("userMobile")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setUserMobile(str);
					}else if(pullParser.getName().equals("userEmail")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setUserEmail(str);
					}else if(pullParser.getName().equals("userRegDateTime")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setUserRegDateTime(str);
					}else if(pullParser.getName().equals("userEffDate")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setUserEffDate(str);
					}else if(pullParser.getName().equals("companySName")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setCompanySName(str);
					}else if(pullParser.getName().equals("Location")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						userinfo.setLocation(str);
					}
					break;
				case XmlPullParser.END_TAG:
					pullParser.getName().equals("cfsfatdaily");
				break;
			}
			eventType=pullParser.next();
		}

		// Returns the last UserInfo started; closing tags play no part in finishing it.
		return userinfo;
	}
}
