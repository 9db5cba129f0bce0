/*
 * Holds the state behind the dispensation history screen: a date window, the list of history rows
 * loaded for it, and the currently selected dispensation details. Both loading paths,
 * loadDataForReadOnly and the period button, fetch through loadDataInternally for the current
 * citizen between startDate and endDate. Results become rows in modelToViewModel, which sorts them
 * newest first, realigns the window and header, and replaces the list. Clicking a row fetches that
 * dispensation's details in the background and publishes a details view model through
 * detailsSelectionModel, which the screen watches. The selected details model is kept as extra
 * view state so it can be shown again after a reload.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.history;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryDTO;
import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryDetailsModel;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemSelectionViewModel;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MedicationDispensationHistoryViewModel extends OverviewViewModel<MedicationDispensationHistoryViewModel.MedicationDispensationHistoryOverviewModel,
        ReadOnlyNavigationParameter> {

    private final StringViewModel headerViewModel = new StringViewModel();
    /**
     * The period button is visible and enabled from the start; its action opens a date picker (see
     * ChangePeriodAction).
     */
    private final ButtonViewModel changePeriod = new ButtonViewModel(new ChangePeriodAction(),
            new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));

    /**
     * Start and end of the loaded window; together they drive the header text and the online
     * query.
     */
    private final DateLabelWidgetViewModel startDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final DateLabelWidgetViewModel endDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    /**
     * Backing list for the rows; only its observable items are handed out by getHistory.
     */
    private final ObservableArrayList<MedicationDispensationHistoryItemViewModel> history = new ObservableArrayList<MedicationDispensationHistoryItemViewModel>();
    private final ItemSelectionViewModel<MedicationDispensationHistoryDetailsViewModel> detailsSelectionModel = new ItemSelectionViewModel<MedicationDispensationHistoryDetailsViewModel>();

    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final MedicationDispenseService medicationDispenseService;
    private final MedicationDispensePeriodService medicationDispensePeriodService;
    private final NavigationService navigationService;
    private final UserAuthorizer userAuthorizer;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final CuraBus curaBus;

    /**
     * Details of the last dispensation whose lookup succeeded; it is null until then and again
     * after a period change. It is kept as extra view state and lets modelToViewModel rebuild the
     * details pane.
     */
    private DispensationHistoryEntryDetailsModel selectedDispensation;

    @Inject
    public MedicationDispensationHistoryViewModel(AsyncExecutor asyncExecutor, CuraLogger logger,
            DialogService dialogService,
            ResourceManager resourceManager,
            CitizenContext citizenContext, MedicationDispenseService medicationDispenseService,
            MedicationDispensePeriodService medicationDispensePeriodService, NavigationService navigationService, UserAuthorizer userAuthorizer,
            FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
            CuraBus curaBus) {
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.medicationDispenseService = medicationDispenseService;
        this.medicationDispensePeriodService = medicationDispensePeriodService;
        this.navigationService = navigationService;
        this.userAuthorizer = userAuthorizer;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.curaBus = curaBus;
        // The first window ends today.
        configureInterval(DateUtil.createDateAlignedToToday());
    }

    /**
     * Derives the window from a day: the start is three months before it and the end is the last
     * minute of that same day, then the header is refreshed. For example, 15 June gives a window
     * from 15 March to the last minute of 15 June.
     */
    private void configureInterval(Date dateAlignedToStartOfDay) {

        startDate.setValue(DateUtil.addMonth(dateAlignedToStartOfDay, -3));
        endDate.setValue(DateUtil.createAlignedDateToLastMinuteOfDay(dateAlignedToStartOfDay));
        updateIntervalDisplayText();
    }

    public StringViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    public ObservableItems<MedicationDispensationHistoryItemViewModel> getHistory() {
        return history.getObservableItems();
    }

    public ButtonViewModel getChangePeriod() {
        return changePeriod;
    }

    public ItemSelectionViewModel<MedicationDispensationHistoryDetailsViewModel> getDetailsSelectionModel() {
        return detailsSelectionModel;
    }

    @Override
    protected MedicationDispensationHistoryOverviewModel loadDataForReadOnly(ReadOnlyNavigationParameter param) throws ServiceException {
        return loadDataInternally();
    }

    /**
     * Reads startDate and endDate at call time, so configureInterval must run before it whenever
     * the window changes; the rows are packed with the exact window used so modelToViewModel can
     * realign to it.
     */
    private MedicationDispensationHistoryOverviewModel loadDataInternally() throws ServiceException {
        List<DispensationHistoryEntryDTO> history = medicationDispenseService.findDispenseHistoryOnline(
                citizenContext.getCurrentCitizenReference(), startDate.getValue(), endDate.getValue());
        return new MedicationDispensationHistoryOverviewModel(history,
                new TimeInterval(startDate.getValue(), endDate.getValue()));
    }

    /**
     * Built from the current values of both date widgets, so it must be called again after either
     * of them changes.
     */
    private void updateIntervalDisplayText() {
        headerViewModel.setValue(DateUtil.getPeriodString(
                startDate.getValueViewModel().getValue(),
                endDate.getValueViewModel().getValue(), false));
    }

    @Override
    protected void modelToViewModel(MedicationDispensationHistoryOverviewModel model) {
        // Set in the loop when a stored selection exists and at least one entry was loaded; an
        // empty history leaves the details pane unselected here.
        boolean sameDispensationIsSelectedInView = false;

        List<MedicationDispensationHistoryItemViewModel> newHistory = new ArrayList<MedicationDispensationHistoryItemViewModel>(history.size());
        for (DispensationHistoryEntryDTO entry : model.history) {
            newHistory.add(new MedicationDispensationHistoryItemViewModel(this, entry, resourceManager));
            if (selectedDispensation != null) {
                sameDispensationIsSelectedInView = true;
            }
        }
        
        // Sorted before replaceAll, so observers only ever receive the ordered list.
        Collections.sort(newHistory, new DispensationPeriodsComparator());
        // Realigns the interval to the loaded period, so the header matches what was
        // actually fetched.
        startDate.setValue(model.period.getStart());
        endDate.setValue(model.period.getEnd());
        updateIntervalDisplayText();
        // Every load builds new item view models, so no row instance is carried over from a
        // previous load.
        history.replaceAll(newHistory);

        if (sameDispensationIsSelectedInView) {
            // Builds a fresh details view model from the stored details model, for example after
            // state was restored with a selection, so the pane reappears without fetching again.
            detailsSelectionModel.select(new MedicationDispensationHistoryDetailsViewModel(
                    selectedDispensation,
                    resourceManager,
                    navigationService,
                    medicationDispensePeriodService,
                    userAuthorizer,
                    asyncExecutor,
                    dialogService,
                    fhirServiceOfflineWrapper,
                    curaBus));
        }
    }

    /**
     * Orders rows newest first, by period start, then period end, then lastUpdated time. Each
     * comparison passes o2 before o1, which reverses the helper's order. Example: entries starting
     * 1 March and 1 February put the March entry first; with equal periods, the one updated later
     * comes first.
     */
    private static class DispensationPeriodsComparator implements Comparator<MedicationDispensationHistoryItemViewModel> {

        @Override
        public int compare(MedicationDispensationHistoryItemViewModel o1, MedicationDispensationHistoryItemViewModel o2) {
            int compareStartDate = DateUtil.compareToNullsFirst(o2.getEntryDTO().period.getStart(), o1.getEntryDTO().period.getStart());
            if (compareStartDate != 0) {
                return compareStartDate;
            }
            int compareEndDate = DateUtil.compareToNullsFirst(o2.getEntryDTO().period.getEnd(), o1.getEntryDTO().period.getEnd());
            if (compareEndDate != 0) {
                return compareEndDate;
            }
            // This is the last tie-breaker; entries equal on all three keys keep their relative
            // order because Collections.sort is stable.
            return DateUtil.compareToNullsFirst(o2.getEntryDTO().lastUpdated.time, o1.getEntryDTO().lastUpdated.time);
        }

    }

    @Override
    protected Serializable getExtraViewState() {
        // Only the selected details model is kept beyond the base state; the cast in
        // setExtraViewState expects to get back this same type.
        return selectedDispensation;
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        selectedDispensation = (DispensationHistoryEntryDetailsModel) extraViewState;
    }

    /**
     * Fetches the full details for the row's dispensation id in the background, holding the dialog
     * service's busy lock while it runs.
     */
    public void selectDispensationAndShowDetails(final MedicationDispensationHistoryItemViewModel selectedDispensation) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DispensationHistoryEntryDetailsModel>(dialogService.busyLock()) {

            @Override
            public DispensationHistoryEntryDetailsModel runBackground() throws ServiceException {
                // Only the dispensation id from the row's entry is sent to the service.
                return medicationDispenseService.findDispensationHistoryOnlineForId(selectedDispensation.getEntryDTO().dispensationID);
            }

            @Override
            public void onSuccess(DispensationHistoryEntryDetailsModel dispensationDetails) {

                // Built with the services that this view model passes through to it.
                MedicationDispensationHistoryDetailsViewModel model = new MedicationDispensationHistoryDetailsViewModel(dispensationDetails,
                        resourceManager,
                        navigationService,
                        medicationDispensePeriodService,
                        userAuthorizer,
                        asyncExecutor,
                        dialogService,
                        fhirServiceOfflineWrapper,
                        curaBus);
                // Qualified because the parameter of the same name shadows the field; storing it
                // here lets a later reload or restored state rebuild the pane.
                MedicationDispensationHistoryViewModel.this.selectedDispensation = dispensationDetails;
                detailsSelectionModel.select(model);
            }

            @Override
            public boolean onFailure(ServiceException e) {
                // A failed lookup clears the selection so the pane stops showing the earlier
                // dispensation; the stored details model is left as it was, and the result comes
                // from the base task's failure handling.
                detailsSelectionModel.clearSelection();
                return super.onFailure(e);
            }

        });
    }

    /**
     * Serializable snapshot of one load: the rows and the window they were fetched for, both read
     * directly by modelToViewModel.
     */
    public static final class MedicationDispensationHistoryOverviewModel implements Serializable {
        private List<DispensationHistoryEntryDTO> history;
        private TimeInterval period;

        public MedicationDispensationHistoryOverviewModel(List<DispensationHistoryEntryDTO> history, TimeInterval period) {
            this.history = history;
            this.period = period;
        }
    }

    private class ChangePeriodAction implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            ConfirmActionWithValue<Date> datePickerCallback = new ConfirmActionWithValue<Date>() {
                @Override
                public void execute(Date selectedDate) {
                    // A null date returns at once, leaving the window and the rows untouched.
                    if (selectedDate == null) {
                        return;
                    }
                    // The window is changed before the load starts, so the query uses the new
                    // dates.
                    configureInterval(selectedDate);
                    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<MedicationDispensationHistoryOverviewModel>(
                            dialogService.busyLock()) {

                        @Override
                        public MedicationDispensationHistoryOverviewModel runBackground() throws ServiceException {
                            return loadDataInternally();
                        }

                        @Override
                        public void onSuccess(MedicationDispensationHistoryOverviewModel result) {
                            // The selection is cleared and the stored details are dropped before
                            // modelToViewModel runs, so it finds no stored selection and does not
                            // reopen details from the previous window.
                            detailsSelectionModel.clearSelection();
                            selectedDispensation = null;
                            modelToViewModel(result);
                        }
                    });
                }
            };
            DialogService.DateAndTimePickerDialogConfiguration dialogConfiguration = new DialogService.DateAndTimePickerDialogConfiguration(
                    "medicationdispense_history_change_date_title",
                    "medicationdispense_history_change_date_ok",
                    "cancel_meaning_do_nothing",
                    datePickerCallback);
            // The picker opens on the current window's end date, with dataAndTime set to false.
            dialogConfiguration.prefillDate = endDate.getValue();
            dialogConfiguration.dataAndTime = false;
            dialogConfiguration.messageKey = "medicationdispense_history_change_date_message";
            dialogService.showDateAndTimePicker(dialogConfiguration);
        }
    }
}
