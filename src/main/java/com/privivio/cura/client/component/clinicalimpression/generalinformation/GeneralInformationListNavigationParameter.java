/*
 * Navigation parameter naming the general assessment area the overview list should keep expanded;
 * a null area leaves every area expanded.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentArea;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class GeneralInformationListNavigationParameter implements NavigationParameter {

    /**
     * Fixed at construction and read by the fragment only on a fresh start.
     */
    private final GeneralAssessmentArea generalAssessmentArea;

    public GeneralInformationListNavigationParameter(GeneralAssessmentArea generalAssessmentArea) {
        this.generalAssessmentArea = generalAssessmentArea;
    }

    public GeneralAssessmentArea getGeneralAssessmentArea() {
        return generalAssessmentArea;
    }
}
