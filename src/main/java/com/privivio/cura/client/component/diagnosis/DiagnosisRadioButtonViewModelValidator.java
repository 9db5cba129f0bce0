/*
 * Checks the chosen diagnosis against the code lists of whichever classification option is
 * selected in the shared search view model. Like the other diagnosis validator, it ignores the
 * value passed in.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class DiagnosisRadioButtonViewModelValidator implements ValueViewModelValidator<String> {

    private final ResourceManager resourceManager;
    private final DiagnosisSearchViewModel diagnosisSearchViewModel;

    public DiagnosisRadioButtonViewModelValidator(ResourceManager resourceManager,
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
        if(diagnosisSearchViewModel.getSearchOptionICD10ViewModel().isSelected()){
            for (Coding diagnosisCodingsICD10 : diagnosisSearchViewModel.getDiagnosisCodingsICD10()) {

                // Only the first coding of the diagnosis is compared, by exact code string.
                if(diagnosisCodingsICD10.codingDt.getCode().equals(diagnosisSearchViewModel.getDiagnosis().getCodingFirstRep().getCode())){
                    return true;
                }
            }
        }
        // Checked even if ICD10 was also selected and had no match, so a match in either selected
        // list is enough.
        if(diagnosisSearchViewModel.getSearchOptionICPC2ViewModel().isSelected()){
            for (Coding diagnosisCodingsICPC2 : diagnosisSearchViewModel.getDiagnosisCodingsICPC2()) {
                if(diagnosisCodingsICPC2.codingDt.getCode().equals(diagnosisSearchViewModel.getDiagnosis().getCodingFirstRep().getCode())){
                    return true;
                }
            }
        }
        // If the code list of the selected classification is empty, the check passes.
        if((diagnosisSearchViewModel.getSearchOptionICPC2ViewModel().isSelected() && diagnosisSearchViewModel.getDiagnosisCodingsICPC2().isEmpty())
                || (diagnosisSearchViewModel.getSearchOptionICD10ViewModel().isSelected() && diagnosisSearchViewModel.getDiagnosisCodingsICD10().isEmpty())){
            return true;
        }

        // Reached only when no selected list matched and no selected list was empty; a free-text
        // diagnosis still counts as valid here.
        final DiagnosisSearchViewModel.DiagnosisType currentDiagnosisType = diagnosisSearchViewModel.getCurrentDiagnosisType();
        final boolean isDiagnosisFreeText = currentDiagnosisType == DiagnosisSearchViewModel.DiagnosisType.FREE_TEXT;
        return isDiagnosisFreeText;
    }
}
