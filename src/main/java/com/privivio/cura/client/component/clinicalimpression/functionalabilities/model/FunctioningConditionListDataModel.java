/*
 * Builds and holds the ordered list of functional-ability area view models for the current
 * citizen. It can build them from server resources or from a persisted snapshot. Both paths make
 * one condition model per stored condition, add placeholder models for classifications that have
 * none, and key area view models by area classification. They then create blank areas for any
 * remaining FunctionalAbilityArea value and attach sorted item view models to every area.
 * setAreaModelList orders the areas and publishes them, getModelForPersistence and
 * restorePersistedModel round-trip that state, and bus sync events trigger a reload through the
 * action model.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctionalConditionScroller;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListPersistenceModel.FunctioningConditionForPersistence;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListPersistenceModel.FunctioningConditionGroupForPersistence;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel.AreaListCollapseState;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel.FunctionalAbilityAreaViewModelComparator;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionListItemViewModel.FunctionalAbilityItemViewModelComparator;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionAreaModel;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel.ViewType;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also keeps a pending scroll target across rebuilds, because an area can only scroll to a
 * condition once the area list has been built.
 */
public class FunctioningConditionListDataModel implements CuraBusUser {

	private static final Logger LOGGER = LoggerFactory.getLogger(FunctioningConditionListDataModel.class);
	
	private final NavigationService navigationService;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	private final UserContext userContext;
	private final FunctioningConditionListActionModel actionModel;
	private final DialogService dialogService;
	private final CuraBus curaBus;
	private final UpcomingFollowupService upcomingFollowupService;
	private final ConditionActivitiesMappingService activitiesMappingService;
	private final AsyncExecutor asyncExecutor;
	private final ButtonViewModel viewHistoryButtonViewModel;
	private final TimestampService timestampService;
	private final Provider<FunctioningConditionAreaViewModel> conditionAreaViewModelProvider;
	private final UserAuthorizer userAuthorizer;
	private final ViewModelStorage viewModelStorage;
	/**
	 * Read once in the constructor and handed to every item view model, so later configuration
	 * changes are not seen by this instance.
	 */
	private final boolean earlyIdentificationEnabled;

	/**
	 * The list views observe; setAreaModelList swaps in its contents in display order, and
	 * findAreaModel, getModelForPersistence and showCondition read from it.
	 */
	private final ObservableArrayList<FunctioningConditionAreaViewModel> areaViewModels = new ObservableArrayList<FunctioningConditionAreaViewModel>();
	/**
	 * Fallback collapse state for areas with no entry in a viewTypes map; showCondition and
	 * restorePersistedModel change it, and it is saved with the snapshot.
	 */
	private FunctioningConditionAreaViewModel.AreaListCollapseState initialAreaListCollapseState = FunctioningConditionAreaViewModel.AreaListCollapseState.COLLAPSED;
	/**
	 * Non-null only while a requested scroll target has not yet been found in any area;
	 * setAreaModelList retries it after each rebuild.
	 */
	private FunctionalConditionScroller conditionToShow;
	/**
	 * Set when loading from server data and when restoring a snapshot; area view models receive it
	 * at init and it is written back into the snapshot.
	 */
	private Date lastFetchedFollowupDate;

