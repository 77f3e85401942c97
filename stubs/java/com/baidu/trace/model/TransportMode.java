// Stand-in for the Baidu trace SDK's TransportMode: how the tracked person travels.
package com.baidu.trace.model;

public enum TransportMode {
    driving, riding, walking
}
