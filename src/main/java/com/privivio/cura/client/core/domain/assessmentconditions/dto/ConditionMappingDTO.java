/*
 * Abstract base for a link from a condition to a related record, with the record's display name
 * and a mapped flag.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public abstract class ConditionMappingDTO implements Serializable {

    public FHIRId conditionId;
    public FHIRId relatedId;
    public String relatedDisplayName;
    public boolean isMapped;
}
