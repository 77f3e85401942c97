// Stand-in for the Baidu trace SDK's AddPointsResponse: a trace server reply; this stand-in has no server and sends none.
package com.baidu.trace.api.track;

public class AddPointsResponse {
}
