package com.privivio.cura.client.core.domain.communication.forwardcorrespondence;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.Date;

/**
 * Model handling operations done on forward rehabilitation plans. This model can be for a new forward rehabilitation
 * plan or a forward rehabilitation plan received from the server
 * <p/>
 */
public class ForwardRehabilitationPlanModel extends CuraBaseModel<CuraForwardRehabilitationPlan> {

    /**
     * Kept only on the client side; the resource itself stores just a reference to this
     * communication.
     */
    private IncomingCommunication communication;

    /**
     * Create model based on existing <code>CuraForwardRehabilitationPlan</code> object. This Object could either
     * be an existing forward rehabilitation plan or a new forward rehabilitation plan object (both empty and not based
     * on an existing incoming communication).
     *
     * @param resource with data about forward rehabilitation plan.
     */
    private ForwardRehabilitationPlanModel(CuraForwardRehabilitationPlan resource) {
        super(resource);
    }

    /**
     * Create model for <code>CuraForwardRehabilitationPlan</code> object that does not exist yet. It will
     * initialize members with the supplied information.
     *
     * @param senderReference - reference to the sender organization
     * @param patientReference - reference to the patient the forward rehabilitation plan is based on
     */
    private ForwardRehabilitationPlanModel(Reference<CuraOrganization> senderReference, Reference<CuraCitizen> patientReference) {
        // Starts from an empty resource; recipient, status, requester and request date are left
        // unset until their setters are called.
        this(new CuraForwardRehabilitationPlan());

        resource.setSender(senderReference);
        resource.setCitizen(patientReference);
    }

    /**
     * Create Forward rehabilitation plan model for new rehabilitation plan forward
     *
     * @param senderReference - reference to the sender organization
     * @param patientReference - reference to the patient the forward rehabilitation plan is based on
     * @return model initialized with the sent in parameters.
     */
    public static ForwardRehabilitationPlanModel createModelForNew(Reference<CuraOrganization> senderReference, Reference<CuraCitizen> patientReference) {
        // This is the only public way to build the model, so every instance starts as a new,
        // unsaved forward rehabilitation plan.
        return new ForwardRehabilitationPlanModel(senderReference, patientReference);
    }

    /**
     * The resource used to build the model
     *
     * @return CuraForwardRehabilitationPlan resource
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
     * Sets the original communication the forward rehabilitation plan will be based on. Currently the only valid type
     * is: {@link com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan}. This type is used to
     * create the ForwardRehabilitationPlan on the server side.
     *
     * @param incomingCommunication - The original incomming communication
     * @throws IllegalStateException When the incoming communication is not an instance of a CuraRehabilitationPlan
     */
    public void setOriginalCommunication(IncomingCommunication incomingCommunication) {
        //Check that it's a CuraRehabilitationPlan
        if (!(incomingCommunication instanceof CuraRehabilitationPlan)) {
            // A null argument fails the instanceof check, and building this message then throws
            // NullPointerException instead.
            throw new IllegalStateException("Expected type: " + CuraRehabilitationPlan.class.getSimpleName() +
                    ". Got: " + incomingCommunication.getClass().getSimpleName());
        }

        // The communication is stored before its reference is read, so if getReference throws, the
        // field has already changed while the resource has not.
        this.communication = incomingCommunication;
        Reference<CuraRehabilitationPlan> communicationReference = ((CuraRehabilitationPlan) communication).getReference();

        // Only the reference reaches the resource, and the server uses it to link the forward to
        // the original rehabilitation plan.
        resource.setOriginalCommunication(communicationReference);
    }
}
