/*
 * Builds and keeps the list of per-problem-area view models for the current citizen's health
 * conditions, and converts that list to and from a persistence model. There are two build paths:
 * one from live server resources (groups, conditions, goals, potential problems) and one from a
 * persisted snapshot. Both first create a view model for each existing condition group and then
 * placeholders for every remaining HealthProblemArea value. Each condition item is then attached
 * to its area, and the areas are sorted with not-relevant ones last. When a server sync touches
 * the relevant resource types, the action model reloads the list, and the current collapse/expand
 * states are passed along so they survive the reload.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionScroller;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionToProblemAreaMap;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaModel;
import com.privivio.cura.client.core.domain.potentialproblems.PotentialProblemsDTO;
import com.privivio.cura.client.core.domain.potentialproblems.PotentialProblemsDTOMapper;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives sync events only after registerForEvents; unregister detaches it from the bus again.
 */
public class HealthConditionListDataModel implements CuraBusUser {
	private static final Logger LOGGER = LoggerFactory.getLogger(HealthConditionListDataModel.class);

	/**
	 * The list is replaced as a whole through setAreaViewModels and is never edited item by item
	 * here; getters and persistence iterate its current contents.
	 */
	ObservableArrayList<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModels = new ObservableArrayList<>();

	/**
	 * Pending scroll target, or null when there is none. It stays set until a scroll actually
	 * succeeds, so a list replacement that arrives later can still reach the condition.
	 */
	HealthConditionScroller conditionForScroll;
	/**
	 * Set on every live build and on restore, then written to the persistence model, so a restored
	 * list reuses the same date instead of fetching it again.
	 */
	private Date lastFetchedConfigurableNearFutureFollowupDate;

	private final DialogService dialogService;
	private final NavigationService navigationService;
	private final ResourceManager resourceManager;
	private final HealthConditionListActionModel actionModel;
	private final CitizenContext citizenContext;
	private final CuraBus curaBus;
	private final UpcomingFollowupService upcomingFollowupService;
	private final ConditionActivitiesMappingService activitiesMappingService;
	private final UserAuthorizer userAuthorizer;
	private final UserContext userContext;
	private final TimestampService timestampService;
	/**
	 * Used to get one area view model per area on each build; the result of every get() is
	 * initialised through init before it is stored.
	 */
	final Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider;
	private final ViewModelStorage viewModelStorage;

	private final AsyncExecutor asyncExecutor;

	/**
	 * Read once in the constructor; this instance does not pick up later changes to the feature
	 * configuration.
	 */
	private final boolean earlyIdentificationEnabled;

	/**
	 * The action model receives its back-reference before any data is built. The list is then
	 * seeded with empty data, so every HealthProblemArea has an entry before the first real load.
	 * Bus registration is not done here; it needs a separate registerForEvents call.
	 */
	@Inject
	public HealthConditionListDataModel(DialogService dialogService,
										NavigationService navigationService,
										ResourceManager resourceManager,
										CitizenContext citizenContext,
										HealthConditionListActionModel actionModel,
										CuraBus curaBus,
										UpcomingFollowupService upcomingFollowupService,
										ConditionActivitiesMappingService activitiesMappingService,
										UserAuthorizer userAuthorizer,
										UserContext userContext,
										TimestampService timestampService,
										Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider,
										ViewModelStorage viewModelStorage,
										AsyncExecutor asyncExecutor) {
		this.dialogService = dialogService;
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.actionModel = actionModel;
		this.citizenContext = citizenContext;
		this.curaBus = curaBus;
		this.upcomingFollowupService = upcomingFollowupService;
		this.activitiesMappingService = activitiesMappingService;
		this.userAuthorizer = userAuthorizer;
		this.userContext = userContext;
		this.timestampService = timestampService;
		this.healthConditionProblemAreaViewModelProvider = healthConditionProblemAreaViewModelProvider;
		this.viewModelStorage = viewModelStorage;
		this.asyncExecutor = asyncExecutor;

		// Gives the action model access to this instance; refreshData and loadData elsewhere in
		// this class depend on that link.
		actionModel.setDataModel(this);

		earlyIdentificationEnabled = userContext.getFeatureConfiguration().getEarlyIdentificationConfiguration().isEarlyIdentificationEnabled();

		// No saved switchers and defaultExpanded false mean every seeded area starts collapsed.
		// The current time is used as the near-future follow-up date until a live load supplies
		// the real one.
		setAreaViewModels(createAreaListFromConditions(
				new ArrayList<>(),
				new ArrayList<>(),
				null,
				false,
				new Date(),
                new ArrayList<>()));
	}

