/*
 * Answers JAX-RS JSON routes. Adverts and users (known-good status, pro-account flag, orders keyed
 * by payment reference) are read from the parsed data tree. Agents, checklist entries, status
 * histories, reports, refunds and reviews are kept in maps and lists held by the instance. A null
 * lookup goes through found and becomes 404; a duplicate agent username gives 409 and a failed
 * login 401. Checklist ids come from a counter, while refund, flagged-conversation and review ids
 * are the list size plus one. Automatic refunds build requests from an advert's orders only when
 * the takedown reason has the same name as a refund reason, then batch-create them, putting
 * payment references already refunded among the failed refunds.
 */
package com.drarotor.gumshield.stub;

import com.drarotor.gumshield.api.domain.Resources;
import com.drarotor.gumshield.api.domain.advert.AdStatusRequest;
import com.drarotor.gumshield.api.domain.advert.ApiAdStatus;
import com.drarotor.gumshield.api.domain.advert.ApiTakedownReason;
import com.drarotor.gumshield.api.domain.advert.ProAccountResponse;
import com.drarotor.gumshield.api.domain.agent.ApiAgent;
import com.drarotor.gumshield.api.domain.agent.ChangePasswordRequest;
import com.drarotor.gumshield.api.domain.agent.LoginRequest;
import com.drarotor.gumshield.api.domain.agent.LoginResponse;
import com.drarotor.gumshield.api.domain.agent.UpdateAgentRequest;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistAttribute;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistEntry;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistType;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckRequest;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckResponse;
import com.drarotor.gumshield.api.domain.checklist.ChecklistEntryRequest;
import com.drarotor.gumshield.api.domain.checklist.ChecklistSearchResponse;
import com.drarotor.gumshield.api.domain.csreview.ApiCsMessageReview;
import com.drarotor.gumshield.api.domain.csreview.ApiCsReview;
import com.drarotor.gumshield.api.domain.known_good.KnownGoodResponse;
import com.drarotor.gumshield.api.domain.known_good.KnownGoodStatus;
import com.drarotor.gumshield.api.domain.refund.AdvertOrderItemPair;
import com.drarotor.gumshield.api.domain.refund.AdvertRefundRequest;
import com.drarotor.gumshield.api.domain.refund.ApiRefund;
import com.drarotor.gumshield.api.domain.refund.ApiRefundReason;
import com.drarotor.gumshield.api.domain.refund.ApiRefundStatus;
import com.drarotor.gumshield.api.domain.refund.BatchAutoRefundManualRequestsRequest;
import com.drarotor.gumshield.api.domain.refund.BatchAutoRefundManualRequestsResponse;
import com.drarotor.gumshield.api.domain.refund.BatchRefundRequest;
import com.drarotor.gumshield.api.domain.refund.BatchRefundResponse;
import com.drarotor.gumshield.api.domain.refund.RefundRequest;
import com.drarotor.gumshield.api.domain.user_message_report.ApiFlaggedConversation;
import com.drarotor.gumshield.api.domain.user_report.ApiUserReport;
import com.drarotor.gumshield.api.domain.user_report.UserReportUpdateRequest;
import com.drarotor.gumshield.api.request.ApiCsReviewRequestQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jackson.JsonNode;
import org.jboss.resteasy.spi.NoLogWebApplicationException;
import org.joda.time.DateTime;

/**
 * The stand-in server's routes, one method each, on the templates of Resources. State is kept in
 * memory; the adverts and users come from the data file.
 */
