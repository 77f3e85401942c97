/*
 * Turns XML text into lists of record objects, with one method per record kind, all built on the
 * same pull-parsing loop. Each method walks the events in order. The document start creates the
 * result list, and a record start tag creates a fresh object. A recognised field tag has its text
 * copied into that object through CommonUtil.ReturnNull, and the matching record end tag appends
 * the object and clears it. No state is kept between calls because each call builds its own
 * parser, so the methods can be called in any order.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.video.entity.cfs_mointorbean;
import com.util.CommonUtil;
import com.quavazo.struct.xfwb.CFS_FAtDailyNew30ByXfwb_ssxxClass;
import com.quavazo.struct.xfwb.CFS_WBHeTongNew30ByXfwb_wbhtClass;
import com.quavazo.struct.xfwb.CFS_WBJcJlNew30ByXfwb_wbjlClass;
import com.quavazo.struct.xfwb.CFS_WBServiceListNew30ByXfwb_wxjlbClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Declares no fields, so one instance can serve any number of parse calls one after another.
 */
public class analyseXfwbXml {
	
	/**
	 * Reads every cfsfatdaily element into a CFS_FAtDailyNew30ByXfwb_ssxxClass, fills eleven
	 * fields from same-named child tags, and returns the records in document order. Malformed XML
	 * throws XmlPullParserException, and no partial list is returned.
	 */
	public List< CFS_FAtDailyNew30ByXfwb_ssxxClass> read_CFS_FAtDailyNew30ByXfwb_ssxx_XML(String myxml) throws IOException, XmlPullParserException{
		// Stays null until the START_DOCUMENT event is handled; the parser reports that as its
		// first event, so well-formed input always gets a list, empty if there are no records.
		List< CFS_FAtDailyNew30ByXfwb_ssxxClass> news = null;
	     
	    XmlPullParser pullParser = Xml.newPullParser();
	    // The string is encoded to UTF-8 bytes and the parser is given that same encoding name, so
	    // the bytes decode back to the original characters; a null myxml throws
	    // NullPointerException from getBytes.
	    pullParser.setInput(new ByteArrayInputStream(myxml.getBytes("UTF-8")), "UTF-8");
	    int event = pullParser.getEventType();// 触发第一个事件
	     
	    // The record being filled. It is null outside a cfsfatdaily element, so a listed field tag
	    // that appears there throws NullPointerException.
	    CFS_FAtDailyNew30ByXfwb_ssxxClass ssxxnbxc = null;
	    // Each pass handles the current event, and the single next() at the bottom then advances;
	    // a field branch calls next() once more itself, which consumes the text event within the
	    // same pass.
	    while (event != XmlPullParser.END_DOCUMENT) {
	    	 switch (event) {
	         case XmlPullParser.START_DOCUMENT:
	             news = new ArrayList< CFS_FAtDailyNew30ByXfwb_ssxxClass>();
	             break;
	    	 case XmlPullParser.START_TAG:
	             // Names are matched exactly and case-sensitively. Unlisted tags match no branch,
	             // but their children are still visited, so a listed name nested at any depth
	             // inside a record is still picked up.
	             if (pullParser.getName().equals("cfsfatdaily")) {
	            	 ssxxnbxc = new  CFS_FAtDailyNew30ByXfwb_ssxxClass();
	             } else if (pullParser.getName().equals("CenterName")) {
	            	 // Moves onto the element's content. For <CenterName>ABC</CenterName> this is
	            	 // the TEXT event, and getText() returns "ABC"; for an empty <CenterName/> it
	            	 // is the END_TAG, whose getText() is null.
	            	 event = pullParser.next();// 跳到下一个事件
	            	 // The "" + concatenation turns a null text into the four-character string
	            	 // "null" before ReturnNull sees it, so ReturnNull always receives a non-null
	            	 // string.
	            	 ssxxnbxc.setCenterName(CommonUtil.ReturnNull("" + pullParser.getText()));
	             } else if (pullParser.getName().equals("Alarm_SN")) {
	            	 event = pullParser.next();// 跳到下一个事件
	        		 ssxxnbxc.setAlarm_SN(CommonUtil.ReturnNull("" + pullParser.getText()));
	             } else if (pullParser.getName().equals("MonitorID")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 ssxxnbxc.setMonitorID(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("ShortName")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 ssxxnbxc.setShortName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("MonitorName")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 ssxxnbxc.setMonitorName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("Alarm_Summary")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 ssxxnbxc.setAlarm_Summary(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("Node_Num")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 ssxxnbxc.setNode_Num(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("User_Add")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 ssxxnbxc.setUser_Add(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("Subarea_Num")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 ssxxnbxc.setSubarea_Num(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("Happen_time")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 ssxxnbxc.setHappen_time(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("Receive_time")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 // If a child tag repeats within one record, the later value overwrites the
		        	 // earlier one, because every branch just calls the setter again.
		        	 ssxxnbxc.setReceive_time(CommonUtil.ReturnNull("" + pullParser.getText()));
	             }
	             break;
	    	 case XmlPullParser.END_TAG:
	             // Only the record's own end tag matters here. Field end tags either pass through
	             // with no effect or, for empty elements, were already consumed by the extra
	             // next() and skipped.
	             if (pullParser.getName().equals("cfsfatdaily")) {
	            	 // Records are appended in the order their end tags appear; a record whose end
	            	 // tag never arrives is never added.
	            	 news.add(ssxxnbxc);
	            	 // With the reference cleared, a stray field tag before the next record start
	            	 // throws instead of changing a record that is already in the list.
	            	 ssxxnbxc = null;
	             }
	             break;
	         }
	         // This advance is also what reaches END_DOCUMENT, and the loop condition ends the
	         // loop before the switch ever sees that event.
	         event = pullParser.next();// 跳到下一个事件
	    }
	    // Callers get one object per closed record and never null for well-formed input.
	    return news;
	}
	
	/**
	 * Uses the same cfsfatdaily record tag as the method above but maps a different set of nine
	 * children into cfs_mointorbean objects, so the same XML can feed either method, each keeping
	 * only its own fields.
	 */
	public List< cfs_mointorbean> read_CFS_cxzb_moint_XML(String myxml) throws IOException, XmlPullParserException{
		 List< cfs_mointorbean> news = null;
	     
	    XmlPullParser pullParser = Xml.newPullParser();
	    pullParser.setInput(new ByteArrayInputStream(myxml.getBytes("UTF-8")), "UTF-8");
	    int event = pullParser.getEventType();// 触发第一个事件
	     
	    // Null outside a record, with the same precondition as the other parsers: field tags must
	    // sit inside a cfsfatdaily element.
	    cfs_mointorbean mointorbean = null;
	    while (event != XmlPullParser.END_DOCUMENT) {
	    	 switch (event) {
	         case XmlPullParser.START_DOCUMENT:
	             news = new ArrayList< cfs_mointorbean>();
	             break;
	    	 case XmlPullParser.START_TAG:
	             // A cfsfatdaily start tag met before the previous one has closed replaces the
	             // unfinished object, which is then never added to the list.
	             if (pullParser.getName().equals("cfsfatdaily")) {
	            	 mointorbean = new  cfs_mointorbean();
	             } else if (pullParser.getName().equals("MonitorID")) {
	            	 event = pullParser.next();// 跳到下一个事件
	            	 mointorbean.setMonitorID(CommonUtil.ReturnNull("" + pullParser.getText()));
	             } else if (pullParser.getName().equals("MonitorName")) {
	            	 event = pullParser.next();// 跳到下一个事件
	        		 mointorbean.setMonitorName(CommonUtil.ReturnNull("" + pullParser.getText()));
	             } else if (pullParser.getName().equals("FireCompany")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 mointorbean.setFireCompany(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("CommSoftName1")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 mointorbean.setCommSoftName1(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("CommMode")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 mointorbean.setCommMode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("spip")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 mointorbean.setSpip(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("spuser")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 mointorbean.setSpuser(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("sppwd")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 mointorbean.setSppwd(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("type")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 mointorbean.setType(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }
	             break;
	    	 case XmlPullParser.END_TAG:
	             // The record is added only when its own end tag is seen; every field stays a
	             // string after passing through ReturnNull.
	             if (pullParser.getName().equals("cfsfatdaily")) {
	            	 news.add(mointorbean);
	            	 mointorbean = null;
	             }
	             break;
	         }
	         event = pullParser.next();// 跳到下一个事件
	    }
	    return news;
	}
	
	/**
	 * Builds one CFS_WBHeTongNew30ByXfwb_wbhtClass for each cfswbhtdaily element and copies eleven
	 * child tags. As in the other methods, a field's value is whatever single event follows its
	 * start tag.
	 */
	public List< CFS_WBHeTongNew30ByXfwb_wbhtClass> read_CFS_WBHeTongNew30ByXfwb_wbht_XML(String myxml) throws IOException, XmlPullParserException{
		List< CFS_WBHeTongNew30ByXfwb_wbhtClass> news = null;
	     
	    XmlPullParser pullParser = Xml.newPullParser();
	    pullParser.setInput(new ByteArrayInputStream(myxml.getBytes("UTF-8")), "UTF-8");
	    int event = pullParser.getEventType();// 触发第一个事件
	     
	    // Null outside a cfswbhtdaily element; listed child tags found there throw
	    // NullPointerException.
	    CFS_WBHeTongNew30ByXfwb_wbhtClass wbhtnbxc = null;
	    while (event != XmlPullParser.END_DOCUMENT) {
	    	 switch (event) {
	         case XmlPullParser.START_DOCUMENT:
	             news = new ArrayList< CFS_WBHeTongNew30ByXfwb_wbhtClass>();
	             break;
	    	 case XmlPullParser.START_TAG:
	             if (pullParser.getName().equals("cfswbhtdaily")) {
	            	 wbhtnbxc = new  CFS_WBHeTongNew30ByXfwb_wbhtClass();
	             } else if (pullParser.getName().equals("idx")) {
	            	 event = pullParser.next();// 跳到下一个事件
	            	 // idx is kept as text like every other field in this method; no number
	            	 // conversion is done.
	            	 wbhtnbxc.setIdx(CommonUtil.ReturnNull("" + pullParser.getText()));
	             } else if (pullParser.getName().equals("jcompanycode")) {
	            	 event = pullParser.next();// 跳到下一个事件
	        		 wbhtnbxc.setJcompanycode(CommonUtil.ReturnNull("" + pullParser.getText()));
	             } else if (pullParser.getName().equals("jcompanyName")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbhtnbxc.setJcompanyName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("jlegalPerson")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 wbhtnbxc.setJlegalPerson(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("jlegalPersonTel")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 wbhtnbxc.setJlegalPersonTel(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ycompanycode")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbhtnbxc.setYcompanycode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ycompanyName")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbhtnbxc.setYcompanyName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("ylegalPerson")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbhtnbxc.setYlegalPerson(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ylegalPersonTel")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbhtnbxc.setYlegalPersonTel(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("shengxiaoriqi")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbhtnbxc.setShengxiaoriqi(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("zhongzhiriqi")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbhtnbxc.setZhongzhiriqi(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }
	             break;
	    	 case XmlPullParser.END_TAG:
	             // The record is appended only on its own end tag. For example,
	             // <cfswbhtdaily><idx>7</idx></cfswbhtdaily> yields one object with idx set and
	             // every other field left as the object created it.
	             if (pullParser.getName().equals("cfswbhtdaily")) {
	            	 news.add(wbhtnbxc);
	            	 wbhtnbxc = null;
	             }
	             break;
	         }
	         event = pullParser.next();// 跳到下一个事件
	    }
	    // Returns an empty list when the document has no cfswbhtdaily elements.
	    return news;
	}
	
	/**
	 * Builds one CFS_WBJcJlNew30ByXfwb_wbjlClass for each cfswbjldaily element and copies ten
	 * child tags as strings.
	 */
	public List< CFS_WBJcJlNew30ByXfwb_wbjlClass> read_CFS_WBJcJlNew30ByXfwb_wbjl_XML(String myxml) throws IOException, XmlPullParserException{
		List< CFS_WBJcJlNew30ByXfwb_wbjlClass> news = null;
	     
	    XmlPullParser pullParser = Xml.newPullParser();
	    pullParser.setInput(new ByteArrayInputStream(myxml.getBytes("UTF-8")), "UTF-8");
	    int event = pullParser.getEventType();// 触发第一个事件
	     
	    // The current record; it exists only between a cfswbjldaily start tag and its end tag.
	    CFS_WBJcJlNew30ByXfwb_wbjlClass wbjjnbxc = null;
	    while (event != XmlPullParser.END_DOCUMENT) {
	    	 switch (event) {
	         case XmlPullParser.START_DOCUMENT:
	             news = new ArrayList< CFS_WBJcJlNew30ByXfwb_wbjlClass>();
	             break;
	    	 case XmlPullParser.START_TAG:
	             if (pullParser.getName().equals("cfswbjldaily")) {
	            	 wbjjnbxc = new  CFS_WBJcJlNew30ByXfwb_wbjlClass();
	             } else if (pullParser.getName().equals("idx")) {
	            	 event = pullParser.next();// 跳到下一个事件
	            	 wbjjnbxc.setIdx(CommonUtil.ReturnNull("" + pullParser.getText()));
	             }  else if (pullParser.getName().equals("InvolveCompanyCode")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbjjnbxc.setInvolveCompanyCode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("InvolveCompanyName")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 wbjjnbxc.setInvolveCompanyName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("JcCompanyCode")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 wbjjnbxc.setJcCompanyCode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("JcCompanyName")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbjjnbxc.setJcCompanyName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("jcPerson")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 // jcPerson starts with a lowercase letter while its neighbours do not.
		        	 // Because matching is case-sensitive, an element spelled JcPerson would fall
		        	 // through every branch and be ignored.
		        	 wbjjnbxc.setJcPerson(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("JcDate")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbjjnbxc.setJcDate(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("shenhe")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbjjnbxc.setShenhe(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("type")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbjjnbxc.setType(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("isby")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbjjnbxc.setIsby(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }
	             break;
	    	 case XmlPullParser.END_TAG:
	             // The end tag hands the finished object to the list and releases it, so the next
	             // record starts from a fresh instance.
	             if (pullParser.getName().equals("cfswbjldaily")) {
	            	 news.add(wbjjnbxc);
	            	 wbjjnbxc = null;
	             }
	             break;
	         }
	         event = pullParser.next();// 跳到下一个事件
	    }
	    return news;
	}
	
	/**
	 * Builds one CFS_WBServiceListNew30ByXfwb_wxjlbClass for each cfswbsl element from 27 child
	 * tags. ServiceMoney is the only field converted to a number; the other 26 are stored as
	 * strings.
	 */
	public List<CFS_WBServiceListNew30ByXfwb_wxjlbClass> read_CFS_WBServiceListNew30ByXfwb_wxjlb_XML(String myxml) throws IOException, XmlPullParserException{
		List<CFS_WBServiceListNew30ByXfwb_wxjlbClass> news = null;
	     
	    XmlPullParser pullParser = Xml.newPullParser();
	    pullParser.setInput(new ByteArrayInputStream(myxml.getBytes("UTF-8")), "UTF-8");
	    int event = pullParser.getEventType();// 触发第一个事件
	     
	    // Null outside a cfswbsl element, so child tags must appear inside one.
	    CFS_WBServiceListNew30ByXfwb_wxjlbClass wbslnbxc = null;
	    while (event != XmlPullParser.END_DOCUMENT) {
	    	 switch (event) {
	         case XmlPullParser.START_DOCUMENT:
	             news = new ArrayList<CFS_WBServiceListNew30ByXfwb_wxjlbClass>();
	             break;
	    	 case XmlPullParser.START_TAG:
	             if (pullParser.getName().equals("cfswbsl")) {
	            	 wbslnbxc = new  CFS_WBServiceListNew30ByXfwb_wxjlbClass();
	             } else if (pullParser.getName().equals("idx")) {
	            	 event = pullParser.next();// 跳到下一个事件
	            	 wbslnbxc.setIdx(CommonUtil.ReturnNull("" + pullParser.getText()));
	             }  else if (pullParser.getName().equals("ListCode")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setListCode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("CreateDateTime")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 wbslnbxc.setCreateDateTime(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ServiceDate")) {
	            	 event = pullParser.next();// 跳到下一个事件
	             	 wbslnbxc.setServiceDate(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("InvolveCompanyCode")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setInvolveCompanyCode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("InvolveCompanyFName")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setInvolveCompanyFName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             } else if (pullParser.getName().equals("InvolveCompanySName")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setInvolveCompanySName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("InvolveChiefPerson")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setInvolveChiefPerson(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("InvolvePersontel")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setInvolvePersontel(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("InvolveAddr")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setInvolveAddr(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ServiceReason")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServiceReason(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ServiceNote")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServiceNote(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ServiceSDatetime")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServiceSDatetime(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ServiceEDatetime")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServiceEDatetime(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ServiceFee")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 // ServiceFee is stored as text through ReturnNull, unlike ServiceMoney just
		        	 // below.
		        	 wbslnbxc.setServiceFee(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ServiceMoney")) {
	            	 event = pullParser.next();// 跳到下一个事件
	            	 // Double.valueOf trims surrounding whitespace, so " 12.50 " gives 12.5.
	            	 try {
	            		 wbslnbxc.setServiceMoney(Double.valueOf(pullParser.getText())); 
					} catch (Exception e) {
						wbslnbxc.setServiceMoney(Double.valueOf("0"));
					}
	             } else if (pullParser.getName().equals("ServiceCompele")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServiceCompele(CommonUtil.ReturnNull("" + pullParser.getText()));
	             }else if (pullParser.getName().equals("Servicetaidu")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServicetaidu(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("Servicezhiliang")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServicezhiliang(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("Servicexiangying")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServicexiangying(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("ServiceResult")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setServiceResult(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("Remark")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setRemark(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("AuditPersonCode")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setAuditPersonCode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("AuditPersonName")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setAuditPersonName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("OpCode")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setOpCode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("OpName")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setOpName(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }else if (pullParser.getName().equals("companyCode")) {
	            	 event = pullParser.next();// 跳到下一个事件
		        	 wbslnbxc.setCompanyCode(CommonUtil.ReturnNull("" + pullParser.getText())); 
	             }
	             break;
	    	 case XmlPullParser.END_TAG:
	             // Only a closed cfswbsl element is appended; a document cut off mid-record simply
	             // loses that record, if the parser gets that far without throwing.
	             if (pullParser.getName().equals("cfswbsl")) {
	            	 news.add(wbslnbxc);
	            	 wbslnbxc = null;
	             }
	             break;
	         }
	         event = pullParser.next();// 跳到下一个事件
	    }
	    // Records come back in document order, one object for each cfswbsl end tag.
	    return news;
	}
}
