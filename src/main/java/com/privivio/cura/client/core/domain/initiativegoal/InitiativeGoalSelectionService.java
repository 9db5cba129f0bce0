/*
 * Finds a citizen's currently active initiative goals so one can be chosen as parent of a new
 * sub-goal. Two searches cover goals already started with no end date and goals already started
 * that end in the future, and their results are joined, open-ended goals first.
 */
package com.privivio.cura.client.core.domain.initiativegoal;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class InitiativeGoalSelectionService {

    private final DTOService<InitiativeGoalSelectionDTO, CuraInitiativeGoal> dtoService;

    @Inject
    public InitiativeGoalSelectionService(DTOService<InitiativeGoalSelectionDTO, CuraInitiativeGoal> dtoService) {
        this.dtoService = dtoService;
    }

    public List<InitiativeGoalSelectionDTO> getActiveGoalsForSubGoalCreation(FHIRId currentCitizenId) throws ServiceException {
        // First search: started on or before now and with no end date.
        List<InitiativeGoalSelectionDTO> unendedInitiativeGoals = dtoService.searchForType(
                CuraInitiativeGoal.class,
                new InitiativeGoalSelectionMapper(),
                INCLUDE_PURPOSE,
                Arrays.<ICriterion>asList(CuraInitiativeGoal.SUBJECT.hasId(currentCitizenId.typeAndId()),
                        CuraInitiativeGoal.STARTDATE.beforeOrEquals().now(),
                        CuraInitiativeGoal.ENDDATE.isMissing(true)));
        // Second search: started on or before now and ending after now, so a goal that has already
        // ended is left out.
        List<InitiativeGoalSelectionDTO> futureEndedInitiativeGoals = dtoService.searchForType(
                CuraInitiativeGoal.class,
                new InitiativeGoalSelectionMapper(),
                INCLUDE_PURPOSE,
                Arrays.<ICriterion>asList(CuraInitiativeGoal.SUBJECT.hasId(currentCitizenId.typeAndId()),
                        CuraInitiativeGoal.STARTDATE.beforeOrEquals().now(),
                        CuraInitiativeGoal.ENDDATE.after().now()));

        // The two conditions are disjoint, one needing a missing end date and the other a set one,
        // so no goal appears twice.
        return Stream.concat(unendedInitiativeGoals.stream(), futureEndedInitiativeGoals.stream()).collect(Collectors.toList());
    }


    /**
     * Includes the purpose resource so the mapper can read its description.
     */
    private static final List<Include> INCLUDE_PURPOSE = List.of(CuraInitiativeGoal.INCLUDE_INITIATIVEPURPOSE);
}
