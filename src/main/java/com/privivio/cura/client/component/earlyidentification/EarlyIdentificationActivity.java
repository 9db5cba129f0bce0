/*
 * Hosts the early identification editing screen under its navigation name. It inflates the screen
 * layout, installs the citizen context toolbar, and returns the fragment placed in that layout
 * from the unsaved-changes hook.
 */
package com.privivio.cura.client.component.earlyidentification;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(value = NavigationNameValue.EARLY_IDENTIFICATION)
public class EarlyIdentificationActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.earlyidentification_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast relies on the fragment at this id implementing UnsavedChangesPage. If no
        // fragment is found there, null is returned, because casting null does not fail.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.earlyidentification_fragment);
    }
}
