/*
 * Adapts one CuraCommunicationRequest to the outgoing communication view. Organization data comes
 * from the request's recipient, and date, subject, remarks and failure details come from request
 * fields. The status is mapped from the request status by GenericCommunicationStatus, and isFailed
 * and isSent are both derived from that mapped status, so they follow the request. Subclasses
 * supply the communication type and the thread behaviour.
 */
package com.privivio.cura.client.core.domain.communication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.util.Date;

public abstract class OutgoingCommunicationRequestModel extends OutgoingCommunicationModel{


    /**
     * Protected so subclasses can read request fields directly; it is also the object returned by
     * getResource and getCuraCommunicationRequest.
     */
    protected final CuraCommunicationRequest curaCommunicationRequest;


    public OutgoingCommunicationRequestModel(CuraCommunicationRequest curaCommunicationRequest, GenericCommunicationType genericCommunicationType) {
        super(genericCommunicationType);
        this.curaCommunicationRequest = curaCommunicationRequest;
    }

    @Override
    public String getOrganizationName() {
        // Both the reference and its resolved resource are checked, so an unresolved recipient
        // shows "-" just like a missing one.
        if (curaCommunicationRequest.getRecipient() != null && curaCommunicationRequest.getRecipient().getResource() != null) {
            return curaCommunicationRequest
                    .getRecipient()
                    .getResource(CuraExternalOrganization.class)
                    .getName();
        }
        return "-";
    }

    @Override
    public IdDt getOrganizationId() {
        // Returns null when there is no recipient or it has not been resolved to a
        // resource.
        return curaCommunicationRequest.getRecipient() != null && curaCommunicationRequest.getRecipient().getResource() != null ? curaCommunicationRequest.getRecipient().getResource(CuraExternalOrganization.class).getId() : null;
    }

    /**
     * Unlike getOrganizationId, this reads the id from the recipient reference itself rather than
     * from the resolved organization resource.
     */
    public IdDt getRecipient() {
        return curaCommunicationRequest.getRecipient() != null ? curaCommunicationRequest.getRecipient().getId() : null;
    }

    @Override
    public Date getSendReceiveDate() {
        return curaCommunicationRequest.getRequestedOn();
    }

    @Override
    public IdDt getId() {
        return curaCommunicationRequest.getId();
    }

    @Override
    public String getFailureDetails() {
        return curaCommunicationRequest.getStatusDetails();
    }

    @Override
    public String getHandledRemark() {
        return curaCommunicationRequest.getHandledComment();
    }

    /**
     * Both isFailed and isSent compare the mapped status, so a request status that maps to neither
     * FAILED nor SENT gives false for both.
     */
    @Override
    public boolean isFailed() {
        return getStatus() == GenericCommunicationStatus.FAILED;
    }

    @Override
    public GenericCommunicationStatus getStatus() {
        return GenericCommunicationStatus.getGenericCommunicationStatus(curaCommunicationRequest.getStatus());
    }

    @Override
    public String getSubject() {
        return curaCommunicationRequest.getSubjectTitle();
    }

    public CuraCommunicationRequest getCuraCommunicationRequest() {
        return curaCommunicationRequest;
    }

    public String getTopicID() {
        return curaCommunicationRequest.getTopicID();
    }

    @Override
    public FhirWrapper<?> getResource() {
        return curaCommunicationRequest;
    }

    public boolean isSent(){
        return getStatus() == GenericCommunicationStatus.SENT;
    }







}
