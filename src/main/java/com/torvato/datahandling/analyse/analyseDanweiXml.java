/*
 * Turns XML strings into entity objects with XmlPullParser. One method fills a single DanweiClass
 * from a danweiinfos element, and the other collects one CFSFireCompany per cfsfatdaily element.
 * Both walk the parser events in order, create the object when its container tag opens, and copy
 * each known child element's text into the setter chosen by tag name. For a child tag each method
 * calls next() once so getText() returns that element's text, and the loop's own next() then moves
 * past it. The company parser appends a record only when its container closes, so records keep
 * document order.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.DanweiClass;
import com.util.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds no fields; each call builds its own parser, so separate calls share no state.
 */
public class analyseDanweiXml {

    /**
     * 读取单位信息
     */
    public DanweiClass read_danwei_XML(String str) throws IOException, XmlPullParserException {
        // Stays null until a danweiinfos start tag is seen, so a document without one returns
        // null, and any field tag seen before it has no object to set.
        DanweiClass im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        // The string is encoded to UTF-8 bytes and the parser is given the same charset name, so
        // non-ASCII text decodes back to the same characters.
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        // Right after setInput the parser reports START_DOCUMENT; the loop then runs until
        // END_DOCUMENT, and only start tags do any work.
        int event = pullParser.getEventType();
        while(event!= XmlPullParser.END_DOCUMENT){
            String strName;
            // Declared inside the loop so each tag starts from an empty value; when
            // CommonUtil.isNull accepts the text as null, the field is set to the empty string.
            String value = "";
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    strName = pullParser.getName();
                    // This runs for every start tag except danweiinfos itself. The event read
                    // here is skipped by the next() at the end of the loop.
                    if (!strName.equals("danweiinfos")) {
                        pullParser.next();//获取当前元素下的文本元素
                        // For <UserID> 42 </UserID> the text is " 42 ", value becomes "42" after
                        // trim, setUserID("42") runs below, and the loop's next() then lands on
                        // </UserID>.
                        String strValue = pullParser.getText();
                        if(!CommonUtil.isNull(strValue)){
                            value += strValue;
                            value = value.trim();
                        }
                    }

                    // Tag names are compared case-sensitively, so FIRETEAMCHIEF and Tel1 must
                    // match exactly; other start tags still have their following event read and
                    // dropped. A second danweiinfos replaces the object, so only the last one is
                    // returned.
                    if (strName.equals("danweiinfos")) {
                        im = new DanweiClass();
                    }else if(strName.equals("UserID")){
                        im.setUserID(value);
                    }else if(strName.equals("ShortName")){
                        im.setShortName(value);
                    }else if(strName.equals("FullName")){
                        im.setFullName(value);
                    }else if(strName.equals("Address")){
                        im.setAddress(value);
                    }else if(strName.equals("CenterName")){
                        im.setCenterName(value);
                    }else if(strName.equals("Devicecount")){
                        im.setDevicecount(value);
                    }else if(strName.equals("FireChief")){
                        im.setFireChief(value);
                    }else if(strName.equals("ChiefTel")){
                        im.setChiefTel(value);
                    }else if(strName.equals("FIRETEAMCHIEF")){
                        im.setFIRETEAMCHIEF(value);
                    }else if(strName.equals("FIRETEAMCHIEF_TEL")){
                        im.setFIRETEAMCHIEF_TEL(value);
                    }else if(strName.equals("FIREMANAGER")){
                        im.setFIREMANAGER(value);
                    }else if(strName.equals("FIREMANAGER_TEL")){
                        im.setFIREMANAGER_TEL(value);
                    }else if(strName.equals("Tel1")){
                        im.setTel1(value);
                    }else if(strName.equals("UserMail")){
                        im.setUserMail(value);
                    }else if(strName.equals("MonitorName")){
                        im.setMonitorName(value);
                    }else if(strName.equals("MonitorID")){
                        im.setMonitorID(value);
                    }else if(strName.equals("MonitorType")){
                        im.setMonitorType(value);
                    }else if(strName.equals("InstDate")){
                        im.setInstDate(value);
                    }else if(strName.equals("CommSoftName1")){
                        im.setCommSoftName1(value);
                    }else if(strName.equals("ControlManu")){
                        im.setControlManu(value);
                    }else if(strName.equals("ControlType")){
                        im.setControlType(value);
                    }else if(strName.equals("CommMode")){
                        im.setCommMode(value);
                    }
                    break;
            }
            event = pullParser.next();
        }
        return im;
    }

    /**
     * 读取单位列表
     */
    public List<CFSFireCompany> read_company_XML(String str) throws IOException, XmlPullParserException {
        // Created on START_DOCUMENT, the first event the parser reports, so a document with no
        // cfsfatdaily element yields an empty list rather than null.
        List<CFSFireCompany> mlist = null;
        // The record being filled between a cfsfatdaily start tag and its end tag.
        CFSFireCompany im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        int event = pullParser.getEventType();
        while(event!= XmlPullParser.END_DOCUMENT){

            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    mlist = new ArrayList<CFSFireCompany>();
                    break;
                case XmlPullParser.START_TAG:

                    if (pullParser.getName().equals("cfsfatdaily")) {
                        im = new CFSFireCompany();
                    }else if(pullParser.getName().equals("districtionName")){
                        // Steps onto the element's text; concatenating with "" makes zzz non-null
                        // even when getText() returns null, before CommonUtil.ReturnXunGeng is
                        // applied.
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setDistrictionName(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("corder")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setCorder(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("jd")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setJd(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("wd")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setWd(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("sfls")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setSfls(CommonUtil.ReturnXunGeng(zzz));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // The record is added only once its container closes, after all its fields are
                    // set; clearing im ends the record, so later fields cannot change an object
                    // already in the list.
                    if(pullParser.getName().equals("cfsfatdaily")){
                        mlist.add(im);
                        im = null;
                    }
                    break;
            }
            // After a field tag this next() steps from the text to the field's end tag, so the
            // container's end tag still reaches the switch.
            event = pullParser.next();
        }
        return mlist;
    }
}
