// Stand-in for the Baidu trace SDK's LBSTraceClient: there is no trace server; it accepts each call and answers its listener with success and empty results.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int gatherInterval = 5;
    private int packInterval = 30;

    public LBSTraceClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onStartTraceCallback(0, "success"));
        }
    }

    public void startGather(OnTraceListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onStartGatherCallback(0, "success"));
        }
    }

    public void stopGather(OnTraceListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onStopGatherCallback(0, "success"));
        }
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onLatestPointCallback(new LatestPointResponse()));
        }
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onHistoryTrackCallback(new HistoryTrackResponse()));
        }
    }
}
