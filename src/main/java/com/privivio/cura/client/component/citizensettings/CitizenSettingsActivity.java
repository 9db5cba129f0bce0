/*
 * Hosts the citizen settings screen under the CITIZEN_SETTINGS navigation name. It sets the layout
 * and installs a citizen-context toolbar. It also exposes the embedded settings fragment to the
 * base activity's unsaved-changes handling.
 */
package com.privivio.cura.client.component.citizensettings;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CITIZEN_SETTINGS)
public class CitizenSettingsActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_citizen_settings);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    /**
     * Unsaved changes abstraction
     */
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        //get by id
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.citizen_settings_fragment);
    }
}
