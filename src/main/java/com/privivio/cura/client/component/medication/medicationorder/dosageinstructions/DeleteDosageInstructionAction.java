/*
 * A positive action for deleting a dosage instruction; it must be given the view model it acts on.
 */
package com.privivio.cura.client.component.medication.medicationorder.dosageinstructions;

import com.privivio.cura.client.core.util.PositiveAction;

public interface DeleteDosageInstructionAction<VM extends AbstractDosageInstructionViewModel> extends PositiveAction {
    public void setViewModel(VM scheduledDosageViewModel);
}
