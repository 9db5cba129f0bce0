/*
 * Builds the two alternative bodies of a referenced-conditions area. The expanded body binds the
 * area's observable list of condition view models, and each row is built by
 * ReferencedConditionsConditionViewAction. The collapsed body is only an inflated layout.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ReferencedConditionsConditionViewAction;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ReferencedConditionsConditionViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.ObservableItems;

public class ReferencedConditionsAreaListView {
    /**
     * Inflates without attaching to parent so the result can be passed to a view switcher. The
     * list under R.id.expanded_list follows the view model's observable items.
     */
    public static View createExpandedAreasView(ViewGroup parent, LayoutInflater layoutInflater, ReferencedConditionsAreaViewModel viewModel) {
        View areaExpandedView = layoutInflater.inflate(R.layout.referenced_conditions_area_expanded_view, parent, false);

        ObservableItems<ReferencedConditionsConditionViewModel> conditionViewModels = viewModel.getConditionObservableItems();
        LinearLayoutListAdapter.installAdapter(areaExpandedView, R.id.expanded_list,
                conditionViewModels,
                new ReferencedConditionsConditionViewAction());

        return areaExpandedView;
    }

    /**
     * The view model is not read; the collapsed body carries no data of its own.
     */
    public static View createCollapsedAreasView(ViewGroup parent, LayoutInflater layoutInflater, ReferencedConditionsAreaViewModel viewModel) {
        return layoutInflater.inflate(R.layout.referenced_conditions_area_collapsed_view, parent, false);
    }
}
