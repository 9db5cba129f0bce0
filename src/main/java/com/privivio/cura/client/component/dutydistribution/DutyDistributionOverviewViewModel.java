/*
 * Builds the data behind the duty distribution overview: a sorted observable list of per-citizen
 * row models, three mutually exclusive sort icons, and a flag that controls the "remove my stars"
 * menu item. fetchData runs FetchAllAsyncTask, which loads the practitioner's distribution and the
 * role concept map in the background, then stores a new state model, rebuilds the rows and creates
 * the CompetenceLookup. A restored state goes through stateChanged instead, which sets the model,
 * restores the sort, fetches the concept map again and rebuilds the rows. The object registers on
 * CuraBus when it is built and refetches on matching server-sync events until unregister is
 * called.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.CompetenceLookup;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ConceptMapToInlineValues;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistribution;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionRelationForCitizen;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.conceptmaps.PractitionerRoleToUserRoleMap;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DutyDistributionOverviewViewModel extends StateAwareViewModel<DutyDistributionOverviewViewModel.DutyDistributionStateModel> implements CuraBusUser {

	/**
	 * The rows on screen; createViewModels replaces the whole list, and the three sorters below
	 * are given this same list to reorder.
	 */
	private final ObservableArrayList<DutyDistributionCitizenViewModel> allCitizenViewModels = new ObservableArrayList<>();
	private final BooleanViewModel removeMyStarsVisibility = new BooleanViewModel(false);
	private final ConceptMapService conceptMapService;
	private final CuraLogger logger;
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	private final DutyDistributionService dutyDistributionService;
	private final UserContext userContext;
	private final CitizenSwitcherService citizenSwitcherService;
	private final CuraBus curaBus;

	/**
	 * Importance is the only sorter that starts selected (its first argument is true), so a fresh
	 * list is ordered by importance.
	 */
	private final ListSorterIconViewModel importanceSelected, identifierSelected, nameSelected;
	private final ListSorterIconViewModel.ListSorterIconViewModelGroup sortIconGroup;
	/**
	 * Null until a concept-map fetch has finished; callers of getCompetenceLookup must handle
	 * that.
	 */
	private CompetenceLookup competenceLookup;

	@Inject
	public DutyDistributionOverviewViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager, CitizenContext citizenContext, ConceptMapService conceptMapService, DutyDistributionService dutyDistributionService,
											 UserContext userContext, CitizenSwitcherService citizenSwitcherService, CuraBus curaBus, CuraLogger logger) {

		this.conceptMapService = conceptMapService;
		this.logger = logger;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.resourceManager = resourceManager;
		this.citizenContext = citizenContext;
		this.dutyDistributionService = dutyDistributionService;
		this.userContext = userContext;
		this.citizenSwitcherService = citizenSwitcherService;
		this.curaBus = curaBus;
		this.importanceSelected = new ListSorterIconViewModel<>(true, ListSorterModel.ListSorterType.IMPORTANCE, allCitizenViewModels, new DutyDistributionCitizenViewModel.DutyDistributionImportanceComparator());
		// The identifier sorter is tagged with ListSorterType.DATE, and that tag is what gets
		// saved and later restored for it.
		this.identifierSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.DATE, allCitizenViewModels, new DutyDistributionCitizenViewModel.DutyDistributionCitizenIdentifierComparator());
		this.nameSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.NAME, allCitizenViewModels, new DutyDistributionCitizenViewModel.DutyDistributionCitizenNameComparator());
		// Grouping makes selecting one icon deselect the others; the group also supplies the
		// active comparator and the selection state that is saved and restored.
		this.sortIconGroup = ListSorterIconViewModel.setMutuallyExclusiveSortIcons(importanceSelected, identifierSelected, nameSelected);
		// The list is still empty here, so the flag stays false until the first rows are built.
		updateRemoveMyStarsVisibility();
		curaBus.registerReceiver(this);
	}

	protected void updateRemoveMyStarsVisibility() {
		removeMyStarsVisibility.setValue(isACitizenStarredByMe());
	}

	/**
	 * Stops at the first starred row; an empty list gives false.
	 */
	private boolean isACitizenStarredByMe() {
		for (DutyDistributionCitizenViewModel citizen : getAllCitizenViewModels()) {
			if (citizen.getStarIconViewModel().getValue() == StarredStatus.starred) {
				return true;
			}
		}
		return false;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void serverSynchronized(ServerSynchronizedEvent serverSynchronizedEvent) {
		// Refetches only when a sync touched citizens, triage plans or risk data for the user
		// context and no single citizen is selected.
		if (serverSynchronizedEvent.wasSynchronizedForUserContext(CuraCitizen.class, CuraTriagePlan.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class) && !citizenContext.isInCitizenContext()) {
			fetchData();
		}
	}

	public void fetchData() {
		asyncExecutor.executeAsyncTask(new FetchAllAsyncTask());
	}

	public BooleanViewModel getRemoveMyStarsVisibility() {
		return removeMyStarsVisibility;
	}

	public void removeResponsibleForAllShownCitizensButFirstConfirm() {
		// The removal is done only in the positive action, and it always uses the logged-in
		// practitioner's reference.
		dialogService.showConfirmation("duty_distribution_responsible_confirm_unstar_myself_for_all_shown_citizens_message", "duty_distribution_remove_responsible",
				"yes", "no", new PositiveAction() {
					@Override
					public void execute() {
						removeResponsibleForAllShownCitizens(userContext.getPractitionerReference());
					}
				});
	}

	public CompetenceLookup getCompetenceLookup() {
		return competenceLookup;
	}

	/**
	 * Requires a model holding a distribution. Each relation becomes a row, initialized with that
	 * citizen's triage indication and risk color. The rows are sorted with the selected comparator
	 * before being swapped in, so with name sorting selected they come out in name order.
	 */
	private void createViewModels() {
		List<DutyDistributionRelationForCitizen> relations = getModel().dutyDistribution.getRelations();
		List<DutyDistributionCitizenViewModel> allCitizens = new ArrayList<>(relations.size());
		for (DutyDistributionRelationForCitizen relation : relations) {
			DutyDistributionCitizenViewModel dutyDistributionCitizenViewModel = new DutyDistributionCitizenViewModel(asyncExecutor, this.citizenContext, this.citizenSwitcherService, this.dialogService, this,
					this.dutyDistributionService, this.resourceManager, this.userContext, this.logger);
			// The id part of the citizen reference is the key for both the triage and the
			// risk-color lookups.
			String citizenId = relation.getCitizenReference().getId().getIdPart();
			dutyDistributionCitizenViewModel.initialize(relation, getModel().dutyDistribution.getTriagePlanIndicationForCitizen(citizenId), getModel().dutyDistribution.getRiskAssessmentPrimaryColorForCitizen(citizenId));
			allCitizens.add(dutyDistributionCitizenViewModel);
		}
		Collections.sort(allCitizens, sortIconGroup.getSelectedComparator());
		// The sorted list is swapped in with a single call, so observers get one change rather
		// than one per row.
		allCitizenViewModels.replaceAll(allCitizens);
		// Recomputed after every rebuild, because the stars may have changed.
		updateRemoveMyStarsVisibility();
	}

	public ObservableItems<DutyDistributionCitizenViewModel> getAllCitizenViewModels() {
		return allCitizenViewModels.getObservableItems();
	}

	public ListSorterIconViewModel getImportanceSelected() {
		return importanceSelected;
	}

	public ListSorterIconViewModel getIdentifierSelected() {
		return identifierSelected;
	}

	public ListSorterIconViewModel getNameSelected() {
		return nameSelected;
	}

	@Override
	public void unregister() {
		curaBus.unregisterReceiver(this);
	}

	@Override
	protected void stateChanged(StateObject<DutyDistributionStateModel, CreateEditReadonlyState> stateObject) {
		// The model must be set first because createViewModels reads it. The sort must be restored
		// before the rebuild so the rows are ordered by the restored comparator. The concept map
		// is fetched again because the state model does not hold it.
		setModel(stateObject.getModel());
		sortIconGroup.restoreSelectionState(stateObject.getModel().sortType);
		fetchConceptMap();
		createViewModels();
	}

	private void fetchConceptMap() {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
			@Override
			public Void runBackground() throws ServiceException {
				// The lookup is assigned on the background path of the task.
				competenceLookup = new CompetenceLookup(conceptMapService.getConceptMapToInlineValueSet(PractitionerRoleToUserRoleMap.class, UserRole.class));
				return null;
			}
		});
	}

	@Override
	protected void onSaveStateRequested() {
		// The state is marked read-only and the current sort selection is copied into the model
		// before saving, so that stateChanged can restore the same ordering.
		setState(CreateEditReadonlyState.READONLY);
		getModel().sortType = sortIconGroup.getSelectionState();
	}

	public void onResume() {
		// Clearing the citizen also lets serverSynchronized refetch, since it skips syncs while a
		// citizen is selected.
		citizenContext.clearCurrentCitizen();
		fetchData();
	}

	/**
	 * Removes the responsible from every relation in the current model, then refetches the
	 * distribution in the same background run and rebuilds the rows on success. The concept map is
	 * not reloaded on this path.
	 */
	public void removeResponsibleForAllShownCitizens(final Reference<CuraPractitioner> responsible) {
		final FetchDistributionTask fetchDistributionTask = new FetchDistributionTask();
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DutyDistribution>(dialogService.busyLock()) {

			@Override
			public DutyDistribution runBackground() throws ServiceException, PlatformServiceException {
				List<DutyDistributionRelationForCitizen> relations = getModel().dutyDistribution.getRelations();
				dutyDistributionService.removeResponsibleFromAllCitizens(relations, responsible);
				return fetchDistributionTask.runBackground();
			}

			@Override
			public void onSuccess(DutyDistribution result) {
				fetchDistributionTask.onSuccess(result);
			}
		});
	}

	/**
	 * Holds the distribution fetch and its UI update separately, so that different async tasks can
	 * call runBackground from their background work and onSuccess from their success callback.
	 */
	private class FetchDistributionTask {

		private DutyDistribution runBackground() throws ServiceException, PlatformServiceException {
			return dutyDistributionService.getDistribution(userContext.getPractitionerReference());
		}

		private void onSuccess(DutyDistribution result) {
			// The new state model keeps the current sort selection, so the rebuilt rows stay in
			// the order the user picked.
			setModel(new DutyDistributionStateModel(result, sortIconGroup.getSelectionState()));
			createViewModels();
		}
	}

	private class FetchAllAsyncTask extends CuraProgressAsyncTask2<BackgroundData> {

		FetchDistributionTask fetchDistributionTask = new FetchDistributionTask();

		public FetchAllAsyncTask() {
			super(FetchAllAsyncTask.class, DutyDistributionOverviewViewModel.this.dialogService.busyLockFinishActivityOnError());
		}

		@Override
		public BackgroundData runBackground() throws ServiceException, PlatformServiceException {
			BackgroundData backgroundData = new BackgroundData();
			backgroundData.distribution = fetchDistributionTask.runBackground();
			backgroundData.roleMap = conceptMapService.getConceptMapToInlineValueSet(PractitionerRoleToUserRoleMap.class, UserRole.class);
			return backgroundData;
		}

		@Override
		public void onSuccess(BackgroundData result) {
			// The rows are rebuilt first, and competenceLookup is replaced only afterwards from
			// the freshly fetched role map.
			fetchDistributionTask.onSuccess(result.distribution);
			competenceLookup = new CompetenceLookup(result.roleMap);
		}
	}

	/**
	 * Serializable snapshot saved into the fragment's Bundle. The distribution is fixed, while
	 * sortType is overwritten in onSaveStateRequested.
	 */
	public static class DutyDistributionStateModel implements Serializable {
		public final DutyDistribution dutyDistribution;
		public ListSorterModel.ListSorterType sortType;

		public DutyDistributionStateModel(DutyDistribution dutyDistribution, ListSorterModel.ListSorterType sortType) {
			this.dutyDistribution = dutyDistribution;
			this.sortType = sortType;
		}
	}

	/**
	 * Carries both background results to onSuccess in a single return value.
	 */
	private static class BackgroundData {
		private DutyDistribution distribution;
		private ConceptMapToInlineValues<UserRole> roleMap;
	}
}
