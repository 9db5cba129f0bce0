/*
 * Hosts the appointment-booking screen. It inflates a layout that already contains an
 * ActivityBookingAppointmentFragment and installs the citizen-context toolbars. It then takes that
 * fragment's view model. The same fragment is returned from getUnsavedChangesFragment, so
 * unsaved-changes handling goes through the fragment rather than through this activity.
 */
package com.privivio.cura.client.component.activitybooking;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingAppointmentViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ACTIVITY_BOOKING)
public class ActivityBookingAppointmentActivity extends ActivityBase {

    private ActivityBookingAppointmentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_booking);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

        // The fragment is declared in the layout, so it can only be found after setContentView
        // above has inflated it; a null result here would make the cast call below fail.
        ActivityBookingAppointmentFragment layoutFragment = (ActivityBookingAppointmentFragment)
                getSupportFragmentManager().findFragmentById(R.id.activity_booking_create_appointment_fragment);
        viewModel = layoutFragment.getViewModel();
    }
    
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast requires the fragment under this id to implement UnsavedChangesPage, which
        // ActivityBookingAppointmentFragment does.
        return (UnsavedChangesPage) getSupportFragmentManager()
                .findFragmentById(R.id.activity_booking_create_appointment_fragment);
    }

}
