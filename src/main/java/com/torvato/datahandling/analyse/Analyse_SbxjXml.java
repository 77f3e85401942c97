/*
 * Turns XML response strings into lists of entity objects, with one static method per response
 * shape, all built on the same pull-parser loop. Each method walks the events once. The document
 * start creates the result list, and a record's opening tag (cfsfatdaily, or nfc for the NFC
 * reader) starts a new entity. Each recognised child tag has its text read and stored through a
 * setter, and the record's closing tag appends the entity to the list and clears it. Text passes
 * through CommonUtil.ReturnXunGeng, or CommonUtil.ReturnNull for NFC data, before it is stored.
 * The methods share no state, so they can be called in any order.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFSUserCompany;
import com.torvato.equipment.entity.CFS_sbxj_info;
import com.torvato.show.rfid.entity.NfcInspect;
import com.util.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds only static parsers; nothing is kept between calls.
 */
public class Analyse_SbxjXml {



	/*
	 *
	 * 消防设备未传值
	 *
	 */
	public static List<CFS_sbxj_info> read_noMsgUnit_xml(String xmlString) throws IOException,XmlPullParserException{
		// The record being filled; it is null outside a cfsfatdaily element, so the recognised
		// field tags are expected only inside one.
		CFS_sbxj_info infos = null;
		// The parser's first event is START_DOCUMENT, so the loop creates this list before any
		// record can be added to it.
		List<CFS_sbxj_info> mlists=null;
		//创建xmlPull
		XmlPullParser pullParser= Xml.newPullParser();
		// The string is encoded to UTF-8 bytes and the parser is given the same encoding, so the
		// bytes are read back with the encoding they were written in.
		pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");

		int eventType=pullParser.getEventType();
		// Each pass handles the current event and then advances once at the bottom. A malformed
		// document makes next() throw XmlPullParserException out to the caller.
		while(eventType!=XmlPullParser.END_DOCUMENT){
			switch(eventType){
				case XmlPullParser.START_DOCUMENT:
					mlists=new ArrayList<CFS_sbxj_info>();
					break;
				case XmlPullParser.START_TAG:
					// Tag names are compared exactly, so case matters: this method reads monitorid
					// while read_offline_xml reads MonitorID.
					if(pullParser.getName().equals("cfsfatdaily")){
						infos=new CFS_sbxj_info();
					}else if(pullParser.getName().equals("UserID")){
						// Stepping onto the element's text here means the next() at the bottom of
						// the loop moves past that text, so the switch never handles it as an
						// event.
						eventType=pullParser.next();
						// The "" + prefix turns a null from getText() into the string "null"
						// instead of passing a null reference on.
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						// If a field tag repeats inside one record, the later value overwrites the
						// earlier one.
						infos.setUserid(str);
					}else if(pullParser.getName().equals("ShortName")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						infos.setCompany_Name(str);
					}else if(pullParser.getName().equals("rowNumber")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						// Integer.parseInt throws NumberFormatException on text that is not a
						// plain integer, such as "3.0" or "", and that ends the whole parse.
						infos.setRowNum(Integer.parseInt(str));
					}else if(pullParser.getName().equals("monitorid")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						infos.setMonitorid(str);
					}
					break;
				case XmlPullParser.END_TAG:
					// A record is added only when its own closing tag is reached; closing tags of
					// field elements fall through without effect.
					if(pullParser.getName().equals("cfsfatdaily")){
						mlists.add(infos);
						infos=null;
					}
					break;
			}
			eventType=pullParser.next();
		}
		// Holds one entry per cfsfatdaily element in document order, and is empty when there are
		// none.
		return mlists;
	}
    /*
     *
     * 离线设备
     *
     */
    public static List<CFS_sbxj_info> read_offline_xml(String xmlString) throws IOException,XmlPullParserException{
        // Same loop as read_noMsgUnit_xml, but it reads rowNumber, MonitorName (stored as the
        // company name), MonitorID and breakMinutes.
        CFS_sbxj_info infos = null;
        List<CFS_sbxj_info> mlists=null;
        //创建xmlPull
        XmlPullParser pullParser= Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");

        int eventType=pullParser.getEventType();
        while(eventType!=XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_DOCUMENT:
                    mlists=new ArrayList<CFS_sbxj_info>();
                    break;
                case XmlPullParser.START_TAG:
                    if(pullParser.getName().equals("cfsfatdaily")){
                        infos=new CFS_sbxj_info();

                    }else if(pullParser.getName().equals("rowNumber")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setRowNum(Integer.parseInt(str));

                    } else if(pullParser.getName().equals("MonitorName")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setCompany_Name(str);
                    }else if(pullParser.getName().equals("MonitorID")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setMonitorid(str);
                    }else if(pullParser.getName().equals("breakMinutes")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        // breakMinutes is kept as text rather than parsed, so a non-numeric value
                        // does not stop the parse the way a bad rowNumber does.
                        infos.setOfflineTime(str);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(pullParser.getName().equals("cfsfatdaily")){
                        mlists.add(infos);
                        infos=null;
                    }


                    break;
            }
            eventType=pullParser.next();
        }
        return mlists;
    }
    /*
     *
     * 区域
     *
     */
    public static List<CFSFireCompany> read_area_xml(String xmlString) throws IOException,XmlPullParserException{
        // Builds CFSFireCompany records from the same cfsfatdaily structure. Every field,
        // including jd and wd, is kept as a string.
        CFSFireCompany  infos = null;
        List<CFSFireCompany > mlists=null;
        //创建xmlPull
        XmlPullParser pullParser= Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");

        int eventType=pullParser.getEventType();
        while(eventType!=XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_DOCUMENT:
                    mlists=new ArrayList<CFSFireCompany >();
                    break;
                case XmlPullParser.START_TAG:
                    if(pullParser.getName().equals("cfsfatdaily")){
                        infos =new CFSFireCompany ();
                    }else if(pullParser.getName().equals("districtionName")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                    infos.setDistrictionName(str);

                    }else if(pullParser.getName().equals("Company_SN")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                    infos.setCompany_SN(str);
                    }else if(pullParser.getName().equals("corder")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                    infos.setCorder(str);
                    }else if(pullParser.getName().equals("jd")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                    infos.setJd(str);
                    }
                    else if(pullParser.getName().equals("wd")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                    infos.setWd(str);
                    }
                    else if(pullParser.getName().equals("sfls")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                    infos.setSfls(str);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(pullParser.getName().equals("cfsfatdaily")){
                        mlists.add(infos);
                        infos=null;
                    }


                    break;
            }
            eventType=pullParser.next();
        }
        return mlists;   }

