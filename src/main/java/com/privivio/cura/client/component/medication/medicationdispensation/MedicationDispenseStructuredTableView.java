/*
 * Ties the shared table handling of AbstractMedicationDispenseTableView to
 * MedicationDispenseStructuredItemViewModel rows, passing the context and target LinearLayout
 * straight to the superclass and adding no behavior.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.MedicationDispenseStructuredItemViewModel;

public class MedicationDispenseStructuredTableView extends AbstractMedicationDispenseTableView<MedicationDispenseStructuredItemViewModel> {

    public MedicationDispenseStructuredTableView(Context context, LinearLayout dispenseStructuredLayout) {
        super(context, dispenseStructuredLayout);
    }
}
