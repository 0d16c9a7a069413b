/*
 * The four lists a checklist entry can belong to: black, watch, white and trusted.
 */
package com.drarotor.gumshield.api.domain.checklist;

public enum ApiChecklistType {
    BLACK,
    WATCH,
    WHITE,
    TRUSTED
}
