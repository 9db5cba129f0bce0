/*
 * Entry point for opening the effectuation selection dialog from a
 * SelectEffectuationForDispenseDialogModel. The three overloads differ only in the extra context
 * passed along with the model.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;

import java.util.Date;

public interface SelectEffectuationForDispenseDialogService {

  void showDialog(SelectEffectuationForDispenseDialogModel model);

  void showDialog(SelectEffectuationForDispenseDialogModel model, MedicationDosageBagDispense medicationDosageBag);

  void showDialog(SelectEffectuationForDispenseDialogModel model, Date preferedCreatePointInTime,
                  Double preferedConversionFactor);
}
