/*
 * Turns XML strings into lists of record objects, with one public method for each record kind, and
 * every method runs the same pull-parser loop. Each method encodes the string as UTF-8 and walks
 * the parser's events. It creates an empty list at the document start and a fresh record on the
 * record's start tag. It copies the text of each recognised child element into that record through
 * CommonUtil.ReturnNull, then appends the record on the matching end tag. Every call makes its own
 * parser, list and current-record variable, so calls share no state, and three of the readers also
 * turn their idx child into an int.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.util.CommonUtil;
import com.quavazo.struct.znxc.communityInfo;
import com.quavazo.struct.znxc.companyType;
import com.quavazo.struct.znxc.taskStatus;
import com.quavazo.struct.znxc.znxc_9xcsxxcx_CustomerByCTSK;
import com.quavazo.struct.znxc.znxc_9xcsxxcx_csxx_CustomerInfoClass;
import com.quavazo.struct.znxc.znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP;
import com.quavazo.struct.znxc.znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class analyseZnxcXml {

    /**
     * Reads every customerinfo element into a record with twelve text fields. A null strXml throws
     * NullPointerException at getBytes, and malformed markup comes out as XmlPullParserException
     * from the parser.
     */
    public List<znxc_9xcsxxcx_csxx_CustomerInfoClass> read_GetCustomerInfo_XML(String strXml) throws IOException, XmlPullParserException {
        // Stays null until the START_DOCUMENT case runs. A freshly set-up parser reports that
        // event first, so the list exists before any record is added, and input with no
        // customerinfo elements returns an empty list.
        List<znxc_9xcsxxcx_csxx_CustomerInfoClass> znxc_9xcsxxcx_csxx_CustomerInfoClass = null;
        // Holds the record being filled and is null outside a customerinfo element, so each field
        // element must sit inside one or its setter call throws NullPointerException.
        znxc_9xcsxxcx_csxx_CustomerInfoClass CustomerInfo = null;
        XmlPullParser parser = Xml.newPullParser();
        // The bytes are produced as UTF-8 and the parser is told UTF-8, so both sides agree and
        // non-ASCII text reaches the setters unchanged whatever the platform default charset is.
        parser.setInput(new ByteArrayInputStream(strXml.getBytes("UTF-8")),"UTF-8");
        //返回给parser一个输入流，从该输入流读取XML文本。如果输入流编码为 null，则编码将通过自动检测输入流的编码确定
        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            // Events not handled below fall through untouched: the field's own END_TAG, whitespace
            // TEXT between elements, and the start of any unlisted element.
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    znxc_9xcsxxcx_csxx_CustomerInfoClass = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    // Names are compared with case-sensitive equals, so an element spelled
                    // CustomerInfo is ignored like any other unlisted name.
                    if(parser.getName().equals("customerinfo")){
                        CustomerInfo = new znxc_9xcsxxcx_csxx_CustomerInfoClass();
                    }else if(parser.getName().equals("idx")){
                        // Moves from the start tag to its content so that getText reads the
                        // element's text. For an empty element such as <idx/>, this step lands on
                        // the END_TAG instead, and the loop's own next() then moves past that end
                        // tag.
                        parser.next();
                        // Concatenating "" turns a null from getText() into the four-character
                        // string "null", so ReturnNull is always handed a non-null String. An
                        // empty element arrives as "null", and text such as "A&amp;B" arrives
                        // already unescaped as "A&B".
                        CustomerInfo.setIdx(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerCode")){
                        parser.next();
                        // If a field element appears twice within one record, the second setter
                        // call overwrites the first, so the last occurrence wins.
                        CustomerInfo.setCustomerCode(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerFName")){
                        parser.next();
                        CustomerInfo.setCustomerFName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerSName")){
                        parser.next();
                        CustomerInfo.setCustomerSName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerZipCode")){
                        parser.next();
                        CustomerInfo.setCustomerZipCode(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerAddress")){
                        parser.next();
                        CustomerInfo.setCustomerAddress(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerTel")){
                        parser.next();
                        CustomerInfo.setCustomerTel(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerFax")){
                        parser.next();
                        CustomerInfo.setCustomerFax(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerLegal")){
                        parser.next();
                        CustomerInfo.setCustomerLegal(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerContact")){
                        parser.next();
                        CustomerInfo.setCustomerContact(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataName")){
                        parser.next();
                        CustomerInfo.setDataName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("webSite")){
                        parser.next();
                        CustomerInfo.setWebSite(CommonUtil.ReturnNull(parser.getText()+""));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    // A record is appended only when its end tag is reached. Clearing the variable
                    // afterwards makes a field element between two records throw rather than
                    // quietly change the record already in the list.
                    if(parser.getName().equals("customerinfo")){
                        znxc_9xcsxxcx_csxx_CustomerInfoClass.add(CustomerInfo);
                        CustomerInfo = null;
                    }
                    break;
            }
            event = parser.next();//产生下一个事件,这里必须要调用,否则产生死循环
        }
        // Records come back in document order, and duplicate idx values stay as separate entries
        // because nothing compares them.
        return znxc_9xcsxxcx_csxx_CustomerInfoClass;
    }

    /**
     * Runs the same loop as read_GetCustomerInfo_XML, keyed on DetailNodeinfo records that carry
     * only idx and tasknoteDesc children.
     */
    public List<znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP> read_TaskDetailsNoteByDAP_XML(String strXml) throws IOException, XmlPullParserException {
        List<znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP> znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP = null;
        znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP TaskDetailsNoteByDAP = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(strXml.getBytes("UTF-8")),"UTF-8");
        //返回给parser一个输入流，从该输入流读取XML文本。如果输入流编码为 null，则编码将通过自动检测输入流的编码确定
        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    // The record name starts with a capital D and is matched exactly, so a
                    // detailnodeinfo tag would be skipped and its idx child would then meet a null
                    // record.
                    if(parser.getName().equals("DetailNodeinfo")){
                        TaskDetailsNoteByDAP = new znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP();
                    }else if(parser.getName().equals("idx")){
                        parser.next();
                        TaskDetailsNoteByDAP.setIdx(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("tasknoteDesc")){
                        parser.next();
                        TaskDetailsNoteByDAP.setTasknoteDesc(CommonUtil.ReturnNull(parser.getText()+""));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("DetailNodeinfo")){
                        znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP.add(TaskDetailsNoteByDAP);
                        TaskDetailsNoteByDAP = null;
                    }
                    break;
            }
            event = parser.next();//产生下一个事件,这里必须要调用,否则产生死循环
        }
        return znxc_9xcsxxcx_rwdxx_TaskDetailsNoteByDAP;
    }

    /**
     * Collects Detailinfo records with idx, DetailType, taskEndDate and taskExecStatusNote, all as
     * strings. taskEndDate keeps whatever text the element holds, because no date parsing happens
     * here.
     */
    public List<znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP> read_TaskDetailsByCTAP_XML(String strXml) throws IOException, XmlPullParserException {
        List<znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP> znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP = null;
        znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP TaskDetailsByCTAP = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(strXml.getBytes("UTF-8")),"UTF-8");
        //返回给parser一个输入流，从该输入流读取XML文本。如果输入流编码为 null，则编码将通过自动检测输入流的编码确定
        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    // Detailinfo and DetailNodeinfo are different names to equals. If this method
                    // is given XML meant for read_TaskDetailsNoteByDAP_XML, no record start
                    // matches and the first idx child throws NullPointerException.
                    if(parser.getName().equals("Detailinfo")){
                        TaskDetailsByCTAP = new znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP();
                    }else if(parser.getName().equals("idx")){
                        parser.next();
                        TaskDetailsByCTAP.setIdx(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("DetailType")){
                        parser.next();
                        TaskDetailsByCTAP.setDetailType(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("taskEndDate")){
                        parser.next();
                        TaskDetailsByCTAP.setTaskEndDate(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("taskExecStatusNote")){
                        parser.next();
                        TaskDetailsByCTAP.setTaskExecStatusNote(CommonUtil.ReturnNull(parser.getText()+""));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("Detailinfo")){
                        znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP.add(TaskDetailsByCTAP);
                        TaskDetailsByCTAP = null;
                    }
                    break;
            }
            event = parser.next();//产生下一个事件,这里必须要调用,否则产生死循环
        }
        return znxc_9xcsxxcx_rwdxx_TaskDetailsByCTAP;
    }

    /**
     * Uses the same customerinfo record name as read_GetCustomerInfo_XML but reads a different set
     * of children. Children it does not list, such as customerTel, are skipped, and only
     * CTypeName, communityName and taskExecStatusNote are new here.
     */
    public List<znxc_9xcsxxcx_CustomerByCTSK> read_CustomerByCTSK_XML(String strXml) throws IOException, XmlPullParserException {
        List<znxc_9xcsxxcx_CustomerByCTSK> znxc_9xcsxxcx_CustomerByCTSK = null;
        znxc_9xcsxxcx_CustomerByCTSK CustomerByCTSK = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(strXml.getBytes("UTF-8")),"UTF-8");
        //返回给parser一个输入流，从该输入流读取XML文本。如果输入流编码为 null，则编码将通过自动检测输入流的编码确定
        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    znxc_9xcsxxcx_CustomerByCTSK = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("customerinfo")){
                        CustomerByCTSK = new znxc_9xcsxxcx_CustomerByCTSK();
                    }else if(parser.getName().equals("idx")){
                        parser.next();
                        CustomerByCTSK.setIdx(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerFName")){
                        parser.next();
                        CustomerByCTSK.setCustomerFName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("CTypeName")){
                        parser.next();
                        CustomerByCTSK.setCTypeName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("communityName")){
                        parser.next();
                        CustomerByCTSK.setCommunityName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("customerAddress")){
                        parser.next();
                        CustomerByCTSK.setCustomerAddress(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("taskExecStatusNote")){
                        parser.next();
                        CustomerByCTSK.setTaskExecStatusNote(CommonUtil.ReturnNull(parser.getText()+""));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("customerinfo")){
                        znxc_9xcsxxcx_CustomerByCTSK.add(CustomerByCTSK);
                        CustomerByCTSK = null;
                    }
                    break;
            }
            event = parser.next();//产生下一个事件,这里必须要调用,否则产生死循环
        }
        return znxc_9xcsxxcx_CustomerByCTSK;
    }

    /**
     * Reads communitysinfo records. Unlike the string-only readers, it turns idx into an int, so
     * the idx text in every record must parse.
     */
    public List<communityInfo> read_communityInfoZnxc_9xcsxxcx_XML(String strXml) throws IOException, XmlPullParserException {
        List<communityInfo> ccommunityInfo = null;
        communityInfo ComMunity = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(strXml.getBytes("UTF-8")),"UTF-8");
        //返回给parser一个输入流，从该输入流读取XML文本。如果输入流编码为 null，则编码将通过自动检测输入流的编码确定
        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    ccommunityInfo = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("communitysinfo")){
                        ComMunity = new communityInfo();
                    }else if(parser.getName().equals("idx")){
                        parser.next();
                        // Integer.parseInt needs the string that ReturnNull returns to be an
                        // optional sign followed by decimal digits within int range. "42" gives
                        // 42, while "4.2", " 42" or "2147483648" throw NumberFormatException,
                        // which escapes the method and discards the records gathered so far.
                        ComMunity.setIdx(Integer.parseInt(CommonUtil.ReturnNull(parser.getText()+"")));
                    }else if(parser.getName().equals("dataCode")){
                        parser.next();
                        ComMunity.setDataCode(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataName")){
                        parser.next();
                        ComMunity.setDataName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataNameQP")){
                        parser.next();
                        ComMunity.setDataNameQP(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataNameJP")){
                        parser.next();
                        ComMunity.setDataNameJP(CommonUtil.ReturnNull(parser.getText()+""));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("communitysinfo")){
                        ccommunityInfo.add(ComMunity);
                        ComMunity = null;
                    }
                    break;
            }
            event = parser.next();//产生下一个事件,这里必须要调用,否则产生死循环
        }
        return ccommunityInfo;
    }

    /**
     * Has the same shape as read_communityInfoZnxc_9xcsxxcx_XML, reading typeinfo records into
     * companyType objects with an int idx and four text fields.
     */
    public List<companyType> read_companyTypeZnxc_9xcsxxcx_XML(String strXml) throws IOException, XmlPullParserException {
        List<companyType> ccompanyType = null;
        companyType ctype = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(strXml.getBytes("UTF-8")),"UTF-8");
        //返回给parser一个输入流，从该输入流读取XML文本。如果输入流编码为 null，则编码将通过自动检测输入流的编码确定
        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    ccompanyType = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("typeinfo")){
                        ctype = new companyType();
                    }else if(parser.getName().equals("idx")){
                        parser.next();
                        // Follows the same integer rule as the community reader, so a non-numeric
                        // or out-of-range idx aborts the whole call instead of skipping just that
                        // record.
                        ctype.setIdx(Integer.parseInt(CommonUtil.ReturnNull(parser.getText()+"")));
                    }else if(parser.getName().equals("dataCode")){
                        parser.next();
                        ctype.setDataCode(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataName")){
                        parser.next();
                        ctype.setDataName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataNameQP")){
                        parser.next();
                        ctype.setDataNameQP(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataNameJP")){
                        parser.next();
                        ctype.setDataNameJP(CommonUtil.ReturnNull(parser.getText()+""));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("typeinfo")){
                        ccompanyType.add(ctype);
                        ctype = null;
                    }
                    break;
            }
            event = parser.next();//产生下一个事件,这里必须要调用,否则产生死循环
        }
        return ccompanyType;
    }

    /**
     * Reads statusinfo records into taskStatus objects and is the third reader with the idx,
     * dataCode, dataName, dataNameQP and dataNameJP layout.
     */
    public List<taskStatus> read_taskStatusZnxc_9xcsxxcx_XML(String strXml) throws IOException, XmlPullParserException {
        List<taskStatus> ctaskStatus = null;
        taskStatus cstatus = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(strXml.getBytes("UTF-8")),"UTF-8");
        //返回给parser一个输入流，从该输入流读取XML文本。如果输入流编码为 null，则编码将通过自动检测输入流的编码确定
        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            switch(event){
                case XmlPullParser.START_DOCUMENT:
                    ctaskStatus = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("statusinfo")){
                        cstatus = new taskStatus();
                    }else if(parser.getName().equals("idx")){
                        parser.next();
                        // As in the other two int readers, one bad idx value throws
                        // NumberFormatException, and the caller gets no list at all.
                        cstatus.setIdx(Integer.parseInt(CommonUtil.ReturnNull(parser.getText()+"")));
                    }else if(parser.getName().equals("dataCode")){
                        parser.next();
                        cstatus.setDataCode(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataName")){
                        parser.next();
                        cstatus.setDataName(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataNameQP")){
                        parser.next();
                        cstatus.setDataNameQP(CommonUtil.ReturnNull(parser.getText()+""));
                    }else if(parser.getName().equals("dataNameJP")){
                        parser.next();
                        cstatus.setDataNameJP(CommonUtil.ReturnNull(parser.getText()+""));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("statusinfo")){
                        ctaskStatus.add(cstatus);
                        cstatus = null;
                    }
                    break;
            }
            event = parser.next();//产生下一个事件,这里必须要调用,否则产生死循环
        }
        // Not null whenever the loop reaches END_DOCUMENT, because START_DOCUMENT comes first and
        // creates the list.
        return ctaskStatus;
    }
}
