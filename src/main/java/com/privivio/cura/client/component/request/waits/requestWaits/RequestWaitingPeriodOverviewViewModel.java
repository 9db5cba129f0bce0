/*
 * Drives the dialog that lists a request's waiting periods and saves them back as a whole. The
 * inherited dialog flow loads the request's waits through RequestService in edit or read-only mode
 * and turns each into a RequestWaitPeriodItemViewModel. On save it copies the rows' models back
 * into the overview model, stores them on the request, and closes with the model as the result.
 * Rows change in three ways: create and change results are handed in through the two public
 * handlers, and deletes arrive as bus events. The waitsChanged flag and the row count together
 * decide whether anything is unsaved.
 */
package com.privivio.cura.client.component.request.waits.requestWaits;

import com.privivio.cura.client.component.request.model.RequestWaitingOverviewEditNavigationParameter;
import com.privivio.cura.client.component.request.waits.CreateWaitPeriodNavigationParameter;
import com.privivio.cura.client.component.request.waits.RequestWaitingOverviewReadNavigationParameter;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewUIModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view model that is used when viewing/editing the waiting period for a request. This view model shows a list of waiting period items, see {@link
 * WaitPeriodOverviewUIModel}, each shown by an {@link RequestWaitPeriodItemViewModel}. Wait items can be created, changed and deleted.
 */
public class RequestWaitingPeriodOverviewViewModel extends DialogViewModel2<WaitPeriodOverviewUIModel> implements CuraBusUser {
    /**
     * Request codes passed with navigateForResult, so a returning result can be told apart as a
     * new wait or as an edited or finished one.
     */
    public static final int CREATE_WAIT_REQUEST_CODE = 101;
    public static final int EDIT_WAIT_REQUEST_CODE = 102;

    private final ReadOnlyViewModel readOnlyViewModel;
    private final ButtonViewModel addWaitsButton;

    private final ObservableArrayList<RequestWaitPeriodItemViewModel> waitingPeriods = new ObservableArrayList<>();
    private final VisibilityAndEnablementViewModel addWaitingTimeVisibilityEnablement = new VisibilityAndEnablementViewModel();
    /**
     * Set by each create, change or delete, and cleared whenever the rows are rebuilt from the
     * model.
     */
    private boolean waitsChanged;

    /* Injected Services */
    private final RequestService requestService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final UserAuthorizer userAuthorizer;

    private final CuraBus curaBus;

    @Inject
    public RequestWaitingPeriodOverviewViewModel(
            final DialogService dialogService, final NavigationService navigationService, final RequestService requestService,
            final ResourceManager resourceManager,
            final CuraBus curaBus,
            final UserAuthorizer userAuthorizer) {
        this.curaBus = curaBus;

        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.requestService = requestService;
        this.userAuthorizer = userAuthorizer;
        // Registering here means the instance receives deleted events from construction onward;
        // unregister must be called to stop that.
        curaBus.registerReceiver(this);
        readOnlyViewModel = new ReadOnlyViewModel();
        addWaitsButton = new ButtonViewModel(new AddWaitsCallBack());
    }

    @Override
    protected WaitPeriodOverviewUIModel loadDataForEdit(final EditNavigationParameter parameter) throws ServiceException {
        // The cast assumes the screen was opened with this parameter type; any other type throws
        // ClassCastException.
        RequestWaitingOverviewEditNavigationParameter navigationParameter = (RequestWaitingOverviewEditNavigationParameter) parameter;
        readOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
        return loadDataInternally(navigationParameter.getRequestId());
    }