	/**
	 * Runs on the main thread, so the list refresh it triggers starts from the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void serverSynchronized(ServerSynchronizedEvent event) {
		// Reloads only when at least one of these five resource types was synchronised for the
		// citizen currently in context; other syncs are ignored.
		if (event.wasSynchronized(Arrays.asList(
				CuraHealthCondition.class,
				CuraHealthGoal.class,
				CuraHealthConditionGroup.class,
                PotentialProblems.class,
				CuraConditionActivityMapping.class), citizenContext.getCurrentCitizenReference())) {
			refreshDataAsynchronously();
		}
	}

	public void registerForEvents() {
		curaBus.registerReceiver(this);
	}

	private void refreshDataAsynchronously() {
		// Passes a snapshot of the current collapse/expand states so each area keeps its state
		// after the reload replaces the view models.
		actionModel.refreshData(true, false, getCollapseExpandStateModel());
	}

	/**
	 * Blocking variant: the loaded list replaces the current one directly on the calling thread,
	 * and a ServiceException from the load reaches the caller with the list left unchanged.
	 */
	public void refreshDataSynchronously() throws ServiceException {
		setAreaViewModels(actionModel.loadData(true, false, getCollapseExpandStateModel()));
	}

	public ObservableItems<HealthConditionProblemAreaViewModel> getHealthConditionProblemAreaViewModels() {
		return healthConditionProblemAreaViewModels.getObservableItems();
	}

	/**
	 * Adds a condition-to-activity mapping in the background while the dialog busy lock is held.
	 * The returned mapping model is not used by this method.
	 */
	public void mapConditionToActivity(IdDt conditionId, IdDt activityId) {
		CuraProgressAsyncTask2<ConditionActivitiesMappingModel> task = new CuraProgressAsyncTask2<ConditionActivitiesMappingModel>(dialogService.busyLock()) {
			@Override
			public ConditionActivitiesMappingModel runBackground() throws ServiceException {
				return activitiesMappingService.addHealthConditionActivityMapping(citizenContext.getCurrentCitizenId(),
						conditionId, activityId);
			}

			@Override
			public boolean onFailure(ServiceException e) {
				// Logs both ids with the exception and then shows a localised error dialog; the
				// task returns true afterwards.
				LOGGER.error("Error during adding mapping between condition {} and activity {}", conditionId, activityId, e);
				dialogService.showError(resourceManager.getResource("assessment_conditions_add_activity_error_message"),
						resourceManager.getResource("assessment_conditions_add_activity_error_title"));
				return true;
			}
		};

		asyncExecutor.executeAsyncTask(task);
	}

	public HealthConditionListActionModel getActionModel() {
		return actionModel;
	}

