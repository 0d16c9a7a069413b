/*
 * Maps agent account operations onto HTTP calls: creating an agent, logging in, changing a
 * password, updating and deleting an agent by username, and listing all agents, with JSON request
 * and response bodies.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.agent.ApiAgent;
import com.drarotor.gumshield.api.domain.agent.ChangePasswordRequest;
import com.drarotor.gumshield.api.domain.agent.LoginRequest;
import com.drarotor.gumshield.api.domain.agent.LoginResponse;
import com.drarotor.gumshield.api.domain.agent.UpdateAgentRequest;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

public interface AgentApi extends ApiBase {

    @POST
    @Path("/agent")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ApiAgent createAgent(@RequestBody ApiAgent request);

    @POST
    @Path("/agent/login")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public LoginResponse login(@RequestBody LoginRequest request);

    @POST
    @Path("/agent/{username}/password")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ApiAgent changePassword(
        @PathParam("username") String username,
        @RequestBody ChangePasswordRequest request
    );

    /**
     * Shares its path with removeAgent; only POST versus DELETE separates an update from a
     * removal.
     */
    @POST
    @Path("/agent/{username}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ApiAgent updateAgent(
        @PathParam("username") String username,
        @RequestBody UpdateAgentRequest request
    );

    @DELETE
    @Path("/agent/{username}")
    @Produces(MediaType.APPLICATION_JSON)
    public void removeAgent(@PathParam("username") String username);

    /**
     * Uses the plural /agents, unlike the singular /agent used by the other calls.
     */
    @GET
    @Path("/agents")
    @Produces(MediaType.APPLICATION_JSON)
    public List<ApiAgent> getAllAgents();

}
