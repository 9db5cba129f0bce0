/*
 * A positive action that can be given the medication pause view model it works on.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.core.util.PositiveAction;

public interface DeletePauseModelAction extends PositiveAction {
    public abstract void setViewModel(MedicationPauseViewModel viewModel);
}
