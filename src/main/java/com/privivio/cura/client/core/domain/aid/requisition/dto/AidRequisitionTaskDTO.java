/*
 * Base for the requisition task DTOs, holding the task id, aid entity, aid kind, activity link and
 * failure flag, with accessors for the aid kind.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import org.apache.commons.lang3.StringUtils;

public abstract class AidRequisitionTaskDTO {
    public FHIRId id;
    public FHIRId aidEntityId;
    public String entitySequenceNumber;
    public AidKindForRequisitionDTO aidKind;

    public AidRequisitionActivityInfoDTO activityInfo;

    public boolean taskFailed;

    /**
     * aidKind and its id must be non-null.
     */
    public String getAidKindIdPart() {
        return aidKind.id.getIdPart();
    }

    /**
     * False for a null id or one whose id part is blank.
     */
    public boolean hasAidEntityId() {
        return aidEntityId != null && StringUtils.isNotBlank(aidEntityId.getIdPart());
    }

    public String getAidKindHmi() {
        return aidKind.hmiNumber;
    }
}
