/*
 * Backs the case wait period overview as an edit dialog over a WaitPeriodOverviewUIModel. It turns
 * the model's periods into row view models, keeps them in an observable list, and writes the list
 * back into the model. Rows change in three ways, each of which sets waitsChanged: deletions
 * arrive as bus events, new periods come back through the add button with request code 101, and
 * edited or finished periods return with code 102. saveModel stores nothing, finishing navigation
 * closes the screen with the model as its result, and the bus registration made in the constructor
 * must be released through unregister.
 */
package com.privivio.cura.client.component.request.waits.caseWaits;

import com.privivio.cura.client.component.request.model.CaseWaitingNavigationParameter;
import com.privivio.cura.client.component.request.waits.CreateWaitPeriodNavigationParameter;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewUIModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseWaitingPeriodOverviewViewModel extends DialogViewModel2<WaitPeriodOverviewUIModel> implements CuraBusUser {

    private final ObservableArrayList<CaseWaitPeriodItemViewModel> waitingPeriods = new ObservableArrayList<>();
    private final CuraBus curaBus;
    private final UserAuthorizer userAuthorizer;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final ReadOnlyViewModel readOnlyViewModel;
    private final ButtonViewModel addWaitsButton;
    /**
     * Set by any add, change or delete, and cleared when the list is rebuilt from a model.
     */
    private boolean waitsChanged;

    @Inject
    public CaseWaitingPeriodOverviewViewModel(CuraBus curaBus, UserAuthorizer userAuthorizer, ResourceManager resourceManager, NavigationService navigationService, DialogService dialogService) {
        this.curaBus = curaBus;
        this.userAuthorizer = userAuthorizer;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        curaBus.registerReceiver(this);
        this.readOnlyViewModel = new ReadOnlyViewModel();
        this.readOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
        this.addWaitsButton = new ButtonViewModel(new AddWaitsCallBack());
    }

    @Override
    protected WaitPeriodOverviewUIModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        // The navigation parameter must be a CaseWaitingNavigationParameter; its overview model is
        // used as is, without a service call.
        return ((CaseWaitingNavigationParameter) parameter).getOverviewUIModel();
    }

    @Override
    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    public ObservableItems<CaseWaitPeriodItemViewModel> getWaitingPeriods() {
        return waitingPeriods.getObservableItems();
    }

    @Override
    protected void modelToViewModel(WaitPeriodOverviewUIModel model) {
        List<WaitPeriodOverviewItemUIModel> modelPeriods = model.getWaitingPeriods();
        List<CaseWaitPeriodItemViewModel> items = new ArrayList<>();

        for (WaitPeriodOverviewItemUIModel modelPeriod: modelPeriods) {
            // Each row gets its own action model, built from the same shared services.
            CaseWaitPeriodActionModel actionModel = new CaseWaitPeriodActionModel(resourceManager,navigationService,dialogService, curaBus);
            CaseWaitPeriodItemViewModel item = new CaseWaitPeriodItemViewModel(modelPeriod, actionModel, this.userAuthorizer);
            items.add(item);
        }

        this.waitingPeriods.replaceAll(items);
        waitsChanged = false;
    }

    @Override
    protected WaitPeriodOverviewUIModel viewModelToModel(WaitPeriodOverviewUIModel model) {
        List<WaitPeriodOverviewItemUIModel> waitingPeriodsModel = new ArrayList<>();
        // Writes back the underlying models of the current rows in list order, so deleted rows
        // drop out and edited rows carry their updated models.
        for (CaseWaitPeriodItemViewModel viewModel: waitingPeriods) {
            waitingPeriodsModel.add(viewModel.getWaitingPeriod());
        }
        model.setWaitingPeriods(waitingPeriodsModel);
        return model;
    }

    @Override
    protected void saveModel(WaitPeriodOverviewUIModel model) throws ServiceException {
        // Not used
    }

    @Override
    protected void doFinishNavigation() {
        navigationService.closeWithResult(this.model);
    }

    @Override
    protected boolean hasUnsavedChanges(WaitPeriodOverviewUIModel model) {
       // Example: for a model loaded with three periods, one deletion leaves two rows against
       // three, so this is true even without the flag. An edit keeps the sizes equal and relies on
       // waitsChanged.
       return waitsChanged || model.getWaitingPeriods().size() != waitingPeriods.size();
    }

    public ButtonViewModel getAddWaitsButton() {
        return addWaitsButton;
    }

    public ButtonViewModel getSaveButton() {
        // The save button is the base class's action button model, which the options menu clicks.
        return actionButtonModel;
    }

    /**
     * Delivered on the main thread; it removes the row carried by the event that a confirmed
     * delete action posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaseWaitingPeriodDeleted(CaseWaitingPeriodDeletedEvent event) {
        this.waitingPeriods.remove(event.getWaitingPeriod());
        waitsChanged = true;
    }

    void onCaseWaitingPeriodCreated(WaitPeriodOverviewItemUIModel createdWaitItem) {
        CaseWaitPeriodActionModel actionModel = new CaseWaitPeriodActionModel(resourceManager,navigationService,dialogService, curaBus);
        CaseWaitPeriodItemViewModel item = new CaseWaitPeriodItemViewModel(createdWaitItem, actionModel, this.userAuthorizer);
        // The new row is appended at the end; the list is not re-sorted here.
        this.waitingPeriods.add(item);
        waitsChanged = true;
    }

    void onCaseWaitingPeriodChanged(WaitPeriodOverviewItemUIModel model) {
        for (CaseWaitPeriodItemViewModel viewModel: waitingPeriods) {
            // The loop does not stop at the first match, so every row whose period has the
            // returned serial number is updated. A serial number with no row leaves waitsChanged
            // as it was.
            if (viewModel.getWaitingPeriod().getSerialNumber() == model.getSerialNumber()) {
                viewModel.updateFromModel(model);
                waitsChanged = true;
            }
        }
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    class AddWaitsCallBack implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Request code 101 makes the hosting activity pass the returned period to
            // onCaseWaitingPeriodCreated.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.WAITING_PERIOD_EDIT),
                    new CreateWaitPeriodNavigationParameter(),
                    101);
        }
    }
}
