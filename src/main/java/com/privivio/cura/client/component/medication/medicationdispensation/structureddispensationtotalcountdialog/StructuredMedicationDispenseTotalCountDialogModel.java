/*
 * Holder passed to the pill count dialogs. It pairs the period, each of whose dates becomes a
 * table row, with the pill count data for that period. Both fields are set once in the
 * constructor, which takes the period first.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog;

import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;

import java.io.Serializable;

public class StructuredMedicationDispenseTotalCountDialogModel implements Serializable {

    private final DispensePillCountModel pillCountModel;
    private final PeriodModel period;

    public StructuredMedicationDispenseTotalCountDialogModel(PeriodModel period, DispensePillCountModel pillCountModel) {
        this.pillCountModel = pillCountModel;
        this.period = period;
    }

    public DispensePillCountModel getPillCountModel() {
        return pillCountModel;
    }

    public PeriodModel getPeriod() {
        return period;
    }
}
