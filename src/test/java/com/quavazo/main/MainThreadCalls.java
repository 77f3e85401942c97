package com.quavazo.main;

import android.os.Looper;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/** Records the addresses that the app connects to from the main thread while an action runs. */
public final class MainThreadCalls {
    private MainThreadCalls() {
    }

    public interface Action {
        void run() throws Exception;
    }

    public static List<String> during(Action action) throws Exception {
        List<String> calls = new ArrayList<>();
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (Looper.getMainLooper().isCurrentThread()) {
                    calls.add(uri.toString());
                }
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                system.connectFailed(uri, address, e);
            }
        });
        try {
            action.run();
        } finally {
            ProxySelector.setDefault(system);
        }
        return calls;
    }
}
