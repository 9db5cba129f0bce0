/*
 * Collects follow-up items whose follow-up date falls in a time window: granted procedure
 * requests, care plans, initiative sub-goals, triage plans, and assessment conditions or goals.
 * Each search is limited to the organizations from the login hierarchy. The ForUserContext and
 * per-citizen methods search through FhirServiceWrapper, while the Online methods and the counts
 * go through FhirServiceOnlineWrapper and carry a CountCriterion. The aggregate methods fetch the
 * organization list once, call each per-type helper with the same bounds and join the results. A
 * feature flag chooses either the FSIII condition services or the ICF goal and group searches,
 * never both. Static helpers then group item models by type or by how far their follow-up date
 * lies from now.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.CarePlanStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.SimpleFollowupItemModel;
import com.privivio.cura.client.core.domain.followup.UpcomingFollowupOverviewItemDateIntervalType;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.fhir.CuraFhirResource;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Holds no state beyond its injected collaborators, so settings, feature flags and the current
 * time are read again on every call and results depend on when a method runs.
 */
public class UpcomingFollowupService {
	/**
	 * Default passed to the lookup of the immediate-future days setting; that day count is added
	 * to now to form the upper search bound of getFollowupItemsInRange.
	 */
	private static final int DEFAULT_FOLLOWUP_IMMEDIATE_FUTURE_DAYS_RANGE = 1;
	/**
	 * Default passed to the lookup of the near-future days setting used by
	 * getConfigurableNearFutureFollowupDate.
	 */
	private static final int DEFAULT_FOLLOWUP_NEAR_FUTURE_DAYS_RANGE = 7;
	public static final int FOLLOWUP_DAYS_INTERVAL_FOR_ONLINE_SEARCH = 30;
	/**
	 * Days that createLatestFollowupDate subtracts from the aligned current date; the result is
	 * both the lower bound of getFollowupItemsInRange and the boundary between SINCE_TWO_WEEKS_AGO
	 * and OLDER in groupFollowupModelsByDate.
	 */
	public static final int FOLLOWUP_DAYS_IN_THE_PAST = 14;
	/**
	 * Token code matched exactly against the ISACTIVE and ISRELEVANT search parameters, so only
	 * resources flagged active or relevant come back.
	 */
	private static final String TRUE = "true";

	/**
	 * Search path for the ForUserContext and per-citizen methods; the Online methods and counts
	 * use fhirServiceOnlineWrapper instead.
	 */
	private final FhirServiceWrapper fhirServiceWrapper;
	private final SettingServiceWrapper settingServiceWrapper;
	private final LoginHierarchyService loginHierarchyService;
	private final CitizenService citizenService;
	/**
	 * Used by every Online search, by every count and by the named fetchFollowupTasksCardData
	 * bundle query.
	 */
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	/**
	 * Consulted on each call for three decisions: FSIII simplification versus the ICF searches,
	 * whether triage searches run at all, and the two follow-up flags exposed to callers.
	 */
	private final FeatureConfigurationService featureConfigurationService;
	/**
	 * Each of the eight FSIII services contributes one condition or condition-area kind; training
	 * and preventive ones always run, the functioning and health ones only while FSIII
	 * simplification is live.
	 */
	private final FSIIITrainingConditionFollowupService fsiiiTrainingConditionFollowupService;
	private final FSIIITrainingConditionsAreaFollowupService fsiiiTrainingConditionAreaFollowupService;
	private final FSIIIPreventiveConditionFollowupService fsiiiPreventiveConditionFollowupService;
	private final FSIIIPreventiveConditionsAreaFollowupService fsiiiPreventiveConditionAreaFollowupService;
	private final FSIIIFunctioningConditionFollowupService fsiiiFunctioningConditionFollowupService;
	private final FSIIIFunctioningConditionAreaFollowupService fsiiiFunctioningConditionAreaFollowupService;
	private final FSIIIHealthConditionFollowupService fsiiiHealthConditionFollowupService;
	private final FSIIIHealthConditionAreaFollowupService fsiiiHealthConditionAreaFollowupService;

	/**
	 * All collaborators arrive through injection and are stored unchanged; nothing else is
	 * initialised.
	 */
	@Inject
	public UpcomingFollowupService(FhirServiceWrapper fhirServiceWrapper, SettingServiceWrapper settingServiceWrapper, LoginHierarchyService loginHierarchyService,
		CitizenService citizenService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FeatureConfigurationService featureConfigurationService,
		FSIIITrainingConditionFollowupService fsiiiTrainingConditionFollowupService,
		FSIIITrainingConditionsAreaFollowupService fsiiiTrainingConditionAreaFollowupService,
		FSIIIPreventiveConditionFollowupService fsiiiPreventiveConditionFollowupService,
		FSIIIPreventiveConditionsAreaFollowupService fsiiiPreventiveConditionAreaFollowupService,
		FSIIIFunctioningConditionFollowupService fsiiiFunctioningConditionFollowupService,
		FSIIIFunctioningConditionAreaFollowupService fsiiiFunctioningConditionAreaFollowupService,
		FSIIIHealthConditionFollowupService fsiiiHealthConditionFollowupService, FSIIIHealthConditionAreaFollowupService fsiiiHealthConditionAreaFollowupService) {

		this.fhirServiceWrapper = fhirServiceWrapper;
		this.settingServiceWrapper = settingServiceWrapper;
		this.loginHierarchyService = loginHierarchyService;
		this.citizenService = citizenService;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.featureConfigurationService = featureConfigurationService;
		this.fsiiiTrainingConditionFollowupService = fsiiiTrainingConditionFollowupService;
		this.fsiiiTrainingConditionAreaFollowupService = fsiiiTrainingConditionAreaFollowupService;
		this.fsiiiPreventiveConditionFollowupService = fsiiiPreventiveConditionFollowupService;
		this.fsiiiPreventiveConditionAreaFollowupService = fsiiiPreventiveConditionAreaFollowupService;
		this.fsiiiFunctioningConditionFollowupService = fsiiiFunctioningConditionFollowupService;
		this.fsiiiFunctioningConditionAreaFollowupService = fsiiiFunctioningConditionAreaFollowupService;
		this.fsiiiHealthConditionFollowupService = fsiiiHealthConditionFollowupService;
		this.fsiiiHealthConditionAreaFollowupService = fsiiiHealthConditionAreaFollowupService;
	}

	/**
	 * Adds the configured immediate-future days to the given instant and aligns the result with
	 * DateUtil.createAlignedDateToLastMomentOfDay. With the default of 1 and now at 10:00 on day
	 * D, the result is aligned on day D+1. getFollowupItemsInRange passes it as the upper
	 * follow-up bound of every search.
	 */
	public Date getConfigurableImmidiateFutureFollowupDate(Date now) throws ServiceException {
		return DateUtil.createAlignedDateToLastMomentOfDay(DateUtil.addDays(now, getImmediateFutureFollowupDaysInRange()));
	}

	/**
	 * Same construction with the near-future setting (default 7), but it always starts from new
	 * Date() instead of a supplied instant, so two calls either side of midnight return different
	 * days.
	 */
	public Date getConfigurableNearFutureFollowupDate() throws ServiceException {
		return DateUtil.createAlignedDateToLastMomentOfDay(DateUtil.addDays(new Date(), getNearFutureFollowupDaysInRange()));
	}

	/**
	 * Builds the user-context window from createLatestFollowupDate(now) up to the immediate-future
	 * date and runs every per-type search over it with countLimit 0. Example: now at 10:00 on day
	 * D with default settings gives an upper bound aligned on D+1 and a lower bound 14 days back
	 * from the aligned D. Items come back in a fixed order: procedure requests, care plans,
	 * sub-goals, triage plans, training, preventive, then the FSIII or the ICF block.
	 * includeResources changes only the includes of the ICF health-goal and functioning-goal
	 * searches.
	 */
	public List<FhirWrapper<?>> getFollowupItemsInRange(Date now, boolean includeResources) throws ServiceException {
		// Upper bound, given as the 'before' argument to every helper below.
		Date configurableImmidiateFutureFollowupDate = getConfigurableImmidiateFutureFollowupDate(now);
		// Lower bound, given as the 'after' argument; because it lies 14 days back, overdue
		// follow-ups from the last two weeks stay in the result.
		Date date = createLatestFollowupDate(now);

		// Fetched once so every source below shares one organization restriction.
		List<String> relevantOrganizationHierarchyForSearch = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		// New mutable list; helper results are appended in order and duplicates across types are
		// not merged.
		List<FhirWrapper<?>> followupItems = new ArrayList<>();

		// Procedure requests in status draft, requested or accepted whose period ends after now or
		// has no end, with deceased citizens removed.
		List<CuraGrantedProcedureRequest> relevantProcedures = getProcedureRequestsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date,
			relevantOrganizationHierarchyForSearch);
		followupItems.addAll(relevantProcedures);

