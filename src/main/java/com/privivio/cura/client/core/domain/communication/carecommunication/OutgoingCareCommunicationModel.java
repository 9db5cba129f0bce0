/*
 * Adapts one MedCom care communication request wrapper to the generic outgoing communication
 * model, tagged as a care communication. Nearly every getter reads straight from that wrapper.
 * Status goes through GenericCommunicationStatus, and failure detection builds on that mapped
 * status. The thread id is copied once at construction. The newest-in-thread flag is the only
 * mutable state, and it is left to callers to set.
 */
package com.privivio.cura.client.core.domain.communication.carecommunication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.OutgoingCommunicationModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.util.Date;

public class OutgoingCareCommunicationModel extends OutgoingCommunicationModel {

    private final MedcomCareCommunicationComReq medcomCareCommunicationLetter;
    /**
     * Captured once in the constructor, so later changes to the wrapper's thread id are not seen
     * by getThreadId.
     */
    private final String threadId;
    /**
     * Stays null until a caller invokes setIsNewestMessageInThread; this class never works the
     * flag out itself.
     */
    private Boolean isNewestMessageInThread;

    public OutgoingCareCommunicationModel(MedcomCareCommunicationComReq communicationWrapper) {
        super(GenericCommunicationType.CARE_COMMUNICATION);
        this.medcomCareCommunicationLetter = communicationWrapper;

        threadId = communicationWrapper.getCareCommunicationThreadId();
    }

    public MedcomCareCommunicationComReq getMedcomCareCommunicationComReq() {
        return this.medcomCareCommunicationLetter;
    }

    @Override
    public GenericCommunicationStatus getStatus() {
        // The wrapper's own status is translated into the generic status set, and isFailed depends
        // on this translation.
        return GenericCommunicationStatus.getGenericCommunicationStatus(medcomCareCommunicationLetter.getStatus());
    }

    @Override
    public FhirWrapper<?> getResource() {
        return medcomCareCommunicationLetter;
    }

    @Override
    public String getOrganizationName() {
        // A missing recipient reference, or one that does not resolve to a
        // CuraExternalOrganization, falls through to the "-" placeholder so callers always get
        // displayable text.
        if (medcomCareCommunicationLetter.getRecipient() != null) {
            CuraExternalOrganization externalOrganization = medcomCareCommunicationLetter.getRecipient().getResource(CuraExternalOrganization.class);
            if (externalOrganization != null) {
                return externalOrganization.getName();
            }
        }

        return "-";
    }

    @Override
    public IdDt getOrganizationId() {
        // Same lookup as getOrganizationName, but the unresolved case yields null rather than a
        // placeholder string.
        if (medcomCareCommunicationLetter.getRecipient() != null) {
            CuraExternalOrganization externalOrganization = medcomCareCommunicationLetter.getRecipient().getResource(CuraExternalOrganization.class);
            if (externalOrganization != null) {
                return externalOrganization.getId();
            }
        }

        return null;
    }

    @Override
    public Date getSendReceiveDate() {
        return medcomCareCommunicationLetter.getRequestedOn();
    }

    @Override
    public IdDt getId() {
        return medcomCareCommunicationLetter.getId();
    }

    @Override
    public String getSubject() {
        return medcomCareCommunicationLetter.getCareCommunicationSubject();
    }

    @Override
    public String getTopicID() {
        return medcomCareCommunicationLetter.getTopicID();
    }

    @Override
    public String getThreadId() {
        return threadId;
    }

    @Override
    public Boolean getIsNewestMessageInThread() {
        return isNewestMessageInThread;
    }

    @Override
    public void setIsNewestMessageInThread(Boolean isNewestMessageInThread) {
        this.isNewestMessageInThread = isNewestMessageInThread;
    }

    @Override
    public String getMessagePayload() {
        return medcomCareCommunicationLetter.getPayload().getContent();
    }

    @Override
    public boolean isFailed() {
        // Failure is judged on the mapped generic status, so a wrapper status only counts as
        // failed if getStatus translates it to FAILED.
        return getStatus() == GenericCommunicationStatus.FAILED;
    }

    @Override
    public String getFailureDetails() {
        return medcomCareCommunicationLetter.getStatusDetails();
    }

    @Override
    public String getHandledRemark() {
        return medcomCareCommunicationLetter.getHandledComment();
    }

    /**
     * Returns the same value as getSubject, read from the same wrapper field.
     */
    public String getCareCommunicationSubject() {
        return medcomCareCommunicationLetter.getCareCommunicationSubject();
    }

    public IdDt getCareCommunicationRecipientId() {
        // Returns the id held by the recipient reference itself, not the id of the resolved
        // organization that getOrganizationId returns.
        return medcomCareCommunicationLetter.getRecipient().getId();
    }

    public MedcomCareCommunicationComReq getMedcomCareCommunicationLetter() {
        return medcomCareCommunicationLetter;
    }

    public String getCategory() {
        // The raw category is first converted through CodeDTO.mapDTO, and only the display text of
        // its coding is returned.
        return CodeDTO.mapDTO(medcomCareCommunicationLetter.getCategory()).getCoding().getDisplay();
    }

    public CareCommunicationStatus getCareCommunicationStatus() {
        return medcomCareCommunicationLetter.getCareCommunicationStatus();
    }

    public CareCommunicationType getCareCommunicationType() {
        return medcomCareCommunicationLetter.getCareCommunicationType();
    }
}
