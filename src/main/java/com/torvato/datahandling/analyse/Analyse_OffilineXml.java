/*
 * Turns XML text into entity objects with Android's pull parser, one method per record type. Every
 * method encodes the string as UTF-8 and walks the event stream until END_DOCUMENT. A new object
 * starts at each cfsfatdaily start tag. For each recognised child tag the method steps to the
 * following event, passes its text through CommonUtil.ReturnXunGeng and stores it with the
 * matching setter. The three list methods append the current object when its cfsfatdaily end tag
 * arrives, while the two score methods keep no list and return the last object built. Tags a
 * method does not name are skipped.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.office.entity.MonitorBean;
import com.torvato.office.entity.SignHistory;
import com.torvato.office.entity.SignHistoryItem;
import com.torvato.office.entity.SignItem;
import com.util.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds no fields; each call creates its own parser and stream, so calls share nothing.
 * read_SignHistory_xml is an instance method and needs an object, while the other four are static.
 */
public class Analyse_OffilineXml {
    /**
     * 解析签到历史记录数据
     *
     * @param path XML字符串
     */
    public List<SignHistory> read_SignHistory_xml(String path) throws IOException, XmlPullParserException {
        // The parameter holds the XML document itself, not a file location, and a null argument
        // throws NullPointerException at getBytes. singHistory is the record being filled between
        // a cfsfatdaily start tag and its end tag.
        SignHistory singHistory = null;
        List<SignHistory> singHistoryList = null;
        // 1.创建一个xml解析器
        XmlPullParser mParser = Xml.newPullParser();//创建Pull解析器
        // getBytes(String) declares UnsupportedEncodingException, a subclass of IOException, which
        // the throws clause covers. The parser then decodes with the same charset, so characters
        // round-trip unchanged.
        InputStream is = new ByteArrayInputStream(path.getBytes("UTF-8"));//将字符串数据转化为输入流
        mParser.setInput(is, "UTF-8");
        // 1.获取事件的类型
        int type = mParser.getEventType();
        // 2.while(直到文档的结束)
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                // The first event after setInput is START_DOCUMENT, so the list exists before any
                // tag is handled. Input with no cfsfatdaily elements therefore returns an empty
                // list rather than null.
                case XmlPullParser.START_DOCUMENT:
                    singHistoryList = new ArrayList<SignHistory>();
                    break;
                case XmlPullParser.START_TAG:
                    // 1.获取当前元素的名称
                    String name = mParser.getName();
                    // Field tags are expected inside a cfsfatdaily element, because singHistory is
                    // null outside one and a setter call there would throw NullPointerException.
                    if (name.equals("cfsfatdaily")) {
                        singHistory = new SignHistory();
                    } else if (name.equals("singDate")) {
                        // next() moves from the start tag to its text event, so getText returns
                        // the element content. The loop's own next() then lands on the field's end
                        // tag, which the END_TAG case ignores. For example,
                        // <singCount>3</singCount> passes "3" to ReturnXunGeng. For an empty
                        // element, next() returns the end tag, getText yields null, and the ""
                        // prefix turns that into the text "null".
                        type = mParser.next();
                        singHistory.setSingDate(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("singCount")) {
                        type = mParser.next();
                        singHistory.setSingCount(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String name2 = mParser.getName();
                    // The name is compared as "cfsfatdaily".equals(name2), which stays false
                    // rather than throwing if getName were null.
                    if ("cfsfatdaily".equals(name2)) {
                        // Appending on the closing tag and then clearing the slot keeps records in
                        // document order, and any field tag between records cannot write into the
                        // previous one.
                        singHistoryList.add(singHistory);
                        singHistory = null;
                    }
                    break;
                default:
                    break;
            }
            // Each pass advances exactly one event, apart from field tags, which already consumed
            // their text event above.
            type = mParser.next();
        }
        return singHistoryList;
    }

    /**
     * 解析巡更成功得分
     *
     * @param path XML字符串
     */
    public static SignItem read_ScoreFinish_xml(String path) throws IOException, XmlPullParserException {
        // Only one SignItem is kept, and there is no END_TAG case. Each cfsfatdaily start tag
        // replaces the item, so with several records the last one is returned, and with none the
        // result is null.
        SignItem singItem = null;
        // 1.创建一个xml解析器
        XmlPullParser mParser = Xml.newPullParser();//创建Pull解析器
        // Same UTF-8 round trip as in read_SignHistory_xml. Encoding and decoding must use the
        // same charset, or non-ASCII text such as Chinese names would be garbled.
        InputStream is = new ByteArrayInputStream(path.getBytes("UTF-8"));//将字符串数据转化为输入流
        mParser.setInput(is, "UTF-8");
        // 1.获取事件的类型
        int type = mParser.getEventType();
        // 2.while(直到文档的结束)
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    // 1.获取当前元素的名称
                    String name = mParser.getName();
                    // Fifteen field tags are recognised, all stored as text. Matching uses
                    // case-sensitive equals, so names such as judegeContent and user_photo must
                    // appear in the XML exactly as written here.
                    if (name.equals("cfsfatdaily")) {
                        singItem = new SignItem();
                    } else if (name.equals("userName")) {
                        // Same two-step read as the history parser: step to the text event, then
                        // store its processed content. The reassigned type is overwritten by the
                        // next() at the bottom of the loop, so the switch never sees this event.
                        type = mParser.next();
                        singItem.setUserName(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("userCode")) {
                        type = mParser.next();
                        singItem.setUserCode(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("userEmail")) {
                        type = mParser.next();
                        singItem.setUserEmail(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("userMobile")) {
                        type = mParser.next();
                        singItem.setUserMobile(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("user_photo")) {
                        type = mParser.next();
                        singItem.setUser_photo(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("companyCode")) {
                        type = mParser.next();
                        singItem.setCompanyCode(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("companyFName")) {
                        type = mParser.next();
                        singItem.setCompanyFName(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("d_userName")) {
                        type = mParser.next();
                        singItem.setD_userName(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("d_userCode")) {
                        type = mParser.next();
                        singItem.setD_userCode(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("servicePoint")) {
                        type = mParser.next();
                        singItem.setServicePoint(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("satisfiedPoint")) {
                        type = mParser.next();
                        singItem.setSatisfiedPoint(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("judegeContent")) {
                        type = mParser.next();
                        singItem.setJudegeContent(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_problem")) {
                        type = mParser.next();
                        singItem.setS_problem(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_method")) {
                        type = mParser.next();
                        singItem.setS_method(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_status")) {
                        type = mParser.next();
                        singItem.setS_status(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    }
                    break;
                default:
                    break;
            }
            // The loop ends only at END_DOCUMENT, so trailing content after the record is still
            // parsed and any malformed XML raises XmlPullParserException.
            type = mParser.next();
        }
        return singItem;
    }

    /**
     * 解析巡更失败得分
     *
     * @param path XML字符串
     */
    public static SignItem read_ScoreUnfinish_xml(String path) throws IOException, XmlPullParserException {
        // Same parsing as read_ScoreFinish_xml but with ten field tags. d_userName, d_userCode,
        // servicePoint, satisfiedPoint and judegeContent are not read here, so this method leaves
        // those properties unset even if the XML contains them.
        SignItem singItem = null;
        // 1.创建一个xml解析器
        XmlPullParser mParser = Xml.newPullParser();//创建Pull解析器
        // The string is fully converted to bytes up front, so the whole document is held in memory
        // while parsing.
        InputStream is = new ByteArrayInputStream(path.getBytes("UTF-8"));//将字符串数据转化为输入流
        mParser.setInput(is, "UTF-8");
        // 1.获取事件的类型
        int type = mParser.getEventType();
        // 2.while(直到文档的结束)
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    // 1.获取当前元素的名称
                    String name = mParser.getName();
                    // Each cfsfatdaily start tag discards the previously built item. With two
                    // records, the fields of the second one are the ones returned.
                    if (name.equals("cfsfatdaily")) {
                        singItem = new SignItem();
                    } else if (name.equals("userName")) {
                        type = mParser.next();
                        singItem.setUserName(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("userCode")) {
                        type = mParser.next();
                        singItem.setUserCode(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("userEmail")) {
                        type = mParser.next();
                        singItem.setUserEmail(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("userMobile")) {
                        type = mParser.next();
                        singItem.setUserMobile(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("user_photo")) {
                        type = mParser.next();
                        singItem.setUser_photo(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("companyCode")) {
                        type = mParser.next();
                        singItem.setCompanyCode(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("companyFName")) {
                        type = mParser.next();
                        singItem.setCompanyFName(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_problem")) {
                        type = mParser.next();
                        singItem.setS_problem(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_method")) {
                        type = mParser.next();
                        singItem.setS_method(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_status")) {
                        // s_status is the last recognised tag; anything after it within the
                        // record, such as score tags, falls through to the break.
                        type = mParser.next();
                        singItem.setS_status(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    }
                    break;
                default:
                    break;
            }
            // Advancing here after a field read skips that field's end tag, which this method
            // would ignore anyway because it has no END_TAG case.
            type = mParser.next();
        }
        return singItem;
    }

    /**
     * 解析所有巡更记录数据
     *
     * @param path XML字符串
     */
    public static List<SignHistoryItem> read_SignHistoryItem_xml(String path) throws IOException, XmlPullParserException {
        // Builds one SignHistoryItem per cfsfatdaily element and returns them in document order.
        // The list comes from the START_DOCUMENT event, so it is empty, not null, when no record
        // is present.
        SignHistoryItem signHistoryItem = null;
        List<SignHistoryItem> signHistoryItemList = null;
        // 1.创建一个xml解析器
        XmlPullParser mParser = Xml.newPullParser();//创建Pull解析器
        // As in the other methods, a null argument fails here with NullPointerException before any
        // parsing starts.
        InputStream is = new ByteArrayInputStream(path.getBytes("UTF-8"));//将字符串数据转化为输入流
        mParser.setInput(is, "UTF-8");
        // 1.获取事件的类型
        int type = mParser.getEventType();
        // 2.while(直到文档的结束)
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_DOCUMENT:
                    signHistoryItemList = new ArrayList<SignHistoryItem>();
                    break;
                case XmlPullParser.START_TAG:
                    // 1.获取当前元素的名称
                    String name = mParser.getName();
                    // Twenty-one field tags are recognised, all kept as text. Matching is
                    // case-sensitive, so SignDateTime, SignModu and Adress must appear with
                    // exactly this spelling and capitalisation, or their values are silently
                    // skipped.
                    if (name.equals("cfsfatdaily")) {
                        signHistoryItem = new SignHistoryItem();
                    } else if (name.equals("userAccount")) {
                        type = mParser.next();
                        signHistoryItem.setUserAccount(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("SignDateTime")) {
                        type = mParser.next();
                        signHistoryItem.setSignDateTime(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_status")) {
                        type = mParser.next();
                        signHistoryItem.setS_status(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("SignModu")) {
                        type = mParser.next();
                        signHistoryItem.setSignModu(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("user_photo")) {
                        type = mParser.next();
                        signHistoryItem.setUser_photo(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_problem")) {
                        type = mParser.next();
                        signHistoryItem.setS_problem(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("s_method")) {
                        type = mParser.next();
                        signHistoryItem.setS_method(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("is_judge")) {
                        type = mParser.next();
                        signHistoryItem.setIs_judge(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("idx")) {
                        // idx is stored as text here, unlike read_ControllerEquip_xml, which
                        // converts it to an int.
                        type = mParser.next();
                        signHistoryItem.setIdx(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("picname")) {
                        type = mParser.next();
                        signHistoryItem.setPicname(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("pictext")) {
                        type = mParser.next();
                        signHistoryItem.setPictext(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("Adress")) {
                        type = mParser.next();
                        signHistoryItem.setAdress(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("gl_name")) {
                        type = mParser.next();
                        signHistoryItem.setGl_name(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("gl_userAccount")) {
                        type = mParser.next();
                        signHistoryItem.setGl_userAccount(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("gl_computerCode")) {
                        type = mParser.next();
                        signHistoryItem.setGl_computerCode(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("gl_usernam")) {
                        type = mParser.next();
                        signHistoryItem.setGl_usernam(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("d_userName")) {
                        type = mParser.next();
                        signHistoryItem.setD_userName(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("d_judgetime")) {
                        type = mParser.next();
                        signHistoryItem.setD_judgetime(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("satisfiedPoint")) {
                        type = mParser.next();
                        signHistoryItem.setSatisfiedPoint(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("servicePoint")) {
                        type = mParser.next();
                        signHistoryItem.setServicePoint(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("judegeContent")) {
                        type = mParser.next();
                        signHistoryItem.setJudegeContent(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String name2 = mParser.getName();
                    // A closed cfsfatdaily element is added even when none of its child tags
                    // appeared, so such an entry has all its fields unset.
                    if ("cfsfatdaily".equals(name2)) {
                        signHistoryItemList.add(signHistoryItem);
                        signHistoryItem = null;
                    }
                    break;
                default:
                    break;
            }
            // Because only the outermost record tag is tracked, a nested cfsfatdaily element would
            // replace the current item, and its outer end tag would then add null.
            type = mParser.next();
        }
        return signHistoryItemList;
    }

    /**
     * 解析控制器设备数据
     *
     * @param path XML字符串
     */
    public static List<MonitorBean> read_ControllerEquip_xml(String path) throws IOException, XmlPullParserException {
        // Same list-building pattern as read_SignHistoryItem_xml, producing MonitorBean objects;
        // an empty list is returned when no cfsfatdaily element is present.
        MonitorBean monitorItem = null;
        List<MonitorBean> monitorItemList = null;
        // 1.创建一个xml解析器
        XmlPullParser mParser = Xml.newPullParser();//创建Pull解析器
        // The declared IOException and XmlPullParserException pass straight to the caller, so a
        // malformed document yields no partial list.
        InputStream is = new ByteArrayInputStream(path.getBytes("UTF-8"));//将字符串数据转化为输入流
        mParser.setInput(is, "UTF-8");
        // 1.获取事件的类型
        int type = mParser.getEventType();
        // 2.while(直到文档的结束)
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_DOCUMENT:
                    monitorItemList = new ArrayList<MonitorBean>();
                    break;
                case XmlPullParser.START_TAG:
                    // 1.获取当前元素的名称
                    String name = mParser.getName();
                    // Each cfsfatdaily start tag begins a fresh MonitorBean. Its eighteen field
                    // tags are handled below, and any other tag inside the record is ignored.
                    if (name.equals("cfsfatdaily")) {
                        monitorItem = new MonitorBean();
                    } else if (name.equals("rowNumber")) {
                        type = mParser.next();
                        monitorItem.setRowNumber(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("MonitorID")) {
                        type = mParser.next();
                        monitorItem.setMonitorID(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("monitorname")) {
                        type = mParser.next();
                        monitorItem.setmonitorname(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("MonitorName")) {
                        type = mParser.next();
                        monitorItem.setMonitorName(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("Polling_SN")) {
                        type = mParser.next();
                        monitorItem.setPolling_SN(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("Send_Name")) {
                        type = mParser.next();
                        monitorItem.setSend_Name(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("Operator")) {
                        type = mParser.next();
                        monitorItem.setOperator(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("Polling_Time")) {
                        type = mParser.next();
                        monitorItem.setPolling_Time(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("Polling_Result")) {
                        type = mParser.next();
                        monitorItem.setPolling_Result(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("ChannelID")) {
                        type = mParser.next();
                        monitorItem.setChannelID(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("ChannelName")) {
                        type = mParser.next();
                        monitorItem.setChannelName(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("ChannelInfo")) {
                        type = mParser.next();
                        monitorItem.setChannelInfo(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("CategoryID")) {
                        type = mParser.next();
                        monitorItem.setCategoryID(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("ProID")) {
                        type = mParser.next();
                        monitorItem.setProID(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("TDID")) {
                        type = mParser.next();
                        monitorItem.setTDID(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("Subsys")) {
                        type = mParser.next();
                        monitorItem.setSubsys(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("istype")) {
                        type = mParser.next();
                        monitorItem.setIstype(CommonUtil.ReturnXunGeng("" + mParser.getText()));
                    } else if (name.equals("idx")) {
                        // idx is the only numeric field: the processed text goes through
                        // Integer.parseInt. If ReturnXunGeng returns "12", 12 is stored. Empty,
                        // non-numeric or out-of-range text, including the "null" produced for an
                        // empty element, throws the unchecked NumberFormatException, which ends
                        // parsing.
                        type = mParser.next();
                        monitorItem.setIdx(Integer.parseInt(CommonUtil.ReturnXunGeng("" + mParser.getText())));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String name2 = mParser.getName();
                    if ("cfsfatdaily".equals(name2)) {
                        // Records are appended on their closing tag, so the list has one entry per
                        // cfsfatdaily element, in document order.
                        monitorItemList.add(monitorItem);
                        monitorItem = null;
                    }
                    break;
                default:
                    break;
            }
            // The loop consumes the whole document; the list is returned only after END_DOCUMENT
            // is reached.
            type = mParser.next();
        }
        return monitorItemList;
    }
}
