/*
 * Reduces two FHIR DSTU2 status value sets, one for sent communications and one for communication
 * requests, to the single status shown for digital post.
 */
package com.privivio.cura.client.core.domain.digitalPost;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;

public enum DigitalPostComputedStatusEnum {
    PINNED,
    SENDING,
    SENT,
    RESENT,
    HANDLED,
    FAILED,
    DELETED;

    /**
     * For sent communications, null and any value not listed become FAILED; for example, SUSPENDED
     * gives RESENT and REJECTED gives HANDLED.
     */
    public static DigitalPostComputedStatusEnum fromStatus(CommunicationStatusEnum communicationStatus) {
        if (communicationStatus == null) {
            return FAILED;
        }
        switch (communicationStatus) {
            case COMPLETED:
                return SENT;
            case IN_PROGRESS:
                return SENDING;
            case SUSPENDED:
                return RESENT;
            case REJECTED:
                return HANDLED;
            case FAILED:
                return FAILED;
            default:
                return FAILED;

        }

    }

    /**
     * For requests, null and any value not listed give PINNED; for example, REQUESTED gives
     * SENDING, SUSPENDED gives DELETED and ACCEPTED gives SENT.
     */
    public static DigitalPostComputedStatusEnum fromStatus(CommunicationRequestStatusEnum communicationRequestStatusEnum) {
        if (communicationRequestStatusEnum == null) {
            return PINNED;
        }
        switch (communicationRequestStatusEnum) {
            case REJECTED:
            case FAILED:
                return FAILED;
            case REQUESTED:
            case IN_PROGRESS:
                return SENDING;
            case SUSPENDED:
                return DELETED;
            case COMPLETED:
            case ACCEPTED:
                return SENT;
            default:
                return PINNED;
        }
    }
}
