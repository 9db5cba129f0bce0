/*
 * Hosts the screen that lists a group session's bookable appointments, setting its layout and
 * citizen-context toolbar on creation. It gives the base activity the embedded appointments
 * fragment as the page that handles unsaved changes.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.GROUP_SESSION_BOOKING_APPOINTMENTS)
public class GroupSessionBookingAppointmentsActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_session_booking_appointments);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The fragment found under this id must implement UnsavedChangesPage, or the cast throws
        // ClassCastException; if no fragment has that id, null is returned.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.group_session_booking_appointments_fragment);
    }
}
