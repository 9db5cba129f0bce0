/*
 * Shows the request decision screen. onCreate sets a layout that holds the decision fragment and
 * installs the citizen-context toolbar. getUnsavedChangesFragment gives that fragment back to the
 * base class as the page that handles unsaved changes.
 */
package com.privivio.cura.client.component.request;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.REQUEST_DECISION)
public class RequestDecisionActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_decision);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The fragment in this slot must implement UnsavedChangesPage, otherwise the cast throws.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.request_decision_fragment);
    }
}