    @Override
    protected WaitPeriodOverviewUIModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        RequestWaitingOverviewReadNavigationParameter navigationParameter = (RequestWaitingOverviewReadNavigationParameter) parameter;
        // In read-only mode the add button's visibility follows the inherited no-read-mode
        // enablement model.
        addWaitsButton.setVisibilityAndEnablementViewModel(getCommonEnablementNoReadModeViewModel());
        readOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
        return loadDataInternally(navigationParameter.getRequestId());
    }

    private WaitPeriodOverviewUIModel loadDataInternally(final FHIRId requestId) throws ServiceException {
        // Both load modes end here: the waits fetched for the request are wrapped, together with
        // the request id, into a fresh overview model.
        return WaitPeriodOverviewUIModel.makeFromDTOs(requestId, requestService.getWaitingPeriodsForRequest(requestId));
    }

    @Override
    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    public ObservableItems<RequestWaitPeriodItemViewModel> getWaitingPeriods() {
        return waitingPeriods.getObservableItems();
    }

    @Override
    protected void initialize(final WaitPeriodOverviewUIModel modelForEdit) {
        super.initialize(modelForEdit);
        createWaitViewModels(modelForEdit);
    }

    private void createWaitViewModels(final WaitPeriodOverviewUIModel modelForEdit) {
        final List<RequestWaitPeriodItemViewModel> viewModels = new ArrayList<>(modelForEdit.getWaitingPeriods().size());
        for (final WaitPeriodOverviewItemUIModel wait : modelForEdit.getWaitingPeriods()) {
            // Each row gets its own action model sharing the injected services. The whole list is
            // swapped in one step and the change flag is reset, because the rows now match the
            // model exactly.
            viewModels.add(new RequestWaitPeriodItemViewModel(wait, new RequestWaitPeriodActionModel(curaBus, resourceManager, navigationService, dialogService), userAuthorizer));
        }
        waitingPeriods.replaceAll(viewModels);
        waitsChanged = false;
    }

    public VisibilityAndEnablementViewModel getAddWaitingTimeVisibilityEnablement() {
        return addWaitingTimeVisibilityEnablement;
    }

    @Override
    protected void modelToViewModel(WaitPeriodOverviewUIModel modelForEdit) {
        // Hides the add-waiting-time area completely in read-only mode.
        addWaitingTimeVisibilityEnablement.setGone(readOnlyViewModel.isReadOnly());
        createWaitViewModels(modelForEdit);
    }

    @Override
    protected WaitPeriodOverviewUIModel viewModelToModel(WaitPeriodOverviewUIModel modelForEdit) {
        final List<WaitPeriodOverviewItemUIModel> waitingPeriodsFromViewModel = new ArrayList<>();
        // Collects each row's current model in list order, including models replaced by
        // updateFromModel, and overwrites the model's list with them. Deleted rows are simply
        // absent.
        for (final RequestWaitPeriodItemViewModel waitingPeriod : waitingPeriods) {
            waitingPeriodsFromViewModel.add(waitingPeriod.getWaitingPeriod());
        }
        modelForEdit.setWaitingPeriods(waitingPeriodsFromViewModel);
        return modelForEdit;
    }

    @Override
    protected void saveModel(WaitPeriodOverviewUIModel modelForEdit) throws ServiceException  {
        // Saves the complete list of waits for the request the overview is placed on, not just the
        // changed ones.
        requestService.saveWaitingPeriodsOnRequest(modelForEdit.getPlacedOn(), modelForEdit.getWaitingPeriodsDTOs());
    }

    @Override
    protected void doFinishNavigation() {
        // Returns the inherited model field to the caller as the navigation result.
        navigationService.closeWithResult(model);
    }

    /**
     * The two checks cover different cases. A create followed by a delete leaves the count equal
     * but sets the flag, while the size check catches a row count that differs from the loaded
     * model. For example, a loaded model with 3 waits and one deleted leaves 2 rows, so 3 != 2
     * reports a change.
     */
    @Override
    protected boolean hasUnsavedChanges(WaitPeriodOverviewUIModel model) {
        // An added, changed or deleted wait is an unsaved change.
        return waitsChanged || model.getWaitingPeriods().size() != waitingPeriods.size();
    }

    public ButtonViewModel getAddWaitsButton() {
        return addWaitsButton;
    }

    public ButtonViewModel getSaveButton() {
        // The save button is the inherited action button.
        return actionButtonModel;
    }

    class AddWaitsCallBack implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Does the same navigation as the action model's AddWaitsCallback; this instance backs
            // the overview's own add button.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.WAITING_PERIOD_EDIT),
                    new CreateWaitPeriodNavigationParameter(), CREATE_WAIT_REQUEST_CODE);
        }
    }

    /**
     * A new WaitingPeriod has been created by the user in another view; a new WaitingPeriod view model is created to display it.
     */
    public void onRequestWaitingPeriodCreated(final WaitPeriodOverviewItemUIModel model) {
        // A created wait gets a fresh row and action model and is added to the rows; nothing here
        // re-sorts them.
        RequestWaitPeriodItemViewModel itemViewModel = new RequestWaitPeriodItemViewModel(model, new RequestWaitPeriodActionModel(curaBus, resourceManager, navigationService, dialogService), userAuthorizer);
        waitingPeriods.add(itemViewModel);
        waitsChanged = true;
    }

    /**
     * A WaitingPeriod has been changed by the user in another view; the view models with the same serial number are updated from it.
     */
    public void onRequestWaitingPeriodChanged(final WaitPeriodOverviewItemUIModel model) {
        // Every row with a matching serial number is updated, not just the first. If none matches,
        // nothing changes and the flag keeps its value.
        for (final RequestWaitPeriodItemViewModel viewModel : waitingPeriods) {
            if (viewModel.getWaitingPeriod().getSerialNumber() == model.getSerialNumber()) {
                viewModel.updateFromModel(model);
                waitsChanged = true;
            }
        }
    }

    /**
     * Delivered on the main thread, so the observable row list is changed there. Removal goes
     * through equals, so the first row equal in dates and reason to the deleted one is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestWaitingPeriodDeleted(final RequestWaitingPeriodDeletedEvent deletedEvent) {
        waitingPeriods.remove(deletedEvent.getWaitingPeriod());
        waitsChanged = true;

    }

    @Override
    public void unregister() {
        // Must be called when the view model is dropped, to balance the registration made in the
        // constructor.
        curaBus.unregisterReceiver(this);
    }
}
