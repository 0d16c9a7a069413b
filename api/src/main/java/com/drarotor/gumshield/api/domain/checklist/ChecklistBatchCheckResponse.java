/*
 * Collects one result for each checked item of a batch checklist request; each result repeats the
 * item's type, attribute and value and adds a flag telling whether the item was found. Results are
 * kept in the order they are added and are read back through a read-only view.
 */
package com.drarotor.gumshield.api.domain.checklist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChecklistBatchCheckResponse {

    /**
     * Starts empty, so a response with no added entries returns an empty list, never null.
     */
    private List<Entry> entries = new ArrayList<>();

    public void addEntry(final Entry entry) {
        entries.add(entry);
    }

    public List<Entry> getEntries() {
        // The view cannot be changed, since add or remove throws UnsupportedOperationException,
        // but it still shows entries added later.
        return Collections.unmodifiableList(entries);
    }

    /**
     * Non-static inner class, so each Entry must be built through an enclosing response instance,
     * as in response.new Entry(item, true).
     */
    public final class Entry {

        private ApiChecklistType type;
        private ApiChecklistAttribute attribute;
        private String value;
        private boolean present;

        /**
         * Copies the three fields from the request item, so a null requestEntry throws
         * NullPointerException here.
         */
        public Entry(final ChecklistBatchCheckRequest.Entry requestEntry, final boolean present) {
            this.type = requestEntry.getType();
            this.attribute = requestEntry.getAttribute();
            this.value = requestEntry.getValue();
            this.present = present;
        }

        public ApiChecklistType getType() {
            return type;
        }

        public ApiChecklistAttribute getAttribute() {
            return attribute;
        }

        public String getValue() {
            return value;
        }

        public boolean isPresent() {
            return present;
        }

    }

}
