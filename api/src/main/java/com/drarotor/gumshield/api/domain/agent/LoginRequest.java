/*
 * Username and password for a login; the tests expect a match to return the agent and a mismatch
 * to be refused with 401.
 */
package com.drarotor.gumshield.api.domain.agent;

public final class LoginRequest {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

}
