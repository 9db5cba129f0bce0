/*
 * Abstract base for communications of many kinds, each tagged with a fixed
 * GenericCommunicationType. Subclasses supply direction, send or receive date, status, IDs,
 * organization and the wrapped FHIR resource. The base class derives type checks and incoming or
 * outgoing checks from the type and direction. Text getters default to empty strings, getTopicID
 * to null and isFailed to false, so subclasses override only what they carry. The processing date
 * falls back to the send or receive date.
 */
package com.privivio.cura.client.core.domain.communication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.io.Serializable;
import java.util.Date;

public abstract class GenericCommunication implements Serializable, CommunicationWithThread {
    /**
     * Set once in the constructor. The type checks call equals on it, so a null type makes them
     * throw NullPointerException.
     */
    protected final GenericCommunicationType communicationType;

    protected GenericCommunication(GenericCommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    /**
     * Is the communication is incoming
     *
     * @return true if the communication was received
     */
    public boolean isIncoming() {
        return getCommunicationDirection() == GenericCommunication.CommunicationDirection.INCOMING;
    }

    /**
     * Sole source of direction for isIncoming, isOutgoingClinicalEmail and
     * isOutgoingCareCommunication.
     */
    protected abstract GenericCommunication.CommunicationDirection getCommunicationDirection();

    /**
     * @return Returns time the communication was send or received
     */
    public abstract Date getSendReceiveDate();

    /**
     * @return Returns the communication status
     */
    public abstract GenericCommunicationStatus getStatus();

    public abstract IdDt getId();

    public abstract IdDt getOrganizationId();

    public abstract String getOrganizationName();

    public GenericCommunicationType getCommunicationType() {
        return communicationType;
    }

    public abstract FhirWrapper<?> getResource();

    /* Communication types */
    public boolean isReferral() {
        return communicationType.equals(GenericCommunicationType.REFERRAL);
    }

    public boolean isMunicipalityReferral() {
        return communicationType.equals(GenericCommunicationType.MUNICIPALITY_REFERRAL);
    }

    public boolean isEmergencyMunicipalityReferral() {
        return communicationType.equals(GenericCommunicationType.EMERGENCY_MUNICIPALITY_REFERRAL);
    }

    public boolean isClinicalEmail() {
        return communicationType.equals(GenericCommunicationType.CLINICAL_EMAIL);
    }

    public boolean isMunicipalityLetter() {
        return communicationType.equals(GenericCommunicationType.MUNICIPALITY_LETTER);
    }

    public boolean isEmergencyMunicipalityLetter() {
        return communicationType.equals(GenericCommunicationType.EMERGENCY_MUNICIPALITY_LETTER);
    }

    public boolean isDischargeSummary() {
        return communicationType.equals(GenericCommunicationType.DISCHARGE_SUMMARY);
    }

    public boolean isManualReportOfAdmission() {
        return communicationType.equals(GenericCommunicationType.REPORT_OF_ADMISSION_MANUAL);
    }

    /**
     * True for any of the three report-of-admission variants, whereas isManualReportOfAdmission
     * matches only the manual one.
     */
    public boolean isReportOfAdmission() {
        return communicationType.equals(GenericCommunicationType.REPORT_OF_ADMISSION_MANUAL)
                || communicationType.equals(GenericCommunicationType.REPORT_OF_ADMISSION_PREPARED)
                || communicationType.equals(GenericCommunicationType.REPORT_OF_ADMISSION_AUTOMATIC);
    }

    public boolean isOutgoingClinicalEmail() {
        // Counts as outgoing whenever the direction is not INCOMING, so a null direction also
        // gives true here.
        return communicationType.equals(GenericCommunicationType.CLINICAL_EMAIL) && !isIncoming();
    }

    public boolean isPlanForProgressOfCare() {
        return communicationType.equals(GenericCommunicationType.PLAN_FOR_PROGRESS_OF_CARE);
    }

    public boolean isForwardCorrespondence() {
        // Tests membership in the FORWARDABLE_MESSAGES collection rather than equality with one
        // type, so several types can qualify.
        return GenericCommunicationType.FORWARDABLE_MESSAGES.contains(communicationType);
    }

    public boolean isFs3DataExchangeSetLetter() {
        return communicationType.equals(GenericCommunicationType.FS3_DATA_EXCHANGE_SET_LETTER);
    }

    public boolean isCareCommunication() {
        return communicationType.equals(GenericCommunicationType.CARE_COMMUNICATION);
    }

    public boolean isOutgoingCareCommunication() {
        // Unlike isOutgoingClinicalEmail, this tests for OUTGOING directly, so a null direction
        // gives false.
        return communicationType.equals(GenericCommunicationType.CARE_COMMUNICATION) && getCommunicationDirection() == CommunicationDirection.OUTGOING;
    }

    public boolean isHomeCareObservation() {
        return communicationType.equals(GenericCommunicationType.HOME_CARE_OBSERVATION);
    }

    /* Default string values */
    public String getSubject() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getFailureDetails() {
        return "";
    }

    public String getHandledRemark() {
        return "";
    }

    public String getTopicID() {
        // Unlike the text getters above, the topic ID defaults to null, so callers must check for
        // null.
        return null;
    }

    public boolean isFailed() {
        return false;
    }

    public Date getCommunicationMessageProcessingDate() {
        // Defaults to the send or receive date; subclasses may override it to report a separate
        // processing time.
        return getSendReceiveDate();
    }

    public enum CommunicationDirection {
        INCOMING,
        OUTGOING
    }
}
