/*
 * Turns an XML string into plain record objects, with one method per record kind, using the
 * Android pull parser. Each method encodes the string as UTF-8 and walks parser events until
 * END_DOCUMENT. It opens a fresh record at the start tag of the record element (cfsfatdaily, or
 * cfseatdaily in the last method) and fills it from child elements whose names match exactly. In
 * all but one method, the record is appended at its end tag to a list created at START_DOCUMENT.
 * The alarm reader also builds nested beans and per-list child lists, and the unit reader keeps
 * one bean instead of a list. The class has no fields, so every call builds its own parser and
 * result, and the methods can be called in any order.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.current.entity.CFS_Sbdqzt;
import com.torvato.current.entity.MoniliangClass;
import com.torvato.jiance.entity.CFS_Alarm;
import com.torvato.jiance.entity.CFS_AlarmDetail;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.jiance.entity.MinDev;
import com.util.CommonUtil;
import com.quavazo.struct.znjj.CFS_EAtDailyNew30ByZnjj_glxxClass;
import com.quavazo.struct.znjj.CFS_FAtDailyNew30ByZnjj_gzxxClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds no fields, so one instance can serve any number of calls. Each method reads the whole
 * input in one pass and either returns what it built or throws when the parser rejects the XML.
 */
public class analyseZnjjXml {


