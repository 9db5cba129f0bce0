/*
 * A conditions card as a list of area sections. Each section uses the same value sets and
 * condition type D.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.io.Serializable;
import java.util.List;

public class AssessmentConditionsCardDTO<VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration, D extends AssessmentConditionDTO<VL1, VL2>>
        implements Serializable {

    public List<AssessmentConditionsCardAreaDTO<VL1, VL2, D>> areas;
}
