/*
 * Carries one status note as a serializable bag of public fields: its dates, free-text fields,
 * coded sub-themes, purposes and nested goal statuses, plus client timestamps and
 * pinned-documentation data.
 */
package com.privivio.cura.client.core.domain.order.status;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel3AndICSLevel2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StatusNoteDTO implements Serializable {

    public FHIRId id;

    public Date creationDate;
    public FHIRId inlineObservationId;
    public String additionalInfo;
    public String citizenWishes;
    public String newCircumstancesOnCitizenSituation;
    /**
     * As a Boolean wrapper this field may be null as well as true or false, and unboxing a null
     * into a boolean throws NullPointerException.
     */
    public Boolean isChildrenAndYouthCase;

    public List<CodeDTO<FFBConditionLevel3AndICSLevel2>> relevantSubThemes;
    public List<String> purposeDescriptions;
    public Date startDateOfInitiative;
    public Date relatedOrderCreationDate;

    /**
     * Each entry is a GoalStatusDTO, which is itself Serializable, so the nested statuses travel
     * with the note when it is serialized.
     */
    public List<GoalStatusDTO> goalStatuses;

    public ClientTimestampsDTO clientTimestamps;
    public UnfinishedDocumentationDTO pinned;
}
