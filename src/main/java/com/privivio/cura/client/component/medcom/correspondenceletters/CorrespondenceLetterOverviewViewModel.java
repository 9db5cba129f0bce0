/*
 * Shows the correspondence letters of the current citizen for a period ending today, and lets the
 * user move the start of that period back. loadDataForReadOnly fetches the first state, and
 * modelToViewModel turns it into the period text, the item list and the empty-list flag. Each
 * fetch button runs a background task that builds a new state from the current one with an earlier
 * start. That task refetches the whole list from that start, stores the state with updateModel,
 * and then runs modelToViewModel again. The state object is the one thing the initial load and the
 * button tasks share.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatesPeriodStringViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListDTO;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class CorrespondenceLetterOverviewViewModel extends OverviewViewModel<CorrespondenceLetterOverviewViewModel.CorrespondenceLetterOverviewState, ReadOnlyNavigationParameter> {

    /**
     * Its contents are replaced as a whole on every refresh, never appended to.
     */
    private final ObservableArrayList<MedcomMessageListItemViewModel> medcomMessageListItemViewModels;

    private final AsyncExecutor asyncExecutor;

    private final DialogService dialogService;

    private final ICorrespondenceLetterServiceAPI correspondenceLetterService;

    private final CorrespondenceLetterListActionService correspondenceLetterListActionService;

    private final Provider<MedcomMessageListItemViewModel> itemViewModelProvider;

    /**
     * Read once from the citizen context in the constructor. A later change of citizen in that
     * context does not reach this view model.
     */
    private final Id citizenId;

    private final DatesPeriodStringViewModel periodViewModel = new DatesPeriodStringViewModel();

    /**
     * One click moves the start back one month; the six-month button below does the same with six.
     */
    private final ButtonViewModel fetchOneMoreMonth = new ButtonViewModel(new FetchMoreDataItemClick(1));

    private final ButtonViewModel fetchSixMoreMonths = new ButtonViewModel(new FetchMoreDataItemClick(6));

    /**
     * Starts false so the empty-list text stays hidden until the first data arrives.
     */
    private final BooleanViewModel noDataVisibility = new BooleanViewModel(false);

    @Inject
    public CorrespondenceLetterOverviewViewModel(AsyncExecutor asyncExecutor, DialogService dialogService,
                                                 ICorrespondenceLetterServiceAPI correspondenceLetterService,
                                                 CorrespondenceLetterListActionService correspondenceLetterListActionService,
                                                 Provider<MedcomMessageListItemViewModel> itemViewModelProvider, CitizenContext context) {
        super();
        this.medcomMessageListItemViewModels = new ObservableArrayList<>();
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.correspondenceLetterService = correspondenceLetterService;
        this.correspondenceLetterListActionService = correspondenceLetterListActionService;
        this.itemViewModelProvider = itemViewModelProvider;
        this.citizenId = context.getCurrentCitizenId().toId();
    }

    @Override
    protected CorrespondenceLetterOverviewState loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
        CorrespondenceLetterOverviewState model = new CorrespondenceLetterOverviewState();
        MedComMessageListDTO medComMessageList;

        // With a letter navigation parameter, the caller's from-date becomes the start and is sent
        // to the service.
        if (navigationParameter instanceof CorrespondenceLetterReadOnlyNavigationParameter) {
            model.start = ((CorrespondenceLetterReadOnlyNavigationParameter) navigationParameter).getFromDate();
            medComMessageList = this.correspondenceLetterService.getCorrespondenceLetterList(citizenId, DateTimeExtensions_jvmKt.toKotlinLocalDate(model.start), true);
        } else {
            medComMessageList = this.correspondenceLetterService.getCorrespondenceLetterList(citizenId, true);
            model.start = DateTimeExtensions_jvmKt.toDate(medComMessageList.getFromDate());
        }
        model.messages = medComMessageList.getMessages();
        // This flag is set only here. The fetch buttons copy it from the current state and never
        // request it again.
        model.isCareCommunicationEnabled = medComMessageList.isCareCommunicationEnabled();
        return model;
    }

    @Override
    protected void modelToViewModel(CorrespondenceLetterOverviewState model) {
        periodViewModel.set(model.start, model.end);
        List<MedcomMessageListItemViewModel> viewModelList = new ArrayList<>();

        model.messages.forEach(dto ->
        {
            // The overview page always passes true for the overview flag and uses the state's
            // start as each item's start date.
            final MedcomMessageListItemViewModel vm = CorrespondenceLetterMapper.mapToViewModel(dto, model.start,
                    model.isCareCommunicationEnabled, true, correspondenceLetterListActionService, itemViewModelProvider);
            viewModelList.add(vm);
        });
        // One replaceAll swaps the whole list, so observers see the new contents in a single
        // update.
        medcomMessageListItemViewModels.replaceAll(viewModelList);
        // Set after the list is replaced, from the same list, so the flag and the list always
        // agree.
        noDataVisibility.setValue(viewModelList.isEmpty());
    }

    public StringViewModel getPeriod() {
        return periodViewModel;
    }

    public ButtonViewModel getFetchOneMoreMonth() {
        return fetchOneMoreMonth;
    }

    public ButtonViewModel getFetchSixMoreMonths() {
        return fetchSixMoreMonths;
    }

    public BooleanViewModel getNoDataVisibility() {
        return noDataVisibility;
    }

    public ObservableItems<MedcomMessageListItemViewModel> getMedcomMessageListItemViewModels() {
        return medcomMessageListItemViewModels.getObservableItems();
    }

    // Moves the start of the shown period back by the given number of months and reloads the messages.
    private class FetchMoreDataItemClick implements ButtonViewModelCallback {
        private final Integer amountOfMonthsToRead;

        FetchMoreDataItemClick(Integer amountOfMonthsToRead) {
            this.amountOfMonthsToRead = amountOfMonthsToRead;
        }

        @Override
        public void onClick() {
            // The task is built with the dialog service's busy lock and runs through the async
            // executor.
            CuraProgressAsyncTask2<CorrespondenceLetterOverviewState> runFetchAsyncTask = new CuraProgressAsyncTask2<CorrespondenceLetterOverviewState>(dialogService.busyLock()) {
                @Override
                public CorrespondenceLetterOverviewState runBackground() throws ServiceException, PlatformServiceException {
                    CorrespondenceLetterOverviewState model = new CorrespondenceLetterOverviewState();
                    // Passes the negated count to DateUtil.addMonth. With a start of 1 March, the
                    // one-month button asks for addMonth(start, -1) and the six-month button asks
                    // for addMonth(start, -6). Each click starts from the stored state, so
                    // repeated clicks keep moving further back.
                    model.start = DateUtil.addMonth(getModel().start, -amountOfMonthsToRead);
                    // End and care flag are copied unchanged, so only the start moves.
                    model.end = getModel().end;
                    model.isCareCommunicationEnabled = getModel().isCareCommunicationEnabled;
                    // The list is fetched again from the new start instead of adding only the
                    // older months, so it also picks up newer changes up to the present.
                    model.messages = correspondenceLetterService.getCorrespondenceLetterList(citizenId, DateTimeExtensions_jvmKt.toKotlinLocalDate(model.start), true).getMessages();
                    // The state is stored here, before onSuccess, so the next click reads the
                    // moved start from getModel.
                    updateModel(model);
                    return model;
                }

                @Override
                public void onSuccess(CorrespondenceLetterOverviewState model) {
                    // Rebuilds the whole view from the new state, including the period text.
                    modelToViewModel(model);
                }
            };
            asyncExecutor.executeAsyncTask(runFetchAsyncTask);
        }
    }

    /**
     * Serializable state shared by the initial load and the fetch tasks; its fields are public and
     * written directly.
     */
    static final class CorrespondenceLetterOverviewState implements Serializable {
        public Date start;
        /**
         * Computed once when the state is created. The fetch task copies it forward, so the end
         * stays at the day of the first load.
         */
        public Date end = DateUtil.createDateAlignedToToday();
        public boolean isCareCommunicationEnabled;
        public Collection<MedComMessageListItemDTO> messages;
    }


}
