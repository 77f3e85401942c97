package com.cyvirix.service;

import android.util.Xml;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

public class Parse {

    /**
     * Returns the text of the .NET reply {@code <string xmlns="...">TEXT</string>}, unescaped.
     * A reply that is not such a document is returned as it came.
     */
    public static String parseJson(String body) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(body));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "string".equals(parser.getName())) {
                    return parser.nextText();
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }
}
