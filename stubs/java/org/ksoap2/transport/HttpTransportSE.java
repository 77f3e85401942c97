// Stand-in for ksoap2's HttpTransportSE: a SOAP 1.1 client that posts an envelope over HTTP and parses the reply into it.
package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpTransportSE {
    protected String url;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer xml = Xml.newSerializer();
        xml.setOutput(out, "UTF-8");
        xml.startDocument("UTF-8", null);
        envelope.write(xml);
        xml.endDocument();
        xml.flush();
        byte[] request = out.toByteArray();
        requestDump = debug ? new String(request, "UTF-8") : null;
        responseDump = null;

        ServiceConnection connection;
        try {
            connection = getServiceConnection(url);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setFixedLengthStreamingMode(request.length);
            connection.connect();
            OutputStream os = connection.openOutputStream();
            os.write(request);
            os.flush();
            os.close();

            int status = connection.getResponseCode();
            InputStream is = status < 400 ? connection.openInputStream() : connection.getErrorStream();
            byte[] reply = is == null ? new byte[0] : readAll(is);
            if (debug) {
                responseDump = new String(reply, "UTF-8");
            }
            if (status >= 400 && !looksLikeXml(reply)) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new ByteArrayInputStream(reply), null);
            envelope.parse(parser);
            if (envelope.bodyIn instanceof SoapFault) {
                throw (SoapFault) envelope.bodyIn;
            }
        } finally {
            connection.disconnect();
        }
    }

    protected ServiceConnection getServiceConnection(String url) throws Exception {
        return new UrlServiceConnection(url);
    }

    private static boolean looksLikeXml(byte[] reply) {
        for (byte b : reply) {
            if (!Character.isWhitespace(b)) {
                return b == '<';
            }
        }
        return false;
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        try {
            while ((n = is.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
        } finally {
            is.close();
        }
        return buffer.toByteArray();
    }

    private static class UrlServiceConnection implements ServiceConnection {
        private final HttpURLConnection connection;

        UrlServiceConnection(String url) throws IOException {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
        }

        public void connect() throws IOException {
            connection.connect();
        }

        public void disconnect() {
            connection.disconnect();
        }

        public InputStream getErrorStream() {
            return connection.getErrorStream();
        }

        public InputStream openInputStream() throws IOException {
            return connection.getInputStream();
        }

        public OutputStream openOutputStream() throws IOException {
            return connection.getOutputStream();
        }

        public void setRequestMethod(String requestMethod) throws IOException {
            connection.setRequestMethod(requestMethod);
        }

        public void setRequestProperty(String key, String value) {
            connection.setRequestProperty(key, value);
        }

        public String getHost() {
            return connection.getURL().getHost();
        }

        public String getPath() {
            return connection.getURL().getPath();
        }

        public int getPort() {
            return connection.getURL().getPort();
        }

        public int getResponseCode() throws IOException {
            return connection.getResponseCode();
        }

        public List getResponseProperties() {
            return new java.util.ArrayList<>(connection.getHeaderFields().entrySet());
        }

        public void setFixedLengthStreamingMode(int contentLength) {
            connection.setFixedLengthStreamingMode(contentLength);
        }
    }
}
