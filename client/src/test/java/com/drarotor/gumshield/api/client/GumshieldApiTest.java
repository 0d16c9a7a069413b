/*
 * Starts one local server through GumshieldStubServer with a data file, builds a caller's Spring
 * context that imports GumshieldApiClientConfig with the server's URI as gumshield.api.base_uri,
 * and drives each client of the resulting GumshieldApi bean. Server and context live for the whole
 * class and close after all tests, so state one test changes on the server is seen by later ones.
 * Read-only checks rely on the data file's adverts, users and orders, while writing tests create
 * their own agents, entries, reports, refunds and reviews. One extra context adds an
 * ExceptionTranslator, and one test calls the endpoints through GumshieldApiRestTemplate.
 */
package com.drarotor.gumshield.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drarotor.gumshield.api.client.config.GumshieldApiClientConfig;
import com.drarotor.gumshield.api.client.impl.GumshieldApiRestTemplate;
import com.drarotor.gumshield.api.client.spec.AgentApi;
import com.drarotor.gumshield.api.client.spec.ChecklistApi;
import com.drarotor.gumshield.api.client.spec.CsReviewApi;
import com.drarotor.gumshield.api.client.spec.HealthCheckApi;
import com.drarotor.gumshield.api.client.spec.RefundApi;
import com.drarotor.gumshield.api.client.util.ExceptionTranslator;
import com.drarotor.gumshield.api.domain.Resources;
import com.drarotor.gumshield.api.domain.advert.AdStatusRequest;
import com.drarotor.gumshield.api.domain.advert.ApiAdStatus;
import com.drarotor.gumshield.api.domain.advert.ApiTakedownReason;
import com.drarotor.gumshield.api.domain.agent.ApiAgent;
import com.drarotor.gumshield.api.domain.agent.ApiAgentRole;
import com.drarotor.gumshield.api.domain.agent.ChangePasswordRequest;
import com.drarotor.gumshield.api.domain.agent.LoginRequest;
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
import com.drarotor.gumshield.api.domain.user_report.ApiUserReportReason;
import com.drarotor.gumshield.api.domain.user_report.UserReportUpdateRequest;
import com.drarotor.gumshield.api.request.ApiCsReviewRequestQuery;
import com.drarotor.gumshield.stub.GumshieldStubServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ws.rs.core.Response;

import org.jboss.resteasy.client.ClientResponseFailure;
import org.joda.time.DateTime;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

/**
 * Each job of the client, called through the GumshieldApi of a caller's Spring context, against
 * the stand-in server with its shipped data file.
 */
public class GumshieldApiTest {

    /**
     * Static and shared by all tests: set in startStandInAndClient and released in stop.
     */
    private static HttpServer server;
    /**
     * Built from the port the started server reports, so it is known only after start;
     * callerContext reads it, so it must be set before any context is built.
     */
    private static String baseUri;
    private static AnnotationConfigApplicationContext context;
    private static GumshieldApi api;

    /**
     * The client's own config plus a placeholder configurer, so property placeholders resolve
     * against the environment where callerContext puts the base URI.
     */
    @Configuration
    @Import(GumshieldApiClientConfig.class)
    static class CallerConfig {
        /**
         * Declared static so Spring can create this post-processor before the configuration class
         * itself.
         */
        @Bean
        public static PropertySourcesPlaceholderConfigurer placeholderConfigurer() {
            return new PropertySourcesPlaceholderConfigurer();
        }
    }

    /**
     * Same setup plus an ExceptionTranslator bean, which failureTranslation expects to be applied
     * to failed calls of its clients.
     */
    @Configuration
    @Import(CallerConfig.class)
    static class TranslatingCallerConfig {
        @Bean
        public ExceptionTranslator exceptionTranslator() {
            return new ExceptionTranslator() {
                @Override
                public RuntimeException translateResponseFailure(final ClientResponseFailure e) {
                    // The message keeps only the HTTP status: a refused login with 401 becomes
                    // refused with 401, the text failureTranslation checks.
                    return new IllegalStateException("refused with " + e.getResponse().getStatus());
                }
            };
        }
    }

    @BeforeClass
    public static void startStandInAndClient() throws Exception {
        // Port 0 is passed and the real port is read back from the returned server on the next
        // line. The data file path is relative, so the tests must run from a directory whose
        // parent holds stubs.
        server = GumshieldStubServer.start(0, new File("../stubs/data.json"));
        baseUri = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
        // The context needs baseUri, so the server has to start first.
        context = callerContext(CallerConfig.class);
        api = context.getBean(GumshieldApi.class);
    }

