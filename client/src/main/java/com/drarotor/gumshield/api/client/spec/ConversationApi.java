/*
 * Flags a conversation by POSTing an ApiFlaggedConversation as JSON to /conversation/flag. Nothing
 * comes back, and the Spring @RequestBody annotation plays no part in the JAX-RS mapping.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.user_message_report.ApiFlaggedConversation;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

public interface ConversationApi extends ApiBase {

    @POST
    @Path("/conversation/flag")
    @Consumes(MediaType.APPLICATION_JSON)
    public void flagConversation(@RequestBody ApiFlaggedConversation apiFlaggedConversation);
}
