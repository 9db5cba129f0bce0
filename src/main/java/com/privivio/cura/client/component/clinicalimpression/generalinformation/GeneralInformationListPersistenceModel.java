/*
 * Serializable collapse state of the overview list, kept in the fragment's bundle: the areas to
 * show collapsed after re-creation.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentArea;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeneralInformationListPersistenceModel implements Serializable {

    public final List<GeneralAssessmentArea> areasToCollapse = new ArrayList<>();

}
