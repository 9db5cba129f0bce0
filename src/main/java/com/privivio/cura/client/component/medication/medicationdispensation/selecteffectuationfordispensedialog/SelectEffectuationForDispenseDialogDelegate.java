/*
 * A single-method interface through which the dispense dialog obtains the callback for the chosen
 * effectuation, given the original dispense, its date and quantity, and an administration.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;

import java.util.Date;

public interface SelectEffectuationForDispenseDialogDelegate {
    SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(MedicationDosageBagDispense originalDispense, Date originalDispenseDate, Double originalDispenseQuantity, MedicationAdministration administration);
}
