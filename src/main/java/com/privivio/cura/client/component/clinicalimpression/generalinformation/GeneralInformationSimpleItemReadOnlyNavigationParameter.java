/*
 * Carries general-assessment simple items into a read-only dialog, where
 * GeneralInformationViewModel shows the last entry and keeps the whole list as history.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.util.ArrayList;
import java.util.List;

public class GeneralInformationSimpleItemReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

    private List<GeneralAssessmentSimpleItemDTO> generalAssessmentSimpleItems;

    public GeneralInformationSimpleItemReadOnlyNavigationParameter(List<GeneralAssessmentSimpleItemDTO> generalAssessmentSimpleItems) {
        super(null);
        // Copying shields this parameter from later edits to the caller's list; a null list throws
        // NullPointerException here.
        this.generalAssessmentSimpleItems = new ArrayList<GeneralAssessmentSimpleItemDTO>(generalAssessmentSimpleItems);
    }

    public List<GeneralAssessmentSimpleItemDTO> getGeneralAssessmentSimpleItems() {
        return generalAssessmentSimpleItems;
    }
}
