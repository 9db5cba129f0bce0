/*
 * Builds title, severity and notes text models from a CuraHealthCondition. The title is the
 * display of the first coding of its code, and the severity is the text of its severity.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;

public class LegacyHealthConditionViewModel {

    private final StringViewModel titleModel;
    private final StringViewModel severityModel;
    private final StringViewModel notesModel;

    public LegacyHealthConditionViewModel(CuraHealthCondition healthCondition) {
        titleModel = new StringViewModel(healthCondition.getCode().getCodingFirstRep().getDisplay());
        // getSeverity() is used without a null check, so a condition with no severity throws here
        // during construction.
        severityModel = new StringViewModel(healthCondition.getSeverity().getText());
        notesModel = new StringViewModel(healthCondition.getNotes());

    }
    public StringViewModel getTitleModel() {
        return titleModel;
    }

    public StringViewModel getSeverityModel() {
        return severityModel;
    }

    public StringViewModel getNotesModel() {
        return notesModel;
    }
}
