/*
 * Builds one status row inside a condition group's nested list. The row shows an icon for whether
 * the group was relevant, the time the status was created and the reason text, each taken from a
 * HealthConditionGroupStatusViewModel.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsHelper;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class HealthConditionGroupStatusViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<HealthConditionGroupStatusViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, HealthConditionGroupStatusViewModel listViewModel) {
        View view = layoutInflater.inflate(R.layout.health_condition_group_status_item, parent, false);

        // The icon view model holds an AreaRelevancy state, either RELEVANT or NOT_RELEVANT as
        // chosen in HealthConditionGroupStatusViewModel, and the selector is passed to the adapter
        // together with it.
        IconicsImageViewAdapter.installViewModel(view, R.id.item_health_condition_group_status_relevancy, listViewModel.getRelevancyIcon()
                , new HealthEvaluationIconicsHelper.AreaRelevancyIconSelector());

        TextViewAdapter.installViewModel(view, R.id.item_health_condition_group_status_timestamp, listViewModel.getCreatedTime());

        // For a relevant status, the reason label was created with GONE visibility and never given
        // a value, so this row shows no reason.
        TextViewAdapter.installViewModel(view, R.id.item_health_condition_group_status_reason, listViewModel.getStatusReason());
        return view;
    }
}
