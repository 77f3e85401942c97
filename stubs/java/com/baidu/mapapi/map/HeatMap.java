// Stand-in for the Baidu map SDK's HeatMap: the weighted points and radius of a heat map layer.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatMap {
    private final List<WeightedLatLng> data;
    private final int radius;

    private HeatMap(List<WeightedLatLng> data, int radius) {
        this.data = data;
        this.radius = radius;
    }

    public List<WeightedLatLng> getData() {
        return data;
    }

    public static class Builder {
        private List<WeightedLatLng> data = new ArrayList<>();
        private int radius = 12;

        public Builder weightedData(Collection<WeightedLatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public HeatMap build() {
            return new HeatMap(data, radius);
        }
    }
}