	@Inject
	public FunctioningConditionListDataModel(NavigationService navigationService, ResourceManager resourceManager,
			CitizenContext citizenContext, FunctioningConditionListActionModel actionModel,
			UserContext userContext, CuraBus curaBus, UpcomingFollowupService upcomingFollowupService,
			ConditionActivitiesMappingService activitiesMappingService,
			DialogService dialogService, TimestampService timestampService,
			Provider<FunctioningConditionAreaViewModel> conditionAreaViewModelProvider,
			UserAuthorizer userAuthorizer, AsyncExecutor asyncExecutor,
			ViewModelStorage viewModelStorage) {
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.citizenContext = citizenContext;
		this.userContext = userContext;
		this.actionModel = actionModel;
		this.dialogService = dialogService;
		this.curaBus = curaBus;
		this.upcomingFollowupService = upcomingFollowupService;
		this.activitiesMappingService = activitiesMappingService;
		this.asyncExecutor = asyncExecutor;
		// The callback is a lambda that reads navigationService only when the button fires, so
		// building it here does not depend on field order.
		this.viewHistoryButtonViewModel = new ButtonViewModel(viewHistoryButtonCallback());
		this.timestampService = timestampService;
		this.conditionAreaViewModelProvider = conditionAreaViewModelProvider;
		this.userAuthorizer = userAuthorizer;
		this.viewModelStorage = viewModelStorage;
		// Hands this instance to the action model; refreshDataAsynchronously and
		// refreshDataSynchronously both go through the action model's loading methods.
		this.actionModel.setDataModel(this);
		this.earlyIdentificationEnabled = this.userContext.getFeatureConfiguration().getEarlyIdentificationConfiguration().isEarlyIdentificationEnabled();
	}

	/**
	 * Must be called for serverSynchronized to receive events; unregister undoes it.
	 */
	public void registerForEvents() {
		curaBus.registerReceiver(this);
	}

	/**
	 * Runs on the main thread and reloads only when at least one of the four listed resource types
	 * was synchronized for the citizen currently in context.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void serverSynchronized(ServerSynchronizedEvent event) {
		if (event.wasSynchronized(Arrays.asList(CuraFunctioningCondition.class,
				CuraFunctioningGoal.class,
				CuraFunctioningConditionGroup.class,
				CuraConditionActivityMapping.class), citizenContext.getCurrentCitizenReference())) {
			refreshDataAsynchronously();
		}
	}

	private void refreshDataAsynchronously() {
		actionModel.refreshData(false);
	}

	/**
	 * Loads on the calling thread and publishes the result; a ServiceException from loading
	 * propagates and leaves the current list untouched.
	 */
	public void refreshDataSynchronously() throws ServiceException {
		setAreaModelList(actionModel.loadData(false));
	}

	public void setInitialAreaListCollapseState(FunctioningConditionAreaViewModel.AreaListCollapseState state) {
		initialAreaListCollapseState = state;
	}

	/**
	 * Restore path: condition models are rebuilt from the persisted wrappers with their saved
	 * timestamps, so no timestamp or mapping service is called. The follow-up date comes from the
	 * field, which restorePersistedModel sets first.
	 */
	public Collection<FunctioningConditionAreaViewModel> createConditionModelListFromPersistence(
			List<FunctioningConditionForPersistence> persistedConditions,
			List<FunctioningConditionGroupForPersistence> persistedAreas,
			Map<FunctionalAbilityArea, ViewSwitcherViewModel.ViewType> viewTypes) {
		
		// Starts with every classification; each condition removes its own, and what remains gets
		// placeholders. For example, with three conditions of distinct classifications, all other
		// values get one placeholder each. Two conditions sharing a classification are both kept,
		// and the second removal does nothing.
		EnumSet<FunctionalAbilityConditionValueSet> remainingUnevaluatedConditions = 
				EnumSet.allOf(FunctionalAbilityConditionValueSet.class);
		
		// Capacity is only a sizing hint; the list grows past it if more conditions than
		// classifications arrive.
		List<FunctioningConditionModel> models = new ArrayList<>(remainingUnevaluatedConditions.size());
		
		for (FunctioningConditionForPersistence persistedCondition : persistedConditions) {
			FunctioningConditionModel model = new FunctioningConditionModel(persistedCondition.curaFunctioningCondition, persistedCondition.goal, persistedCondition.activitiesMappingModel);
			model.setTimestampDTO(persistedCondition.timestampDTO);
			models.add(model);
			remainingUnevaluatedConditions.remove(model.getConditionClassification());
		}
		
		addUnevaluatedConditions(remainingUnevaluatedConditions, models);
		return createAreaViewModelsFromPersistence(persistedAreas, models, viewTypes, lastFetchedFollowupDate);
	}

