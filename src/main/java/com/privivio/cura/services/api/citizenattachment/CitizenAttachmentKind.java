/*
 * Lists sixteen attachment kinds; of these, CitizenAttachmentKindMapper links only DIGITAL_POST to
 * a communication channel value.
 */
package com.privivio.cura.services.api.citizenattachment;

public enum CitizenAttachmentKind {

    REQUEST,
    CASE,
    CONSENT,
    NEGATIVE_CONSENT_AGAINST_USER,
    LETTER,
    CITIZEN,
    DT_LETTER,
    DIGITAL_POST,
    GUARDIAN,
    PART_REPRESENTATIVE,
    USE_OF_FORCE,
    OBSERVATION,
    INCOMING_DIGITAL_POST_CITIZEN,
    INCOMING_DIGITAL_POST_ORGANIZATION,
    OWN_PAYMENTS,
    CARE_COMMUNICATION

}
