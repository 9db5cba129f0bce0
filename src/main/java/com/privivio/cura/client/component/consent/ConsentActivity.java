/*
 * Hosts the consent screen, registered under the CONSENT navigation name, by inflating its layout
 * and installing the citizen-context toolbar.
 */
package com.privivio.cura.client.component.consent;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CONSENT)
public class ConsentActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.consent_consent_overview_activity);
        // The content view must be set first, because both toolbar ids are looked up in the
        // inflated layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Unsaved-changes checks go through the fragment declared in the layout. The cast throws
        // ClassCastException if that fragment does not implement UnsavedChangesPage, and a missing
        // fragment yields null.
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.consent_fragment);
    }
}
