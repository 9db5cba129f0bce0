/*
 * Validates the responsible-person text of a diagnosis, depending on the type currently set in the
 * search view model. Free-text diagnoses accept any value, including null; every other type needs
 * text that is not blank, so null, empty and whitespace-only values fail. Failures show the text
 * from the "diagnosis_no_responsible_person" resource.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import org.apache.commons.lang3.StringUtils;

public class DiagnosisResponsibleViewModelValidator implements ValueViewModelValidator<String> {

    private final ResourceManager resourceManager;
    private final DiagnosisSearchViewModel diagnosisSearchViewModel;

    public DiagnosisResponsibleViewModelValidator(ResourceManager resourceManager, DiagnosisSearchViewModel diagnosisSearchViewModel) {
        this.resourceManager = resourceManager;
        this.diagnosisSearchViewModel = diagnosisSearchViewModel;
    }

    @Override
    public String getErrorText() {
        return this.resourceManager.getResource("diagnosis_no_responsible_person");
    }

    @Override
    public boolean isValid(String value) {

        // The type is read on each call, so the same value can pass or fail as the search type
        // changes. A null type makes the switch throw a NullPointerException.
        switch (this.diagnosisSearchViewModel.getCurrentDiagnosisType()) {
            case FREE_TEXT:
                return true;
            default:
                return StringUtils.isNotBlank(value);
        }
    }
}
