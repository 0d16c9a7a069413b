/*
 * Reads and stores ApiCsReview records. It gets one advert's reviews through a query parameter,
 * and gets several adverts' reviews, ad ids or latest reviews through POSTed
 * ApiCsReviewRequestQuery bodies. It also inserts a new review.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.csreview.ApiCsReview;
import com.drarotor.gumshield.api.request.ApiCsReviewRequestQuery;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

public interface CsReviewApi extends ApiBase {

    /**
     * The advert id goes in the query string, e.g. /cs-review?id=42.
     */
    @GET
    @Path("/cs-review")
    @Produces(MediaType.APPLICATION_JSON)
    public List<ApiCsReview> getCsReviewsForAdvert(@QueryParam("id") Long advertId);

    @POST
    @Path("/cs-review/ad-id/")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public List<ApiCsReview> getCsReviewsOfAdverts(@RequestBody ApiCsReviewRequestQuery csReviewRequestDto);


    /**
     * Takes the same body type as the other POST queries, but the result is a list of Long ids
     * rather than reviews.
     */
    @POST
    @Path("/cs-review/id-by-reason/")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public List<Long> getCsReviewAdIdsFilterByReason(@RequestBody ApiCsReviewRequestQuery csReviewRequestDto);


    @POST
    @Path("/cs-review/latest/")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public List<ApiCsReview> getLatestReviewsForAdIds(@RequestBody ApiCsReviewRequestQuery csReviewRequestDto);


    /**
     * Sends a POST to the path that getCsReviewsForAdvert reads with GET; the response body is
     * mapped back to an ApiCsReview.
     */
    @POST
    @Path("/cs-review")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ApiCsReview insertReview(@RequestBody ApiCsReview apiCsReview);

}
