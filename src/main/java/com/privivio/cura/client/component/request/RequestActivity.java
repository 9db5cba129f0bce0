/*
 * Hosts the request screen: the layout holds a RequestFragment whose view model the activity
 * keeps, and results from screens it launched are forwarded to that view model. The same fragment
 * also serves as the page checked for unsaved changes.
 */
package com.privivio.cura.client.component.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.request.model.RequestDialogViewModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewUIModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.REQUEST)
public class RequestActivity extends ActivityBase {

    private RequestDialogViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

        // The fragment is declared in the layout, so it can be looked up right after
        // setContentView; the cast assumes that layout id holds a RequestFragment.
        RequestFragment requestFragment = (RequestFragment)getSupportFragmentManager().findFragmentById(R.id.request_fragment);
        viewModel = requestFragment.getViewModel();
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns the same fragment as in onCreate, which therefore must also implement
        // UnsavedChangesPage.
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.request_fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when OK was returned with data, so a 105 result without an
        // Intent does not refresh the consent icon either; super is still called in every case.
        if(resultCode == Activity.RESULT_OK && data != null) {
            // 103: request waiting period, 104: case waiting period, 105: citizen edited
            if (requestCode == 103) {
                WaitPeriodOverviewUIModel waitPeriodOverviewUIModel = (WaitPeriodOverviewUIModel) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                viewModel.onRequestWaitingPeriodChanged(waitPeriodOverviewUIModel);
            } else if (requestCode == 104) {
                WaitPeriodOverviewUIModel waitPeriodOverviewUIModel = (WaitPeriodOverviewUIModel) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                viewModel.onCasesWaitingPeriodChanged(waitPeriodOverviewUIModel);
            } else if (requestCode == 105) {
                viewModel.updateConsentStatusIcon();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