@Path("/")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public final class StubApiResource {

    private final JsonNode data;

    private final Map<Long, List<ApiAdStatus>> statusHistories = new LinkedHashMap<>();
    private final Map<String, ApiAgent> agents = new LinkedHashMap<>();
    private final Map<Long, ApiChecklistEntry> checklistEntries = new LinkedHashMap<>();
    private final List<ApiUserReport> userReports = new ArrayList<>();
    private final List<ApiRefund> refunds = new ArrayList<>();
    private final List<ApiFlaggedConversation> flaggedConversations = new ArrayList<>();
    private final List<ApiCsMessageReview> csMessageReviews = new ArrayList<>();
    private final List<ApiCsReview> csReviews = new ArrayList<>();
    private long lastChecklistId;

    public StubApiResource(final JsonNode data) {
        this.data = data;
    }

    @GET
    @Path("/internal/status")
    @Produces(MediaType.TEXT_PLAIN)
    public String health() {
        return "OK";
    }

    @GET
    @Path(Resources.ADVERT_KNOWN_GOOD)
    public KnownGoodResponse advertKnownGood(@PathParam("id") final Long advertId) {
        return knownGood(data.path("adverts").path(advertId.toString()));
    }

    @GET
    @Path(Resources.USER_KNOWN_GOOD)
    public KnownGoodResponse userKnownGood(@PathParam("id") final Long userId) {
        return knownGood(data.path("users").path(userId.toString()));
    }

    private KnownGoodResponse knownGood(final JsonNode listed) {
        final KnownGoodResponse response = new KnownGoodResponse();
        final String status = listed.path("knownGood").getTextValue();
        response.setStatus(status == null ? KnownGoodStatus.UNKNOWN : KnownGoodStatus.valueOf(status));
        return response;
    }

    @GET
    @Path(Resources.ADVERT_PRO_ACCOUNT)
    public ProAccountResponse proAccount(@PathParam("id") final Long advertId) {
        return new ProAccountResponse(advertId,
                data.path("adverts").path(advertId.toString()).path("proAccount").asBoolean(false));
    }

    @POST
    @Path(Resources.ADVERT_STATUS)
    public void status(final AdStatusRequest request) {
        final ApiAdStatus status = new ApiAdStatus();
        status.setStatus(request.getStatus());
        status.setChangedAt(new Date());
        statusHistory(request.getAdvertId()).add(status);
    }

    @GET
    @Path(Resources.ADVERT_STATUS_HISTORY)
    public List<ApiAdStatus> statusHistory(@PathParam("id") final Long advertId) {
        if (!statusHistories.containsKey(advertId)) {
            statusHistories.put(advertId, new ArrayList<ApiAdStatus>());
        }
        return statusHistories.get(advertId);
    }

    @POST
    @Path(Resources.AGENT)
    public ApiAgent createAgent(final ApiAgent agent) {
        if (agents.containsKey(agent.getUsername())) {
            throw new NoLogWebApplicationException(Response.Status.CONFLICT);
        }
        agents.put(agent.getUsername(), agent);
        return agent;
    }

    @GET
    @Path(Resources.AGENTS)
    public List<ApiAgent> allAgents() {
        return new ArrayList<>(agents.values());
    }

    @POST
    @Path(Resources.AGENT_USERNAME)
    public ApiAgent updateAgent(@PathParam("username") final String username, final UpdateAgentRequest request) {
        final ApiAgent agent = found(agents.get(username));
        agent.setRole(request.getRole());
        return agent;
    }

    @DELETE
    @Path(Resources.AGENT_USERNAME)
    public void removeAgent(@PathParam("username") final String username) {
        found(agents.remove(username));
    }

    @POST
    @Path(Resources.AGENT_PASSWORD)
    public ApiAgent changePassword(@PathParam("username") final String username, final ChangePasswordRequest request) {
        final ApiAgent agent = found(agents.get(username));
        agent.setPassword(request.getPassword());
        return agent;
    }

    @POST
    @Path(Resources.AGENT_LOGIN)
    public LoginResponse login(final LoginRequest request) {
        final ApiAgent agent = agents.get(request.getUsername());
        if (agent == null || !Objects.equals(agent.getPassword(), request.getPassword())) {
            throw new NoLogWebApplicationException(Response.Status.UNAUTHORIZED);
        }
        final LoginResponse response = new LoginResponse();
        response.setAgent(agent);
        return response;
    }

    @POST
    @Path(Resources.CHECKLIST)
    public ApiChecklistEntry createEntry(final ChecklistEntryRequest request) {
        final ApiChecklistEntry entry = new ApiChecklistEntry();
        entry.setId(++lastChecklistId);
        entry.setCreatedDate(new DateTime());
        checklistEntries.put(entry.getId(), entry);
        return updateEntry(entry.getId(), request);
    }

    @GET
    @Path(Resources.CHECKLIST_ID)
    public ApiChecklistEntry findEntryById(@PathParam("id") final Long id) {
        return found(checklistEntries.get(id));
    }

    @GET
    @Path(Resources.CHECKLIST_ATTRIBUTE_VALUE)
    public ApiChecklistEntry findEntryByValue(@PathParam("type") final ApiChecklistType type,
            @PathParam("attribute") final ApiChecklistAttribute attribute, @PathParam("value") final String value) {
        return found(findEntry(type, attribute, value));
    }

    private ApiChecklistEntry findEntry(final ApiChecklistType type, final ApiChecklistAttribute attribute, final String value) {
        for (ApiChecklistEntry entry : checklistEntries.values()) {
            if (entry.getType() == type && entry.getAttribute() == attribute && entry.getValue().equals(value)) {
                return entry;
            }
        }
        return null;
    }

    @PUT
    @Path(Resources.CHECKLIST_ID)
    public ApiChecklistEntry updateEntry(@PathParam("id") final Long id, final ChecklistEntryRequest request) {
        final ApiChecklistEntry entry = found(checklistEntries.get(id));
        entry.setType(request.getType());
        entry.setAttribute(request.getAttribute());
        entry.setValue(request.getValue());
        entry.setNotes(request.getNotes());
        entry.setLastModifiedDate(new DateTime());
        return entry;
    }

    @DELETE
    @Path(Resources.CHECKLIST_ID)
    public Response deleteEntry(@PathParam("id") final Long id) {
        found(checklistEntries.remove(id));
        return Response.ok().build();
    }

    @POST
    @Path(Resources.CHECKLIST_BATCH_CHECK)
    public ChecklistBatchCheckResponse batchCheck(final ChecklistBatchCheckRequest request) {
        final ChecklistBatchCheckResponse response = new ChecklistBatchCheckResponse();
        for (ChecklistBatchCheckRequest.Entry requested : request.getEntries()) {
            final boolean present = findEntry(requested.getType(), requested.getAttribute(), requested.getValue()) != null;
            response.addEntry(response.new Entry(requested, present));
        }
        return response;
    }

    @GET
    @Path(Resources.CHECKLIST_TYPE_ATTRIBUTE_QUERY)
    public ChecklistSearchResponse search(@PathParam("type") final ApiChecklistType type,
            @PathParam("attribute") final ApiChecklistAttribute attribute, @PathParam("query") final String query) {
        return searchResponse(search(type, attribute, query, false));
    }

    @GET
    @Path(Resources.CHECKLIST_TYPE_ATTRIBUTE_ENDS_WITH_QUERY)
    public ChecklistSearchResponse endsWithSearch(@PathParam("type") final ApiChecklistType type,
            @PathParam("attribute") final ApiChecklistAttribute attribute, @PathParam("query") final String query) {
        return searchResponse(search(type, attribute, query, true));
    }

    @DELETE
    @Path(Resources.CHECKLIST_TYPE_ATTRIBUTE_QUERY)
    public Response deleteByQuery(@PathParam("type") final ApiChecklistType type,
            @PathParam("attribute") final ApiChecklistAttribute attribute, @PathParam("query") final String query) {
        final List<ApiChecklistEntry> results = search(type, attribute, query, false);
        if (results.isEmpty()) {
            throw new NoLogWebApplicationException(Response.Status.NOT_FOUND);
        }
        checklistEntries.values().removeAll(results);
        return Response.ok().build();
    }

    private List<ApiChecklistEntry> search(final ApiChecklistType type, final ApiChecklistAttribute attribute,
            final String query, final boolean endsWith) {
        final List<ApiChecklistEntry> results = new ArrayList<>();
        for (ApiChecklistEntry entry : checklistEntries.values()) {
            if (entry.getType() == type && entry.getAttribute() == attribute
                    && (endsWith ? entry.getValue().endsWith(query) : entry.getValue().startsWith(query))) {
                results.add(entry);
            }
        }
        return results;
    }

    private ChecklistSearchResponse searchResponse(final List<ApiChecklistEntry> results) {
        final ChecklistSearchResponse response = new ChecklistSearchResponse();
        response.setResults(results);
        response.setTotalCount((long) results.size());
        return response;
    }

    @POST
    @Path(Resources.USER_REPORT)
    public void insertReport(final ApiUserReport report) {
        if (report.getReceivedTime() == null) {
            report.setReceivedTime(new DateTime());
        }
        userReports.add(report);
    }

    @GET
    @Path(Resources.USER_REPORTS)
    public List<ApiUserReport> userReports(@PathParam("id") final Long advertId) {
        final List<ApiUserReport> reports = new ArrayList<>();
        for (ApiUserReport report : userReports) {
            if (advertId.equals(report.getAdId())) {
                reports.add(report);
            }
        }
        return reports;
    }

    @POST
    @Path(Resources.USER_REPORTS)
    public void updateUserReports(@PathParam("id") final Long advertId, final UserReportUpdateRequest request) {
        for (ApiUserReport report : userReports(advertId)) {
            report.setAction(request.getAction());
        }
    }

    @POST
    @Path(Resources.REFUND)
    public ApiRefund createRefund(final RefundRequest request) {
        final ApiRefund refund = new ApiRefund();
        refund.setId(refunds.size() + 1L);
        refund.setPaymentReference(request.getPaymentReference());
        refund.setReason(request.getReason());
        refund.setStatus(ApiRefundStatus.PENDING);
        refund.setCreatedDate(new DateTime());
        refund.setOrderItems(new ArrayList<Long>());
        for (AdvertOrderItemPair pair : request.getAdvertOrderItems()) {
            refund.getOrderItems().add(pair.getOrderItemId());
        }
        refunds.add(refund);
        return refund;
    }

    /**
     * Serves both findByReference and findById: a payment reference is looked up first.
     */
    @GET
    @Path(Resources.REFUND_REFERENCE)
    public ApiRefund findRefund(@PathParam("reference") final String reference) {
        final List<ApiRefund> byReference = searchRefunds(Collections.singletonList(reference));
        if (!byReference.isEmpty()) {
            return byReference.get(0);
        }
        for (ApiRefund refund : refunds) {
            if (reference.equals(refund.getId().toString())) {
                return refund;
            }
        }
        throw new NoLogWebApplicationException(Response.Status.NOT_FOUND);
    }

    @GET
    @Path(Resources.REFUND_SEARCH)
    public List<ApiRefund> searchRefunds(@QueryParam("reference") final List<String> references) {
        final List<ApiRefund> results = new ArrayList<>();
        for (ApiRefund refund : refunds) {
            if (references.contains(refund.getPaymentReference())) {
                results.add(refund);
            }
        }
        return results;
    }

    @POST
    @Path(Resources.REFUND_BATCH_CREATE)
    public BatchRefundResponse batchCreateRefunds(final BatchRefundRequest request) {
        final BatchRefundResponse response = new BatchRefundResponse();
        for (RefundRequest refundRequest : request.getRequests()) {
            if (searchRefunds(Collections.singletonList(refundRequest.getPaymentReference())).isEmpty()) {
                response.getRefunds().add(createRefund(refundRequest));
            } else {
                response.getFailedRefunds().add(refundRequest);
            }
        }
        return response;
    }

    @GET
    @Path(Resources.REFUND_AUTOMATIC_REFUND_REQUESTS)
    public List<RefundRequest> automaticRefundRequests(@QueryParam("advert_id") final Long advertId,
            @QueryParam("reason") final ApiTakedownReason reason) {
        final ApiRefundReason refundReason = automaticRefundReason(reason);
        return refundReason == null ? new ArrayList<RefundRequest>() : refundRequests(advertId, refundReason);
    }

    @GET
    @Path(Resources.REFUND_MANUAL_REFUND_REQUESTS)
    public List<RefundRequest> manualRefundRequests(@QueryParam("advert_id") final Long advertId,
            @QueryParam("reason") final ApiTakedownReason reason) {
        return automaticRefundReason(reason) == null
                ? refundRequests(advertId, ApiRefundReason.POLICY) : new ArrayList<RefundRequest>();
    }

    @GET
    @Path(Resources.REFUND_AUTOMATIC_REFUND)
    public BatchRefundResponse automaticRefund(@QueryParam("advert_id") final Long advertId,
            @QueryParam("reason") final ApiTakedownReason reason) {
        final BatchRefundRequest request = new BatchRefundRequest();
        request.setRequests(automaticRefundRequests(advertId, reason));
        return batchCreateRefunds(request);
    }

    @POST
    @Path(Resources.REFUND_BATCH_AUTOMATIC_REFUND_AND_RETURN_MANUAL_APPROVAL_REQUESTS)
    public BatchAutoRefundManualRequestsResponse batchAutomaticRefund(final BatchAutoRefundManualRequestsRequest request) {
        final Map<Long, BatchRefundResponse> batchRefundResponses = new LinkedHashMap<>();
        final Map<Long, List<RefundRequest>> manualRefundRequests = new LinkedHashMap<>();
        for (AdvertRefundRequest advert : request.getAdvertRefundRequests()) {
            batchRefundResponses.put(advert.getAdvertId(), automaticRefund(advert.getAdvertId(), advert.getReason()));
            manualRefundRequests.put(advert.getAdvertId(), manualRefundRequests(advert.getAdvertId(), advert.getReason()));
        }
        final BatchAutoRefundManualRequestsResponse response = new BatchAutoRefundManualRequestsResponse();
        response.setBatchRefundResponses(batchRefundResponses);
        response.setManualRefundRequests(manualRefundRequests);
        return response;
    }

    /**
     * The refund reason of the same name as the takedown reason, or null when there is none and
     * the refunds need manual approval.
     */
    private ApiRefundReason automaticRefundReason(final ApiTakedownReason reason) {
        for (ApiRefundReason refundReason : ApiRefundReason.values()) {
            if (refundReason.name().equals(reason.name())) {
                return refundReason;
            }
        }
        return null;
    }

    private List<RefundRequest> refundRequests(final Long advertId, final ApiRefundReason reason) {
        final List<RefundRequest> requests = new ArrayList<>();
        final Iterator<Map.Entry<String, JsonNode>> orders =
                data.path("adverts").path(advertId.toString()).path("orders").getFields();
        while (orders.hasNext()) {
            final Map.Entry<String, JsonNode> order = orders.next();
            final RefundRequest request = new RefundRequest();
            request.setPaymentReference(order.getKey());
            request.setReason(reason);
            request.setAdvertOrderItems(new ArrayList<AdvertOrderItemPair>());
            for (JsonNode orderItemId : order.getValue()) {
                request.getAdvertOrderItems().add(new AdvertOrderItemPair(advertId, orderItemId.asLong()));
            }
            requests.add(request);
        }
        return requests;
    }

    @POST
    @Path(Resources.CONVERSATION_FLAG)
    public void flagConversation(final ApiFlaggedConversation conversation) {
        conversation.setId(flaggedConversations.size() + 1L);
        flaggedConversations.add(conversation);
        System.out.println("Flagged conversation " + conversation.getId() + ": " + conversation.getConversationId()
                + " on advert " + conversation.getAdvertId() + ", reported by " + conversation.getReportedByEmail()
                + " for " + conversation.getReportedForEmail());
    }

    @POST
    @Path(Resources.CS_MESSAGE_REVIEW)
    public void saveCsMessageReview(final ApiCsMessageReview review) {
        review.setId(csMessageReviews.size() + 1L);
        csMessageReviews.add(review);
        System.out.println("Saved " + review);
    }

    @POST
    @Path(Resources.CS_REVIEW)
    public ApiCsReview insertCsReview(final ApiCsReview review) {
        review.setId(csReviews.size() + 1L);
        csReviews.add(review);
        return review;
    }

    @GET
    @Path(Resources.CS_REVIEW)
    public List<ApiCsReview> csReviewsForAdvert(@QueryParam("id") final Long advertId) {
        final List<ApiCsReview> reviews = new ArrayList<>();
        for (ApiCsReview review : csReviews) {
            if (review.getAdvertId().equals(advertId)) {
                reviews.add(review);
            }
        }
        return reviews;
    }

    @POST
    @Path(Resources.CS_REVIEW_BY_AD_ID)
    public List<ApiCsReview> csReviewsOfAdverts(final ApiCsReviewRequestQuery query) {
        final List<ApiCsReview> reviews = new ArrayList<>();
        for (Long advertId : query.getRequestedAdvertIds()) {
            reviews.addAll(csReviewsForAdvert(advertId));
        }
        return reviews;
    }

    @POST
    @Path(Resources.CS_REVIEW_AD_ID_BY_REASON)
    public List<Long> csReviewAdIdsFilterByReason(final ApiCsReviewRequestQuery query) {
        final List<Long> advertIds = new ArrayList<>();
        for (Long advertId : query.getRequestedAdvertIds()) {
            for (ApiCsReview review : csReviewsForAdvert(advertId)) {
                if (query.getFilterByReasons().contains(review.getReason()) && !advertIds.contains(advertId)) {
                    advertIds.add(advertId);
                }
            }
        }
        return advertIds;
    }

    @POST
    @Path(Resources.CS_REVIEW_LATEST)
    public List<ApiCsReview> latestCsReviews(final ApiCsReviewRequestQuery query) {
        final List<ApiCsReview> latest = new ArrayList<>();
        for (Long advertId : query.getRequestedAdvertIds()) {
            ApiCsReview latestOfAdvert = null;
            for (ApiCsReview review : csReviewsForAdvert(advertId)) {
                if (latestOfAdvert == null || review.getReviewDate().after(latestOfAdvert.getReviewDate())) {
                    latestOfAdvert = review;
                }
            }
            if (latestOfAdvert != null) {
                latest.add(latestOfAdvert);
            }
        }
        return latest;
    }

    private static <T> T found(final T value) {
        if (value == null) {
            throw new NoLogWebApplicationException(Response.Status.NOT_FOUND);
        }
        return value;
    }

}
