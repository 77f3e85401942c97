// Stand-in for the inuker bluetooth library's SearchRequest: the rounds of a device search.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {
    private final List<int[]> rounds;

    private SearchRequest(List<int[]> rounds) {
        this.rounds = rounds;
    }

    public static class Builder {
        private static final int BLE = 1;
        private static final int CLASSIC = 2;
        private final List<int[]> rounds = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                rounds.add(new int[]{BLE, duration});
            }
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            rounds.add(new int[]{CLASSIC, duration});
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(rounds);
        }
    }
}
