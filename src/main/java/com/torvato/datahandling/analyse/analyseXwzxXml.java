/*
 * Parses a paged news listing in XML into newsClass objects with the same pull-parsing loop as
 * analyseXfwbXml. A news start tag opens a record, thirteen named child tags fill it as text
 * through CommonUtil.ReturnNull, and the news end tag appends it to the list that is returned.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.show.dynamic.entity.newsClass;
import com.util.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class analyseXwzxXml {
	/**
	 * Returns the news records in document order: an empty list when none are present, and an
	 * XmlPullParserException for malformed XML.
	 */
	public List<newsClass> read_GetNewsbyPageRecords_XML(String myxml) throws IOException, XmlPullParserException{
	     List<newsClass> news = null;
	     
	     XmlPullParser pullParser = Xml.newPullParser();
	     pullParser.setInput(new ByteArrayInputStream(myxml.getBytes("UTF-8")), "UTF-8");
	     int event = pullParser.getEventType();// 触发第一个事件
	     
	     newsClass nc = null;
	     while (event != XmlPullParser.END_DOCUMENT) {
	    	 switch (event) {
	         case XmlPullParser.START_DOCUMENT:
	             news = new ArrayList<newsClass>();
	             break;
	    	 case XmlPullParser.START_TAG:
	             // The record element and the list variable share the name news. A news start tag
	             // met before the previous one has closed replaces the unfinished record, which is
	             // then never added.
	             if (pullParser.getName().equals("news")) {
	            	 nc = new  newsClass();
	             } else if (pullParser.getName().equals("idx")) {
	            	 event = pullParser.next();// 跳到下一个事件
	            	 nc.setIdx(CommonUtil.ReturnNull("" + pullParser.getText()));
	             } else if (pullParser.getName().equals("newsID")) {
	            	 event = pullParser.next();// 跳到下一个事件
	        		 nc.setNewsID(CommonUtil.ReturnNull("" + pullParser.getText()));
	             } else if (pullParser.getName().equals("simpleTitle")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 nc.setSimpleTitle(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("fullTitle")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 nc.setFullTitle(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("newsUrl")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 nc.setNewsUrl(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("newsContent")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 // Only the first event after the start tag is read, so content with child
		        	 // markup, such as <newsContent>a<b>x</b></newsContent>, is stored as "a"; the
		        	 // nested b tag is then visited as an unlisted tag.
		        	 nc.setNewsContent(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ynTop")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 nc.setYnTop(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("orderTop")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 nc.setOrderTop(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("picUrl")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 nc.setPicUrl(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("shortPicUrl")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 nc.setShortPicUrl(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("viewCount")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 // viewCount and orderTop are kept as strings here; nothing converts them to
		        	 // numbers.
		        	 nc.setViewCount(CommonUtil.ReturnNull("" + pullParser.getText()));
	             }else if (pullParser.getName().equals("OAccount")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 nc.setOAccount(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ODateTime")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 nc.setODateTime(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }
	             break;
	    	 case XmlPullParser.END_TAG:
	             if (pullParser.getName().equals("news")) {
	            	 // An empty <idx/> or other empty child reaches ReturnNull as the string
	            	 // "null", because the text is null and is concatenated onto "".
	            	 news.add(nc);
	            	 nc = null;
	             }
	             break;
	         }
	         event = pullParser.next();// 跳到下一个事件
	    }
	    return news;
	}
}