	/**
	 * Builds the area view models from the given conditions, areas and goals. Unless excludeUnevaluatedConditions is set,
	 * placeholders are added for the condition classifications that have no condition.
	 */
	public Collection<FunctioningConditionAreaViewModel> createConditionModelListFromData(
			List<CuraFunctioningCondition> functioningConditions,
			List<CuraFunctioningConditionGroup> areas,
			List<CuraFunctioningGoal> goals,
			boolean excludeUnevaluatedConditions) throws ServiceException {
		
		EnumSet<FunctionalAbilityConditionValueSet> remainingUnevaluatedConditions = 
				EnumSet.allOf(FunctionalAbilityConditionValueSet.class);
		
		List<FunctioningConditionModel> models = new ArrayList<FunctioningConditionModel>(remainingUnevaluatedConditions.size());

		// Timestamps for all conditions are fetched in a single call before the loop; a condition
		// missing from the returned map gets a null timestamp.
		final Map<? extends FhirWrapper, TimestampDTO> clientUpdatedTimestampFor = 
				timestampService.getClientUpdatedTimestampFor(functioningConditions);
		for (CuraFunctioningCondition curaFunctioningCondition : functioningConditions) {
			// Linear scan per condition, so the cost grows with conditions times goals; null means
			// no goal addresses this condition.
			CuraFunctioningGoal goal = getGoalForCondition(goals, curaFunctioningCondition);
			// One mapping-service call per condition, made on the calling thread.
			ConditionActivitiesMappingModel activitiesMappingModel = activitiesMappingService.getFunctionalAbilityActivitiesMapping(
					curaFunctioningCondition.getReference());
			
			FunctioningConditionModel model = new FunctioningConditionModel(curaFunctioningCondition, goal, activitiesMappingModel);
			model.setTimestampDTO(clientUpdatedTimestampFor.get(curaFunctioningCondition));
			models.add(model);

			remainingUnevaluatedConditions.remove(model.getConditionClassification());
		}

		if (!excludeUnevaluatedConditions) {
			addUnevaluatedConditions(remainingUnevaluatedConditions, models);
		}
		
		// Stored in the field before the area view models are built, because createAreaViewModels
		// passes the field to each area's init and the same value to the items.
		lastFetchedFollowupDate = upcomingFollowupService.getConfigurableNearFutureFollowupDate();
		return createAreaViewModels(areas, models, lastFetchedFollowupDate);
	}

	/**
	 * Placeholder models carry only a classification; they appear as items but
	 * getModelForPersistence skips them.
	 */
	private void addUnevaluatedConditions(
			EnumSet<FunctionalAbilityConditionValueSet> remainingUnevaluatedConditions,
			List<FunctioningConditionModel> models) {
		for (FunctionalAbilityConditionValueSet classification : remainingUnevaluatedConditions) {
			models.add(new FunctioningConditionModel(classification));
		}
	}

	/**
	 * Passing null viewTypes makes every area fall back to initialAreaListCollapseState.
	 */
	private Collection<FunctioningConditionAreaViewModel> createAreaViewModels(
			List<CuraFunctioningConditionGroup> areas,
			List<FunctioningConditionModel> models,
			Date followupDate) throws ServiceException {
		return createAreaViewModels(areas, models, null, followupDate);
	}

	/**
	 * If the collapse state is known via viewTypes map then use it. Otherwise use the initialAreaListCollapseState.
	 */
	private FunctioningConditionAreaViewModel.AreaListCollapseState getCollapseStateByAreaClassification(
			FunctionalAbilityArea areaClassification, 
			Map<FunctionalAbilityArea, ViewSwitcherViewModel.ViewType> viewTypes) {
		// Example: MAIN_VIEW gives EXPANDED, any other non-null view type gives COLLAPSED, and an
		// absent entry or null map keeps the initial state, which may be EXPANDED_ACTIVE after
		// showCondition.
		FunctioningConditionAreaViewModel.AreaListCollapseState collapseState = initialAreaListCollapseState;
		if (viewTypes != null) {
			ViewType viewType = viewTypes.get(areaClassification);
			if (viewType != null) {
				if (viewType == ViewType.MAIN_VIEW) {
					collapseState = FunctioningConditionAreaViewModel.AreaListCollapseState.EXPANDED;
				} else {
					collapseState = FunctioningConditionAreaViewModel.AreaListCollapseState.COLLAPSED;
				} 
			}
		}
		return collapseState;
	}
	
