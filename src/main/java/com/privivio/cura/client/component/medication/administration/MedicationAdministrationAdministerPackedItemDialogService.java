package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Open dialog used to give an administraion.
 */
public interface MedicationAdministrationAdministerPackedItemDialogService {
  /**
   * Open "administer" dialog.
   */
  void showDialog(NavigationParameter navigationParameter);
}