	/**
	 * Persistence path: makes no mapping-service or goal lookups. Each condition keeps the goal,
	 * timestamp and activity mapping stored with it in the snapshot.
	 */
	private List<HealthConditionProblemAreaViewModel> createAreaListFromConditions(List<HealthConditionListPersistenceModel.HealthConditionGroupForPersistence> healthConditionGroups,
																				   List<HealthConditionListPersistenceModel.HealthConditionForPersistence> conditions,
																				   Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewSwitchers,
																				   boolean defaultExpanded,
																				   Date configurableNearFutureFollowupDate,
                                                                                   List<PotentialProblems> existingPotentialProblems) {
		Map<HealthProblemArea, HealthConditionProblemAreaViewModel> areaModels =
				createAreaViewModelsFromPersistence(healthConditionGroups, viewSwitchers, defaultExpanded, configurableNearFutureFollowupDate, existingPotentialProblems);

		for (HealthConditionListPersistenceModel.HealthConditionForPersistence healthConditionPersistenceModel : conditions) {
			// The area comes from the condition's value set. Because createMissingAreaModels has
			// filled every HealthProblemArea value beforehand, the get below finds an area view
			// model for any area the mapping returns.
			HealthProblemArea conditionProblemArea = HealthConditionToProblemAreaMap.getAreaForCondition(HealthConditionValueSet.getFromHealthCondition(healthConditionPersistenceModel.healthCondition));
			// The timestamp is passed as null here and set on the next line from the persisted
			// entry.
			HealthConditionModel healthConditionModel = new HealthConditionModel(healthConditionPersistenceModel.healthCondition, healthConditionPersistenceModel.goal, null, healthConditionPersistenceModel.activitiesMappingModel);
			healthConditionModel.setTimestampDTO(healthConditionPersistenceModel.timestampDTO);
			HealthConditionListItemViewModel healthConditionItemViewModel = new HealthConditionListItemViewModel(healthConditionModel, actionModel, conditionProblemArea, resourceManager, navigationService, configurableNearFutureFollowupDate, dialogService, this, userAuthorizer, userContext, citizenContext, earlyIdentificationEnabled, viewModelStorage);
			areaModels.get(conditionProblemArea).addCondition(healthConditionItemViewModel);
		}

		return sortAreaViewModels(areaModels.values());
	}

	/**
	 * Live path, which calls services and can throw ServiceException. Timestamps are fetched in
	 * one batch for all conditions. Goals are matched by a linear scan for each condition, so the
	 * cost grows with conditions times goals. The activity mapping is fetched once per condition.
	 */
	List<HealthConditionProblemAreaViewModel> createAreaListFromConditions(List<CuraHealthConditionGroup> healthConditionGroups,
                                                                           List<CuraHealthCondition> conditions,
                                                                           List<CuraHealthGoal> goals,
                                                                           List<PotentialProblems> potentialProblems,
                                                                           boolean defaultExpanded,
                                                                           Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewSwitchers) throws ServiceException {
		// Fetch the current near-future follow-up date
		final Date configurableNearFutureFollowupDate = upcomingFollowupService.getConfigurableNearFutureFollowupDate();
		// Remembered so that getModelForPersistence can save it with the snapshot.
		lastFetchedConfigurableNearFutureFollowupDate = configurableNearFutureFollowupDate;

		Map<HealthProblemArea, HealthConditionProblemAreaViewModel> areaModels =
				createAreaViewModels(healthConditionGroups, viewSwitchers, defaultExpanded, configurableNearFutureFollowupDate, potentialProblems);

		// A condition that has no entry in this map gets a null timestamp in its model.
		Map<? extends FhirWrapper, TimestampDTO> clientUpdatedTimestamps = timestampService.getClientUpdatedTimestampFor(conditions);

		for (CuraHealthCondition curaHealthCondition : conditions) {
			HealthProblemArea conditionProblemArea = HealthConditionToProblemAreaMap.getAreaForCondition(HealthConditionValueSet.getFromHealthCondition(curaHealthCondition));
			CuraHealthGoal curaHealthGoal = null;

			// Get the corresponding goal
			for (CuraHealthGoal goal : goals) {
				// The first goal whose addresses reference this condition wins; when none matches,
				// the condition is built with a null goal.
				if (FHIRResourceHelper.isReferenceToResource(goal.getAddresses(), curaHealthCondition)) {
					curaHealthGoal = goal;
					break;
				}
			}

			// Get activities mapped to the condition
			ConditionActivitiesMappingModel healthConditionActivitiesMapping =
					activitiesMappingService.getHealthConditionActivitiesMapping(curaHealthCondition.getReference());

			TimestampDTO timestampDTO = clientUpdatedTimestamps.get(curaHealthCondition);
			HealthConditionModel healthConditionModel = new HealthConditionModel(curaHealthCondition, curaHealthGoal, timestampDTO, healthConditionActivitiesMapping);
			HealthConditionListItemViewModel healthConditionItemViewModel = new HealthConditionListItemViewModel(healthConditionModel, actionModel, conditionProblemArea, resourceManager, navigationService, configurableNearFutureFollowupDate, dialogService, this, userAuthorizer, userContext, citizenContext, earlyIdentificationEnabled, viewModelStorage);
			areaModels.get(conditionProblemArea).addCondition(healthConditionItemViewModel);
		}

		return sortAreaViewModels(areaModels.values());
	}

