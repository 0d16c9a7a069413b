/*
 * Maps checklist operations onto HTTP calls: entries are read, created, updated and deleted by id,
 * looked up by type, attribute and value in the path, searched or deleted by query, and checked in
 * batch. Several methods share a URL and differ only in HTTP method or result type. The q/ paths
 * lack a leading slash, which JAX-RS treats the same as having one.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.checklist.ApiChecklistAttribute;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistEntry;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistType;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckRequest;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckResponse;
import com.drarotor.gumshield.api.domain.checklist.ChecklistEntryRequest;
import com.drarotor.gumshield.api.domain.checklist.ChecklistSearchResponse;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public interface ChecklistApi extends ApiBase {

    @GET
    @Path("/checklists/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public ApiChecklistEntry findEntryById(@PathParam("id") Long id);

    /**
     * The three parameters fill consecutive path segments in the order type, attribute, value.
     */
    @GET
    @Path("/checklists/{type}/{attribute}/{value}")
    @Produces(MediaType.APPLICATION_JSON)
    public ApiChecklistEntry findEntryByValue(
        @PathParam("type") ApiChecklistType type,
        @PathParam("attribute") ApiChecklistAttribute attribute,
        @PathParam("value") String value
    );

    @GET
    @Path("/checklists/{type}/{attribute}/{value}")
    public Response.Status checkEntryByValue(
        @PathParam("type") ApiChecklistType type,
        @PathParam("attribute") ApiChecklistAttribute attribute,
        @PathParam("value") String value
    );

    @POST
    @Path("/checklists")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ApiChecklistEntry createEntry(final ChecklistEntryRequest request);

    /**
     * Sends a PUT to the same path that findEntryById reads and deleteEntry removes; the id names
     * the entry and the body holds the new content.
     */
    @PUT
    @Path("/checklists/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ApiChecklistEntry updateEntry(
        @PathParam("id") Long id,
        ChecklistEntryRequest request
    );

    /**
     * A single POST carries many checks in a ChecklistBatchCheckRequest, instead of one GET per
     * value.
     */
    @POST
    @Path("/checklists/batch-check")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ChecklistBatchCheckResponse batchCheck(final ChecklistBatchCheckRequest request);

    @DELETE
    @Path("/checklists/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response.Status deleteEntry(@PathParam("id") final Long id);

    /**
     * Uses the same path template as search, sent as DELETE instead of GET.
     */
    @DELETE
    @Path("checklists/q/{type}/{attribute}/{query}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response.Status deleteByQuery(
        @PathParam("type") final ApiChecklistType type,
        @PathParam("attribute") final ApiChecklistAttribute attribute,
        @PathParam("query") final String query
    );

    @GET
    @Path("checklists/q/{type}/{attribute}/{query}")
    @Produces(MediaType.APPLICATION_JSON)
    public ChecklistSearchResponse search(
        @PathParam("type") final ApiChecklistType type,
        @PathParam("attribute") final ApiChecklistAttribute attribute,
        @PathParam("query") final String query
    );

    /**
     * Uses the search path with an extra /endswith segment; its parameters and response type match
     * those of search.
     */
    @GET
    @Path("checklists/q/{type}/{attribute}/{query}/endswith")
    @Produces(MediaType.APPLICATION_JSON)
    public ChecklistSearchResponse endsWithSearch(
        @PathParam("type") final ApiChecklistType type,
        @PathParam("attribute") final ApiChecklistAttribute attribute,
        @PathParam("query") final String query
    );

}
