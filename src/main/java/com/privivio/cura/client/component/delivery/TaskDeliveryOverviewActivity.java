/*
 * Hosts the task-delivery overview screen. It inflates a layout that embeds the overview fragment,
 * installs the citizen-context toolbar, and takes the fragment's view model so back presses can be
 * routed to it. Activity results that carry data are passed on to every attached fragment.
 */
package com.privivio.cura.client.component.delivery;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.TASK_DELIVERY_OVERVIEW)
public class TaskDeliveryOverviewActivity extends ActivityBase {
    
    private TaskDeliveryOverviewViewModel viewModel;
    
    public TaskDeliveryOverviewActivity() {
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_delivery_overview_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        // Must come after setContentView, since the fragment is found by id in the layout that
        // call inflates.
        TaskDeliveryOverviewFragment taskDeliveryOverviewFragment = ((TaskDeliveryOverviewFragment) getSupportFragmentManager().
            findFragmentById(R.id.citizen_task_delivery_fragment));
        viewModel = taskDeliveryOverviewFragment.getViewModel();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are dropped; the rest go to every fragment, and each decides
        // by request code whether to act.
        if (data != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    
    @Override
    public void onBackPressedCallbackAction() {
        viewModel.onBackPressedCallbackAction();
    }
}
