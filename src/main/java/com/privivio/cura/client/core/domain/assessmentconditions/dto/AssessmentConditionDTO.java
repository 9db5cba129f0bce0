/*
 * Abstract, serializable base for one assessed condition of a citizen. It holds an area code from
 * VL1, a condition code from VL2, the last assessed date, unfinished documentation and an expiry
 * flag. Card and overview DTOs group these conditions by area.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.io.Serializable;
import java.util.Date;

public abstract class AssessmentConditionDTO<VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration>
        implements SingleVersionedModel, Serializable {
    public FHIRId id;
    public FHIRId originalId;
    public FHIRId citizenId;
    public ClientTimestampsDTO timestamps;
    public CodeDTO<VL1> area;
    public CodeDTO<VL2> code;
    public Date lastAssessedDate;
    public UnfinishedDocumentationDTO unfinished;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean isExpired;

    protected AssessmentConditionDTO() {
    }

    @Override
    public Long getModelResourceVersionId() {
        // Null unless both id and its version are present.
        return id != null && id.getVersion() != null ? Long.valueOf(id.getVersion()) : null;
    }
}
