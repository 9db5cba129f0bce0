/*
 * Builds the row for one case type. The header binds the name, a scroll notifier, the
 * collapse/expand icon with its click area, and a menu. Below it, a view switcher toggles between
 * the compact and expanded activity lists. The collapse/expand state model supplies the icon
 * state, the click listener and the switcher model, so one toggle drives all three.
 */
package com.privivio.cura.client.component.activities.activityoverview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.ActivityCaseTypeViewModel;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ScrollToViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class CreateActivityCaseTypeListItemAction implements LinearLayoutListAdapter.CreateListItemViewAction<ActivityCaseTypeViewModel>
{
    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, final ActivityCaseTypeViewModel viewModel)
    {
        // The case type layout is inflated without attaching it to the parent, because the list
        // adapter that calls this factory is given the returned view.
        final View view = inflater.inflate(R.layout.activity_case_type, parent, false);

        TextViewAdapter.installViewModel(view, R.id.case_type_name, viewModel.getCaseTypeNameViewModel());
        ScrollToViewAdapter.installScrollNotifier(view, R.id.case_type_name, viewModel.getScrollToViewNotifier());
        IconicsImageViewAdapter.installCollapseExpandViewModel(view, R.id.collapse_expand_area_icon, viewModel.getCollapseExpandIconStateModel());
        // The whole header layout, not just the icon, receives the collapse/expand click listener
        // from the same state model that drives the icon.
        ViewClickAdapter.installViewModel(view, R.id.activities_case_type_header_layout, viewModel.getCollapseExpandIconStateModel().getClickListener());

        PopupMenuAdapter.installViewModel(view, R.id.activity_casetype_menu, viewModel.getActions());

        // Both alternative views are built up front with the same parent and inflater, so the
        // expanded list and its filter exist even while the case type is collapsed.
        View compactView = ActivitiesForCaseTypeCompactListView.createView(parent, inflater);
        View expandedListView = ActivitiesForCaseTypeExpandedListView.createView(parent, inflater, viewModel);

        // The expanded view is passed before the compact one. The switcher model from the shared
        // collapse/expand state then decides which of the two the switcher shows.
        ViewSwitcherAdapter.installNotifierOnSwitcher(view, R.id.activities_switcher, expandedListView, compactView, viewModel.getCollapseExpandIconStateModel().getViewSwitcherModel());

        return view;
    }
}