    @AfterClass
    public static void stop() {
        // stop(0) gives open exchanges no time to finish.
        context.close();
        server.stop(0);
    }

    private static AnnotationConfigApplicationContext callerContext(final Class<?> config) {
        final AnnotationConfigApplicationContext callerContext = new AnnotationConfigApplicationContext();
        // addFirst gives this source precedence over system properties and environment variables
        // of the same name.
        callerContext.getEnvironment().getPropertySources().addFirst(new MapPropertySource("caller",
                Collections.<String, Object>singletonMap("gumshield.api.base_uri", baseUri)));
        callerContext.register(config);
        // refresh builds the beans, so the property source must be in place before it; each call
        // returns a new context that its caller must close.
        callerContext.refresh();
        return callerContext;
    }

    /**
     * Every helper-made entry is BLACK, so tests keep their entries apart by attribute and value:
     * EMAIL, PHONE, DEVICE_ID and HOST.
     */
    private static ChecklistEntryRequest entryRequest(final ApiChecklistAttribute attribute, final String value) {
        final ChecklistEntryRequest request = new ChecklistEntryRequest();
        request.setType(ApiChecklistType.BLACK);
        request.setAttribute(attribute);
        request.setValue(value);
        return request;
    }

    /**
     * One AdvertOrderItemPair per given order item id, each with first value 7L; with no ids the
     * list stays empty. The reason is always TECHNICAL_GOODWILL.
     */
    private static RefundRequest refundRequest(final String paymentReference, final Long... orderItemIds) {
        final RefundRequest request = new RefundRequest();
        request.setPaymentReference(paymentReference);
        request.setReason(ApiRefundReason.TECHNICAL_GOODWILL);
        request.setAdvertOrderItems(new ArrayList<AdvertOrderItemPair>());
        for (Long orderItemId : orderItemIds) {
            request.getAdvertOrderItems().add(new AdvertOrderItemPair(7L, orderItemId));
        }
        return request;
    }

    /**
     * reviewTime is milliseconds since the epoch, as Date's constructor takes; csReviews orders
     * reviews by it.
     */
    private static ApiCsReview csReview(final Long advertId, final String reason, final long reviewTime) {
        final ApiCsReview review = new ApiCsReview();
        review.setAdvertId(advertId);
        review.setReason(reason);
        review.setReviewDate(new Date(reviewTime));
        return review;
    }

    @Test
    public void healthCheck() {
        // HealthCheckApi has no accessor of its own, so it comes through the generic create.
        assertEquals("OK", api.create(HealthCheckApi.class).getHealth());
    }

    @Test
    public void advertKnownGood() {
        // 101 and 102 come from the data file; 999 is absent and reads as UNKNOWN, not as a
        // failure.
        assertEquals(KnownGoodStatus.GOOD, api.advertApi().knownGood(101L).getStatus());
        assertEquals(KnownGoodStatus.BAD, api.advertApi().knownGood(102L).getStatus());
        assertEquals(KnownGoodStatus.UNKNOWN, api.advertApi().knownGood(999L).getStatus());
    }

    @Test
    public void userKnownGood() {
        assertEquals(KnownGoodStatus.GOOD, api.userApi().knownGood(501L).getStatus());
        assertEquals(KnownGoodStatus.BAD, api.userApi().knownGood(502L).getStatus());
        // Advert 101 is known good as an advert, yet user 101 reads UNKNOWN, so advert and user
        // lookups use separate ids.
        assertEquals(KnownGoodStatus.UNKNOWN, api.userApi().knownGood(101L).getStatus());
    }

    @Test
    public void advertProAccount() {
        assertEquals(Long.valueOf(101), api.advertApi().proAccount(101L).getAdvertId());
        // The response echoes the advert id; 101 is a pro account and 103 is not.
        assertTrue(api.advertApi().proAccount(101L).isProAccount());
        assertFalse(api.advertApi().proAccount(103L).isProAccount());
    }

