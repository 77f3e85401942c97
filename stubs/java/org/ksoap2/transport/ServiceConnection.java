// Stand-in for ksoap2's ServiceConnection: the HTTP connection that HttpTransportSE posts a SOAP request through.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface ServiceConnection {
    void connect() throws IOException;

    void disconnect() throws IOException;

    InputStream getErrorStream();

    InputStream openInputStream() throws IOException;

    OutputStream openOutputStream() throws IOException;

    void setRequestMethod(String requestMethod) throws IOException;

    void setRequestProperty(String key, String value) throws IOException;

    String getHost();

    String getPath();

    int getPort();

    int getResponseCode() throws IOException;

    List getResponseProperties() throws IOException;

    void setFixedLengthStreamingMode(int contentLength);
}
