/*
 * One area row in a conditions overview. It holds the area code, the area record A, the overview
 * entries for its conditions and whether those conditions can be scored, all sharing VL1 and VL2.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.io.Serializable;
import java.util.List;

public class AssessmentConditionsOverviewAreaDTO<V extends ValueSetDeclaration, VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration, A extends AssessmentConditionAreaDTO<VL1>, D extends AssessmentConditionDTO<VL1, VL2>>
        implements Serializable {

    public CodeDTO<VL1> code;
    public A area;
    public List<AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>> overviewConditions;
    public boolean areConditionsScorable;
}
