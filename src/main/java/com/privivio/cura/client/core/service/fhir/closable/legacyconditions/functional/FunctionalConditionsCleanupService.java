/*
 * Lists and closes a citizen's legacy functional conditions and area documentation, unless the
 * feature configuration reports the simplification as live. Listing loads the citizen, fetches the
 * condition groups and the overview models, and buckets them through the base class helpers. It
 * then flattens the buckets in area order. Closing reloads the overview models keyed by condition
 * id part. For each Condition id it tries a read as CuraFunctioningCondition: on success it
 * finishes and saves the model, otherwise it finishes the area.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.functional;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class FunctionalConditionsCleanupService extends BaseFunctionalConditionsCleanupService {
    private final CitizenMasterdataService citizenMasterdataService;
    private final FunctionalAbilityService functionalAbilityService;
    private final FunctionalAreaService functionalAreaService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FeatureConfigurationService featureConfigurationService;

    public FunctionalConditionsCleanupService(CitizenMasterdataService citizenMasterdataService, FunctionalAbilityService functionalAbilityService,
                                              FunctionalAreaService functionalAreaService, FhirServiceWrapper fhirServiceWrapper,
                                              UserContext userContext, OrganizationService organizationService, UserAuthorizer userAuthorizer,
                                              FeatureConfigurationService featureConfigurationService) {
        super(userContext, organizationService, userAuthorizer);
        this.citizenMasterdataService = citizenMasterdataService;
        this.functionalAbilityService = functionalAbilityService;
        this.functionalAreaService = functionalAreaService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * Matches the type the mappers stamp on every DTO they build.
     */
    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.LEGACY_FUNCTIONAL_CONDITION;
    }

    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException {

        // When the flag is true the citizen has no legacy resources to list, so nothing is
        // fetched.
        if (isLegacyConditionDisabled()) {
            return Collections.emptyList();
        }

        final CuraCitizen curaCitizen = citizenMasterdataService.getCuraCitizenById(citizenId);

        // Only the groups of this tuple are used below, as area documentation.
        FunctionalAbilityService.FunctionalAbilityDataTuple functionalAbilityData =  functionalAbilityService
                .getFunctionalEvaluationsForConditionList(curaCitizen.getReference(), false, false);

        List<FunctioningConditionModel> functioningConditionModels = this.functionalAbilityService
                .getFunctionalEvaluationsForCitizenOverview(curaCitizen.getReference());

        // The map must exist before both add calls, which only append to areas already present.
        // Area documentation is added first, so within each area it precedes the conditions.
        Map<FunctionalAbilityArea, List<ClosableResourceDTO>> closableResourcesByArea = initializeClosableResourcesByArea();
        addAreaDocumentationToFunctionalAbilityArea(closableResourcesByArea, functionalAbilityData.groups);
        addConditionsToFunctionalAbilityArea(closableResourcesByArea, functioningConditionModels);

        // Flattening the LinkedHashMap values keeps area order and, within an area, insertion
        // order.
        return closableResourcesByArea.values()
                .stream()
                .flatMap(List::stream)
                .collect(Collectors.toList());
    }

    @Override
    protected void closeSpecificResources(List<FHIRId> resources, CloseParam closeParam) throws ServiceException {
        // With the flag on, the call returns without closing anything and without error.
        if (!isLegacyConditionDisabled()) {
            // Keys are the condition id parts, the same ids the mapper puts on condition DTOs.
            // Collectors.toMap with no merge function throws IllegalStateException if two models
            // share an id part.
            Map<String, FunctioningConditionModel> modelMap = functionalAbilityService.getFunctionalEvaluationsForCitizenOverview(closeParam.citizenId.getReference(CuraCitizen.class))
                    .stream()
                    .collect(Collectors.toMap(model -> model.getFunctioningCondition().getId().getIdPart(), Function.identity()));

            for (FHIRId resource : resources) {
                // Ids of any other type are skipped without error.
                if (resource.getType().equals("Condition") || resource.getType().equals("Condition")) {
                    if (isFunctioningCondition(resource)) {
                        // The id must belong to one of the citizen's overview models; otherwise
                        // get returns null and finishCondition is called on null.
                        final FunctioningConditionModel model = modelMap.get(resource.getIdPart());
                        model.finishCondition();
                        functionalAbilityService.saveEvaluation(model);
                    } else {
                        functionalAreaService.finishArea(resource);
                    }
                }
            }
        }
    }

    /**
     * Existence is tested by reading the resource. A read that succeeds means a functioning
     * condition, and IllegalArgumentException means not one. Any other exception propagates, and
     * each call costs one read.
     */
    private boolean isFunctioningCondition( FHIRId resource ) throws ServiceException {
        try {
            fhirServiceWrapper.readWithId(CuraFunctioningCondition.class, resource.getIdDt());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * True means the legacy flows are off; both callers check it first.
     */
    private Boolean isLegacyConditionDisabled() throws ServiceException {
        return featureConfigurationService
                .getFeatureConfiguration()
                .getClinicalImpressionConfiguration()
                .isFSIIISimplificationLive();
    }
}
