package com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems;

/**
 * State used for the icon visible for the drug order in the medication wizard
 */
public enum MedicationDispenseIconState {
  /**
   * CANNOT_DISPENSE takes priority over every other state; HIDDEN is used when the order has no
   * state.
   */
  COMPLETED,
  RESET,
  NEW,
  CHANGED,
  PARTIALLY_DISPENSED,
  CANNOT_DISPENSE,
  COMPLETED_ADDITIONAL_DISPENSE,
  RESET_ADDITIONAL_DISPENSE,
  PARTIALLY_DISPENSED_ADDITIONAL_DISPENSE,
  HIDDEN
}
