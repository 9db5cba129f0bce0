/*
 * Hosts the screen for ending an activity. It inflates the layout, installs the citizen-context
 * toolbar, and delegates unsaved-changes handling to the fragment in
 * close_service_fragment_placeholder.
 */
package com.privivio.cura.client.component.activities.activityoverview.closeactivity;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CLOSE_ACTIIVTY)
public class CloseActivityActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.close_activity_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast requires that the fragment in this placeholder implements UnsavedChangesPage,
        // which CloseActivityFragment does by returning its view model.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.close_service_fragment_placeholder);
    }
}
