/*
 * Keeps a read-only, observable list of one citizen's diagnoses shown as cards, reloading it in
 * the background whenever it may have changed. fetchData asks DiagnosisService for the current
 * citizen's diagnoses, filtered by the active-only flag, and for their client timestamps. It sorts
 * them, stores a DiagnosesListModel, and on success replaces the card list. hideClosedDiagnoses
 * and showClosedDiagnoses flip the flag, swap which of the two toggle view models is gone, and
 * refetch. Saved state goes out through onSaveStateRequested and comes back through stateChanged,
 * while bus events for changed or synchronized diagnoses also trigger a refetch.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosisViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on the bus when it is built, so every instance must have unregister called to
 * stop event delivery.
 */
public class DiagnosesListViewModel extends StateAwareViewModel<DiagnosesListModel> implements CuraBusUser {

    /**
     * Backing list of the cards; the UI sees it only through getDiagnosisViewModels, and each
     * refresh swaps the whole content with replaceAll.
     */
    private final ObservableArrayList<CitizenDiagnosisViewModel> diagnosisViewModels = new ObservableArrayList<>();
    private final CuraBus curaBus;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final DiagnosisService diagnosisService;
    /**
     * True means only active diagnoses are fetched; it is read in the background task when the
     * task runs, not when fetchData is called.
     */
    private boolean areOnlyActiveVisible;
    /**
     * Toggle shown while closed diagnoses are listed; its starting state of GONE matches the
     * active-only flag being true.
     */
    private final VisibilityAndEnablementViewModel hideIsVisibleViewModel;
    /**
     * Toggle shown while only active diagnoses are listed; it starts visible and enabled, the
     * opposite of the hide toggle.
     */
    private final VisibilityAndEnablementViewModel showIsVisibleViewModel;
    /**
     * Timestamps from the last successful fetch or restored state, kept so that a later save can write them back into
     * the model.
     */
    private Map<? extends FhirWrapper, ClientTimestampsDTO> timeStampDTOs;

    @Inject
    public DiagnosesListViewModel(final CuraBus curaBus,
                                  final AsyncExecutor asyncExecutor,
                                  final ResourceManager resourceManager,
                                  final DialogService dialogService,
                                  final NavigationService navigationService,
                                  final CitizenContext citizenContext,
                                  final DiagnosisService diagnosisService) {
        this.curaBus = curaBus;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.citizenContext = citizenContext;
        this.diagnosisService = diagnosisService;

        hideIsVisibleViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        showIsVisibleViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        // Registration happens in the constructor, so bus events can arrive before initialize has
        // set the state or started the first fetch.
        curaBus.registerReceiver(this);
    }

    public void initialize(NavigationParameter parameter) {
        setState(CreateEditReadonlyState.READONLY); // This view is always in readonly
        // initialize does not call updateVisibilityModels; the toggles stay correct only because
        // their starting states already match this true value.
        areOnlyActiveVisible = true;
        fetchData();
    }