    /*实时信息*/
    public List<CFS_FAtDailyNew30ByZnjj_ssxxClass> read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(String xmlStream) throws IOException, XmlPullParserException {

        // Stays null until the parser reports START_DOCUMENT. A parser returns START_DOCUMENT from
        // getEventType right after setInput, so a well-formed input with no cfsfatdaily element
        // gives an empty list, not null.
        List<CFS_FAtDailyNew30ByZnjj_ssxxClass> cfs_fAtDailyNew30ByZnjj_ssxxClasses = null;
        // The record being filled. It is non-null only between a cfsfatdaily start tag and its end
        // tag, so every field tag must sit inside such an element; otherwise the setter call below
        // runs on null.
        CFS_FAtDailyNew30ByZnjj_ssxxClass CFS_FAtDailyNew30ByZnjj_ssxxClassl = null;

        // A new parser for every call; nothing is cached between calls.
        XmlPullParser parser = Xml.newPullParser();
        // getBytes with a named charset declares UnsupportedEncodingException, which is an
        // IOException, so the throws clause covers it. A null xmlStream fails at this call. A
        // ByteArrayInputStream holds no system resource, so it is not closed.
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        // Decoding with the same charset the bytes were encoded in keeps non-ASCII text such as
        // Chinese names intact.
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        // One pass over the events. Whitespace text between tags, comments and any event type not
        // listed in the switch pass through without effect.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:

                    // Names are compared with equals, so matching is exact and case-sensitive. A
                    // tag with any other spelling is skipped along with its text.
                    if (parser.getName().equals("cfsfatdaily")) {
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl = new CFS_FAtDailyNew30ByZnjj_ssxxClass();
                    } else if (parser.getName().equals("CenterName")) {
                        // Moves from the start tag onto the element's content so that getText
                        // returns the value. For <CenterName>abc</CenterName> the parser now sits
                        // on TEXT and getText gives abc.
                        eventType = parser.next();
                        // For an empty element such as <CenterName/>, the parser lands on END_TAG
                        // instead and getText can return null. Concatenating with "" then passes
                        // the four-letter string null to ReturnNull, not a null reference.
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setCenterName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_SN")) {
                        // The event type stored here is never tested. The next call at the bottom
                        // of the loop replaces it, so after a value is read the switch next sees
                        // the field's closing tag, which no END_TAG branch matches.
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setAlarm_SN(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorID")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setMonitorID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("ShortName")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setShortName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorName")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setMonitorName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_Summary")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setAlarm_Summary(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Node_Num")) {
                        eventType = parser.next();
                        // Numeric-looking values such as this one are kept as the text ReturnNull
                        // returns; nothing here converts them.
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setNode_Num(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("User_Add")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setUser_Add(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Subarea_Num")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setSubarea_Num(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Happen_time")) {
                        eventType = parser.next();
                        // Times are kept as text; this method does no date parsing.
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setHappen_time(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Receive_time")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setReceive_time(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_Code")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setAlarm_Code(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("UserAutoID")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setUserAutoID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Disposal_Info")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setDisposal_Info(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("maintaincompany")) {
                        eventType = parser.next();
                        // Any other start tag, including elements nested inside a field, matches
                        // no branch and only moves the loop on.
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl.setMaintaincompany(CommonUtil.ReturnNull("" + parser.getText()));
                    }


                    break;
                case XmlPullParser.START_DOCUMENT:

                    // Reached on the very first iteration, because a newly set-up parser reports
                    // START_DOCUMENT first. The list therefore exists before any record can close.
                    cfs_fAtDailyNew30ByZnjj_ssxxClasses = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();

                    break;

                case XmlPullParser.END_TAG:
                    // Only the record element's closing tag stores anything; the closing tags of
                    // fields fall through.
                    if (parser.getName().equals("cfsfatdaily")) {
                        // Records are appended in document order, and a record with no recognised
                        // fields is still added. For
                        // <r><cfsfatdaily><CenterName>A</CenterName></cfsfatdaily><cfsfatdaily/></r>
                        // the list has two entries, and the second has no setter called on it.
                        cfs_fAtDailyNew30ByZnjj_ssxxClasses.add(CFS_FAtDailyNew30ByZnjj_ssxxClassl);
                        // Clearing the reference means a field tag placed after the record closes
                        // cannot write into the object already in the list.
                        CFS_FAtDailyNew30ByZnjj_ssxxClassl = null;
                    }

                    break;
            }

            // The loop's regular step. An XmlPullParserException from malformed XML leaves the
            // method here, so no partial list is returned.
            eventType = parser.next();
        }
        // Returns the list once END_DOCUMENT is reached, possibly empty.
        return cfs_fAtDailyNew30ByZnjj_ssxxClasses;
    }


    /*设备报警信息*/
    public List<MinDev> read_MinDev_XML(String xmlStream) throws IOException, XmlPullParserException {
        // Built like the other list readers: the list is created at START_DOCUMENT and gains one
        // entry at each cfsfatdaily end tag.
        List<MinDev> MinDevs = null;
        MinDev MinDevl = null;
        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:

                    // If a cfsfatdaily opens before the previous one closes, the unfinished record
                    // is replaced and never reaches the list.
                    if (parser.getName().equals("cfsfatdaily")) {
                        MinDevl = new MinDev();

                    } else if (parser.getName().equals("AlarmTime")) {
                        eventType = parser.next();
                        MinDevl.setAlarmTime(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("TelSendTime1")) {
                        eventType = parser.next();
                        MinDevl.setTelSendTime(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("DevID")) {
                        eventType = parser.next();
                        MinDevl.setDevID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("DevName")) {
                        eventType = parser.next();
                        MinDevl.setDevName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("DevAddress")) {
                        eventType = parser.next();
                        MinDevl.setDevAddress(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarminfo")) {
                        eventType = parser.next();
                        MinDevl.setAlarmInfo(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    MinDevs = new ArrayList<MinDev>();
                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // The record is added even if some of its six fields never appeared. Those
                        // fields keep whatever the MinDev constructor left in them.
                        MinDevs.add(MinDevl);
                        MinDevl = null;
                    }

                    break;
            }

            eventType = parser.next();
        }
        return MinDevs;
    }


    /*报警*/
    public List<CFS_Alarm> read_cfs_alarm_XML(String xmlStream) throws IOException, XmlPullParserException {
        // The working list of info beans for the current cfsdatelist. A new list replaces it at
        // each cfsdatelist start, so every list bean receives its own list.
        List<CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean> cfsdatelistinfoBeanList = new ArrayList<CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean>();
        List<CFS_Alarm> CFS_Alarms = null;
        CFS_Alarm CFS_Alarml = null;

        // Each nested bean is live only between its own start and end tags. The expected layout is
        // cfsfatdaily containing cfsdatename and cfsdatelist, with cfsdatelist holding
        // cfsdatelistinfo items.
        CFS_Alarm.CfsdatenameBean cfsdatenameBean = null;
        CFS_Alarm.CfsdatelistBean cfsdatelistBean = null;
        CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean cfsdatelistinfoBean = null;
        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Starts a top-level alarm. Its name bean and list bean are attached later, at
                    // their end tags, so an alarm missing either element leaves that part unset.
                    if (parser.getName().equals("cfsfatdaily")) {
                        CFS_Alarml = new CFS_Alarm();
                    } else if (parser.getName().equals("cfsdatename")) {
                        // cfsdate_date and cfsdate_all must appear inside this element, because
                        // the name bean is non-null only there.
                        cfsdatenameBean = new CFS_Alarm.CfsdatenameBean();
                    } else if (parser.getName().equals("cfsdate_date")) {
                        eventType = parser.next();
                        cfsdatenameBean.setCfsdate_date(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("cfsdate_all")) {
                        eventType = parser.next();
                        cfsdatenameBean.setCfsdate_all(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("cfsdatelist")) {
                        // Each cfsdatelist gets a new list. Info items that appear with no
                        // surrounding cfsdatelist go into the list made at declaration, which no
                        // alarm ever receives.
                        cfsdatelistBean = new CFS_Alarm.CfsdatelistBean();
                        cfsdatelistinfoBeanList = new ArrayList<CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean>();

                    } else if (parser.getName().equals("cfsdatelistinfo")) {
                        // Each info item starts empty. The fields from Receive_time1 through
                        // Mark_Y below must appear inside cfsdatelistinfo, the only place this
                        // bean is non-null.
                        cfsdatelistinfoBean = new CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean();

                    } else if (parser.getName().equals("Receive_time1")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setReceive_time1(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorID")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setMonitorID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorName")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setMonitorName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_Summary")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setAlarm_Summary(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Node_Num")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setNode_Num(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("CountNode")) {
                        // Counts such as CountNode, CountAll and notRead are stored as text like
                        // every other value.
                        eventType = parser.next();
                        cfsdatelistinfoBean.setCountNode(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Receive_time")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setReceive_time(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_SN")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setAlarm_SN(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("CountAll")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setCountAll(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("notRead")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setNotRead(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("UserAutoID")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setUserAutoID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Node_Name")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setNode_Name(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Node_Info")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setNode_Info(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("PicFileName")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setPicFileName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Mark_X")) {
                        // Mark_X and Mark_Y are stored as the raw text and are not converted to
                        // numbers here.
                        eventType = parser.next();
                        cfsdatelistinfoBean.setMark_X(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Mark_Y")) {
                        eventType = parser.next();
                        cfsdatelistinfoBean.setMark_Y(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    // Created on the first event, as in the other readers, so the method returns
                    // an empty list when no alarm closes.
                    CFS_Alarms = new ArrayList<CFS_Alarm>();
                    break;

                // Closing tags are handled innermost first, in document nesting. An info item is
                // added to the working list, the list goes onto its list bean, the name and list
                // beans go onto the alarm, and the alarm goes into the result.
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // cfsdatename and cfsdatelist must both close before this tag, because the
                        // alarm reference is cleared here and their handlers write to it.
                        CFS_Alarms.add(CFS_Alarml);
                        CFS_Alarml = null;
                    } else if (parser.getName().equals("cfsdatename")) {
                        CFS_Alarml.setCfsdatename(cfsdatenameBean);
                        cfsdatenameBean = null;
                    } else if (parser.getName().equals("cfsdatelist")) {
                        // After this the variable still points at the attached list until the next
                        // cfsdatelist start. An info item placed after this closing tag would
                        // therefore still be added to it.
                        cfsdatelistBean.setCfsdatelistinfo(cfsdatelistinfoBeanList);
                        CFS_Alarml.setCfsdatelist(cfsdatelistBean);
                        cfsdatelistBean = null;
                    } else if (parser.getName().equals("cfsdatelistinfo")) {
                        // Items keep document order within their list. For two cfsdatelistinfo
                        // elements inside one cfsdatelist, the attached list holds both, first one
                        // first.
                        cfsdatelistinfoBeanList.add(cfsdatelistinfoBean);
                        cfsdatelistinfoBean = null;
                    }

                    break;
            }

            eventType = parser.next();
        }
        return CFS_Alarms;
    }


    /*设备当前状态*/
    public List<CFS_Sbdqzt> read_CFS_Sbdzqt(String xmlStream) throws IOException, XmlPullParserException {
        // The list gets one status object per cfsfatdaily element, in document order.
        List<CFS_Sbdqzt> CFS_Sbdqzts = null;
        CFS_Sbdqzt CFS_Sbdqztl = null;
        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:

                    if (parser.getName().equals("cfsfatdaily")) {
                        CFS_Sbdqztl = new CFS_Sbdqzt();

                    } else if (parser.getName().equals("UserAutoID")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setUserAutoID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("ShortName")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setShortName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorID")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setMonitorID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorName")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setMonitorName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("ChannelID")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setChannelID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("ChannelName")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setChannelName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("CategoryName")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setCategoryName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("CurrentValue")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setCurrentValue(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MnlUnit")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setMnlUnit(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("CurrentState")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setCurrentState(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonState")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setMonState(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("LowerBound")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setLowerBound(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("UpperBound")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setUpperBound(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("x")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setX(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("y")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setY(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("PicName")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setPicName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("PicFile")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setPicFile(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Positioned")) {
                        eventType = parser.next();
                        CFS_Sbdqztl.setPositioned(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    CFS_Sbdqzts = new ArrayList<CFS_Sbdqzt>();
                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // Adds the status object at its closing tag; fields missing from the XML
                        // are simply never set.
                        CFS_Sbdqzts.add(CFS_Sbdqztl);
                        CFS_Sbdqztl = null;
                    }

                    break;
            }

            eventType = parser.next();
        }
        return CFS_Sbdqzts;
    }


    /*报警明细列表*/
    public List<CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean> read_CFS_AlarmDetails(String xmlStream) throws IOException, XmlPullParserException {
        // Despite the variable names, this list holds the innermost info beans of CFS_AlarmDetail,
        // not CFS_Alarm objects. No outer list bean or unit bean is built here.
        List<CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean> CFS_Alarms = null;
        CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean CFS_Alarml = null;


        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Only four tags are read per record; any other element inside the record is
                    // passed over.
                    if (parser.getName().equals("cfsfatdaily")) {
                        CFS_Alarml = new CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean();
                    } else if (parser.getName().equals("rowNumber")) {
                        eventType = parser.next();
                        CFS_Alarml.setRowNumber(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Receive_time")) {
                        eventType = parser.next();
                        CFS_Alarml.setReceive_time(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_Summary")) {
                        eventType = parser.next();
                        CFS_Alarml.setAlarm_Summary(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_SN")) {
                        eventType = parser.next();
                        CFS_Alarml.setAlarm_SN(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    CFS_Alarms = new ArrayList<CFS_AlarmDetail.Cfsalarmlistbean.CfsalarmlistinfoBean>();
                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // A record that holds none of the four tags is still added, with no setter
                        // called on it.
                        CFS_Alarms.add(CFS_Alarml);
                        CFS_Alarml = null;
                    }
                    break;
            }

            eventType = parser.next();
        }

        return CFS_Alarms;
    }


    /*报警单位信息，只返回最后一个 cfsfatdaily 节点*/
    public CFS_AlarmDetail.Cfsunitbean read_CFS_AlarmUint(String xmlStream) throws IOException, XmlPullParserException {
        // Holds the current unit bean. It stays null, and null is returned, when no cfsfatdaily
        // element appears.
        CFS_AlarmDetail.Cfsunitbean CFS_Alarml = null;
        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                // Only START_TAG is handled. There is no START_DOCUMENT list and no END_TAG step,
                // so nothing is collected and the bean is never cleared.
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // A later cfsfatdaily replaces the bean, and fields after it fill the new
                        // one. For two records, the first bean is dropped and the second is
                        // returned.
                        CFS_Alarml = new CFS_AlarmDetail.Cfsunitbean();
                    } else if (parser.getName().equals("ShortName")) {
                        eventType = parser.next();
                        CFS_Alarml.setShortName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Address")) {
                        eventType = parser.next();
                        CFS_Alarml.setAddress(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("ChiefTel")) {
                        eventType = parser.next();
                        CFS_Alarml.setChiefTel(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("jd")) {
                        // jd and wd are stored as text without numeric conversion or range checks.
                        eventType = parser.next();
                        CFS_Alarml.setJd(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("wd")) {
                        eventType = parser.next();
                        CFS_Alarml.setWd(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
            }

            eventType = parser.next();
        }

        // Field tags that appear after the last record closes still write into this bean, because
        // no end-tag step clears it.
        return CFS_Alarml;
    }


    /*设备的子板图片信息*/
    public List<nodeinfo> getCFS_Monitor_pic(String xmlStream, String nodeID, String mointorID) throws IOException, XmlPullParserException {
        // One nodeinfo per cfsfatdaily element, each labelled with the identifiers the caller
        // passes in.
        List<nodeinfo> nodeinfos = null;
        nodeinfo nodeinfol = null;

        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // Each record starts empty. Its two ID fields come from the parameters,
                        // not from the XML.
                        nodeinfol = new nodeinfo();

                    } else if (parser.getName().equals("Node_Name")) {
                        eventType = parser.next();
                        nodeinfol.setNode_Name(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Node_Info")) {
                        eventType = parser.next();
                        nodeinfol.setNode_Info(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Mark_X")) {
                        eventType = parser.next();
                        nodeinfol.setMark_X(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Mark_Y")) {
                        eventType = parser.next();
                        nodeinfol.setMark_Y(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("PicFileName")) {
                        eventType = parser.next();
                        nodeinfol.setPicFileName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("PicName")) {
                        eventType = parser.next();

                        nodeinfol.setPicName(CommonUtil.ReturnNull("" + parser.getText()));

                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    nodeinfos = new ArrayList<nodeinfo>();
                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // Every record from one call gets the same two values, whatever the XML
                        // contains. For a call with nodeID 3 and mointorID 7, each returned entry
                        // has node ID 3 and monitor ID 7.
                        nodeinfol.setMonitorID(mointorID);
                        nodeinfol.setNode_id(nodeID);
                        // Added in document order after the IDs are set, so no entry in the list
                        // lacks them.
                        nodeinfos.add(nodeinfol);
                        nodeinfol = null;
                    }
                    break;
            }

            eventType = parser.next();
        }

        return nodeinfos;
    }


    /*巡检记录*/
    public List<cxzblist> read_CFS_FAtDailyNew30ByZnjj_zbjl_XML(String xmlStream) throws IOException, XmlPullParserException {

        // The lowercase tag names below, including the mointor spelling, must match the XML
        // exactly.
        List<cxzblist> pollingRecords = null;
        cxzblist pollingRecordl = null;

        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        pollingRecordl = new cxzblist();
                    } else if (parser.getName().equals("mointorid")) {
                        eventType = parser.next();
                        pollingRecordl.setMointorid(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("mointorname")) {
                        eventType = parser.next();
                        pollingRecordl.setMointorname(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("username")) {
                        eventType = parser.next();
                        pollingRecordl.setUsername(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("pollingdate")) {
                        eventType = parser.next();
                        // pollingdate and result are taken as raw text, with no date parsing or
                        // mapping of result values.
                        pollingRecordl.setPollingdate(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("result")) {
                        eventType = parser.next();
                        pollingRecordl.setResult(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    pollingRecords = new ArrayList<cxzblist>();
                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // One entry per record element, in document order; missing tags leave
                        // their fields unset.
                        pollingRecords.add(pollingRecordl);
                        pollingRecordl = null;
                    }

                    break;
            }

            eventType = parser.next();
        }
        return pollingRecords;
    }

    /*视频服务器信息*/
    public List<cxsplist> read_CFS_FAtDailyNew30ByZnjj_cxsp_XML(String xmlStream) throws IOException, XmlPullParserException {

        // Each entry gathers one record's server fields from its cfsfatdaily element.
        List<cxsplist> cxsplists = null;
        cxsplist cxsplistClass = null;

        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        cxsplistClass = new cxsplist();
                    } else if (parser.getName().equals("SerIP")) {
                        eventType = parser.next();
                        cxsplistClass.setSerIP(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("SerOPName")) {
                        eventType = parser.next();
                        cxsplistClass.setSerOPName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("SerOPPass")) {
                        eventType = parser.next();
                        cxsplistClass.setSerOPPass(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Remark")) {
                        eventType = parser.next();
                        cxsplistClass.setRemark(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("SerOPart")) {
                        eventType = parser.next();
                        cxsplistClass.setSerOPart(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("UserID")) {
                        eventType = parser.next();
                        cxsplistClass.setUserID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("NVSCompany")) {
                        eventType = parser.next();
                        cxsplistClass.setNVSCompany(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("DevID")) {
                        eventType = parser.next();
                        // Unlike the other fields, DevID and Channel wrap the result of ReturnNull
                        // in a second concatenation with "", which always yields a non-null
                        // String. A null result from ReturnNull would become the text null.
                        cxsplistClass.setDevID("" + CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Channel")) {
                        eventType = parser.next();
                        cxsplistClass.setChannel("" + CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    cxsplists = new ArrayList<cxsplist>();
                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // Appended at the record's end tag, so the list order follows the order of
                        // records in the XML.
                        cxsplists.add(cxsplistClass);
                        cxsplistClass = null;
                    }

                    break;
            }

            eventType = parser.next();
        }
        return cxsplists;
    }


    /*故障信息*/
    public List<CFS_FAtDailyNew30ByZnjj_gzxxClass> read_CFS_FAtDailyNew30ByZnjj_gzxx_XML(String xmlStream) throws IOException, XmlPullParserException {

        // Reads the same eleven field tags as the real-time reader, CenterName through
        // Receive_time, into a different record type. Alarm_Code, UserAutoID, Disposal_Info and
        // maintaincompany are not read here.
        List<CFS_FAtDailyNew30ByZnjj_gzxxClass> CFS_FAtDailyNew30ByZnjj_gzxxClasses = null;
        CFS_FAtDailyNew30ByZnjj_gzxxClass CFS_FAtDailyNew30ByZnjj_gzxxl = null;

        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // As in the other readers, a record opened while another is still open
                    // replaces the unfinished one.
                    if (parser.getName().equals("cfsfatdaily")) {
                        CFS_FAtDailyNew30ByZnjj_gzxxl = new CFS_FAtDailyNew30ByZnjj_gzxxClass();
                    } else if (parser.getName().equals("CenterName")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setCenterName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_SN")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setAlarm_SN(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorID")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setMonitorID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("ShortName")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setShortName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorName")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setMonitorName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_Summary")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setAlarm_Summary(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Node_Num")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setNode_Num(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("User_Add")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setUser_Add(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Subarea_Num")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setSubarea_Num(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Happen_time")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setHappen_time(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Receive_time")) {
                        eventType = parser.next();
                        CFS_FAtDailyNew30ByZnjj_gzxxl.setReceive_time(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    CFS_FAtDailyNew30ByZnjj_gzxxClasses = new ArrayList<CFS_FAtDailyNew30ByZnjj_gzxxClass>();
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // The record is appended only when its own cfsfatdaily closes; field
                        // closing tags do nothing.
                        CFS_FAtDailyNew30ByZnjj_gzxxClasses.add(CFS_FAtDailyNew30ByZnjj_gzxxl);
                        CFS_FAtDailyNew30ByZnjj_gzxxl = null;
                    }
                    break;
            }
            eventType = parser.next();
        }
        return CFS_FAtDailyNew30ByZnjj_gzxxClasses;
    }


    /*模拟量数据*/
    public List<MoniliangClass> read_CFS_MML(String xmlStream) throws IOException, XmlPullParserException {
        // Each entry holds the MonitorID, ChannelID, rq and val text of one record.
        List<MoniliangClass> Moniliangs = null;
        MoniliangClass Moniliangl = null;
        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        Moniliangl = new MoniliangClass();

                    } else if (parser.getName().equals("MonitorID")) {
                        eventType = parser.next();
                        Moniliangl.setMonitorID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("ChannelID")) {
                        eventType = parser.next();
                        Moniliangl.setChannelID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("rq")) {
                        eventType = parser.next();
                        // rq and val are stored exactly as ReturnNull returns them, without
                        // conversion.
                        Moniliangl.setRq(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("val")) {
                        eventType = parser.next();
                        Moniliangl.setVal(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    Moniliangs = new ArrayList<MoniliangClass>();
                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("cfsfatdaily")) {
                        // Rows keep document order, so the list order matches the order of records
                        // in the XML.
                        Moniliangs.add(Moniliangl);
                        Moniliangl = null;
                    }

                    break;
            }

            eventType = parser.next();
        }
        return Moniliangs;
    }


    /*解析 cfseatdaily 节点列表*/
    public List<CFS_EAtDailyNew30ByZnjj_glxxClass> read_CFS_EAtDailyNew30ByZnjj_glxx_XML(String xmlStream) throws IOException, XmlPullParserException {

        // Reads the same field set as the fault reader, but records are delimited by cfseatdaily
        // instead of cfsfatdaily. A document built from cfsfatdaily elements therefore yields an
        // empty list here.
        List<CFS_EAtDailyNew30ByZnjj_glxxClass> CFS_EAtDailyNew30ByZnjj_glxxClasses = null;
        CFS_EAtDailyNew30ByZnjj_glxxClass CFS_EAtDailyNew30ByZnjj_glxxl = null;

        XmlPullParser parser = Xml.newPullParser();
        InputStream is = new ByteArrayInputStream(xmlStream.getBytes("UTF-8"));
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:


                    // Only this name opens a record. A field tag that appears inside any other
                    // element finds the record null.
                    if (parser.getName().equals("cfseatdaily")) {
                        CFS_EAtDailyNew30ByZnjj_glxxl = new CFS_EAtDailyNew30ByZnjj_glxxClass();

                    } else if (parser.getName().equals("CenterName")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setCenterName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_SN")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setAlarm_SN(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorID")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setMonitorID(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("ShortName")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setShortName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("MonitorName")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setMonitorName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Alarm_Summary")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setAlarm_Summary(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Node_Num")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setNode_Num(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("User_Add")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setUser_Add(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Subarea_Num")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setSubarea_Num(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Happen_time")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setHappen_time(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("Receive_time")) {
                        eventType = parser.next();
                        CFS_EAtDailyNew30ByZnjj_glxxl.setReceive_time(CommonUtil.ReturnNull("" + parser.getText()));
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    CFS_EAtDailyNew30ByZnjj_glxxClasses = new ArrayList<CFS_EAtDailyNew30ByZnjj_glxxClass>();
                    break;

                case XmlPullParser.END_TAG:
                    // The matching closing name must also be cfseatdaily; a mismatch here would
                    // leave records open and the list empty.
                    if (parser.getName().equals("cfseatdaily")) {
                        CFS_EAtDailyNew30ByZnjj_glxxClasses.add(CFS_EAtDailyNew30ByZnjj_glxxl);
                        CFS_EAtDailyNew30ByZnjj_glxxl = null;
                    }
                    break;
            }

            eventType = parser.next();
        }
        // The list is empty, not null, when a well-formed document contains no cfseatdaily
        // element.
        return CFS_EAtDailyNew30ByZnjj_glxxClasses;
    }

}
