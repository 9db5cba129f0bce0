/*
 * Fragment for the status history screen. It takes its view model from ServiceLocator, and its
 * installViewAdapters binds that view model's list of condition groups to the outer list in its
 * layout.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class HealthConditionGroupsStatusHistoryFragment extends StandardFragment<HealthConditionGroupsStatusHistoryViewModel, ReadOnlyNavigationParameter> {

    public HealthConditionGroupsStatusHistoryFragment() {
        super(R.layout.halth_condition_groups_status_history_fragment);
    }

    @Override
    protected void installViewAdapters(View layout, HealthConditionGroupsStatusHistoryViewModel viewModel) {
        // Each group becomes a row from HealthConditionGroupStatusHistoryViewAction, which in turn
        // builds a nested list of status rows for that group.
        LinearLayoutListAdapter.installAdapter(layout, R.id.health_confition_groups_status_history_items
                , viewModel.getStatusHistoryItems(), new HealthConditionGroupStatusHistoryViewAction());
    }

    @Override
    protected HealthConditionGroupsStatusHistoryViewModel getViewModel() {
        // The view model is looked up each time this is called rather than created in the
        // fragment.
        return ServiceLocator.get().getHealthConditionGroupsStatusHistoryViewModel();
    }
}
