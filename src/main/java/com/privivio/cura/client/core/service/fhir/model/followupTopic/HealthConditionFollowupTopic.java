/*
 * Adapts a health goal paired with a health condition to FollowupTopic. The goal holds the primary
 * id, the follow-up date and the responsible organization. The condition gives the aux id and the
 * display name, and it receives the performed date. Both are returned as follow-up resources, goal
 * first.
 */
package com.privivio.cura.client.core.service.fhir.model.followupTopic;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

public class HealthConditionFollowupTopic extends FollowupTopic {

	private CuraHealthGoal healthGoal;
	private CuraHealthCondition healthCondition;

	public HealthConditionFollowupTopic(CuraHealthGoal healthGoal, CuraHealthCondition healthCondition) {
		// Both parts are required; either being null throws NullPointerException at construction.
		Objects.requireNonNull(healthGoal);
		Objects.requireNonNull(healthCondition);

		this.healthGoal = healthGoal;
		this.healthCondition = healthCondition;
	}

	@Override
	public FollowupItemType getFollowupType() {
		return FollowupItemType.HEALTH_CONDITION;
	}

	@Override
	public String getReferencedResourceName() {
		// The name is the locale text of the value-set entry mapped from the condition, not
		// anything on the goal.
		return HealthConditionValueSet.getFromHealthCondition(healthCondition).getConditionForLocale();
	}

	@Override
	public IdDt getId() {
		// The primary id is the goal's; the condition's id is exposed through getAuxId.
		return healthGoal.getReference().getId();
	}

	@Override
	public IdDt getAuxId() {
		// Returns the condition's id, pairing with the goal id from getId to identify this topic.
		return healthCondition.getReference().getId();
	}

	@Override
	public Date getFollowupDate() {
		// Dates live on the goal, so topics built on the same goal object share follow-up changes.
		return healthGoal.getFollowupDate();
	}

	@Override
	public void setNextFollowupDate(Date followupDate) {
		healthGoal.setFollowupDate(followupDate);
	}

	@Override
	public Reference<CuraOrganization> getFollowupOrganization() {
		return healthGoal.getResponsibleFollowupOrganization();
	}

	@Override
	public void setFollowupOrganization(Reference<CuraOrganization> followupOrganization) {
		healthGoal.setResponsibleFollowupOrganization(followupOrganization);
	}

	@Override
	public void setFollowupPerformedDate(Date peformedDate) {
		// The performed date goes to the condition, not to the goal that holds the follow-up date.
		healthCondition.setDateRecorded(peformedDate);
	}

	@Override
	public Collection<? extends FhirWrapper> getFollowupResources() {
		// A fixed-size list of goal then condition; Arrays.asList rejects add and remove.
		return Arrays.asList(healthGoal, healthCondition);
	}

}
