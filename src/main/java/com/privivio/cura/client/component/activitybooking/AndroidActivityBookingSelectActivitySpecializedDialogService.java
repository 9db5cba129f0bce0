/*
 * Shows the activity-selection dialog. It creates an ActivityBookingSelectActivityFragment
 * carrying the given navigation parameter and shows it through SpecializedDialogsUtil under a
 * fixed tag.
 */
package com.privivio.cura.client.component.activitybooking;

import com.privivio.cura.client.component.specializeddialog.ActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

/**
 * Android implementation of {@link ActivityBookingSelectActivitySpecializedDialogService}.
 */
public class AndroidActivityBookingSelectActivitySpecializedDialogService implements ActivityBookingSelectActivitySpecializedDialogService {

    @Inject
    public AndroidActivityBookingSelectActivitySpecializedDialogService() {
    }

    /**
     * Shows the activity booking select activity specialized dialog.
     * @param navigationParameter navigationParameter
     */
    @Override
    public void showDialog(NavigationParameter navigationParameter) {
        ActivityBookingSelectActivityFragment dialog = ActivityBookingSelectActivityFragment.newInstance(navigationParameter);
        // The tag string is the name the dialog is shown under; it matches the dialog's layout
        // name.
        SpecializedDialogsUtil.showDialog(dialog, "activity_booking_list_fragment");
    }
}
