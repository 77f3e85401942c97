// Stand-in for ksoap2's SoapFault: the SOAP 1.1 Fault of a reply, thrown by the transport.
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;
    public String faultactor;
    public String detail;

    public SoapFault() {
    }

    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if ("detail".equals(name)) {
                StringBuilder text = new StringBuilder();
                int depth = 1;
                while (depth > 0) {
                    int event = parser.next();
                    if (event == XmlPullParser.START_TAG) {
                        depth++;
                    } else if (event == XmlPullParser.END_TAG) {
                        depth--;
                    } else if (event == XmlPullParser.TEXT) {
                        text.append(parser.getText());
                    }
                }
                detail = text.toString().trim();
                continue;
            }
            String value = parser.nextText();
            if ("faultcode".equals(name)) {
                faultcode = value;
            } else if ("faultstring".equals(name)) {
                faultstring = value;
            } else if ("faultactor".equals(name)) {
                faultactor = value;
            }
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring
                + "' faultactor: '" + faultactor + "' detail: " + detail;
    }
}
