/*
 * Turns one condition group's value-set code and its status records into what a history row
 * displays: a localized group title and an observable list of per-status view models. The
 * constructor does all the work once, and the getters only hand out those results. The row's view
 * action reads them when it builds the view.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import com.privivio.cura.client.core.domain.clinicalimpression.ConditionGroupStatusDTO;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaToValueSetMap;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.ArrayList;
import java.util.List;

public class HealthConditionGroupStatusHistoryViewModel {

    private final LabelWidgetViewModel conditionGroupTitle;

    private final ObservableArrayList<HealthConditionGroupStatusViewModel> statusViewModels;

    private final ResourceManager resourceManager;

    public HealthConditionGroupStatusHistoryViewModel(ResourceManager resourceManager,
                                                      HealthConditionGroupValueSet conditionGroupValueSet,
                                                      List<ConditionGroupStatusDTO> statuses) {
        // This must be assigned before createStatusViewModels runs, because that method reads this
        // field to build each status view model.
        this.resourceManager = resourceManager;

        // The value-set code is mapped to a problem area, and the title is that area's locale text
        // rather than the raw code.
        HealthProblemArea problemArea = HealthProblemAreaToValueSetMap.getClassificationFromAreaValueSet(conditionGroupValueSet);
        conditionGroupTitle = new LabelWidgetViewModel(problemArea.getProblemAreaForLocale());

        List<HealthConditionGroupStatusViewModel> statusViewModels = createStatusViewModels(statuses);

        this.statusViewModels = new ObservableArrayList<>(statusViewModels);
    }

    /**
     * Builds one view model per DTO and keeps the input order. An empty list gives an empty
     * result, and a null list throws NullPointerException in the for-each loop.
     */
    private List<HealthConditionGroupStatusViewModel> createStatusViewModels(List<ConditionGroupStatusDTO> statuses) {
        List<HealthConditionGroupStatusViewModel> statusViewModels = new ArrayList<>();
        for (ConditionGroupStatusDTO statusDTO : statuses) {
            HealthConditionGroupStatusViewModel viewModel = new HealthConditionGroupStatusViewModel(resourceManager, statusDTO);
            statusViewModels.add(viewModel);
        }
        return statusViewModels;
    }

    public LabelWidgetViewModel getConditionGroupTitle() {
        return conditionGroupTitle;
    }

    /**
     * Callers get the observable view of the list built in the constructor, not a new list.
     */
    public ObservableItems<HealthConditionGroupStatusViewModel> getStatuses() {
        return statusViewModels.getObservableItems();
    }

}
