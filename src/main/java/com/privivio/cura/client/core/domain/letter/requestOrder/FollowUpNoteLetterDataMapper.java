/*
 * Builds a FollowUpNoteLetterData from a follow-up note, an optional status note and the
 * initiative goals, and hands each goal entry to GoalStatusLetterDataMapper. Only the id is copied
 * in every case. Every other field is filled only when the note has a conclusion, and otherwise
 * keeps its empty default. Goal follow-ups are joined to initiative goals, and to the status
 * note's goal statuses when one is given, by comparing the id parts of their FHIR ids. A missing
 * match aborts the whole mapping with an IllegalArgumentException.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.order.followup.EditFollowUpDTO;
import com.privivio.cura.client.core.domain.order.status.StatusNoteDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;
import java.util.stream.Collectors;

public class FollowUpNoteLetterDataMapper {

    /**
     * followUpNote must be non-null. When it has a conclusion, its outcome and
     * goalRelatedDocumentation must also be non-null, and initiativeGoals must contain a goal for
     * every goal follow-up. statusNote may be null.
     */
    public static FollowUpNoteLetterData map(EditFollowUpDTO followUpNote,
                                             StatusNoteDTO statusNote,
                                             List<CuraInitiativeGoal> initiativeGoals,
                                             ResourceManager resourceManager) {

        var result = new FollowUpNoteLetterData(followUpNote.id);

        // A note without a conclusion yields letter data that holds only its id: every string
        // stays "" and goalFollowUps stays null.
        if (followUpNote.conclusion != null) {
            
            result.setDescription(followUpNote.conclusion);
            
            // The author and the organization both come from clientTimestamps, so both keep ""
            // when it is absent.
            if (followUpNote.clientTimestamps != null) {                
                result.setFilledBy(followUpNote.clientTimestamps);
                result.setResponsibleOrganization(followUpNote.clientTimestamps);
            }

            // Date, participants and follow-up form all come from the meeting. When a meeting is
            // present, its meetingType must be non-null.
            if (followUpNote.meeting != null) {
                result.setDate(followUpNote.meeting.followUpDate);
                result.setParticipants(followUpNote.meeting.participantNames);
                result.setFollowUpForm(followUpNote.meeting.meetingType.getValue());
            }

            result.setNextFollowUpDate(followUpNote.nextFollowUpDate);
            result.setBigChangesInCitizenSituation(followUpNote.significantChanges);
            result.setCommentsFromRelatives(followUpNote.commentsFromRelative);
            // Unlike the fields around it, outcome is dereferenced without a null check, so a
            // concluded note must have one.
            result.setStatusOnIntervention(followUpNote.outcome.getValue());

            if (followUpNote.currentNeedAfterFollowUp != null) {
                result.setCitizeCurrentNeedForSupport(followUpNote.currentNeedAfterFollowUp.getValue());
            }

            if (followUpNote.currentNeedAtStart != null) {
                result.setCitizenNeedForSupportAtStart(followUpNote.currentNeedAtStart.getValue());
            }

            // If an audit exists, personalCheckin becomes the true rendering and the five audit
            // fields are copied. If not, personalCheckin becomes the false rendering and the audit
            // fields stay "".
            if (followUpNote.individualAudit != null) {
                result.setPersonalCheckin(LetterData.safeBoolean(true));
                result.setCitizenDoingFine(LetterData.safeBoolean(followUpNote.individualAudit.isCitizenDoingFine));
                result.setCommentsOnWellBeingOfCitizen(followUpNote.individualAudit.citizenWellBeingComment);
                result.setUseOfForce(LetterData.safeBoolean(followUpNote.individualAudit.wasForceUsed));
                result.setFollowUpOnUseOfForce(followUpNote.individualAudit.followUpOnUseOfForce);
                result.setConclusion(followUpNote.individualAudit.conclusion);
            } else {
                result.setPersonalCheckin(LetterData.safeBoolean(false));
            }

            result.setGoalFollowUps(
                    followUpNote.goalRelatedDocumentation
                    .stream()
                    .map(dto -> {
                        
                        // Finds the first initiative goal whose id part equals the follow-up's
                        // goalId id part. For example, a goalId with id part "42" matches the goal
                        // whose getId().getIdPart() is "42". If none matches, the exception
                        // message names "42".
                        var initiativeGoal = initiativeGoals
                                .stream()
                                .filter(iniativeGoal -> iniativeGoal.getId().getIdPart().equals(dto.goalId.getIdPart()))
                                .findFirst()
                                .orElseThrow(() -> new IllegalArgumentException("Could not find InitiativeGoal for GoalFollowup with goal id = " + dto.goalId.getIdPart()));
                        
                        // With a status note present, the goal status for the same id part must
                        // exist, or the mapping throws. With no status note, null is passed and
                        // the entry's supplier notes keep their default. The resulting list keeps
                        // the order of goalRelatedDocumentation.
                        return GoalStatusLetterDataMapper.map(
                                dto, 
                                statusNote != null
                                    ? statusNote
                                    .goalStatuses
                                    .stream()
                                    .filter(statusDTO -> statusDTO.goalId.getIdPart().equals(dto.goalId.getIdPart()))
                                    .findFirst()
                                    .orElseThrow(() -> new IllegalArgumentException("Could not find GoalStatus for GoalFollowup with goal id = " + dto.goalId.getIdPart()))
                                    : null, 
                                initiativeGoal,
                                resourceManager);
                    })
                    .collect(Collectors.toList()));
            
        }
        
        return result;
    }

}
