// Stand-in for the Baidu trace SDK's QueryCacheTrackResponse: a trace server reply; this stand-in has no server and sends none.
package com.baidu.trace.api.track;

public class QueryCacheTrackResponse {
}
