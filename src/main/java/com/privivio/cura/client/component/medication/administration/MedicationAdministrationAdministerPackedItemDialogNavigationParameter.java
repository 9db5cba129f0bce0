/*
 * Immutable carrier for what the administer dialog needs on first open: the text shown as
 * description, the administration record to complete and the initial date and time. The dialog
 * fragment casts its NavigationParameter to this type, so any other NavigationParameter
 * implementation given to it fails with a ClassCastException.
 */
package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;

import java.util.Date;

/**
 * Parameters for the dialog that administers a packed item.
 */
public class MedicationAdministrationAdministerPackedItemDialogNavigationParameter implements NavigationParameter {
  private final String description;
  private final MedicationAdministration medicationAdministration;
  private final Date dateAndTime;

  public MedicationAdministrationAdministerPackedItemDialogNavigationParameter(String description, MedicationAdministration medicationAdministration, Date dateAndTime) {
    this.description = description;
    this.medicationAdministration = medicationAdministration;
    this.dateAndTime = dateAndTime;
  }

  public String getDescription() {
    return description;
  }

  public MedicationAdministration getMedicationAdministration() {
    return medicationAdministration;
  }

  public Date getDateAndTime() {
    return dateAndTime;
  }
}
