/*
 * Maps advert operations onto HTTP calls through JAX-RS annotations: it reads known-good data,
 * pro-account data and status history by advert id, and submits a status with a JSON POST.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.advert.AdStatusRequest;
import com.drarotor.gumshield.api.domain.advert.ApiAdStatus;
import com.drarotor.gumshield.api.domain.advert.ProAccountResponse;
import com.drarotor.gumshield.api.domain.known_good.KnownGoodResponse;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

public interface AdvertApi extends ApiBase {

    @GET
    @Path("/adverts/{id}/known-good")
    @Produces(MediaType.APPLICATION_JSON)
    public KnownGoodResponse knownGood(@PathParam("id") Long advertId);

    @GET
    @Path("/adverts/{id}/pro_account")
    @Produces(MediaType.APPLICATION_JSON)
    public ProAccountResponse proAccount(@PathParam("id") Long advertId);

    /**
     * Has no return value; the request body is the AdStatusRequest serialised as JSON.
     */
    @POST
    @Path("/adverts/status")
    @Consumes(MediaType.APPLICATION_JSON)
    public void status(AdStatusRequest request);

    /**
     * Shares the /adverts/status prefix with the POST, but is a GET with the id appended, e.g.
     * /adverts/status/42.
     */
    @GET
    @Path("/adverts/status/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<ApiAdStatus> getAdStatusHistory(@PathParam("id") Long advertId);
}
