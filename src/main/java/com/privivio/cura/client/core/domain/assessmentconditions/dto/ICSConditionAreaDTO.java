/*
 * Area for ICS conditions, adding free-text resources and problems. It cannot be closed.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel1;

public class ICSConditionAreaDTO extends AssessmentConditionAreaDTO<ICSConditionValueSetLevel1> {
    public String resources;
    public String problems;
}
