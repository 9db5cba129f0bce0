/*
 * Android screen that hosts the SKS code picker. It inflates choose_sks_codes_activity, installs
 * the citizen-context toolbar from two of that layout's ids, and reports the fragment in the
 * layout's placeholder as the page that answers for unsaved changes.
 */
package com.privivio.cura.client.component.delivery;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CHOOSE_SKS_CODES)
public class ChooseSksCodesActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_sks_codes_activity);

        // Both toolbar ids belong to the layout set on the line above.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast requires the fragment in choose_sks_codes_fragment_placeholder to implement
        // UnsavedChangesPage, as ChooseSksCodesFragment does. Any other fragment there throws
        // ClassCastException, and an empty placeholder gives null.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.choose_sks_codes_fragment_placeholder);
    }
}
