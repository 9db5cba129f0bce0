package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Service interface for the reorder selection dialog.
 */
public interface SelectReorderSpecializedDialogService {
    /**
     * Show the dialog.
     *
     * @param data navigation parameter
     */
    void showDialog(NavigationParameter data);
}
