/*
 * Contract for the medication-administration UI: a dialog for effect and remark, and formatting of
 * timeslots for a card.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;

import java.util.Date;
import java.util.List;

public interface MedicationAdministrationUIService {

    void showMedicationAdministrationEffectAndRemarkDialog(ConfirmActionWithValue<MedicationAdministrationConfirmValues> confirmed, DatePickerWidgetViewModel datePickerWidgetViewModel, MedicationAdministration medicationAdministration);
    List<String> getTimeslotsForDisplayOnCard(List<Date> timeslots, Date currentUiDate);

    /**
     * Mutable holder for the two values passed to the confirm callback; both fields are public and
     * may be null.
     */
    class MedicationAdministrationConfirmValues {
        public String remark;
        public String effect;
    }
}
