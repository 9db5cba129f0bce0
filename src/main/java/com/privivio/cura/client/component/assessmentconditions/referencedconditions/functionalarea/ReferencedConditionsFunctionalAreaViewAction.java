/*
 * Creates the list row for one functional area and binds its header text, collapse icon and
 * expand-all and collapse-all buttons to the view model. Both the expanded and the collapsed body
 * are built at once. Both bodies go to a view switcher that is driven by the same
 * CollapseExpandViewModel. Header taps and the area's own state therefore decide which body is
 * shown.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.functionalarea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class ReferencedConditionsFunctionalAreaViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ReferencedConditionsFunctionalAreaViewModel> {
    @Override
    public View createView(ViewGroup viewGroup, LayoutInflater layoutInflater, ReferencedConditionsFunctionalAreaViewModel functionalAreaViewModel) {
        View view = layoutInflater.inflate(R.layout.referenced_conditions_functional_area, viewGroup, false);

        TextViewAdapter.installViewModel(view, R.id.functional_area_header, functionalAreaViewModel.getFunctionalAreaNameViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(view, R.id.functional_area_collapse_icon, functionalAreaViewModel.getCollapseExpandViewModel());

        ViewClickAdapter.installViewModel(view, R.id.expand_all_button, functionalAreaViewModel.getExpandAllButtonViewModel());
        ViewClickAdapter.installViewModel(view, R.id.collapse_all_button, functionalAreaViewModel.getCollapseAllButtonViewModel());

        // The header container takes the click listener of the same CollapseExpandViewModel as the
        // icon bound above, so tapping anywhere on the header toggles the shared state and updates
        // the icon.
        ViewClickAdapter.installCollapseExpandViewModel(view, R.id.functional_area_header_container, R.id.functional_area_collapse_icon,
                functionalAreaViewModel.getCollapseExpandViewModel().getClickListener(), functionalAreaViewModel.getCollapseExpandViewModel());

        // Each row builds both bodies up front rather than on toggle, so switching only changes
        // which child the switcher displays.
        View expandedFunctionalAreasView = ReferencedConditionsFunctionalAreaListView.createExpandedFunctionalAreasView(viewGroup, layoutInflater, functionalAreaViewModel);
        View collapsedFunctionalAreasView = ReferencedConditionsFunctionalAreaListView.createCollapsedFunctionalAreasView(viewGroup, layoutInflater, functionalAreaViewModel);

        // The switcher follows getViewSwitcherModel of the same collapse-expand model, which keeps
        // the shown body in step with the header icon.
        ViewSwitcherAdapter.installNotifierOnSwitcher(view, R.id.referenced_conditions_functional_area_switcher, expandedFunctionalAreasView, collapsedFunctionalAreasView,
                functionalAreaViewModel.getCollapseExpandViewModel().getViewSwitcherModel());

        return view;
    }
}
