/*
 * Reads the known-good result for a user id from /users/{id}/known-good, returning the same
 * KnownGoodResponse type that AdvertApi.knownGood returns for adverts.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.known_good.KnownGoodResponse;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

public interface UserApi extends ApiBase {

    @GET
    @Path("/users/{id}/known-good")
    @Produces(MediaType.APPLICATION_JSON)
    public KnownGoodResponse knownGood(@PathParam("id") Long userId);

}
