// Stand-in for autobahn's WebSocketConnection: a WebSocket client that hands on to OkHttp's WebSocket and reports to its handler on the main thread.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {
    private static final int CLOSE_NORMAL = 1000;
    private static final int CLOSE_ABNORMAL = 1006;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile WebSocket webSocket;
    private volatile boolean connected;

    public void connect(String wsUri, WebSocketHandler handler, WebSocketOptions options) throws WebSocketException {
        if (webSocket != null) {
            throw new WebSocketException("already connected");
        }
        Request request;
        try {
            request = new Request.Builder().url(wsUri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("invalid WebSocket URI: " + wsUri);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(options.getSocketConnectTimeout(), TimeUnit.MILLISECONDS)
                .build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                connected = true;
                mainHandler.post(handler::onOpen);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                mainHandler.post(() -> handler.onTextMessage(text));
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(CLOSE_NORMAL, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed(socket);
                mainHandler.post(() -> handler.onClose(code, reason));
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                closed(socket);
                mainHandler.post(() -> handler.onClose(CLOSE_ABNORMAL, String.valueOf(t.getMessage())));
            }
        });
        client.dispatcher().executorService().shutdown();
    }

    private void closed(WebSocket socket) {
        if (webSocket == socket) {
            connected = false;
            webSocket = null;
        }
    }

    public void sendTextMessage(String payload) {
        WebSocket socket = webSocket;
        if (socket != null && connected) {
            socket.send(payload);
        }
    }

    public void disconnect() {
        WebSocket socket = webSocket;
        if (socket != null) {
            connected = false;
            socket.close(CLOSE_NORMAL, null);
        }
    }

    public boolean isConnected() {
        return connected;
    }
}
