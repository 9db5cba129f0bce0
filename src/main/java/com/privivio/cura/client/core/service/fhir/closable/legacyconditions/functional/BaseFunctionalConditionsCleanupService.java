/*
 * Groups a citizen's legacy functional area documentation and functioning conditions into closable
 * entries bucketed by functional ability area. A subclass first calls
 * initializeClosableResourcesByArea, then passes that map to both add methods. Each add method
 * maps its source objects to DTOs through its own mapper and sets isClosable from the permission
 * check of SecuredClosableResourceCleanupService on the follow-up organization. It then appends
 * each DTO to its area's list. Entries whose area is not a key in the map are dropped.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.functional;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.closable.SecuredClosableResourceCleanupService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public abstract class BaseFunctionalConditionsCleanupService extends SecuredClosableResourceCleanupService {
    /**
     * Both mappers declare no fields, so one instance of each serves every call on this service.
     */
    private final FunctionalAreaDocumentationClosableResourceMapper areaDocumentationClosableResourceMapper = new FunctionalAreaDocumentationClosableResourceMapper();
    private final FunctionalConditionsClosableResourceMapper functionalConditionsResourceMapper = new FunctionalConditionsClosableResourceMapper();

    public BaseFunctionalConditionsCleanupService(UserContext userContext, OrganizationService organizationService, UserAuthorizer userAuthorizer) {
        super(userContext, organizationService, userAuthorizer);
    }

    /**
     * Creates one empty list per FunctionalAbilityArea constant in declaration order. The
     * LinkedHashMap keeps that order, so callers that flatten the values get entries grouped area
     * by area. The third lambda only merges partial maps for a parallel stream; this stream is
     * sequential.
     */
    protected Map<FunctionalAbilityArea, List<ClosableResourceDTO>> initializeClosableResourcesByArea() {
        return Arrays.stream(FunctionalAbilityArea.values()).collect(
        ()->new LinkedHashMap<>(),
                (map, area)-> {
                    map.put(area, new ArrayList<>());
                },
                (map, area)-> {
                    map.putAll(area);
                }
        );
    }

    /**
     * Only groups whose isActive is exactly Boolean.TRUE are used, so null and false are skipped
     * alike. The area is looked up from the string form of the group's code. The DTO is mapped and
     * its closability checked before the key test, so it is discarded if the area is not a key.
     */
    protected void addAreaDocumentationToFunctionalAbilityArea(Map<FunctionalAbilityArea, List<ClosableResourceDTO>> closableResourcesByArea, List<CuraFunctioningConditionGroup> areas) throws ServiceException {
        for (CuraFunctioningConditionGroup area : areas) {
            if(Boolean.TRUE.equals(area.getIsActive())) {
                FunctionalAbilityArea areaFromName = FunctionalAbilityArea.getAreaFromName(area.getCode().toString());
                ClosableResourceDTO closableResourceDTO = areaDocumentationClosableResourceMapper.mapDTO(area);
                // A null follow-up organization reference is passed on as an empty Optional;
                // getFollowUp must be non-null.
                closableResourceDTO.isClosable = isClosableByPermission(Optional.ofNullable(extractFollowUpOrganization(area)));
                if (closableResourcesByArea.containsKey(areaFromName)) {
                    closableResourcesByArea.get(areaFromName).add(closableResourceDTO);
                }
            }
        }
    }

    /**
     * Unlike area documentation, conditions are not filtered by an active flag. The area comes
     * from the condition's value-set entry, the same chain
     * FunctionalConditionsClosableResourceMapper uses for the label's area text, so a label's area
     * matches its bucket.
     */
    protected void addConditionsToFunctionalAbilityArea(Map<FunctionalAbilityArea, List<ClosableResourceDTO>> closableResourcesByArea, List<FunctioningConditionModel> functioningConditionModels) throws ServiceException {
        for (FunctioningConditionModel model : functioningConditionModels) {
            FunctionalAbilityArea area = FunctionalAbilityArea.getAreaForCondition(
                    FunctionalAbilityConditionValueSet.getFromFunctionalAbilityCondition(model.getFunctioningCondition()));
            ClosableResourceDTO closableResourceDTO = functionalConditionsResourceMapper.mapDTO(model);
            // As above, a null follow-up organization on a model becomes an empty Optional.
            closableResourceDTO.isClosable = isClosableByPermission(Optional.ofNullable(extractFollowUpOrganization(model)));
            if (closableResourcesByArea.containsKey(area)) {
                closableResourcesByArea.get(area).add(closableResourceDTO);
            }
        }
    }

    private Reference<CuraOrganization> extractFollowUpOrganization(CuraFunctioningConditionGroup area) {
        return area.getFollowUp().getResponsibleFollowupOrganization();
    }

    private Reference<CuraOrganization> extractFollowUpOrganization(FunctioningConditionModel functioningConditionModel) {
        return functioningConditionModel.getFollowUpOrganization();
    }
}
