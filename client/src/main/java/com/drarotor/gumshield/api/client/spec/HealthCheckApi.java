/*
 * Reads plain-text service status from /internal/status; since GumshieldApi has no accessor for
 * it, it is obtained through create.
 */
package com.drarotor.gumshield.api.client.spec;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

public interface HealthCheckApi extends ApiBase {

    @GET
    @Path("/internal/status")
    @Produces(MediaType.TEXT_PLAIN)
    public String getHealth();
}
