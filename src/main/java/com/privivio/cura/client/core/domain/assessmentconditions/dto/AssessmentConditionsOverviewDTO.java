/*
 * Top-level conditions overview as a list of area rows. Its five type parameters pass through to
 * each area and its condition entries, so the value sets agree.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.io.Serializable;
import java.util.List;

public class AssessmentConditionsOverviewDTO<V extends ValueSetDeclaration, VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration, A extends AssessmentConditionAreaDTO<VL1>, D extends AssessmentConditionDTO<VL1, VL2>>
        implements Serializable {

    public List<AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D>> overviewAreas;
}
