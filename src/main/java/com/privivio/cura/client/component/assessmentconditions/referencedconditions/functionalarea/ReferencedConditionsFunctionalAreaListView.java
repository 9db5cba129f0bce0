/*
 * Inflates the two bodies that a functional area row switches between. The expanded body installs
 * a LinearLayoutListAdapter that turns each area of the view model into a row through
 * ReferencedConditionsAreaViewAction. The collapsed body is a plain layout.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.functionalarea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.area.ReferencedConditionsAreaViewAction;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class ReferencedConditionsFunctionalAreaListView {
    public static View createExpandedFunctionalAreasView(ViewGroup viewGroup,
                                                         LayoutInflater layoutInflater,
                                                         ReferencedConditionsFunctionalAreaViewModel functionalAreaViewModel) {
        // With attachToRoot false, viewGroup only supplies layout parameters, and the caller
        // decides where the view goes.
        View view = layoutInflater.inflate(R.layout.referenced_conditions_functional_area_expanded_view, viewGroup, false);

        LinearLayoutListAdapter.installAdapter(view, R.id.expanded_list, functionalAreaViewModel.getAreaObeservableItems(), new ReferencedConditionsAreaViewAction());

        return view;
    }

    public static View createCollapsedFunctionalAreasView(ViewGroup viewGroup,
                                                          LayoutInflater layoutInflater,
                                                          ReferencedConditionsFunctionalAreaViewModel functionalAreaViewModel) {
        // The view model is not used here, so the collapsed body shows the same static layout for
        // every area.
        return layoutInflater.inflate(R.layout.referenced_conditions_functional_area_collapsed_view, viewGroup, false);
    }
}
