/*
 * Hands out typed clients for the remote service: each accessor returns the client for one area,
 * and create builds one for any interface extending ApiBase, such as HealthCheckApi, which has no
 * accessor of its own.
 */
package com.drarotor.gumshield.api.client;

import com.drarotor.gumshield.api.client.spec.AdvertApi;
import com.drarotor.gumshield.api.client.spec.AgentApi;
import com.drarotor.gumshield.api.client.spec.ApiBase;
import com.drarotor.gumshield.api.client.spec.ChecklistApi;
import com.drarotor.gumshield.api.client.spec.ConversationApi;
import com.drarotor.gumshield.api.client.spec.CsMessageReviewApi;
import com.drarotor.gumshield.api.client.spec.CsReviewApi;
import com.drarotor.gumshield.api.client.spec.RefundApi;
import com.drarotor.gumshield.api.client.spec.UserApi;
import com.drarotor.gumshield.api.client.spec.UserReportApi;

public interface GumshieldApi {

    public AdvertApi advertApi();

    public AgentApi agentApi();

    public ChecklistApi checklistApi();

    public UserApi userApi();

    public UserReportApi userReportApi();

    public RefundApi refundApi();

    public ConversationApi conversationApi();

    public CsReviewApi csReviewApi();

    public CsMessageReviewApi csMessageReviewApi();

    /**
     * The type is bounded to ApiBase, so RefundApi, which does not extend it, is reachable only
     * through refundApi().
     */
    public <T extends ApiBase> T create(Class<T> apiClass);

}
