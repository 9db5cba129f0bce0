/*
 * Builds the expanded list for one case type. It inflates a layout and fills its services list
 * from the case type's activities through LinearLayoutListAdapter. Each entry is turned into a
 * view by a factory that dispatches on the item's concrete type to ActivityListItem or
 * PathwayListItem. A filter decides which items are kept and reads the case type's
 * closed-activities setting on every call.
 */
package com.privivio.cura.client.component.activities.activityoverview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.ActivityCaseTypeViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivityItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivityOverviewItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

public class ActivitiesForCaseTypeExpandedListView
{
    public static View createView(ViewGroup viewGroup, LayoutInflater layoutInflater, ActivityCaseTypeViewModel caseTypeViewModel)
    {
        View view = layoutInflater.inflate(R.layout.activities_expanded_list_view, viewGroup, false);

        // The filter gets the case type view model itself rather than a copied flag, so
        // isClosedActivitiesShown() is read each time an item is filtered.
        LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.services_list,
                caseTypeViewModel.getActivities(), getCreateViewAction(), new CloseActivitiesFilter(caseTypeViewModel));

        return view;
    }

    /**
     * A fresh anonymous factory is returned per call and holds no state, so each expanded list
     * gets its own instance.
     */
    private static LinearLayoutListAdapter.CreateListItemViewAction<ActivityOverviewItemViewModel> getCreateViewAction()
    {
        return new LinearLayoutListAdapter.CreateListItemViewAction<ActivityOverviewItemViewModel>()
        {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, ActivityOverviewItemViewModel viewModel)
            {
                // Activities are checked before pathways; the two branches cover the only subtypes
                // this list can render.
                if (viewModel instanceof ActivityItemViewModel)
                {
                    return ActivityListItem.createView(parent, inflater, (ActivityItemViewModel) viewModel);
                }
                else if (viewModel instanceof PathwayItemViewModel)
                {
                    return PathwayListItem.createView(parent, inflater, (PathwayItemViewModel) viewModel);
                }
                // Any other ActivityOverviewItemViewModel subtype, or null (instanceof is false
                // for null), reaches this throw, so the list cannot contain other kinds of items.
                throw new IllegalArgumentException("Unknown type of argument " + viewModel);
            }
        };
    }

    /**
     * Keeps the case type view model rather than a boolean, so a change to the closed-activities
     * setting is seen the next time items are filtered.
     */
    private static class CloseActivitiesFilter extends ListFilterViewModel<ActivityOverviewItemViewModel>
    {

        private final ActivityCaseTypeViewModel caseTypeViewModel;

        public CloseActivitiesFilter(ActivityCaseTypeViewModel caseTypeViewModel)
        {
            this.caseTypeViewModel = caseTypeViewModel;
        }

        @Override
        protected boolean filter(ActivityOverviewItemViewModel item)
        {
            // Returns false only when all four hold: the item is finished, closed activities are
            // hidden, it needs no reordering, and isFinishedAndOrdered() is true. Example: a
            // finished, ordered item needing no reordering gives false while closed activities are
            // hidden and true once they are shown. An unfinished item always gives true.
            if ((item.isFinished() && caseTypeViewModel.isClosedActivitiesShown()) || (!item.isFinished())
                || item.isNeedsReordering() || !item.isFinishedAndOrdered())
            {
                //Closed activity and finished support sorting should be visible or activity is not closed so all are shown
                return true;
            }
            return false;
        }
    }
}
