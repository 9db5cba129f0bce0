/*
 * Builds the row for one condition group in the status history list. It inflates the group item
 * layout, shows the group title, and fills a nested list with one row per status by passing the
 * group's statuses to HealthConditionGroupStatusViewAction.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class HealthConditionGroupStatusHistoryViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<HealthConditionGroupStatusHistoryViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, HealthConditionGroupStatusHistoryViewModel listViewModel) {
        // Inflating with attachToRoot false means parent only supplies layout parameters, and the
        // returned view is left for the caller to attach.
        View view = layoutInflater.inflate(R.layout.health_condition_group_status_history_item, parent, false);

        TextViewAdapter.installViewModel(view, R.id.item_health_condition_group_status_history_label, listViewModel.getConditionGroupTitle());

        // Each status in the group gets its own row from HealthConditionGroupStatusViewAction
        // inside this group's row.
        LinearLayoutListAdapter.installAdapter(view, R.id.item_health_condition_group_status
                , listViewModel.getStatuses(), new HealthConditionGroupStatusViewAction());

        return view;
    }
}
