/*
 * Parses XML response strings into lists of entity objects, with one pull-parsing method per
 * record type. Each method encodes its String argument as UTF-8 bytes and walks the parser events
 * in a single loop. It creates a fresh target object at each record start tag, copies the text of
 * each recognised child element into it through CommonUtil.ReturnNull, and appends the object to
 * the list when the record's end tag arrives. The class has no fields and every call builds its
 * own parser, so the methods share no state and can be called in any order. The record element is
 * notice in every method except read_Gethistorylist_XML, which uses cfstmptjdaily.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.solbevex.common.ZHJCClass;
import com.torvato.notice.entity.NoteClase;
import com.torvato.notice.entity.Noteinfo;
import com.torvato.notice.entity.noticeClass;
import com.torvato.show.knowledge.entity.XFCSClass;
import com.util.CommonUtil;
import com.quavazo.zytz.struct.MessageClase;
import com.quavazo.zytz.struct.MessageInfoClase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class analyseZytzXml {

    /**
     * Fills XFCSClass objects from notice elements. It accepts the same thirteen child tags as
     * read_GetfiresafetyPageRecords_XML's twin, read_GetNoticebyPageRecords_XML, and the two
     * differ only in the type they fill, so a tag added to one loop is not picked up by the other.
     */
    public List<XFCSClass>  read_GetfiresafetyPageRecords_XML(String xml) throws IOException, XmlPullParserException{
        // Stays null until the START_DOCUMENT case runs. A parser that has just been given input
        // reports START_DOCUMENT as its first event, so the list exists before any record is seen,
        // and it comes back empty rather than null when the XML contains no notice element.
        List<XFCSClass> list_str = null;
        // The record currently being filled; it is non-null only between a notice start tag and
        // the matching end tag.
        XFCSClass xfcsc = null;
        XmlPullParser pullParser = Xml.newPullParser();
        // The byte encoding and the encoding passed to setInput must name the same charset, or
        // non-ASCII text would be decoded wrongly. An unknown charset name surfaces as
        // UnsupportedEncodingException, which is an IOException and is covered by the throws
        // clause.
        pullParser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")),"UTF-8");
        int event = pullParser.getEventType();
        // Each pass handles one event and then advances. TEXT, comments and other event kinds
        // match no case, so whitespace between elements is ignored.
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    list_str = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    // Names are compared with equals, so matching is exact and case-sensitive. A
                    // child tag that appears before any notice start tag would call a setter on a
                    // null xfcsc and throw NullPointerException, so field elements must be nested
                    // inside notice.
                    if(pullParser.getName().equals("notice")){
                        xfcsc = new XFCSClass();
                    }else if(pullParser.getName().equals("idx")){
                        // next() steps from the start tag onto the element's text so that
                        // getText() returns it. That TEXT event is consumed here, so the loop's
                        // own next() lands on the field's END_TAG, which the END_TAG case ignores.
                        // For an empty element such as <idx/>, this step lands directly on
                        // END_TAG, where getText() is null, and the string concatenation turns it
                        // into the text "null".
                        pullParser.next();
                        // Example: for <idx>5</idx>, ReturnNull receives "5". A second idx inside
                        // the same notice calls the setter again and overwrites the first value.
                        xfcsc.setIdx(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("noticeID")){
                        pullParser.next();
                        xfcsc.setNoticeID(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("simpleTitle")){
                        pullParser.next();
                        xfcsc.setSimpleTitle(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("fullTitle")){
                        pullParser.next();
                        xfcsc.setFullTitle(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("noticeUrl")){
                        pullParser.next();
                        xfcsc.setNoticeUrl(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("noticeContent")){
                        pullParser.next();
                        xfcsc.setNoticeContent(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("ynTop")){
                        pullParser.next();
                        xfcsc.setYnTop(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("orderTop")){
                        pullParser.next();
                        xfcsc.setOrderTop(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }else if(pullParser.getName().equals("picUrl")){
                        pullParser.next();
                        xfcsc.setPicUrl(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("shortPicUrl")){
                        pullParser.next();
                        xfcsc.setShortPicUrl(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("viewCount")){
                        pullParser.next();
                        xfcsc.setViewCount(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("OAccount")){
                        pullParser.next();
                        xfcsc.setOAccount(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("ODateTime")){
                        pullParser.next();
                        xfcsc.setODateTime(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    break;
                // Trace for <notice><idx>5</idx></notice>: START_TAG notice creates the object,
                // START_TAG idx sets "5", END_TAG idx is skipped, and END_TAG notice appends it,
                // giving a one-element list.
                case XmlPullParser.END_TAG:
                    // Clearing the reference after the add means later tags cannot modify an
                    // object that is already in the list.
                    if(pullParser.getName().equals("notice")){
                        list_str.add(xfcsc);
                        xfcsc = null;
                    }
                    break;
            }
            // Advancing here after every case, including after the inner next() in a field branch,
            // is why a field's text event never reaches the switch.
            event = pullParser.next();
        }
        // Entries appear in the order their closing notice tags occur in the document.
        return list_str;
    }


    /**
     * Same event walk as above, but records are cfstmptjdaily elements filled into ZHJCClass from
     * thirteen child tags. Because matching is case-sensitive, ShortName, Address, TelName, Tel,
     * FireChief and ChiefTel must be capitalised exactly as written.
     */
    public List<ZHJCClass> read_Gethistorylist_XML(String xml) throws IOException, XmlPullParserException {
        List<ZHJCClass> list_str = null;
        ZHJCClass zhjcc = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")),"UTF-8");
        int event = pullParser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    list_str = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    // Only cfstmptjdaily opens a record here, so notice elements are ignored by
                    // this method and any field tags inside them would reach a null zhjcc.
                    if(pullParser.getName().equals("cfstmptjdaily")){
                        zhjcc = new ZHJCClass();
                    }else if(pullParser.getName().equals("zs")){
                        pullParser.next();
                        zhjcc.setZs(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("subsystype")){
                        pullParser.next();
                        zhjcc.setSubsystype(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("sub")){
                        pullParser.next();
                        zhjcc.setSub(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("userid")){
                        pullParser.next();
                        zhjcc.setUserid(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("ShortName")){
                        pullParser.next();
                        zhjcc.setShortName(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("Address")){
                        pullParser.next();
                        zhjcc.setAddress(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("TelName")){
                        pullParser.next();
                        zhjcc.setTelName(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }else if(pullParser.getName().equals("Tel")){
                        pullParser.next();
                        zhjcc.setTel(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("FireChief")){
                        pullParser.next();
                        zhjcc.setFireChief(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("ChiefTel")){
                        pullParser.next();
                        zhjcc.setChiefTel(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("jd")){
                        pullParser.next();
                        zhjcc.setJd(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("wd")){
                        pullParser.next();
                        zhjcc.setWd(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("usertype")){
                        pullParser.next();
                        zhjcc.setUsertype(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // A record is added only when its closing tag arrives. Input cut off inside a
                    // record makes the parser throw XmlPullParserException before the return, so
                    // no partial list reaches the caller.
                    if(pullParser.getName().equals("cfstmptjdaily")){
                        list_str.add(zhjcc);
                        zhjcc = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list_str;
    }


    /**
     * Fills noticeClass objects from the same notice element and the same thirteen child tags as
     * read_GetfiresafetyPageRecords_XML, using a separate copy of the loop.
     */
    public List<noticeClass>  read_GetNoticebyPageRecords_XML(String xml) throws IOException, XmlPullParserException{
        List<noticeClass> list_str = null;
        noticeClass nc = null;

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")),"UTF-8");
        int event = pullParser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    list_str = new ArrayList<noticeClass>();
                    break;
                case XmlPullParser.START_TAG:

                    if(pullParser.getName().equals("notice")){
                        nc = new noticeClass();
                    }else if(pullParser.getName().equals("idx")){
                        pullParser.next();
                        nc.setIdx(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("noticeID")){
                        pullParser.next();
                        nc.setNoticeID(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("simpleTitle")){
                        pullParser.next();
                        nc.setSimpleTitle(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("fullTitle")){
                        pullParser.next();
                        nc.setFullTitle(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("noticeUrl")){
                        pullParser.next();
                        nc.setNoticeUrl(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("noticeContent")){
                        pullParser.next();
                        nc.setNoticeContent(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("ynTop")){
                        pullParser.next();
                        nc.setYnTop(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("orderTop")){
                        pullParser.next();
                        nc.setOrderTop(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }else if(pullParser.getName().equals("picUrl")){
                        pullParser.next();
                        nc.setPicUrl(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("shortPicUrl")){
                        pullParser.next();
                        nc.setShortPicUrl(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("viewCount")){
                        pullParser.next();
                        nc.setViewCount(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("OAccount")){
                        pullParser.next();
                        nc.setOAccount(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("ODateTime")){
                        pullParser.next();
                        nc.setODateTime(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // The record type differs from the first method, but the add-then-clear step
                    // on the closing notice tag is the same.
                    if(pullParser.getName().equals("notice")){
                        list_str.add(nc);
                        nc = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list_str;
    }


    /**
     * 专业消息通知列表
     */
    public List<NoteClase>  read_Nodes_XML(String xml) throws IOException, XmlPullParserException{
        // NoteClase records take nineteen child tags. Unrecognised tags inside a notice are
        // skipped without error, so extra elements in the response do not break parsing.
        List<NoteClase> list = null;
        NoteClase nc = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")),"UTF-8");
        int event = pullParser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<NoteClase>();
                    break;
                case XmlPullParser.START_TAG:
                    // The list is created on START_DOCUMENT, so it is non-null by the time the
                    // first notice appears.
                    if(pullParser.getName().equals("notice")){
                        nc = new NoteClase();
                    }else if(pullParser.getName().equals("idx")){
                        pullParser.next();
                        nc.setIdx(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("username")){
                        pullParser.next();
                        nc.setUsername(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("title")){
                        pullParser.next();
                        nc.setTitle(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("message")){
                        pullParser.next();
                        nc.setMessage(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("url")){
                        pullParser.next();
                        nc.setUrl(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("isfs")){
                        pullParser.next();
                        nc.setIsfs(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("isck")){
                        pullParser.next();
                        nc.setIsck(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("fsrq")){
                        pullParser.next();
                        nc.setFsrq(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("ckrq")){
                        pullParser.next();
                        nc.setCkrq(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("cjrq")){
                        pullParser.next();
                        nc.setCjrq(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }  else if(pullParser.getName().equals("xtmc")){
                        // xtmc and xtmcCompanySName are separate names under equals, so an
                        // xtmcCompanySName element does not also set xtmc.
                        pullParser.next();
                        nc.setXtmc(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("addresser")){
                        pullParser.next();
                        nc.setAddresser(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("code")){
                        pullParser.next();
                        nc.setCode(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("parent_code")){
                        pullParser.next();
                        nc.setParent_code(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("amrfile")){
                        pullParser.next();
                        nc.setAmrfile(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("companySName")){
                        pullParser.next();
                        nc.setCompanySName(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }else if(pullParser.getName().equals("xtmcCompanySName")){
                        pullParser.next();
                        nc.setXtmcCompanySName(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("user_photo")){
                        pullParser.next();
                        nc.setUser_photo(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("userAccount")){
                        pullParser.next();
                        nc.setUserAccount(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(pullParser.getName().equals("notice")){
                        list.add(nc);
                        nc = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list;
    }

    /**
     * 专业消息通知详情列表
     */
    public List<Noteinfo>  read_NodesInfo_XML(String xml) throws IOException, XmlPullParserException{
        // Noteinfo uses the same notice record element as read_Nodes_XML and reads six child tags.
        // Given the other method's XML, it fills only the shared tags idx, username, message and
        // code, and ignores the rest without error.
        List<Noteinfo> list = null;
        Noteinfo noteinfo = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")),"UTF-8");
        int event = pullParser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<Noteinfo>();
                    break;
                case XmlPullParser.START_TAG:
                    if(pullParser.getName().equals("notice")){
                        noteinfo = new Noteinfo();
                    }else if(pullParser.getName().equals("idx")){
                        pullParser.next();
                        noteinfo.setIdx(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("username")){
                        pullParser.next();
                        noteinfo.setUsername(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("message")){
                        pullParser.next();
                        noteinfo.setMessage(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("time")){
                        pullParser.next();
                        noteinfo.setTime(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("code")){
                        pullParser.next();
                        noteinfo.setCode(CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("picname")){
                        pullParser.next();
                        noteinfo.setPicname(CommonUtil.ReturnNull("" + pullParser.getText()));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(pullParser.getName().equals("notice")){
                        list.add(noteinfo);
                        noteinfo = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list;
    }

    /**
     * 专业留言板列表
     */
    public List<MessageClase>  read_Messages_XML(String xml) throws IOException, XmlPullParserException{
        // MessageClase records take eight child tags: idx, username, title, message, cjrq, isfh,
        // iszf and sum.
        List<MessageClase> list = null;
        MessageClase nc = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")),"UTF-8");
        int event = pullParser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<MessageClase>();
                    break;
                case XmlPullParser.START_TAG:
                    if(pullParser.getName().equals("notice")){
                        nc = new MessageClase();
                    }else if(pullParser.getName().equals("idx")){
                        pullParser.next();
                        // The outer concatenation guarantees that the setter receives a non-null
                        // String. If ReturnNull returned null, the value would be stored as the
                        // text "null". This wrapping appears only in this method and
                        // read_MessagesInfo_XML.
                        nc.setIdx(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("username")){
                        pullParser.next();
                        nc.setUsername(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("title")){
                        pullParser.next();
                        nc.setTitle(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("message")){
                        pullParser.next();
                        nc.setMessage(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("cjrq")){
                        pullParser.next();
                        nc.setCjrq(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("isfh")){
                        pullParser.next();
                        nc.setIsfh(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("iszf")){
                        pullParser.next();
                        nc.setIszf(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("sum")){
                        pullParser.next();
                        nc.setSum(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(pullParser.getName().equals("notice")){
                        list.add(nc);
                        nc = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list;
    }

    /**
     * 专业留言板详情列表
     */
    public List<MessageInfoClase>  read_MessagesInfo_XML(String xml) throws IOException, XmlPullParserException{
        // MessageInfoClase records take five child tags, with the same double concatenation as
        // read_Messages_XML.
        List<MessageInfoClase> list = null;
        MessageInfoClase nc = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")),"UTF-8");
        int event = pullParser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<MessageInfoClase>();
                    break;
                case XmlPullParser.START_TAG:
                    if(pullParser.getName().equals("notice")){
                        nc = new MessageInfoClase();
                    }else if(pullParser.getName().equals("idx")){
                        pullParser.next();
                        nc.setIdx(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("username")){
                        pullParser.next();
                        nc.setUsername(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("bord_idx")){
                        pullParser.next();
                        nc.setBord_idx(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    else if(pullParser.getName().equals("message")){
                        pullParser.next();
                        nc.setMessage(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    } else if(pullParser.getName().equals("time")){
                        pullParser.next();
                        nc.setTime(""+CommonUtil.ReturnNull("" + pullParser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(pullParser.getName().equals("notice")){
                        // Only a closing notice tag adds a record, so the returned list holds one
                        // entry per complete notice element.
                        list.add(nc);
                        nc = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        // Returned in document order, and empty rather than null when no notice element is
        // present.
        return list;
    }



}