	private Collection<FunctioningConditionAreaViewModel> createAreaViewModelsFromPersistence(
			List<FunctioningConditionGroupForPersistence> persistedAreas,
			List<FunctioningConditionModel> models,
			Map<FunctionalAbilityArea, ViewType> viewTypes,
			Date followUpDate) {
		
		Map<FunctionalAbilityArea, FunctioningConditionAreaViewModel> viewModels = 
				new HashMap<FunctionalAbilityArea, FunctioningConditionAreaViewModel>();
		
		for (FunctioningConditionGroupForPersistence persistedArea : persistedAreas) {
			FunctioningConditionAreaModel areaModel = new FunctioningConditionAreaModel(persistedArea.curaFunctioningConditionGroup);
			FunctionalAbilityArea classification = areaModel.getAreaClassification();
			FunctioningConditionAreaViewModel.AreaListCollapseState collapseState = getCollapseStateByAreaClassification(
					classification, viewTypes);
			// Keyed by classification, so a later persisted area with the same classification
			// replaces the earlier one.
			viewModels.put(classification, conditionAreaViewModelProvider.get()
					.init(classification, areaModel, persistedArea.timestampDTO, collapseState, lastFetchedFollowupDate, actionModel));
		}
		
		return addModelaForMissingAreas(models, viewTypes, followUpDate, viewModels);
	}

	/**
	 * Shared final step of both build paths. Areas already in viewModels are kept, and any other
	 * FunctionalAbilityArea value gets an empty area model with a new TimestampDTO. Every area
	 * then receives its sorted items, and the same map is filled in place and its values returned.
	 */
	private Collection<FunctioningConditionAreaViewModel> addModelaForMissingAreas(
			List<FunctioningConditionModel> models,
			Map<FunctionalAbilityArea, ViewType> viewTypes, Date followupDate,
			Map<FunctionalAbilityArea, FunctioningConditionAreaViewModel> viewModels) {
		Map<FunctionalAbilityArea, List<ConditionCompactViewModel>> conditions = 
				new HashMap<FunctionalAbilityArea, List<ConditionCompactViewModel>>();
		for (FunctionalAbilityArea area : FunctionalAbilityArea.values()) {
			
			if (!viewModels.containsKey(area)) {
				FunctioningConditionAreaViewModel.AreaListCollapseState areaCollapseState = getCollapseStateByAreaClassification(
						area, viewTypes);
				
				viewModels.put(area,
						conditionAreaViewModelProvider.get()
						.init(area, new FunctioningConditionAreaModel(area), new TimestampDTO(), areaCollapseState, 
								lastFetchedFollowupDate, actionModel));

			}
			
			// A fresh list is made for every area value, including areas that already had view
			// models, so the lookup below finds a list for any area value returned for a
			// condition.
			conditions.put(area, new ArrayList<ConditionCompactViewModel>());
		}
		
		// Real conditions and placeholders alike become list items under the area their
		// classification belongs to.
		for (FunctioningConditionModel model : models) {
			FunctionalAbilityArea area = FunctionalAbilityArea.getAreaForCondition(model.getConditionClassification());
			conditions.get(area).add(
					new FunctioningConditionListItemViewModel(model, navigationService, resourceManager, dialogService,
							citizenContext, actionModel, userContext, followupDate, earlyIdentificationEnabled, userAuthorizer, viewModelStorage));
		}
		
		// Every area gets setConditions, with an empty list when no model maps to it.
		for (FunctionalAbilityArea area : FunctionalAbilityArea.values()) {
			List<ConditionCompactViewModel> sortedItemViewModels = sortItemViewModels(conditions.get(area));
			viewModels.get(area).setConditions(sortedItemViewModels);
		}

		// HashMap values come back in no defined order; setAreaModelList does the ordering.
		return viewModels.values();
	}