    @Test
    public void advertStatusAndHistory() {
        // Posts LIVE then DELETED for advert 201; history keeps posting order, the later status
        // with a change time. Advert 202 has none and returns an empty list, not a failure.
        for (String status : Arrays.asList("LIVE", "DELETED")) {
            final AdStatusRequest request = new AdStatusRequest();
            request.setAdvertId(201L);
            request.setStatus(status);
            api.advertApi().status(request);
        }

        final List<ApiAdStatus> history = api.advertApi().getAdStatusHistory(201L);
        assertEquals(2, history.size());
        assertEquals("LIVE", history.get(0).getStatus());
        assertEquals("DELETED", history.get(1).getStatus());
        assertNotNull(history.get(1).getChangedAt());
        assertTrue(api.advertApi().getAdStatusHistory(202L).isEmpty());
    }

    @Test
    public void agentAdmin() {
        final AgentApi agentApi = api.agentApi();
        // Both agents start as USER; the server returns the created agent, whose username is
        // checked.
        for (String username : Arrays.asList("admin-ann", "admin-bob")) {
            final ApiAgent agent = new ApiAgent();
            agent.setUsername(username);
            agent.setPassword("secret");
            agent.setRole(ApiAgentRole.USER);
            assertEquals(username, agentApi.createAgent(agent).getUsername());
        }

        final UpdateAgentRequest update = new UpdateAgentRequest();
        update.setRole(ApiAgentRole.ADMIN);
        assertEquals(ApiAgentRole.ADMIN, agentApi.updateAgent("admin-ann", update).getRole());
        agentApi.removeAgent("admin-bob");

        // found counts admin-ann among all agents: it must match exactly once, with ADMIN, while
        // admin-bob must be gone; other agents in the list are ignored.
        int found = 0;
        for (ApiAgent agent : agentApi.getAllAgents()) {
            assertFalse("admin-bob".equals(agent.getUsername()));
            if ("admin-ann".equals(agent.getUsername())) {
                assertEquals(ApiAgentRole.ADMIN, agent.getRole());
                found++;
            }
        }
        assertEquals(1, found);
    }

    @Test
    public void agentLoginAndPassword() {
        final ApiAgent agent = new ApiAgent();
        agent.setUsername("login-cat");
        agent.setPassword("old");
        // The login check below compares this role, which proves the right agent came back.
        agent.setRole(ApiAgentRole.DEVELOPER);
        api.agentApi().createAgent(agent);

        final ChangePasswordRequest change = new ChangePasswordRequest();
        change.setPassword("new");
        // The login uses the changed password, so success shows the change took effect.
        api.agentApi().changePassword("login-cat", change);

        final LoginRequest login = new LoginRequest();
        login.setUsername("login-cat");
        login.setPassword("new");
        assertEquals(ApiAgentRole.DEVELOPER, api.agentApi().login(login).getAgent().getRole());
    }

    @Test
    public void checklistEntries() {
        final ChecklistApi checklistApi = api.checklistApi();
        // The server sets id and createdDate on creation; later calls look the entry up by id and
        // by value.
        final ApiChecklistEntry created = checklistApi.createEntry(entryRequest(ApiChecklistAttribute.EMAIL, "entry@a.example"));
        assertNotNull(created.getCreatedDate());

        assertEquals("entry@a.example", checklistApi.findEntryById(created.getId()).getValue());
        assertEquals(created.getId(), checklistApi.findEntryByValue(ApiChecklistType.BLACK, ApiChecklistAttribute.EMAIL,
                "entry@a.example").getId());
        // checkEntryByValue reports presence as a status instead of an entity.
        assertEquals(Response.Status.OK, checklistApi.checkEntryByValue(ApiChecklistType.BLACK,
                ApiChecklistAttribute.EMAIL, "entry@a.example"));

        final ChecklistEntryRequest update = entryRequest(ApiChecklistAttribute.EMAIL, "entry@a.example");
        update.setNotes("seen twice");
        // The update resends type, attribute and value with notes added; the returned entry
        // carries the notes.
        assertEquals("seen twice", checklistApi.updateEntry(created.getId(), update).getNotes());

        assertEquals(Response.Status.OK, checklistApi.deleteEntry(created.getId()));
        // A second delete of the same id returns NOT_FOUND as a value instead of throwing, unlike
        // findEntryById in failedCallsThrowAndLeaveTheClientUsable.
        assertEquals(Response.Status.NOT_FOUND, checklistApi.deleteEntry(created.getId()));
    }

