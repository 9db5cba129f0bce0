/*
 * Turns a FunctioningConditionSimpleDTO into display models: the code's display text, the notes,
 * and a scoring view model for the severity. The severity comes from the DTO's Kotlin-side type
 * and is converted with KMPJavaMapper.mapToJava. The converted value is then passed to
 * FSIIIFunctioningLevelScoringViewModel together with the FSIII value set and the resources.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.component.assessmentconditions.scoring.fsiiifunctioninglevelscoring.FSIIIFunctioningLevelScoringViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.KMPJavaMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionSimpleDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;

public class FunctioningConditionViewModel {

    private final StringViewModel code;
    private final StringViewModel notes;
    private final FSIIIFunctioningLevelScoringViewModel severity;

    public FunctioningConditionViewModel(FunctioningConditionSimpleDTO functioningCondition, ValueSet<FSIIIFunctioningLevel> valueSet, ResourceManager resources) {
        // The code is read without a check, so a DTO whose code is null throws a
        // NullPointerException here.
        this.code = new StringViewModel(functioningCondition.getCode().getDisplay());
        this.notes = new StringViewModel(functioningCondition.getNotes());
        // The final constructor argument is passed as null. Its meaning is decided inside the
        // scoring view model.
        this.severity = new FSIIIFunctioningLevelScoringViewModel(valueSet, KMPJavaMapper.mapToJava(functioningCondition.getSeverity()), resources, null);
    }

    public StringViewModel getCode() {
        return code;
    }

    public StringViewModel getNotes() {
        return notes;
    }

    public FSIIIFunctioningLevelScoringViewModel getSeverity() {
        return severity;
    }
}
