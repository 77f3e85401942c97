package com.util;

import android.content.Context;
import android.util.Log;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;
import de.tavendo.autobahn.WebSocketOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebSocketConnManager {
	private WebSocketConnection mWebSocketConnection;
	private WebSocketOptions mWebSocketOptions;
	private Timer mTimer;
	private TimerTask mTimerTask;
	private long nowdate;
	private Context mContext;
	String uri = null;
    public static  List<String> list = new ArrayList<String>();

	public WebSocketConnManager(Context mcontext, String host, int port) {
		mWebSocketConnection = new WebSocketConnection();
		mTimer = new Timer();
		uri = "ws://" + host + ":" + port;
		mWebSocketOptions = new WebSocketOptions();
		setwebsocketoptions();
		mContext = mcontext;
		mTimerTask = new TimerTask() {
			@Override
			public void run() {

					mWebSocketConnection.sendTextMessage("");
					Log.i("yuhan", "连接中。。。。。");

			}
		};

	}

	public void connect() {
		if (mWebSocketConnection == null) {
			mWebSocketConnection = new WebSocketConnection();
		}
		try {
			mWebSocketConnection.connect(uri, new WebSocketHandler() {

				@Override
				public void onOpen() {
					Log.d("websocket",
							"Status: Connected to " + uri);
					sendHB();
				}

				@Override
				public void onTextMessage(String payload) {
					Log.d("websocket", "Got echo: " + payload);
					if (payload.equals("用户刷新-已收到")) {
						// Only this exact reply counts as proof the server is alive; other
						// messages are only logged.
						nowdate = System.currentTimeMillis();
					}
				}

				@Override
				public void onClose(int code, String reason) {
					Log.d("yuhan", "Connection lost."+reason);
					// Any close stops the heartbeat; a new one starts only when a later connect
					// reaches onOpen.
					mTimer.cancel();

				}
			}, mWebSocketOptions);
		} catch (WebSocketException e) {
			Log.d("yuhan", e.toString());
		}
	}

	public void sendHB() {
		// First beat after 1000 ms, then every 1000 ms. A task or timer can be scheduled only
		// once, so a fresh pair is made each time.
		mTimer.cancel();
		// Reset to 0 so a new connection gets no timeout check until the server's first reply.
		nowdate = 0;
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// nowdate is 0 until the first reply, so the check is skipped until then. If the
				// stamp was at t, the tick at t+6000 sees a gap of 6000 > 5000 and disconnects.
				if (System.currentTimeMillis() - nowdate > 5000 && nowdate != 0) {
					mWebSocketConnection.disconnect();
					mTimer.cancel();
					Log.i("yuhan", System.currentTimeMillis() + "nowdate:" + nowdate
							+ mWebSocketConnection.isConnected());
					return;
				}
				mWebSocketConnection.sendTextMessage("");
				Log.i("yuhan", "连接中。。。。。");
			}
		};
		mTimer.schedule(mTimerTask, 1000, 1000);
		
	}

	public void sendMessage(String message) {
		mWebSocketConnection.sendTextMessage(message);
	}

	public void closeConn() {
		// stop the heartbeat before the connection is dropped
		mTimer.cancel();
		if (isConnected()) {
			mWebSocketConnection.disconnect();
			// Dropping the instance makes the next connect() build a fresh WebSocketConnection.
			mWebSocketConnection = null;
		}
	}

	public boolean isConnected() {
		return mWebSocketConnection != null && mWebSocketConnection.isConnected();
	}

	public void setwebsocketoptions() {

		// Values are in milliseconds: 30 s to connect, 10 s to receive.
		mWebSocketOptions.setSocketConnectTimeout(1000 * 30);
		mWebSocketOptions.setSocketReceiveTimeout(1000 * 10);
	}

}
