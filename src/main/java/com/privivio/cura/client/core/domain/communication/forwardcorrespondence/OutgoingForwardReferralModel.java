/*
 * Adapts an outgoing forward referral to the generic communication model by delegating nearly
 * every accessor to the wrapped referral. Construction fixes the type as FORWARD_REFERRAL and
 * stores the wrapper. Status flows through the generic mapping and drives isFailed, and the
 * recipient reference supplies the recipient id, organization id and organization name. Threading
 * is fixed: there is no thread id, the referral is reported as newest, and the setter stores
 * nothing.
 */
package com.privivio.cura.client.core.domain.communication.forwardcorrespondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardReferral;

import java.util.Date;

public class OutgoingForwardReferralModel extends OutgoingForwardCommunicationRequestModel {
	/**
	 * Set once in the constructor, and expected to be non-null because no getter guards it.
	 */
	private CuraForwardReferral curaForwardReferral;

	public OutgoingForwardReferralModel(CuraForwardReferral curaForwardReferral) {
		super(GenericCommunicationType.FORWARD_REFERRAL);
		this.curaForwardReferral = curaForwardReferral;
	}
	
	public CuraForwardReferral getCuraForwardReferral() {
		return curaForwardReferral;
	}
	
	@Override
	public IdDt getOrganizationId() {
		// Both the reference and its resolved resource are checked; otherwise null is returned.
		if(curaForwardReferral.getRecipient() != null && curaForwardReferral.getRecipient().getResource() != null) {
			return (curaForwardReferral.getRecipient().getResource(CuraExternalOrganization.class)).getId();
		}
		
		return null;
	}
	
	@Override
	public String getOrganizationName() {
		// Like getOrganizationId, this also guards the resolved resource and shows "-" when
		// either part is missing.
		if(curaForwardReferral.getRecipient() != null && curaForwardReferral.getRecipient().getResource() != null) {
			return (curaForwardReferral.getRecipient().getResource(CuraExternalOrganization.class)).getName();			
		}
		return "-";		
	}

	@Override
	public Date getSendReceiveDate() {
		// The time the referral was requested stands in as its send date.
		return curaForwardReferral.getRequestedOn();
	}

	@Override
	public IdDt getId() {
		return curaForwardReferral.getId();
	}
	
	@Override
	public String getBody() {
		// Assumes a payload is present, since there is no null check here.
		return curaForwardReferral.getPayload().getContent();
	}
	
	@Override
	public String getFailureDetails() {
		return curaForwardReferral.getStatusDetails();
	}
	
	@Override
	public String getHandledRemark() {
		return curaForwardReferral.getHandledComment();
	}

	@Override
	public boolean isFailed() {
		return getStatus() == GenericCommunicationStatus.FAILED;
	}

	@Override
	public GenericCommunicationStatus getStatus() {
		// The raw referral status is translated to the shared enum, which isFailed compares
		// against.
		return GenericCommunicationStatus.getGenericCommunicationStatus(curaForwardReferral.getStatus());
	}

	@Override
	protected GenericCommunication.CommunicationDirection getCommunicationDirection() {
		return GenericCommunication.CommunicationDirection.OUTGOING;
	}

	@Override
	public IdDt getRecipient() {
		if(curaForwardReferral.getRecipient() != null) {
			// Returns the reference's own id, so the resource behind it does not need to be
			// loaded.
			return curaForwardReferral.getRecipient().getId();
		}
		return null;
	}

	@Override
	public String getOriginalCommunicationId() {
		// Needs the original communication reference set, because it is dereferenced without a
		// check.
		return FHIRResourceHelper.getIdAsString(curaForwardReferral.getOriginalCommunication().getId());
	}
	
	@Override
	public FhirWrapper getResource() {
		// Returns the same referral instance that is held by this model.
		return curaForwardReferral;
	}
	
	@Override
	public String getThreadId() {
		// The empty string marks the absence of a thread.
		return "";
	}
	
	@Override
	public Boolean getIsNewestMessageInThread() {
		return true;
	}
	
	@Override
	public void setIsNewestMessageInThread(Boolean newestMessageInThread) {
	}
}
