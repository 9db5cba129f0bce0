package com.privivio.cura.client.core.domain.communication.forwardcorrespondence;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.Date;

/**
 * Model handling operations done on forward referrals. This model can be for a new forward referral or a forward
 * referral received from the server
 * <p/>
 */
public class ForwardEmergencyMunicipalityReferralModel extends CuraBaseModel<CuraForwardEmergencyMunicipalityReferral> {

    /**
     * Kept only on the client side; the resource itself stores just a reference to this
     * communication.
     */
    private IncomingCommunication communication;

    /**
     * Create model based on existing <code>CuraForwardEmergencyMunicipalityReferral</code> object. This Object could
     * either be an existing forward referral or a new forward referral object (both empty and not based on an
     * existing incoming communication).
     *
     * @param resource with data about forward emergency municipality referral.
     */
    private ForwardEmergencyMunicipalityReferralModel(CuraForwardEmergencyMunicipalityReferral resource) {
        super(resource);
    }

    /**
     * Create model for <code>CuraForwardEmergencyMunicipalityReferral</code> object that does not exist yet. It will
     * initialize members with the supplied information.
     *
     * @param senderReference - reference to the sender organization
     * @param patientReference - reference to the patient the forward referral is based on
     */
    private ForwardEmergencyMunicipalityReferralModel(Reference<CuraOrganization> senderReference, Reference<CuraCitizen> patientReference) {
        // Starts from an empty resource so that only sender and citizen are set; the recipient,
        // status, requester and request date are filled in later through the setters.
        this(new CuraForwardEmergencyMunicipalityReferral());

        resource.setSender(senderReference);
        resource.setCitizen(patientReference);
    }

    /**
     * Create Forward referral model for new referral forward
     *
     * @param senderReference - reference to the sender organization
     * @param patientReference - reference to the patient the forward referral is based on
     * @return model initialized with the sent in parameters.
     */
    public static ForwardEmergencyMunicipalityReferralModel createModelForNew(Reference<CuraOrganization> senderReference, Reference<CuraCitizen> patientReference) {
        // This is the only public way to build the model, so every instance starts as a new,
        // unsaved forward referral.
        return new ForwardEmergencyMunicipalityReferralModel(senderReference, patientReference);
    }

    /**
     * The resource used to build the model
     *
     * @return CuraForwardEmergencyMunicipalityReferral resource
     */
    public FhirWrapper getResource() {
        // Returns the same resource instance the setters change, so edits made through this model
        // show up in it directly.
        return resource;
    }

    public IdDt getId() {
        return resource.getId();
    }

    public Reference getSender() {
        return resource.getSender();
    }

    public Reference<CuraExternalOrganization> getRecipient() {
        return resource.getRecipient();
    }
    
    public void setRecipient(Reference<CuraExternalOrganization> recipientReference) {
        resource.setRecipient(recipientReference);
    }

    public CommunicationRequestStatusEnum getStatus() {
        return resource.getStatus();
    }

    public void setStatus(CommunicationRequestStatusEnum status) {
        resource.setStatus(status);
    }

    public Date getRequestedOn() {
        return resource.getRequestedOn();
    }

    public void setRequestedOn(Date date) {
        resource.setRequestedOn(date);
    }

    public void setRequester(Reference<CuraPractitioner> requesterReference) {
        resource.setRequester(requesterReference);
    }

    public Reference<CuraCitizen> getCitizenReference() {
        return resource.getCitizen();
    }

    public IncomingCommunication getOriginalCommunication() {
        return communication;
    }

    /**
     * Sets the original communication the forward emergency municipality referral will be based on. Currently the only
     * valid type is: {@link com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral}.
     * This type is used to create the ForwardEmergencyMunicipalityReferral on the server side.
     *
     * @param incomingCommunication - The original incomming communication
     * @throws IllegalStateException When the incoming communication is not an instance of a MedComEmergencyMunicipalityReferral
     */
    public void setOriginalCommunication(IncomingCommunication incomingCommunication) {
        //Check that it's a MedComEmergencyMunicipalityReferral
        if (!(incomingCommunication instanceof MedComEmergencyMunicipalityReferral)) {
            // A null argument also fails the instanceof check, but building this message then
            // calls getClass on null and throws NullPointerException instead.
            throw new IllegalStateException("Expected type: " + MedComEmergencyMunicipalityReferral.class.getSimpleName() +
                    ". Got: " + incomingCommunication.getClass().getSimpleName());
        }

        // The communication is stored before its reference is read, so if getReference throws, the
        // field has already changed while the resource has not.
        this.communication = incomingCommunication;
        Reference<MedComEmergencyMunicipalityReferral> communicationReference = ((MedComEmergencyMunicipalityReferral) communication).getReference();

        // Only the reference reaches the resource, and that is what the server uses to link the
        // forward to the original emergency referral.
        resource.setOriginalCommunication(communicationReference);
    }
}
