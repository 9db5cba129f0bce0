package com.privivio.cura.client.core.domain.communication.forwardcorrespondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardRehabilitationPlan;

import java.util.Date;

/**
 * Exposes an outgoing forward rehabilitation plan through the generic communication interface so
 * it can sit alongside other forwarded messages. The constructor passes
 * FORWARD_REHABILITATION_PLAN up to the superclass and keeps the plan. Each getter reads the plan
 * at call time. Status is converted to the generic enum and failure follows from it, while the
 * recipient reference yields the recipient id directly and the organization id and name through
 * its resolved resource. Thread state is not kept.
 */
public class OutgoingForwardRehabilitationPlanModel extends OutgoingForwardCommunicationRequestModel {
	/**
	 * The plan being adapted, which must be non-null because the getters dereference it without a
	 * check.
	 */
	private CuraForwardRehabilitationPlan curaForwardRehabilitationPlan;

	public OutgoingForwardRehabilitationPlanModel(CuraForwardRehabilitationPlan curaForwardRehabilitationPlan) {
		super(GenericCommunicationType.FORWARD_REHABILITATION_PLAN);
		this.curaForwardRehabilitationPlan = curaForwardRehabilitationPlan;
	}
	
	public CuraForwardRehabilitationPlan getCuraForwardRehabilitationPlan() {
		return curaForwardRehabilitationPlan;
	}
	
	@Override
	public IdDt getOrganizationId() {
		// Both reference and resource must be present, else null is returned.
		if(curaForwardRehabilitationPlan.getRecipient() != null && curaForwardRehabilitationPlan.getRecipient().getResource() != null) {
			return (curaForwardRehabilitationPlan.getRecipient().getResource(CuraExternalOrganization.class)).getId();
		}
		
		return null;
	}
	
	@Override
	public String getOrganizationName() {
		if(curaForwardRehabilitationPlan.getRecipient() != null && curaForwardRehabilitationPlan.getRecipient().getResource() != null) {
			return (curaForwardRehabilitationPlan.getRecipient().getResource(CuraExternalOrganization.class)).getName();			
		}
		// "-" is shown when the recipient or its resource is missing, so the name is never null
		// from this branch.
		return "-";		
	}

	@Override
	public Date getSendReceiveDate() {
		// Uses the plan's requested-on date as the send/receive date.
		return curaForwardRehabilitationPlan.getRequestedOn();
	}

	@Override
	public IdDt getId() {
		return curaForwardRehabilitationPlan.getId();
	}
	
	@Override
	public String getBody() {
		// Requires a payload on the plan; there is no guard before its content is read.
		return curaForwardRehabilitationPlan.getPayload().getContent();
	}
	
	@Override
	public String getFailureDetails() {
		return curaForwardRehabilitationPlan.getStatusDetails();
	}
	
	@Override
	public String getHandledRemark() {
		return curaForwardRehabilitationPlan.getHandledComment();
	}

	@Override
	public boolean isFailed() {
		// Uses the mapped status rather than the raw value, so failure is defined by the generic
		// mapping.
		return getStatus() == GenericCommunicationStatus.FAILED;
	}

	@Override
	public GenericCommunicationStatus getStatus() {
		return GenericCommunicationStatus.getGenericCommunicationStatus(curaForwardRehabilitationPlan.getStatus());
	}

	@Override
	protected GenericCommunication.CommunicationDirection getCommunicationDirection() {
		// Fixed to OUTGOING, since this model only describes plans that are sent.
		return GenericCommunication.CommunicationDirection.OUTGOING;
	}

	@Override
	public IdDt getRecipient() {
		if(curaForwardRehabilitationPlan.getRecipient() != null) {
			// Only the reference is checked, so an unresolved resource still yields the
			// reference's id.
			return curaForwardRehabilitationPlan.getRecipient().getId();
		}
		return null;
	}

	@Override
	public String getOriginalCommunicationId() {
		// The original communication reference must be present before its id is converted to a
		// string.
		return FHIRResourceHelper.getIdAsString(curaForwardRehabilitationPlan.getOriginalCommunication().getId());
	}
	
	@Override
	public FhirWrapper getResource() {
		return curaForwardRehabilitationPlan;
	}
	
	@Override
	public String getThreadId() {
		return "";
	}
	
	@Override
	public Boolean getIsNewestMessageInThread() {
		// Constant true, consistent with the empty thread id and the setter that does nothing.
		return true;
	}
	
	/**
	 * Intentionally stores nothing, so the flag stays true.
	 */
	@Override
	public void setIsNewestMessageInThread(Boolean newestMessageInThread) {
	}
}
