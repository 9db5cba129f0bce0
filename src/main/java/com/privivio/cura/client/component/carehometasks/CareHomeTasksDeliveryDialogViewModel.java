/*
 * Drives a dialog that lists the current citizen's care home tasks from a search start date
 * through the end of today, fetched online in the background. The start date begins at today, and
 * each show more click moves it seven days further back, refreshing the range label and reloading
 * the whole range. The start date is written into the serializable state model when state is saved
 * and read back in stateChanged, which also reloads. updateOnBack patches a single item's delivery
 * state without a reload.
 */
package com.privivio.cura.client.component.carehometasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CareHomeTasksDeliveryDialogViewModel extends StateAwareViewModel<CareHomeTasksDeliveryDialogViewModel.CareHomeTasksDeliveryDialogStateModel> {
    private final ObservableArrayList<CareHomeTasksDeliveryItemViewModel> careHomeTaskViewModels = new ObservableArrayList<>();
    /**
     * ShowMoreAction is an inner class, so its clicks change this instance's search date directly.
     */
    private final ButtonViewModel showMoreButtonViewModel = new ButtonViewModel(new ShowMoreAction());
    private final LabelWidgetViewModel rangeLabelModel = new LabelWidgetViewModel();
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CareHomeTaskService careHomeTaskService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final CareHomeTasksDeliveryItemViewModelFactory itemViewModelFactory;
    /**
     * Fixed when the dialog view model is built, so the range end does not move if the dialog
     * stays open past midnight.
     */
    private final Date endOfToday = DateUtil.createDateAlignedToEndOfToday();
    /**
     * Start of the searched range; it moves only backwards, in seven day steps, or is replaced
     * from saved state.
     */
    private Date historicSearchDate = DateUtil.createDateAlignedToToday();

    @Inject
    public CareHomeTasksDeliveryDialogViewModel(
            final AsyncExecutor asyncExecutor,
            final DialogService dialogService,
            final CitizenContext citizenContext,
            final CareHomeTaskService careHomeTaskService,
            final ResourceManager resourceManager,
            final CareHomeTasksDeliveryItemViewModelFactory itemViewModelFactory) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.careHomeTaskService = careHomeTaskService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.itemViewModelFactory = itemViewModelFactory;

        // The dialog starts in the create state with an empty model, whose searchDate stays null
        // until onSaveStateRequested copies the current start into it.
        setState(CreateEditReadonlyState.CREATE);
        setModel(new CareHomeTasksDeliveryDialogStateModel());
        setRangeLabelValue();
    }

    public void fetchData() {
        // The busy lock from the dialog service is handed to the task while it runs; the search
        // dates are read when the background step runs, not when fetchData is called.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CareHomeTasksDeliveryItemViewModel>>(dialogService.busyLock()) {
            @Override
            public List<CareHomeTasksDeliveryItemViewModel> runBackground() throws ServiceException {
                final List<CuraCareHomeTask> careHomeTasks = careHomeTaskService.getCareHomeTasksOnlineWithHistoryDate(citizenContext.getCurrentCitizenReference(),
                        historicSearchDate, endOfToday);

                final Map<IdDt, CuraGrantedProcedureRequest> grantedProcedureRequests =
                        careHomeTaskService.getGrantedProcedureRequestsForCareHomeTasks(careHomeTasks);
                // The dialog passes true as the last factory argument; the delivery card passes
                // false.
                return itemViewModelFactory.createViewModels(careHomeTasks, grantedProcedureRequests, true);
            }

            @Override
            public void onSuccess(final List<CareHomeTasksDeliveryItemViewModel> result) {
                // The whole list is replaced, so a wider range after show more yields the full set
                // again rather than appending the extra week.
                careHomeTaskViewModels.replaceAll(result);
            }
        });
    }

    public void updateOnBack(final CuraCareHomeTask curaCareHomeTask) {
        // Matches on the id part alone, so ids that differ only in version or resource type still
        // match; only the first match is updated, and an unknown task changes nothing.
        careHomeTaskViewModels.stream()
                .filter(careHomeTaskViewModelFound -> careHomeTaskViewModelFound.getCareHomeTask().getId().getIdPart().equals(curaCareHomeTask.getId().getIdPart()))
                .findFirst()
                .ifPresent(careHomeTaskViewModelFound -> careHomeTaskViewModelFound.updateDeliveryState(curaCareHomeTask));
    }

    public ObservableItems<CareHomeTasksDeliveryItemViewModel> getCareHomeTaskViewModels() {
        return careHomeTaskViewModels.getObservableItems();
    }

    @Override
    protected void stateChanged(final StateObject<CareHomeTasksDeliveryDialogStateModel, CreateEditReadonlyState> state) {
        // Restoring state takes the saved start date as is, then refreshes the label and reloads
        // that range.
        historicSearchDate = state.getModel().searchDate;
        setRangeLabelValue();
        fetchData();
    }

    @Override
    protected void onSaveStateRequested() {
        this.getModel().searchDate = historicSearchDate;
    }

    public ButtonViewModel getShowMoreButtonViewModel() {
        return showMoreButtonViewModel;
    }

    public LabelWidgetViewModel getRangeLabelModel() {
        return rangeLabelModel;
    }

    private void setRangeLabelValue() {
        rangeLabelModel.setValue(resourceManager.getResource("carehome_tasks_range",
                DateUtil.DATE_ONLY.format(historicSearchDate), DateUtil.DATE_ONLY.format(endOfToday)));
    }

    public static class CareHomeTasksDeliveryDialogStateModel implements Serializable {
        public Date searchDate;
    }

    private class ShowMoreAction implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Example: starting from today, one click moves the start back seven days and a second
            // click moves it back fourteen, each followed by a reload of the whole range.
            historicSearchDate = DateUtil.addDays(historicSearchDate, -7);
            setRangeLabelValue();
            fetchData();
        }
    }
}
