/*
 * Positive action that receives, through setViewModel, the depot medication view model it works
 * on.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.util.PositiveAction;

public interface DeleteMedicationAdministrationModelAction extends PositiveAction {
    void setViewModel(ReportOfAdmissionDepotMedicationViewModel viewModel);
}
