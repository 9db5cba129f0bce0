/*
 * Hosts the group session booking details screen under its navigation name: it inflates the screen
 * layout, installs the citizen-context toolbars, and tells the base class which fragment handles
 * unsaved changes.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.GROUP_SESSION_BOOKING_DETAILS)
public class GroupSessionBookingDetailsActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_session_booking_details_activity);
        // Runs after setContentView so that both toolbar ids refer to views in the inflated
        // layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns the fragment with id group_session_booking_details cast to UnsavedChangesPage;
        // if no fragment has that id, findFragmentById returns null and so does this method.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.group_session_booking_details);
    }
}
