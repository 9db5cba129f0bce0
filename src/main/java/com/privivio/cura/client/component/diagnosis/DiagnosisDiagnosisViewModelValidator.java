/*
 * Checks the diagnosis field by asking the shared search view model, not the value passed in.
 * Free-text diagnoses always pass, and any other type needs at least one coding on the selected
 * diagnosis.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

public class DiagnosisDiagnosisViewModelValidator implements ValueViewModelValidator<String> {

    private final ResourceManager resourceManager;
    private final DiagnosisSearchViewModel diagnosisSearchViewModel;

    public DiagnosisDiagnosisViewModelValidator(ResourceManager resourceManager,
                                                DiagnosisSearchViewModel diagnosisSearchViewModel) {
        this.resourceManager = resourceManager;
        this.diagnosisSearchViewModel = diagnosisSearchViewModel;
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource("diagnosis_invalid_diagnosis");
    }

    @Override
    public boolean isValid(String value) {
        final DiagnosisSearchViewModel.DiagnosisType currentDiagnosisType = diagnosisSearchViewModel.getCurrentDiagnosisType();
        final boolean isDiagnosisFreeText = currentDiagnosisType == DiagnosisSearchViewModel.DiagnosisType.FREE_TEXT;
        if(isDiagnosisFreeText) {
            return true;
        } else {
            // Any type other than free text is valid only if the diagnosis has a non-empty coding
            // list.
            return !diagnosisSearchViewModel.getDiagnosis().getCoding().isEmpty();
        }
    }
}