    /*
     *
     * 单位
     *
     */
    public static List<CFSUserCompany> read_unit_xml(String xmlString) throws IOException,XmlPullParserException{
        // Builds CFSUserCompany records. All eight recognised fields are stored as strings, so no
        // numeric conversion can fail in this method.
        CFSUserCompany infos = null;
        List<CFSUserCompany> mlists=null;
        //创建xmlPull
        XmlPullParser pullParser= Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");

        int eventType=pullParser.getEventType();
        while(eventType!=XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_DOCUMENT:
                    mlists=new ArrayList<CFSUserCompany>();
                    break;
                case XmlPullParser.START_TAG:
                    if(pullParser.getName().equals("cfsfatdaily")){
                        infos=new CFSUserCompany ();
                    }else if(pullParser.getName().equals("UserID")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setUserID(str);
                    }else if(pullParser.getName().equals("ShortName")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setShortName(str);
                    }else if(pullParser.getName().equals("LOCATION")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setLOCATION(str);
                    }
                    else if(pullParser.getName().equals("jd")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setJd(str);
                    }
                    else if(pullParser.getName().equals("wd")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setWd(str);
                    }else if(pullParser.getName().equals("Tel1")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setTel1(str);
                    }else if(pullParser.getName().equals("TelName1")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setTelName1(str);
                    }else if(pullParser.getName().equals("UserAutoID")){
                        eventType=pullParser.next();
                        String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
                        infos.setUserAutoID(str);
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(pullParser.getName().equals("cfsfatdaily")){
                        mlists.add(infos);
                        infos=null;
                    }
                    break;
            }
            eventType=pullParser.next();
        }
        return mlists;
    }
	/*
	 *
	 * 控制器
	 *
	 */
	public static List<CFS_sbxj_info> read_conntroller_xml(String xmlString) throws IOException,XmlPullParserException{
		// Builds CFS_sbxj_info records from UserID, ShortName (as the company name) and num, which
		// fills the error count.
		CFS_sbxj_info infos = null;
		List<CFS_sbxj_info> mlists=null;
		//创建xmlPull
		XmlPullParser pullParser= Xml.newPullParser();
		pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");

		int eventType=pullParser.getEventType();
		while(eventType!=XmlPullParser.END_DOCUMENT){
			switch(eventType){
				case XmlPullParser.START_DOCUMENT:
					mlists=new ArrayList<CFS_sbxj_info>();
					break;
				case XmlPullParser.START_TAG:
					if(pullParser.getName().equals("cfsfatdaily")){
						infos=new CFS_sbxj_info();
					}else if(pullParser.getName().equals("rowNumber")){
						// The rowNumber text is stepped over and discarded, so this method never
						// sets the row number.
						eventType=pullParser.next();

					}else if(pullParser.getName().equals("UserID")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						infos.setUserid(str);
					}else if(pullParser.getName().equals("ShortName")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						infos.setCompany_Name(str);
					}else if(pullParser.getName().equals("num")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						// num goes through Integer.parseInt, so a non-integer count aborts the
						// parse with NumberFormatException.
						infos.setErrornum(Integer.parseInt(str));
					}
					break;
				case XmlPullParser.END_TAG:
					if(pullParser.getName().equals("cfsfatdaily")){
						mlists.add(infos);
						infos=null;
					}


					break;
			}
			eventType=pullParser.next();
		}
		return mlists;
	}