	private Collection<FunctioningConditionAreaViewModel> createAreaViewModels(
			List<CuraFunctioningConditionGroup> areas,
			List<FunctioningConditionModel> models, 
			Map<FunctionalAbilityArea, ViewType> viewTypes,
			Date followupDate) throws ServiceException {
		// One area model per group resource; areas with no resource are supplied later by
		// addModelaForMissingAreas.
		List<FunctioningConditionAreaModel> areaModels = createAreaModels(areas);
		
		Map<FunctionalAbilityArea, FunctioningConditionAreaViewModel> viewModels = 
				new HashMap<FunctionalAbilityArea, FunctioningConditionAreaViewModel>();
		
		// One batch timestamp lookup for all area resources, keyed by the wrapper objects that are
		// looked up again below.
		final Map<? extends FhirWrapper, TimestampDTO> clientUpdatedTimestampFor = 
				timestampService.getClientUpdatedTimestampFor(areaModels.stream()
						.map(m -> m.getResource()).collect(Collectors.toList()));
		
		for (FunctioningConditionAreaModel model : areaModels) {
			FunctionalAbilityArea classification = model.getAreaClassification();
			FunctioningConditionAreaViewModel.AreaListCollapseState collapseState = getCollapseStateByAreaClassification(
					classification, viewTypes);
			
			// May be null when the service returned no entry for this resource.
			TimestampDTO timestampDTO = clientUpdatedTimestampFor.get(model.getResource());
			viewModels.put(classification, 
					conditionAreaViewModelProvider.get().
					init(classification, model, timestampDTO, collapseState, lastFetchedFollowupDate, actionModel));
		}
		
		return addModelaForMissingAreas(models, viewTypes, followupDate, viewModels);
	}

	private List<FunctioningConditionAreaModel> createAreaModels(List<CuraFunctioningConditionGroup> areas) {
		List<FunctioningConditionAreaModel> areaModels = new ArrayList<FunctioningConditionAreaModel>(areas.size());
		for (CuraFunctioningConditionGroup area : areas) {
			areaModels.add(new FunctioningConditionAreaModel(area));
		}
		return areaModels;
	}

	/**
	 * Returns the first goal whose addresses reference the condition; later matching goals are
	 * ignored.
	 */
	private CuraFunctioningGoal getGoalForCondition(List<CuraFunctioningGoal> goals, CuraFunctioningCondition curaFunctioningCondition) {
		for (CuraFunctioningGoal goal : goals) {
			if (FHIRResourceHelper.isReferenceToResource(goal.getAddresses(), curaFunctioningCondition)) {
				return goal;
			}
		}
		
		return null;
	}


	/**
	 * Sorts the item view models and moves the conditions with not relevant status to the end of the list.
	 */
	private List<ConditionCompactViewModel> sortItemViewModels(List<ConditionCompactViewModel> viewModels) {
		// Sorts the caller's list in place; the raw cast lets the item comparator run on a
		// ConditionCompactViewModel list.
		Collections.sort((List) viewModels, new FunctionalAbilityItemViewModelComparator());
		
		List<ConditionCompactViewModel> sortedList = new ArrayList<ConditionCompactViewModel>();
		List<ConditionCompactViewModel> notRelevantConditions = new ArrayList<ConditionCompactViewModel>();
		
		for (ConditionCompactViewModel itemViewModel : viewModels) {
			// Doc items stay in comparator order among the relevant items; every other item is
			// treated as a condition list item.
			if (itemViewModel instanceof FunctionalAreaDocItemViewModel) {
				sortedList.add(itemViewModel);
			} else {
				FunctioningConditionListItemViewModel conditionViewModel = (FunctioningConditionListItemViewModel) itemViewModel;
				
				if (conditionViewModel.getFunctioningConditionModel().isNotRelevant()) {
					notRelevantConditions.add(itemViewModel);
				} else {
					sortedList.add(itemViewModel);
				}
			}
		}
		
		// Stable partition: comparator order is kept within each group. Example: sorted [A, B not
		// relevant, C] becomes [A, C, B].
		sortedList.addAll(notRelevantConditions);
		
		return sortedList;
	}

