/*
 * Hosts the waiting-period overview screen and forwards results from child screens to its
 * fragment's view model. onCreate inflates a layout that contains the overview fragment, then
 * takes that fragment's view model. onActivityResult reads the returned
 * WaitPeriodOverviewItemUIModel and passes it to the create handler or the change handler, chosen
 * by the request code.
 */
package com.privivio.cura.client.component.request.waits.requestWaitsOverview;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitingPeriodOverviewViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.REQUEST_WAITS_OVERVIEW)
public class RequestWaitPeriodOverviewActivity extends ActivityBase {

    private RequestWaitingPeriodOverviewViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_waits_overview);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

        // Reads the view model that the fragment set in its onCreateView; the cast requires the
        // fragment at this id to be a RequestWaitPeriodOverviewFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.request_waits_overview_fragment);
        viewModel = ((RequestWaitPeriodOverviewFragment) fragment).getViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results, and results that arrive without an Intent, are ignored, so only
        // RESULT_OK with data reaches the view model.
        if (resultCode == RESULT_OK && data != null) {
            // The child screen returns its item as a Serializable extra under EXTRA_RETURN_RESULT;
            // if the extra is absent this is null, and null is passed on unchanged.
            WaitPeriodOverviewItemUIModel returnResult = (WaitPeriodOverviewItemUIModel) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);

            // CREATE_WAIT_REQUEST_CODE: a waiting period was created, EDIT_WAIT_REQUEST_CODE: a waiting period was changed
            if (requestCode == RequestWaitingPeriodOverviewViewModel.CREATE_WAIT_REQUEST_CODE) {
                viewModel.onRequestWaitingPeriodCreated(returnResult);
            } else if (requestCode == RequestWaitingPeriodOverviewViewModel.EDIT_WAIT_REQUEST_CODE) {
                viewModel.onRequestWaitingPeriodChanged(returnResult);
            }
        }

        // The superclass is called after the view model handlers, for every request code and
        // result code, whether or not the result was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
