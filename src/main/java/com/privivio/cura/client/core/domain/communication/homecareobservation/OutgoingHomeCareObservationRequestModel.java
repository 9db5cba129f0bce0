/*
 * Wraps a MedcomHomeCareObservationComReq so it can be shown as an outgoing communication, tagged
 * HOME_CARE_OBSERVATION through the super constructor. Each getter reads the wrapped request on
 * every call, so later changes to it show through. The recipient organization comes from the
 * recipient's resolved resource, cast to CuraExternalOrganization. The status is mapped through
 * GenericCommunicationStatus. Threading is fixed: there is no thread id, and the message always
 * counts as the newest.
 */
package com.privivio.cura.client.core.domain.communication.homecareobservation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.OutgoingCommunicationModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.MedcomHomeCareObservationComReq;

import java.util.Date;

public class OutgoingHomeCareObservationRequestModel extends  OutgoingCommunicationModel{


    /**
     * The request that every override reads; no getter checks it for null, so the constructor must
     * be given a non-null request.
     */
    private MedcomHomeCareObservationComReq homeCareObservationComReq;

    public OutgoingHomeCareObservationRequestModel(MedcomHomeCareObservationComReq homeCareObservationComReq) {
        super(GenericCommunicationType.HOME_CARE_OBSERVATION);
        this.homeCareObservationComReq = homeCareObservationComReq;

    }


    @Override
    public IdDt getOrganizationId() {
        if (homeCareObservationComReq.getRecipient() != null && homeCareObservationComReq.getRecipient().getResource() != null) {
            // As in getOrganizationName, both the recipient reference and its resolved resource
            // are checked before the resource is cast and dereferenced.
            return ((CuraExternalOrganization)homeCareObservationComReq.getRecipient().getResource(CuraExternalOrganization.class)).getId();
        }
        return null;
    }

    @Override
    public String getOrganizationName() {
        // If there is no recipient, or its resource is not resolved, the name falls back to "-",
        // while getOrganizationId returns null for the same case.
        if (homeCareObservationComReq.getRecipient() != null && homeCareObservationComReq.getRecipient().getResource() != null) {
            return ((CuraExternalOrganization)homeCareObservationComReq.getRecipient().getResource(CuraExternalOrganization.class)).getName();
        }
        return "-";
    }

    @Override
    public Date getSendReceiveDate() {
        return homeCareObservationComReq.getRequestedOn();
    }

    @Override
    public IdDt getId() {
        return homeCareObservationComReq.getId();
    }

    @Override
    public String getBody(){
        // The body and getMessagePayload both return the payload content; the payload itself is
        // not null-checked.
        return homeCareObservationComReq.getPayload().getContent();
    }

    @Override
    public String getMessagePayload() {
        return homeCareObservationComReq.getPayload().getContent();
    }



    @Override
    public String getFailureDetails() {
        return homeCareObservationComReq.getStatusDetails();
    }

    @Override
    public String getHandledRemark() {
        return homeCareObservationComReq.getHandledComment();
    }

    @Override
    public boolean isFailed() {
        return getStatus() == GenericCommunicationStatus.FAILED;
    }

    @Override
    public GenericCommunicationStatus getStatus() {
        // isFailed relies on this mapping, so a raw status that maps to something other than
        // FAILED never counts as failed.
        return  GenericCommunicationStatus.getGenericCommunicationStatus(homeCareObservationComReq.getStatus());
    }

    @Override
    public FhirWrapper getResource() {
        return homeCareObservationComReq;
    }

    @Override
    public String getThreadId() {
        // An empty thread id means this message belongs to no thread.
        return "";
    }

    @Override
    public Boolean getIsNewestMessageInThread() {
        return true;
    }

    /**
     * The value is dropped, so getIsNewestMessageInThread keeps returning true.
     */
    @Override
    public void setIsNewestMessageInThread(Boolean isNewestMessageInThread) {
    }
}
