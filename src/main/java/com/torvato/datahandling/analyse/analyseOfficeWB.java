/*
 * Parses three XML replies into lists: OfficeClass per g_wb_sq element, OfficeComp per userinfo
 * element, and WriteNoteClass per notelist element. Each method builds its own XmlPullParser over
 * the UTF-8 bytes of the string and creates the list on START_DOCUMENT. It starts a record when
 * the container tag opens, fills it from child tags by name, and appends it when the container
 * closes. For each known child tag the method steps once with next() to reach the text and passes
 * it through CommonUtil.ReturnNull, and the loop's own next() then moves to the child's end tag.
 * The methods share no state.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.torvato.notice.entity.WriteNoteClass;
import com.torvato.office.entity.OfficeClass;
import com.torvato.office.entity.OfficeComp;
import com.util.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class analyseOfficeWB {

    /**
     * 读取维保申请列表
     */
    public List<OfficeClass> read_GetWbSq_XML(String str) throws IOException, XmlPullParserException {
        // Null only until the START_DOCUMENT event, which the parser reports first, so the result
        // is a list even when no g_wb_sq element appears; in that case it is empty.
        List<OfficeClass> mlist = null;
        // The record being filled; set at the g_wb_sq start tag and reset to null once it has been
        // added.
        OfficeClass im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        // Encoding the string and declaring the same charset keeps non-ASCII text such as Chinese
        // names intact through the byte round trip.
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        int event = pullParser.getEventType();
        // Events other than start document, start tag and end tag, such as whitespace text between
        // elements, pass through the switch untouched.
        while(event!= XmlPullParser.END_DOCUMENT){

            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    mlist = new ArrayList<OfficeClass>();
                    break;
                case XmlPullParser.START_TAG:

                    // Field tags are matched by exact, case-sensitive name and rely on im having
                    // been created by an enclosing g_wb_sq; tags with other names are skipped
                    // without reading their text.
                    if (pullParser.getName().equals("g_wb_sq")) {
                        im = new OfficeClass();
                    }else if(pullParser.getName().equals("idx")){
                        // Steps onto the text event: for <idx>7</idx> getText() gives "7", and the
                        // loop's next() then lands on </idx> instead of on a later tag.
                        pullParser.next();
                        // Concatenating with "" turns a null text into the string "null", so
                        // ReturnNull always gets a non-null argument.
                        String zzz = ""+pullParser.getText();
                        im.setIdx(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_shortname")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_shortname(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_sqdate")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_sqdate(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_type")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_type(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_squser")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_squser(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_sqshortname")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_sqshortname(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_wenti")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_wenti(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_liyou")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_liyou(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_jsdatetime")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_jsdatetime(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_istongyi")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_istongyi(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_istongyiuser")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_istongyiuser(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_istongyiriqi")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_istongyiriqi(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_test")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_test(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_path")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_path(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("gh_1")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setGh_1(CommonUtil.ReturnNull(zzz));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Appending at the end tag keeps the list in document order and adds each
                    // record once, after all of its fields are set; a second g_wb_sq start before
                    // this point would replace the unfinished record.
                    if(pullParser.getName().equals("g_wb_sq")){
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
     * 读取用户列表
     */
    public List<OfficeComp> read_GetUserList_XML(String str) throws IOException, XmlPullParserException {
        // Created on START_DOCUMENT like the list above, so the result is empty, not null, when no
        // userinfo element appears.
        List<OfficeComp> mlist = null;
        OfficeComp im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        int event = pullParser.getEventType();
        while(event!= XmlPullParser.END_DOCUMENT){

            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    mlist = new ArrayList<OfficeComp>();
                    break;
                case XmlPullParser.START_TAG:

                    // Only UserID and ShortName are read; any other child of userinfo is passed
                    // over by the loop's next().
                    if (pullParser.getName().equals("userinfo")) {
                        im = new OfficeComp();
                    }else if(pullParser.getName().equals("UserID")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setUserID(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("ShortName")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setShortName(CommonUtil.ReturnNull(zzz));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Closing userinfo completes one OfficeComp; im is cleared so the next
                    // userinfo starts with a fresh object.
                    if(pullParser.getName().equals("userinfo")){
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
     * 读取通知接收人列表
     */
    public List<WriteNoteClass> read_getNotesList_XML(String str) throws IOException, XmlPullParserException {
        // Created on START_DOCUMENT, so a reply with no notelist element returns an empty list.
        List<WriteNoteClass> mlist = null;
        WriteNoteClass im = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new ByteArrayInputStream(str.getBytes("UTF-8")), "UTF-8");

        int event = pullParser.getEventType();
        while(event!= XmlPullParser.END_DOCUMENT){

            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    mlist = new ArrayList<WriteNoteClass>();
                    break;
                case XmlPullParser.START_TAG:

                    // Each notelist element becomes one WriteNoteClass, and its children below
                    // fill that object.
                    if (pullParser.getName().equals("notelist")) {
                        im = new WriteNoteClass();
                    }else if(pullParser.getName().equals("userName")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setUserName(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("userAccount")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setUserAccount(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("user_photo")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setUser_photo(CommonUtil.ReturnNull(zzz));
                    }else if(pullParser.getName().equals("companySName")){
                        pullParser.next();
                        String zzz = ""+pullParser.getText();
                        im.setCompanySName(CommonUtil.ReturnNull(zzz));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Added on close, so the userName, userAccount, user_photo and companySName
                    // values read since the start tag all belong to the same entry.
                    if(pullParser.getName().equals("notelist")){
                        mlist.add(im);
                        im = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return mlist;
    }
}
