/*
 * Ties the shared table handling of AbstractMedicationDispenseTableView to
 * MedicationDispenseNonStructuredItemViewModel rows, passing the context and target LinearLayout
 * straight to the superclass and adding no behavior.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.MedicationDispenseNonStructuredItemViewModel;

public class MedicationDispenseNonStructuredTableView extends AbstractMedicationDispenseTableView<MedicationDispenseNonStructuredItemViewModel> {
    public MedicationDispenseNonStructuredTableView(Context context, LinearLayout dispenseNonStructuredLayout) {
        super(context, dispenseNonStructuredLayout);
    }

}
