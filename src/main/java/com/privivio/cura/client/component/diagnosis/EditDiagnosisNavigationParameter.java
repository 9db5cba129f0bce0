/*
 * Carries a DiagnosisConditionModel into an edit navigation. It hands the model's id to the
 * EditNavigationParameter base and keeps the whole model for the receiving side to read through
 * the Lombok getter.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;

import lombok.Getter;

@Getter
public class EditDiagnosisNavigationParameter extends EditNavigationParameter {

    private DiagnosisConditionModel diagnosisConditionModel;

    public EditDiagnosisNavigationParameter(DiagnosisConditionModel diagnosisConditionModel) {
        // A null model fails here with a NullPointerException before the base constructor runs.
        super(diagnosisConditionModel.getId());
        this.diagnosisConditionModel = diagnosisConditionModel;
    }

    public EditDiagnosisNavigationParameter(DiagnosisConditionModel diagnosisConditionModel, NavigationNameValue navigateTo) {
        super(diagnosisConditionModel.getId(), navigateTo);
        // The same target goes first to the base constructor and then to setNavigateToAfter.
        setNavigateToAfter(navigateTo);
        this.diagnosisConditionModel = diagnosisConditionModel;
    }

    public EditDiagnosisNavigationParameter(DiagnosisConditionModel diagnosisConditionModel, NavigationTarget navigateToAfter) {
        super(diagnosisConditionModel.getId(), navigateToAfter);
        setNavigateToAfter(navigateToAfter);
        this.diagnosisConditionModel = diagnosisConditionModel;
    }
}
