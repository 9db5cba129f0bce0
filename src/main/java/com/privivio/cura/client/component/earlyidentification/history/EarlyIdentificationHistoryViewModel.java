/*
 * Lists a citizen's early identifications within a date window that ends at the last moment of the
 * current day. initialize stores the navigation parameter, sets a one-month window and calls
 * fetchData. fetchData runs the service query on the AsyncExecutor under the dialog service's busy
 * lock, and on success it clears the selection, replaces the rows and updates the header period.
 * The show-more button offers six earlier start dates and refetches with the cache bypassed.
 * Saving state copies the DTOs, start date, button enablement and search parameter into
 * EarlyIdentificationViewModelState, and stateChanged rebuilds new row view models from that copy.
 */
package com.privivio.cura.client.component.earlyidentification.history;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemSelectionViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class EarlyIdentificationHistoryViewModel extends StateAwareViewModel<EarlyIdentificationHistoryViewModel.EarlyIdentificationViewModelState> {

    /**
     * The window currently shown. In this class these fields are changed only by updatePeriod, so
     * they keep their old values while a fetch runs and after a fetch fails.
     */
    protected Date startDate;
    protected Date endDate;

    /**
     * Reused by every show-more fetch and included in saved state, so a restored view can still
     * fetch more.
     */
    private EarlyIdentificationHistoryNavigationParameter searchParameter; // Used the initialize the search

    private final ObservableArrayList<EarlyIdentificationHistoryItemViewModel> earlyIdentifications = new ObservableArrayList<>();
    private final ItemSelectionViewModel<EarlyIdentificationHistoryItemViewModel> itemSelectionViewModel = new ItemSelectionViewModel<>();
    private final StringViewModel headerViewModel = new StringViewModel();
    /**
     * Starts visible and enabled. This class disables it only when a fetch fails, and otherwise
     * changes it only by restoring a saved enablement.
     */
    private final ButtonViewModel showMoreModel = new ButtonViewModel(new ShowMoreAction(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));

    private final EarlyIdentificationService earlyIdentificationService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;

    @Inject
    public EarlyIdentificationHistoryViewModel(EarlyIdentificationService earlyIdentificationService, CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService) {
        this.earlyIdentificationService = earlyIdentificationService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
    }

    @Override
    protected void stateChanged(StateObject<EarlyIdentificationViewModelState, CreateEditReadonlyState> stateObject) {
        EarlyIdentificationViewModelState model = stateObject.getModel();
        setState(stateObject.getState());

        // Clears the selection first because the rows below are new objects, and the old selection
        // would otherwise point at a row that is no longer in the list.
        itemSelectionViewModel.clearSelection();
        earlyIdentifications.replaceAll(convertToModels(model.earlyIdentifications));
        // Only the start date is saved, and the end is recomputed as the last moment of today. For
        // example, a state saved yesterday is restored with today as its end.
        updatePeriod(model.startDate, DateUtil.createAlignedDateToLastMomentOfDay(new Date()));
        showMoreModel.setEnablement(model.showMoreEnabled);
        searchParameter = model.searchParameter;
    }

    @Override
    protected void onSaveStateRequested() {
        EarlyIdentificationViewModelState model = new EarlyIdentificationViewModelState();
        model.earlyIdentifications = convertFromModels(earlyIdentifications);
        model.startDate = startDate;
        model.showMoreEnabled = showMoreModel.isEnabled();
        model.searchParameter = searchParameter;
        setModel(model);
    }

    public void initialize(NavigationParameter navigationParameter) {

        setState(CreateEditReadonlyState.READONLY);

        if (navigationParameter instanceof EarlyIdentificationHistoryNavigationParameter) {

            // The parameter is kept so that later show-more fetches can query the same citizen and
            // the same condition codes.
            searchParameter = (EarlyIdentificationHistoryNavigationParameter) navigationParameter;
            Date endDate = DateUtil.createAlignedDateToLastMomentOfDay(new Date());
            // Start is one month before the aligned end date. This first load passes ignoreCache
            // as false, so cached results may be used.
            Date startDate = DateUtil.addMonth(DateUtil.createAlignedDate(endDate), -1);
            fetchData(searchParameter, startDate, endDate, false);

        } else {
            // instanceof is false for null, so a null parameter also ends here, with the message
            // "Unsupported navigation parameter: null".
            throw new IllegalArgumentException("Unsupported navigation parameter: " + navigationParameter);
        }

    }

    public StringViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    public ObservableItems<EarlyIdentificationHistoryItemViewModel> getEarlyIdentifications() {
        return earlyIdentifications.getObservableItems();
    }

    public ButtonViewModel getShowMoreModel() {
        return showMoreModel;
    }

    public ItemSelectionViewModel<EarlyIdentificationHistoryItemViewModel> getItemSelectionViewModel() {
        return itemSelectionViewModel;
    }

    protected void setEarlyIdentifications(List<EarlyIdentificationHistoryItemViewModel> earlyIdentificationViewModels) {
        // Replaces the rows only. Unlike onSuccess, it leaves the selection and the header period
        // unchanged.
        earlyIdentifications.replaceAll(earlyIdentificationViewModels);
    }

    private class ShowMoreAction implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // LinkedHashMap keeps the options in insertion order, from one month to six months. If
            // two labels were equal, the entry would keep its first position but take the later
            // date.
            LinkedHashMap<String, Date> options = new LinkedHashMap<String, Date>();
            String title = resourceManager.getResource("history_show_more_title");
            // Every option counts back from the current startDate, not from today. With a start of
            // 1 March, the two-months option is 1 January, and the end of the window stays the
            // same.
            options.put(resourceManager.getResource("history_show_more_one_months"), DateUtil.addMonth(startDate, -1));
            options.put(resourceManager.getResource("history_show_more_two_months"), DateUtil.addMonth(startDate, -2));
            options.put(resourceManager.getResource("history_show_more_three_months"), DateUtil.addMonth(startDate, -3));
            options.put(resourceManager.getResource("history_show_more_four_months"), DateUtil.addMonth(startDate, -4));
            options.put(resourceManager.getResource("history_show_more_five_months"), DateUtil.addMonth(startDate, -5));
            options.put(resourceManager.getResource("history_show_more_six_months"), DateUtil.addMonth(startDate, -6));

            dialogService.showOptionsList(options, title, new ConfirmActionWithValue<Date>() {
                @Override
                public void execute(Date result) {
                    // endDate is read from the field when the user picks an option, so the window
                    // is only extended backwards. Passing true for ignoreCache makes the
                    // per-citizen path use the online query.
                    fetchData(searchParameter, result, endDate, true);
                }
            });
        }
    }

    private void fetchData(final EarlyIdentificationHistoryNavigationParameter params, final Date startDate, final Date endDate, final boolean ignoreCache) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<EarlyIdentificationHistoryItemViewModel>>(dialogService.busyLock()) {
            @Override
            public List<EarlyIdentificationHistoryItemViewModel> runBackground() throws ServiceException {
                IdDt citizenId = params.getCitizenId();
                List<CodeDTO<?>> conditionCodes = params.getConditionCodes();

                TimeInterval interval = new TimeInterval(startDate, endDate);
                // Service choice: if condition codes are present, the conditions query receives
                // the ignoreCache flag directly. Without codes, true selects
                // getIdentificationsOnline and false selects getIdentifications. The DTOs are also
                // converted into row view models in the background method, before onSuccess runs.
                return convertToModels(((conditionCodes != null)
                        ? earlyIdentificationService.getEarlyIdentificationsForConditions(conditionCodes, citizenId, interval, ignoreCache)
                        : (ignoreCache ? earlyIdentificationService.getIdentificationsOnline(citizenId, interval) : earlyIdentificationService.getIdentifications(citizenId, interval))));
            }

            @Override
            public void onSuccess(List<EarlyIdentificationHistoryItemViewModel> result) {
                // The rows and the period are updated together, so the header changes only when
                // new data arrives.
                itemSelectionViewModel.clearSelection();
                earlyIdentifications.replaceAll(result);
                updatePeriod(startDate, endDate);
            }

            @Override
            public boolean onFailure(ServiceException e) {
                // After a failure, show-more stays disabled for the rest of this view model's
                // life, unless stateChanged restores a saved enablement.
                showMoreModel.setEnablement(false);
                return false;
            }
        });
    }

    private void updatePeriod(Date startDate, Date endDate) {
        this.endDate = endDate;
        this.startDate = startDate;
        // The header text is always derived from the same two dates that are stored in the fields.
        headerViewModel.setValue(DateUtil.getPeriodString(startDate, endDate, true));
    }


    /**
     * Each row receives this view model as its parent, so clicking a row reaches the shared
     * itemSelectionViewModel. A null list throws a NullPointerException in the loop, and an empty
     * list gives an empty result.
     */
    protected List<EarlyIdentificationHistoryItemViewModel> convertToModels(List<EarlyIdentificationDTO>  earlyIdentifications) {
        List<EarlyIdentificationHistoryItemViewModel> earlyIdentificationViewModels = new ArrayList<>();
        for (EarlyIdentificationDTO earlyIdentification : earlyIdentifications) {
            earlyIdentificationViewModels.add(new EarlyIdentificationHistoryItemViewModel(earlyIdentification, this, resourceManager));
        }
        return earlyIdentificationViewModels;
    }

    /**
     * Reads the DTOs back in display order. It is used only when saving state.
     */
    private List<EarlyIdentificationDTO> convertFromModels(ObservableArrayList<EarlyIdentificationHistoryItemViewModel> earlyIdentificationViewModels) {
        List<EarlyIdentificationDTO> earlyIdentifications = new ArrayList<>();
        for (EarlyIdentificationHistoryItemViewModel earlyIdentification : earlyIdentificationViewModels.getObservableItems()) {
            earlyIdentifications.add(earlyIdentification.getEarlyIdentification());
        }

        return earlyIdentifications;
    }

    /**
     * Snapshot written by onSaveStateRequested and read by stateChanged. endDate is not part of
     * it, because it is always recomputed on restore.
     */
    final static class EarlyIdentificationViewModelState implements Serializable {
        List<EarlyIdentificationDTO> earlyIdentifications;
        EarlyIdentificationHistoryNavigationParameter searchParameter;
        Date startDate;
        boolean showMoreEnabled;
    }

}
