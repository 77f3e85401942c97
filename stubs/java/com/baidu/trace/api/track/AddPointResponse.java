// Stand-in for the Baidu trace SDK's AddPointResponse: a trace server reply; this stand-in has no server and sends none.
package com.baidu.trace.api.track;

public class AddPointResponse {
}
