/*
 * Serializable snapshot of one day: its date plus the dosages planned for it, each carrying a time
 * string. StructuredDispenseDayItemViewModel maps these onto fixed time columns. The list is
 * stored as given.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StructuredDispenseDayModel implements Serializable {

    private final List<StructuredDispenseDosageModel> dosages;
    private final Date date;

    public StructuredDispenseDayModel(Date date, List<StructuredDispenseDosageModel> dosages) {
        this.dosages = dosages;
        this.date = date;
    }

    public List<StructuredDispenseDosageModel> getDosages() {
        return dosages;
    }

    public Date getDate() {
        return date;
    }

}
