/*
 * Parses version-control XML with a pull parser into a list of updateSoftwareClass models, one for
 * each versioncontrol element. Each known child element's text is copied into the matching field
 * of the model currently open. A model is created at the element's start tag and added to the list
 * at its end tag.
 */
package com.torvato.datahandling.analyse;

import android.util.Xml;

import com.util.CommonUtil;
import com.quavazo.struct.updateSoftwareClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class analyseCommonXml {
    public List<updateSoftwareClass> read_GetVersionByNew_XML(String xml) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
        // A null xml string throws before parsing, and non-UTF-8 content is read as UTF-8.
        parser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")), "UTF-8"); // 设置输入流 并指明编码方式
        int eventType =parser.getEventType();
        updateSoftwareClass usc = null;
        List<updateSoftwareClass> list = null;

        while(eventType != XmlPullParser.END_DOCUMENT) {
            switch(eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // The parser starts at START_DOCUMENT, so the list exists before any element
                    // is handled.
                    list = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("versioncontrol")) {
                        // Child tags are expected only inside a versioncontrol element, since usc
                        // is null outside one.
                        usc = new updateSoftwareClass();
                    }else if(parser.getName().equals("idx")){
                        // Steps to the text event to read the child's value; concatenating with ""
                        // turns a null text into the string "null" before CommonUtil.ReturnNull
                        // sees it.
                        eventType = parser.next();
                        usc.setIdx(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("softwareName")){
                        eventType = parser.next();
                        usc.setSoftwareName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("cacheName")){
                        eventType = parser.next();
                        usc.setCacheName(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("softwareVersion")){
                        eventType = parser.next();
                        usc.setSoftwareVersion(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("downloadPath")){
                        eventType = parser.next();
                        usc.setDownloadPath(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("updateHint")){
                        eventType = parser.next();
                        usc.setUpdateHint(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("updateNote")){
                        eventType = parser.next();
                        usc.setUpdateNote(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("softwareNote")){
                        eventType = parser.next();
                        usc.setSoftwareNote(CommonUtil.ReturnNull(""+parser.getText()));
                    }else if(parser.getName().equals("updateDateTime")){
                        eventType = parser.next();
                        // Keeps only the first ten characters, and a value shorter than ten makes
                        // substring throw.
                        usc.setUpdateDateTime(CommonUtil.ReturnNull(""+parser.getText()).substring(0,10));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("versioncontrol")) {
                        // Adds the finished model and clears usc, so fields after this element
                        // cannot alter it.
                        list.add(usc);
                        usc = null;
                    }
                    break;
                default:break;
            }
            // Advances one event per loop; after a child's text was read, this moves on to that
            // child's end tag.
            eventType = parser.next();
        }

        return list;
    }
}
