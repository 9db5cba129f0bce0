/*
 * Client-side communication statuses. Static converters map to them from the two FHIR DSTU2 status
 * enums and from a letter communication request. Other helpers turn a status into localized text
 * through ResourceManager. The converters map some source values differently, so the overload the
 * caller picks decides the result. Each converter returns WAITING for any value it does not name.
 */
package com.privivio.cura.client.core.domain.communication;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;

public enum GenericCommunicationStatus {
    WAITING,
    RECEIVED,
    FAILED,
    HANDLED,
    RESENT,
    SENT,
    RECEIPTED,
    DRAFT,
    PENDING,
    CANCELLED,
    CORRECTED,
    FORWARDED,
    FORWARDED_INCOMING,
    NEW_MESSAGE,
    REPLY;

    public static GenericCommunicationStatus getGenericCommunicationStatus(CommunicationRequestStatusEnum status) {
        // ACCEPTED maps to RECEIPTED here but to RECEIVED in the letter overload, and only this
        // overload turns PROPOSED into DRAFT. Unlike the CommunicationStatusEnum overload, a null
        // status throws NullPointerException from the switch.
        switch (status) {
            case ACCEPTED:
                return RECEIPTED;
            case RECEIVED:
                return RECEIVED;
            case COMPLETED:
                return HANDLED;
            case SUSPENDED:
                return RESENT;
            case REJECTED:
            case FAILED:
                return FAILED;
            case IN_PROGRESS:
                return SENT;
            case PROPOSED:
                return DRAFT;
            default:
                return WAITING;
        }
    }

    public static GenericCommunicationStatus getGenericCommunicationStatus(CommunicationStatusEnum status) {
        if (status == null) {
            return WAITING;
        }

        // COMPLETED means RECEIPTED here, whereas both request-status overloads map COMPLETED to
        // HANDLED. Any value not named falls to WAITING.
        switch (status) {
            case COMPLETED:
                return RECEIPTED;
            case SUSPENDED:
                return RESENT;
            case FAILED:
            case REJECTED:
                return FAILED;
            case IN_PROGRESS:
                return SENT;
            default:
                return WAITING;
        }
    }

    public static GenericCommunicationStatus getGenericCommunicationStatus(SupportsLetterCommunicationRequest communicationRequest) {
        CommunicationRequestStatusEnum status = communicationRequest.getStatus();
        // Only the request's status is read. ACCEPTED and RECEIVED both collapse to RECEIVED.
        // PROPOSED is not named, so a proposed letter request shows as WAITING rather than DRAFT.
        // A null status throws NullPointerException.
        switch (status) {
            case ACCEPTED:
            case RECEIVED:
                return RECEIVED;
            case COMPLETED:
                return HANDLED;
            case SUSPENDED:
                return RESENT;
            case REJECTED:
            case FAILED:
                return FAILED;
            case IN_PROGRESS:
                return SENT;
            default:
                return WAITING;
        }
    }

    public static GenericCommunicationStatus getGenericCommunicationStatus(GenericCommunicationStatus genericCommunicationStatus) {
        // Keeps SENT and FAILED and reduces every other status to WAITING. For example, HANDLED or
        // DRAFT both become WAITING.
        switch (genericCommunicationStatus) {

            case SENT:
                return SENT;
            case FAILED:
                return FAILED;
            default:
                return WAITING;
        }
    }

    public static String addCommunicationStatusString(ResourceManager resourceManager, CommunicationRequestStatusEnum communicationStatus, String originalString) {
        // Converts through the CommunicationRequestStatusEnum mapping, so an ACCEPTED request is
        // labelled as RECEIPTED, not RECEIVED.
        return addCommunicationStatusString(resourceManager, getGenericCommunicationStatus(communicationStatus), originalString);
    }

    public static String addCommunicationStatusString(ResourceManager resourceManager, GenericCommunicationStatus genericCommunicationStatus, String originalString) {
        String communicationStatusString = getCommunicationStatusString(resourceManager, genericCommunicationStatus);

        // Appends the label in parentheses only when it is non-empty. For example, "Letter" with
        // SENT becomes "Letter (" plus the sent label plus ")", while PENDING leaves "Letter"
        // unchanged.
        if (!communicationStatusString.isEmpty()) {
            return originalString + " (" + communicationStatusString + ")";
        }

        return originalString;
    }

    public static String getCommunicationStatusString(ResourceManager resourceManager, GenericCommunicationStatus genericCommunicationStatus) {
        // Every status except PENDING is looked up by its own resource key. PENDING and any
        // unlisted value give an empty string, which addCommunicationStatusString treats as no
        // label. A null status throws NullPointerException from the switch.
        switch (genericCommunicationStatus) {
            case SENT:
                return resourceManager.getResource("communication_state_sent");

            case FAILED:
                return resourceManager.getResource("communication_state_failed");

            case HANDLED:
                return resourceManager.getResource("communication_state_handled");

            case RESENT:
                return resourceManager.getResource("communication_state_resent");

            case RECEIVED:
                return resourceManager.getResource("communication_state_received");

            case RECEIPTED:
                return resourceManager.getResource("communication_state_receipted");

            case WAITING:
                return resourceManager.getResource("communication_state_waiting");

            case DRAFT:
                return resourceManager.getResource("communication_state_draft");

            case CANCELLED:
                return resourceManager.getResource("communication_state_cancelled");

            case CORRECTED:
                return resourceManager.getResource("communication_state_corrected");

            case FORWARDED:
                return resourceManager.getResource("communication_state_forwarded");

            case FORWARDED_INCOMING:
                return resourceManager.getResource("communication_state_forwarded_incoming");

            case NEW_MESSAGE:
                return resourceManager.getResource("communication_state_new_message");

            case REPLY:
                return resourceManager.getResource("communication_state_reply");

            case PENDING:
            default:
                return "";
        }
    }
}
