/*
 * Abstract, serializable base for one condition area of a citizen. It holds ids, timestamps, an
 * area code from value set VL1 and a relevance flag, and subclasses add fields for each scheme.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.io.Serializable;

public abstract class AssessmentConditionAreaDTO<VL1 extends ValueSetDeclaration>
        implements SingleVersionedModel, Serializable {
    public FHIRId id;
    public FHIRId originalId;
    public FHIRId citizenId;
    public ClientTimestampsDTO timestamps;
    public CodeDTO<VL1> code;
    /**
     * Starts as true, so a new area counts as relevant until it is set otherwise.
     */
    public boolean isRelevant = true;

    protected AssessmentConditionAreaDTO() {
    }

    @Override
    public Long getModelResourceVersionId() {
        // Returns null when id or its version is missing, and otherwise the version as a Long.
        return id != null && id.getVersion() != null ? Long.valueOf(id.getVersion()) : null;
    }
}
