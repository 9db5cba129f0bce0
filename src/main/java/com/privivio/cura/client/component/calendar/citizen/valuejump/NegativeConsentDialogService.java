/*
 * Contract for opening the negative-consent dialog with the navigation parameter whose visible
 * dates it will search.
 */
package com.privivio.cura.client.component.calendar.citizen.valuejump;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public interface NegativeConsentDialogService {

    /**
     * Shows the dialog.
     */
    void showDialog(NavigationParameter navigationParameter);
}
