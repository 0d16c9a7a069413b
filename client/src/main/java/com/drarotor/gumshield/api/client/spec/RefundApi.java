/*
 * Maps refund operations onto HTTP calls: lookups by id, by reference or by a list of references,
 * single and batch creation, and per-advert automatic or manual refund handling keyed by advert id
 * and takedown reason. It does not extend ApiBase, so GumshieldApi.create cannot build it and
 * refundApi() is the way in.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.advert.ApiTakedownReason;
import com.drarotor.gumshield.api.domain.refund.ApiRefund;
import com.drarotor.gumshield.api.domain.refund.BatchAutoRefundManualRequestsRequest;
import com.drarotor.gumshield.api.domain.refund.BatchAutoRefundManualRequestsResponse;
import com.drarotor.gumshield.api.domain.refund.BatchRefundRequest;
import com.drarotor.gumshield.api.domain.refund.BatchRefundResponse;
import com.drarotor.gumshield.api.domain.refund.RefundRequest;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

public interface RefundApi {

    @GET
    @Path("/refunds/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public ApiRefund findById(@PathParam("id") Long id);

    /**
     * Has the same path template as findById, so a numeric id and a reference both land in the
     * single segment after /refunds.
     */
    @GET
    @Path("/refunds/{reference}")
    @Produces(MediaType.APPLICATION_JSON)
    public ApiRefund findByReference(@PathParam("reference") String reference);

    /**
     * Each reference becomes a repeated query parameter, e.g. a list of two gives
     * ?reference=a&reference=b.
     */
    @GET
    @Path("/refunds/search")
    @Produces(MediaType.APPLICATION_JSON)
    public List<ApiRefund> searchRefunds(@QueryParam("reference") List<String> references);

    @POST
    @Path("/refunds")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ApiRefund createRefundRequest(RefundRequest request);

    @POST
    @Path("/refunds/batch-create")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public BatchRefundResponse batchCreateRefundRequest(@RequestBody BatchRefundRequest request);

    /**
     * The paths in this group lack a leading slash, which JAX-RS treats as equivalent; advert_id
     * and reason go in the query string.
     */
    @GET
    @Path("refunds/automatic-refund-requests")
    @Produces(MediaType.APPLICATION_JSON)
    public List<RefundRequest> automaticRefundRequests(@QueryParam("advert_id") Long advertId, @QueryParam("reason") ApiTakedownReason reason);

    @GET
    @Path("refunds/manual-refund-requests")
    @Produces(MediaType.APPLICATION_JSON)
    public List<RefundRequest> manualRefundRequests(@QueryParam("advert_id") Long advertId, @QueryParam("reason") ApiTakedownReason reason);

    @GET
    @Path("refunds/automatic-refund")
    @Produces(MediaType.APPLICATION_JSON)
    public BatchRefundResponse automaticRefundAdvert(@QueryParam("advert_id") Long advertId, @QueryParam("reason") ApiTakedownReason reason);

    /**
     * The batch form of the per-advert calls above; it takes and returns one JSON object for the
     * whole batch.
     */
    @POST
    @Path("refunds/batch-automatic-refund-and-return-manual-approval-requests")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public BatchAutoRefundManualRequestsResponse batchAutomaticRefundAdvertGenerateManualApprovalRequests(@RequestBody BatchAutoRefundManualRequestsRequest request);

}