	/**
	 * An explicitly saved state overrides the default. For example, with viewSwitchers {A:
	 * MAIN_VIEW}, area A is expanded, and an area saved with any other view type is collapsed. An
	 * area with no entry, or a null map, falls back to defaultExpanded.
	 */
	private boolean isAreaExpanded(HealthProblemArea area,
								   Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewSwitchers,
								   boolean defaultExpanded) {
		if (viewSwitchers != null) {
			ViewSwitcherViewModel.ViewType viewType = viewSwitchers.get(area);
			if (viewType != null) {
				return viewType == ViewSwitcherViewModel.ViewType.MAIN_VIEW;
			}
		}
		return defaultExpanded;
	}

	/**
	 * Builds areas from persisted groups. Potential-problem lookups can throw a checked exception,
	 * which is rethrown unchecked because this method declares none, so a failing restore ends in
	 * a RuntimeException.
	 */
	private Map<HealthProblemArea, HealthConditionProblemAreaViewModel> createAreaViewModelsFromPersistence(List<HealthConditionListPersistenceModel.HealthConditionGroupForPersistence> healthConditionGroups,
																											Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewSwitchers,
																											boolean defaultExpanded,
																											Date configurableNearFutureFollowupDate,
                                                                                                            List<PotentialProblems> existingPotentialProblems) {
		HashMap<HealthProblemArea, HealthConditionProblemAreaViewModel> areaModels = new HashMap<>();

		for (HealthConditionListPersistenceModel.HealthConditionGroupForPersistence healthConditionGroup : healthConditionGroups) {
			PotentialProblemsDTO potentialProblems;

			try {
				potentialProblems = this.getPotentialProblemsDTOWithTimeStamps(
						existingPotentialProblems,
						healthConditionGroup.healthConditionGroup
				);
			} catch (Exception e) {
				throw new RuntimeException("Unable to fetch timestamps", e);
			}

			creatingExistingAreaModels(viewSwitchers, defaultExpanded, areaModels, healthConditionGroup.healthConditionGroup, healthConditionGroup.timestampDTO, configurableNearFutureFollowupDate, potentialProblems);
		}

		// Must run after the loop: it only fills the areas that no group claimed.
		createMissingAreaModels(viewSwitchers, defaultExpanded, areaModels, configurableNearFutureFollowupDate);

		return areaModels;
	}

	/**
	 * Picks the first potential-problems entry whose area reference has the same id parts as the
	 * group's reference. With no match it returns an empty DTO; otherwise it maps the entry
	 * together with its client timestamps.
	 */
	private PotentialProblemsDTO getPotentialProblemsDTOWithTimeStamps(List<PotentialProblems> potentialProblems, CuraHealthConditionGroup healthConditionGroup) throws ServiceException {
		PotentialProblems existingPotentialProblem = Iterables.findOne(
				potentialProblems,
				existing -> existing.getArea().equalIdParts(healthConditionGroup.getReference()),
				null
		);

		PotentialProblemsDTO potentialProblemsDTO;
		if (existingPotentialProblem == null) {
			potentialProblemsDTO = new PotentialProblemsDTO();
		} else {
			potentialProblemsDTO = PotentialProblemsDTOMapper.toDTO(existingPotentialProblem, timestampService.getClientTimestamps(existingPotentialProblem));
		}

		return potentialProblemsDTO;
	}

