package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Service interface for the persisted message dialog, opened from a navigation parameter.
 */
public interface PersistedMessageSpecializedDialogService {
   /**
    * Show the dialog for persisted message.
    * @param data - navigation parameter
    */
   void showDialog(NavigationParameter data);
}
