/*
 * Exposes the code display text and the notes of a HealthConditionSimpleDTO as two string models
 * set once. The code must be non-null, since getDisplay is called on it without a check.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionSimpleDTO;

public class HealthConditionViewModel {

    private final StringViewModel code;
    private final StringViewModel notes;

    public HealthConditionViewModel(HealthConditionSimpleDTO healthConditionSimpleDTO) {
        this.code = new StringViewModel(healthConditionSimpleDTO.getCode().getDisplay());
        this.notes = new StringViewModel(healthConditionSimpleDTO.getNotes());
    }

    public StringViewModel getCode() {
        return code;
    }

    public StringViewModel getNotes() {
        return notes;
    }
}
