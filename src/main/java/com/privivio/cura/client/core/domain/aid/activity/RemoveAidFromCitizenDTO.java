/*
 * Carries a request to remove an aid entity from a citizen: the entity id, the removal status, a
 * coded disposal reason, a free-text comment and the related activity id.
 */
package com.privivio.cura.client.core.domain.aid.activity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.AidEntityDisposalReason;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;

public class RemoveAidFromCitizenDTO {
    public FHIRId entityId;
    public AidEntityStatus removalStatus;
    public CodeDTO<AidEntityDisposalReason> disposalReason;
    public String comment;
    public IdDt activityId;
}
