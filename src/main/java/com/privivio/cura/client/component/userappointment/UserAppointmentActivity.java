/*
 * Hosts the user appointment screen under the USER_APPOINTMENT navigation name. It inflates the
 * layout that contains the fragment and installs a toolbar without citizen context. It also hands
 * that fragment to the base class for handling unsaved changes.
 */
package com.privivio.cura.client.component.userappointment;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.USER_APPOINTMENT)
public class UserAppointmentActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_appointment);
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast requires the fragment in that container to implement UnsavedChangesPage, which
        // UserAppointmentFragment does; any other fragment there would throw ClassCastException.
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.user_appointment_fragment);
    }
}
