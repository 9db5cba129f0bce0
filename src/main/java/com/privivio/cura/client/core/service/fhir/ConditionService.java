package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * A service for managing conditions of various kinds for a citizen. Provides methods to get all the health conditions and functional abilities evaluated for a citizen.
 * Functional ability evaluations are found using the {@link FunctionalAbilityService}, and health conditions using the {@link HealthConditionService}.
 */

public class ConditionService {
    private final HealthConditionService healthConditionService;
    private final FunctionalAbilityService functionalAbilityService;

    @Inject
    public ConditionService(HealthConditionService healthConditionService,
                            FunctionalAbilityService functionalAbilityService ) {
        this.healthConditionService = healthConditionService;
        this.functionalAbilityService = functionalAbilityService;
    }


    /**
     * Gets all health conditions evaluated for a citizen.
     * @param citizen the citizen for whom the conditions should be found
     * @return all health conditions
     * @throws ServiceException
     */
    public Collection<HealthConditionValueSet> getEvaluatedHealthCondition(CuraCitizen citizen) throws ServiceException {
        // A set is used so each condition appears once even when the citizen has several
        // evaluations mapping to the same value set; the returned order is therefore unspecified.
        Set<HealthConditionValueSet> healthConditions = new HashSet<>();
        // The false flag is passed through unchanged; its meaning lies with
        // HealthConditionService.
        List<CuraHealthCondition> curaHealthConditionList = healthConditionService.getAllHealthConditionsForCitizen(citizen, false);

        for (CuraHealthCondition curaHealthCondition : curaHealthConditionList){
            healthConditions.add(HealthConditionValueSet.getFromHealthCondition(curaHealthCondition));
        }

        return healthConditions;
    }

    /**
     * Gets all functional abilities evaluated for a citizen
     * @param citizen
     * @return all functional evaluations for the citizen.
     * @throws ServiceException
     */
    public Collection<FunctionalAbilityConditionValueSet> getEvaluatedFunctionalCondition(CuraCitizen citizen) throws ServiceException {
        // Duplicates collapse here as well, so two evaluations with the same classification yield
        // one entry.
        Set<FunctionalAbilityConditionValueSet> functionalConditions = new HashSet<>();

        // The lookup is by the citizen's reference rather than the citizen object, so a null
        // citizen fails here with a NullPointerException.
        List<FunctioningConditionModel> functioningConditionModels = functionalAbilityService.getFunctionalEvaluationsForCitizenOverview(citizen.getReference());
        for (FunctioningConditionModel functioningConditionModel : functioningConditionModels){
            functionalConditions.add(functioningConditionModel.getConditionClassification());
        }
        return functionalConditions;
    }


}
