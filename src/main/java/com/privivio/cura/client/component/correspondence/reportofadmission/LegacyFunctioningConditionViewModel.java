/*
 * Builds text models for a CuraFunctioningCondition: the display of the first coding of its code,
 * its notes, and its severity shown as the number of the matching FSIIIFunctioningLevelValueSet
 * entry.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.valuesets.FSIIIFunctioningLevelValueSet;

public class LegacyFunctioningConditionViewModel {

    private final StringViewModel functionModel;
    private final StringViewModel notesModel;
    private final StringViewModel severityModel;

    public LegacyFunctioningConditionViewModel(CuraFunctioningCondition functioningCondition) {
        functionModel = new StringViewModel(functioningCondition.getCode().getCodingFirstRep().getDisplay());
        notesModel = new StringViewModel(functioningCondition.getNotes());
        FSIIIFunctioningLevelValueSet fsiiiFunctioningLevelValueSet = FSIIIFunctioningLevelValueSet.getEnum(functioningCondition.getSeverity());
        // When getEnum gives null, the severity model holds an empty string. Otherwise the entry's
        // number is turned into text, so a number 3 is shown as "3".
        severityModel = new StringViewModel(fsiiiFunctioningLevelValueSet == null ? "" : String.valueOf(fsiiiFunctioningLevelValueSet.getNumber()));
    }

    public StringViewModel getFunctionModel() {
        return functionModel;
    }

    public StringViewModel getSeverityModel() {
        return severityModel;
    }

    public StringViewModel getNotesModel() {
        return notesModel;
    }
}
