/*
 * Kinds of value a checklist entry can record: an email address, a host, a phone number, a device
 * id or an email domain.
 */
package com.drarotor.gumshield.api.domain.checklist;

public enum ApiChecklistAttribute {
    EMAIL,
    HOST,
    PHONE,
    DEVICE_ID,
    EMAIL_DOMAIN
}