	/**
	 * Live counterpart of createAreaViewModelsFromPersistence. Group timestamps come from one
	 * batch call, and a ServiceException from the timestamp service or from a potential-problems
	 * lookup propagates to the caller.
	 */
	private Map<HealthProblemArea, HealthConditionProblemAreaViewModel> createAreaViewModels(List<CuraHealthConditionGroup> healthConditionGroups, Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewSwitchers, boolean defaultExpanded, Date configurableNearFutureFollowupDate, List<PotentialProblems> potentialProblems) throws ServiceException {
		HashMap<HealthProblemArea, HealthConditionProblemAreaViewModel> areaModels = new HashMap<>();

		Map<? extends FhirWrapper, TimestampDTO> timestampDTOMap = timestampService.getClientUpdatedTimestampFor(healthConditionGroups);

		for (CuraHealthConditionGroup healthConditionGoup : healthConditionGroups) {
			creatingExistingAreaModels(viewSwitchers, defaultExpanded, areaModels, healthConditionGoup, timestampDTOMap.get(healthConditionGoup), configurableNearFutureFollowupDate,
					getPotentialProblemsDTOWithTimeStamps(potentialProblems, healthConditionGoup));
		}

		createMissingAreaModels(viewSwitchers, defaultExpanded, areaModels, configurableNearFutureFollowupDate);
		return areaModels;
	}

	/**
	 * Keys the new view model by the group's area classification. If two groups share a
	 * classification, the later one replaces the earlier one in the map.
	 */
	private void creatingExistingAreaModels(Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewSwitchers, boolean defaultExpanded, Map<HealthProblemArea, HealthConditionProblemAreaViewModel> areaModels, CuraHealthConditionGroup healthConditionGoup, TimestampDTO timestampDTOMapEntry, Date configurableNearFutureFollowupDate, PotentialProblemsDTO potentialProblemsDTOWithTimeStamps) {
		HealthProblemAreaModel healthProblemAreaModel = new HealthProblemAreaModel(healthConditionGoup);
		boolean areaExpanded = isAreaExpanded(healthProblemAreaModel.getAreaClassification(), viewSwitchers, defaultExpanded);
		// Starts with an empty condition list; the callers add conditions afterwards through
		// addCondition.
		HealthConditionProblemAreaViewModel healthConditionProblemAreaViewModel =
				healthConditionProblemAreaViewModelProvider
						.get().init(healthProblemAreaModel, timestampDTOMapEntry, Collections.emptyList(), actionModel, citizenContext.getCurrentCitizenReference(), areaExpanded, this, configurableNearFutureFollowupDate, potentialProblemsDTOWithTimeStamps);

		areaModels.put(healthProblemAreaModel.getAreaClassification(), healthConditionProblemAreaViewModel);
	}

	/**
	 * Placeholder areas get a fresh TimestampDTO and null potential problems, unlike group-backed
	 * areas, which always receive a DTO.
	 */
	private void createMissingAreaModels(Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewSwitchers, boolean defaultExpanded, Map<HealthProblemArea, HealthConditionProblemAreaViewModel> areaModels, Date configurableNearFutureFollowupDate) {
		// Creating the missing conditionGroups (HealthProblemArea)
		for (HealthProblemArea conditionProblemArea : HealthProblemArea.values()) {
			if (!areaModels.containsKey(conditionProblemArea)) {
				boolean areaExpanded = isAreaExpanded(conditionProblemArea, viewSwitchers, defaultExpanded);
				areaModels.put(conditionProblemArea, healthConditionProblemAreaViewModelProvider
						.get().init(new HealthProblemAreaModel(conditionProblemArea), new TimestampDTO(), Collections.emptyList(), actionModel, citizenContext.getCurrentCitizenReference(), areaExpanded, this, configurableNearFutureFollowupDate, null));
			}
		}
	}