    @Test
    public void checklistBatchCheck() {
        // Creates one phone entry; the batch asks for it and for a value never created.
        api.checklistApi().createEntry(entryRequest(ApiChecklistAttribute.PHONE, "0700900123"));

        final ChecklistBatchCheckRequest request = new ChecklistBatchCheckRequest();
        request.getEntries().add(new ChecklistBatchCheckRequest.Entry(ApiChecklistType.BLACK, ApiChecklistAttribute.PHONE, "0700900123"));
        request.getEntries().add(new ChecklistBatchCheckRequest.Entry(ApiChecklistType.BLACK, ApiChecklistAttribute.PHONE, "0700900999"));
        final List<ChecklistBatchCheckResponse.Entry> entries = api.checklistApi().batchCheck(request).getEntries();

        // Answers come one per asked entry, in request order: the first present, the second not.
        assertEquals(2, entries.size());
        assertEquals("0700900123", entries.get(0).getValue());
        assertTrue(entries.get(0).isPresent());
        assertFalse(entries.get(1).isPresent());
    }

    @Test
    public void checklistSearch() {
        final ChecklistApi checklistApi = api.checklistApi();
        // Two values start with device- and one does not: search with device- counts 2,
        // endsWithSearch with -y finds only other-y.
        for (String value : Arrays.asList("device-1-x", "device-2-x", "other-y")) {
            checklistApi.createEntry(entryRequest(ApiChecklistAttribute.DEVICE_ID, value));
        }

        final ChecklistSearchResponse found = checklistApi.search(ApiChecklistType.BLACK, ApiChecklistAttribute.DEVICE_ID, "device-");
        assertEquals(Long.valueOf(2), found.getTotalCount());
        assertEquals("device-1-x", found.getResults().get(0).getValue());
        assertEquals(Long.valueOf(1), checklistApi.endsWithSearch(ApiChecklistType.BLACK, ApiChecklistAttribute.DEVICE_ID,
                "-y").getTotalCount());

        // deleteByQuery with the same prefix removes both device values, after which the search
        // counts 0.
        assertEquals(Response.Status.OK, checklistApi.deleteByQuery(ApiChecklistType.BLACK, ApiChecklistAttribute.DEVICE_ID, "device-"));
        assertEquals(Long.valueOf(0), checklistApi.search(ApiChecklistType.BLACK, ApiChecklistAttribute.DEVICE_ID,
                "device-").getTotalCount());
    }

    @Test
    public void userReports() {
        // Two reports on advert 301: the first without a report time, the second FRAUD with one.
        api.userReportApi().insertReport(ApiUserReport.builder().adId(301L).reason(ApiUserReportReason.SPAM).text("spam").build());
        api.userReportApi().insertReport(ApiUserReport.builder().adId(301L).reason(ApiUserReportReason.FRAUD)
                .reportTime(new DateTime(2026, 1, 2, 3, 4)).build());

        final UserReportUpdateRequest update = new UserReportUpdateRequest();
        update.setAction("REMOVED");
        // One update sets the action on every report of the advert.
        api.userReportApi().updateUserReports(301L, update);

        final List<ApiUserReport> reports = api.userReportApi().getUserReports(301L);
        // Reports come back in insertion order, and the server fills receivedTime on each,
        // including the first that had no report time.
        assertEquals(2, reports.size());
        assertEquals(ApiUserReportReason.FRAUD, reports.get(1).getReason());
        for (ApiUserReport report : reports) {
            assertEquals("REMOVED", report.getAction());
            assertNotNull(report.getReceivedTime());
        }
    }

    @Test
    public void refunds() {
        final RefundApi refundApi = api.refundApi();
        // REF-12-A has order items 70 and 71, REF-12-B has 72; the created refund starts PENDING
        // and lists its order item ids in request order.
        final ApiRefund created = refundApi.createRefundRequest(refundRequest("REF-12-A", 70L, 71L));
        refundApi.createRefundRequest(refundRequest("REF-12-B", 72L));
        assertEquals(ApiRefundStatus.PENDING, created.getStatus());
        assertEquals(Arrays.asList(70L, 71L), created.getOrderItems());

        assertEquals("REF-12-A", refundApi.findById(created.getId()).getPaymentReference());
        assertEquals(created.getId(), refundApi.findByReference("REF-12-A").getId());
        // Of three references only A and B exist, so the search returns 2; an unknown reference is
        // skipped rather than failing the call.
        assertEquals(2, refundApi.searchRefunds(Arrays.asList("REF-12-A", "REF-12-B", "REF-12-C")).size());
    }

