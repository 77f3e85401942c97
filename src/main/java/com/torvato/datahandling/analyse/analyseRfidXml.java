/*
 * Parses XML replies whose records are all cfsfatdaily elements into lists of RfidClass,
 * PatrolClass, SignHistory or SignHistoryItem, with one method per type. Every method runs the
 * same loop over a fresh XmlPullParser: the list is made at START_DOCUMENT, a cfsfatdaily start
 * tag creates the record, known child tags fill it, and the matching end tag appends it. A child's
 * text is read by stepping once with next(), so the loop's next() lands on that child's end tag.
 * The methods differ in the tags they accept and in how each text is normalised: through
 * CommonUtil.ReturnXunGeng, through CommonUtil.ReturnNull, with a null check and trim, or with a
 * bare trim.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.office.entity.PatrolClass;
import com.torvato.office.entity.SignHistory;
import com.torvato.office.entity.SignHistoryItem;
import com.util.CommonUtil;
import com.quavazo.struct.rfid.RfidClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds no fields; each method works only on its own parser and locals.
 */
public class analyseRfidXml {

    /**
     * 读取RFID
     */
    public List<RfidClass> read_Rfid_XML(String str) throws IOException, XmlPullParserException {
        // Created when START_DOCUMENT, the first event, is handled; the method returns an empty
        // list, not null, when no cfsfatdaily record exists.
        List<RfidClass> mlist = null;
        RfidClass im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        // The bytes and the declared charset are both UTF-8, so the parser decodes exactly what
        // getBytes produced.
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        int event = pullParser.getEventType();
        while(event!= XmlPullParser.END_DOCUMENT){

            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    mlist = new ArrayList<RfidClass>();
                    break;
                case XmlPullParser.START_TAG:

                    // The same element name marks a record in all four methods, so which entity is
                    // built depends on the method called, not on the XML.
                    if (pullParser.getName().equals("cfsfatdaily")) {
                        im = new RfidClass();
                    }else if(pullParser.getName().equals("code")){
                        // Moves onto the code element's text; with <code> A1 </code> the text " A1
                        // " goes through ReturnXunGeng, and the loop's next() then reaches
                        // </code>.
                        pullParser.next();
                        // The "" prefix keeps zzz non-null, so the helper gets a string even when
                        // getText() returns null.
                        String zzz = ""+pullParser.getText();
                        im.setCode(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("addrr")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setAddrr(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("username")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setUsername(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("xcrq")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setXcrq(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("bhsx")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setBhsx(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("ms")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setMs(CommonUtil.ReturnXunGeng(zzz));
                    }else if(pullParser.getName().equals("userid")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setUserid(CommonUtil.ReturnXunGeng(zzz));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // The record joins the list only when cfsfatdaily closes, keeping document
                    // order; im is then cleared for the next record.
                    if(pullParser.getName().equals("cfsfatdaily")){
                        mlist.add(im);
                        im = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return mlist;
    }

    /**
     * 读取点位
     */
    public List<PatrolClass> read_Patrol_XML(String str) throws IOException, XmlPullParserException {
        // Built at START_DOCUMENT; empty when the reply holds no cfsfatdaily element.
        List<PatrolClass> mlist = null;
        PatrolClass im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        int event = pullParser.getEventType();
        while(event!= XmlPullParser.END_DOCUMENT){

            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    mlist = new ArrayList<PatrolClass>();
                    break;
                case XmlPullParser.START_TAG:

                    // A new PatrolClass is started for each record; a field tag outside any record
                    // finds im null.
                    if (pullParser.getName().equals("cfsfatdaily")) {
                        im = new PatrolClass();
                    }else if(pullParser.getName().equals("userName")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setUserName(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("D0")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setD0(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("D1")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setD1(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("D2")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setD2(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("D3")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setD3(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("D4")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setD4(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("D5")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setD5(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("D6")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setD6(CommonUtil.ReturnNull(zzz));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Completes one PatrolClass per cfsfatdaily element and clears im.
                    if(pullParser.getName().equals("cfsfatdaily")){
                        mlist.add(im);
                        im = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return mlist;
    }

    /**
     * 读取考勤记录信息
     */
    public List<SignHistory> read_SignHistory_XML(String str) throws IOException, XmlPullParserException {
        // Built at START_DOCUMENT, so the caller always receives a list.
        List<SignHistory> mlist = null;
        SignHistory im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        int event = pullParser.getEventType();
        while(event!= XmlPullParser.END_DOCUMENT){

            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    mlist = new ArrayList<SignHistory>();
                    break;
                case XmlPullParser.START_TAG:

                    if (pullParser.getName().equals("cfsfatdaily")) {
                        im = new SignHistory();
                    }else if(pullParser.getName().equals("singDate")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        // The null test is on getText() itself because zzz can never be null after
                        // the concatenation; a missing text stores "", otherwise the text is
                        // trimmed, so " 2 " becomes "2".
                        im.setSingDate(pullParser.getText() == null ? "" : zzz.trim());
                    }else if(pullParser.getName().equals("singCount")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        // singCount goes through ReturnNull like most other fields.
                        im.setSingCount(CommonUtil.ReturnNull(zzz));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(pullParser.getName().equals("cfsfatdaily")){
                        // One SignHistory per cfsfatdaily element is appended here, in document
                        // order.
                        mlist.add(im);
                        im = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return mlist;
    }

    /**
     * 读取上班签到信息
     */
    public List<SignHistoryItem> read_SignHistoryItem_XML(String str) throws IOException, XmlPullParserException {
        // Built at START_DOCUMENT; empty when no cfsfatdaily element appears.
        List<SignHistoryItem> mlist = null;
        SignHistoryItem im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        int event = pullParser.getEventType();
        while(event!= XmlPullParser.END_DOCUMENT){

            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    mlist = new ArrayList<SignHistoryItem>();
                    break;
                case XmlPullParser.START_TAG:

                    if (pullParser.getName().equals("cfsfatdaily")) {
                        im = new SignHistoryItem();
                    }else if(pullParser.getName().equals("userAccount")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        // A null text stores ""; any other text is trimmed, so " u01 " becomes
                        // "u01".
                        im.setUserAccount(pullParser.getText() == null ? "" : zzz.trim());
                    }else if(pullParser.getName().equals("SignDateTime")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        // SignDateTime, wd, pictext, gl_name and gl_computerCode go through
                        // ReturnNull, while jd, picname and Adress use the inline null check.
                        im.setSignDateTime(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("jd")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setJd(pullParser.getText() == null ? "" : zzz.trim());
                    }else if(pullParser.getName().equals("wd")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setWd(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("picname")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setPicname(pullParser.getText() == null ? "" : zzz.trim());
                    }else if(pullParser.getName().equals("pictext")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setPictext(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("Adress")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        // The element name is Adress with one d, matching the setter; an Address
                        // tag would not match.
                        im.setAdress(pullParser.getText() == null ? "" : zzz.trim());
                    }else if(pullParser.getName().equals("gl_name")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGl_name(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gl_userAccount")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        // Unlike its neighbours this tag is only trimmed, with no null check or
                        // CommonUtil call; the concatenation above still guarantees trim() a
                        // non-null string.
                        im.setGl_userAccount(zzz.trim());
                    }else if(pullParser.getName().equals("gl_computerCode")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGl_computerCode(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gl_usernam")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        // gl_usernam is matched with exactly this spelling and is trimmed the same
                        // way as gl_userAccount.
                        im.setGl_usernam(zzz.trim());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // A finished SignHistoryItem is appended here, so the list holds one entry per
                    // cfsfatdaily element in document order.
                    if(pullParser.getName().equals("cfsfatdaily")){
                        mlist.add(im);
                        im = null;
                    }
                    break;
            }
            // For a field tag this moves from its text to its end tag, which the switch ignores
            // because only cfsfatdaily end tags are acted on.
            event = pullParser.next();
        }
        return mlist;
    }

}
