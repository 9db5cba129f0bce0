/*
 * Base view model for an overview dialog that loads data models referring to citizens, groups them
 * under enum headers and exposes the resulting rows as an observable list. A load runs in the
 * background: the subclass fetches the models, the citizens they reference are collected, and
 * their active admission flags are fetched. On success, a state model is built with the current
 * list grouping and the subclass converts it into row view models. Grouping icons switch the
 * grouping and rebuild the rows. Server-sync events trigger reloads, or mark the data stale until
 * onResume. Restored state brings back flags, model and grouping before a rebuild, after which the
 * list can scroll to a group named by the navigation parameter.
 */
package com.privivio.cura.client.component.context.overview;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogDataModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementItemModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogGroupModel;
import com.privivio.cura.client.core.context.overview.model.OverviewStateModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ScrollToPositionNotifier;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.TouchableIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractOverviewDialogViewModel<DM extends OverviewDialogDataModel, SM extends OverviewStateModel<DM>, OIM extends OverviewDialogElementItemModel> extends StateAwareViewModel<SM> implements CuraBusUser {
	
	public enum CitizenSortIconState {
		NORMAL,
		BY_CITIZEN
	}

	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	protected final CitizenContext citizenContext;
	/**
	 * Set when a sync event arrives while in citizen context; cleared at the start of every full
	 * background load and checked by onResume.
	 */
	private boolean updateEventReceived;
	private final CuraBus curaBus;
	private final ObservableArrayList<AbstractOverviewDialogItemViewModel> overviewItemViewModels = new ObservableArrayList<>();
	protected final ResourceManager resourceManager;
	protected final StringViewModel titleViewModel = new StringViewModel();

	private final AdmissionService admissionService;
	private final TouchableIconViewModel.TouchableIconGroupViewModel iconViewModelSelectionGroup;

	protected final List<TouchableIconViewModel> groupingIconViewModels;

	/**
	 * Versionless ids of the citizens referenced by the last full load; rebuilt by fetchData and
	 * read by isShowingCitizen.
	 */
	private final Set<IdDt> citizens = new HashSet<>();

	/**
	 * Keyed by citizen reference and replaced as a whole, either by a load or by restoreFlagMap;
	 * groupElements reads it to attach a flag to each item.
	 */
	private Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlagForCitizens = new HashMap<>();

	/**
	 * This notifier is used to tell the view to scroll to a certain position.
	 */
	private final ScrollToPositionNotifier scrollToPositionNotifier = new ScrollToPositionNotifier();

	/**
	 * Null until setListGrouping runs from a navigation parameter, a grouping icon or restored
	 * state.
	 */
	protected DefaultOverviewListGrouping listGrouping;
	
	/**
	 * Group to scroll to after the next rebuild; scrollToPositionIfNeeded consumes it and resets
	 * it to null, so the scroll happens once per navigation.
	 */
	private Enum navigationGroup;

	public ScrollToPositionNotifier getScrollToPositionNotifier() {
		return scrollToPositionNotifier;
	}

	public AbstractOverviewDialogViewModel(AsyncExecutor asyncExecutor,
										   DialogService dialogService,
										   CitizenContext citizenContext,
										   CuraBus curaBus,
										   List<DefaultOverviewListGrouping> iconGroupingList,
										   ResourceManager resourceManager,
										   final String resourceTitleKey,
										   AdmissionService admissionService) {
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.citizenContext = citizenContext;
		this.curaBus = curaBus;
		this.resourceManager = resourceManager;
		this.admissionService = admissionService;
		// Setup grouping icons
		groupingIconViewModels = new ArrayList<>(iconGroupingList.size());
		// Only the first grouping starts selected, and each icon carries an action that applies
		// its own grouping; an empty list yields no icons and no preselected icon.
		for(int i = 0; i < iconGroupingList.size(); i++) {
			DefaultOverviewListGrouping groupMapping = iconGroupingList.get(i);
			groupingIconViewModels.add(new TouchableIconViewModel(i == 0, groupMapping.listSorterType, new ShowItemsByGroupingAction(groupMapping)));
		}
		iconViewModelSelectionGroup = TouchableIconViewModel.setMutuallyExclusiveIcons(groupingIconViewModels);
		// From here on serverSynchronized can be called; unregister removes the receiver again.
		curaBus.registerReceiver(this);
		setState(CreateEditReadonlyState.CREATE);
		titleViewModel.setValue(resourceManager.getResource(resourceTitleKey));
	}

	@Override
	protected void onSaveStateRequested() {
	}

	private class ShowItemsByGroupingAction implements SimpleAction {

		private final DefaultOverviewListGrouping groupMapping;

		public ShowItemsByGroupingAction(DefaultOverviewListGrouping groupMapping) {
			this.groupMapping = groupMapping;
		}

		@Override
		public void execute() {
			// The grouping and icon selection change first, so that both a fresh load and a
			// rebuild use the new grouping.
			setListGrouping(groupMapping);

			// If the overview item list is empty we might not have fetched any data yet
			if(overviewItemViewModels.isEmpty()) {
				fetchData();
			} else {
				setViewModelsFromModels();
			}
		}
	}

	/**
	 * EventBus delivers this on the main thread; syncs that did not cover any of the FHIR classes
	 * this dialog shows are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void serverSynchronized(ServerSynchronizedEvent event) {
		if(event.wasSynchronizedForUserContext(fhirClassesShown())) {
			fetchDataOrRememberEvent();
		}
	}

	/**
	 * Outside a citizen context the load starts at once; inside one, only the flag is set and
	 * onResume performs the deferred load.
	 */
	protected void fetchDataOrRememberEvent() {
		// Remember the fact that an update event was received. Refresh data when dialog is selected.
		if(!citizenContext.isInCitizenContext()) {
			fetchData();
		} else {
			updateEventReceived = true;
		}
	}

	protected abstract List<Class<? extends FhirWrapper<? extends BaseResource>>> fhirClassesShown();

	/**
	 * Order matters: the grouping and scroll target must be set before the load, because onSuccess
	 * builds the model with listGrouping and the rebuild consumes navigationGroup.
	 */
	public void fetchData(OverviewDialogNavigationParameter parameter) {
		setListGrouping(parameter.getListGroup());
		this.navigationGroup = parameter.getGroupingForScroll();
		handleNavigationParameter(parameter);
		fetchData();
	}

	protected void handleNavigationParameter(OverviewDialogNavigationParameter parameter) {

	}

	private void setListGrouping(DefaultOverviewListGrouping listGrouping) {
		this.listGrouping = listGrouping;
		iconViewModelSelectionGroup.setSelectedIcon(listGrouping.listSorterType);
	}

	/**
	 * Each load replaces the citizen set and flag map from the new data. Then, in onSuccess, it
	 * builds a new state model, stores it and rebuilds the rows.
	 */
	private void fetchData() {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<DM>>(dialogService.busyLockFinishActivityOnError()) {
			@Override
			public List<DM> runBackground() throws ServiceException {
				// Cleared before loading, so a sync event arriving during the load marks the data
				// stale again.
				updateEventReceived = false;
				List<DM> models = getDataInBackground();

				citizens.clear();

				for(DM model : models) {
					if(model.getCitizenReference() != null) {
						// Versions are stripped so that isShowingCitizen matches any version of
						// the same citizen id; models without a citizen reference are skipped.
						citizens.add(model.getCitizenReference().getId().toVersionless());
					}
				}

				activeAdmissionFlagForCitizens = admissionService.getActiveAdmissionFlagForCitizens(citizens);

				return models;
			}

			@Override
			public void onSuccess(List<DM> result) {
				// Uses the grouping current when the load finishes, so an icon switch made during
				// the load is reflected.
				SM overviewStateModel = createModel(listGrouping, result);
				setModel(overviewStateModel);
				setViewModelsFromModels();
			}

		});
	}

	protected abstract List<DM> getDataInBackground() throws ServiceException;

	protected abstract SM createModel(DefaultOverviewListGrouping mapping, List<DM> models);

	private void setViewModelsFromModels() {
		// Rows are replaced before scrolling so that the scroll index refers to the new list.
		List<AbstractOverviewDialogItemViewModel> overviewItemViewModels = convertModelsToViewModels();
		this.overviewItemViewModels.replaceAll(overviewItemViewModels);
		scrollToPositionIfNeeded();
	}

	private void scrollToPositionIfNeeded() {
		if(navigationGroup != null) {
			for(int i = 0; i < overviewItemViewModels.size(); i++) {
				AbstractOverviewDialogItemViewModel itemViewModel = overviewItemViewModels.get(i);

				// Compared by identity, which suits enum constants; if several groups match, the
				// last match's position is set. E.g. rows [group A, element, group B] with target
				// B scroll to position 2.
				if(itemViewModel instanceof OverviewDialogGroupViewModel && navigationGroup == ((OverviewDialogGroupViewModel)itemViewModel).getGroupType()) {
					scrollToPositionNotifier.setScrollPosition(i);
				}
			}
			// Reset even when no group matched, so an old target cannot apply to a later rebuild.
			navigationGroup = null;
		}
	}

	protected abstract List<AbstractOverviewDialogItemViewModel> convertModelsToViewModels();

	@Override
	public void unregister() {
		curaBus.unregisterReceiver(this);
	}

	public DefaultOverviewListGrouping getListGrouping() {
		return listGrouping;
	}

	@Override
	protected void stateChanged(StateObject<SM, CreateEditReadonlyState> stateObject) {
		// Flags are restored first because the final rebuild reaches groupElements, which reads
		// the flag map.
		restoreFlagMap(stateObject.getModel().citizenAdmissionFlags);
		setModel(stateObject.getModel());
		setListGrouping(stateObject.getModel().listGroupMapping);
		handleStateChanged(stateObject.getModel());
		setViewModelsFromModels();
	}

	protected void handleStateChanged(final SM overviewStateModel) {
	}

	private void restoreFlagMap(List<CitizenAdmissionFlagModel> citizenAdmissionFlags) {
		final Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> flagMap = new HashMap<>(citizenAdmissionFlags.size());

		for (CitizenAdmissionFlagModel citizenAdmissionFlag : citizenAdmissionFlags) {
			// A later entry for the same citizen reference overwrites an earlier one.
			flagMap.put(citizenAdmissionFlag.getCitizen(), citizenAdmissionFlag);
		}

		this.activeAdmissionFlagForCitizens = flagMap;
	}

	/**
	 * For each grouping key, builds item models carrying their admission flag, then buckets the
	 * items by citizen id. Items of the same citizen share one element, and items without a
	 * citizen get one element each. E.g. a key with two items for citizen X, one for Y and two
	 * without a citizen gives four elements. The finished groups are ordered by getGroupType in
	 * enum declaration order.
	 */
	protected final <T extends Enum> List<OverviewDialogGroupModel<Enum, Enum, OIM>> groupElements(MultiMap<T, DM> multiMapModel) {
		List<OverviewDialogGroupModel<Enum, Enum, OIM>> groupModels = new ArrayList<>(multiMapModel.keySet().size());

		for (T groupingEnum : multiMapModel.keySet()) {
			Set<DM> dataModels = multiMapModel.get(groupingEnum);
			List<OIM> elementModels = new ArrayList<>(dataModels.size());
			for (DM dataModel : dataModels) {
				CitizenAdmissionFlagModel citizenAdmissionFlagModel = null;

				if(dataModel.getCitizenReference() != null) {
					// The flag map is looked up with the model's citizen reference; when nothing
					// matches, the item gets a null flag.
					citizenAdmissionFlagModel = activeAdmissionFlagForCitizens.get(dataModel.getCitizenReference());
				}

				elementModels.add(createOverviewItemModel(dataModel, resourceManager, citizenAdmissionFlagModel));

			}

			// Now we need to sort into more specific buckets based on citizens
			MultiMap<String, OIM> citizenToElementItemModels = new HashMultiMap<>();

			for (OIM elementModel : elementModels) {
				Citizen citizen = elementModel.getCitizen();

				if(citizen != null) {
					citizenToElementItemModels.put(citizen.getIdPart(), elementModel);
				} else {
					citizenToElementItemModels.put(null, elementModel);
				}
			}

			List<OverviewDialogElementModel<OIM>> elementModelList = new ArrayList<>(citizenToElementItemModels.keySet().size());

			for (String citizenId : citizenToElementItemModels.keySet()) {
				Set<OIM> elementItemModels = citizenToElementItemModels.get(citizenId);
				if(citizenId != null) {
					elementModelList.add(new OverviewDialogElementModel(elementItemModels));
				} else {
					// Items without a citizen each get their own element.
					for (OIM elementItemModel : elementItemModels) {
						elementModelList.add(new OverviewDialogElementModel(Collections.singleton(elementItemModel)));
					}
				}
			}


			groupModels.add(new OverviewDialogGroupModel<>(getHeaderFromEnum(groupingEnum), groupingEnum, getIconType(groupingEnum), elementModelList));
		}

		// Sort based on group type.
		Collections.sort(groupModels, Comparator.comparing(o -> o.getGroupType()));

		return groupModels;
	}

	protected abstract Enum getIconType(Enum groupingEnum);

	protected abstract <T extends Enum> String getHeaderFromEnum(T groupingEnum);

	public ObservableItems<AbstractOverviewDialogItemViewModel> getOverviewItemViewModels() {
		return overviewItemViewModels.getObservableItems();
	}

	public StringViewModel getTitleViewModel() {
		return titleViewModel;
	}

	public TouchableIconViewModel.TouchableIconGroupViewModel getIconViewModelSelectionGroup() {
		return iconViewModelSelectionGroup;
	}

	/**
	 * Throws unless a subclass overrides it; the same holds for getByDateIconViewModel.
	 */
	public TouchableIconViewModel getByTypeIconViewModel() {
		throw new UnsupportedOperationException("This view model does not support grouping by type.");
	}

	public TouchableIconViewModel getByDateIconViewModel() {
		throw new UnsupportedOperationException("This view model does not support grouping by date.");
	}

	/**
	 * A null id gives false; the id is made versionless to match how fetchData stored it.
	 */
	protected boolean isShowingCitizen(IdDt citizenId) {
		return citizenId != null && citizens.contains(citizenId.toVersionless());
	}

	protected List<CitizenAdmissionFlagModel> getAdmissionFlagState() {
		// Returns a fresh list, so changing it leaves the flag map untouched.
		return new ArrayList<CitizenAdmissionFlagModel>(activeAdmissionFlagForCitizens.values());
	}


	protected abstract OIM createOverviewItemModel(DM dataModel, ResourceManager resourceManager, CitizenAdmissionFlagModel citizenAdmissionFlagModel);

	public void onResume() {
		// Refresh now if an update event marked the data as outdated.
		citizenContext.clearCurrentCitizen();

		if(updateEventReceived) {
			fetchData();
		}
	}

	/**
	 * Appends extra models to the current state model's list and rebuilds the rows, leaving the
	 * citizen set and admission flag map as they are. It expects a state model from an earlier
	 * load or restore.
	 */
	protected final void fetchAdditionalData() {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<DM>>(dialogService.busyLock()) {
			@Override
			public List<DM> runBackground() throws ServiceException {
				return getAdditionalDataInBackground();
			}

			@Override
			public void onSuccess(List<DM> result) {
				SM stateModel = getModel();
				stateModel.listItems.addAll(result);
				setViewModelsFromModels();
			}

		});
	}

	/**
	 * The default returns nothing, so fetchAdditionalData then only rebuilds the current rows.
	 */
	protected List<DM> getAdditionalDataInBackground() throws ServiceException{
		return Collections.emptyList();
	}
}
