/*
 * Turns a sub-goal wrapper into a citizen card item, reading its goal and provider resources for
 * the two titles and the provider name. Mapping back is refused because card items are only
 * displayed. When a ResourceManager is given and the goal has an end date, the goal title gains a
 * localized suffix carrying that date.
 */
package com.privivio.cura.client.core.domain.initiativesubgoal;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.text.SimpleDateFormat;

public class InitiativeSubGoalCitizenCardItemMapper extends DTOMapper<InitiativeSubGoalCitizenCardItemDTO, CuraInitiativeSubGoal> {
    private static final String DATE_FORMAT = "dd.MM.yyyy";

    /**
     * Formats the goal end date that goes into the localized suffix: two-digit day, two-digit
     * month and four-digit year, separated by dots.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

    @Override
    public InitiativeSubGoalCitizenCardItemDTO map(CuraInitiativeSubGoal fhirWrapper) {
        // Without a ResourceManager the goal title is always the plain goal description.
        return map(fhirWrapper, null);
    }

    public InitiativeSubGoalCitizenCardItemDTO map(CuraInitiativeSubGoal fhirWrapper, ResourceManager resourceManager) {
        InitiativeSubGoalCitizenCardItemDTO dto = new InitiativeSubGoalCitizenCardItemDTO();
        // The goal and provider must be resolvable on the wrapper, since both are dereferenced
        // without a null check.
        CuraInitiativeGoal goal = fhirWrapper.getGoal().getResource(CuraInitiativeGoal.class);
        dto.goalTitle = mapGoalTitle(goal, resourceManager);
        dto.subGoalTitle = fhirWrapper.getDescription();
        CuraOrganization organization = fhirWrapper.getProvider().getResource(CuraOrganization.class);
        dto.provider = organization.getName();
        dto.id = new FHIRId(fhirWrapper.getId());
        dto.citizenId = new FHIRId(fhirWrapper.getCitizen().getId());

        return dto;
    }

    @Override
    public CuraInitiativeSubGoal map(InitiativeSubGoalCitizenCardItemDTO dto, CuraInitiativeSubGoal fhirWrapper) throws ServiceException {
        throw new UnsupportedOperationException("We don't save card items, so we don't need to map it to fhir wrappers");
    }

    private String mapGoalTitle(CuraInitiativeGoal goal, ResourceManager resourceManager) {
        if(goal.getEndDate() == null || resourceManager == null) {
            return goal.getDescription();
        } else {
            return goal.getDescription() + " (" + resourceManager.getResource("initiative_subgoal_card_goal_ended_substring", dateFormat.format(goal.getEndDate())) + ")";
        }
    }
}
