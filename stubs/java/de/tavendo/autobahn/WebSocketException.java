// Stand-in for autobahn's WebSocketException: a WebSocket connection could not be started.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }
}
