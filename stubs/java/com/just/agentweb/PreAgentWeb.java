// Stand-in for AgentWeb's PreAgentWeb: a web view set up in its parent, waiting for the URL to load.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        ready = true;
        return this;
    }

    public AgentWeb go(String url) {
        if (!ready) {
            ready();
        }
        return agentWeb.go(url);
    }
}
