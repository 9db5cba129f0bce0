/*
 * ICS condition with separate notes from the parents, the child, a professional and others, plus a
 * functioning-level score. Unlike the FSIII conditions, it has no abatement date and no
 * clearFields.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel2;
import com.privivio.cura.services.api.realvaluesets.ICSFunctioningLevel;

public class ICSConditionDTO extends AssessmentConditionDTO<ICSConditionValueSetLevel1, ICSConditionValueSetLevel2> {
    public String noteFromParents;
    public String noteFromChild;
    public String noteFromProfessional;
    public String noteFromOthers;
    public CodeDTO<ICSFunctioningLevel> score;
}
