/*
 * Presents a stored letter request through the GenericCommunication interface as an outgoing
 * message. The constructor fixes the communication type to FS3_DATA_EXCHANGE_SET_LETTER and keeps
 * the resource. Every override reads that resource on each call, so later changes to it show up at
 * once. The recipient supplies the organisation id and name, requestedOn supplies the date, and
 * the resource status is mapped to a GenericCommunicationStatus, which also drives isFailed.
 */
package com.privivio.cura.client.core.domain.communication.fs3dataexchangesetletter;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetterRequest;

import java.util.Date;

public class OutgoingFs3DataExchangeSetLetterRequestModel extends GenericCommunication {

    /**
     * The only state held; nothing is cached or copied from it.
     */
    private MedcomFs3DataExchangeSetLetterRequest medcomFs3DataExchangeSetLetterRequest;

    public OutgoingFs3DataExchangeSetLetterRequestModel(MedcomFs3DataExchangeSetLetterRequest medcomFs3DataExchangeSetLetterRequest) {

        super(GenericCommunicationType.FS3_DATA_EXCHANGE_SET_LETTER);
        this.medcomFs3DataExchangeSetLetterRequest = medcomFs3DataExchangeSetLetterRequest;
    }

    public MedcomFs3DataExchangeSetLetterRequest getMedcomFs3DataExchangeSetLetterRequest() {

        return medcomFs3DataExchangeSetLetterRequest;
    }

    @Override
    public IdDt getOrganizationId() {

        // Like getOrganizationName, also checks that the reference holds a resource. When the
        // recipient is missing or unresolved, null is returned.
        if (medcomFs3DataExchangeSetLetterRequest.getRecipient() != null && medcomFs3DataExchangeSetLetterRequest.getRecipient().getResource() != null) {

            return ((CuraExternalOrganization) medcomFs3DataExchangeSetLetterRequest.getRecipient().getResource(CuraExternalOrganization.class)).getId();
        }
        else {

            return null;
        }
    }

    @Override
    public String getOrganizationName() {

        // Returns "-" when the recipient or its resolved resource is missing, whereas
        // getOrganizationId returns null in that case.
        if (medcomFs3DataExchangeSetLetterRequest.getRecipient() != null && medcomFs3DataExchangeSetLetterRequest.getRecipient().getResource() != null) {

            return ((CuraExternalOrganization) medcomFs3DataExchangeSetLetterRequest.getRecipient().getResource(CuraExternalOrganization.class)).getName();
        }
        else {

            return "-";
        }
    }

    /**
     * Uses the requested-on date, since an outgoing letter has no separate send time here.
     */
    @Override
    public Date getSendReceiveDate() {

        return medcomFs3DataExchangeSetLetterRequest.getRequestedOn();
    }

    @Override
    public IdDt getId() {

        return medcomFs3DataExchangeSetLetterRequest.getId();
    }

    @Override
    public String getBody() {

        return medcomFs3DataExchangeSetLetterRequest.getPayload().getContent();
    }

    @Override
    public String getFailureDetails() {

        return medcomFs3DataExchangeSetLetterRequest.getStatusDetails();
    }

    @Override
    public String getHandledRemark() {

        return medcomFs3DataExchangeSetLetterRequest.getHandledComment();
    }

    @Override
    public boolean isFailed() {

        // Failure follows the mapped status, so it changes whenever the resource status does.
        return getStatus() == GenericCommunicationStatus.FAILED;
    }

    @Override
    public GenericCommunicationStatus getStatus() {

        return GenericCommunicationStatus.getGenericCommunicationStatus(medcomFs3DataExchangeSetLetterRequest.getStatus());
    }

    @Override
    protected CommunicationDirection getCommunicationDirection() {

        return CommunicationDirection.OUTGOING;
    }

    @Override
    public FhirWrapper getResource() {

        return medcomFs3DataExchangeSetLetterRequest;
    }

    /**
     * No thread is tracked for this letter: the id is a fixed empty string and the
     * newest-in-thread flag below is always true.
     */
    @Override
    public String getThreadId() {

        return "";
    }

    @Override
    public Boolean getIsNewestMessageInThread() {

        return true;
    }

    /**
     * Ignores its argument, so getIsNewestMessageInThread keeps returning true.
     */
    @Override
    public void setIsNewestMessageInThread(Boolean newestMessageInThread) {
        // Do nothing
    }
}
