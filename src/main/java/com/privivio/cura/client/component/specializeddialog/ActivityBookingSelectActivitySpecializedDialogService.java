/*
 * Declares one operation that opens the activity-selection dialog for activity booking, configured
 * by a navigation parameter.
 */
package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public interface ActivityBookingSelectActivitySpecializedDialogService {
    void showDialog(NavigationParameter parameter);
}
