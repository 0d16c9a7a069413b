/*
 * Holds only the new role; the username being updated is passed beside it.
 */
package com.drarotor.gumshield.api.domain.agent;

public final class UpdateAgentRequest {

    private ApiAgentRole role;

    public ApiAgentRole getRole() {
        return role;
    }

    public void setRole(final ApiAgentRole role) {
        this.role = role;
    }

}
