/*
 * Fixed set of reasons for taking an advert down, ranging from abuse categories such as fraud or
 * spam to policy edits, removals and an automatic rule.
 */
package com.drarotor.gumshield.api.domain.advert;

public enum ApiTakedownReason {
    FRAUD,
    SPAM,
    MALICIOUS,
    PROSTITUTE,
    DUPLICATE,
    MISCATEGORISED,
    PROHIBITED,
    WRONG_LOCATION,
    MULTIPLE_ITEMS,
    OFFENSIVE,
    COUNTERFEIT,
    GENERAL_POLICY_EDIT,
    GENERAL_POLICY_REMOVE,
    CATEGORY_POLICY_EDIT,
    CATEGORY_POLICY_REMOVE,
    AUTOMATIC_RULE
}
