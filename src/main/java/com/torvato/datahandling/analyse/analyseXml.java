/*
 * Turns XML text from a server into entity objects, using a fresh Android pull parser for each
 * call. The list-returning methods share one loop: a record start tag creates a new holder, each
 * recognised field tag has its content pulled with one extra next() and passed to a setter, and a
 * closing record tag appends the holder to the list and clears it. Tag names are matched exactly
 * and case-sensitively, and unrecognised elements are stepped over without error. The class
 * declares no fields, so calls keep no state between them. read_usercomInfo_XML differs: it
 * returns one object and also writes server settings into static fields of LoginIP.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.form_1.entity.CFSTMPTJDailyDateTimeClass;
import com.torvato.form_1.entity.UserMess;
import com.torvato.login.LoginIP;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.video.entity.CFSCgtjClass;
import com.util.CommonUtil;
import com.quavazo.struct.xxhz.FireCompanyClass;
import com.quavazo.struct.xxhz.WebInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds parsers only and declares no fields, so one instance can serve any number of calls, and
 * calls share nothing through it.
 */
public class analyseXml {

    /**
     * 解析cfstmptjdaily节点为CFSCgtjClass列表
     */
    public List<CFSCgtjClass> read_CFSCgtj_XML(String str) throws IOException, XmlPullParserException {
        // The result list stays null until the START_DOCUMENT event arrives. A pull parser reports
        // that event first, so the list exists before any record can be appended.
        List music= null;
        // Holder for the record being filled. It is null outside a cfstmptjdaily element, so a
        // field tag met before the record start tag reaches its setter on a null reference and
        // throws NullPointerException.
        CFSCgtjClass cgtj=null;
        // The string is encoded to UTF-8 bytes, and setInput is told the same encoding. A null str
        // throws NullPointerException at getBytes, and the checked UnsupportedEncodingException
        // that getBytes can raise is an IOException, which is one reason IOException appears in
        // the throws clause.
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        // Right after setInput the parser sits on START_DOCUMENT, so the first pass of the loop
        // creates the list.
        int event=parser.getEventType();
        // The loop ends only at END_DOCUMENT. Malformed XML makes next() throw
        // XmlPullParserException, which propagates out, so the partly built list is never
        // returned.
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // Trace: for <r><cfstmptjdaily><zg>5</zg></cfstmptjdaily></r> the events are
                    // START_DOCUMENT (list), START_TAG r (ignored), START_TAG cfstmptjdaily
                    // (holder), START_TAG zg (step to TEXT 5, set), END_TAG zg (ignored), END_TAG
                    // cfstmptjdaily (append), END_TAG r, END_DOCUMENT. The result is a one-element
                    // list.
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    // getName() is compared with equals, so matching is exact. zg, lg and the
                    // other field names must appear in this case and spelling, and a tag such as
                    // Zg falls through every branch and is skipped.
                    if(parser.getName().equals("cfstmptjdaily")){
                        cgtj=new CFSCgtjClass();
                    }else if(parser.getName().equals("mointorid")){
                        // Field pattern: next() steps from the field's start tag onto its content,
                        // and getText() reads it. With text present the event is TEXT, so
                        // <zs>12</zs> yields "12". For an empty element such as <zs/> the event is
                        // the field's END_TAG and getText() returns null. Concatenating with ""
                        // turns that null into the four-character string "null" before ReturnNull
                        // sees it.
                        event=parser.next();
                        // The value stored in event here is replaced by the next() at the bottom
                        // of the loop. That call moves onto the field's END_TAG when there was
                        // text, or past it when the element was empty. Either way the field's end
                        // tag never matches the record name.
                        cgtj.setMointorid(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("mointorname")){
                        event=parser.next();
                        cgtj.setMointorname(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("zg")){
                        event=parser.next();
                        cgtj.setZg(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("lg")){
                        event=parser.next();
                        cgtj.setLg(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("wxj")){
                        event=parser.next();
                        cgtj.setWxj(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("cjwlj")){
                        event=parser.next();
                        cgtj.setCjwlj(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("wcl")){
                        event=parser.next();
                        cgtj.setWcl(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("zs")){
                        event=parser.next();
                        cgtj.setZs(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("rq")){
                        event=parser.next();
                        cgtj.setRq(CommonUtil.ReturnNull(""+parser.getText()));
                    }

                    // This break is required. Falling through would run the END_TAG test on a
                    // start tag: a record start tag would be appended at once, and after a field
                    // branch the parser sits on TEXT, where getName() returns null.
                    break;
                case XmlPullParser.END_TAG:
                    // Only the record's own end tag completes an object. The object is added even
                    // when some fields never appeared, and those fields keep whatever values a new
                    // CFSCgtjClass starts with.
                    if(parser.getName().equals("cfstmptjdaily")){
                        music.add(cgtj);
                        // Clearing the holder forces the next record to get its own instance
                        // instead of overwriting the one already stored in the list.
                        cgtj=null;
                    }
            }
            // This is the one place where the loop advances for every event. TEXT events and tags
            // with no matching case pass through the switch unchanged and are consumed here.
            event=parser.next();
        }
       // The result is an empty list when the document has no cfstmptjdaily element. The raw List
       // is returned where a typed list is declared, so the element type is not checked at this
       // point.
       return music;

    }


    /**
     * 获取起止时间记录
     */
    public List<CFSTMPTJDailyDateTimeClass> read_CFSTMPTJDailyDateTime_XML(String str) throws IOException, XmlPullParserException {
        // Uses the same list lifecycle as the other readers. Here each record is a
        // CFSTMPTJDailyDateTimeClass holding a begin date and an end text.
        List music= null;
        CFSTMPTJDailyDateTimeClass cfstmptjddtc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    // A holder is opened on the cfstmptjdaily start tag. The begin and end
                    // branches below assume it exists.
                    if(parser.getName().equals("cfstmptjdaily")){
                        cfstmptjddtc=new CFSTMPTJDailyDateTimeClass();
                    }else if(parser.getName().equals("BeginDateTime")){
                        event=parser.next();
                        // The raw text is read without ReturnNull, so whatever the parser reports,
                        // including null for an empty element, goes straight into the cut below.
                        String str1 = parser.getText();
                        try {
                            // Keeps the first ten characters, which is the date part of a
                            // yyyy-MM-dd HH:mm:ss value, so a 19-character text becomes its
                            // 10-character yyyy-MM-dd prefix. Text shorter than ten characters
                            // makes subSequence throw StringIndexOutOfBoundsException, and null
                            // text throws NullPointerException. Both are caught and printed, and
                            // str1 is left unchanged.
                            str1 = "" + str1.subSequence(0, 10);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws
                        // IllegalArgumentException otherwise, including for null. That exception
                        // is not caught here, so a text the cut could not shorten stops the whole
                        // parse and no list is returned.
                        cfstmptjddtc.setBeginDatetime(Date.valueOf(str1));
                    }else if(parser.getName().equals("EndDateTime")){
                        event=parser.next();
                        String str1 = parser.getText();
                        try {
                            String str2 = "" + str1.subSequence(0, 10);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // The end value is stored as the parser's full text, with no cut and no
                        // ReturnNull. An empty EndDateTime element therefore passes null to the
                        // setter.
                        cfstmptjddtc.setEndDateTime(parser.getText());
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("cfstmptjdailyinfo")){
                        music.add(cfstmptjddtc);
                        cfstmptjddtc=null;
                    }
            }
            event=parser.next();
        }
        return music;

    }

    /**
     * 按单位获取实时状态数据
     */
    public List<CFSTMPTJDailyClass> read_CFSTMPTJDailyNewByLwdw_XML(String str) throws IOException, XmlPullParserException {
        // Builds one CFSTMPTJDailyClass per cfstmptjdaily element. idx and UserAutoID are read as
        // longs, ShortName, LOCATION and MonitorID as strings, and ten status counters as ints.
        List music= null;
        CFSTMPTJDailyClass cfstmptjdc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        cfstmptjdc=new CFSTMPTJDailyClass();
                    }else if(parser.getName().equals("idx")){
                        event=parser.next();
                        // Long.parseLong runs on whatever ReturnNull returns. "123" becomes 123L.
                        // A blank, a decimal point or surrounding spaces throw
                        // NumberFormatException, which is unchecked, not declared, and ends the
                        // parse.
                        cfstmptjdc.setIdx(Long.parseLong(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("UserAutoID")){
                        event=parser.next();
                        // UserAutoID uses the same long conversion, so a record lacking this tag
                        // keeps the entity's initial value rather than failing.
                        cfstmptjdc.setUserAutoID(Long.parseLong(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("ShortName")){
                        event=parser.next();
                        cfstmptjdc.setShortName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("LOCATION")){
                        event=parser.next();
                        cfstmptjdc.setLOCATION(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("MonitorID")){
                        event=parser.next();
                        cfstmptjdc.setMonitorID(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Fire")){
                        event=parser.next();
                        // Counters go through Integer.parseInt, which accepts only -2147483648 to
                        // 2147483647. A text such as 3000000000 throws NumberFormatException
                        // instead of wrapping around.
                        cfstmptjdc.setFire(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fire_tmp")){
                        event=parser.next();
                        // Each counter has a _tmp companion read from its own tag. Because the
                        // match uses equals, Fire and Fire_tmp never capture each other's values.
                        cfstmptjdc.setFire_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False")){
                        event=parser.next();
                        // The False and False_tmp tags are routed to setvFalse and setvFalse_tmp.
                        // The link between them is only these literal strings.
                        cfstmptjdc.setvFalse(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False_tmp")){
                        event=parser.next();
                        cfstmptjdc.setvFalse_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault")){
                        event=parser.next();
                        cfstmptjdc.setFault(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFault_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop")){
                        event=parser.next();
                        cfstmptjdc.setStop(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop_tmp")){
                        event=parser.next();
                        cfstmptjdc.setStop_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC")){
                        event=parser.next();
                        // The tag is matched as OorC, in this mixed case, and stored through
                        // setOorc. A tag spelled oorc or OORC would be ignored.
                        cfstmptjdc.setOorc(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC_tmp")){
                        event=parser.next();
                        cfstmptjdc.setOorc_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    // Fields are never reset within a record, so each field tag just overwrites
                    // its slot. If one record carries the same tag twice, the later value is the
                    // one appended here.
                    if(parser.getName().equals("cfstmptjdaily")){
                        music.add(cfstmptjdc);
                        cfstmptjdc=null;
                    }
            }
            event=parser.next();
        }
        return music;

    }

    /**
     * 获取登陆web时的基本配置数据
     */
    public List<WebInfo> read_WebInfo_XML(String str) throws IOException, XmlPullParserException {
        // Reads customerinfo elements into WebInfo objects. All seven values, port fields
        // included, are stored as ReturnNull strings, so no numeric parsing can fail in this
        // method.
        List music= null;
        WebInfo cc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    // The record boundary here is customerinfo rather than cfstmptjdaily, and the
                    // same name is used to create the holder and to append it.
                    if(parser.getName().equals("customerinfo")){
                        cc=new WebInfo();
                    }else if(parser.getName().equals("webservice_ip_port")){
                        event=parser.next();
                        cc.setWebservice_ip_port(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("tomcat_ip")){
                        event=parser.next();
                        cc.setTomcat_ip(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("tomcat_port")){
                        event=parser.next();
                        cc.setTomcat_port(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("ServerIP")){
                        event=parser.next();
                        // ServerIP, ServerProt, ThirdIP and ThirdProt are also read by
                        // read_usercomInfo_XML, which writes them into LoginIP. This method only
                        // stores them on the WebInfo object and leaves LoginIP untouched.
                        cc.setServerIP(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("ServerProt")){
                        event=parser.next();
                        cc.setServerProt(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("ThirdIP")){
                        event=parser.next();
                        cc.setThirdIP(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("ThirdProt")){
                        event=parser.next();
                        cc.setThirdProt(CommonUtil.ReturnNull(""+parser.getText()));
                    }
                    // Tags inside customerinfo that are not listed here are ignored without error,
                    // and their text is consumed by the bottom next().
                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("customerinfo")){
                        music.add(cc);
                        cc=null;
                    }
            }
            event=parser.next();
        }
        return music;

    }



    /**
     * 按单位获取实时状态数据,带起止时间
     */
    public List<CFSTMPTJDailyClass> read_CFSTMPTJDailyNewByLwdw_XMLnew(String str) throws IOException, XmlPullParserException {
        // Has the same record shape as read_CFSTMPTJDailyNewByLwdw_XML minus idx, plus
        // BeginDatetime and EndDateTime kept as strings. An idx tag in the input is simply
        // skipped.
        List music= null;
        CFSTMPTJDailyClass cfstmptjdc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        cfstmptjdc=new CFSTMPTJDailyClass();
                    }else if(parser.getName().equals("UserAutoID")){
                        event=parser.next();
                        // UserAutoID is the only long parsed here. A non-numeric value throws
                        // NumberFormatException and the whole list is lost.
                        cfstmptjdc.setUserAutoID(Long.parseLong(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("ShortName")){
                        event=parser.next();
                        cfstmptjdc.setShortName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("LOCATION")){
                        event=parser.next();
                        cfstmptjdc.setLOCATION(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("MonitorID")){
                        event=parser.next();
                        // MonitorID is kept as text, so any content, numeric or not, is accepted.
                        cfstmptjdc.setMonitorID(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Fire")){
                        event=parser.next();
                        cfstmptjdc.setFire(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fire_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFire_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False")){
                        event=parser.next();
                        cfstmptjdc.setvFalse(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False_tmp")){
                        event=parser.next();
                        cfstmptjdc.setvFalse_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault")){
                        event=parser.next();
                        cfstmptjdc.setFault(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFault_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop")){
                        event=parser.next();
                        cfstmptjdc.setStop(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop_tmp")){
                        event=parser.next();
                        cfstmptjdc.setStop_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC")){
                        event=parser.next();
                        cfstmptjdc.setOorc(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC_tmp")){
                        event=parser.next();
                        cfstmptjdc.setOorc_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("BeginDatetime")){
                        event=parser.next();
                        // The begin tag is matched as BeginDatetime, with a lower-case t. A
                        // BeginDateTime tag, the spelling read_CFSTMPTJDailyNewByZdYUE_XML reads,
                        // falls through every branch here.
                        cfstmptjdc.setBeginDatetime(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("EndDateTime")){
                        event=parser.next();
                        // Both time values stay as text, with no date conversion, unlike the
                        // Date.valueOf path in read_CFSTMPTJDailyDateTime_XML.
                        cfstmptjdc.setEndDateTime(CommonUtil.ReturnNull(""+parser.getText()));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        // The record is appended with whatever subset of fields appeared. Tags
                        // that were missing leave the entity's initial values in place.
                        music.add(cfstmptjdc);
                        cfstmptjdc=null;
                    }
            }
            event=parser.next();
        }
        return music;

    }

    /**
     * 按照中队单位查询各单位信息
     */
    public List<CFSTMPTJDailyClass> read_CFSTMPTJDailyNewByZhidui_XML(String str) throws IOException, XmlPullParserException {
        // Reads UserAutoID, ShortName, LOCATION and the ten counters. There is no MonitorID or idx
        // branch, so those tags pass through unused.
        List music= null;
        CFSTMPTJDailyClass cfstmptjdc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        // Creates the holder. Because of the else-if chain, the record tag itself
                        // never triggers a field read or a parser advance.
                        cfstmptjdc=new CFSTMPTJDailyClass();
                    }
                    else if(parser.getName().equals("UserAutoID")){
                        event=parser.next();
                        // A record without a UserAutoID tag keeps the entity's initial value for
                        // it, since no other branch sets it.
                        cfstmptjdc.setUserAutoID(Long.parseLong(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("ShortName")){
                        event=parser.next();
                        cfstmptjdc.setShortName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("LOCATION")){
                        event=parser.next();
                        cfstmptjdc.setLOCATION(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Fire")){
                        event=parser.next();
                        // Counter conversion matches the other readers: <Fire>2</Fire> calls
                        // setFire(2), and text that Integer.parseInt rejects aborts the parse.
                        cfstmptjdc.setFire(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fire_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFire_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False")){
                        event=parser.next();
                        cfstmptjdc.setvFalse(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False_tmp")){
                        event=parser.next();
                        cfstmptjdc.setvFalse_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault")){
                        event=parser.next();
                        cfstmptjdc.setFault(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFault_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop")){
                        event=parser.next();
                        cfstmptjdc.setStop(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop_tmp")){
                        event=parser.next();
                        cfstmptjdc.setStop_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC")){
                        event=parser.next();
                        cfstmptjdc.setOorc(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC_tmp")){
                        event=parser.next();
                        cfstmptjdc.setOorc_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        music.add(cfstmptjdc);
                        // After this reset, a field tag outside any cfstmptjdaily element would
                        // meet a null holder. The input is therefore expected to keep every field
                        // tag inside a record.
                        cfstmptjdc=null;
                    }
            }
            event=parser.next();
        }
        return music;
    }


    /**
     * 按照中队单位查询各单位信息
     */
    public List<CFSTMPTJDailyClass> read_CFSTMPTJDailyNewByZd_XML(String str) throws IOException, XmlPullParserException {
        // Narrower than read_CFSTMPTJDailyNewByZhidui_XML because there is no UserAutoID branch.
        // Every value is either a ReturnNull string or an int counter, and Integer.parseInt is the
        // only numeric parsing.
        List music= null;
        CFSTMPTJDailyClass cfstmptjdc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        cfstmptjdc=new CFSTMPTJDailyClass();
                    }else if(parser.getName().equals("ShortName")){
                        event=parser.next();
                        // The order of the else-if chain does not affect results. Each tag name is
                        // matched by equality, so at most one branch runs per start tag.
                        cfstmptjdc.setShortName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("LOCATION")){
                        event=parser.next();
                        cfstmptjdc.setLOCATION(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Fire")){
                        event=parser.next();
                        // <Fire>7</Fire> gives setFire(7). For <Fire></Fire>, getText() is null
                        // and the string "null" goes through ReturnNull into parseInt, which
                        // throws if the result is not a decimal integer.
                        cfstmptjdc.setFire(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fire_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFire_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False")){
                        event=parser.next();
                        cfstmptjdc.setvFalse(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False_tmp")){
                        event=parser.next();
                        cfstmptjdc.setvFalse_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault")){
                        event=parser.next();
                        cfstmptjdc.setFault(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFault_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop")){
                        event=parser.next();
                        cfstmptjdc.setStop(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop_tmp")){
                        event=parser.next();
                        cfstmptjdc.setStop_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC")){
                        event=parser.next();
                        cfstmptjdc.setOorc(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC_tmp")){
                        event=parser.next();
                        cfstmptjdc.setOorc_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        // Objects are appended in document order, so the list order follows the
                        // order of the cfstmptjdaily elements in the response.
                        music.add(cfstmptjdc);
                        cfstmptjdc=null;
                    }
            }
            event=parser.next();
        }
        return music;

    }


    /**
     * 按照部门看火灾报警和故障的情况
     */
    public List<CFSTMPTJDailyClass> read_CFSTMPTJDailyNewByZdhz_XML(String str) throws IOException, XmlPullParserException {
        // Reads the same counters as read_CFSTMPTJDailyNewByZd_XML plus EndDateTime, stored as
        // text. There is no begin-time branch, so any begin tag is ignored.
        List music= null;
        CFSTMPTJDailyClass cfstmptjdc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        cfstmptjdc=new CFSTMPTJDailyClass();
                    }else if(parser.getName().equals("ShortName")){
                        event=parser.next();
                        // ShortName and LOCATION go through ReturnNull as strings and never fail.
                        // Only the counter branches can throw.
                        cfstmptjdc.setShortName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("LOCATION")){
                        event=parser.next();
                        cfstmptjdc.setLOCATION(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Fire")){
                        event=parser.next();
                        cfstmptjdc.setFire(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fire_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFire_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False")){
                        event=parser.next();
                        cfstmptjdc.setvFalse(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False_tmp")){
                        event=parser.next();
                        cfstmptjdc.setvFalse_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault")){
                        event=parser.next();
                        cfstmptjdc.setFault(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFault_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop")){
                        event=parser.next();
                        cfstmptjdc.setStop(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop_tmp")){
                        event=parser.next();
                        cfstmptjdc.setStop_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC")){
                        event=parser.next();
                        cfstmptjdc.setOorc(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC_tmp")){
                        event=parser.next();
                        cfstmptjdc.setOorc_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("EndDateTime")){
                        event=parser.next();
                        // EndDateTime is matched with capitals on both Date and Time. That
                        // spelling is shared by every reader in this class that handles an end
                        // time.
                        cfstmptjdc.setEndDateTime(CommonUtil.ReturnNull(""+parser.getText()));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        music.add(cfstmptjdc);
                        cfstmptjdc=null;
                    }
            }
            event=parser.next();
        }
        return music;

    }

    /**
     * 获取签收数据后的信息
     */
    public List<CFSTMPTJDailyClass> read_CFSTMPTJDailyNewQS_XML(String str) throws IOException, XmlPullParserException {
        // Reads LOCATION, the ten counters and BeginDatetime. There is no ShortName or UserAutoID
        // branch, so objects from this method carry neither.
        List music= null;
        CFSTMPTJDailyClass cfstmptjdc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        cfstmptjdc=new CFSTMPTJDailyClass();
                    }else if(parser.getName().equals("LOCATION")){
                        event=parser.next();
                        cfstmptjdc.setLOCATION(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Fire")){
                        event=parser.next();
                        // Counters here use ReturnNull before parsing, so their empty-element
                        // handling is the same as in the other ReturnNull readers.
                        cfstmptjdc.setFire(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fire_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFire_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False")){
                        event=parser.next();
                        cfstmptjdc.setvFalse(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("False_tmp")){
                        event=parser.next();
                        cfstmptjdc.setvFalse_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault")){
                        event=parser.next();
                        cfstmptjdc.setFault(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Fault_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFault_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop")){
                        event=parser.next();
                        cfstmptjdc.setStop(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Stop_tmp")){
                        event=parser.next();
                        cfstmptjdc.setStop_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC")){
                        event=parser.next();
                        cfstmptjdc.setOorc(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("OorC_tmp")){
                        event=parser.next();
                        cfstmptjdc.setOorc_tmp(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("BeginDatetime")){
                        event=parser.next();
                        // Uses the same lower-case t spelling, BeginDatetime, as
                        // read_CFSTMPTJDailyNewByLwdw_XMLnew. The value is stored as text.
                        cfstmptjdc.setBeginDatetime(CommonUtil.ReturnNull(""+parser.getText()));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        music.add(cfstmptjdc);
                        cfstmptjdc=null;
                    }
            }
            event=parser.next();
        }
        return music;
    }

    /**
     * 解析单位名称及联系人信息
     */
    public List<UserMess> read_GETUnitName_message_XML(String str) throws IOException, XmlPullParserException {
        // Fills UserMess objects from cfstmptjdaily elements. Twelve accepted tags feed six
        // setters, because several alternative tag names share a setter.
        List music= null;
        UserMess cfstmptjdc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        cfstmptjdc=new UserMess();
                    }else if(parser.getName().equals("Company_Name")){
                        event=parser.next();
                        // Company_Name and userStreet both call setCompany_Name. In a record
                        // holding both, whichever comes later in document order is the value kept.
                        cfstmptjdc.setCompany_Name(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userStreet")){
                        event=parser.next();
                        cfstmptjdc.setCompany_Name(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userName")){
                        event=parser.next();
                        // userName, firechief and lxr all feed setLxr. For
                        // <userName>X</userName><lxr>Y</lxr> inside one record, the object ends
                        // with Y.
                        cfstmptjdc.setLxr(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("firechief")){
                        event=parser.next();
                        cfstmptjdc.setLxr(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("chieftel")){
                        event=parser.next();
                        // chieftel, userTel and lxdh share setLxdh under the same rule that the
                        // later tag wins.
                        cfstmptjdc.setLxdh(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userTel")){
                        event=parser.next();
                        cfstmptjdc.setLxdh(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("address")){
                        event=parser.next();
                        // address and dws both land in setDws. Only the last one seen in a record
                        // survives.
                        cfstmptjdc.setDws(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("dws")){
                        event=parser.next();
                        cfstmptjdc.setDws(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("sbs")){
                        event=parser.next();
                        // sbs and tcqs each have exactly one tag and one setter. All values in
                        // this method stay strings, so no parse exception can come from field
                        // values.
                        cfstmptjdc.setSbs(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("tcqs")){
                        event=parser.next();
                        cfstmptjdc.setTcqs(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("lxr")){
                        event=parser.next();
                        cfstmptjdc.setLxr(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("lxdh")){
                        event=parser.next();
                        cfstmptjdc.setLxdh(CommonUtil.ReturnNull(""+parser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        // The holder is appended even if none of the twelve tags appeared, giving
                        // an object with only initial values.
                        music.add(cfstmptjdc);
                        cfstmptjdc=null;
                    }
            }
            event=parser.next();
        }
        return music;
    }

    /**
     * 按中队统计的状态数据,数值为空时按0处理
     */
    public List<CFSTMPTJDailyClass> read_CFSTMPTJDailyNewByZdYUE_XML(String str) throws IOException, XmlPullParserException {
        // Reads the same field set as read_CFSTMPTJDailyNewByZd_XML plus both time values. Every
        // counter passes through ReturnZero instead of ReturnNull before Integer.parseInt.
        List music= null;
        CFSTMPTJDailyClass cfstmptjdc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        cfstmptjdc=new CFSTMPTJDailyClass();
                    }
                    else if(parser.getName().equals("ShortName")){
                        event=parser.next();
                        cfstmptjdc.setShortName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("LOCATION")){
                        event=parser.next();
                        cfstmptjdc.setLOCATION(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Fire")){
                        event=parser.next();
                        // Only the ten counters use ReturnZero. ShortName, LOCATION and the two
                        // time texts still go through ReturnNull.
                        cfstmptjdc.setFire(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("Fire_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFire_tmp(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("False")){
                        event=parser.next();
                        cfstmptjdc.setvFalse(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("False_tmp")){
                        event=parser.next();
                        cfstmptjdc.setvFalse_tmp(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("Fault")){
                        event=parser.next();
                        cfstmptjdc.setFault(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("Fault_tmp")){
                        event=parser.next();
                        cfstmptjdc.setFault_tmp(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("Stop")){
                        event=parser.next();
                        cfstmptjdc.setStop(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("Stop_tmp")){
                        event=parser.next();
                        cfstmptjdc.setStop_tmp(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("OorC")){
                        event=parser.next();
                        cfstmptjdc.setOorc(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("OorC_tmp")){
                        event=parser.next();
                        cfstmptjdc.setOorc_tmp(Integer.parseInt(CommonUtil.ReturnZero(""+parser.getText())));
                    }else if(parser.getName().equals("BeginDateTime")){
                        event=parser.next();
                        // The begin tag here is BeginDateTime, with a capital T, the form
                        // read_CFSTMPTJDailyDateTime_XML also matches. The value stays text.
                        cfstmptjdc.setBeginDatetime(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("EndDateTime")){
                        event=parser.next();
                        cfstmptjdc.setEndDateTime(CommonUtil.ReturnNull(""+parser.getText()));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("cfstmptjdaily")){
                        // Appending works as in the other cfstmptjdaily readers. The list holds
                        // one object per closed record, in document order.
                        music.add(cfstmptjdc);
                        cfstmptjdc=null;
                    }
            }
            event=parser.next();
        }
        return music;

    }


    /**
     * 解析消防单位信息
     */
    public List<FireCompanyClass> read_FireCompanyByAP_XML(String str) throws IOException, XmlPullParserException {
        // Builds FireCompanyClass objects from firecompanyinfo elements using four conversions.
        // idx is a long; MapMarker, Transmit_ST and corder are ints; fx and fy are floats; the
        // rest are strings.
        List music= null;
        FireCompanyClass fcc=null;
        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    music=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    // The record boundary is firecompanyinfo, used both to create the holder and
                    // to append it.
                    if(parser.getName().equals("firecompanyinfo")){
                        fcc=new FireCompanyClass();
                    }else if(parser.getName().equals("idx")){
                        event=parser.next();
                        // A missing idx tag leaves the entity's initial value. A present but
                        // non-numeric one throws NumberFormatException.
                        fcc.setIdx(Long.parseLong(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("CenterName")){
                        event=parser.next();
                        fcc.setCenterName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Company_SN")){
                        event=parser.next();
                        fcc.setCompany_SN(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Company_Name")){
                        event=parser.next();
                        fcc.setCompany_Name(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Company_ADD")){
                        event=parser.next();
                        fcc.setCompany_ADD(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("CP_TEL1")){
                        event=parser.next();
                        fcc.setCP_TEL1(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("CP_TEL2")){
                        event=parser.next();
                        fcc.setCP_TEL2(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("CP_TEL3")){
                        event=parser.next();
                        fcc.setCP_TEL3(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("Chief")){
                        event=parser.next();
                        fcc.setChief(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("RuleBound")){
                        event=parser.next();
                        fcc.setRuleBound(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("MapMarker")){
                        event=parser.next();
                        // MapMarker goes through Integer.parseInt, so a decimal text such as "1.0"
                        // throws NumberFormatException instead of being truncated.
                        fcc.setMapMarker(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("CompanyInfo")){
                        event=parser.next();
                        fcc.setCompanyInfo(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("fx")){
                        event=parser.next();
                        // Float.parseFloat trims surrounding whitespace and accepts forms such as
                        // "120.25", "1e2" or "NaN". The text is rounded to the nearest float,
                        // about seven significant digits, so a coordinate written with nine or
                        // more digits loses its last places.
                        fcc.setFx(Float.parseFloat(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("fy")){
                        event=parser.next();
                        fcc.setFy(Float.parseFloat(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("Transmit_ST")){
                        event=parser.next();
                        fcc.setTransmit_ST(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }else if(parser.getName().equals("corder")){
                        event=parser.next();
                        // Transmit_ST and corder are parsed like MapMarker, and any of the three
                        // numeric branches can end the whole parse on bad text.
                        fcc.setCorder(Integer.parseInt(CommonUtil.ReturnNull(""+parser.getText())));
                    }


                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("firecompanyinfo")){
                        music.add(fcc);
                        fcc=null;
                    }
            }
            event=parser.next();
        }
        return music;
    }



    /**
     * 用户通用信息表,同时更新LoginIP中的服务器地址和端口
     */
    public Cfs119Class read_usercomInfo_XML(String str) throws IOException, XmlPullParserException {
        // Returns a single Cfs119Class rather than a list. cc is replaced at each userinfo start
        // tag and never cleared, so with several userinfo elements the last one is returned, and
        // with none the result is null.
        Cfs119Class cc=null;

        XmlPullParser parser= Xml.newPullParser();
        //将xml字符串str转为inputStream,按UTF-8解析
        parser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");
        int event=parser.getEventType();
        while(event!=XmlPullParser.END_DOCUMENT){
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT needs no work because no list is built in this method.
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("userinfo")){
                        cc=new Cfs119Class();
                    }else if(parser.getName().equals("userCode")){
                        event=parser.next();
                        // User fields map to setters with the Ui_ prefix and company fields to
                        // setters with the Ci_ prefix. All of them receive the ReturnNull form of
                        // the text, and all need cc to exist first.
                        cc.setUi_userCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userAccount")){
                        event=parser.next();
                        cc.setUi_userAccount(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userName")){
                        event=parser.next();
                        cc.setUi_userName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userPwd")){
                        event=parser.next();
                        cc.setUi_userPwd(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userZipCode")){
                        event=parser.next();
                        // The userZipCode tag feeds setUi_ZipCode, while companyZipCode further
                        // down feeds setCi_companyZipCode. The two codes stay in separate slots.
                        cc.setUi_ZipCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userAddress")){
                        event=parser.next();
                        cc.setUi_userAddress(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userTel")){
                        event=parser.next();
                        cc.setUi_userTel(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userMobile")){
                        event=parser.next();
                        cc.setUi_userMobile(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userFax")){
                        event=parser.next();
                        cc.setUi_userFax(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userEmail")){
                        event=parser.next();
                        cc.setUi_userEmail(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userLevel")){
                        event=parser.next();
                        cc.setUi_userLevel(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userRegDateTime")){
                        event=parser.next();
                        cc.setUi_userRegDateTime(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userEffDate")){
                        event=parser.next();
                        cc.setUi_userEffDate(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("positionCode")){
                        event=parser.next();
                        cc.setUi_positionCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("purviewCode")){
                        event=parser.next();
                        cc.setUi_purviewCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("moduleCode")){
                        event=parser.next();
                        cc.setUi_moduleCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userNameQP")){
                        event=parser.next();
                        cc.setUi_userNameQP(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("userNameJP")){
                        event=parser.next();
                        cc.setUi_userNameJP(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyCode")){
                        event=parser.next();
                        cc.setCi_companyCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyFName")){
                        event=parser.next();
                        cc.setCi_companyFName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companySName")){
                        event=parser.next();
                        cc.setCi_companySName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyFNameQP")){
                        event=parser.next();
                        cc.setCi_companyFNameQP(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyFNameJP")){
                        event=parser.next();
                        cc.setCi_companyFNameJP(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companySNameQP")){
                        event=parser.next();
                        cc.setCi_companySNameQP(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companySNameJP")){
                        event=parser.next();
                        cc.setCi_companySNameJP(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyTaxCode")){
                        event=parser.next();
                        cc.setCi_companyTaxCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyOrgCode")){
                        event=parser.next();
                        cc.setCi_companyOrgCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyZipCode")){
                        event=parser.next();
                        cc.setCi_companyZipCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyAddress")){
                        event=parser.next();
                        cc.setCi_companyAddress(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyTel")){
                        event=parser.next();
                        cc.setCi_companyTel(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyFax")){
                        event=parser.next();
                        cc.setCi_companyFax(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyLegal")){
                        event=parser.next();
                        cc.setCi_companyLegal(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyContact")){
                        event=parser.next();
                        cc.setCi_companyContact(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("nation")){
                        event=parser.next();
                        cc.setCi_nation(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("province")){
                        event=parser.next();
                        cc.setCi_province(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("city")){
                        event=parser.next();
                        cc.setCi_city(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("township")){
                        event=parser.next();
                        cc.setCi_township(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("industry")){
                        event=parser.next();
                        cc.setCi_industry(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("groups")){
                        event=parser.next();
                        cc.setCi_groups(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("pcCode")){
                        event=parser.next();
                        cc.setCi_pcCode(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("webSite")){
                        event=parser.next();
                        cc.setCi_webSite(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("domain")){
                        event=parser.next();
                        cc.setCi_domain(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyType")){
                        event=parser.next();
                        cc.setCi_companyType(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyTypeName")){
                        event=parser.next();
                        cc.setCi_companyTypeName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("companyTypeLevel")){
                        event=parser.next();
                        cc.setCi_companyTypeLevel(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("xxhzPara1")){
                        event=parser.next();
                        // xxhzPara1 is matched with this exact capitalisation and goes to
                        // setSp_xxhzpara1.
                        cc.setSp_xxhzpara1(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("location")){
                        event=parser.next();
                        // location is lower-case and matched separately from the LOCATION tag the
                        // daily readers use. It is stored on cc through setLocation.
                        cc.setLocation(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("ServerIP")){
                        event=parser.next();
                        // Writes shared static state: the server address goes into LoginIP
                        // directly from getText, bypassing ReturnNull and cc. Because this branch
                        // never touches cc, it runs even when no userinfo element encloses the
                        // tag.
                        LoginIP.server_ip = parser.getText();
                    }else if(parser.getName().equals("ServerProt")){
                        event=parser.next();
                        // The port text goes straight to Integer.parseInt, so "8080" sets 8080. An
                        // empty element gives getText() null, and parseInt(null) throws
                        // NumberFormatException. Any LoginIP field assigned earlier in the
                        // document stays changed, because fields are written as tags arrive rather
                        // than at the end.
                        LoginIP.server_port = Integer.parseInt(parser.getText());
                    }else if(parser.getName().equals("ThirdIP")){
                        event=parser.next();
                        // The third address follows the same direct-write rule and can be set to
                        // null by an empty ThirdIP element.
                        LoginIP.third_ip = parser.getText();
                    }else if(parser.getName().equals("ThirdProt")){
                        event=parser.next();
                        // The third port is parsed like ServerProt. Surrounding whitespace in the
                        // text also makes parseInt throw.
                        LoginIP.third_port = Integer.parseInt(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("userinfo")){

                    }
            }
            event=parser.next();
        }

        // LoginIP is updated during parsing, so its new values are visible to the rest of the
        // program even if the caller discards the returned object.
        return cc;

    }
}
