/*
 * Serializable holder that pairs the dialog model with the date the dispense runs to, using plain
 * getters and setters with no checks.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import java.io.Serializable;
import java.util.Date;

public class StructuredMedicationDispenseDialogState implements Serializable {

    /**
     * Serializing this state also serializes the model, so the model type must be Serializable as
     * well.
     */
    private StructuredMedicationDispenseDialogModel model;

    private Date dispenseTo;

    public StructuredMedicationDispenseDialogModel getModel() {
        return model;
    }

    public void setModel(StructuredMedicationDispenseDialogModel model) {
        this.model = model;
    }

    public Date getDispenseTo() {
        return dispenseTo;
    }

    public void setDispenseTo(Date dispenseTo) {
        this.dispenseTo = dispenseTo;
    }
}
