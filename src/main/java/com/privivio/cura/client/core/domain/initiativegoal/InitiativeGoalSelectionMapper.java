/*
 * Builds goal selection entries from initiative goals, taking the goal description as the goal
 * title and the description of the attached purpose as the purpose title.
 */
package com.privivio.cura.client.core.domain.initiativegoal;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;

public class InitiativeGoalSelectionMapper extends DTOMapper<InitiativeGoalSelectionDTO, CuraInitiativeGoal> {
    @Override public InitiativeGoalSelectionDTO map(CuraInitiativeGoal curaGoal) {
        InitiativeGoalSelectionDTO d = new InitiativeGoalSelectionDTO();
        d.id = new FHIRId(curaGoal.getId());
        d.citizenId = new FHIRId(curaGoal.getCitizen().getId());
        d.goalTitle = curaGoal.getDescription();
        // The purpose resource must be attached to the goal's reference; a missing resource fails
        // with a NullPointerException and another type with a ClassCastException.
        d.purposeTitle = ((CuraInitiativePurpose) curaGoal.getInitiativePurpose().getResource()).getDescription();
        return d;
    }

    @Override public CuraInitiativeGoal map(InitiativeGoalSelectionDTO dto, CuraInitiativeGoal fhirWrapper)
            throws ServiceException {
        return null;
    }
}
