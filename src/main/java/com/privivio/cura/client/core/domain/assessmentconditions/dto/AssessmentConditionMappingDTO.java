/*
 * Groups the activity mappings for one condition of a citizen. activities starts as an empty list
 * rather than null.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssessmentConditionMappingDTO implements Serializable {

    public FHIRId conditionId;
    public FHIRId citizenId;
    public List<ActivityConditionMappingDTO> activities = new ArrayList<>();
}
