/*
 * Turns several kinds of care resources (granted procedure requests, goals, condition groups, care
 * plans, initiative sub-goals, triage plans, and assessment conditions or areas) into
 * SimpleFollowupItemModel instances through static overloads of map. Every overload builds the
 * model the same way. It resolves the citizen reference to a CuraCitizen and wraps it with
 * Citizen.wrap, sets a FollowupItemType for the source kind and copies the follow-up date. It also
 * passes the boolean from FHIRResourceHelper.isSameReferenceNotNull, given the caller's
 * organization reference and the resource's organization. The compiler picks the overload from the
 * argument's static type.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionAreaFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;

import java.util.Date;

/**
 * The class has no fields, so each call's result depends only on its two arguments and calls need
 * no particular order.
 */
public class SimpleFollowupItemModelMapper {

	public static SimpleFollowupItemModel map(CuraGrantedProcedureRequest procedureRequest, Reference<CuraOrganization> userOrganization) {
		// Every overload in this class passes an empty string as the fourth constructor argument.
		// The boolean compares the user's organization with the request's responsible follow-up
		// organization.
		return new SimpleFollowupItemModel(Citizen.wrap(procedureRequest.getCitizen().getResource(CuraCitizen.class)), FollowupItemType.ACTIVITY, procedureRequest.getFollowUpDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, procedureRequest.getResponsibleFollowupOrganization()));
	}

	public static SimpleFollowupItemModel map(CuraHealthGoal healthGoal, Reference<CuraOrganization> userOrganization) {
		return new SimpleFollowupItemModel(Citizen.wrap(healthGoal.getCitizen().getResource(CuraCitizen.class)), FollowupItemType.HEALTH_CONDITION, healthGoal.getFollowupDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, healthGoal.getResponsibleFollowupOrganization()));
	}

	/**
	 * Condition groups keep their follow-up data in a nested object, so the date and the
	 * responsible organization are both read through getFollowUp(). The health condition group and
	 * both assessment overloads work the same way.
	 */
	public static SimpleFollowupItemModel map(CuraFunctioningConditionGroup curaFunctioningConditionGroup, Reference<CuraOrganization> userOrganization) {
		return new SimpleFollowupItemModel(Citizen.wrap(curaFunctioningConditionGroup.getCitizen().getResource(CuraCitizen.class)), FollowupItemType.FUNCTIONAL_AREA, curaFunctioningConditionGroup.getFollowUp().getFollowupDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, curaFunctioningConditionGroup.getFollowUp().getResponsibleFollowupOrganization()));
	}

	public static SimpleFollowupItemModel map(CuraHealthConditionGroup healthArea, Reference<CuraOrganization> userOrganization) {
		return new SimpleFollowupItemModel(Citizen.wrap(healthArea.getCitizen().getResource(CuraCitizen.class)), FollowupItemType.HEALTH_AREA, healthArea.getFollowUp().getFollowupDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, healthArea.getFollowUp().getResponsibleFollowupOrganization()));
	}

	public static SimpleFollowupItemModel map(CuraFunctioningGoal functioningGoal, Reference<CuraOrganization> userOrganization) {
		return new SimpleFollowupItemModel(Citizen.wrap(functioningGoal.getCitizen().getResource(CuraCitizen.class)), FollowupItemType.FUNCTIONAL_CONDITION, functioningGoal.getFollowupDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, functioningGoal.getResponsibleFollowupOrganization()));
	}

	public static SimpleFollowupItemModel map(CuraCarePlan carePlan, Reference<CuraOrganization> userOrganization) {
		return new SimpleFollowupItemModel(Citizen.wrap(carePlan.getCitizen().getResource(CuraCitizen.class)), FollowupItemType.PATHWAY, carePlan.getFollowUpDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, carePlan.getResponsibleFollowupOrganization()));
	}

	/**
	 * Unlike the goal overloads, the organization check here uses the sub-goal's provider rather
	 * than a responsible follow-up organization.
	 */
	public static SimpleFollowupItemModel map(CuraInitiativeSubGoal initiativeSubGoal, Reference<CuraOrganization> userOrganization) {
		return new SimpleFollowupItemModel(Citizen.wrap(initiativeSubGoal.getCitizen().getResource(CuraCitizen.class)), FollowupItemType.INITIATIVE_SUBGOAL, initiativeSubGoal.getFollowupDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, initiativeSubGoal.getProvider()));
	}

	/**
	 * The second parameter plays the same role as userOrganization in the other overloads, and
	 * here it is compared with the triage plan's performer.
	 */
	public static SimpleFollowupItemModel map(CuraTriagePlan curaTriagePlan, Reference<CuraOrganization> reference) {
		return new SimpleFollowupItemModel(Citizen.wrap(curaTriagePlan.getCitizen().getResource(CuraCitizen.class)), FollowupItemType.TRIAGE_PLAN, curaTriagePlan.getFollowupDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(reference, curaTriagePlan.getPerformer()));
	}

	/**
	 * A value whose static type is the interface lands here, so the item type is chosen from its
	 * runtime class. For example, an FSIIITrainingCondition yields FSIII_TRAINING_CONDITION. The
	 * checks run in the order written and the first match wins.
	 */
	public static SimpleFollowupItemModel map(AssessmentConditionFollowup assessmentConditionFollowup, Reference<CuraOrganization> userOrganization) {
		final FollowupItemType type;
		if(assessmentConditionFollowup instanceof FSIIITrainingCondition){
			type = FollowupItemType.FSIII_TRAINING_CONDITION;
		}else if(assessmentConditionFollowup instanceof FSIIIPreventiveCondition){
			type = FollowupItemType.FSIII_PREVENTIVE_CONDITION;
		}else if(assessmentConditionFollowup instanceof FSIIIFunctioningCondition){
			type = FollowupItemType.FSIII_FUNCTIONING_CONDITION;
		}else if(assessmentConditionFollowup instanceof FSIIIHealthCondition){
			type = FollowupItemType.FSIII_HEALTH_CONDITION;
		}else{
			// Any other implementation stops the mapping before a model is built, and the
			// exception message names its class. A new implementing class needs its own branch
			// above, or every call with it fails here.
			throw new IllegalArgumentException("Unknown AssessmentConditionFollowup resource type, was " + assessmentConditionFollowup.getClass());
		}

		return new SimpleFollowupItemModel(Citizen.wrap(assessmentConditionFollowup.getCitizen().getResource(CuraCitizen.class)), type, assessmentConditionFollowup.getFollowUp().getFollowupDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, assessmentConditionFollowup.getFollowUp().getResponsibleFollowupOrganization()));
	}

	/**
	 * Mirrors the condition overload for condition areas. Each of the four FSIII area classes maps
	 * to its matching area type; for example, FSIIIHealthConditionArea gives
	 * FSIII_HEALTH_CONDITION_AREA. Any other implementation throws IllegalArgumentException.
	 */
	public static SimpleFollowupItemModel map(AssessmentConditionAreaFollowup assessmentConditionAreaFollowup, Reference<CuraOrganization> userOrganization) {
		final FollowupItemType type;
		if(assessmentConditionAreaFollowup instanceof FSIIITrainingConditionArea){
			type = FollowupItemType.FSIII_TRAINING_CONDITION_AREA;
		}else if(assessmentConditionAreaFollowup instanceof FSIIIPreventiveConditionArea){
			type = FollowupItemType.FSIII_PREVENTIVE_CONDITION_AREA;
		}else if(assessmentConditionAreaFollowup instanceof FSIIIFunctioningConditionArea){
			type = FollowupItemType.FSIII_FUNCTIONING_CONDITION_AREA;
		}else if(assessmentConditionAreaFollowup instanceof FSIIIHealthConditionArea){
			type = FollowupItemType.FSIII_HEALTH_CONDITION_AREA;
		}else{
			throw new IllegalArgumentException("Unknown AssessmentConditionAreaFollowup resource type, was " + assessmentConditionAreaFollowup.getClass());
		}

		return new SimpleFollowupItemModel(Citizen.wrap(assessmentConditionAreaFollowup.getCitizen().getResource(CuraCitizen.class)), type, assessmentConditionAreaFollowup.getFollowUp().getFollowupDate(), "",
				FHIRResourceHelper.isSameReferenceNotNull(userOrganization, assessmentConditionAreaFollowup.getFollowUp().getResponsibleFollowupOrganization()));
	}

}
