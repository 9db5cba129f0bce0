/*
 * Callbacks from a diagnosis reason row to its owner, reporting when a reason is picked, with the
 * previous choice and the row's view model, or when a row is deleted.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;

public interface DiagnosisComponentInterface {

    void onDiagnosisSelected(final DiagnosisReasonModel oldSelectedReason,
                             final DiagnosisReasonModel selectedReason,
                             DiagnosisReasonItemViewModel viewModel);

    void onRowDeleted(final DiagnosisReasonModel diagnosisReason);

}
