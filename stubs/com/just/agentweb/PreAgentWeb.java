// Stand-in for AgentWeb's PreAgentWeb: the built but not yet loading AgentWeb, the step between createAgentWeb() and go(url).
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Adds the web view to its parent. */
    public PreAgentWeb ready() {
        agentWeb.attach();
        return this;
    }

    /** Loads url (nothing for a null or empty url) and returns the AgentWeb. */
    public AgentWeb go(String url) {
        agentWeb.attach();
        agentWeb.loadUrl(url);
        return agentWeb;
    }
}
