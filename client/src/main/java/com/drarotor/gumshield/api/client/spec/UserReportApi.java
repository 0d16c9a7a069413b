/*
 * Reads, updates and adds user reports: GET and POST share /user-reports/{id}, and a new report is
 * POSTed without an id.
 */
package com.drarotor.gumshield.api.client.spec;

import com.drarotor.gumshield.api.domain.user_report.ApiUserReport;
import com.drarotor.gumshield.api.domain.user_report.UserReportUpdateRequest;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

public interface UserReportApi extends ApiBase {

    @GET
    @Path("/user-reports/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    List<ApiUserReport> getUserReports(@PathParam("id") Long id);

    /**
     * Unlike getUserReports, this POSTs a JSON UserReportUpdateRequest to the same path and
     * returns nothing.
     */
    @POST
    @Path("/user-reports/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    void updateUserReports(@PathParam("id") Long id, @RequestBody UserReportUpdateRequest request);

    /**
     * The report is sent whole as JSON, and no id appears in the path.
     */
    @POST
    @Path("/user-reports")
    @Consumes(MediaType.APPLICATION_JSON)
    void insertReport(@RequestBody ApiUserReport apiUserReport);
}
