/*
 * One condition entry in an overview: its VL2 code, the condition record D, sub-condition codes
 * from a separate value set V, and flags for referenced conditions and scorable sub-conditions.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.io.Serializable;
import java.util.List;

public class AssessmentConditionsOverviewConditionDTO<V extends ValueSetDeclaration, VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration, D extends AssessmentConditionDTO<VL1, VL2>>
        implements Serializable {

    public CodeDTO<VL2> code;
    public D condition;
    public List<CodeDTO<V>> subConditionCodes;
    public Boolean hasReferencedConditions;
    public boolean areSubConditionsScorable;
}
