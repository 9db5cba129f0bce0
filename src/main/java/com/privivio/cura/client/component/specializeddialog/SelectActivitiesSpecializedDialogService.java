/*
 * Declares one operation that opens the dialog for selecting activities, configured by a
 * navigation parameter.
 */
package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public interface SelectActivitiesSpecializedDialogService {
    void showDialog(NavigationParameter data);
}
