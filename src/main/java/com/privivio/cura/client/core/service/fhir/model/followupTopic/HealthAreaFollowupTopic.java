/*
 * Adapts a health condition group to FollowupTopic. Follow-up date and responsible organization
 * are read and written on the group's follow-up element, fetched through getFollowUp on every
 * call. The performed date goes to the group's recorded date. The group gives the id and is the
 * single returned resource, and there is no aux id.
 */
package com.privivio.cura.client.core.service.fhir.model.followupTopic;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

public class HealthAreaFollowupTopic extends FollowupTopic {
	private CuraHealthConditionGroup healthArea;

	public HealthAreaFollowupTopic(CuraHealthConditionGroup healthArea) {
		// Rejected at construction so the delegating methods need no null checks.
		Objects.requireNonNull(healthArea);
		this.healthArea = healthArea;
	}

	@Override
	public FollowupItemType getFollowupType() {
		return FollowupItemType.HEALTH_AREA;
	}

	@Override
	public String getReferencedResourceName() {
		// The name is the display text of the group's code.
		return healthArea.getCode().getDisplay();
	}

	@Override
	public IdDt getId() {
		return healthArea.getReference().getId();
	}

	@Override
	public IdDt getAuxId() {
		// A group has no secondary id, so callers must handle null.
		return null;
	}

	@Override
	public Date getFollowupDate() {
		// Every follow-up accessor relies on getFollowUp returning a non-null element for this
		// group.
		return healthArea.getFollowUp().getFollowupDate();
	}

	@Override
	public void setNextFollowupDate(Date followupDate) {
		healthArea.getFollowUp().setFollowupDate(followupDate);
	}

	@Override
	public Reference<CuraOrganization> getFollowupOrganization() {
		return healthArea.getFollowUp().getResponsibleFollowupOrganization();
	}

	@Override
	public void setFollowupOrganization(Reference<CuraOrganization> followupOrganization) {
		healthArea.getFollowUp().setResponsibleFollowupOrganization(followupOrganization);
	}

	@Override
	public void setFollowupPerformedDate(Date peformedDate) {
		// The performed date overwrites the group's recorded date.
		healthArea.setDateRecorded(peformedDate);
	}

	@Override
	public Collection<? extends FhirWrapper> getFollowupResources() {
		// The group alone, in an immutable single-element list.
		return Collections.singletonList(healthArea);
	}
}
