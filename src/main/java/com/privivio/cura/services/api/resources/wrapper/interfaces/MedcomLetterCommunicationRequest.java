/*
 * Declares a letter communication request whose citizen, sender and request date can only be read,
 * while recipient, status and status details have setters that return the interface so calls can
 * be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public interface MedcomLetterCommunicationRequest extends Identifiable {

	public Reference<CuraCitizen> getCitizen();
	
	/**
	 * Returns an untyped Reference, although setRecipient accepts only a reference typed to an
	 * external organization.
	 */
	public Reference getRecipient();
	public MedcomLetterCommunicationRequest setRecipient(Reference<CuraExternalOrganization> recipient);
	
	public Reference<CuraOrganization> getSender();
	public Date getRequestedOn();
	
	public CommunicationRequestStatusEnum getStatus();
	public MedcomLetterCommunicationRequest setStatus(CommunicationRequestStatusEnum status);

	public String getStatusDetails();
	public MedcomLetterCommunicationRequest setStatusDetails(String statusDetails);

}
