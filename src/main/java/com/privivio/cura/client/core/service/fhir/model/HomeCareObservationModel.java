/*
 * Wraps a home-care observation communication request and keeps a client-side observation object
 * beside it. Instances come only from the static factories: a blank request, a blank request set
 * up from a citizen, or an existing request. When the wrapped request already references an
 * observation, that resource is wrapped at construction, and setObservation later keeps the local
 * object and the request's reference in step. The other setters and getters write to and read from
 * the request directly, so getResource returns the object that carries every change.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.MedcomHomeCareObservationComReq;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;

public class HomeCareObservationModel implements Serializable {

	private final MedcomHomeCareObservationComReq communicationRequest; 
	/**
	 * Null when the request references no observation and setObservation has not been called.
	 */
	private DynamicObservation observation; 
	
	/**
	 * Private, so construction goes through the factories below.
	 */
	private HomeCareObservationModel(MedcomHomeCareObservationComReq communicationRequest) {
		this.communicationRequest = communicationRequest; 
		if(!communicationRequest.getObservation().isEmpty()) { 
			// The referenced resource is cast to a dynamic observation, and the second constructor
			// argument is passed as null.
			this.observation = new DynamicObservation((CuraDynamicObservation) communicationRequest.getObservation().getResource(),null);
		}
	}
	
	public static HomeCareObservationModel createNew() { 
		MedcomHomeCareObservationComReq communicationRequest = new MedcomHomeCareObservationComReq(); 
		return new HomeCareObservationModel(communicationRequest); 
	}
	
	/**
	 * Sets the citizen and addresses the request to that citizen's general practitioner, which
	 * needs the reference to hold a loaded citizen resource.
	 */
	public static HomeCareObservationModel createNew(Reference<CuraCitizen> citizen) { 
		HomeCareObservationModel homeCareObservationModel = HomeCareObservationModel.createNew(); 
		homeCareObservationModel.setCitizen(citizen);
		homeCareObservationModel.setRecipient(citizen.getResource(CuraCitizen.class).getGeneralPractitioner());
		return homeCareObservationModel; 
	}
		
	public static HomeCareObservationModel createFromExistingRequest(MedcomHomeCareObservationComReq communicationRequest) { 
		return new HomeCareObservationModel(communicationRequest); 
	}
	
	private void setCitizen(Reference<CuraCitizen> citizen) {
		communicationRequest.setCitizen(citizen);
		
	}

	public MedcomHomeCareObservationComReq getResource() { 
		return communicationRequest; 
	}

	public void setRequestedOn(Date requestedOnDate) {
		communicationRequest.setRequestedOn(requestedOnDate);
	}

	public void setStatus(CommunicationRequestStatusEnum communicationRequestStatusEnum) {
		communicationRequest.setStatus(communicationRequestStatusEnum);
	}

	public void setRecipient(Reference<CuraExternalOrganization> infixResult) {
		communicationRequest.setRecipient(infixResult);	
	}

	public void setConsentType(Coding<CommunicationRequestConsentType> selectedConsentType) {
		communicationRequest.setConsentType(selectedConsentType);	
	}

	public void setConsentProxyName(String value) {
		communicationRequest.setConsentProxyName(value);
	}

	public void setObservation(DynamicObservation observation) {
		// Stores the observation locally and points the request at its resource, so getObservation
		// and the request refer to the same observation.
		this.observation = observation; 
		this.communicationRequest.setObservation(observation.getResource().getReference());		
	}

	public Reference<CuraExternalOrganization> getRecipient() {
		return communicationRequest.getRecipient();
	}

	public Coding getConsentType() {
		return communicationRequest.getConsentType();
	}

	public String getConsentProxyName() {
		return communicationRequest.getConsentProxyName();
	}

	public void setSender(Reference<CuraOrganization> loginOrganization) {
		this.communicationRequest.setSender(loginOrganization);
	} 
	
	public DynamicObservation getObservation() {
		return observation;
	}

	public void setAuthor(Reference<CuraPractitioner> practitionerReference) {
		communicationRequest.setAuthor(practitionerReference);
		
	}

	public void setAuthorRole(Coding<CuraPractitioner.PractitionerRole> coding) {
		communicationRequest.setAuthorRole(coding);
	}

	
	
}
