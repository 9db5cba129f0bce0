/*
 * Opens the packed-item administer dialog: each showDialog call builds a new
 * MedicationAdministrationAdministerPackedItemDialogFragment from the given parameter and hands it
 * to SpecializedDialogsUtil under a fixed tag.
 */
package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import javax.inject.Inject;

/**
 * Android implementation.
 */
public class AndroidMedicationAdministrationAdministerPackedItemDialogService implements MedicationAdministrationAdministerPackedItemDialogService {
  @Inject
  public AndroidMedicationAdministrationAdministerPackedItemDialogService() {
  }

  @Override
  public void showDialog(NavigationParameter navigationParameter) {
    MedicationAdministrationAdministerPackedItemDialogFragment dialog =
            MedicationAdministrationAdministerPackedItemDialogFragment.newInstance(navigationParameter);
    // The tag is a constant, so every dialog opened through this service carries the same tag.
    SpecializedDialogsUtil.showDialog(dialog, "create_administration_for_packed_item_dialog_fragment");
  }
}
