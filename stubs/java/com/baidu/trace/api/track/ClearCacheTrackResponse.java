// Stand-in for the Baidu trace SDK's ClearCacheTrackResponse: a trace server reply; this stand-in has no server and sends none.
package com.baidu.trace.api.track;

public class ClearCacheTrackResponse {
}
