/*
 * Loads the condition group status history of the current citizen and turns it into the list the
 * fragment shows. loadDataForReadOnly fetches the per-group histories from
 * HealthConditionGroupStatusService into a model. modelToViewModel builds a
 * HealthConditionGroupStatusHistoryViewModel for each entry, sorts them by their translated titles
 * and replaces the observable list's contents in one step. The list starts empty, and
 * getStatusHistoryItems always exposes that same list instance, so the adapter bound to it is
 * never handed a different list.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.clinicalimpression.ConditionGroupStatusHistoryDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.HealthConditionGroupStatusService;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HealthConditionGroupsStatusHistoryViewModel extends OverviewViewModel<HealthConditionGroupsStatusHistoryModel, ReadOnlyNavigationParameter> {

    private final CitizenContext citizenContext;

    private final HealthConditionGroupStatusService healthConditionGroupStatusService;

    private final ResourceManager resourceManager;

    /**
     * Created once in the constructor and never reassigned; only its contents change, in
     * modelToViewModel.
     */
    private final ObservableArrayList<HealthConditionGroupStatusHistoryViewModel> statusHistoryViewModels;

    @Inject
    public HealthConditionGroupsStatusHistoryViewModel(AsyncExecutor asyncExecutor, CitizenContext citizenContext, CuraLogger curaLogger, DialogService dialogService, HealthConditionGroupStatusService healthConditionGroupStatusService, ResourceManager resourceManager) {
        this.citizenContext = citizenContext;
        this.healthConditionGroupStatusService = healthConditionGroupStatusService;
        this.resourceManager = resourceManager;

        statusHistoryViewModels = new ObservableArrayList<>();
    }

    public ObservableItems<HealthConditionGroupStatusHistoryViewModel> getStatusHistoryItems() {
        return statusHistoryViewModels.getObservableItems();
    }

    @Override
    protected HealthConditionGroupsStatusHistoryModel loadDataForReadOnly(ReadOnlyNavigationParameter readOnlyNavigationParameter) throws ServiceException {
        // The citizen comes from citizenContext at load time, not from the navigation parameter,
        // which this method does not read.
        List<ConditionGroupStatusHistoryDTO> conditionGroupsStatusHistory = healthConditionGroupStatusService.getConditionGroupsStatusHistory(citizenContext.getCurrentCitizenReference());
        return new HealthConditionGroupsStatusHistoryModel(conditionGroupsStatusHistory);
    }

    @Override
    protected void modelToViewModel(HealthConditionGroupsStatusHistoryModel model) {
        List<HealthConditionGroupStatusHistoryViewModel> items = new ArrayList<>();

        // Each DTO gives its group code and its own status list to one history view model, which
        // builds the localized title and the status rows.
        for (ConditionGroupStatusHistoryDTO conditionGroupHistoryDTO : model.conditionGroupsStatusHistory) {
            HealthConditionGroupStatusHistoryViewModel viewModel =
                    new HealthConditionGroupStatusHistoryViewModel(resourceManager, conditionGroupHistoryDTO.conditionGroupCode, conditionGroupHistoryDTO.statuses);
            items.add(viewModel);
        }

        // Sorting happens before replaceAll, so the list is filled in order in a single
        // replacement. The titles are locale texts, so groups whose titles read "Skin" and
        // "Breathing" are compared by those strings and not by their group codes.
        Collections.sort(items, new ConditionGroupTranslatedNameSorter());

        statusHistoryViewModels.replaceAll(items);
    }

    private static class ConditionGroupTranslatedNameSorter extends AlphabeticComparator<HealthConditionGroupStatusHistoryViewModel> {
        @Override
        protected String getCompareText(HealthConditionGroupStatusHistoryViewModel object) {
            // The compare text is the title label's value, which
            // HealthConditionGroupStatusHistoryViewModel set from the problem area's locale text.
            return object.getConditionGroupTitle().getValue();
        }
    }
}
