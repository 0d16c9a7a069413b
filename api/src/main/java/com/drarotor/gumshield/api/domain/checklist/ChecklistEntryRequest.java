/*
 * Plain mutable bean of four fields with no checks of its own; the tests resend type, attribute
 * and value on update, and the entry keeps its id.
 */
package com.drarotor.gumshield.api.domain.checklist;

/**
 * The fields a caller sets on an entry, for both creation and update.
 */
public final class ChecklistEntryRequest {

    private ApiChecklistType type;
    private ApiChecklistAttribute attribute;
    private String value;
    /**
     * Optional: the tests create entries without notes and set them only on update.
     */
    private String notes;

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

    public String getNotes() {
        return notes;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

}
