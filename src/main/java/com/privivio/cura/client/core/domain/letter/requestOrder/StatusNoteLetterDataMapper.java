/*
 * Turns a StatusNoteDTO, the initiative goals it refers to and an optional observation into one
 * StatusNoteLetterData. Goal statuses and the observation are handed to their own mappers. Missing
 * timestamps, sub-themes, goal statuses or observation leave the matching field at its default or
 * fill it with "".
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.order.status.StatusNoteDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;

import java.util.List;
import java.util.stream.Collectors;

public class StatusNoteLetterDataMapper {

    /**
     * Expects a non-null statusNoteDTO. Whenever goalStatuses is non-null, initiativeGoals must be
     * non-null and hold a goal for every goal status, or an IllegalArgumentException is thrown.
     * resourceManager is only passed on to GoalStatusLetterDataMapper.
     */
    public static StatusNoteLetterData map(final StatusNoteDTO statusNoteDTO, final List<CuraInitiativeGoal> initiativeGoals, final DynamicObservation observation, final ResourceManager resourceManager) {
        StatusNoteLetterData statusNoteLetterData = new StatusNoteLetterData(statusNoteDTO.id);

        statusNoteLetterData.setCreationDate(statusNoteDTO.creationDate);
        statusNoteLetterData.setStartDateOfInitiative(statusNoteDTO.startDateOfInitiative);
        if (statusNoteDTO.clientTimestamps != null) {
            statusNoteLetterData.setFilledBy(statusNoteDTO.clientTimestamps);
            statusNoteLetterData.setResponsibleOrganization(statusNoteDTO.clientTimestamps);
        }
        statusNoteLetterData.setNewCircumstancesOnCitizenSituation(statusNoteDTO.newCircumstancesOnCitizenSituation);
        // Joins the code values in list order with ", ": values A and B give "A, B", and an empty
        // list gives "". A null list is also written as "".
        if (statusNoteDTO.relevantSubThemes != null) {
            statusNoteLetterData.setRelevantSubThemes(statusNoteDTO.relevantSubThemes.stream().map(CodeDTO::getValue).collect(Collectors.joining(", ")));
        } else {
            statusNoteLetterData.setRelevantSubThemes("");
        }
        statusNoteLetterData.setAdditionalInfo(statusNoteDTO.additionalInfo);

        // Each goal status scans initiativeGoals for the first goal whose id part equals its
        // goalId's id part, so only that part of the ids is compared. The output keeps the order
        // of goalStatuses.
        if (statusNoteDTO.goalStatuses != null) {
            statusNoteLetterData.setGoalStatusNotes(
                    statusNoteDTO.goalStatuses.stream().map(e ->
                            GoalStatusLetterDataMapper.map(
                                    e,
                                    initiativeGoals
                                        .stream()
                                        .filter(goal -> goal.getId().getIdPart().equals(e.goalId.getIdPart()))
                                        .findFirst()
                                        .orElseThrow(() -> new IllegalArgumentException("Could not find InitiativeGoal for GoalStatus with goal id = " + e.goalId.getIdPart())),
                                    resourceManager
                            )
                        ).collect(Collectors.toList())
            );
        }

        if (observation != null) {
            statusNoteLetterData.setObservation(ObservationLetterDataMapper.map(observation));
        }

        return statusNoteLetterData;
    }
}