    public ObservableItems<CitizenDiagnosisViewModel> getDiagnosisViewModels() {
        return diagnosisViewModels.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getHideIsVisibleViewModel() {
        return hideIsVisibleViewModel;
    }

    public VisibilityAndEnablementViewModel getShowIsVisibleViewModel() {
        return showIsVisibleViewModel;
    }

    public boolean areOnlyActiveVisible() {
        return areOnlyActiveVisible;
    }

    /**
     * Each call starts a new task; two quick calls, for example from a toggle and a bus event, run
     * two loads and whichever succeeds last sets the cards.
     */
    public void fetchData() {
        final CuraProgressAsyncTask2<DiagnosesListModel> task = new CuraProgressAsyncTask2<DiagnosesListModel>(getClass(), dialogService.busyLock()) {
            @Override
            public DiagnosesListModel runBackground() throws ServiceException {
                // Reads the flag at run time, so the result matches the flag as it stands when the
                // background work starts.
                final List<DiagnosisConditionModel> citizenDiagnoses = diagnosisService.getCitizenDiagnoses(citizenContext.getCurrentCitizenReference(), areOnlyActiveVisible);
                // Collects the wrapped resources so that the timestamps for all diagnoses can be
                // fetched in one call.
                List<FhirWrapper> dtos = new ArrayList<>(citizenDiagnoses.size());

                for (DiagnosisConditionModel citizenDiagnosis : citizenDiagnoses) {
                    dtos.add(citizenDiagnosis.getResourceWrapper());
                }

                // This local map shadows the field of the same name; the field is set only later,
                // in onSuccess.
                Map<? extends FhirWrapper, ClientTimestampsDTO> timeStampDTOs = diagnosisService.getTimestampsForResources(dtos);

                // Sorting uses the models' own natural order and runs after the timestamp lookup,
                // which is keyed by wrapper and so does not depend on order.
                Collections.sort(citizenDiagnoses);

                DiagnosesListModel diagnosesListModel = new DiagnosesListModel(citizenDiagnoses, areOnlyActiveVisible, timeStampDTOs);
                // The model is set here in the background work, before onSuccess replaces the
                // visible cards.
                setModel(diagnosesListModel);
                return diagnosesListModel;
            }

            @Override
            public void onSuccess(DiagnosesListModel data) {
                // Keeps the timestamps so that a later save can put them back into the model.
                timeStampDTOs = data.getTimestampDTOs();
                diagnosisViewModels.replaceAll(getViewModels(data));
            }

            private List<CitizenDiagnosisViewModel> getViewModels(DiagnosesListModel data) {
                final List<DiagnosisConditionModel> diagnosisConditionModels = data.getDiagnosisConditionModels();
                List<CitizenDiagnosisViewModel> citizenDiagnosisViewModels = new ArrayList<>(diagnosisConditionModels.size());
                for (DiagnosisConditionModel diagnosisConditionModel : diagnosisConditionModels) {

                    // A wrapper with no entry in the map gives null, which is passed to the card
                    // as it is.
                    final ClientTimestampsDTO clientTimestampsDTO = data.getTimestampDTOs().get(diagnosisConditionModel.getResourceWrapper());

                    // Each card gets its own navigation target pointing back to this list, so
                    // leaving a card's page returns here.
                    final CitizenDiagnosisViewModel citizenDiagnosisViewModel = new CitizenDiagnosisViewModel(curaBus, resourceManager, dialogService, asyncExecutor,
                            diagnosisService, navigationService, diagnosisConditionModel, new NavigationTarget(NavigationNameValue.DIAGNOSES_LIST));
                    citizenDiagnosisViewModel.setTimestampDTO(clientTimestampsDTO);
                    citizenDiagnosisViewModels.add(citizenDiagnosisViewModel);
                }
                return citizenDiagnosisViewModels;
            }
        };

        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * Opens the diagnosis page in create mode, passing this list as the page to come back to.
     */
    public void addDiagnosis() {
        final CreateNavigationParameter parameter = new CreateNavigationParameter(NavigationNameValue.DIAGNOSES_LIST);
        navigationService.navigate(new NavigationTarget(NavigationNameValue.DIAGNOSIS), parameter);
    }

    /**
     * With the flag true the hide toggle is gone and the show toggle visible; with it false the
     * two swap, so exactly one is shown.
     */
    private void updateVisibilityModels() {
        hideIsVisibleViewModel.setGone(areOnlyActiveVisible);
        showIsVisibleViewModel.setGone(!areOnlyActiveVisible);
    }

    /**
     * The toggles change at once, before the new data arrives, and the cards are replaced only
     * when the fetch succeeds.
     */
    public void hideClosedDiagnoses() {
        areOnlyActiveVisible = true;
        updateVisibilityModels();
        fetchData();
    }

    public void showClosedDiagnoses() {
        areOnlyActiveVisible = false;
        updateVisibilityModels();
        fetchData();
    }

    @Override
    protected void stateChanged(StateObject<DiagnosesListModel, CreateEditReadonlyState> stateObject) {
        final DiagnosesListModel model = stateObject.getModel();

        setModel(model);

        final List<DiagnosisConditionModel> diagnosisConditionModels = model.getDiagnosisConditionModels();
        final List<CitizenDiagnosisViewModel> viewModels = new ArrayList<>(diagnosisConditionModels.size());

        for (DiagnosisConditionModel diagnosisConditionModel : diagnosisConditionModels) {
            final CitizenDiagnosisViewModel citizenDiagnosisViewModel = new CitizenDiagnosisViewModel(curaBus, resourceManager, dialogService, asyncExecutor,
                    diagnosisService, navigationService, diagnosisConditionModel, new NavigationTarget(NavigationNameValue.DIAGNOSES_LIST));
            // Timestamps come from the restored model's map, looked up by each diagnosis's
            // wrapper, so a missing entry gives null.
            citizenDiagnosisViewModel.setTimestampDTO(model.getTimestampDTOs().get(diagnosisConditionModel.getResourceWrapper()));
            viewModels.add(citizenDiagnosisViewModel);
        }

        diagnosisViewModels.replaceAll(viewModels);
        // The flag is restored after the cards are rebuilt, and the toggles are updated last so
        // they match it.
        areOnlyActiveVisible = model.areOnlyActiveVisible();
        timeStampDTOs = model.getTimestampDTOs();
        updateVisibilityModels();
    }

    @Override
    protected void onSaveStateRequested() {
        List<DiagnosisConditionModel> diagnosisConditionModels = new ArrayList<>();
        final Iterator<CitizenDiagnosisViewModel> iterator = this.diagnosisViewModels.iterator();

        while (iterator.hasNext()) {
            final CitizenDiagnosisViewModel diagnosisViewModel = iterator.next();
            final DiagnosisConditionModel diagnosisCondition = diagnosisViewModel.getDiagnosisCondition();
            diagnosisConditionModels.add(diagnosisCondition);
        }

        setModel(new DiagnosesListModel(diagnosisConditionModels, areOnlyActiveVisible, timeStampDTOs));
    }

    /**
     * Delivered on the main thread; any change to the diagnosis list reloads it without checking
     * which citizen it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void diagnosesChanged(DiagnosesListChangedEvent changedRemoteDataEvent) {
        fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void serverSynchronized(ServerSynchronizedEvent event) {
        // Reloads only when diagnosis conditions were synchronized for the citizen currently in
        // context; other syncs are ignored.
        if (event.wasSynchronized(Collections.singletonList(CuraDiagnosisCondition.class),  citizenContext.getCurrentCitizenReference())) {
            fetchData();
        }
    }

    /**
     * Stops bus delivery to this instance; without it, the bus still reaches this view model and
     * keeps triggering fetches.
     */
    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }
}
