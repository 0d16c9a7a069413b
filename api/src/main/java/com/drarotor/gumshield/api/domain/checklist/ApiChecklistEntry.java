/*
 * Mutable record of one checklist entry: which list it sits on, what kind of value it is, the
 * value itself, free-text notes, and its creation and last-change times. Every field starts null
 * after the no-argument constructor and is filled through setters, none of which validates its
 * input.
 */
package com.drarotor.gumshield.api.domain.checklist;

import org.joda.time.DateTime;

public final class ApiChecklistEntry {

    private Long id;
    /**
     * Type, attribute and value together say what is listed where, for example type BLACK with
     * attribute EMAIL and a given address as the value.
     */
    private ApiChecklistType type;
    private ApiChecklistAttribute attribute;
    private String value;
    /**
     * Joda DateTime values are immutable, so sharing one between entries cannot change either
     * entry.
     */
    private DateTime createdDate;
    private String notes;
    private DateTime lastModifiedDate;

    public ApiChecklistEntry() {}

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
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

    public DateTime getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(final DateTime createdDate) {
        this.createdDate = createdDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public DateTime getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(final DateTime lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

}
