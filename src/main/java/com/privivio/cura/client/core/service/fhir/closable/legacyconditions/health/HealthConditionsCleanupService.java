/*
 * Lists and closes a citizen's legacy health documentation, unless the feature configuration
 * reports the simplification flag as live; in that case listing returns nothing and closing does
 * nothing. Listing reads the citizen and loads area documentation and potential problems in one
 * call and conditions in another. It hands all three to the inherited add methods in that order,
 * then flattens the per-area map. Closing sends each resource id, by its FHIR resource type, to
 * the potential problems, health condition or health area service.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.health;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class HealthConditionsCleanupService extends BaseHealthConditionsCleanupService {

    private final CitizenMasterdataService citizenMasterdataService;
    private final HealthConditionService healthConditionService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final HealthAreaService healthAreaService;
    private final PotentialProblemsService potentialProblemsService;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public HealthConditionsCleanupService(CitizenMasterdataService citizenMasterdataService,
                                          HealthConditionService healthConditionService,
                                          UserContext userContext, OrganizationService organizationService,
                                          UserAuthorizer userAuthorizer,
                                          FhirServiceWrapper fhirServiceWrapper,
                                          HealthAreaService healthAreaService,
                                          PotentialProblemsService potentialProblemsService,
                                          FeatureConfigurationService featureConfigurationService) {
        super(userContext, organizationService, userAuthorizer);

        this.citizenMasterdataService = citizenMasterdataService;
        this.healthConditionService = healthConditionService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.healthAreaService = healthAreaService;
        this.potentialProblemsService = potentialProblemsService;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * The three mappers set this same type on every DTO they build.
     */
    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.LEGACY_HEALTH_CONDITION;
    }

    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException {

        // The flag is read from the feature configuration on each call, not cached.
        if (isLegacyConditionDisabled()) {
            return Collections.emptyList();
        }

        CuraCitizen citizen = citizenMasterdataService.getCuraCitizenById(citizenId);
        // Areas and potential problems come from this tuple; conditions are loaded by the overview
        // call below using the citizen's reference.
        HealthConditionService.HealthConditionDataTuple result = healthConditionService.getHealthConditionsAndAreasForCitizen(citizen, false);
        List<HealthConditionModel> healthConditionModels = healthConditionService.getHealthConditionsAndGoalsForCitizenOverview(citizen.getReference());
        Map<HealthProblemArea, List<ClosableResourceDTO>> closableResourcesByArea = initializeClosableResourcesByArea();

        // The order of these calls sets the order inside each area list: for an area with one
        // documentation, two potential problems and one condition, the list is the documentation,
        // both problems, then the condition.
        addAreaDocumentationToHealthProblemArea(closableResourcesByArea, result.areas);
        addPotentialProblemsToHealthProblemArea(closableResourcesByArea, result.potentialProblemsList);
        addConditionsToHealthProblemArea(closableResourcesByArea, healthConditionModels);

        // Flattening follows the map's area order, so the result stays grouped by area.
        return closableResourcesByArea.values()
                .stream()
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    @Override
    protected void closeSpecificResources(List<FHIRId> resources, CloseParam closeParam) throws ServiceException {
        // When the flag is live, the requested ids are ignored and nothing is closed.
        if (!isLegacyConditionDisabled()) {
            // All conditions are loaded once before the loop and indexed by id part;
            // Collectors.toMap throws IllegalStateException if two of them share an id part.
            var mappedHealthConditions = healthConditionService.getHealthConditionsAndGoalsForCitizenOverview(closeParam.citizenId.getReference(CuraCitizen.class))
                    .stream()
                    .collect(Collectors.toMap(model -> model.getCuraHealthCondition().getId().getIdPart(), model -> model));
            for (final FHIRId resource : resources) {
                // Dispatch is by the FHIR resource type of the id; types other than Basic and
                // Condition are passed over.
                switch (resource.getType()) {
                    case "Basic":
                        // Basic ids are potential problems and are ended through their own
                        // service, using an id rebuilt from the datatype form.
                        potentialProblemsService.endPotentialProblems(new FHIRId(resource.getIdDt()));
                        break;
                    case "Condition":
                        // A Condition id can be a health condition or an area; the read test below
                        // tells them apart.
                        if (isHealthCondition(resource)) {
                            HealthConditionModel condition = mappedHealthConditions.get(resource.getIdPart());
                            // The model is looked up by id part among those loaded above and
                            // marked finished in memory, and only then saved together with its
                            // health goal.
                            condition.finishCondition();
                            healthConditionService.saveHealthCondition(condition.getCuraHealthCondition(), condition.getCuraHealthGoal());
                        } else {
                            // Condition ids that fail the read test are finished as health areas.
                            healthAreaService.finishArea(resource);
                        }
                        break;
                }
            }
        }
    }

    // A Condition that cannot be read as a CuraHealthCondition is treated as a health area.
    private boolean isHealthCondition(FHIRId resource) throws ServiceException {
        // Only an IllegalArgumentException from the read counts as "not a health condition"; any
        // other exception reaches the caller, and the read result itself is discarded.
        try {
            fhirServiceWrapper.readWithId(CuraHealthCondition.class, resource.getIdDt());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Returns the isFSIIISimplificationLive flag from the clinical impression configuration; true
     * switches off both listing and closing.
     */
    private Boolean isLegacyConditionDisabled() throws ServiceException {
        return featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }
}
