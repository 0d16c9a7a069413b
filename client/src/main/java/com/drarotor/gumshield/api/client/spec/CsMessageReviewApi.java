/*
 * Saves a message review by POSTing an ApiCsMessageReview as JSON to /cs-message-review; the call
 * has no result.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.csreview.ApiCsMessageReview;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

public interface CsMessageReviewApi extends ApiBase {

    @POST
    @Path("/cs-message-review")
    @Consumes(MediaType.APPLICATION_JSON)
    public void save(@RequestBody ApiCsMessageReview apiCsMessageReview);

}
