/*
 * Adapts a functioning condition group to FollowupTopic. The follow-up date and responsible
 * organization live in the group's follow-up element, which each accessor reaches again through
 * getFollowUp. The performed date goes to the group's recorded date. The group supplies the id and
 * is the only returned resource, and there is no aux id.
 */
package com.privivio.cura.client.core.service.fhir.model.followupTopic;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

public class FunctionalAreaFollowupTopic extends FollowupTopic {
	private CuraFunctioningConditionGroup functionalArea;

	public FunctionalAreaFollowupTopic(CuraFunctioningConditionGroup functionalArea) {
		// Rejected at construction so the delegating methods need no null checks.
		Objects.requireNonNull(functionalArea);
		this.functionalArea = functionalArea;
	}

	@Override
	public FollowupItemType getFollowupType() {
		return FollowupItemType.FUNCTIONAL_AREA;
	}

	@Override
	public String getReferencedResourceName() {
		// The name is the display text of the group's code.
		return functionalArea.getCode().getDisplay();
	}

	@Override
	public IdDt getId() {
		return functionalArea.getReference().getId();
	}

	@Override
	public IdDt getAuxId() {
		// A group has no secondary id, so callers must handle null.
		return null;
	}

	@Override
	public Date getFollowupDate() {
		// Every follow-up accessor goes through getFollowUp; each works only while that returns a
		// non-null element.
		return functionalArea.getFollowUp().getFollowupDate();
	}

	@Override
	public void setNextFollowupDate(Date followupDate) {
		functionalArea.getFollowUp().setFollowupDate(followupDate);
	}

	@Override
	public Reference<CuraOrganization> getFollowupOrganization() {
		return functionalArea.getFollowUp().getResponsibleFollowupOrganization();
	}

	@Override
	public void setFollowupOrganization(Reference<CuraOrganization> followupOrganization) {
		functionalArea.getFollowUp().setResponsibleFollowupOrganization(followupOrganization);
	}

	@Override
	public void setFollowupPerformedDate(Date peformedDate) {
		// The performed date overwrites the group's recorded date.
		functionalArea.setDateRecorded(peformedDate);
	}

	@Override
	public Collection<? extends FhirWrapper> getFollowupResources() {
		// The group alone, in an immutable single-element list.
		return Collections.singletonList(functionalArea);
	}
}
