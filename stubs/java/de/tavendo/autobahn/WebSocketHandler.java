// Stand-in for autobahn's WebSocketHandler: told on the main thread when the connection opens, a text message arrives, or it closes.
package de.tavendo.autobahn;

public class WebSocketHandler {

    public void onOpen() {
    }

    public void onTextMessage(String payload) {
    }

    public void onClose(int code, String reason) {
    }
}
