/*
 * Extends the ksoap2 HTTP transport so the connection returned by getServiceConnection is a
 * ServiceConnectionSE whose connect and read limits both use this object's timeout in
 * milliseconds.
 */
package com.torvato.datahandling.request.http;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

/**
 * HttpTransportSE，连接和读取使用可设置的超时时间
 */
public class AndroidHttpTransport extends HttpTransportSE {
    /**
     * Default of 3000 ms, kept when the one-argument constructor is used.
     */
    private int timeout = 3000;

    public AndroidHttpTransport(String urlStr) {
        super(urlStr);
    }

    public AndroidHttpTransport(String urlStr, int timeout) {
        super(urlStr);
        this.timeout = timeout;
    }

    protected ServiceConnection getServiceConnection(String url) throws Exception {
        ServiceConnectionSE connection = new ServiceConnectionSE(url);
        connection.setConnectionTimeOut(timeout);
        return connection;
    }

}
