/*
 * Flat carrier for one case: dates, yes/no flags, a linked letter, ids of the request, decision
 * and practitioners, and client timestamps. All members are public fields with no logic, so unset
 * booleans read false and unset objects read null.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.letter.LetterDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;

public class CaseDTO extends DTO {

    public Date startDate;
    public Date endDate;
    public boolean hasWaitingListInfo;
    public boolean hasPinnedDecisions;
    public boolean isAlcoholAbuseCase;
    public boolean isDrugAbuseCase;
    public boolean isHousingCase;
    public boolean isChildrenAndYouthCase;
    public boolean isDecidable;
    public boolean isDecided;
    public boolean isDeleted;
    public LetterDTO letter;
    public String customStatusText;
    public boolean hasOpenWaitingPeriods;
    public boolean hasAttachments;
    public FHIRId requestId;
    public FHIRId decisionId;
    public String comment;
    /**
     * caseType and reasonCompleted use the raw CodeDTO type, so a CodeDTO of any type parameter
     * can be assigned without a cast.
     */
    public CodeDTO caseType;
    public CodeDTO reasonCompleted;
    public String organizationName;
    public String practitionerName;
    public FHIRId practitionerId;
    public String secondaryPractitionerName;
    public FHIRId secondaryPractitionerId;
    public ClientTimestampsDTO timestamps;
    public boolean isReopenable;
    public boolean isInactive;
    public boolean hasObservations;
    public boolean hasResidenceRequest;

}
