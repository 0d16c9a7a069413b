/*
 * Lists values to look up in checklists, each an Entry of type, attribute and value. The
 * batch-check call answers each entry with whether it is present, and ObjectMapperFactory rebuilds
 * those answers from Entry objects.
 */
package com.drarotor.gumshield.api.domain.checklist;

import java.util.ArrayList;
import java.util.List;

public final class ChecklistBatchCheckRequest {

    /**
     * Starts as an empty list, so callers can add through getEntries() without calling the setter;
     * setEntries replaces the list itself.
     */
    private List<Entry> entries = new ArrayList<>();

    public List<Entry> getEntries() {
        return entries;
    }

    public void setEntries(final List<Entry> entries) {
        this.entries = entries;
    }

    /**
     * One value to look up, by checklist type and attribute.
     */
    public static final class Entry {

        private ApiChecklistType type;
        private ApiChecklistAttribute attribute;
        private String value;

        /**
         * Jackson needs this no-argument constructor when ObjectMapperFactory binds each answered
         * entry's JSON back into an Entry.
         */
        public Entry() {}

        public Entry(final ApiChecklistType type, final ApiChecklistAttribute attribute, final String value) {
            this.type = type;
            this.attribute = attribute;
            this.value = value;
        }

        public ApiChecklistType getType() {
            return type;
        }

        public void setType(final ApiChecklistType type) {
            this.type = type;
        }

        public ApiChecklistAttribute getAttribute() {
            return attribute;
        }

        public void setAttribute(final ApiChecklistAttribute attribute) {
            this.attribute = attribute;
        }

        public String getValue() {
            return value;
        }

        public void setValue(final String value) {
            this.value = value;
        }

    }

}
