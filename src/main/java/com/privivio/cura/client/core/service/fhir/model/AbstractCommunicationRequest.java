/*
 * Wraps a CuraCommunicationRequest resource and exposes its fields through accessors that read and
 * write the wrapped object directly. The type parameter T is the concrete subclass, which lets
 * createCopyForResend return that subclass. The subclass supplies an empty instance through
 * createNewForCopyForResend, and the base class fills in the fields a resend carries over.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;

public abstract class AbstractCommunicationRequest<T extends AbstractCommunicationRequest> implements Serializable {
    
    /**
     * The same object is returned by getResource(), so changes made through either path are seen
     * by both.
     */
    protected final CuraCommunicationRequest curaCommunicationRequest;
    
    protected AbstractCommunicationRequest(CuraCommunicationRequest curaCommunicationRequest) {
        this.curaCommunicationRequest = curaCommunicationRequest;
    }

    public CuraCommunicationRequest getResource() {
        return curaCommunicationRequest;
    }

    public void setCitizen(Reference<CuraCitizen> curaCitizen) {
        curaCommunicationRequest.setCitizen(curaCitizen);
    }
    
    public Reference<CuraCitizen> getCitizen() {
        return curaCommunicationRequest.getCitizen();
    }
    
    public void setRequestedOn(Date date) {
        curaCommunicationRequest.setRequestedOn(date);
    }
    
    public void setRecipient(Reference recipient) {
        curaCommunicationRequest.setRecipient(recipient);
    }
    
    public void setTopicId(String topicId) {
        curaCommunicationRequest.setTopicID(topicId);
    }
    
    public Date getRequestedOn() {
        return curaCommunicationRequest.getRequestedOn();
    }
    
    /**
     * Turns an empty recipient reference into null. The wrapped getter must return a non-null
     * reference here, because isEmpty is called on it.
     */
    public Reference<CuraExternalOrganization> getRecipient() {
        if (curaCommunicationRequest.getRecipient().isEmpty()) {
            return null;
        } else {
            return curaCommunicationRequest.getRecipient();
        }
    }
    
    public String getTopicId() {
        return curaCommunicationRequest.getTopicID();
    }
    
    public CommunicationRequestStatusEnum getStatus() {
        return this.getResource().getStatus();
    }
    
    public void setStatus(CommunicationRequestStatusEnum status) {
        curaCommunicationRequest.setStatus(status);
    }
    
    /**
     * The copy gets the current time as its request date, status PLANNED, and the source's topic,
     * recipient and citizen. Sender, requester and consent type are not copied and stay as
     * createNewForCopyForResend left them. The source is only read.
     */
    public T createCopyForResend() {
        T curaCommunicationRequestCopy = createNewForCopyForResend();
        curaCommunicationRequestCopy.setRequestedOn(new Date());
        curaCommunicationRequestCopy.setStatus(CommunicationRequestStatusEnum.PLANNED);
        curaCommunicationRequestCopy.setTopicId(curaCommunicationRequest.getTopicID());
        // Reads the recipient straight from the resource rather than through getRecipient(), so an
        // empty reference is passed on as it is instead of as null.
        curaCommunicationRequestCopy.setRecipient(curaCommunicationRequest.getRecipient());
        curaCommunicationRequestCopy.setCitizen(this.getCitizen());
        
        return curaCommunicationRequestCopy;
    }
    
    public void setSender(Reference<CuraOrganization> organization) {
        curaCommunicationRequest.setSender(organization);
    }

    public void setRequester(Reference<CuraPractitioner> requester) {
        curaCommunicationRequest.setRequester(requester);
    }

    public void setConsentType(Coding<CommunicationRequestConsentType> type) {
        curaCommunicationRequest.setConsentType(type);
    }

    public Coding<CommunicationRequestConsentType> getConsentType() {
        return curaCommunicationRequest.getConsentType();
    }

    /**
     * Must return a fresh instance of the concrete type; createCopyForResend sets its fields right
     * after.
     */
    protected abstract T createNewForCopyForResend();

}
