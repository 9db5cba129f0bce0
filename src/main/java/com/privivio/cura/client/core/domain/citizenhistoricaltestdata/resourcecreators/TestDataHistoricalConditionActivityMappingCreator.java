/*
 * Links the citizen's conditions to granted procedure requests, with one
 * CuraConditionActivityMapping per condition: functioning conditions first, then health
 * conditions. For each condition a random subset of the given requests is chosen, and the matching
 * private helper builds the mapping. Each mapping is stamped with a client timestamp 10 to 100
 * days before a single shared now. The last five entries of each condition list get no mapping.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class TestDataHistoricalConditionActivityMappingCreator extends TestDataHistoricalItemCreator {

    public List<FhirWrapper> createConditionActivityMapping(Reference<CuraCitizen> citizen,
                                                            List<Reference<CuraGrantedProcedureRequest>> grantedProcedureRequests,
                                                            List<Reference<CuraHealthCondition>> healthConditions,
                                                            List<Reference<CuraFunctioningCondition>> functioningConditions,
                                                            Reference<CuraPractitioner> practitioner,
                                                            Reference<CuraOrganization> organization) {
        List<FhirWrapper> mappingList = new ArrayList<>();
        // Read once, so every timestamp offset is measured from the same instant.
        Date now = new Date();


        // subList(0, size-5) leaves out the last five functioning conditions. With 8 conditions
        // only the first 3 get a mapping, with exactly 5 none do, and with fewer than 5 subList
        // throws.
        for (Reference<CuraFunctioningCondition> functioningCondition : functioningConditions.subList(0,functioningConditions.size()-5)) {
            // Each request is kept independently with a 30 percent chance, so the subset differs
            // per condition and can be empty. With 10 requests, about 3 are kept on average, in
            // the order of the input list.
            List<Reference<CuraGrantedProcedureRequest>> randomSublistForTypeOfCondition = grantedProcedureRequests.stream().filter( grantedProcedureRequest -> {
                return TestDataRandomValueGenerator.getChanceWithPercentage(30);
                    }
            ).collect(Collectors.toList());
            CuraConditionActivityMapping conditionActivityMapping = createConditionActivitiyMappingForFunctioningCondition(citizen,
                    functioningCondition,
                    randomSublistForTypeOfCondition);
            // Practitioner and organization are the same for every mapping and only the date
            // varies; a draw of 45, for example, puts it 45 days before now.
            addClientTimeStampToResource(conditionActivityMapping,
                    DateUtil.subtractDays(
                            now,
                            TestDataRandomValueGenerator.getInstance().createRandomInteger(10, 100)
                    ),
                    practitioner,
                    null,
                    organization);
            mappingList.add(conditionActivityMapping);
        }

        // Same rule as the functioning loop: the last five health conditions get no mapping, and
        // the list needs at least five entries.
        for (Reference<CuraHealthCondition> healthCondition : healthConditions.subList(0,healthConditions.size()-5)) {
            List<Reference<CuraGrantedProcedureRequest>> randomSublistForTypeOfCondition = grantedProcedureRequests.stream().filter( grantedProcedureRequest -> {
                        return TestDataRandomValueGenerator.getChanceWithPercentage(30);
                    }
            ).collect(Collectors.toList());
            CuraConditionActivityMapping conditionActivityMapping = createConditionActivitiyMappingForHealthCondition(citizen,
                    healthCondition,
                    randomSublistForTypeOfCondition);
            addClientTimeStampToResource(conditionActivityMapping,
                    DateUtil.subtractDays(
                            now,
                            TestDataRandomValueGenerator.getInstance().createRandomInteger(10, 100)
                    ),
                    practitioner,
                    null,
                    organization);
            mappingList.add(conditionActivityMapping);
        }
        
        return mappingList;
    }
    
    /**
     * Sets only the health condition on the new mapping, not the functional ability condition.
     */
    private CuraConditionActivityMapping createConditionActivitiyMappingForHealthCondition(Reference<CuraCitizen> citizen, Reference<CuraHealthCondition> healthCondition, List<Reference<CuraGrantedProcedureRequest>> grantedProcedureRequests) {
        CuraConditionActivityMapping result = new CuraConditionActivityMapping();
        result.setCitizen(citizen);
        result.setActivities(grantedProcedureRequests);
        result.setHealthCondition(healthCondition);
        return result;
    }

    /**
     * Counterpart for functioning conditions, stored through setFunctionalAbilityCondition; the
     * health condition is not set.
     */
    private CuraConditionActivityMapping createConditionActivitiyMappingForFunctioningCondition(Reference<CuraCitizen> citizen, Reference<CuraFunctioningCondition> functioningCondtion, List<Reference<CuraGrantedProcedureRequest>> grantedProcedureRequests) {
        CuraConditionActivityMapping result = new CuraConditionActivityMapping();
        result.setCitizen(citizen);
        result.setActivities(grantedProcedureRequests);
        result.setFunctionalAbilityCondition(functioningCondtion);
        return result;
    }
}
