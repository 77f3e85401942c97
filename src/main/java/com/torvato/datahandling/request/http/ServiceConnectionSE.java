/*
 * Adapts a java.net.HttpURLConnection to ksoap2's ServiceConnection so the SOAP transport can send
 * a request and read the reply through it. The constructor opens the connection object for the
 * URL, and nearly every method forwards straight to it. AndroidHttpTransport creates one per call
 * and sets the timeout on it before handing it back. Reply headers come back as a flat list from
 * getResponseProperties.
 */
package com.torvato.datahandling.request.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.ServiceConnection;

public class ServiceConnectionSE implements ServiceConnection {

    private HttpURLConnection connection;

    /**
     * openConnection does not contact the server yet, so these settings and the timeout still take
     * effect; output is enabled because the SOAP body is written through openOutputStream.
     */
    public ServiceConnectionSE(String url) throws Exception {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public void disconnect() throws IOException {
        connection.disconnect();
    }

    @Override
    public InputStream getErrorStream() {
        return connection.getErrorStream();
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public void setRequestMethod(String requestMethod) throws IOException {
        connection.setRequestMethod(requestMethod);
    }

    @Override
    public void setRequestProperty(String string, String soapAction) throws IOException {
        connection.setRequestProperty(string, soapAction);
    }

    /**
     * 连接超时和读取超时使用同一个值
     */
    public void setConnectionTimeOut(int connectionTimeOut) {
        // Setting both from one value means 30000 allows up to 30 s to connect and up to 30 s of
        // waiting on each read.
        connection.setConnectTimeout(connectionTimeOut);
        connection.setReadTimeout(connectionTimeOut);
    }

    @Override
    public String getHost() {
        return connection.getURL().getHost();
    }

    @Override
    public String getPath() {
        return connection.getURL().getPath();
    }

    @Override
    public int getPort() {
        // Returns -1 when the URL names no port, as java.net.URL does.
        return connection.getURL().getPort();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public List getResponseProperties() throws IOException {
        List<HeaderProperty> retList = new ArrayList<HeaderProperty>();
        // One entry per value, so a header repeated twice gives two entries with the same key.
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String value : entry.getValue()) {
                retList.add(new HeaderProperty(entry.getKey(), value));
            }
        }
        return retList;
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

}
