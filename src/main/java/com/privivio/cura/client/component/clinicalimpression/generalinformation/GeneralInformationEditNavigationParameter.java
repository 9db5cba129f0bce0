/*
 * Navigation parameter for editing: carries the id handed to EditNavigationParameter plus the
 * general assessment item type to edit.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;

public class GeneralInformationEditNavigationParameter extends EditNavigationParameter {
    /**
     * Package-private and not final, so code in this package can read or reassign it directly as
     * well as through the getter.
     */
    GeneralAssessmentItemType generalAssessmentItemType;


    public GeneralInformationEditNavigationParameter(IdDt id, GeneralAssessmentItemType generalAssessmentItemType) {
        super(id);
        this.generalAssessmentItemType = generalAssessmentItemType;
    }


    public GeneralAssessmentItemType getGeneralAssessmentItemType() {
        return generalAssessmentItemType;
    }
}
