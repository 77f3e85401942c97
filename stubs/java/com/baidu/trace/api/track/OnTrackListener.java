// Stand-in for the Baidu trace SDK's OnTrackListener: told the results of track queries; each callback does nothing unless overridden.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {

    public void onAddPointCallback(AddPointResponse response) {
    }

    public void onAddPointsCallback(AddPointsResponse response) {
    }

    public void onClearCacheTrackCallback(ClearCacheTrackResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }

    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onLatestPointCallback(LatestPointResponse response) {
    }

    public void onQueryCacheTrackCallback(QueryCacheTrackResponse response) {
    }
}
