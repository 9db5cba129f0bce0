/*
 * Creates one list row per area for LinearLayoutListAdapter. It inflates the area layout, binds
 * the header label, and ties the collapse icon and clickable header to the area's
 * CollapseExpandViewModel. Both the expanded and the collapsed bodies are built when the row is
 * created and handed to a view switcher driven by the same model's switcher state. Toggling the
 * header therefore switches between views that already exist.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class ReferencedConditionsAreaViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ReferencedConditionsAreaViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, ReferencedConditionsAreaViewModel viewModel) {
        View itemView = inflater.inflate(R.layout.referenced_conditions_area, parent, false);

        TextViewAdapter.installViewModel(itemView, R.id.area_header, viewModel.getAreaNameViewModel());
        // The icon, the click handling and the switcher below all use the single
        // CollapseExpandViewModel, so they follow one expanded flag.
        IconicsImageViewAdapter.installCollapseExpandViewModel(itemView, R.id.area_collapse_icon, viewModel.getCollapseExpandViewModel());
        ViewClickAdapter.installCollapseExpandViewModel(itemView, R.id.area_header_container, R.id.area_collapse_icon,
                viewModel.getCollapseExpandViewModel().getClickListener(), viewModel.getCollapseExpandViewModel());

        // The expanded body, with its full condition list, is built even when the area starts
        // collapsed. The parent is passed for layout parameters, because both bodies are inflated
        // unattached.
        View expandedConditionsAreaView = ReferencedConditionsAreaListView.createExpandedAreasView(parent, inflater, viewModel);
        View collapsedConditionsAreaView = ReferencedConditionsAreaListView.createCollapsedAreasView(parent, inflater, viewModel);
        ViewSwitcherAdapter.installNotifierOnSwitcher(itemView, R.id.referenced_conditions_area_switcher,
                expandedConditionsAreaView, collapsedConditionsAreaView,
                viewModel.getCollapseExpandViewModel().getViewSwitcherModel());

        return itemView;
    }
}