	/**
	 * First sorts by area order, then splits the list so relevant areas come first and
	 * not-relevant ones follow, each part keeping that order. Example: areas A, B, C in enum order
	 * with B not relevant give A, C, B.
	 */
	private List<HealthConditionProblemAreaViewModel> sortAreaViewModels(Collection<HealthConditionProblemAreaViewModel> areaViewModels) {
		List<HealthConditionProblemAreaViewModel> irrelevantAreas = new ArrayList<>();
		List<HealthConditionProblemAreaViewModel> sortedAreaViewModels = new ArrayList<>();
		for (HealthConditionProblemAreaViewModel healthConditionProblemAreaViewModel : sortProblemAreaModels(areaViewModels)) {
			if (healthConditionProblemAreaViewModel.getHealthProblemAreaModel().isNotRelevant()) {
				irrelevantAreas.add(healthConditionProblemAreaViewModel);
			} else {
				sortedAreaViewModels.add(healthConditionProblemAreaViewModel);
			}
		}
		sortedAreaViewModels.addAll(irrelevantAreas);
		return sortedAreaViewModels;
	}

	void setAreaViewModels(List<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModels) {
		// Replaces the contents of the existing observable list rather than assigning a new list,
		// so anything observing these items sees the change.
		this.healthConditionProblemAreaViewModels.replaceAll(healthConditionProblemAreaViewModels);
		// Retries the pending scroll, because the new items may now contain the target condition.
		scrollToConditionIfExists(conditionForScroll);
	}

	private ArrayList<HealthConditionProblemAreaViewModel> sortProblemAreaModels(Collection<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModels) {
		ArrayList<HealthConditionProblemAreaViewModel> result = new ArrayList<>(healthConditionProblemAreaViewModels);

		// HealthProblemArea is an enum, so this comparator orders areas by their declaration
		// order.
		result.sort(Comparator.comparing(HealthConditionProblemAreaViewModel::getHealthProblemArea));
		return result;
	}

	/**
	 * Every area contributes its collapse/expand state, and every condition item is saved. The
	 * area resource is saved only when hasResourceToSave is true, and potential problems only
	 * within that case and only when they exist and have an id.
	 */
	public HealthConditionListPersistenceModel getModelForPersistence() {
		HealthConditionListPersistenceModel persistenceModel = new HealthConditionListPersistenceModel();
		for (HealthConditionProblemAreaViewModel healthConditionProblemAreaViewModel : healthConditionProblemAreaViewModels) {

			// Stores the same state values that getCollapseExpandStateModel collects, so a restore
			// reopens areas as they were.
			persistenceModel.viewSwitchers.put(healthConditionProblemAreaViewModel.getHealthProblemArea(),
					healthConditionProblemAreaViewModel.getCollapseExpandStateModel().getState());

			if (healthConditionProblemAreaViewModel.hasResourceToSave()) {
				persistenceModel.areasToPersist.add(new HealthConditionListPersistenceModel.HealthConditionGroupForPersistence(
						healthConditionProblemAreaViewModel.getHealthProblemAreaModel().getResource(), healthConditionProblemAreaViewModel.getTimestampOnIrrelevantAreaViewModel().getTimestampDTO()));

				if (healthConditionProblemAreaViewModel.getPotentialProblems() != null &&
						healthConditionProblemAreaViewModel.getPotentialProblems().id != null) {
					persistenceModel.potentialProblemsList.add(
							PotentialProblemsDTOMapper.fromDTO(
									healthConditionProblemAreaViewModel.getPotentialProblems(),
									healthConditionProblemAreaViewModel.getHealthProblemAreaModel().getResource().getReference()
							)
					);
				}
			}

			for (HealthConditionListItemViewModel healthConditionListItemViewModel : healthConditionProblemAreaViewModel.getHealthConditionModels()) {
				persistenceModel.conditionsToPersist.add(
						new HealthConditionListPersistenceModel.HealthConditionForPersistence(
								healthConditionListItemViewModel.getHealthConditionResource(),
								healthConditionListItemViewModel.getHealthGoalResource(),
								healthConditionListItemViewModel.getTimestampViewModel().getTimestampDTO(),
								healthConditionListItemViewModel.getUnfinishedByPractitioner(),
								healthConditionListItemViewModel.getHealthConditionModel().getActivitiesMappingModel()));
			}
		}

		// A snapshot taken before any live build holds null here, because only live builds and
		// restores set this field.
		persistenceModel.configurableNearFutureFollowupDate = lastFetchedConfigurableNearFutureFollowupDate;
		return persistenceModel;
	}

