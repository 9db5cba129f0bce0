/*
 * Declares one operation that opens the sub-goal list dialog, configured by a navigation
 * parameter.
 */
package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public interface SubGoalListSpecializedDialogService {
    void showDialog(NavigationParameter parameter);
}
