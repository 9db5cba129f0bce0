/*
 * Hosts the guardian edit screen under the EDIT_GUARDIAN navigation name: it sets the
 * activity_guardian layout, installs the citizen-context toolbar, and reports the fragment in
 * guardian_fragment as the page to ask about unsaved changes.
 */
package com.privivio.cura.client.component.guardian.activity;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EDIT_GUARDIAN)
public class GuardianActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guardian);

        // Install toolbar
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast assumes guardian_fragment holds an UnsavedChangesPage such as
        // GuardianEditFragment; any other fragment there throws ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.guardian_fragment);
    }
}
