// Stand-in for ksoap2's SoapSerializationEnvelope: writes a SoapObject as the request body and reads the reply body back into SoapObjects and SoapPrimitives.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    protected void writeBody(XmlSerializer xml) throws IOException {
        if (bodyOut instanceof SoapObject) {
            writeObject(xml, (SoapObject) bodyOut, true);
        } else {
            super.writeBody(xml);
        }
    }

    private void writeObject(XmlSerializer xml, SoapObject object, boolean top) throws IOException {
        String ns = object.getNamespace() == null ? "" : object.getNamespace();
        if (top) {
            xml.setPrefix(dotNet ? "" : "n0", ns);
        }
        xml.startTag(ns, object.getName());
        String childNs = dotNet ? ns : "";
        for (int i = 0; i < object.getPropertyCount(); i++) {
            Object value = object.getProperty(i);
            if (value instanceof SoapObject) {
                writeObject(xml, (SoapObject) value, false);
                continue;
            }
            xml.startTag(childNs, object.getPropertyName(i));
            if (value == null) {
                xml.attribute(XSI, "nil", "true");
            } else {
                xml.text(value.toString());
            }
            xml.endTag(childNs, object.getPropertyName(i));
        }
        xml.endTag(ns, object.getName());
    }

    @Override
    protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        Object body = readElement(parser);
        if (body instanceof SoapObject) {
            return body;
        }
        return new SoapObject(parser.getNamespace(), parser.getName());
    }

    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String ns = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(ns, name);
                }
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        if (object != null) {
            return object;
        }
        return nil ? null : new SoapPrimitive(ns, name, text.toString());
    }
}
