/*
 * Presents an outgoing forward emergency municipality referral as a generic communication, so it
 * can be listed and handled with other message kinds. The constructor registers the communication
 * type with the superclass and keeps the wrapped referral. Each override reads the referral live
 * on every call instead of caching a value, so changes made to the referral later still show
 * through. The status is mapped to the generic enum, failure is derived from that mapping, and
 * recipient data comes from the referral's recipient reference. The thread fields hold fixed
 * values, so this model never takes part in a thread.
 */
package com.privivio.cura.client.core.domain.communication.forwardcorrespondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardEmergencyMunicipalityReferral;

import java.util.Date;

public class OutgoingForwardEmergencyMunicipalityReferralModel extends OutgoingForwardCommunicationRequestModel {
	/**
	 * Must be non-null, because every getter below dereferences it without a guard.
	 */
	private CuraForwardEmergencyMunicipalityReferral curaForwardEmergencyMunicipalityReferral;

	public OutgoingForwardEmergencyMunicipalityReferralModel(CuraForwardEmergencyMunicipalityReferral curaForwardEmergencyMunicipalityReferral) {
		super(GenericCommunicationType.FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL);
		this.curaForwardEmergencyMunicipalityReferral = curaForwardEmergencyMunicipalityReferral;
	}
	
	public CuraForwardEmergencyMunicipalityReferral getCuraForwardEmergencyMunicipalityReferral() {
		return curaForwardEmergencyMunicipalityReferral;
	}
	
	@Override
	public IdDt getOrganizationId() {
		// Both the reference and its resource are checked, so a missing recipient returns null.
		if(curaForwardEmergencyMunicipalityReferral.getRecipient() != null && curaForwardEmergencyMunicipalityReferral.getRecipient().getResource() != null) {
			return (curaForwardEmergencyMunicipalityReferral.getRecipient().getResource(CuraExternalOrganization.class)).getId();
		}
		
		return null;
	}
	
	@Override
	public String getOrganizationName() {
		if(curaForwardEmergencyMunicipalityReferral.getRecipient() != null && curaForwardEmergencyMunicipalityReferral.getRecipient().getResource() != null) {
			return (curaForwardEmergencyMunicipalityReferral.getRecipient().getResource(CuraExternalOrganization.class)).getName();			
		}
		// "-" is the display placeholder for a missing recipient organization, whereas
		// getOrganizationId returns null in the same case.
		return "-";		
	}

	@Override
	public Date getSendReceiveDate() {
		return curaForwardEmergencyMunicipalityReferral.getRequestedOn();
	}

	@Override
	public IdDt getId() {
		return curaForwardEmergencyMunicipalityReferral.getId();
	}
	
	@Override
	public String getFailureDetails() {
		return curaForwardEmergencyMunicipalityReferral.getStatusDetails();
	}
	
	@Override
	public String getBody() {
		// Expects the referral to carry a payload: unlike the recipient methods, nothing is
		// checked before its content is read.
		return curaForwardEmergencyMunicipalityReferral.getPayload().getContent();
	}
	
	@Override
	public String getHandledRemark() {
		return curaForwardEmergencyMunicipalityReferral.getHandledComment();
	}

	@Override
	public boolean isFailed() {
		// Derived from getStatus, so the status mapping there also decides whether the referral
		// counts as failed.
		return getStatus() == GenericCommunicationStatus.FAILED;
	}

	@Override
	public GenericCommunicationStatus getStatus() {
		return GenericCommunicationStatus.getGenericCommunicationStatus(curaForwardEmergencyMunicipalityReferral.getStatus());
	}

	@Override
	protected GenericCommunication.CommunicationDirection getCommunicationDirection() {
		return GenericCommunication.CommunicationDirection.OUTGOING;
	}

	@Override
	public IdDt getRecipient() {
		// Only the reference is checked here, so its own id is returned even when the referenced
		// resource is not loaded; getOrganizationId needs that resource.
		if(curaForwardEmergencyMunicipalityReferral.getRecipient() != null) {
			return curaForwardEmergencyMunicipalityReferral.getRecipient().getId();
		}
		return null;
	}

	@Override
	public String getOriginalCommunicationId() {
		return FHIRResourceHelper.getIdAsString(curaForwardEmergencyMunicipalityReferral.getOriginalCommunication().getId());
	}
	
	@Override
	public FhirWrapper getResource() {
		return curaForwardEmergencyMunicipalityReferral;
	}
	
	@Override
	public String getThreadId() {
		return "";
	}

	@Override
	public Boolean getIsNewestMessageInThread() {
		// Fixed at true, and together with the empty thread id this makes each referral stand
		// alone.
		return true;
	}
	
	/**
	 * Discards the argument, so getIsNewestMessageInThread keeps returning true.
	 */
	@Override
	public void setIsNewestMessageInThread(Boolean newestMessageInThread) {
	}
}
