/*
 * Holds three fixed, parallel arrays for slideshow entries, where position i in the images, titles
 * and links describes the same item. It also reads a news-list count from an XML string.
 * getNewsListCount wraps the string in a pull parser and walks its events up to the end of the
 * document, taking the text of any count element.
 */
package com.quavazo.xwzx.parser;

import android.util.Xml;

import com.quavazo.xwzx.utility.FileAccess;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class NewsXmlParser {

	/**
	 * Five entries, matched by position with slideTitles and slideUrls.
	 */
	private String[] slideImages = {"http://203.0.113.10:10002/Interface/newspics/image01.png", 
			"http://203.0.113.10:10002/Interface/newspics/image02.png", 
			"http://203.0.113.10:10002/Interface/newspics/image03.png", 
			"http://203.0.113.10:10002/Interface/newspics/image04.png", 
			"http://203.0.113.10:10002/Interface/newspics/image05.png"};
	
	private String[] slideTitles = {"消防物联网标准体系研讨会在沈阳召开",
			"2013年两会消防保卫动员会", 
			"2014年示例科技公司全力打造'智慧城市智慧消防'业务",
			"'全国消防标准化技术委员会消防通信分技术委员会四次会议'在大连胜利召开",
			"示例科技公司荣获'2013城市智慧消防监控系统规划及建设方案奖'"};
	
	private String[] slideUrls = {"http://www.news-site.example/index_mnewlook_b8_t9_i355.html",
			"http://www.news-site.example/index_mnewlook_b8_t9_i312.html",
			"http://www.news-site.example/index_mnewlook_b8_t9_i571.html",
			"http://www.news-site.example/index_mnewlook_b8_t9_i411.html",
			"http://www.news-site.example/index_mnewlook_b8_t9_i409.html"};
	
       
	/**
	 * Returns the array itself, so a caller's changes show up in later calls.
	 */
	public String[] getSlideImages (){
		return slideImages;
	}
	
	public String[] getSlideTitles (){
		return slideTitles;
	}
	
	public String[] getSlideUrls (){
		return slideUrls;
	}
	
	/*
	*得到解析的xml
	* */
	private XmlPullParser getXmlPullParser(String xml){
	    XmlPullParser xmlPullParser = Xml.newPullParser();
	    InputStream is = FileAccess.String2InputStream(xml);
		try {
			// A failure here is only logged, and the parser is returned either way.
			xmlPullParser.setInput(is, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xmlPullParser;
	}
	
	public int getNewsListCount(String xml) {
		// Stays -1 when no count element is found or parsing fails before one is read.
		int newsListCount = -1;
		try{
		     XmlPullParser xmlPullParser = getXmlPullParser(xml);
		     int eventType = xmlPullParser.getEventType();
		     while(eventType!=xmlPullParser.END_DOCUMENT){
		    	 switch (eventType) {
		    	 case XmlPullParser.START_DOCUMENT:
		    		 break;
		    	 case XmlPullParser.START_TAG:
		    		 if("count".equals(xmlPullParser.getName())){
		    			 String nBuff = xmlPullParser.nextText();
						 // If several count elements appear, the last one wins. Text that is not a
						 // number throws, ends the walk and keeps the value found so far.
						 newsListCount = Integer.parseInt(nBuff);
					 }
		    		 break;
		    	 }
		    	 eventType = xmlPullParser.next();
		    	 
		     }
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsListCount;
	}
	
}
