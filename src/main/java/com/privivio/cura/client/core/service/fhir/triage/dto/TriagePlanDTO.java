/*
 * Carries one triage plan: its color and lock flag, period and follow-up date, comments, closing
 * reason, actions taken, the coded red, yellow and green reasons and conditions, and the
 * organization. The list fields start as empty ArrayLists, so callers can add to them directly.
 * conditionsTreeData, closeReason, timestampsDTO, organization and the dates begin as null until
 * something fills them.
 */
package com.privivio.cura.client.core.service.fhir.triage.dto;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.TriageClosedReason;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIICondition;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsGreen;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsRed;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsYellow;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TriagePlanDTO extends DTO implements SingleVersionedModel {

    public TriageColorValueSet triageColor;
    public String comment;
    public Date start;
    public Date end;
    public Date followupDate;
    public boolean isTriageColorLocked;

    public String overallComment;
    public CodeDTO<TriageClosedReason> closeReason;

    public List<TriageActionDTO> triageActionDTOS = new ArrayList<>();

    public ValueSet<? extends ValueSetDeclaration> conditionsTreeData;
    public List<CodeDTO<TriageReasonsRed>> redTriageReasons = new ArrayList<>();
    public List<CodeDTO<TriageReasonsYellow>> yellowTriageReasons = new ArrayList<>();
    public List<CodeDTO<TriageReasonsGreen>> greenTriageReasons = new ArrayList<>();
    public List<CodeDTO<TriageFSIIICondition>> conditions = new ArrayList<>();

    public ClientTimestampsDTO timestampsDTO;

    public FHIRId organization;

    @Override
    public Long getModelResourceVersionId() {
        // Reads the version from the id inherited from DTO. That id must be set first, because a
        // null id throws NullPointerException before any version is read.
        return this.id.getIdDt().getVersionIdPartAsLong();
    }

}