	/**
	 * Copies the input so the caller's collection is not reordered, then applies the same sort and
	 * not-relevant partition used for items.
	 */
	public void setAreaModelList(Collection<FunctioningConditionAreaViewModel> areaModels) {
		ArrayList<FunctioningConditionAreaViewModel> areaArray = new ArrayList<FunctioningConditionAreaViewModel>(areaModels);
		Collections.sort(areaArray, new FunctionalAbilityAreaViewModelComparator());
		
		ArrayList<FunctioningConditionAreaViewModel> sortedAreaArray = new ArrayList<FunctioningConditionAreaViewModel>();
		ArrayList<FunctioningConditionAreaViewModel> notRelevantAreaArray = new ArrayList<FunctioningConditionAreaViewModel>();
		
		for (FunctioningConditionAreaViewModel model : areaArray) {
			if (model.getFunctioningConditionAreaModel().isNotRelevant()) {
				notRelevantAreaArray.add(model);
			} else {
				sortedAreaArray.add(model);
			}
		}
		
		sortedAreaArray.addAll(notRelevantAreaArray);
		
		areaViewModels.replaceAll(sortedAreaArray); 
		// The rebuilt areas may now contain a target that was not found before.
		if (conditionToShow != null) {
			showCondition(conditionToShow);
		}
	}

	public ObservableItems<FunctioningConditionAreaViewModel> getAreaViewModels() {
		return areaViewModels.getObservableItems();
	}

	/**
	 * Matches by classification on condition list items only, skipping doc items. Throws
	 * IllegalArgumentException when no area holds a matching item, for example while the list is
	 * still empty.
	 */
	public FunctioningConditionAreaViewModel findAreaModel(FunctioningConditionModel model) {
		for (FunctioningConditionAreaViewModel areaViewModel : areaViewModels) {
			for (ConditionCompactViewModel conditionViewModel : areaViewModel.getFunctionalAbilityConditionModels()) {
				if (conditionViewModel instanceof FunctioningConditionListItemViewModel) {
					FunctioningConditionListItemViewModel item = 
							(FunctioningConditionListItemViewModel)conditionViewModel;
					if (item.getClassification() == model.getConditionClassification()) {
						return areaViewModel;
					}
				}
			}
		}
		
		throw new IllegalArgumentException("Cannot find area model for " + model.getConditionClassification());
	}

	public FunctioningConditionListActionModel getActionModel() {
		return actionModel;
	}

	/**
	 * Snapshot of the displayed state. It holds each area's collapse icon state, area resources
	 * that exist, and only items backed by a real condition. Placeholders are left out because the
	 * EnumSet logic recreates them on restore.
	 */
	public FunctioningConditionListPersistenceModel getModelForPersistence() {
		FunctioningConditionListPersistenceModel persistenceModel = new FunctioningConditionListPersistenceModel();
		for (FunctioningConditionAreaViewModel areaViewModel : areaViewModels) {
			persistenceModel.viewSwitchers.put(areaViewModel.getFunctionalAbilityArea(),
					areaViewModel.getCollapseExpandIconStateModel().getState());
			
			if (areaViewModel.getFunctioningConditionAreaModel().isAreaNotNull()) {
				persistenceModel.groupsToPersist.add(
						new FunctioningConditionGroupForPersistence(areaViewModel.getFunctioningConditionAreaModel().getResource(), areaViewModel.getTimestampViewModel().getTimestampDTO()));
			}
			
			for (ConditionCompactViewModel conditionViewModel : areaViewModel.getFunctionalAbilityConditionModels()) {
				if (conditionViewModel instanceof FunctioningConditionListItemViewModel) { 
					FunctioningConditionListItemViewModel item = (FunctioningConditionListItemViewModel)conditionViewModel;
					if (item.getFunctioningConditionModel().isConditionNotNull()) {
						FunctioningConditionModel functioningConditionModel = item.getFunctioningConditionModel();
						persistenceModel.conditionsToPersist.add(
								new FunctioningConditionForPersistence(functioningConditionModel.getFunctioningCondition(), functioningConditionModel.getFunctioningGoal(), functioningConditionModel.getTimestampDTO(), functioningConditionModel.getUnfinishedBy(), functioningConditionModel.getActivitiesMappingModel()));
					}
				}
			}
		}
		
		// Saved so a restore reproduces the fallback collapse state and the follow-up date used
		// for items.
		persistenceModel.initialAreaListCollapseState = initialAreaListCollapseState;
		persistenceModel.configurableNearFutureFollowupDate = lastFetchedFollowupDate;
		
		return persistenceModel;
	}

