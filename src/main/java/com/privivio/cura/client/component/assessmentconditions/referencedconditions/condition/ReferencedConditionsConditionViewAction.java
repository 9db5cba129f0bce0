/*
 * Creates the list row for one referenced condition. The row gets a header label, the full
 * unfinished-documentation marker, a collapse icon and a clickable header, all tied to the
 * condition's CollapseExpandViewModel. Both bodies come from ReferencedConditionsConditionListView
 * and go into a view switcher driven by that model's switcher state. As a result, the expanded
 * body with its details is built even while the row starts collapsed.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class ReferencedConditionsConditionViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ReferencedConditionsConditionViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, ReferencedConditionsConditionViewModel viewModel) {
        View itemView = inflater.inflate(R.layout.referenced_conditions_condition, parent, false);

        TextViewAdapter.installViewModel(itemView, R.id.condition_header, viewModel.getConditionNameViewModel());
        // This is the full binding, unlike the text-only one inside the expanded body, so the same
        // unfinished model appears in both places.
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, viewModel.getUnfinishedDocumentationViewModel());

        IconicsImageViewAdapter.installCollapseExpandViewModel(itemView, R.id.condition_collapse_icon, viewModel.getCollapseExpandViewModel());
        // The header container is the click target, and the icon id is passed alongside. The
        // listener and the state come from the same model.
        ViewClickAdapter.installCollapseExpandViewModel(itemView, R.id.condition_header_container, R.id.condition_collapse_icon,
                viewModel.getCollapseExpandViewModel().getClickListener(), viewModel.getCollapseExpandViewModel());

        // Built eagerly. A condition type with no details layout throws IllegalArgumentException
        // here, so it fails when the row is created rather than on expand.
        View expandedConditionsView = ReferencedConditionsConditionListView.createExpandedConditionView(parent, inflater, viewModel);
        View collapsedConditionsView = ReferencedConditionsConditionListView.createCollapsedConditionView(parent, inflater, viewModel);
        ViewSwitcherAdapter.installNotifierOnSwitcher(itemView, R.id.referenced_conditions_condition_switcher, expandedConditionsView,
                collapsedConditionsView, viewModel.getCollapseExpandViewModel().getViewSwitcherModel());

        return itemView;
    }
}
