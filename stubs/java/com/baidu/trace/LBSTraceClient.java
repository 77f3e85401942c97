// Stand-in for the Baidu trace SDK's LBSTraceClient: there is no trace server; while gathering it keeps the location stand-in's fixes (one each gather interval, with the time gathered) in the process under the trace's entity name, and answers the latest-point and history queries from them.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {
    private static final String NO_ENTITY = "指定entity_name不存在";
    // Entity name -> its gathered points, oldest first; each point is {time in seconds, latitude, longitude}.
    private static final Map<String, List<double[]>> TRACKS = new HashMap<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int gatherInterval = 5;
    private int packInterval = 30;
    private volatile Trace trace;
    private LocationClient gatherer;

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        if (listener != null) {
            handler.post(() -> {
                listener.onBindServiceCallback(0, "success");
                listener.onStartTraceCallback(0, "success");
            });
        }
    }

    public void startGather(OnTraceListener listener) {
        Trace started = trace;
        if (started != null && gatherer == null) {
            LocationClientOption option = new LocationClientOption();
            option.setScanSpan(gatherInterval * 1000);
            gatherer = new LocationClient(context);
            gatherer.setLocOption(option);
            gatherer.registerLocationListener(fix -> {
                synchronized (TRACKS) {
                    TRACKS.computeIfAbsent(started.getEntityName(), k -> new ArrayList<>())
                            .add(new double[]{System.currentTimeMillis() / 1000, fix.getLatitude(), fix.getLongitude()});
                }
            });
            gatherer.start();
        }
        if (listener != null) {
            handler.post(() -> listener.onStartGatherCallback(started == null ? 1 : 0, started == null ? "trace not started" : "success"));
        }
    }

    public void stopGather(OnTraceListener listener) {
        if (gatherer != null) {
            gatherer.stop();
            gatherer = null;
        }
        if (listener != null) {
            handler.post(() -> listener.onStopGatherCallback(0, "success"));
        }
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        LatestPointResponse response;
        synchronized (TRACKS) {
            List<double[]> points = TRACKS.get(request.getEntityName());
            double[] last = points == null ? null : points.get(points.size() - 1);
            response = last == null ? new LatestPointResponse(1, null)
                    : new LatestPointResponse(0, new LatestPoint(new LatLng(last[1], last[2])));
        }
        if (listener != null) {
            handler.post(() -> listener.onLatestPointCallback(response));
        }
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        HistoryTrackResponse response;
        synchronized (TRACKS) {
            List<double[]> points = TRACKS.get(request.getEntityName());
            List<TrackPoint> found = new ArrayList<>();
            for (double[] p : points == null ? new ArrayList<double[]>() : points) {
                if (p[0] >= request.getStartTime() && p[0] <= request.getEndTime()) {
                    found.add(new TrackPoint(new LatLng(p[1], p[2])));
                }
            }
            int from = Math.min(found.size(), (request.getPageIndex() - 1) * request.getPageSize());
            response = points == null ? new HistoryTrackResponse(1, NO_ENTITY, new ArrayList<TrackPoint>())
                    : new HistoryTrackResponse(0, "success",
                    new ArrayList<>(found.subList(from, Math.min(found.size(), from + request.getPageSize()))));
        }
        if (listener != null) {
            handler.post(() -> listener.onHistoryTrackCallback(response));
        }
    }
}
