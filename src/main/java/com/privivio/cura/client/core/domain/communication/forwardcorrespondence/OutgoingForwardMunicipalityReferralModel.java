/*
 * Wraps a forward municipality referral so that communication lists can treat it like any other
 * outgoing message. The superclass receives the FORWARD_MUNICIPALITY_REFERRAL type at
 * construction, and every getter then delegates to the held referral. A few getters reshape values
 * on the way: the raw status is converted to the generic status, and the recipient reference is
 * turned into an id, an organization id or a name. Direction and threading are constants rather
 * than stored state.
 */
package com.privivio.cura.client.core.domain.communication.forwardcorrespondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardMunicipalityReferral;

import java.util.Date;

public class OutgoingForwardMunicipalityReferralModel extends OutgoingForwardCommunicationRequestModel {
	/**
	 * Required to be non-null, since the getters call into it directly.
	 */
	private CuraForwardMunicipalityReferral curaForwardMunicipalityReferral;

	public OutgoingForwardMunicipalityReferralModel(CuraForwardMunicipalityReferral curaForwardMunicipalityReferral) {
		super(GenericCommunicationType.FORWARD_MUNICIPALITY_REFERRAL);
		this.curaForwardMunicipalityReferral = curaForwardMunicipalityReferral;
	}
	
	public CuraForwardMunicipalityReferral getCuraForwardMunicipalityReferral() {
		return curaForwardMunicipalityReferral;
	}
	
	@Override
	public IdDt getOrganizationId() {
		// A recipient reference whose resource cannot be resolved yields null.
		if(curaForwardMunicipalityReferral.getRecipient() != null && curaForwardMunicipalityReferral.getRecipient().getResource() != null) {
			return (curaForwardMunicipalityReferral.getRecipient().getResource(CuraExternalOrganization.class)).getId();
		}
		
		return null;
	}
	
	@Override
	public String getOrganizationName() {
		if(curaForwardMunicipalityReferral.getRecipient() != null && curaForwardMunicipalityReferral.getRecipient().getResource() != null) {
			return (curaForwardMunicipalityReferral.getRecipient().getResource(CuraExternalOrganization.class)).getName();			
		}
		// Returns the placeholder "-" rather than null, so a caller that displays the name always
		// gets some text.
		return "-";
		
	}

	@Override
	public Date getSendReceiveDate() {
		// The requested-on date serves as the send/receive date, because an outgoing referral has
		// no separate receive time here.
		return curaForwardMunicipalityReferral.getRequestedOn();
	}

	@Override
	public IdDt getId() {
		return curaForwardMunicipalityReferral.getId();
	}
	
	@Override
	public String getBody() {
		// Reads the payload without a null check, so the referral is expected to have a payload.
		return curaForwardMunicipalityReferral.getPayload().getContent();
	}
	
	@Override
	public String getFailureDetails() {
		return curaForwardMunicipalityReferral.getStatusDetails();
	}
	
	@Override
	public String getHandledRemark() {
		return curaForwardMunicipalityReferral.getHandledComment();
	}

	@Override
	public boolean isFailed() {
		// Compares the mapped value from getStatus, so a raw status that maps to FAILED is what
		// marks failure.
		return getStatus() == GenericCommunicationStatus.FAILED;
	}

	@Override
	public GenericCommunicationStatus getStatus() {
		return GenericCommunicationStatus.getGenericCommunicationStatus(curaForwardMunicipalityReferral.getStatus());
	}

	@Override
	protected GenericCommunication.CommunicationDirection getCommunicationDirection() {
		// Always OUTGOING, because these referrals are only ever sent from this side.
		return GenericCommunication.CommunicationDirection.OUTGOING;
	}

	@Override
	public IdDt getRecipient() {
		if(curaForwardMunicipalityReferral.getRecipient() != null) {
			// Unlike getOrganizationId, this works without a resolved resource because it reads
			// the reference's id directly.
			return curaForwardMunicipalityReferral.getRecipient().getId();
		}
		return null;
	}

	@Override
	public String getOriginalCommunicationId() {
		// The referral must reference its original communication; that id is converted to a string
		// by the helper.
		return FHIRResourceHelper.getIdAsString(curaForwardMunicipalityReferral.getOriginalCommunication().getId());
	}
	
	@Override
	public FhirWrapper getResource() {
		return curaForwardMunicipalityReferral;
	}
	
	@Override
	public String getThreadId() {
		// The empty string means "no thread" for this kind of communication.
		return "";
	}
	
	@Override
	public Boolean getIsNewestMessageInThread() {
		return true;
	}
	
	/**
	 * The setter does nothing, so the newest-in-thread flag cannot change.
	 */
	@Override
	public void setIsNewestMessageInThread(Boolean newestMessageInThread) {
	}
}
