package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBSupportLevel;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.FollowUpNote;
import com.privivio.cura.services.api.resources.wrapper.GoalFollowUp;
import com.privivio.cura.services.api.resources.wrapper.GoalStatus;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Mapper to create EditFollowUpDTO(s) for the client
 */
public class EditFollowUpDTOMapper {

    /**
     * Maps the related model data to an EditFollowUpDTO representation for the client. For a history entry, use
     * {@link #mapHistory(FollowUpNote, List, List, StatusNote, FHIRId, ClientTimestampsDTO, String, List, CodeDTO, Date)}
     * instead.
     *
     * @param followUpNote                         the follow-up model data
     * @param relatedStatus                        the StatusNote related to the follow-up
     * @param relatedStatusInlineObservationId     the provided inline Observation id for the follow-up
     * @param activeOrderGoalFollowUps             the related GoalFollowUps
     * @param initiativeStartWishes                the related InitiativeStart wishes
     * @param relatedOrderPurposeDescriptions      the descriptions of the related initiative purposes
     * @param relatedOrderCitizenStartSupportLevel the citizen's support level at the start of the related order
     * @param relatedOrderCreationDate             the creation date of this follow-up's related order
     * @return the created EditFollowUpDTO representation
     */
    public static EditFollowUpDTO map(FollowUpNote followUpNote, StatusNote relatedStatus, FHIRId relatedStatusInlineObservationId, List<GoalFollowUp> activeOrderGoalFollowUps,
                                      String initiativeStartWishes, List<String> relatedOrderPurposeDescriptions, CodeDTO<FFBSupportLevel> relatedOrderCitizenStartSupportLevel,
                                      Date relatedOrderCreationDate) {
        // Mappers that end in OrNull tolerate absent codes. The meeting and individual audit are
        // read directly, so the follow-up must supply those objects.
        EditFollowUpDTO dto = new EditFollowUpDTO();
        dto.id = new FHIRId(followUpNote.getId());
        dto.conclusion = followUpNote.getDescription();
        dto.commentsFromRelative = followUpNote.getCommentsFromRelatives();
        dto.meeting = new FollowUpMeetingDTO(followUpNote.getMeeting());
        // An empty audit becomes null, so the client sees no audit object rather than one with all
        // fields blank.
        dto.individualAudit = followUpNote.getIndividualAudit().isEmpty() ? null : new IndividualAuditDTO(followUpNote.getIndividualAudit());
        dto.showIndividualAudit = dto.individualAudit != null && dto.individualAudit.isCitizenDoingFine != null; // hide the individual audit when it is empty or unanswered
        dto.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(followUpNote);
        dto.outcome = CodeDTO.mapDTOOrNull(followUpNote.getOutcome());
        dto.significantChanges = followUpNote.getCitizenSignificantChangesDescription();
        dto.nextFollowUpDate = followUpNote.getNextFollowUpDate();
        dto.currentNeedAtStart = relatedOrderCitizenStartSupportLevel;
        dto.currentNeedAfterFollowUp = CodeDTO.mapDTOOrNull(followUpNote.getCitizensCurrentSupportNeeds());
        dto.citizenWishes = initiativeStartWishes;
        dto.purposeDescriptions = relatedOrderPurposeDescriptions;
        dto.relatedOrderCreationDate = relatedOrderCreationDate;
        dto.statusNote = StatusNoteDataForFollowUpDTO.map(relatedStatus, relatedStatusInlineObservationId);
        // Every goal follow-up must include its related goal, otherwise GoalFollowUpDTOMapper.map
        // throws an IllegalArgumentException.
        dto.goalRelatedDocumentation = activeOrderGoalFollowUps.stream().map(GoalFollowUpDTOMapper::map).collect(Collectors.toList());

        return dto;
    }


