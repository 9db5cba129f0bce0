/*
 * Screen hosting the private appointment fragment, registered under the PRIVATE_APPOINTMENT
 * navigation name. It sets the layout, installs the citizen-context toolbars, and reports the
 * fragment in the private_visit_fragment container as the page checked for unsaved changes.
 */
package com.privivio.cura.client.component.singlevisit;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.PRIVATE_APPOINTMENT)
public class PrivateAppointmentActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_private_appointment);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast requires the fragment in that container to implement UnsavedChangesPage; if no
        // fragment is found, null is returned.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.private_visit_fragment);
    }

}
