/*
 * Reply to a login that carries the agent, which is null until setAgent is called.
 */
package com.drarotor.gumshield.api.domain.agent;

public class LoginResponse {
    private ApiAgent agent;

    public ApiAgent getAgent() {
        return agent;
    }

    public void setAgent(ApiAgent agent) {
        this.agent = agent;
    }
}
