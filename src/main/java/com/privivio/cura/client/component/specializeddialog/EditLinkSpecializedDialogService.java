/*
 * Declares one operation that opens the link-editing dialog, configured by a navigation parameter.
 */
package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public interface EditLinkSpecializedDialogService {
    void showDialog(NavigationParameter parameter);
}
