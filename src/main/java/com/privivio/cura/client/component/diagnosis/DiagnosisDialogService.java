/*
 * Opens a search dialog for diagnoses and reports the chosen CodeableConcept back through the
 * DiagnosisReceiver callback.
 */
package com.privivio.cura.client.component.diagnosis;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

public interface DiagnosisDialogService {

    void showDiagnosesSearchDialog(DiagnosisReceiver diagnosisReceiver);

    public interface DiagnosisReceiver {
        void diagnosisChosen(final CodeableConceptDt diagnoses);
    }

}
