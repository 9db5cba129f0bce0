/*
 * Carries the data of one follow-up to the client as public mutable fields. EditFollowUpDTOMapper
 * fills it from a follow-up note, its status note, its goal follow-ups and the related order data,
 * and mapHistory also sets clientTimestamps.
 */
package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBSupportLevel;
import com.privivio.cura.services.api.realvaluesets.VumFollowUpOutcome;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditFollowUpDTO {

    public FHIRId id;
    public String conclusion;
    public String commentsFromRelative;
    public FollowUpMeetingDTO meeting;
    public IndividualAuditDTO individualAudit;
    /**
     * EditFollowUpDTOMapper sets this to true only when individualAudit is non-null and its
     * isCitizenDoingFine answer is non-null.
     */
    public boolean showIndividualAudit;
    public UnfinishedDocumentationDTO pinned;
    public CodeDTO<VumFollowUpOutcome> outcome;
    public String significantChanges;
    public String citizenWishes;
    public Date nextFollowUpDate;
    public CodeDTO<FFBSupportLevel> currentNeedAtStart;
    public CodeDTO<FFBSupportLevel> currentNeedAfterFollowUp;
    public List<String> purposeDescriptions;

    /**
     * Starts as an empty list, so a DTO built without the mapper still has a non-null list.
     */
    public List<GoalFollowUpDTO> goalRelatedDocumentation = new ArrayList<>();
    public ClientTimestampsDTO clientTimestamps;

    public Date relatedOrderCreationDate;

    public StatusNoteDataForFollowUpDTO statusNote;
}
