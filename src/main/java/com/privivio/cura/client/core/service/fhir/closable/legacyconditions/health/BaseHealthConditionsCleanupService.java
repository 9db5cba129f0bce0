/*
 * Collects a citizen's closable legacy health items into per-area lists. A subclass first gets an
 * empty map from initializeClosableResourcesByArea, then passes it with each kind of input to the
 * add methods. Each add method converts its items with its own mapper, sets isClosable through the
 * inherited isClosableByPermission check, and appends the DTO to the list for the item's health
 * problem area. The map is the only state carried between calls. Its key order follows the
 * HealthProblemArea constants, so flattening its values groups resources by area and keeps
 * insertion order within each area.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.health;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionToProblemAreaMap;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.closable.SecuredClosableResourceCleanupService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Supplies only the grouping steps; subclasses fetch the data and return the flattened result, and
 * the permission check comes from the secured cleanup base class.
 */
public abstract class BaseHealthConditionsCleanupService extends SecuredClosableResourceCleanupService {

    /**
     * One mapper per input kind, created with the service rather than injected, so a subclass
     * cannot swap them.
     */
    private final HealthConditionsClosableResourceMapper healthConditionsResourceMapper = new HealthConditionsClosableResourceMapper();
    private final HealthAreaDocumentationClosableResourceMapper areaDocumentationResourceMapper = new HealthAreaDocumentationClosableResourceMapper();
    private final PotentialProblemsClosableResourceMapper potentialProblemsResourceMapper = new PotentialProblemsClosableResourceMapper();

    public BaseHealthConditionsCleanupService(UserContext userContext, OrganizationService organizationService, UserAuthorizer userAuthorizer) {
        super(userContext, organizationService, userAuthorizer);
    }

    /**
     * Puts every HealthProblemArea constant into a LinkedHashMap with its own empty ArrayList, so
     * the add methods can append without creating lists, and the map iterates in the enum's
     * declaration order; collect uses the Map::putAll combiner only if the stream runs in
     * parallel.
     */
    protected Map<HealthProblemArea, List<ClosableResourceDTO>> initializeClosableResourcesByArea() {
        Map<HealthProblemArea, List<ClosableResourceDTO>> closableResourcesByArea = Arrays.stream(HealthProblemArea.values())
                .collect(LinkedHashMap::new, (map, item) -> map.put(item, new ArrayList<>()), Map::putAll);
        return closableResourcesByArea;
    }

    protected void addPotentialProblemsToHealthProblemArea(Map<HealthProblemArea, List<ClosableResourceDTO>> closableResourcesByArea, List<PotentialProblems> potentialProblems) throws ServiceException {
        for (PotentialProblems potentialProblem : potentialProblems) {
            // Boolean.TRUE.equals skips entries whose active flag is false or null, without
            // unboxing.
            if (Boolean.TRUE.equals(potentialProblem.getIsActive())) {
                // The area reference is resolved to its group resource, and that group's code, as
                // a string, selects the HealthProblemArea.
                final CuraHealthConditionGroup area = potentialProblem.getArea().getResource(CuraHealthConditionGroup.class);
                final HealthProblemArea healthProblemArea = HealthProblemArea.getFromName(area.getCode().toString());
                ClosableResourceDTO closableResourceDTO = potentialProblemsResourceMapper.mapDTO(potentialProblem);
                // The potential-problems DTO carries no follow-up organization, so an empty
                // Optional is passed and closability depends on the user's permission alone.
                closableResourceDTO.isClosable = isClosableByPermission(Optional.empty());

                // If the resolved area is not a key, the DTO is dropped without error; a map from
                // initializeClosableResourcesByArea has every enum constant as a key.
                if (closableResourcesByArea.containsKey(healthProblemArea)) {
                    closableResourcesByArea.get(healthProblemArea).add(closableResourceDTO);
                }
            }
        }
    }

    protected void addConditionsToHealthProblemArea(Map<HealthProblemArea, List<ClosableResourceDTO>> closableResourcesByArea, List<HealthConditionModel> healthConditionModels) throws ServiceException {
        for (HealthConditionModel healthCondition : healthConditionModels) {
            // Conditions have no active filter, so each model is mapped; its area is found by
            // looking up its value-set entry in the condition-to-area table.
            final HealthProblemArea healthProblemArea = HealthConditionToProblemAreaMap.getAreaForCondition(
                    HealthConditionValueSet.getFromHealthCondition(healthCondition.getCuraHealthCondition()));

            ClosableResourceDTO closableResourceDTO = healthConditionsResourceMapper.mapDTO(healthCondition);
            // Unfinished conditions are never closable; because && short-circuits, for them the
            // follow-up organization is not read and the permission is not checked.
            closableResourceDTO.isClosable = !healthCondition.isUnfinished()
                    && isClosableByPermission(Optional.of(extractFollowUpOrganization(healthCondition)));

            if (closableResourcesByArea.containsKey(healthProblemArea)) {
                closableResourcesByArea.get(healthProblemArea).add(closableResourceDTO);
            }
        }
    }

    protected void addAreaDocumentationToHealthProblemArea(Map<HealthProblemArea, List<ClosableResourceDTO>> closableResourcesByArea, List<CuraHealthConditionGroup> areas) throws ServiceException {
        for (CuraHealthConditionGroup area : areas) {

            // Only active area documentation is listed; a null flag counts as inactive.
            if (Boolean.TRUE.equals(area.getIsActive())) {
                final HealthProblemArea healthProblemArea = HealthProblemArea.getFromName(area.getCode().toString());
                ClosableResourceDTO closableResourceDTO = areaDocumentationResourceMapper.mapDTO(area);
                // Area documentation is closable when the user's permission covers the
                // organization responsible for its follow-up.
                closableResourceDTO.isClosable = isClosableByPermission(Optional.of(extractFollowUpOrganization(area)));

                if (closableResourcesByArea.containsKey(healthProblemArea)) {
                    closableResourcesByArea.get(healthProblemArea).add(closableResourceDTO);
                }
            }
        }
    }

    /**
     * Each overload returns the follow-up organization reference for one input kind; the static
     * type of the argument chooses which one runs.
     */
    private Reference<CuraOrganization> extractFollowUpOrganization(CuraHealthConditionGroup area) {
        return area.getFollowUp().getResponsibleFollowupOrganization();
    }

    private Reference<CuraOrganization> extractFollowUpOrganization(HealthConditionModel healthCondition) {
        return healthCondition.getFollowUpOrganization();
    }
}
