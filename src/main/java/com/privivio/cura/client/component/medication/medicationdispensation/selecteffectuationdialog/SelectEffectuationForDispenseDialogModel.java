/*
 * Immutable, serializable holder of the input for the effectuation selection dialog: the candidate
 * effectuations, the order they belong to, and three mode flags. The view model reads each flag
 * when it builds its rows and buttons, and it builds a fresh instance whenever the list changes.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;

import java.io.Serializable;
import java.util.Collection;

public class SelectEffectuationForDispenseDialogModel implements Serializable {

  /**
   * Stored as passed in, not copied; the view model's newEffectuationCreated adds to this
   * collection in place, so callers must pass a collection that accepts add.
   */
  private final Collection<MedicationEffectuation> effectuations;
  private final IdDt orderId;
  private final boolean isDosageBagEffectuation;
  private final boolean editListMode;
  /**
   * When true, the view model hides the new-effectuation button.
   */
  private final boolean administerFromMedicationStock;

  public SelectEffectuationForDispenseDialogModel(
      Collection<MedicationEffectuation> effectuations, IdDt orderId, boolean isDosageBagEffectuation,
      boolean editListMode, boolean administerFromMedicationStock) {
    this.effectuations = effectuations;
    this.orderId = orderId;
    this.isDosageBagEffectuation = isDosageBagEffectuation;
    this.editListMode = editListMode;
    this.administerFromMedicationStock = administerFromMedicationStock;
  }

  public Collection<MedicationEffectuation> getEffectuations() {
    return effectuations;
  }

  public IdDt getOrderId() {
    return orderId;
  }

  public boolean getIsDosageBagEffectuation() {
    return isDosageBagEffectuation;
  }

  public boolean isEditListMode() {
    return editListMode;
  }

  public boolean isAdministerFromMedicationStock() {
    return administerFromMedicationStock;
  }
}