    @Test
    public void batchRefunds() {
        final BatchRefundRequest first = new BatchRefundRequest();
        first.setRequests(Arrays.asList(refundRequest("REF-13-A", 80L), refundRequest("REF-13-B", 81L)));
        // First batch: REF-13-A and REF-13-B are both new, so both become refunds.
        assertEquals(2, api.refundApi().batchCreateRefundRequest(first).getRefunds().size());

        final BatchRefundRequest second = new BatchRefundRequest();
        // The second batch repeats REF-13-A beside a new REF-13-C: C is created, A is listed in
        // failedRefunds, and hasFailures turns true.
        second.setRequests(Arrays.asList(refundRequest("REF-13-A", 80L), refundRequest("REF-13-C", 82L)));
        final BatchRefundResponse response = api.refundApi().batchCreateRefundRequest(second);
        assertEquals("REF-13-C", response.getRefunds().get(0).getPaymentReference());
        assertEquals("REF-13-A", response.getFailedRefunds().get(0).getPaymentReference());
        assertTrue(response.hasFailures());
    }

    @Test
    public void refundsForATakenDownAdvert() {
        final RefundApi refundApi = api.refundApi();
        // Advert 101 with FRAUD gives two automatic requests from the data file, with reason
        // FRAUD, the first holding order item 9002 as its second pair; no manual requests.
        final List<RefundRequest> automatic = refundApi.automaticRefundRequests(101L, ApiTakedownReason.FRAUD);
        assertEquals(2, automatic.size());
        assertEquals(ApiRefundReason.FRAUD, automatic.get(0).getReason());
        assertEquals(Long.valueOf(9002), automatic.get(0).getAdvertOrderItems().get(1).getOrderItemId());
        assertTrue(refundApi.manualRefundRequests(101L, ApiTakedownReason.FRAUD).isEmpty());
        // Advert 103 with SPAM gives a manual request with reason POLICY, so the takedown reason
        // does not always carry over as the refund reason.
        assertEquals(ApiRefundReason.POLICY, refundApi.manualRefundRequests(103L, ApiTakedownReason.SPAM).get(0).getReason());

        // Expects a batch response for advert 102 whose first refund has reference PAY-102-A.
        assertEquals("PAY-102-A", refundApi.automaticRefundAdvert(102L, ApiTakedownReason.MISCATEGORISED)
                .getRefunds().get(0).getPaymentReference());

        final BatchAutoRefundManualRequestsRequest request = new BatchAutoRefundManualRequestsRequest();
        // The answer is looked up per advert id: 101 gets two refunds and no manual requests, 103
        // gets manual requests led by PAY-103-A.
        request.setAdvertRefundRequests(Arrays.asList(new AdvertRefundRequest(101L, ApiTakedownReason.AUTOMATIC_RULE),
                new AdvertRefundRequest(103L, ApiTakedownReason.OFFENSIVE)));
        final BatchAutoRefundManualRequestsResponse response =
                refundApi.batchAutomaticRefundAdvertGenerateManualApprovalRequests(request);
        assertEquals(2, response.getAdvertBatchRefundResponse(101L).getRefunds().size());
        assertTrue(response.getAdvertManualRefundRequests(101L).isEmpty());
        assertEquals("PAY-103-A", response.getAdvertManualRefundRequests(103L).get(0).getPaymentReference());
    }

    @Test
    public void flagConversation() {
        final ApiFlaggedConversation conversation = new ApiFlaggedConversation();
        conversation.setConversationId("conversation-15");
        conversation.setAdvertId(101L);
        conversation.setReportedByEmail("buyer@a.example");
        conversation.setReportedForEmail("seller@b.example");
        conversation.setReportedDate(new DateTime());
        // Only checks that the call completes without an exception; nothing is read back.
        api.conversationApi().flagConversation(conversation);
    }

