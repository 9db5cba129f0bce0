/*
 * Loads, edits and saves a citizen's activity planning: bands (CuraBand lists tied to a shift by
 * start hour, end hour and an identifier holding the shift name) and the planned procedure
 * requests, or activity plans, that bands reference. Public methods read resources through
 * fhirServiceWrapper, wrap them in band and planning models built from activityService's
 * activities and the citizen's pause from pauseActivitiesService, and write changes back with
 * saveResourceBundleInTransaction, each call getting the whole list built for that step. Loading a
 * citizen's plan first repairs bands whose end hour is invalid, then gathers plans that no current
 * band references into an unsaved dummy band. Band editing runs through DTOs:
 * getActivitiesForEditBand offers options and existing plans, and saveBandActivities turns chosen
 * options into new plans and completes listed existing ones.
 */
package com.privivio.cura.client.core.service.fhir;

import static com.privivio.cura.client.core.service.fhir.ActivityServiceHelper.handleMissingTopSupplierOnPlans;
import static com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel.getIdentifierFromBand;
import static com.privivio.cura.client.core.util.fhir.FhirValidationUtil.isObjectEmpty;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel.Shift;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import com.privivio.cura.services.api.valuesets.TimeSpecificationSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class ActivityPlanningService {
	/**
	 * Include for the performer held in the plan's draft values, so reads with PLAN_INCLUDES
	 * return that organization alongside the plan.
	 */
	public static final Include INCLUDE_DRAFT_PERFORMER = new Include("ProcedureRequest:CuraPlannedDraftValues.performer");
	/**
	 * Includes used when reading a single plan, so performer, top supplier and draft performer
	 * come back in the same read.
	 */
	public static final List<Include> PLAN_INCLUDES = Arrays.asList(CuraPlannedProcedureRequest.INCLUDE_PERFORMER, CuraPlannedProcedureRequest.INCLUDE_TOPSUPPLIER, INCLUDE_DRAFT_PERFORMER);
	
	private final ActivityService activityService;
	private final PauseActivitiesService pauseActivitiesService;
	private final FhirServiceWrapper fhirServiceWrapper;
	private final ResourceManager resourceManager;
	private final ActivityAmountService activityAmountService;
	
	@Inject
	public ActivityPlanningService(ActivityService activityService, PauseActivitiesService pauseActivitiesService, FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager, ActivityAmountService activityAmountService) {
		this.activityService = activityService;
		this.pauseActivitiesService = pauseActivitiesService;
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.resourceManager = resourceManager;
		this.activityAmountService = activityAmountService;
	}
	
	/**
	 * Reads one plan with PLAN_INCLUDES and passes it as a one-element list to
	 * handleMissingTopSupplierOnPlans before wrapping it, so the returned ActivityPlan is built
	 * after that helper has handled a missing top supplier.
	 */
	public Activity.ActivityPlan getActivityPlan(IdDt planId) throws ServiceException {
		CuraPlannedProcedureRequest plan = fhirServiceWrapper.readWithId(CuraPlannedProcedureRequest.class, planId, PLAN_INCLUDES);
		handleMissingTopSupplierOnPlans(Collections.singletonList(plan));
		return new Activity.ActivityPlan(plan);
	}
	
	/**
	 * Saves the plan resource and, when its performer is not yet a care provider of the citizen, a
	 * new CitizenCareProvider in the same transaction.
	 */
	public void saveActivityPlan(Activity.ActivityPlan activityPlan) throws ServiceException {
		List<FhirWrapper> resourcesToSave = new ArrayList<>();
		resourcesToSave.add(activityPlan.getFHIRResource());
		buildCareProviderIfNotAlreadyExisting(activityPlan.getCuraPlannedProcedureRequest().getCitizen(), activityPlan.getCuraPlannedProcedureRequest().getPerformer()).ifPresent(resourcesToSave::add);
		
		fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
	}
	
	/**
	 * Only builds the care provider; nothing is saved here, so the caller must add the result to
	 * its own save. Returns empty when either reference is empty or the organization is already
	 * among the citizen's providers.
	 */
	public Optional<CitizenCareProvider> buildCareProviderIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> newCareProviderOrg) throws ServiceException {
		if (isObjectEmpty(citizenReference) || isObjectEmpty(newCareProviderOrg)) {
			return Optional.empty();
		}
		// Membership uses Reference equality against the organizations of all providers found by
		// both searches below.
		Set<Reference<CuraOrganization>> existingCareProviders = collectOrganizations(getCareProviders(citizenReference.getId()));
		if (!existingCareProviders.contains(newCareProviderOrg)) {
			CitizenCareProvider careProvider = new CitizenCareProvider();
			careProvider.setCitizen(citizenReference);
			careProvider.setOrganization(newCareProviderOrg);
			careProvider.setDeleted(false);
			return Optional.of(careProvider);
		} else {
			return Optional.empty();
		}
	}
	
	private Set<Reference<CuraOrganization>> collectOrganizations(List<CitizenCareProvider> hasCareProviders) {
		return hasCareProviders.stream().map(CitizenCareProvider::getOrganization).collect(Collectors.toSet());
	}
	
	private List<CitizenCareProvider> getCareProviders(IdDt citizenId) throws ServiceException {
		return searchForCitizenCareProviders(citizenId, Collections.emptyList());
	}
	
	/**
	 * Runs two searches and joins them: providers flagged not deleted, and providers with no
	 * deleted flag at all, so a missing flag counts as not deleted while providers flagged deleted
	 * are left out. An empty citizen id returns an empty list without searching.
	 */
	private List<CitizenCareProvider> searchForCitizenCareProviders(IdDt citizen, List<Include> includes) throws ServiceException {
		if (isObjectEmpty(citizen)) {
			return Collections.emptyList();
		}
		List<CitizenCareProvider> careProviders = fhirServiceWrapper
				.searchForType(CitizenCareProvider.class, includes, CitizenCareProvider.SUBJECT.hasId(citizen),
						CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false)));
		// The second result set is appended to the list returned by the first search.
		careProviders.addAll(fhirServiceWrapper.searchForType(CitizenCareProvider.class, includes,
				CitizenCareProvider.SUBJECT.hasId(citizen), CitizenCareProvider.DELETED.isMissing(true)));
		return careProviders;
	}
	
	/**
	 * Collects the resources of every given band into one list and saves them together in a single
	 * call.
	 */
	public void saveScheduledPlannedActivitiesInBands(Set<ActivityPlanningBandModel> plannedBands) throws ServiceException {
		List<FhirWrapper> resourcesToSave = new ArrayList<>();
		for (ActivityPlanningBandModel band : plannedBands) {
			resourcesToSave.addAll(band.getFHIRResources());
		}
		
		fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
	}
	
	public ActivityPlanningBandModel getBand(IdDt bandId, CuraCitizen citizen) throws ServiceException {
		return getBand(bandId, citizen.getReference());
	}
	
	/**
	 * Reads the band with its referenced plans included, then builds the model from the citizen's
	 * planning activities (see below) and the citizen's current pause.
	 */
	private ActivityPlanningBandModel getBand(IdDt bandId, Reference<CuraCitizen> citizenReference) throws ServiceException {
		CuraBand curaBand = fhirServiceWrapper.readWithId(CuraBand.class, bandId, List.of(CuraBand.INCLUDE_PROCEDUREREQUEST));
		
		return ActivityPlanningBandModel.createBandModel(curaBand, getUnfinishedAndReferredPlanningActivities(citizenReference, curaBand), pauseActivitiesService.getPause(citizenReference.getId()));
	}
	
	/**
	 * Builds the edit view from a freshly read band. Granted activities that are unfinished, have
	 * a supplier and are not drafts become new options; the band's selected plans become existing
	 * entries, each marked paused from the model.
	 */
	public BandActivitiesDTO getActivitiesForEditBand(FHIRId bandId, FHIRId citizenId) throws ServiceException {
		ActivityPlanningBandModel planningBandModel = getBand(bandId.getIdDt(), citizenId.getReference(CuraCitizen.class));
		
		List<BandActivityDTO> activeActivities = new ArrayList<>();
		List<BandActivityDTO> existingActivities = new ArrayList<>();
		
		for (Activity activity : planningBandModel.getGrantedActivities()) {
			if (!activity.isFinished() && activity.hasSupplier() && !activity.isDraft()) {
				makeNewActivityOptionsForBand(activeActivities, activity, planningBandModel.isActivityPaused(activity.getCuraProcedureRequest().getReference()));
			}
		}
		
		for (ActivityPlan activityPlan: planningBandModel.getSelectedActivityPlans()) {
			existingActivities.add(BandActivitiesDTOMapper.mapExistingPlan(activityPlan, resourceManager, planningBandModel.isActivityPaused(activityPlan.getGrantedActivityReference()), activityAmountService));
		}

		// Both lists are sorted before the index set is built, because index positions refer to
		// the sorted order.
		activeActivities.sort(BandActivitiesDTOMapper.NAME_COMPARATOR);
		existingActivities.sort(BandActivitiesDTOMapper.NAME_COMPARATOR);

		// Index holds each position where the activity id part differs from the entry before it,
		// marking the start of each run of options for one activity. Example: sorted ids A, A, B
		// give index {0, 2}. Options for one activity only form one run if the sort leaves them
		// adjacent.
		Set<Integer> index = new HashSet<>();
		String lastId = "";
		
		for (int i = 0; i < activeActivities.size(); i = i + 1) {
			BandActivityDTO band = activeActivities.get(i);
			if (!band.activityId.getIdPart().equals(lastId)) {
				index.add(i);
				lastId = band.activityId.getIdPart();
			}
		}


		return new BandActivitiesDTO(activeActivities, existingActivities, new FHIRId(planningBandModel.getId()), citizenId, index);
	}

	/**
	 * Adds one option without a distribution when the activity has no distributions; otherwise
	 * adds one option per distribution that has amount types. An activity whose distributions all
	 * lack amount types yields no option.
	 */
	private void makeNewActivityOptionsForBand(List<BandActivityDTO> activeActivities, Activity activity, boolean isPaused) {
		List<CuraSupplierDistribution> distributions = activity.getDistributions();
		if (distributions.isEmpty()) {
			activeActivities.add(BandActivitiesDTOMapper.map(activity, null, resourceManager, isPaused, activityAmountService));
		} else {
			for (CuraSupplierDistribution distribution : distributions) {
				if (distribution.getAmountTypes().isEmpty()) {
					continue;
				}
				activeActivities.add(BandActivitiesDTOMapper.map(activity, distribution, resourceManager, isPaused, activityAmountService));
			}
		}
	}
	
	/**
	 * Keeps activities from the citizen's not-finished list that are either unfinished or
	 * referenced by an uncompleted plan in the band, and only those whose planning system is
	 * PLANNING.
	 */
	private List<Activity> getUnfinishedAndReferredPlanningActivities(Reference<CuraCitizen> citizenReference, CuraBand band) throws ServiceException {
		List<Activity> allActivities = activityService.getAllNotFinishedActivities(citizenReference.getId());
		List<Activity> unfinishedPlanningActivities = new ArrayList<>();
		
		for (Activity activity : allActivities) {
			if ((!activity.isFinished() || isActivityReferredFromBand(activity, band)) && PlanningSystemValueSet.PLANNING.equals(activity.getPlanningSystem())) {
				unfinishedPlanningActivities.add(activity);
			}
		}
		
		return unfinishedPlanningActivities;
	}
	
	/**
	 * Plan references whose resource was not included in the band read give null and are skipped.
	 * A match needs an uncompleted plan whose granted activity id part equals the activity's id
	 * part, ignoring base and version.
	 */
	private boolean isActivityReferredFromBand(Activity activity, CuraBand band) {
		for (Reference<CuraPlannedProcedureRequest> curaPlannedReference : band.getProcedureRequests()) {
			
			CuraPlannedProcedureRequest plan = curaPlannedReference.getResource(CuraPlannedProcedureRequest.class);
			
			if (plan == null) {
				continue;
			}
			
			ActivityPlan activityPlan = Activity.ActivityPlan.createActivityPlanWithoutIncludedOrganisationReferences(plan);
			if (!activityPlan.isCompleted() && activityPlan.getGrantedActivityId().getIdPart().equals(activity.getId().getIdPart())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Rereads the band, then adds one new plan per DTO for the matching granted activity, with the
	 * chosen supplier and the band's interval. The alternative-name flag is set exactly when an
	 * alternative name was given.
	 */
	public void saveBandActivities(SaveBandActivitiesDTO activities) throws ServiceException {
		ActivityPlanningBandModel band = getBand(activities.bandId.getIdDt(), activities.citizenId.getReference(CuraCitizen.class));
		
		for (SaveBandActivityDTO savePlan : activities.activitiesToSave) {
			ActivityPlan toSave = new Activity.ActivityPlan(
					getRelatedFatActivity(savePlan, band),
					savePlan.supplierId.getReference(CuraOrganization.class),
					band.getIntervalFrom(),
					band.getIntervalTo(),
					savePlan.alternativeName,
					savePlan.alternativeName != null);
			
			if (savePlan.isForACarehome) {
				toSave.setForInternalPlanning(true);
			}
			
			// Competence is only applied to delegated plans; a competence sent with a
			// non-delegated plan is ignored.
			if (savePlan.delegated) {
				toSave.setDelegated(true);
				if (savePlan.competence != null) {
					toSave.getFHIRResource().setMinimumCompetency(mapCompetence(savePlan.competence));
				}
			}
			if (savePlan.distributionId != null) {
				toSave.setDistributionId(savePlan.distributionId);
			}

			band.addSelectedActivity(toSave);
		}
		
		// Runs after the new plans are added; every selected plan whose id appears in
		// existingPlansToComplete is completed, and the whole band is then saved in one
		// transaction.
		for (ActivityPlan existingPlan : band.getSelectedActivityPlans()) {
			if (activities.existingPlansToComplete.contains(new FHIRId(existingPlan.getId()))) {
				band.completeActivityPlan(existingPlan);
			}
		}

		saveBand(band);
	}

	/**
	 * Maps each DTO competence level one-to-one onto the value set constant; any level not listed
	 * throws IllegalStateException.
	 */
	private ActivityCompetenceLevelValueSet mapCompetence(ActivityCompetenceLevel competence) {
		switch (competence) {
			case NURSE_THERAPIST:
				return ActivityCompetenceLevelValueSet.NURSE_THERAPIST;
				
			case ASSISTANT_WITH_TRAINING:
				return ActivityCompetenceLevelValueSet.ASSISTANT_WITH_TRAINING;
			
			case ASSISTANT:
				return ActivityCompetenceLevelValueSet.ASSISTANT;
				
			case HELPER_WITH_TRAINING:
				return ActivityCompetenceLevelValueSet.HELPER_WITH_TRAINING;
				
			case HELPER:
				return ActivityCompetenceLevelValueSet.HELPER;
				
			case NO_COMPETENCE:
				return ActivityCompetenceLevelValueSet.NO_COMPETENCE;
				
			default:
				throw new IllegalStateException("Unknown competence: " + competence);
		}
	}

	/**
	 * Matches on id with equalsIgnoreBase. A DTO naming an activity not granted in this band
	 * throws IllegalStateException, which stops saveBandActivities before anything is saved.
	 */
	private Activity getRelatedFatActivity(SaveBandActivityDTO savePlan, ActivityPlanningBandModel band) {
		for (Activity fatActivity : band.getGrantedActivities()) {
			if (fatActivity.getId().equalsIgnoreBase(savePlan.activityId.getIdDt())) {
				return fatActivity;
			}
		}
		throw new IllegalStateException("Band with id: " + band.getId() + " does not contain CuraGrantedProcedureRequest with id: " 
				+ savePlan.activityId.getIdPart());
	}
	
	/**
	 * Saves every resource the band model returns in one transaction.
	 */
	public void saveBand(ActivityPlanningBandModel band) throws ServiceException {
		List<FhirWrapper> fhirResources = band.getFHIRResources();
		fhirServiceWrapper.saveResourceBundleInTransaction(fhirResources);
	}
	
	/**
	 * Finds the citizen's current bands, removes the plan from the band matching fromShift, adds
	 * it to the band matching toShift, and saves all touched resources together. When no band
	 * matches a shift, that step is skipped, so with no matches an empty list is saved.
	 */
	public void moveBand(ActivityPlan activityPlan, Shift fromShift, Shift toShift) throws ServiceException {
		List<CuraBand> existingBands = fhirServiceWrapper.searchForType(CuraBand.class, CuraBand.SUBJECT.hasId(activityPlan.getFHIRResource().getCitizen().getId()), CuraBand.STATUS.matches().value(ListStatusEnum.CURRENT.getCode()));
		List<FhirWrapper<?>> toSaveList = new ArrayList<>();
		removePlanFromBand(activityPlan, getBandFromShift(existingBands, fromShift), toSaveList);
		moveSelectedActivityToBand(activityPlan, getBandFromShift(existingBands, toShift), toSaveList);
		fhirServiceWrapper.saveResourceBundleInTransaction(toSaveList);
	}
	
	/**
	 * The dummy band is recognized by its first identifier equalling the dummy shift name and is
	 * left untouched; a band without identifiers would make get(0) throw. Other bands keep every
	 * plan reference whose id part differs from the moved plan's.
	 */
	private void removePlanFromBand(ActivityPlan activityPlan, Optional<CuraBand> fromBandOptional, List<FhirWrapper<?>> toSaveList) {
		fromBandOptional.ifPresent(band -> {
			if(!band.getIdentifiers().get(0).getValue().equals(Shift.DUMMY_BAND_SHIFT.name())) {
				band.setProcedureRequests(band.getProcedureRequests().stream().filter(plan -> !plan.equalIdParts(activityPlan.getReference())).collect(Collectors.toList()));
				toSaveList.add(band);
			}
		});
	}
	
	/**
	 * A plan whose time specification is INHERITED takes the target band's start and end hours as
	 * its time slot, so its resource is saved too; otherwise only the band is saved.
	 */
	private void moveSelectedActivityToBand(ActivityPlan activityPlan, Optional<CuraBand> toBandOptional, List<FhirWrapper<?>> toSaveList) {
		toBandOptional.ifPresent(toBand -> {
			toBand.addProcedureRequest(activityPlan.getReference());
			toSaveList.add(toBand);
			if (activityPlan.getTimeSpecificationSource() == TimeSpecificationSource.INHERITED) {
				activityPlan.setTimeSlotIntervalStart(toBand.getCuraStartTime().getHours());
				activityPlan.setTimeSlotIntervalEnd(toBand.getCuraEndTime().getHours());
				toSaveList.add(activityPlan.getFHIRResource());
			}
		});
	}
	
	/**
	 * Returns the first band whose parsed start and end hours equal the shift's interval, or empty
	 * when none match. Hours that are not numeric make Integer.valueOf throw
	 * NumberFormatException.
	 */
	public Optional<CuraBand> getBandFromShift(List<CuraBand> bands, Shift shift) {
		for (CuraBand band : bands) {
			if (Integer.valueOf(band.getCuraStartTime().getHours()) == shift.getIntervalFrom() && Integer.valueOf(band.getCuraEndTime().getHours()) == shift.getIntervalTo()) {
				return Optional.of(band);
			}
		}
		return Optional.empty();
	}
	
	/**
	 * Bands are repaired before models are built so models see valid end hours. Draft and
	 * requested plans are fetched once and reused for the activity lookup and for finding bandless
	 * plans; the dummy band model is null when no bandless plan remains.
	 */
	public ActivityPlanningModel getCitizensActivityPlan(CuraCitizen organizedForCitizen) throws ServiceException {
		List<CuraBand> bands = fhirServiceWrapper.searchForType(CuraBand.class, CuraBand.SUBJECT.hasId(organizedForCitizen.getId()), CuraBand.STATUS.matches().value(ListStatusEnum.CURRENT.getCode()));
		repairBandsWithInvalidEndHour(bands);
		List<CuraPlannedProcedureRequest> allPlans = activityService.getCuraPlannedProcedureRequestsByCitizenAndStatus(organizedForCitizen.getId(), ProcedureRequestStatusEnum.DRAFT, ProcedureRequestStatusEnum.REQUESTED);
		List<Activity> activities = activityService.getAllNotFinishedActivities(organizedForCitizen.getId(), allPlans);
		ActivityPause activityPause = pauseActivitiesService.getPause(organizedForCitizen.getId());
		Set<ActivityPlanningBandModel> bandModels = new HashSet<>();

		for (CuraBand band : bands) {
			bandModels.add(ActivityPlanningBandModel.createBandModel(band, activities, activityPause));
		}
		
		ActivityPlanningBandModel dummyBandModel = getDummyBand(organizedForCitizen, bands, allPlans);
		return new ActivityPlanningModel(organizedForCitizen, bandModels, dummyBandModel);
	}
	
	/**
	 * For each band with an invalid end hour, sets the end hour from the shift named by the band's
	 * identifier, remembering the band's list position by id. A band whose shift cannot be found
	 * throws IllegalStateException.
	 */
	private void repairBandsWithInvalidEndHour(List<CuraBand> bands) throws ServiceException {
		Map<IdDt, Pair<Integer, CuraBand>> bandsWithInvalidHour = new HashMap<>();
		
		for (int index = 0; index < bands.size(); index++) {
			CuraBand band = bands.get(index);
			if (bandHasInvalidEndHour(band)) {
				Shift shift = getIdentifierFromBand(band);
				if (shift == null) {
					throw new IllegalStateException("Cannot correct invalid end hour on band, since we cannot locate shift related to band");
				}
				band.setEndTime(Integer.toString(shift.getIntervalTo()));
				bandsWithInvalidHour.put(band.getId(), ImmutablePair.of(index, band));
			}
		}
		
		// Repaired bands are saved, read again by id and written back into the caller's list at
		// their original positions, so the list holds the versions returned by the read. Example:
		// bands [b0 valid, b1 end blank] gives b1 a new end hour, then bands.set(1, reread b1).
		if (!bandsWithInvalidHour.isEmpty()) {
			fhirServiceWrapper.saveResourceBundleInTransaction(bandsWithInvalidHour.values().stream().map(Pair::getValue).collect(Collectors.toList()));
			
			// Read the saved bands again and put them back at their original positions
			Map<String, CuraBand> rereadBands = fhirServiceWrapper.readWithIds(CuraBand.class, bandsWithInvalidHour.keySet())
				.stream().collect(Collectors.toMap(band -> band.getId().getIdPart(), band -> band));
			
			for (Entry<IdDt, Pair<Integer, CuraBand>> repairedBand : bandsWithInvalidHour.entrySet()) {
				bands.set(repairedBand.getValue().getKey(), rereadBands.get(repairedBand.getKey().getIdPart()));
			}
		}
	}
	
	/**
	 * Blank counts as invalid and 0 to 23 as valid, so "24" or "-1" is invalid. A non-numeric end
	 * hour throws NumberFormatException instead of returning true.
	 */
	private boolean bandHasInvalidEndHour(CuraBand band) {
		String endHour = band.getCuraEndTime().getHours();
		if (StringUtils.isBlank(endHour)) {
			return true;
		}
		int endHourIntValue = Integer.parseInt(endHour);
		return endHourIntValue < 0 || endHourIntValue > 23;
	}
	
	/**
	 * Returns null when no unexpired plan lies outside the current bands. Otherwise loads their
	 * activities, completes and saves plans whose granted activity is finished, and returns null
	 * if none remain. Remaining plans go into a new, unsaved band built from the dummy shift.
	 */
	private ActivityPlanningBandModel getDummyBand(CuraCitizen organizedForCitizen, List<CuraBand> bands, List<CuraPlannedProcedureRequest> allPlans) throws ServiceException {
		List<CuraPlannedProcedureRequest> bandlessPlans = getActivePlansNotInCurrentBands(allPlans, bands);
		if (bandlessPlans.isEmpty()) {
			return null;
		}
		List<Activity> bandlessPlansActivities = activityService.getActivitiesForPlans(bandlessPlans);
		completeActivePlansWithInactiveGrants(bandlessPlans, bandlessPlansActivities);
		
		/* If removing completed plans removes all plans, we don't need to create a dummy band */
		if (bandlessPlans.isEmpty()) {
			return null;
		}

		CuraBand bandToCreate = createCuraBandFromShift(Shift.DUMMY_BAND_SHIFT, organizedForCitizen.getReference());
		bandToCreate.setProcedureRequests(getPlansReferences(bandlessPlans));
		return ActivityPlanningBandModel.createDummyBandModelForBandlessPlans(bandToCreate, bandlessPlansActivities);
	}
	
	/**
	 * Completes the bandless plans whose granted activity is finished, removes those plans and their
	 * activities from the given lists and saves the completed plans.
	 * 
	 * @param bandlessPlans
	 * @param bandlessPlansActivities
	 * @throws ServiceException
	 */
	private void completeActivePlansWithInactiveGrants(List<CuraPlannedProcedureRequest> bandlessPlans, List<Activity> bandlessPlansActivities) throws ServiceException {
		Map<String, Activity> inactiveOrCompletedActivityIdMap = new HashMap<>(bandlessPlansActivities.size());
		List<FhirWrapper> list = new ArrayList<>(inactiveOrCompletedActivityIdMap.size());
		List<Activity> planningActivitiesToRemoveList = new ArrayList<>(inactiveOrCompletedActivityIdMap.size());
		
		for (Activity bandlessPlanActivity : bandlessPlansActivities) {
			if (bandlessPlanActivity.isFinished()) {
				inactiveOrCompletedActivityIdMap.put(bandlessPlanActivity.getId().getIdPart(), bandlessPlanActivity);
			}
		}

		// Each plan whose granted activity id part is in the finished map is completed, queued for
		// saving, and its activity queued for removal. Example: activity X finished and Y not,
		// plans p1 for X and p2 for Y: p1 is completed and saved, X removed, p2 kept.
		for (CuraPlannedProcedureRequest plan : bandlessPlans) {
			ActivityPlan activityPlan = new ActivityPlan(plan);
			if (inactiveOrCompletedActivityIdMap.containsKey(activityPlan.getGrantedActivityId().getIdPart())) {
				activityPlan.complete();
				list.add(activityPlan.getFHIRResource());
				planningActivitiesToRemoveList.add(inactiveOrCompletedActivityIdMap.get(activityPlan.getGrantedActivityId().getIdPart()));
			}
		}
		bandlessPlans.removeAll(list);
		bandlessPlansActivities.removeAll(planningActivitiesToRemoveList);

		// Saves the collected plans even when the list is empty.
		fhirServiceWrapper.saveResourceBundleInTransaction(list);
	}
	
	/**
	 * A plan counts as bandless when no current band's reference list contains its reference and
	 * its end date has not passed; expired plans are dropped here, so they reach neither a band
	 * nor the dummy band.
	 */
	private List<CuraPlannedProcedureRequest> getActivePlansNotInCurrentBands(List<CuraPlannedProcedureRequest> allActivePlans, List<CuraBand> currentBands) throws ServiceException {
		List<Reference<CuraPlannedProcedureRequest>> plansInCurrentBands = getPlansReferencesFromBands(currentBands);
		List<CuraPlannedProcedureRequest> bandlessPlans = new ArrayList<>();
		
		for (CuraPlannedProcedureRequest previousPlanVersion : allActivePlans) {
			if (!plansInCurrentBands.contains(previousPlanVersion.getReference())
					&& !planEndDateIsPassed(previousPlanVersion)) {
				bandlessPlans.add(previousPlanVersion);
			}
		}
		return bandlessPlans;
	}

	/**
	 * @param activePlan A plan which is currently active/statused as Requested
	 * @return a result of whether the plan's end date (if it exists) is before now
	 */
	private boolean planEndDateIsPassed(CuraPlannedProcedureRequest activePlan) {
		// A missing end date means the plan is open-ended and never counts as passed; the end is
		// compared against the time of this call.
		Date now = new Date();
		Date end = activePlan.getPeriod().getEnd();
		return end != null && end.before(now);
	}
	
	/**
	 * Concatenates the plan references of all given bands; a plan in two bands appears twice,
	 * which the contains check above tolerates.
	 */
	private List<Reference<CuraPlannedProcedureRequest>> getPlansReferencesFromBands(List<CuraBand> bandsToGetPlansFrom) {
		List<Reference<CuraPlannedProcedureRequest>> plansReferences = new ArrayList<>();
		
		for (CuraBand curaBand : bandsToGetPlansFrom) {
			plansReferences.addAll(curaBand.getProcedureRequests());
		}
		return plansReferences;
	}
	
	private List<Reference<CuraPlannedProcedureRequest>> getPlansReferences(List<CuraPlannedProcedureRequest> plans) {
		List<Reference<CuraPlannedProcedureRequest>> references = new ArrayList<>();
		
		for (CuraPlannedProcedureRequest plan : plans) {
			references.add(plan.getReference());
		}
		return references;
	}
	
	/**
	 * Creates one new band per shift and saves them together; bands already existing for the same
	 * shift are not checked.
	 */
	public void addBands(List<Shift> selectedBandShifts, Reference<CuraCitizen> citizenReference) throws ServiceException {
		List<CuraBand> bandsToSave = createBandsFromShifts(selectedBandShifts, citizenReference);
		fhirServiceWrapper.saveResourceBundleInTransaction(bandsToSave);
	}
	
	private List<CuraBand> createBandsFromShifts(List<Shift> selectedBandShifts, Reference<CuraCitizen> curaCitizen) {
		List<CuraBand> curaBands = new ArrayList<>();
		
		for (Shift shift : selectedBandShifts) {
			curaBands.add(createCuraBandFromShift(shift, curaCitizen));
		}
		return curaBands;
	}
	
	/**
	 * Deletion completes the band model and saves it instead of removing the resource.
	 */
	public void deleteBand(ActivityPlanningBandModel bandToDelete) throws ServiceException {
		bandToDelete.complete();
		saveBand(bandToDelete);
	}
	
	/**
	 * Builds an unsaved band whose identifier holds the shift name, read back by
	 * getIdentifierFromBand and the dummy check in removePlanFromBand. Hours are stored as decimal
	 * strings and the status is CURRENT, so the current-band searches above find the band once it
	 * is saved.
	 */
	public CuraBand createCuraBandFromShift(Shift shiftToCreate, Reference<CuraCitizen> curaCitizen) {
		CuraBand bandToCreate = new CuraBand();
		bandToCreate.setCitizen(curaCitizen);
		bandToCreate.addIdentifier().setValue(shiftToCreate.name());
		bandToCreate.setStartTime(Integer.toString(shiftToCreate.getIntervalFrom()));
		bandToCreate.setEndTime(Integer.toString(shiftToCreate.getIntervalTo()));
		bandToCreate.setMode(ListModeEnum.WORKING_LIST);
		bandToCreate.setStatus(ListStatusEnum.CURRENT);
		return bandToCreate;
	}
}
