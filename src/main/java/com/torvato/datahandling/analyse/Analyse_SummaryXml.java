/*
 * Parses statistics XML into a list of Summary objects, one for each cfstmptjdaily element, using
 * the same event loop as the other parsers. The three ratio fields ZhanBi, TongBi and HuanBi have
 * one exact long zero spelling rewritten as 0.0 before storing. All other fields are stored as the
 * cleaned text.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.summary.entity.Summary;
import com.util.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Analyse_SummaryXml {


	
	/*
	 * 统计
	 */
	public static List<Summary> read_Summary_xml(String xmlString) throws IOException,XmlPullParserException{
			// Null outside a cfstmptjdaily element, so the field tags are expected only inside
			// one.
			Summary infos = null;
			List<Summary> mlists=null;
			//创建xmlPull
			XmlPullParser pullParser= Xml.newPullParser();
			pullParser.setInput(new ByteArrayInputStream(xmlString.getBytes("UTF-8")), "UTF-8");

			int eventType=pullParser.getEventType();
			while(eventType!=XmlPullParser.END_DOCUMENT){
				switch(eventType){
					case XmlPullParser.START_DOCUMENT:
						mlists=new ArrayList<Summary>();
						break;
					case XmlPullParser.START_TAG:
						if(pullParser.getName().equals("cfstmptjdaily")){
							infos=new Summary();
						}else if(pullParser.getName().equals("XiaQuName")){
							eventType=pullParser.next();
							String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
							infos.setXiaQuName(str);
						}else if(pullParser.getName().equals("ZhanBi")){
							eventType=pullParser.next();
							String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
							// The comparison is exact, so other zero forms such as "0" or "0.000"
							// are stored unchanged; only this one long form becomes "0.0".
							if(str.equals("0.00000000000000000")){
								infos.setZhanBi("0.0");
							}else{
								// Re-reads getText() instead of reusing str. The parser has not
								// moved since str was built, so the same text is read.
								infos.setZhanBi(CommonUtil.ReturnXunGeng(""+pullParser.getText()));
							}

						}else if(pullParser.getName().equals("NumBer")){
							eventType=pullParser.next();
							String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
							infos.setNumBer(str);
						}else if(pullParser.getName().equals("numberRate")){
							eventType=pullParser.next();
							String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
							infos.setNumberRate(str);
						}else if(pullParser.getName().equals("TongBi")){
							eventType=pullParser.next();
							String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
							if(str.equals("0.00000000000000000")){
								infos.setTongBi("0.0");
							}else{
								infos.setTongBi(str);
							}
						}else if(pullParser.getName().equals("HuanBi")){
							eventType=pullParser.next();
							String str=CommonUtil.ReturnXunGeng(""+pullParser.getText());
							if(str.equals("0.00000000000000000")){
								infos.setHuanBi("0.0");
							}else{
								infos.setHuanBi(str);
							}

						}
						break;
					case XmlPullParser.END_TAG:
						if(pullParser.getName().equals("cfstmptjdaily")){
							mlists.add(infos);
							infos=null;
						}

						break;
				}
				eventType=pullParser.next();
			}
			// Holds one Summary for each closed cfstmptjdaily element, and is empty when there are
			// none.
			return mlists;
		}
	}
