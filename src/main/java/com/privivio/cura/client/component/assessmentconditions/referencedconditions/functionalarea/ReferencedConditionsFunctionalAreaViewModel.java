/*
 * Holds the state of one functional area group: a name label, an observable list of area view
 * models, the group's own collapse and expand state, and two buttons. The expand-all and
 * collapse-all callbacks push one state down three levels: the group, each area and each condition
 * inside each area.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.functionalarea;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.area.ReferencedConditionsAreaViewModel;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.List;

public class ReferencedConditionsFunctionalAreaViewModel {
    /**
     * The label starts gone with empty text, and the constructor sets the name through
     * setValueAndChangeVisibility.
     */
    private final LabelWidgetViewModel functionalAreaNameViewModel = LabelWidgetViewModel.createGone("");
    private final ObservableArrayList<ReferencedConditionsAreaViewModel> areaViewModels;
    private final CollapseExpandViewModel collapseExpandViewModel;
    private final ButtonViewModel collapseAllButtonViewModel;
    private final ButtonViewModel expandAllButtonViewModel;

    public ReferencedConditionsFunctionalAreaViewModel(String functionalAreaName, List<ReferencedConditionsAreaViewModel> areaViewModels, boolean expanded) {
        this.functionalAreaNameViewModel.setValueAndChangeVisibility(functionalAreaName);
        // Views observe areas through getAreaObeservableItems, which exposes the observable side
        // of this list.
        this.areaViewModels = new ObservableArrayList<>(areaViewModels);

        this.collapseExpandViewModel = CollapseExpandViewModel.createVisibleExpanded(expanded);
        // The callbacks read collapseExpandViewModel and areaViewModels only when clicked. By then
        // both final fields are set, even though the callbacks are built inside the constructor.
        this.collapseAllButtonViewModel = new ButtonViewModel(setAllExpanded(false), VisibilityAndEnablementViewModel.createVisibleAndEnabled());
        this.expandAllButtonViewModel = new ButtonViewModel(setAllExpanded(true), VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    }

    /**
     * Returns a callback that sets every level to the given state. For example, collapse-all on a
     * group with 2 areas of 3 conditions each sets false on 1 + 2 + 6 = 9 collapse-expand models.
     */
    private ButtonViewModelCallback setAllExpanded(boolean expanded) {
        return new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                collapseExpandViewModel.setStateExpanded(expanded);
                // The loop walks the list contents at click time, so areas present when the button
                // is pressed are all covered.
                areaViewModels.forEach(areaViewModel -> {
                    areaViewModel.getCollapseExpandViewModel().setStateExpanded(expanded);
                    areaViewModel.getConditionObservableItems().forEach(conditionViewModel -> {
                        conditionViewModel.getCollapseExpandViewModel().setStateExpanded(expanded);
                    });
                });
            }
        };
    }

    public LabelWidgetViewModel getFunctionalAreaNameViewModel() {
        return functionalAreaNameViewModel;
    }

    public CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }

    public ObservableItems<ReferencedConditionsAreaViewModel> getAreaObeservableItems() {
        return areaViewModels.getObservableItems();
    }

    public ButtonViewModel getCollapseAllButtonViewModel() {
        return collapseAllButtonViewModel;
    }

    public ButtonViewModel getExpandAllButtonViewModel() {
        return expandAllButtonViewModel;
    }
}
