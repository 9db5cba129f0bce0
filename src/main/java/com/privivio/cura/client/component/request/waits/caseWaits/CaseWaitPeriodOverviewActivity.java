/*
 * Hosts the case wait period overview screen and passes results from the wait period edit screen
 * back to the overview view model. The view model is taken from the fragment declared in the
 * layout. Each OK result's returned wait period is routed by request code, either to add a new row
 * or to update an existing one.
 */
package com.privivio.cura.client.component.request.waits.caseWaits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

import java.io.Serializable;

@NavigationName(NavigationNameValue.CASE_WAITS_OVERVIEW)
public class CaseWaitPeriodOverviewActivity extends ActivityBase {

    private CaseWaitingPeriodOverviewViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_waits);
        installToolbarCitizenContext( R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        FragmentManager manager = getSupportFragmentManager();
        // getViewModel returns the field the fragment sets in onCreateView, so the fragment's view
        // must already exist once setContentView has returned.
        CaseWaitPeriodOverviewFragment fragment = (CaseWaitPeriodOverviewFragment) manager.findFragmentById(R.id.cases_waits_fragment);
        viewModel = fragment.getViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Serializable returnResult = data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            // The returned extra is cast to WaitPeriodOverviewItemUIModel, so the edit screen must
            // put one under EXTRA_RETURN_RESULT. A result other than OK, or a missing intent,
            // changes nothing.
            WaitPeriodOverviewItemUIModel modifiedItemResult = (WaitPeriodOverviewItemUIModel) returnResult;

            // 101: a wait period was created, 102: an existing one was edited or finished
            if (requestCode == 101) {
                viewModel.onCaseWaitingPeriodCreated(modifiedItemResult);
            } else if (requestCode == 102) {
                viewModel.onCaseWaitingPeriodChanged(modifiedItemResult);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
