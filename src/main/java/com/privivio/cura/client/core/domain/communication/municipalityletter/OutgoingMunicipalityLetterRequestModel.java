/*
 * Adapts a CuraMunicipalityLetterRequest to the OutgoingCommunicationModel contract, so an
 * ordinary municipality letter request can be listed with other outgoing communications under the
 * MUNICIPALITY_LETTER type. It has no state beyond the wrapped request, and every value is read
 * from the request when asked. Each request stands alone: it reports a constant thread id, always
 * claims to be the newest message in its thread, and ignores attempts to change that.
 */
package com.privivio.cura.client.core.domain.communication.municipalityletter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.OutgoingCommunicationModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;

import java.util.Date;

public class OutgoingMunicipalityLetterRequestModel extends OutgoingCommunicationModel {

    /**
     * The only state; final, so the adapter always reflects this one request.
     */
    private final CuraMunicipalityLetterRequest curaMunicipalityLetterRequest;

    public OutgoingMunicipalityLetterRequestModel(CuraMunicipalityLetterRequest curaMunicipalityLetterRequest) {
    	super(GenericCommunicationType.MUNICIPALITY_LETTER);
        this.curaMunicipalityLetterRequest = curaMunicipalityLetterRequest;
    }

    @Override
    public String getOrganizationName() {

        // Names the organisation the letter goes to by resolving the recipient reference; "-" is
        // the placeholder shown when there is no recipient.
        if (curaMunicipalityLetterRequest.getRecipient() != null) {
            return ((CuraExternalOrganization) curaMunicipalityLetterRequest.getRecipient().getResource(CuraExternalOrganization.class)).getName();
        } else {
            return "-";
        }
    }

    @Override
    public IdDt getOrganizationId() {
        // Returns null instead of throwing when there is no recipient, matching the "-" fallback
        // in getOrganizationName.
        if (curaMunicipalityLetterRequest.getRecipient() != null) {
           return  ((CuraExternalOrganization) curaMunicipalityLetterRequest.getRecipient().getResource(CuraExternalOrganization.class)).getId();
        }else {
            return null;
        }
    }

    @Override
    public Date getSendReceiveDate() {
        // The requested-on date is used as the send date.
        return curaMunicipalityLetterRequest.getRequestedOn();
    }

    @Override
    public IdDt getId() {
        return curaMunicipalityLetterRequest.getId();
    }

    @Override
    public GenericCommunicationStatus getStatus() {
        // Translates the request status into the shared generic status used across communication
        // types.
        return GenericCommunicationStatus.getGenericCommunicationStatus(curaMunicipalityLetterRequest.getStatus());
    }

    @Override
    public boolean isFailed() {
        // Only REJECTED and FAILED count as failures; every other status, including null, gives
        // false.
        return curaMunicipalityLetterRequest.getStatus() == CommunicationRequestStatusEnum.REJECTED
                || curaMunicipalityLetterRequest.getStatus() == CommunicationRequestStatusEnum.FAILED;
    }

    @Override
    public String getFailureDetails() {
        return curaMunicipalityLetterRequest.getStatusDetails();
    }

    public boolean isCorrection() {
        // A missing correction flag reads as false.
        return Boolean.TRUE.equals(curaMunicipalityLetterRequest.getCorrection());
    }

    public boolean isForCCRecipient() {
        // A missing CC-recipient flag reads as false.
        return curaMunicipalityLetterRequest.getIsForCCRecipient() != null && curaMunicipalityLetterRequest.getIsForCCRecipient();
    }

    @Override
    public FhirWrapper<?> getResource() {
        return curaMunicipalityLetterRequest;
    }

    @Override
    public String getMessagePayload() {
        // Returns the payload content as the displayed message text.
        return curaMunicipalityLetterRequest.getPayload().getContent();
    }

    @Override
    public String getThreadId() {
        return "";
    }

    @Override
    public Boolean getIsNewestMessageInThread() {
        // Always true because the request is not grouped into a thread; the matching setter below
        // leaves this unchanged.
        return true;
    }

    @Override
    public void setIsNewestMessageInThread(Boolean newestMessageInThread) {

    }

}
