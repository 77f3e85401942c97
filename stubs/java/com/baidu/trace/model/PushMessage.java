// Stand-in for the Baidu trace SDK's PushMessage: a message pushed by the trace server; this stand-in has no server and sends none.
package com.baidu.trace.model;

public class PushMessage {
}