		// Care plans in status active, proposed or pending, split the same way on period end and
		// filtered for deceased citizens.
		List<CuraCarePlan> relevantCarePlans = getCuraPlanWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date, relevantOrganizationHierarchyForSearch);
		followupItems.addAll(relevantCarePlans);

		// Sub-goals whose target lies in the future or is missing.
		List<CuraInitiativeSubGoal> subGoalsWithFollowupForUserContext = getSubGoalsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate,
			date, relevantOrganizationHierarchyForSearch, includeResources);
		followupItems.addAll(subGoalsWithFollowupForUserContext);

		// Empty when triage is disabled in the feature configuration, without any search being
		// made.
		List<CuraTriagePlan> relevantTriagePlans = getTriagePlansWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date, relevantOrganizationHierarchyForSearch);
		followupItems.addAll(relevantTriagePlans);

		// Training conditions
		followupItems.addAll(fsiiiTrainingConditionFollowupService.getAssessmentConditionsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date,
			relevantOrganizationHierarchyForSearch, 0, false));
		// Condition and area services get the same two bounds plus countLimit 0 and false, whereas
		// getFollowupItemsOnline passes its own countLimit and true.
		followupItems
			.addAll(fsiiiTrainingConditionAreaFollowupService.getAssessmentConditionAreasWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date,
				relevantOrganizationHierarchyForSearch, 0, false));

		// Preventive conditions
		followupItems.addAll(fsiiiPreventiveConditionFollowupService.getAssessmentConditionsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date,
			relevantOrganizationHierarchyForSearch, 0, false));
		followupItems
			.addAll(fsiiiPreventiveConditionAreaFollowupService.getAssessmentConditionAreasWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date,
				relevantOrganizationHierarchyForSearch, 0, false));

		// Exactly one block runs. With FSIII simplification live, the four FSIII functioning and
		// health services replace the four ICF searches. Switching the flag therefore changes
		// which wrapper types reach callers such as getCitizensWithFollowupInRange.
		if (featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive()) {
			// FSIII conditions
			followupItems.addAll(fsiiiFunctioningConditionFollowupService.getAssessmentConditionsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate,
				date, relevantOrganizationHierarchyForSearch, 0, false));
			followupItems
				.addAll(fsiiiFunctioningConditionAreaFollowupService.getAssessmentConditionAreasWithFollowupForUserContext(configurableImmidiateFutureFollowupDate,
					date, relevantOrganizationHierarchyForSearch, 0, false));
			followupItems.addAll(fsiiiHealthConditionFollowupService.getAssessmentConditionsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date,
				relevantOrganizationHierarchyForSearch, 0, false));
			followupItems.addAll(fsiiiHealthConditionAreaFollowupService.getAssessmentConditionAreasWithFollowupForUserContext(configurableImmidiateFutureFollowupDate,
				date, relevantOrganizationHierarchyForSearch, 0, false));
		} else {
			// ICF Health conditions
			List<CuraHealthGoal> relevantHealthGoals = getHealthConditionsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date,
				relevantOrganizationHierarchyForSearch, includeResources);
			// Health goals were matched at day precision on both bounds, so the whole upper day
			// counts, unlike the second-precision procedure and care-plan searches.
			followupItems.addAll(relevantHealthGoals);

			// ICF Health condition groups
			followupItems.addAll(getHealthConditionGroupsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date, relevantOrganizationHierarchyForSearch,
				includeResources));

			// ICF functioning conditions
			List<CuraFunctioningGoal> relevantFunctionalAbilities = getFunctionalAbilitiesWithFollowupForUserContext(configurableImmidiateFutureFollowupDate,
				date, relevantOrganizationHierarchyForSearch, includeResources);
			followupItems.addAll(relevantFunctionalAbilities);

			// ICF functioning condition groups
			followupItems.addAll(getFunctioningConditionGroupsWithFollowupForUserContext(configurableImmidiateFutureFollowupDate, date,
				relevantOrganizationHierarchyForSearch, includeResources));
		}
		return followupItems;
	}

	/**
	 * Reduces the items of getFollowupItemsInRange to distinct citizens. The argument becomes that
	 * method's 'now', so the window runs from 14 days before it to the configured immediate-future
	 * date. A citizen with three items yields one id in the HashSet. Only the wrapper types listed
	 * below contribute, so a type newly added to getFollowupItemsInRange needs a branch here or
	 * its citizens are left out. includeResources is false because only subject ids are read.
	 */
	public Collection<CuraCitizen> getCitizensWithFollowupInRange(Date followupBefore) throws ServiceException {
		Set<IdDt> citizenIds = new HashSet<IdDt>();

		Collection<FhirWrapper<?>> followupItemsInRange = getFollowupItemsInRange(followupBefore, false);

		for (FhirWrapper<?> item : followupItemsInRange) {
			if (item instanceof CuraGrantedProcedureRequest) {
				citizenIds.add(((CuraGrantedProcedureRequest) item).getCitizen().getId());
			} else if (item instanceof CuraCarePlan) {
				citizenIds.add(((CuraCarePlan) item).getCitizen().getId());
			} else if (item instanceof CuraHealthGoal) {
				citizenIds.add(((CuraHealthGoal) item).getCitizen().getId());
			} else if (item instanceof CuraHealthConditionGroup) {
				citizenIds.add(((CuraHealthConditionGroup) item).getCitizen().getId());
			} else if (item instanceof CuraFunctioningGoal) {
				citizenIds.add(((CuraFunctioningGoal) item).getCitizen().getId());
			} else if (item instanceof CuraFunctioningConditionGroup) {
				citizenIds.add(((CuraFunctioningConditionGroup) item).getCitizen().getId());
			} else if (item instanceof CuraInitiativeSubGoal) {
				citizenIds.add(((CuraInitiativeSubGoal) item).getCitizen().getId());
			} else if (item instanceof CuraTriagePlan) {
				citizenIds.add(((CuraTriagePlan) item).getCitizen().getId());
			} else if (item instanceof FSIIITrainingCondition) {
				citizenIds.add(((FSIIITrainingCondition) item).getCitizen().getId());
			} else if (item instanceof FSIIITrainingConditionArea) {
				citizenIds.add(((FSIIITrainingConditionArea) item).getCitizen().getId());
			} else if (item instanceof FSIIIPreventiveCondition) {
				citizenIds.add(((FSIIIPreventiveCondition) item).getCitizen().getId());
			} else if (item instanceof FSIIIPreventiveConditionArea) {
				citizenIds.add(((FSIIIPreventiveConditionArea) item).getCitizen().getId());
			} else if (item instanceof FSIIIFunctioningCondition) {
				citizenIds.add(((FSIIIFunctioningCondition) item).getCitizen().getId());
			} else if (item instanceof FSIIIFunctioningConditionArea) {
				citizenIds.add(((FSIIIFunctioningConditionArea) item).getCitizen().getId());
			} else if (item instanceof FSIIIHealthCondition) {
				citizenIds.add(((FSIIIHealthCondition) item).getCitizen().getId());
			} else if (item instanceof FSIIIHealthConditionArea) {
				citizenIds.add(((FSIIIHealthConditionArea) item).getCitizen().getId());
			}
		}

		// Skips the citizen lookup when no item matched and returns an immutable empty list.
		if (citizenIds.isEmpty()) {
			return Collections.emptyList();
		}

		// Resolves all collected ids in a single CitizenService call.
		return citizenService.findCitizensByIds(citizenIds);
	}

	/**
	 * Convenience form that passes 0 as countLimit, the same value the user-context searches use.
	 */
	public List<FhirWrapper<?>> getAllFollowupItemsOnline(Date followupAfter, Date followupBefore) throws ServiceException {
		return getFollowupItemsOnline(followupAfter, followupBefore, 0);
	}

	/**
	 * Online counterpart of getFollowupItemsInRange with caller-chosen bounds. countLimit is
	 * applied to each search separately, not to the combined list. The procedure-request,
	 * care-plan, health-goal and functioning-goal helpers take (after, before) while the others
	 * take (before, after), so the bound order changes from call to call. Online procedure
	 * requests, care plans, health goals and functioning goals come back without the
	 * deceased-citizen filter the other helpers apply.
	 */
	public List<FhirWrapper<?>> getFollowupItemsOnline(Date followupAfter, Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizationRestriction = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();

		// This search's result becomes the base ArrayList that every later search is appended to.
		List<CuraGrantedProcedureRequest> procedureRequests = getProcedureRequestsWithFollowupOnline(followupAfter, followupBefore, organizationRestriction, countLimit);
		List<FhirWrapper<?>> items = new ArrayList<>(procedureRequests);
		items.addAll(getCuraCarePlanWithFollowupOnline(followupAfter, followupBefore, organizationRestriction, countLimit));
		items.addAll(getSubGoalsWithFollowupOnline(followupBefore, followupAfter, organizationRestriction, countLimit));
		items.addAll(getTriagePlansWithFollowupOnline(followupBefore, followupAfter, organizationRestriction, countLimit));

		// Training conditions
		items.addAll(fsiiiTrainingConditionFollowupService.getAssessmentConditionsWithFollowupForUserContext(followupBefore, followupAfter, organizationRestriction,
			countLimit, true));
		items.addAll(fsiiiTrainingConditionAreaFollowupService.getAssessmentConditionAreasWithFollowupForUserContext(followupBefore, followupAfter,
			organizationRestriction, countLimit, true));

		// Preventive conditions
		items.addAll(fsiiiPreventiveConditionFollowupService.getAssessmentConditionsWithFollowupForUserContext(followupBefore, followupAfter, organizationRestriction,
			countLimit, true));
		items.addAll(fsiiiPreventiveConditionAreaFollowupService.getAssessmentConditionAreasWithFollowupForUserContext(followupBefore, followupAfter,
			organizationRestriction, countLimit, true));

		// Same flag as in the user-context path, so both paths return the same families of types
		// for a given configuration.
		if (featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive()) {
			// FSIII conditions
			items.addAll(fsiiiFunctioningConditionFollowupService.getAssessmentConditionsWithFollowupForUserContext(followupBefore, followupAfter,
				organizationRestriction, countLimit, true));
			items.addAll(fsiiiFunctioningConditionAreaFollowupService.getAssessmentConditionAreasWithFollowupForUserContext(followupBefore, followupAfter,
				organizationRestriction, countLimit, true));
			items.addAll(fsiiiHealthConditionFollowupService.getAssessmentConditionsWithFollowupForUserContext(followupBefore, followupAfter, organizationRestriction,
				countLimit, true));
			items.addAll(
				fsiiiHealthConditionAreaFollowupService.getAssessmentConditionAreasWithFollowupForUserContext(followupBefore, followupAfter, organizationRestriction,
					countLimit, true));
		} else {
			// These four ICF helpers drop the lower follow-up bound when followupAfter is null;
			// the sub-goal and triage helpers above add it unconditionally.
			items.addAll(getHealthConditionsWithFollowupOnline(followupAfter, followupBefore, organizationRestriction, countLimit));
			items.addAll(getFunctionalAbilitiesWithFollowupOnline(followupAfter, followupBefore, organizationRestriction, countLimit));
			items.addAll(getHealthConditionGroupsWithFollowupOnline(followupBefore, followupAfter, organizationRestriction, countLimit));
			items.addAll(getFunctioningConditionGroupsWithFollowupOnline(followupBefore, followupAfter, organizationRestriction, countLimit));

		}

		return items;
	}

	/**
	 * Citizens with a procedure-request follow-up before followupBefore, with no lower bound. Each
	 * subject reference is cast to the CuraCitizen loaded by INCLUDE_SUBJECT, deceased citizens
	 * are dropped, and distinct() collapses repeats by CuraCitizen equality. Example: two requests
	 * for one citizen and one for a deceased citizen yield a single entry when both references
	 * resolve to equal objects.
	 */
	public Collection<CuraCitizen> getCitizensWithFollowupOnProcedureRequestOnline(Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		return getProcedureRequestsWithFollowupOnline(followupBefore, organizations, countLimit).stream()
			.map(CuraGrantedProcedureRequest::getCitizen)
			.map(citizenRef -> (CuraCitizen) citizenRef.getResource())
			.filter(citizen -> !isCitizenDeceased(citizen))
			.distinct()
			.collect(Collectors.toList());
	}

	/**
	 * Same reduction over health goals with a missing target and a follow-up on or before the
	 * followupBefore day, with no lower bound.
	 */
	public Collection<CuraCitizen> getCitizensHealthConditionsWithFollowupOnline(Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		return getHealthConditionsWithFollowupOnline(followupBefore, organizations, countLimit).stream()
			.map(CuraHealthGoal::getCitizen)
			.map(citizenRef -> (CuraCitizen) citizenRef.getResource())
			.filter(citizen -> !isCitizenDeceased(citizen))
			.distinct()
			.collect(Collectors.toList());
	}

	/**
	 * Triage plans without an effective end; empty when triage is disabled, because the
	 * three-argument helper checks the flag before searching.
	 */
	public Collection<CuraCitizen> getCitizensTriagePlanWithFollowupOnline(Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		return getTriagePlansWithFollowupOnline(followupBefore, organizations, countLimit).stream()
			.map(CuraTriagePlan::getCitizen)
			.map(citizenRef -> (CuraCitizen) citizenRef.getResource())
			.filter(citizen -> !isCitizenDeceased(citizen))
			.distinct()
			.collect(Collectors.toList());
	}

	/**
	 * Counts through the named server query 'followupGetHealthConditionCount' instead of fetching
	 * resources. Only the organizations, the day bound and the CountCriterion are sent, and any
	 * further filtering is left to the query. The number need not match
	 * getCitizensHealthConditionsWithFollowupOnline, which requires a missing target, drops
	 * deceased citizens and de-duplicates.
	 */
	public Integer getCitizensHealthConditionsWithFollowupCount(Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		Integer count = fhirServiceOnlineWrapper.count(CuraHealthGoal.class,
			TaldaVanConstants.QUERY_PARAM.matches().value("followupGetHealthConditionCount"),
			CuraHealthGoal.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations),
			CuraHealthGoal.FOLLOWUPDATE.beforeOrEquals().day(followupBefore), new CountCriterion(countLimit));
		return count;
	}

	/**
	 * Named query 'followupGetTriagePlansCount' restricted by performer organizations and the
	 * inclusive follow-up day.
	 */
	public Integer getCitizensTriagePlansWithFollowupCount(Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		Integer count = fhirServiceOnlineWrapper.count(CuraTriagePlan.class,
			TaldaVanConstants.QUERY_PARAM.matches().value("followupGetTriagePlansCount"),
			CuraTriagePlan.PERFORMER.hasAnyOfIds(organizations),
			CuraTriagePlan.FOLLOWUPDATE.beforeOrEquals().day(followupBefore), new CountCriterion(countLimit));
		return count;
	}

	/**
	 * Citizens with relevant functioning goals that have a missing target and a follow-up on or
	 * before followupBefore, deceased removed and de-duplicated.
	 */
	public Collection<CuraCitizen> getCitizensFunctionalAbilitiesWithFollowupOnline(Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		return getFunctionalAbilitiesWithFollowupOnline(followupBefore, organizations, countLimit).stream()
			.map(CuraFunctioningGoal::getCitizen)
			.map(citizenRef -> (CuraCitizen) citizenRef.getResource())
			.filter(citizen -> !isCitizenDeceased(citizen))
			.distinct()
			.collect(Collectors.toList());
	}

	/**
	 * Named query 'followupGetFunctionalAbilitiesCount' restricted by the functioning-goal
	 * organization and follow-up day parameters.
	 */
	public Integer getCitizensFunctionalAbilitiesWithFollowupCount(Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		Integer count = fhirServiceOnlineWrapper.count(CuraHealthGoal.class,
			TaldaVanConstants.QUERY_PARAM.matches().value("followupGetFunctionalAbilitiesCount"),
			CuraFunctioningGoal.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations),
			CuraFunctioningGoal.FOLLOWUPDATE.beforeOrEquals().day(followupBefore), new CountCriterion(countLimit));
		return count;
	}

	/**
	 * Goes through the private three-argument sub-goal search, which has no lower follow-up bound
	 * and no deceased filter of its own, so the filter here is the only one.
	 */
	public Collection<CuraCitizen> getCitizensSubGoalWithFollowupOnline(Date followupBefore, int countLimit) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		return getSubGoalsWithFollowupOnline(followupBefore, organizations, countLimit).stream()
			.map(CuraInitiativeSubGoal::getCitizen)
			.map(citizenRef -> (CuraCitizen) citizenRef.getResource())
			.filter(citizen -> !isCitizenDeceased(citizen))
			.distinct()
			.collect(Collectors.toList());
	}

	/**
	 * distinct() runs before the deceased filter here, the reverse of the sibling methods; the
	 * resulting set is the same.
	 */
	public Collection<CuraCitizen> getCitizensCuraPlanWithFollowupOnline(Date followupBefore, int countLimit) throws ServiceException {
		return getCuraCarePlanWithFollowupOnline(followupBefore, loginHierarchyService.getRelevantOrganizationHierarchyForSearch(), countLimit).stream()
			.map(CuraCarePlan::getCitizen)
			.map(citizenRef -> (CuraCitizen) citizenRef.getResource())
			.distinct()
			.filter(citizen -> !isCitizenDeceased(citizen))
			.collect(Collectors.toList());
	}

	/**
	 * Makes two searches because a request without a period end cannot match 'period end after
	 * now'. The first returns requests ending after the current time, the second those with no
	 * end. The two period criteria exclude each other, so the union has no duplicates. Follow-up
	 * matching is at second precision, with 'after' inclusive and 'before' exclusive. The
	 * parameters run (before, after), the reverse of the online overload.
	 */
	List<CuraGrantedProcedureRequest> getProcedureRequestsWithFollowupForUserContext(Date before, Date after, List<String> organizations) throws ServiceException {
		// Followup date set, get active procedures with endDate in future
		List<CuraGrantedProcedureRequest> procedures = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, Collections.singletonList(CuraGrantedProcedureRequest.INCLUDE_SUBJECT),
			CuraGrantedProcedureRequest.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations), CuraGrantedProcedureRequest.FOLLOWUPDATE.before().second(before),
			CuraGrantedProcedureRequest.FOLLOWUPDATE.afterOrEquals().second(after), CuraGrantedProcedureRequest.PERIOD_END.after().second(new Date()),
			CuraGrantedProcedureRequest.STATUS.matches().values(getProcedureRequestSearchStatusses()));

		// Followup date set, get active procedures without endDate
		procedures.addAll(fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, Collections.singletonList(CuraGrantedProcedureRequest.INCLUDE_SUBJECT),
			CuraGrantedProcedureRequest.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations), CuraGrantedProcedureRequest.FOLLOWUPDATE.before().second(before),
			CuraGrantedProcedureRequest.FOLLOWUPDATE.afterOrEquals().second(after), CuraGrantedProcedureRequest.PERIOD_END.isMissing(true),
			CuraGrantedProcedureRequest.STATUS.matches().values(getProcedureRequestSearchStatusses())));

		// The cast assumes INCLUDE_SUBJECT loaded each subject as a CuraCitizen; deceased citizens
		// are then removed on the client.
		return procedures.stream()
			.filter(procedureRequest -> !isCitizenDeceased((CuraCitizen) procedureRequest.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * No lower follow-up bound: the null makes the criteria builder leave out the afterOrEquals
	 * criterion.
	 */
	List<CuraGrantedProcedureRequest> getProcedureRequestsWithFollowupOnline(Date before, List<String> organizations, int countLimit) throws ServiceException {
		return getProcedureRequestsWithFollowupOnline(null, before, organizations, countLimit);
	}

	/**
	 * Parameters run (after, before). The first search passes new Date() as periodEnd and the
	 * second passes null, which the criteria builder turns into 'ends after now' and 'no end'.
	 */
	List<CuraGrantedProcedureRequest> getProcedureRequestsWithFollowupOnline(Date after, Date before, List<String> organizations, int countLimit) throws ServiceException {
		// Followup date set, get active procedures with endDate in future
		List<CuraGrantedProcedureRequest> procedures = fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class,
			Collections.singletonList(CuraGrantedProcedureRequest.INCLUDE_SUBJECT),
			getCriteriaForProcedureRequestWithFollowupOnline(after, before, new Date(), organizations, countLimit));

		// Followup date set, get active procedures without endDate
		procedures.addAll(fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class,
			Collections.singletonList(CuraGrantedProcedureRequest.INCLUDE_SUBJECT),
			getCriteriaForProcedureRequestWithFollowupOnline(after, before, null, organizations, countLimit)));

		// Client-side pass that removes every request whose period end lies before a fresh new
		// Date(), including ends that passed after the search ran; requests without an end stay.
		// Nothing here checks for deceased citizens.
		Iterator<CuraGrantedProcedureRequest> iterator = procedures.iterator();
		while (iterator.hasNext()) {
			CuraGrantedProcedureRequest procedureRequest = iterator.next();
			if (procedureRequest.getPeriod().getEnd() != null) {
				if (procedureRequest.getPeriod().getEnd().before(new Date())) {
					iterator.remove();
				}
			}
		}

		return procedures;
	}

	/**
	 * Single point for the deceased check; every filter in this class goes through it.
	 */
	private boolean isCitizenDeceased(CuraCitizen citizen) {
		return CitizenHelper.isDeceased(citizen);
	}

	/**
	 * Starts with the CountCriterion, organizations, a strict second-precision before bound and
	 * the three statuses. Example: (null, B, now, orgs, 20) gives count 20, orgs, follow-up before
	 * B, status draft/requested/accepted and period end after now. With a null periodEnd, the last
	 * criterion becomes 'period end missing'. The list is copied into an ArrayList because
	 * Arrays.asList cannot grow.
	 */
	private List<ICriterion<? extends IParam>> getCriteriaForProcedureRequestWithFollowupOnline(Date followupAfter, Date followupBefore, Date periodEnd, List<String> organizations,
		int countLimit) {
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(
			Arrays.asList(new CountCriterion(countLimit), CuraGrantedProcedureRequest.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations),
				CuraGrantedProcedureRequest.FOLLOWUPDATE.before().second(followupBefore),
				CuraGrantedProcedureRequest.STATUS.matches().values(getProcedureRequestSearchStatusses())));

		if (followupAfter != null) {
			criteria.add(CuraGrantedProcedureRequest.FOLLOWUPDATE.afterOrEquals().second(followupAfter));
		}
		if (periodEnd == null) {
			criteria.add(CuraGrantedProcedureRequest.PERIOD_END.isMissing(true));
		} else {
			criteria.add(CuraGrantedProcedureRequest.PERIOD_END.after().second(periodEnd));
		}
		return criteria;
	}

	/**
	 * Named query 'followupGetProcedureRequestCount' with organizations, the strict before bound
	 * and the three statuses; no period-end or lower-bound criterion is sent.
	 */
	public int getCitizensWithFollowupOnProcedureRequestOnlineCount(Date followupBefore) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		int count = fhirServiceOnlineWrapper.count(CuraGrantedProcedureRequest.class,
			TaldaVanConstants.QUERY_PARAM.matches().value("followupGetProcedureRequestCount"),
			CuraGrantedProcedureRequest.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations),
			CuraGrantedProcedureRequest.FOLLOWUPDATE.before().second(followupBefore),
			CuraGrantedProcedureRequest.STATUS.matches().values(getProcedureRequestSearchStatusses()));
		return count;
	}

	/**
	 * Same two-search split on period end as the procedure requests, for care plans in status
	 * active, proposed or pending; one instant taken here serves as the 'ends after' threshold.
	 */
	List<CuraCarePlan> getCuraPlanWithFollowupForUserContext(Date before, Date after, List<String> organizations) throws ServiceException {
		Date now = new Date();
		// Followup date set, get active care plans with endDate in future
		List<CuraCarePlan> carePlans = fhirServiceWrapper.searchForType(CuraCarePlan.class, Collections.singletonList(CuraCarePlan.INCLUDE_SUBJECT),
			CuraCarePlan.FOLLOWUPDATE.before().second(before), CuraCarePlan.FOLLOWUPDATE.afterOrEquals().second(after),
			CuraCarePlan.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations), CuraCarePlan.PERIOD_END.after().second(now),
			CuraCarePlan.STATUS.matches().values(getCarePlanSearchStatusses()));

		// Followup date set, get active care plans without endDate
		carePlans.addAll(fhirServiceWrapper.searchForType(CuraCarePlan.class, Collections.singletonList(CuraCarePlan.INCLUDE_SUBJECT),
			CuraCarePlan.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations), CuraCarePlan.FOLLOWUPDATE.before().second(before),
			CuraCarePlan.FOLLOWUPDATE.afterOrEquals().second(after), CuraCarePlan.PERIOD_END.isMissing(true),
			CuraCarePlan.STATUS.matches().values(getCarePlanSearchStatusses())));

		// Client-side deceased filter on the subjects loaded by INCLUDE_SUBJECT, as in the
		// procedure-request search.
		return carePlans.stream()
			.filter(carePlan -> !isCitizenDeceased((CuraCitizen) carePlan.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Overload without a lower bound, used by getCitizensCuraPlanWithFollowupOnline.
	 */
	List<CuraCarePlan> getCuraCarePlanWithFollowupOnline(Date before, List<String> organizations, int countLimit) throws ServiceException {
		return getCuraCarePlanWithFollowupOnline(null, before, organizations, countLimit);
	}

	/**
	 * No client-side period recheck and no deceased filter happen here;
	 * getCitizensCuraPlanWithFollowupOnline filters deceased citizens afterwards, while
	 * getFollowupItemsOnline passes the plans on as they are.
	 */
	List<CuraCarePlan> getCuraCarePlanWithFollowupOnline(Date after, Date before, List<String> organizations, int countLimit) throws ServiceException {
		Date now = new Date();
		// Followup date set, get active care plans with endDate in future
		List<CuraCarePlan> carePlans = fhirServiceOnlineWrapper.searchForType(CuraCarePlan.class, Collections.singletonList(CuraCarePlan.INCLUDE_SUBJECT),
			getWhereCriteriaForCuraCarePlanWithFollowupOnline(after, before, now, organizations, countLimit));

		// Followup date set, get active care plans without endDate
		carePlans.addAll(fhirServiceOnlineWrapper.searchForType(CuraCarePlan.class, Collections.singletonList(CuraCarePlan.INCLUDE_SUBJECT),
			getWhereCriteriaForCuraCarePlanWithFollowupOnline(after, before, null, organizations, countLimit)));

		return carePlans;
	}

	/**
	 * periodEnd selects the period criterion: null means 'period end missing', anything else means
	 * 'ends after periodEnd'. The optional lower follow-up bound is appended last.
	 */
	private List<ICriterion<? extends IParam>> getWhereCriteriaForCuraCarePlanWithFollowupOnline(Date followupAfter, Date followupBefore, Date periodEnd, List<String> organizations,
		int countLimit) {
		ICriterion<? extends IParam> periodEndCriterion = periodEnd == null ? CuraCarePlan.PERIOD_END.isMissing(true) : CuraCarePlan.PERIOD_END.after().second(periodEnd);
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(Arrays.asList(new CountCriterion(countLimit), CuraCarePlan.FOLLOWUPDATE.before().second(followupBefore),
			CuraCarePlan.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations), periodEndCriterion, CuraCarePlan.STATUS.matches().values(getCarePlanSearchStatusses())));

		if (followupAfter != null) {
			criteria.add(CuraCarePlan.FOLLOWUPDATE.afterOrEquals().second(followupAfter));
		}

		return criteria;
	}

	/**
	 * Per-citizen variant with no organization restriction, no lower bound and no deceased check.
	 * It keeps follow-ups before the given instant in the three open statuses, again split into a
	 * future-end search and a no-end search. Referenced resources come from
	 * ActivityService.GRANTED_INCLUDES.
	 */
	public List<CuraGrantedProcedureRequest> getCitizenProcedureRequestsWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {

		// Followup date set, get active procedures with endDate in future
		List<CuraGrantedProcedureRequest> procedures = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES,
			CuraGrantedProcedureRequest.FOLLOWUPDATE.before().second(before), CuraGrantedProcedureRequest.STATUS.matches().values(getProcedureRequestSearchStatusses()),
			CuraGrantedProcedureRequest.PERIOD_END.after().second(new Date()), CuraGrantedProcedureRequest.SUBJECT.hasId(citizenId));

		// Followup date set, get active procedures without endDate
		procedures.addAll(fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES,
			CuraGrantedProcedureRequest.FOLLOWUPDATE.before().second(before), CuraGrantedProcedureRequest.STATUS.matches().values(getProcedureRequestSearchStatusses()),
			CuraGrantedProcedureRequest.PERIOD_END.isMissing(true), CuraGrantedProcedureRequest.SUBJECT.hasId(citizenId)));
		return procedures;
	}

	/**
	 * One citizen's care plans with supplier and responsible follow-up organization included,
	 * split on period end like the other care-plan searches, with no organization restriction.
	 */
	public List<CuraCarePlan> getCitizenCarePlansWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {
		Date now = new Date();
		List<Include> includes = Arrays.asList(CuraCarePlan.INCLUDE_SUPPLIER, CuraCarePlan.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION);

		// Followup date set, get active CarePlans with endDate in future
		List<CuraCarePlan> procedures = fhirServiceWrapper.searchForType(CuraCarePlan.class, includes, CuraCarePlan.FOLLOWUPDATE.before().second(before),
			CuraCarePlan.PERIOD_END.after().second(now), CuraCarePlan.STATUS.matches().values(getCarePlanSearchStatusses()), CuraCarePlan.SUBJECT.hasId(citizenId));

		// Followup date set, get active CarePlans without endDate
		procedures.addAll(fhirServiceWrapper.searchForType(CuraCarePlan.class, includes, CuraCarePlan.FOLLOWUPDATE.before().second(before),
			CuraCarePlan.STATUS.matches().values(getCarePlanSearchStatusses()), CuraCarePlan.PERIOD_END.isMissing(true), CuraCarePlan.SUBJECT.hasId(citizenId)));
		return procedures;
	}

	/**
	 * Health goals with a missing target whose follow-up day lies between after and before, both
	 * inclusive at day precision. With includeResources, the addressed resources are included as
	 * well. Otherwise only the subject is fetched, which the deceased filter reads.
	 */
	List<CuraHealthGoal> getHealthConditionsWithFollowupForUserContext(Date before, Date after, List<String> organizations, boolean includeResources)
		throws ServiceException {

		List<Include> includes = (includeResources ? Arrays.asList(CuraHealthGoal.INCLUDE_ADDRESSES, CuraHealthGoal.INCLUDE_SUBJECT)
			: Collections.singletonList(CuraHealthGoal.INCLUDE_SUBJECT));

		List<CuraHealthGoal> healthGoals = fhirServiceWrapper.searchForType(CuraHealthGoal.class, includes,
			CuraHealthGoal.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations), CuraHealthGoal.FOLLOWUPDATE.beforeOrEquals().day(before),
			CuraHealthGoal.FOLLOWUPDATE.afterOrEquals().day(after), CuraHealthGoal.TARGET.isMissing(true));

		return healthGoals.stream()
			.filter(healthCondition -> !isCitizenDeceased((CuraCitizen) healthCondition.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * The feature gate comes first, so disabled triage costs no server round trip.
	 */
	List<CuraTriagePlan> getTriagePlansWithFollowupOnline(Date before, Date after, List<String> organizations, int countLimit) throws ServiceException {
		if (isTriageDisabled()) {
			return Collections.emptyList();
		}
		List<ICriterion<? extends IParam>> criteria = getTriagePlansWithFollowupCriteria(before, after, organizations, countLimit);

		List<CuraTriagePlan> plans = fhirServiceOnlineWrapper.searchForType(CuraTriagePlan.class, Collections.singletonList(CuraTriagePlan.INCLUDE_SUBJECT), criteria);
		return plans.stream()
			.filter(triagePlan -> !isCitizenDeceased((CuraCitizen) triagePlan.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Adds the lower follow-up bound without a null check, unlike the group criteria builders, and
	 * excludes plans that have an effective end.
	 */
	private static List<ICriterion<? extends IParam>> getTriagePlansWithFollowupCriteria(Date before, Date after, List<String> organizations, int countLimit) {
		return new ArrayList<>(Arrays.asList(new CountCriterion(countLimit), CuraTriagePlan.PERFORMER.hasAnyOfIds(organizations),
			CuraTriagePlan.FOLLOWUPDATE.beforeOrEquals().day(before), CuraTriagePlan.FOLLOWUPDATE.afterOrEquals().day(after), CuraTriagePlan.EFFECTIVE_END.isMissing(true)));
	}

	/**
	 * Same criteria with countLimit 0 through the user-context wrapper.
	 */
	List<CuraTriagePlan> getTriagePlansWithFollowupForUserContext(Date before, Date after, List<String> organizations) throws ServiceException {
		if (isTriageDisabled()) {
			return Collections.emptyList();
		}
		List<ICriterion<? extends IParam>> criteria = getTriagePlansWithFollowupCriteria(before, after, organizations, 0);

		List<CuraTriagePlan> plans = fhirServiceWrapper.searchForType(CuraTriagePlan.class, Collections.singletonList(CuraTriagePlan.INCLUDE_SUBJECT), criteria);
		return plans.stream()
			.filter(triagePlan -> !isCitizenDeceased((CuraCitizen) triagePlan.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Active, relevant health condition groups with a follow-up day on or before 'before'. The
	 * patient is included so the deceased filter can read it. Parameters run (before, after).
	 */
	List<CuraHealthConditionGroup> getHealthConditionGroupsWithFollowupOnline(Date before, Date after, List<String> organizations, int countLimit) throws ServiceException {
		List<ICriterion<? extends IParam>> criteria = getHealthConditionGroupCriteria(before, after, organizations, countLimit);

		List<CuraHealthConditionGroup> healthConditionGroups = fhirServiceOnlineWrapper.searchForType(CuraHealthConditionGroup.class,
			Collections.singletonList(CuraHealthConditionGroup.INCLUDE_PATIENT), criteria);
		return healthConditionGroups.stream()
			.filter(healthCondition -> !isCitizenDeceased((CuraCitizen) healthCondition.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Follow-up date and organization come from the group's FOLLOWUP_ prefixed parameters; the
	 * lower bound is added only when after is non-null.
	 */
	private static List<ICriterion<? extends IParam>> getHealthConditionGroupCriteria(Date before, Date after, List<String> organizations, int countLimit) {
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(
			Arrays.asList(new CountCriterion(countLimit), CuraHealthConditionGroup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations),
				CuraHealthConditionGroup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(before), CuraHealthConditionGroup.ISACTIVE.exactly().code(TRUE),
				CuraHealthConditionGroup.ISRELEVANT.exactly().code(TRUE)));

		if (after != null) {
			criteria.add(CuraHealthConditionGroup.FOLLOWUP_FOLLOWUPDATE.afterOrEquals().day(after));
		}
		return criteria;
	}

	/**
	 * User-context form with countLimit 0 through fhirServiceWrapper, with the same patient
	 * include and deceased filter.
	 */
	List<CuraHealthConditionGroup> getHealthConditionGroupsWithFollowupForUserContext(Date before, Date after, List<String> organizations, boolean includeResources)
		throws ServiceException {

		List<ICriterion<? extends IParam>> criteria = getHealthConditionGroupCriteria(before, after, organizations, 0);
		List<CuraHealthConditionGroup> healthConditionGroups = fhirServiceWrapper.searchForType(CuraHealthConditionGroup.class,
			Collections.singletonList(CuraHealthConditionGroup.INCLUDE_PATIENT), criteria);
		return healthConditionGroups.stream()
			.filter(healthCondition -> !isCitizenDeceased((CuraCitizen) healthCondition.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Online functioning condition groups, relevant and active, with the patient included for the
	 * deceased filter; parameters run (before, after).
	 */
	List<CuraFunctioningConditionGroup> getFunctioningConditionGroupsWithFollowupOnline(Date before, Date after, List<String> organizations, int countLimit)
		throws ServiceException {

		List<ICriterion<? extends IParam>> criteria = getFunctioningConditionGroupCriteria(before, after, organizations, countLimit);
		List<CuraFunctioningConditionGroup> functioningConditionGroups = fhirServiceOnlineWrapper.searchForType(CuraFunctioningConditionGroup.class,
			Collections.singletonList(CuraFunctioningConditionGroup.INCLUDE_PATIENT), criteria);
		return functioningConditionGroups.stream()
			.filter(healthCondition -> !isCitizenDeceased((CuraCitizen) healthCondition.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Mirrors the health-group builder for functioning groups; a null after leaves out the lower
	 * follow-up bound.
	 */
	private static List<ICriterion<? extends IParam>> getFunctioningConditionGroupCriteria(Date before, Date after, List<String> organizations, int countLimit) {
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(
			Arrays.asList(new CountCriterion(countLimit), CuraFunctioningConditionGroup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations),
				CuraFunctioningConditionGroup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(before), CuraFunctioningConditionGroup.ISRELEVANT.exactly().code(TRUE),
				CuraFunctioningConditionGroup.ISACTIVE.exactly().code(TRUE)));

		if (after != null) {
			criteria.add(CuraFunctioningConditionGroup.FOLLOWUP_FOLLOWUPDATE.afterOrEquals().day(after));
		}

		return criteria;
	}

	/**
	 * User-context form with countLimit 0, filtered for deceased patients like the online version.
	 */
	List<CuraFunctioningConditionGroup> getFunctioningConditionGroupsWithFollowupForUserContext(Date before, Date after, List<String> organizations,
		boolean includeResources) throws ServiceException {

		List<ICriterion<? extends IParam>> criteria = getFunctioningConditionGroupCriteria(before, after, organizations, 0);
		List<CuraFunctioningConditionGroup> functioningConditionGroups = fhirServiceWrapper.searchForType(CuraFunctioningConditionGroup.class,
			Collections.singletonList(CuraFunctioningConditionGroup.INCLUDE_PATIENT), criteria);
		return functioningConditionGroups.stream()
			.filter(nextHealthCondition -> !isCitizenDeceased((CuraCitizen) nextHealthCondition.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Overload without a lower bound, used by getCitizensHealthConditionsWithFollowupOnline.
	 */
	List<CuraHealthGoal> getHealthConditionsWithFollowupOnline(Date before, List<String> organizations, int countLimit) throws ServiceException {
		return getHealthConditionsWithFollowupOnline(null, before, organizations, countLimit);
	}

	/**
	 * Health goals with a missing target up to the before day, with addresses and subject always
	 * included. No deceased filter runs here: getCitizensHealthConditionsWithFollowupOnline
	 * filters afterwards, while getFollowupItemsOnline returns them as they are.
	 */
	List<CuraHealthGoal> getHealthConditionsWithFollowupOnline(Date after, Date before, List<String> organizations, int countLimit) throws ServiceException {
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(
			Arrays.asList(new CountCriterion(countLimit), CuraHealthGoal.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations),
				CuraHealthGoal.FOLLOWUPDATE.beforeOrEquals().day(before), CuraHealthGoal.TARGET.isMissing(true)));

		if (after != null) {
			criteria.add(CuraHealthGoal.FOLLOWUPDATE.afterOrEquals().day(after));
		}

		return fhirServiceOnlineWrapper.searchForType(CuraHealthGoal.class, Arrays.asList(CuraHealthGoal.INCLUDE_ADDRESSES, CuraHealthGoal.INCLUDE_SUBJECT),
			criteria);
	}

	/**
	 * Three-argument triage search with no lower bound, apart from the four-argument criteria
	 * builder; it has the same feature gate and the same missing-effective-end rule.
	 */
	List<CuraTriagePlan> getTriagePlansWithFollowupOnline(Date before, List<String> organizations, int countLimit) throws ServiceException {
		if (isTriageDisabled()) {
			return Collections.emptyList();
		}
		return fhirServiceOnlineWrapper.searchForType(CuraTriagePlan.class, Collections.singletonList(CuraTriagePlan.INCLUDE_SUBJECT),
			new CountCriterion(countLimit), CuraTriagePlan.PERFORMER.hasAnyOfIds(organizations), CuraTriagePlan.FOLLOWUPDATE.beforeOrEquals().day(before),
			CuraTriagePlan.EFFECTIVE_END.isMissing(true));
	}

	/**
	 * One citizen's health goals with a missing target up to the before day, without organization
	 * restriction or deceased check. The recursive unfinished-practitioner include comes from
	 * CuraHealthCondition.
	 */
	public List<CuraHealthGoal> getCitizenHealthConditionsWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {
		List<Include> includes = Arrays.asList(CuraHealthGoal.INCLUDE_ADDRESSES, CuraHealthGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION,
			CuraHealthCondition.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive());
		return fhirServiceWrapper.searchForType(CuraHealthGoal.class, includes, CuraHealthGoal.FOLLOWUPDATE.beforeOrEquals().day(before),
			CuraHealthGoal.SUBJECT.hasId(citizenId), CuraHealthGoal.TARGET.isMissing(true));
	}

	/**
	 * One citizen's active, relevant health condition groups up to the before day, with the
	 * responsible follow-up organization included.
	 */
	public List<CuraHealthConditionGroup> getCitizenHealthConditionGroupsWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {
		return fhirServiceWrapper.searchForType(CuraHealthConditionGroup.class,
			Collections.singletonList(CuraHealthConditionGroup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION), CuraHealthConditionGroup.ISRELEVANT.exactly().code(TRUE),
			CuraHealthConditionGroup.ISACTIVE.exactly().code(TRUE), CuraHealthConditionGroup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(before),
			CuraHealthConditionGroup.PATIENT.hasId(citizenId));
	}

	/**
	 * Empty when triage is disabled; otherwise one citizen's plans without an effective end, with
	 * the performer included.
	 */
	public List<CuraTriagePlan> getCitizenTriagePlanWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {
		if (isTriageDisabled()) {
			return Collections.emptyList();
		}
		return fhirServiceWrapper.searchForType(CuraTriagePlan.class, Collections.singletonList(CuraTriagePlan.INCLUDE_PERFORMER), CuraTriagePlan.EFFECTIVE_END.isMissing(true),
			CuraTriagePlan.FOLLOWUPDATE.beforeOrEquals().day(before), CuraTriagePlan.SUBJECT.hasId(citizenId));
	}

	/**
	 * With includeResources, loads addresses, subject and both unfinished-practitioner includes,
	 * one of them recursive from CuraFunctioningCondition; otherwise only the subject for the
	 * deceased filter. Only relevant goals with a missing target qualify, both follow-up bounds
	 * inclusive by day.
	 */
	List<CuraFunctioningGoal> getFunctionalAbilitiesWithFollowupForUserContext(Date before, Date after, List<String> organizations, boolean includeResources)
		throws ServiceException {

		List<Include> includes = (includeResources
			? Arrays.asList(CuraFunctioningGoal.INCLUDE_ADDRESSES, CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive(), CuraFunctioningGoal.INCLUDE_SUBJECT,
				CuraFunctioningGoal.INCLUDE_UNFINISHED_PRACTITIONER)
			: Collections.singletonList(CuraFunctioningGoal.INCLUDE_SUBJECT));

		List<CuraFunctioningGoal> functioningGoals = fhirServiceWrapper.searchForType(CuraFunctioningGoal.class, includes,
			CuraFunctioningGoal.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations), CuraFunctioningGoal.FOLLOWUPDATE.beforeOrEquals().day(before),
			CuraFunctioningGoal.FOLLOWUPDATE.afterOrEquals().day(after), CuraFunctioningGoal.ISRELEVANT.exactly().code(TRUE), CuraFunctioningGoal.TARGET.isMissing(true));
		return functioningGoals.stream()
			.filter(functioningGoal -> !isCitizenDeceased((CuraCitizen) functioningGoal.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Shared criteria for the online functioning-goal search, without a CountCriterion; the caller
	 * appends one. A null after drops the lower bound.
	 */
	List<ICriterion<? extends IParam>> getFunctionalAbilitiesWithFollowupCriteria(Date after, Date before, List<String> organizations) {
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(Arrays.asList(CuraFunctioningGoal.RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(organizations),
			CuraFunctioningGoal.FOLLOWUPDATE.beforeOrEquals().day(before), CuraFunctioningGoal.ISRELEVANT.exactly().code(TRUE), CuraFunctioningGoal.TARGET.isMissing(true)));

		if (after != null) {
			criteria.add(CuraFunctioningGoal.FOLLOWUPDATE.afterOrEquals().day(after));
		}

		return criteria;
	}

	List<CuraFunctioningGoal> getFunctionalAbilitiesWithFollowupOnline(Date before, List<String> organizations, int countLimit) throws ServiceException {
		return getFunctionalAbilitiesWithFollowupOnline(null, before, organizations, countLimit);
	}

	/**
	 * Appending works because the helper returns a growable ArrayList; the goals come back without
	 * a deceased filter.
	 */
	List<CuraFunctioningGoal> getFunctionalAbilitiesWithFollowupOnline(Date after, Date before, List<String> organizations, int countLimit) throws ServiceException {
		List<ICriterion<? extends IParam>> criteria = getFunctionalAbilitiesWithFollowupCriteria(after, before, organizations);
		criteria.add(new CountCriterion(countLimit));

		return fhirServiceOnlineWrapper.searchForType(CuraFunctioningGoal.class,
			Arrays.asList(CuraFunctioningGoal.INCLUDE_ADDRESSES, CuraFunctioningGoal.INCLUDE_SUBJECT), criteria);
	}

	/**
	 * Makes two searches because a sub-goal with no target does not match 'target after now'. The
	 * first search returns future targets, the second missing targets, and the union is filtered
	 * for deceased citizens. Parameters run (before, after), both applied inclusively at day
	 * precision.
	 */
	List<CuraInitiativeSubGoal> getSubGoalsWithFollowupOnline(Date before, Date after, List<String> organizations, int countLimit) throws ServiceException {
		List<ICriterion<? extends IParam>> criteria = getSubGoalsWithFollowupCriteria(before, after, organizations, countLimit, true);

		List<CuraInitiativeSubGoal> subGoals = fhirServiceOnlineWrapper.searchForType(CuraInitiativeSubGoal.class, Collections.singletonList(CuraInitiativeSubGoal.INCLUDE_SUBJECT),
			criteria);

		// when the target is null, it will not be included in searches, so do a second search
		List<ICriterion<? extends IParam>> criteriaWithoutTarget = getSubGoalsWithFollowupCriteria(before, after, organizations, countLimit, false);

		subGoals.addAll(
			fhirServiceOnlineWrapper.searchForType(CuraInitiativeSubGoal.class, Collections.singletonList(CuraInitiativeSubGoal.INCLUDE_SUBJECT), criteriaWithoutTarget));

		return subGoals.stream()
			.filter(initiativeSubGoal -> !isCitizenDeceased((CuraCitizen) initiativeSubGoal.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Five-argument builder: both follow-up bounds are always added. includeTarget picks 'target
	 * after the current time' (taken when the builder runs) or 'target missing'.
	 */
	private List<ICriterion<? extends IParam>> getSubGoalsWithFollowupCriteria(Date before, Date after, List<String> organizations, int countLimit, boolean includeTarget) {
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(
			Arrays.asList(new CountCriterion(countLimit), CuraInitiativeSubGoal.PROVIDER.hasAnyOfIds(organizations),
				CuraInitiativeSubGoal.FOLLOWUPDATE.beforeOrEquals().day(before), CuraInitiativeSubGoal.FOLLOWUPDATE.afterOrEquals().day(after)));

		if (includeTarget) {
			criteria.add(CuraInitiativeSubGoal.TARGET.after().second(new Date()));
		} else {
			criteria.add(CuraInitiativeSubGoal.TARGET.isMissing(true));
		}
		return criteria;
	}

	/**
	 * User-context form of the same two searches with countLimit 0 through fhirServiceWrapper.
	 */
	List<CuraInitiativeSubGoal> getSubGoalsWithFollowupForUserContext(Date before, Date after, List<String> organizations, boolean includeResources) throws ServiceException {
		List<ICriterion<? extends IParam>> criteria = getSubGoalsWithFollowupCriteria(before, after, organizations, 0, true);

		List<CuraInitiativeSubGoal> subGoals = fhirServiceWrapper.searchForType(CuraInitiativeSubGoal.class, Collections.singletonList(CuraInitiativeSubGoal.INCLUDE_SUBJECT),
			criteria);

		// when the target is null, it will not be included in searches, so do a second search
		List<ICriterion<? extends IParam>> criteriaWithoutTarget = getSubGoalsWithFollowupCriteria(before, after, organizations, 0, false);

		subGoals.addAll(fhirServiceWrapper.searchForType(CuraInitiativeSubGoal.class, Collections.singletonList(CuraInitiativeSubGoal.INCLUDE_SUBJECT),
			criteriaWithoutTarget));

		return subGoals.stream()
			.filter(initiativeSubGoal -> !isCitizenDeceased((CuraCitizen) initiativeSubGoal.getCitizen().getResource()))
			.collect(Collectors.toList());
	}

	/**
	 * Four-argument overload with no lower follow-up bound; its second Date is the target
	 * threshold, not a follow-up bound. The CountCriterion goes last.
	 */
	private List<ICriterion<? extends IParam>> getSubGoalsWithFollowupCriteria(Date before, Date target, List<String> organizations, int countLimit) {
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(
			Arrays.asList(CuraInitiativeSubGoal.PROVIDER.hasAnyOfIds(organizations), CuraInitiativeSubGoal.FOLLOWUPDATE.beforeOrEquals().day(before)));

		// restrict current subgoals to where the target is later than the given time
		if (target == null) {
			criteria.add(CuraInitiativeSubGoal.TARGET.isMissing(true));
		} else {
			criteria.add(CuraInitiativeSubGoal.TARGET.after().second(target));
		}

		criteria.add(new CountCriterion(countLimit));

		return criteria;
	}

	/**
	 * Private three-argument form for getCitizensSubGoalWithFollowupOnline, using threshold new
	 * Date() for the first search and null for the second. The getSubGoalsWithFollowupOnline
	 * overloads differ only by parameter count, so check the number of arguments when calling one.
	 */
	private List<CuraInitiativeSubGoal> getSubGoalsWithFollowupOnline(Date before, List<String> organizations, int countLimit) throws ServiceException {
		List<ICriterion<? extends IParam>> criteria = getSubGoalsWithFollowupCriteria(before, new Date(), organizations, countLimit);

		List<CuraInitiativeSubGoal> subGoals = fhirServiceOnlineWrapper.searchForType(CuraInitiativeSubGoal.class, Collections.singletonList(CuraInitiativeSubGoal.INCLUDE_SUBJECT),
			criteria);

		// when the target is null, it will not be included in searches, so do a second search
		List<ICriterion<? extends IParam>> criteriaWithoutTarget = getSubGoalsWithFollowupCriteria(before, null, organizations, countLimit);

		subGoals.addAll(
			fhirServiceOnlineWrapper.searchForType(CuraInitiativeSubGoal.class, Collections.singletonList(CuraInitiativeSubGoal.INCLUDE_SUBJECT), criteriaWithoutTarget));

		return subGoals;
	}

	/**
	 * One citizen's relevant functioning goals with a missing target up to the before day, with
	 * responsible organization and practitioner includes; there is no organization restriction.
	 */
	public List<CuraFunctioningGoal> getCitizenFunctionalAbilitiesWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {
		return fhirServiceWrapper.searchForType(CuraFunctioningGoal.class,
			Arrays.asList(CuraFunctioningGoal.INCLUDE_ADDRESSES, CuraFunctioningGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION,
				CuraFunctioningGoal.INCLUDE_UNFINISHED_PRACTITIONER, CuraFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()),
			CuraFunctioningGoal.ISRELEVANT.exactly().code(TRUE), CuraFunctioningGoal.FOLLOWUPDATE.beforeOrEquals().day(before),
			CuraFunctioningGoal.SUBJECT.hasId(citizenId), CuraFunctioningGoal.TARGET.isMissing(true));
	}

	/**
	 * One citizen's active, relevant functioning condition groups up to the before day, with the
	 * responsible follow-up organization included.
	 */
	public List<CuraFunctioningConditionGroup> getCitizenFunctionalConditionGroupWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {
		return fhirServiceWrapper.searchForType(CuraFunctioningConditionGroup.class,
			Collections.singletonList(CuraFunctioningConditionGroup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION), CuraFunctioningConditionGroup.ISRELEVANT.exactly().code(TRUE),
			CuraFunctioningConditionGroup.ISACTIVE.exactly().code(TRUE), CuraFunctioningConditionGroup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(before),
			CuraFunctioningConditionGroup.PATIENT.hasId(citizenId));
	}

	/**
	 * Unlike the other per-citizen searches, this one is limited to the login hierarchy's
	 * organizations through PROVIDER and includes the parent goal and provider. It uses the same
	 * future-or-missing target split.
	 */
	public List<CuraInitiativeSubGoal> getCitizenSubGoalsWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {

		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		List<CuraInitiativeSubGoal> subGoals = fhirServiceWrapper.searchForType(CuraInitiativeSubGoal.class,
			Arrays.asList(CuraInitiativeSubGoal.INCLUDE_GOAL, CuraInitiativeSubGoal.INCLUDE_PROVIDER), CuraInitiativeSubGoal.PROVIDER.hasAnyOfIds(organizations),
			CuraInitiativeSubGoal.FOLLOWUPDATE.beforeOrEquals().day(before), CuraInitiativeSubGoal.SUBJECT.hasId(citizenId),
			CuraInitiativeSubGoal.TARGET.after().second(new Date()));

		// when the target is null, it will not be included in searches, so do a second search
		subGoals.addAll(fhirServiceWrapper.searchForType(CuraInitiativeSubGoal.class,
			Arrays.asList(CuraInitiativeSubGoal.INCLUDE_GOAL, CuraInitiativeSubGoal.INCLUDE_PROVIDER), CuraInitiativeSubGoal.PROVIDER.hasAnyOfIds(organizations),
			CuraInitiativeSubGoal.FOLLOWUPDATE.beforeOrEquals().day(before), CuraInitiativeSubGoal.SUBJECT.hasId(citizenId),
			CuraInitiativeSubGoal.TARGET.isMissing(true)));

		return subGoals;
	}

	/**
	 * One call to the named server operation 'fetchFollowupTasksCardData', which returns a Bundle
	 * for a single citizen. It uses generic parameter names: followupDate on or before the before
	 * day, citizenId matched as a string, and provider among the user's organizations.
	 */
	public List<FhirWrapper<?>> getCitizenResourcesWithFollowupInRange(IdDt citizenId, Date before) throws ServiceException {
		List<String> organizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();

		List<ICriterion<? extends IParam>> criteria = new ArrayList<>();

		criteria.add(new DateClientParam("followupDate").beforeOrEquals().day(before));

		criteria.add(new StringClientParam("citizenId").matches().value(citizenId));
		criteria.add(new FhirReferenceClientParam("provider").hasAnyOfIds(organizations));

		Bundle bundle = fhirServiceOnlineWrapper.performCuraTaldaVanForBundle(Bundle.class, "fetchFollowupTasksCardData", criteria);

		// Every entry must be a CuraFhirResource or the cast throws ClassCastException; wrap()
		// gives each its FhirWrapper, so the list can mix types.
		return bundle.getEntry().stream().map(entry -> (CuraFhirResource) entry.getResource()).map(CuraFhirResource::wrap).collect(Collectors.toList());
	}

	/**
	 * Codes of the three statuses searched for procedure requests; a new list is built on every
	 * call, so changing it affects no other search.
	 */
	private List<String> getProcedureRequestSearchStatusses() {
		List<String> searchStatusses = new ArrayList<>();
		for (ProcedureRequestStatusEnum status : Arrays.asList(ProcedureRequestStatusEnum.DRAFT, ProcedureRequestStatusEnum.REQUESTED, ProcedureRequestStatusEnum.ACCEPTED)) {
			searchStatusses.add(status.getCode());
		}
		return searchStatusses;
	}

	/**
	 * Codes of the three statuses searched for care plans, rebuilt on every call like the
	 * procedure-request list.
	 */
	private List<String> getCarePlanSearchStatusses() {
		List<String> searchStatusses = new ArrayList<>();
		for (CarePlanStatusEnum status : Arrays.asList(CarePlanStatusEnum.ACTIVE, CarePlanStatusEnum.PROPOSED, CarePlanStatusEnum.PENDING)) {
			searchStatusses.add(status.getCode());
		}
		return searchStatusses;
	}

	/**
	 * Read from the system setting on each call, with 1 as the default handed to the lookup.
	 */
	public int getImmediateFutureFollowupDaysInRange() throws ServiceException {
		return settingServiceWrapper.getIntegerSettingForSystem(SettingItem.FOLLOWUP_IMMEDIATE_FUTURE_DAYS_RANGE, DEFAULT_FOLLOWUP_IMMEDIATE_FUTURE_DAYS_RANGE);
	}

	/**
	 * Read from the system setting on each call, with 7 as the default handed to the lookup.
	 */
	public int getNearFutureFollowupDaysInRange() throws ServiceException {
		return settingServiceWrapper.getIntegerSettingForSystem(SettingItem.FOLLOWUP_NEAR_FUTURE_DAYS_RANGE, DEFAULT_FOLLOWUP_NEAR_FUTURE_DAYS_RANGE);
	}

	/**
	 * Read from the feature configuration on each call.
	 */
	public boolean followupTasksInUserContextAllowed() throws ServiceException {
		return featureConfigurationService.getFeatureConfiguration().getFollowupConfiguration().useFollowupInUserContext();
	}

	/**
	 * Read from the feature configuration on each call.
	 */
	public boolean functionalAbilitiesFollowupAllowed() throws ServiceException {
		return featureConfigurationService.getFeatureConfiguration().getFollowupConfiguration().useFunctionalAbilitiesFollowup();
	}

	/**
	 * Negated triage flag checked before every triage search, so all triage methods return an
	 * empty list while triage is off.
	 */
	private boolean isTriageDisabled() throws ServiceException {
		return !featureConfigurationService.getFeatureConfiguration().getTriageFeatureConfiguration().isTriageEnabled();
	}

	/**
	 * Puts each item under its getFollowupType() key, so items of one type collect under a single
	 * key; an empty list gives an empty map.
	 */
	public static MultiMap<FollowupItemType, SimpleFollowupItemModel> groupFollowupModelsByType(List<? extends SimpleFollowupItemModel> items) {
		MultiMap<FollowupItemType, SimpleFollowupItemModel> mm = new HashMultiMap<>();

		for (SimpleFollowupItemModel item : items) {
			mm.put(item.getFollowupType(), item);
		}

		return mm;
	}

	/**
	 * Assigns each item to one bucket by testing in order: future, last 24 hours, last two weeks,
	 * older. Example at 10:00 on day D: a follow-up after the last moment of D is LATER, and 08:00
	 * on D is SINCE_TWENTYFOUR_HOURS_AGO. 09:00 on D-1 falls just before the 24-hour mark and
	 * lands in SINCE_TWO_WEEKS_AGO. Anything before the aligned D-14 is OLDER.
	 */
	public static MultiMap<UpcomingFollowupOverviewItemDateIntervalType, SimpleFollowupItemModel> groupFollowupModelsByDate(List<? extends SimpleFollowupItemModel> items) {
		Date now = new Date();
		Date currentDate = DateUtil.createAlignedDateToLastMomentOfDay(now);
		// Exactly 24 hours back, not the start of the previous calendar day.
		Date yesterday = DateUtil.addHours(now, -24);
		// Same boundary as the lower bound of getFollowupItemsInRange, because both come from
		// createLatestFollowupDate.
		Date twoWeeksPrior = createLatestFollowupDate(now);

		MultiMap<UpcomingFollowupOverviewItemDateIntervalType, SimpleFollowupItemModel> mm = new HashMultiMap<>();

		for (SimpleFollowupItemModel item : items) {
			Date fd = item.getFollowupDate();
			// Items without a follow-up date go into the most recent bucket instead of being
			// dropped.
			if (fd == null) {
				mm.put(UpcomingFollowupOverviewItemDateIntervalType.SINCE_TWENTYFOUR_HOURS_AGO, item);
			} else if (fd.after(currentDate)) {
				// the future
				mm.put(UpcomingFollowupOverviewItemDateIntervalType.LATER, item);
			} else if (DateUtil.isAfterOrEqual(fd, yesterday)) {
				// since yesterday...
				mm.put(UpcomingFollowupOverviewItemDateIntervalType.SINCE_TWENTYFOUR_HOURS_AGO, item);
			} else if (DateUtil.isAfterOrEqual(fd, twoWeeksPrior)) {
				// since two weeks ago
				mm.put(UpcomingFollowupOverviewItemDateIntervalType.SINCE_TWO_WEEKS_AGO, item);
			} else {
				// older than 2 weeks
				mm.put(UpcomingFollowupOverviewItemDateIntervalType.OLDER, item);
			}
		}

		return mm;
	}

	/**
	 * Aligns now with DateUtil.createAlignedDate and moves it back FOLLOWUP_DAYS_IN_THE_PAST days.
	 * Example: at 10:00 on day D the result is the aligned day D-14. Changing the constant moves
	 * both the search window and the two-weeks bucket together.
	 */
	public static Date createLatestFollowupDate(Date now) {
		Date twoWeeksPrior = DateUtil.addDays(DateUtil.createAlignedDate(now), -FOLLOWUP_DAYS_IN_THE_PAST);

		return twoWeeksPrior;
	}
}