    /**
     * Maps the related model data to an EditFollowUpDTO history entry representation for the client. Assumes to be used for history entries.
     * For active follow-ups, see {@link #map(FollowUpNote, StatusNote, FHIRId, List, String, List, CodeDTO, Date)}.
     *
     * @param historicFollowUp                     the historic follow-up model data
     * @param activeOrderGoalFollowUps             the GoalFollowUps of the follow-up
     * @param relatedGoals                         the related CuraInitiativeGoals
     * @param relatedStatus                        the StatusNote related to the follow-up, may be null
     * @param relatedStatusInlineObservationId     the provided inline Observation id for the follow-up
     * @param clientTimestampsDTO                  the client timestamp info for the DTO
     * @param initiativeStartWishes                the related InitiativeStart wishes
     * @param relatedOrderPurposeDescriptions      the descriptions of the related initiative purposes
     * @param relatedOrderCitizenStartSupportLevel the citizen's support level at the start of the related order
     * @param relatedOrderCreationDate             the creation date of this follow-up's related order
     * @return the created EditFollowUpDTO representation with history entry data
     */
    public static EditFollowUpDTO mapHistory(FollowUpNote historicFollowUp, List<GoalFollowUp> activeOrderGoalFollowUps, List<CuraInitiativeGoal> relatedGoals,
                                             StatusNote relatedStatus, FHIRId relatedStatusInlineObservationId, ClientTimestampsDTO clientTimestampsDTO,
                                             String initiativeStartWishes, List<String> relatedOrderPurposeDescriptions,
                                             CodeDTO<FFBSupportLevel> relatedOrderCitizenStartSupportLevel, Date relatedOrderCreationDate) {

        // The goal statuses are taken from the investigations of the related status note, if any
        final List<GoalStatus> historyAsGoalStatus = relatedStatus == null ? new ArrayList<>() :
                relatedStatus.getInvestigationses().stream()
                        .map(item -> (GoalStatus) item.getItem().getResource(GoalStatus.class))
                        .collect(Collectors.toList());
        // This must run before mapping. It replaces each goal follow-up's status and goal
        // references in the caller's list, which map then resolves. A goal that has no entry in
        // either map is given a null reference.
        mergeStatusNoteAndGoalsToGoalFollowUps(activeOrderGoalFollowUps, relatedGoals, historyAsGoalStatus);

        EditFollowUpDTO dto = map(historicFollowUp, relatedStatus, relatedStatusInlineObservationId, activeOrderGoalFollowUps,
                initiativeStartWishes, relatedOrderPurposeDescriptions, relatedOrderCitizenStartSupportLevel, relatedOrderCreationDate);
        // map leaves clientTimestamps unset, so only history entries carry them. The statusNote
        // and goal documentation are rebuilt here with the same inputs map already used.
        dto.clientTimestamps = clientTimestampsDTO;
        dto.statusNote = StatusNoteDataForFollowUpDTO.map(relatedStatus, relatedStatusInlineObservationId);
        dto.goalRelatedDocumentation = activeOrderGoalFollowUps.stream().map(GoalFollowUpDTOMapper::map).collect(Collectors.toList());

        return dto;
    }

    /**
     * Both lookups are keyed on the goal id part alone. When two goals or two statuses share an
     * id, the later one wins. Goal follow-ups are mutated in place.
     */
    private static void mergeStatusNoteAndGoalsToGoalFollowUps(List<GoalFollowUp> goalFollowUps, List<CuraInitiativeGoal> relatedGoals, List<GoalStatus> relatedGoalStatus) {
        Map<String, Reference> goalIdToGoalReference = new HashMap<>();
        relatedGoals.forEach(i -> goalIdToGoalReference.put(i.getId().getIdPart(), i.getReference()));

        Map<String, Reference> goalIdToGoalStatusReference = new HashMap<>();
        relatedGoalStatus.forEach(i -> goalIdToGoalStatusReference.put(i.getRelatedGoal().getId().getIdPart(), i.getReference()));

        for (GoalFollowUp goalFollowUp : goalFollowUps) {
            // The status is looked up before the goal reference is replaced, because both lookups
            // read the id of the current related goal.
            goalFollowUp.setRelatedStatus(goalIdToGoalStatusReference.get(goalFollowUp.getRelatedGoal().getId().getIdPart()));
            goalFollowUp.setRelatedGoal(goalIdToGoalReference.get(goalFollowUp.getRelatedGoal().getId().getIdPart()));
        }
    }
}