	/**
	 * Returns a new map on each call, so callers can keep or change it without affecting the view
	 * models.
	 */
	public Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> getCollapseExpandStateModel() {
		Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewModel = new HashMap<>();
		for (HealthConditionProblemAreaViewModel healthConditionProblemAreaViewModel : healthConditionProblemAreaViewModels) {
			viewModel.put(healthConditionProblemAreaViewModel.getHealthProblemArea(), healthConditionProblemAreaViewModel.getCollapseExpandStateModel().getState());
		}
		return viewModel;
	}

	/**
	 * Passing null clears the pending target. Otherwise only the first area whose area matches the
	 * target is tried. If its scroll succeeds, the target is cleared; if not, or if no area
	 * matches, the target is kept for the next setAreaViewModels.
	 */
	public void scrollToConditionIfExists(HealthConditionScroller conditionForScroll) {
		if (conditionForScroll != null) {
			for (HealthConditionProblemAreaViewModel areaViewModel : getHealthConditionProblemAreaViewModels()) {
				if (areaViewModel.getHealthProblemArea() == conditionForScroll.problemArea) {
					if (areaViewModel.scrollToCondition(conditionForScroll)) {
						this.conditionForScroll = null;
						return;
					}
					// Each area appears at most once in the list, so further searching after the
					// matching area is pointless.
					break;
				}
			}
		}
		// Remember the scroll target until the condition can be scrolled to
		this.conditionForScroll = conditionForScroll;
	}

	/**
	 * Uses defaultExpanded false, so areas without a saved state come back collapsed. The saved
	 * date is passed to the build directly and also stored for the next snapshot.
	 */
	public void restorePersistedModel(HealthConditionListPersistenceModel persistenceModel) {
		HealthConditionListDataModel.this.setAreaViewModels(HealthConditionListDataModel.this.createAreaListFromConditions(
				persistenceModel.areasToPersist,
				persistenceModel.conditionsToPersist,
				persistenceModel.viewSwitchers,
				false, persistenceModel.configurableNearFutureFollowupDate,
				persistenceModel.potentialProblemsList));
		this.lastFetchedConfigurableNearFutureFollowupDate = persistenceModel.configurableNearFutureFollowupDate;
	}

	@Override
	public void unregister() {
		curaBus.unregisterReceiver(this);
	}

	public void navigateToHealthConditionHistory() {
		navigationService.navigateTo(NavigationNameValue.HEALTH_CONDITION_HISTORY_LIST);
	}

	public void navigateToHealthConditionGroupStatusHistory() {
		// This destination gets a read-only parameter wrapping null rather than no parameter at
		// all.
		navigationService.navigateTo(NavigationNameValue.HEALTH_CONDITION_GROUPS_STATUS_HISTORY, new ReadOnlyNavigationParameter(null));
	}
}
