/*
 * Holds the URL path templates of the service's HTTP resources as string constants, grouped by
 * area: agents, adverts, user reports, checklists and blacklists, refunds, and cs review. Segments
 * in braces such as {id} or {email} are placeholders that take a value in a real request, and the
 * rest of each string is matched literally. The class only stores strings and has no behaviour of
 * its own.
 */
package com.drarotor.gumshield.api.domain;

public final class Resources {
    /**
     * Private so the class cannot be instantiated; it is used only through its static constants.
     */
    private Resources() { }

    public static final String AGENT = "/agent";
    public static final String AGENT_USERNAME = "/agent/{username}";
    public static final String AGENT_PASSWORD = "/agent/{username}/password";
    public static final String AGENT_LOGIN = "/agent/login";
    public static final String AGENTS = "/agents";
    public static final String ADVERT_KNOWN_GOOD = "/adverts/{id}/known-good";
    /**
     * Same path as ADVERT_KNOWN_GOOD but with an underscore instead of a hyphen in the last
     * segment, so both spellings are declared.
     */
    public static final String ADVERT_KNOWN_GOOD_UNDERSCORE = "/adverts/{id}/known_good";
    public static final String ADVERT_PRO_ACCOUNT = "/adverts/{id}/pro_account";

    public static final String ADVERT_STATUS = "/adverts/status";
    public static final String ADVERT_STATUS_HISTORY = "/adverts/status/{id}";

    public static final String USER_REPORT = "/user-reports";
    public static final String USER_REPORTS = "/user-reports/{id}";

    public static final String USER_KNOWN_GOOD = "/users/{id}/known-good";
    /**
     * Underscore spelling of USER_KNOWN_GOOD, declared beside it as a second constant.
     */
    public static final String USER_KNOWN_GOOD_UNDERSCORE = "/users/{id}/known_good";

    public static final String CHECKLIST = "/checklists";
    public static final String CHECKLIST_ID = "/checklists/{id}";
    public static final String CHECKLIST_ATTRIBUTE_VALUE = "/checklists/{type}/{attribute}/{value}";
    /**
     * Adds a literal check segment to the type, attribute and value template above, so the two
     * strings differ only in that suffix.
     */
    public static final String CHECKLIST_ATTRIBUTE_VALUE_CHECK = "/checklists/{type}/{attribute}/{value}/check";
    /**
     * These literal paths have the same one-segment shape as CHECKLIST_ID, so a request for
     * /checklists/search also fits /checklists/{id} with id equal to search.
     */
    public static final String CHECKLIST_BATCH_CHECK = "/checklists/batch-check";
    public static final String CHECKLIST_SEARCH = "/checklists/search";

    public static final String  BLACKLIST_EMAIL = "/blacklists/email/{email}";
    public static final String BLACKLIST_EMAIL_CHECK = "/blacklists/email/{email}/check";
    public static final String CHECKLIST_TYPE_ATTRIBUTE_QUERY = "checklists/q/{type}/{attribute}/{query}";
    public static final String CHECKLIST_TYPE_ATTRIBUTE_ENDS_WITH_QUERY = "checklists/q/{type}/{attribute}/{query}/endswith";
    public static final String  BLACKLIST_PHONE = "/blacklists/phone/{phone}";
    public static final String BLACKLIST_PHONE_CHECK = "/blacklists/phone/{phone}/check";
    public static final String  BLACKLIST_HOST = "/blacklists/host/{host}";
    public static final String BLACKLIST_HOST_CHECK = "/blacklists/host/{host}/check";

    public static final String REFUND = "/refunds";
    public static final String REFUND_ID = "/refunds/{id}";
    public static final String REFUND_REFERENCE = "/refunds/{reference}";
    public static final String REFUND_SEARCH = "/refunds/search";
    public static final String REFUND_BATCH_CREATE = "/refunds/batch-create";
    public static final String REFUND_PROCESS_PENDING = "/refunds/process-pending";
    public static final String REFUND_PROCESS = "/refunds/{id}/process";
    public static final String REFUND_DELETE_COMPLETED = "/refunds/delete-completed";
    public static final String REFUND_AUTOMATIC_REFUND_REQUESTS = "refunds/automatic-refund-requests";
    public static final String REFUND_MANUAL_REFUND_REQUESTS = "refunds/manual-refund-requests";
    public static final String REFUND_AUTOMATIC_REFUND = "refunds/automatic-refund";
    public static final String REFUND_BATCH_AUTOMATIC_REFUND_AND_RETURN_MANUAL_APPROVAL_REQUESTS = "refunds/batch-automatic-refund-and-return-manual-approval-requests";

    public static final String CS_REVIEW = "/cs-review";
    /**
     * This constant and the next two end in a slash and carry no placeholder, unlike the brace
     * templates elsewhere in the class.
     */
    public static final String CS_REVIEW_BY_AD_ID = "/cs-review/ad-id/";
    public static final String CS_REVIEW_AD_ID_BY_REASON = "/cs-review/id-by-reason/";
    public static final String CS_REVIEW_LATEST = "/cs-review/latest/";
    public static final String CS_MESSAGE_REVIEW = "/cs-message-review";
    public static final String CONVERSATION_FLAG = "/conversation/flag";

}
