/*
 * Holds the state for one area: a name label, a collapse/expand model and an observable list of
 * condition view models. The area row action and the area list view read these through the getters
 * to bind views.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.area;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ReferencedConditionsConditionViewModel;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.List;

public class ReferencedConditionsAreaViewModel {
    /**
     * Starts hidden with empty text. The constructor then sets the area name and updates
     * visibility in one call.
     */
    private final LabelWidgetViewModel areaNameViewModel = LabelWidgetViewModel.createGone("");
    private final CollapseExpandViewModel collapseExpandViewModel;
    private final ObservableArrayList<ReferencedConditionsConditionViewModel> conditionViewModels;

    public ReferencedConditionsAreaViewModel(String areaName, List<ReferencedConditionsConditionViewModel> assessmentScoringViewModelList,
                                             boolean isExpanded) {
        areaNameViewModel.setValueAndChangeVisibility(areaName);
        // Wraps the given conditions in an ObservableArrayList. Only its observable items are
        // exposed to the list adapter.
        conditionViewModels = new ObservableArrayList<>(assessmentScoringViewModelList);
        // isExpanded gives the starting state of the area's expand toggle.
        collapseExpandViewModel = CollapseExpandViewModel.createVisibleExpanded(isExpanded);
    }

    public LabelWidgetViewModel getAreaNameViewModel() {
        return areaNameViewModel;
    }

    public CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }

    public ObservableItems<ReferencedConditionsConditionViewModel> getConditionObservableItems() {
        return conditionViewModels.getObservableItems();
    }
}