    /**
     * Parses NFC inspection data whose records are nfc elements rather than cfsfatdaily. Each of
     * the sixteen recognised child tags is copied into NfcInspect through CommonUtil.ReturnNull
     * instead of ReturnXunGeng.
     */
    public static List<NfcInspect> read_nfc_xml(String xmlString) throws IOException,XmlPullParserException{
        // Null outside an nfc element, so the sb* and other field tags are expected only inside
        // one.
        NfcInspect infos = null;
        List<NfcInspect> mlists=null;
        //创建xmlPull
        XmlPullParser pullParser= Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");
        int eventType=pullParser.getEventType();
        while(eventType!=XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_DOCUMENT:
                    mlists=new ArrayList<NfcInspect>();
                    break;
                case XmlPullParser.START_TAG:
                    if(pullParser.getName().equals("nfc")){
                        infos=new NfcInspect();
                    }else if(pullParser.getName().equals("sbname")){
                        eventType=pullParser.next();
                        infos.setSbname(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbtype")){
                        eventType=pullParser.next();
                        infos.setSbtype(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbcode")){
                        eventType=pullParser.next();
                        infos.setSbcode(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbaddr")){
                        eventType=pullParser.next();
                        infos.setSbaddr(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbunitname")){
                        eventType=pullParser.next();
                        infos.setSbunitname(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbunitcode")){
                        eventType=pullParser.next();
                        infos.setSbunitcode(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbstatus")){
                        eventType=pullParser.next();
                        infos.setSbstatus(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbbydate")){
                        eventType=pullParser.next();
                        infos.setSbbydate(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbbyname")){
                        eventType=pullParser.next();
                        infos.setSbbyname(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbbycode")){
                        eventType=pullParser.next();
                        infos.setSbbycode(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbbytype")){
                        eventType=pullParser.next();
                        infos.setSbbytype(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sblc")){
                        eventType=pullParser.next();
                        infos.setSblc(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sblx")){
                        eventType=pullParser.next();
                        infos.setSblx(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("sbms")){
                        eventType=pullParser.next();
                        infos.setSbms(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("jlriqi")){
                        eventType=pullParser.next();
                        infos.setJlriqi(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }else if(pullParser.getName().equals("photo")){
                        eventType=pullParser.next();
                        infos.setPhoto(CommonUtil.ReturnNull(""+pullParser.getText()));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    // The nfc closing tag is the record boundary here; cfsfatdaily elements in
                    // this input are not treated as records.
                    if(pullParser.getName().equals("nfc")){
                        mlists.add(infos);
                        infos=null;
                    }


                    break;
            }
            eventType=pullParser.next();
        }
        return mlists;
    }
	/*
	 *
	 * 综合信息
	 *
	 */
	public static List<CFS_sbxj_info> read_zonghe_info_xml(String xmlString) throws IOException,XmlPullParserException{
		// Builds alarm records from Alarm_Summary, ShortName (as the company name), Happen_time
		// and Receive_time, all kept as strings.
		CFS_sbxj_info infos = null;
		List<CFS_sbxj_info> mlists=null;
		//创建xmlPull
		XmlPullParser pullParser= Xml.newPullParser();
		pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");

		int eventType=pullParser.getEventType();
		while(eventType!=XmlPullParser.END_DOCUMENT){
			switch(eventType){
				case XmlPullParser.START_DOCUMENT:
					mlists=new ArrayList<CFS_sbxj_info>();
					break;
				case XmlPullParser.START_TAG:
					if(pullParser.getName().equals("cfsfatdaily")){
						infos=new CFS_sbxj_info();
					}else if(pullParser.getName().equals("rowNumber")){
						// rowNumber is skipped here the same way as in read_conntroller_xml.
						eventType=pullParser.next();

					}else if(pullParser.getName().equals("Alarm_Summary")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						infos.setAlarm_Summary(str);
					}else if(pullParser.getName().equals("ShortName")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						infos.setCompany_Name(str);
					}else if(pullParser.getName().equals("Happen_time")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						infos.setHappen_time(str);
					}else if(pullParser.getName().equals("Receive_time")){
						eventType=pullParser.next();
						String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
						infos.setReceive_time(str);
					}
					break;
				case XmlPullParser.END_TAG:
					if(pullParser.getName().equals("cfsfatdaily")){
						mlists.add(infos);
						infos=null;
					}


					break;
			}
			eventType=pullParser.next();
		}
		return mlists;
	}
}
