/*
 * Adapts a pair made of a functioning goal and a functioning condition to FollowupTopic. The goal
 * supplies the primary id, the follow-up date and the responsible organization. The condition
 * supplies the aux id and the display name, and it receives the performed date. Both objects are
 * returned as follow-up resources, goal first.
 */
package com.privivio.cura.client.core.service.fhir.model.followupTopic;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

public class FunctioningConditionFollowupTopic extends FollowupTopic {

	private CuraFunctioningGoal functioningGoal;
	private final CuraFunctioningCondition functioningCondition;

	public FunctioningConditionFollowupTopic(CuraFunctioningGoal functioningGoal, CuraFunctioningCondition functioningCondition) {
		// Both parts are required; either being null throws NullPointerException before any field
		// is set.
		Objects.requireNonNull(functioningGoal);
		Objects.requireNonNull(functioningCondition);

		this.functioningGoal = functioningGoal;
		this.functioningCondition = functioningCondition;
	}

	@Override
	public FollowupItemType getFollowupType() {
		return FollowupItemType.FUNCTIONAL_CONDITION;
	}

	@Override
	public String getReferencedResourceName() {
		// The name comes from mapping the condition to its value-set entry and taking that entry's
		// locale text, not from the goal.
		return FunctionalAbilityConditionValueSet.getFromFunctionalAbilityCondition(functioningCondition).getConditionForLocale();
	}

	@Override
	public IdDt getId() {
		// The primary id is the goal's; the condition's id is exposed separately through getAuxId.
		return functioningGoal.getReference().getId();
	}

	@Override
	public IdDt getAuxId() {
		// Returns the condition's id, which together with the goal id from getId identifies this
		// topic.
		return functioningCondition.getReference().getId();
	}

	@Override
	public Date getFollowupDate() {
		// Dates live on the goal, so topics built on the same goal object see each other's
		// follow-up changes.
		return functioningGoal.getFollowupDate();
	}

	@Override
	public void setNextFollowupDate(Date followupDate) {
		functioningGoal.setFollowupDate(followupDate);
	}

	@Override
	public Reference<CuraOrganization> getFollowupOrganization() {
		return functioningGoal.getResponsibleFollowupOrganization();
	}

	@Override
	public void setFollowupOrganization(Reference<CuraOrganization> followupOrganization) {
		functioningGoal.setResponsibleFollowupOrganization(followupOrganization);
	}

	@Override
	public void setFollowupPerformedDate(Date peformedDate) {
		// The performed date is written to the condition, not to the goal that holds the follow-up
		// date.
		functioningCondition.setDateRecorded(peformedDate);
	}

	@Override
	public Collection<? extends FhirWrapper> getFollowupResources() {
		// A fixed-size list of goal then condition; Arrays.asList rejects add and remove.
		return Arrays.asList(functioningGoal, functioningCondition);
	}

}
