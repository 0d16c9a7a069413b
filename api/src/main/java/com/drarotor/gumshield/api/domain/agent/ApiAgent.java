/*
 * Mutable bean for one agent's username, password and role, each with a plain getter and setter
 * and no checks. The tests send it to create an agent and read it back from agent listings.
 */
package com.drarotor.gumshield.api.domain.agent;

/**
 * An agent of the moderation tools. All fields stay null until set.
 */
public final class ApiAgent {

    private String username;
    private String password;
    private ApiAgentRole role;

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

    public ApiAgentRole getRole() {
        return role;
    }

    public void setRole(final ApiAgentRole role) {
        this.role = role;
    }

}
