/*
 * Loads and shows the triage plan history of the current citizen over a date window that ends
 * today and starts three months earlier. OverviewViewModel calls loadDataForReadOnly to fetch the
 * first state and modelToViewModel to publish it as a period string, a list of item view models
 * and an empty-state flag. The fetch-more button runs a background task that moves the start back
 * another three months, refetches the whole window, stores the new state through updateModel and
 * republishes it on success.
 */
package com.privivio.cura.client.component.triage.history;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanHistoryDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatesPeriodStringViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Displays history of triage plans for the selected citizen
 */
public class TriagePlanHistoryViewModel extends
        OverviewViewModel<TriagePlanHistoryViewModel.TriagePlanHistoryState, ReadOnlyNavigationParameter>
{
    private final TriagePlanService triagePlanService;

    private final CitizenContext citizenContext;

    private final AsyncExecutor asyncExecutor;

    private final DialogService dialogService;

    /**
     * Asked once per DTO in modelToViewModel, so every rebuild creates a full new set of row view
     * models.
     */
    private final Provider<TriagePlanHistoryItemViewModel> itemViewModelProvider;

    /**
     * Exposed only through getHistory as observable items; the recycler adapter listens to it.
     */
    private final ObservableArrayList<TriagePlanHistoryItemViewModel> history = new ObservableArrayList<>();

    private final DatesPeriodStringViewModel periodViewModel = new DatesPeriodStringViewModel();

    /**
     * Bound to the fragment's "more" button.
     */
    private final ButtonViewModel fetchMore = new ButtonViewModel(this::fetchMoreData);

    /**
     * Starts false so the empty-state view stays hidden until the first load has been published.
     */
    private final BooleanViewModel noDataVisibility = new BooleanViewModel(false);

    @Inject
    public TriagePlanHistoryViewModel(TriagePlanService triagePlanService, CitizenContext citizenContext,
                                      AsyncExecutor asyncExecutor, DialogService dialogService,
                                      Provider<TriagePlanHistoryItemViewModel> itemViewModelProvider)
    {
        // The perf key tags the timing that updateSizesOnPerfTokenOnSuccess fills in.
        super(CuraPerfKey.TRIAGE_PLAN_HISTORY);

        // Access services
        this.triagePlanService = triagePlanService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.itemViewModelProvider = itemViewModelProvider;
    }

    /**
     * Each call widens the window rather than paging: from today minus three months to today, then
     * to minus six months on the first tap, minus nine on the second, each time fetching every
     * plan in the range again.
     */
    private void fetchMoreData()
    {
        // The busy lock from the dialog service is handed to the progress task while it runs.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<TriagePlanHistoryState>(dialogService.busyLock())
        {
            @Override
            public TriagePlanHistoryState runBackground() throws ServiceException
            {
                TriagePlanHistoryState newModel = new TriagePlanHistoryState();

                // Get the current model
                TriagePlanHistoryState oldModel = getModel();

                // Extend the period by 3 months back
                newModel.start = DateUtil.addMonth(oldModel.start, -3);
                // The end date is carried over, so the window only grows backwards and never moves
                // past the end of the first load.
                newModel.end = oldModel.end;

                // Fetch data for the whole extended period
                newModel.dtos = triagePlanService.getTriagePlanHistoryForCitizen(
                                        citizenContext.getCurrentCitizenId(), newModel.start, newModel.end);

                // Update model reference
                updateModel(newModel);

                // This same state object is handed on to onSuccess.
                return newModel;
            }

            @Override
            public void onSuccess(TriagePlanHistoryState model)
            {
                // Rebuilds the whole view from the widened state; the previous rows are replaced,
                // not appended to.
                modelToViewModel(model);
            }                
        });
    }
    
    /**
     * Called with the loaded state when a load succeeds, to record the size of that load.
     */
    @Override
    protected void updateSizesOnPerfTokenOnSuccess(TriagePlanHistoryState result, PerfToken perfToken)
    {
        // Set size2 to the number of days for the period fetched.
        perfToken.setSize1(result.dtos.size());
        // Size1 above is the number of plans returned, which requires dtos to be non-null.
        perfToken.setSize2(DateUtil.daysBetween(result.start, result.end));
    }

    /**
     * The navigation parameter is not read; the window always comes from the default fields of a
     * new state.
     */
    @Override
    protected TriagePlanHistoryState loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException
    {
        // Create a new state
        TriagePlanHistoryState state = new TriagePlanHistoryState();

        // Fetch
        state.dtos = triagePlanService.getTriagePlanHistoryForCitizen(citizenContext.getCurrentCitizenId(),
                                                    state.start, state.end);

        // Returned to the base class, which passes it on to modelToViewModel.
        return state;
    }

    @Override
    protected void modelToViewModel(TriagePlanHistoryState model)
    {
        // Period
        periodViewModel.set(model.start, model.end);

        // History
        List<TriagePlanHistoryItemViewModel> items = new ArrayList<>();

        // Requires dtos to be set; a state whose fetch left it null would throw here.
        for (TriagePlanHistoryDTO dto : model.dtos)
        {
            items.add(itemViewModelProvider.get().setModel(dto));
        }

        // One replaceAll call swaps the list contents as a whole rather than through separate
        // remove and add calls.
        history.replaceAll(items);

        // The empty-state flag follows the list built just above, so an empty fetch shows the
        // no-content view.
        noDataVisibility.setValue(items.isEmpty());
    }

    public ObservableItems<TriagePlanHistoryItemViewModel> getHistory()
    {
        // Only the observable view is handed out, not the underlying list.
        return history.getObservableItems();
    }
    
    public StringViewModel getPeriod()
    {
        return periodViewModel;
    }

    public ButtonViewModel getFetchMore()
    {
        return fetchMore;
    }

    public BooleanViewModel getNoDataVisibility()
    {
        return noDataVisibility;
    }

    /**
     * Holds the window and its fetched plans as a unit; it implements Serializable.
     */
    static final class TriagePlanHistoryState implements Serializable
    {
        /**
         * Left null until a fetch assigns it.
         */
        public Collection<TriagePlanHistoryDTO> dtos;
        /**
         * Aligned to today and taken when the state object is created.
         */
        public Date end = DateUtil.createDateAlignedToToday();
        /**
         * Declared after end because field initializers run in textual order; placed earlier, it
         * would read end while still null.
         */
        public Date start = DateUtil.addMonth(end, -3);
    }
}
