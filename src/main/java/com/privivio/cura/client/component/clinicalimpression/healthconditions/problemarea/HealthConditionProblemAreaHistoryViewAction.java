/*
 * Builds the read-only row for one problem area in the health condition history list. It inflates
 * the history area layout and binds the area name, the collapse/expand icon and the header click
 * to the area's view model. It then places an expanded list and a compact list of the area's
 * entries into a view switcher driven by the same collapse/expand state. An area with no health
 * condition models after history formatting is still built, but hidden.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.problemarea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class HealthConditionProblemAreaHistoryViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<HealthConditionProblemAreaViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, HealthConditionProblemAreaViewModel problemAreaViewModel) {
        View areaItem = inflater.inflate(R.layout.item_health_condition_overview_area_history, parent, false);

        TextViewAdapter.installViewModel(areaItem, R.id.healthconditions_overview_history_area_name, problemAreaViewModel.getProblemAreaNameStringModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(areaItem, R.id.collapse_expand_problem_history_area_icon, problemAreaViewModel.getCollapseExpandStateModel());
        // The header and the icon share one click listener and one state model, so tapping either
        // toggles the same collapse/expand state that the switcher follows.
        ViewClickAdapter.installCollapseExpandViewModel(areaItem, R.id.healthConditionHeader, R.id.collapse_expand_problem_history_area_icon, problemAreaViewModel.getCollapseExpandStateModel().getClickListener(), problemAreaViewModel.getCollapseExpandStateModel());

        View expandedViewContent = HealthConditionProblemAreaListView.createExpandedAreaListView(parent, inflater, problemAreaViewModel);
        View compactViewContent = HealthConditionProblemAreaListView.createCompactAreaListView(parent, inflater, problemAreaViewModel);

        // Runs after both list views have been built from the view model and before the emptiness
        // check, so that check sees the condition list as the formatting left it.
        problemAreaViewModel.formatConditionsForHistoryView();

        // GONE hides an empty area and also frees its space in the parent layout. The view is
        // still returned and its switcher is still installed.
        if(problemAreaViewModel.getHealthConditionModels().size() == 0) {
            areaItem.setVisibility(View.GONE);
        }

        ViewSwitcherAdapter.installNotifierOnSwitcher(areaItem, R.id.healthcare_problemarea_switcher, expandedViewContent, compactViewContent, problemAreaViewModel.getCollapseExpandStateModel().getViewSwitcherModel());
        return areaItem;
    }
}
