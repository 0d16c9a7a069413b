/*
 * Holds only the new password; the agent's username travels beside it, as changePassword's first
 * argument.
 */
package com.drarotor.gumshield.api.domain.agent;

public final class ChangePasswordRequest {

    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

}
