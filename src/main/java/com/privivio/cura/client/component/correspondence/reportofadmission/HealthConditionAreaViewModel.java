/*
 * Exposes the code display text and the notes of a HealthConditionAreaSimpleDTO as two string
 * models fixed at construction. A DTO whose code is null throws a NullPointerException, because
 * getDisplay is called on it without a check.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionAreaSimpleDTO;

public class HealthConditionAreaViewModel {

    private final StringViewModel code;
    private final StringViewModel notes;

    public HealthConditionAreaViewModel(HealthConditionAreaSimpleDTO healthConditionAreaSimpleDTO) {
        this.code = new StringViewModel(healthConditionAreaSimpleDTO.getCode().getDisplay());
        this.notes = new StringViewModel(healthConditionAreaSimpleDTO.getNotes());
    }

    public StringViewModel getCode() {
        return code;
    }

    public StringViewModel getNotes() {
        return notes;
    }
}
