/*
 * Holds the entries found by a checklist search together with a separately set total count.
 */
package com.drarotor.gumshield.api.domain.checklist;

import java.util.Collections;
import java.util.List;

public final class ChecklistSearchResponse {

    private List<ApiChecklistEntry> results;
    private Long totalCount;

    public ChecklistSearchResponse() {}

    public List<ApiChecklistEntry> getResults() {
        // setResults must run first, because results starts null and wrapping null throws
        // NullPointerException; after that, the returned view is read-only but follows the list
        // that was set.
        return Collections.unmodifiableList(results);
    }

    public void setResults(final List<ApiChecklistEntry> results) {
        this.results = results;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(final Long totalCount) {
        this.totalCount = totalCount;
    }

}
