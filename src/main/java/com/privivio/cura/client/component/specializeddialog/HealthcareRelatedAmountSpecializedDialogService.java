package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Service interface for the healthcare related amount dialog, opened from a navigation parameter.
 */
public interface HealthcareRelatedAmountSpecializedDialogService {
    /**
     * Show the related amount dialog.
     *
     * @param data navigation parameter
     */
    void showDialog(NavigationParameter data);
}
