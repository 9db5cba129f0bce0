/*
 * Adapts an Activity to the FollowupTopic contract. Reads and writes of the follow-up date and
 * organization pass straight through to the wrapped activity. A performed date is stored as the
 * activity's last assessment date. The activity's procedure request is the single resource
 * returned by getFollowupResources.
 */
package com.privivio.cura.client.core.service.fhir.model.followupTopic;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

public class ActivityFollowupTopic extends FollowupTopic {

	private Activity activity;

	public ActivityFollowupTopic(Activity activity) {
		// A null activity is rejected here, so every delegating method can assume one is present.
		Objects.requireNonNull(activity);
		this.activity = activity;
	}

	@Override
	public FollowupItemType getFollowupType() {
		return FollowupItemType.ACTIVITY;
	}

	@Override
	public String getReferencedResourceName() {
		return activity.getActivityNameAndVariant();
	}

	@Override
	public IdDt getId() {
		// The topic id is the id of the activity's resource reference.
		return activity.getResourceReference().getId();
	}

	@Override
	public IdDt getAuxId() {
		// Activities carry no secondary id, so callers must accept null here.
		return null;
	}

	@Override
	public Date getFollowupDate() {
		return activity.getFollowup();
	}

	@Override
	public void setNextFollowupDate(Date followupDate) {
		activity.setFollowup(followupDate);
	}

	@Override
	public Reference<CuraOrganization> getFollowupOrganization() {
		return activity.getFollowUpOrg();
	}

	@Override
	public void setFollowupOrganization(Reference<CuraOrganization> followupOrganization) {
		activity.setFolloupOrg(followupOrganization);
	}

	@Override
	public void setFollowupPerformedDate(Date performedDate) {
		// Performing a follow-up is recorded as the activity's last assessment date rather than in
		// a separate field.
		activity.setLastAssessmentDate(performedDate);
	}

	@Override
	public Collection<? extends FhirWrapper> getFollowupResources() {
		// Exactly one resource, the procedure request, in an immutable list.
		return Collections.singletonList(activity.getCuraProcedureRequest());
	}
}
