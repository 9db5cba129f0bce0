/*
 * One area on a conditions card: the VL1 area code, free-text notes and the conditions of type D.
 * D is bound to the same VL1 and VL2 value sets as the area.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.io.Serializable;
import java.util.List;

public class AssessmentConditionsCardAreaDTO<VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration, D extends AssessmentConditionDTO<VL1, VL2>>
        implements Serializable {

    public FHIRId id;
    public CodeDTO<VL1> area;
    public String notes;
    public List<D> conditions;
}