	/**
	 * Order matters: the follow-up date must be set before the rebuild reads the field. The
	 * collapse state must also be set first, because areas without a saved view switcher fall back
	 * to it.
	 */
	public void restorePersistedModel(FunctioningConditionListPersistenceModel model) {
		lastFetchedFollowupDate = model.configurableNearFutureFollowupDate;
		setInitialAreaListCollapseState(model.initialAreaListCollapseState);
		setAreaModelList(createConditionModelListFromPersistence(model.conditionsToPersist, model.groupsToPersist, model.viewSwitchers));
	}

	/**
	 * Tries at once; if no current area can show the target, it stays pending for the next
	 * setAreaModelList.
	 */
	public void setConditionToShow(FunctionalConditionScroller scrollToCondition) {
		showCondition(scrollToCondition);
	}

	/**
	 * The first area that accepts the target ends the search and clears the pending value.
	 * Otherwise the fallback becomes EXPANDED_ACTIVE and the target is kept, so the next rebuild
	 * opens areas and retries; a null argument instead resets the fallback to COLLAPSED.
	 */
	private void showCondition(FunctionalConditionScroller scrollToCondition) {
		for (FunctioningConditionAreaViewModel areaViewModel : getAreaViewModels()) {
			if (areaViewModel.scrollToCondition(scrollToCondition)) {
				conditionToShow = null;
				
				return;
			}
		}
		
		setInitialAreaListCollapseState(scrollToCondition != null ? AreaListCollapseState.EXPANDED_ACTIVE : AreaListCollapseState.COLLAPSED);
		conditionToShow = scrollToCondition;
	}

	/**
	 * Runs the mapping call off the calling thread while the dialog busy lock is held, scoped to
	 * the citizen in context when the task runs.
	 */
	public void mapConditionToActivity(IdDt condition, IdDt activity) {
		CuraProgressAsyncTask2<ConditionActivitiesMappingModel> task = new CuraProgressAsyncTask2<ConditionActivitiesMappingModel>(dialogService.busyLock()) {

			@Override
			public ConditionActivitiesMappingModel runBackground() throws ServiceException {
				return activitiesMappingService.addFunctionalAbilityActivityMapping(citizenContext.getCurrentCitizenId(), condition, activity);
			}

			@Override
			public boolean onFailure(ServiceException exception) {
				// With the exception as the last argument, SLF4J logs it as the throwable after
				// filling both placeholders.
				LOGGER.error("Error during adding mapping between condition {} and activity {}", condition, activity, exception);
				dialogService.showError(resourceManager.getResource("assessment_conditions_add_activity_error_message"),
						resourceManager.getResource("assessment_conditions_add_activity_error_title"));
				return true;
			}
		};
		asyncExecutor.executeAsyncTask(task);
	}


	/**
	 * Counterpart of registerForEvents; after it, sync events no longer trigger reloads.
	 */
	@Override
	public void unregister() {
		curaBus.unregisterReceiver(this);
	}

	public ButtonViewModel getViewHistoryButtonModel() {
		return viewHistoryButtonViewModel;
	}

	/**
	 * Each press navigates to the functioning condition history list; no state of this model is
	 * read.
	 */
	private ButtonViewModelCallback viewHistoryButtonCallback() {
		return () -> {
			navigationService.navigateTo(NavigationNameValue.FUNCTIONING_CONDITION_HISTORY_LIST);
		};
	}
}
