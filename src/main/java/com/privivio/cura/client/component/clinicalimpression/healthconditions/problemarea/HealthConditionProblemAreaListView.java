/*
 * Supplies the two list views shown inside a problem-area row. Each inflates its own layout and
 * binds the same getAreaAndConditionViewModels list through LinearLayoutListAdapter. They differ
 * only in the layout used and in the per-item view action that renders each entry.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.problemarea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.condition.CreateConditionItemCompactViewAction;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.condition.CreateExpandedHealthAreaOrConditionViewAction;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class HealthConditionProblemAreaListView {

    public static View createExpandedAreaListView(ViewGroup parent, LayoutInflater inflater, HealthConditionProblemAreaViewModel problemAreaViewModel) {
        // Passing parent with attachToRoot false gives the view layout parameters based on the
        // parent but leaves it unattached, so the caller can hand it to a view switcher.
        View expanded = inflater.inflate(R.layout.item_area_expanded_list_view, parent, false);

        LinearLayoutListAdapter.installAdapter(expanded, R.id.expanded_list, problemAreaViewModel.getAreaAndConditionViewModels(), new CreateExpandedHealthAreaOrConditionViewAction());

        return expanded;
    }

    public static View createCompactAreaListView(ViewGroup parent, LayoutInflater inflater, HealthConditionProblemAreaViewModel problemAreaViewModel) {
        View compact = inflater.inflate(R.layout.item_area_compact_list_view, parent, false);

        // Every entry renders through CreateConditionItemCompactViewAction instead of the expanded
        // action.
        LinearLayoutListAdapter.installAdapter(compact, R.id.compact_list, problemAreaViewModel.getAreaAndConditionViewModels(), new CreateConditionItemCompactViewAction());

        return compact;
    }
}