    @Test
    public void csReviews() {
        final CsReviewApi csReviewApi = api.csReviewApi();
        // Three reviews: advert 401 at 1000 ms with SCAM and at 3000 ms with OK, advert 402 at
        // 2000 ms with OK. The query names both adverts and the reason SCAM.
        assertNotNull(csReviewApi.insertReview(csReview(401L, "SCAM", 1000L)).getId());
        csReviewApi.insertReview(csReview(401L, "OK", 3000L));
        csReviewApi.insertReview(csReview(402L, "OK", 2000L));
        final ApiCsReviewRequestQuery query = new ApiCsReviewRequestQuery(Arrays.asList(401L, 402L), Arrays.asList("SCAM"));

        assertEquals(2, csReviewApi.getCsReviewsForAdvert(401L).size());
        // getCsReviewsOfAdverts returns all 3 reviews of the named adverts, while
        // getCsReviewAdIdsFilterByReason keeps only 401, the one advert with a SCAM review.
        assertEquals(3, csReviewApi.getCsReviewsOfAdverts(query).size());
        assertEquals(Arrays.asList(401L), csReviewApi.getCsReviewAdIdsFilterByReason(query));

        // One latest review per advert: 401's is the 3000 ms review, the OK one, not SCAM, and
        // 402's comes second.
        final List<ApiCsReview> latest = csReviewApi.getLatestReviewsForAdIds(query);
        assertEquals(2, latest.size());
        assertEquals(new Date(3000L), latest.get(0).getReviewDate());
        assertEquals(Long.valueOf(402), latest.get(1).getAdvertId());
    }

    @Test
    public void csMessageReview() {
        // Like flagConversation, only checks that save completes.
        api.csMessageReviewApi().save(new ApiCsMessageReview("message-17", "WARN", "sender@a.example", new Date(),
                "agent-17", new Date()));
    }

    @Test
    public void failureTranslation() {
        // A second context on the same server; its translator applies to clients made from it, not
        // to the shared api.
        final AnnotationConfigApplicationContext translatingContext = callerContext(TranslatingCallerConfig.class);
        final LoginRequest login = new LoginRequest();
        login.setUsername("nobody");
        login.setPassword("wrong");
        try {
            // The unknown login is refused with 401, and the translator turns the
            // ClientResponseFailure into its IllegalStateException.
            translatingContext.getBean(GumshieldApi.class).agentApi().login(login);
            fail("a refused login must throw");
        } catch (IllegalStateException e) {
            assertEquals("refused with 401", e.getMessage());
        } finally {
            // Closed in finally so a failing assertion does not leave the extra context open.
            translatingContext.close();
        }
    }

    @Test
    public void restTemplateReadsAndWritesTheApiJson() {
        // Calls the endpoints by path with the client's RestTemplate instead of the proxies, over
        // its own request factory and HttpClient.
        final GumshieldApiRestTemplate restTemplate = new GumshieldApiRestTemplate(new HttpComponentsClientHttpRequestFactory());
        final ApiChecklistEntry created = restTemplate.postForObject(baseUri + Resources.CHECKLIST,
                entryRequest(ApiChecklistAttribute.HOST, "template.example"), ApiChecklistEntry.class);
        assertNotNull(created.getCreatedDate());

        final ChecklistBatchCheckRequest request = new ChecklistBatchCheckRequest();
        request.getEntries().add(new ChecklistBatchCheckRequest.Entry(ApiChecklistType.BLACK, ApiChecklistAttribute.HOST, "template.example"));
        // The batch answer is read back through the template, so the answered entry's present flag
        // must survive that reading.
        assertTrue(restTemplate.postForObject(baseUri + Resources.CHECKLIST_BATCH_CHECK, request,
                ChecklistBatchCheckResponse.class).getEntries().get(0).isPresent());
    }

    /**
     * Five calls exceed the pool's default of two connections per route, so a failed response that
     * kept its connection would make a later call wait; the timeout turns that wait into a
     * failure.
     */
    @Test(timeout = 20000)
    public void failedCallsThrowAndLeaveTheClientUsable() {
        final ChecklistApi checklistApi = api.checklistApi();
        for (int i = 0; i < 5; i++) {
            try {
                // Without a translator, the 404 surfaces as ClientResponseFailure carrying the
                // response.
                checklistApi.findEntryById(9999L);
                fail("an absent entry must throw");
            } catch (ClientResponseFailure e) {
                assertEquals(404, e.getResponse().getStatus());
            }
        }
        // After the failures, a status-returning call and a call on a newly created client of the
        // same api must still succeed.
        assertEquals(Response.Status.NOT_FOUND, checklistApi.checkEntryByValue(ApiChecklistType.WHITE,
                ApiChecklistAttribute.EMAIL_DOMAIN, "absent.example"));
        assertEquals("OK", api.create(HealthCheckApi.class).getHealth());
    }

}
