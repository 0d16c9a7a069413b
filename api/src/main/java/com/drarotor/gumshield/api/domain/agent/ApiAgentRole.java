/*
 * Lists the three roles an agent account can hold.
 */
package com.drarotor.gumshield.api.domain.agent;

public enum ApiAgentRole {
    ADMIN, USER, DEVELOPER
}
