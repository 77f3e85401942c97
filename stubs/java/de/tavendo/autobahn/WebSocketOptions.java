// Stand-in for autobahn's WebSocketOptions: the connect and receive timeouts of a connection.
package de.tavendo.autobahn;

public class WebSocketOptions {
    private int socketConnectTimeout = 6000;
    private int socketReceiveTimeout = 200;

    public int getSocketConnectTimeout() {
        return socketConnectTimeout;
    }

    public void setSocketConnectTimeout(int timeout) {
        socketConnectTimeout = timeout;
    }

    public int getSocketReceiveTimeout() {
        return socketReceiveTimeout;
    }

    public void setSocketReceiveTimeout(int timeout) {
        socketReceiveTimeout = timeout;
    }
}
