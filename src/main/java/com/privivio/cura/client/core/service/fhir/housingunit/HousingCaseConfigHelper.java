/*
 * Indexes the housing cases configuration by category. For each of residence, daycare, respite and
 * permanent, it stores the list of configured case-type codes. getCaseTypeByCode picks one primary
 * category for a code. getAdditionalProperties reports the permanent flag separately, so a code
 * can have a primary category and also be permanent.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import com.privivio.cura.services.api.configuration.housing.HousingCaseConfiguration;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.valuesets.HousingCaseTypeValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousingCaseConfigHelper {

    /**
     * The constructor fills all four keys, so the lookups below never meet a missing key.
     */
    private Map<HousingCaseTypeValueSet, List<String>> configMap = new HashMap<>();

    public HousingCaseConfigHelper(HousingCasesConfiguration config) {
        putCaseTypesIntoMap(HousingCaseTypeValueSet.RESIDENCE, config.getResidenceCases());
        putCaseTypesIntoMap(HousingCaseTypeValueSet.DAYCARE, config.getDaycareCases());
        putCaseTypesIntoMap(HousingCaseTypeValueSet.RESPITECARE, config.getRespiteCases());
        putCaseTypesIntoMap(HousingCaseTypeValueSet.PERMANENT, config.getPermanentCases());
    }

    public HousingCaseTypeValueSet getCaseTypeByCode(String code) {
        // Categories are checked in the fixed order residence, daycare, respite. A code listed
        // under both residence and daycare therefore yields RESIDENCE. The permanent list is not
        // consulted here.
        if (configMap.get(HousingCaseTypeValueSet.RESIDENCE).contains(code)) {
            return HousingCaseTypeValueSet.RESIDENCE;
        }
        if (configMap.get(HousingCaseTypeValueSet.DAYCARE).contains(code)) {
            return HousingCaseTypeValueSet.DAYCARE;
        }
        if (configMap.get(HousingCaseTypeValueSet.RESPITECARE).contains(code)) {
            return HousingCaseTypeValueSet.RESPITECARE;
        }

        // A code found in none of the three lists, including null, yields null.
        return null;
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers affect later lookups.
     */
    public Map<HousingCaseTypeValueSet, List<String>> getMap() {
        return configMap;
    }

    public List<HousingCaseTypeValueSet> getAdditionalProperties(String code) {
        // Returns a new list each call: either empty or [PERMANENT].
        List<HousingCaseTypeValueSet> additionalProperties = new ArrayList<>();
        if (configMap.get(HousingCaseTypeValueSet.PERMANENT).contains(code)) {
            additionalProperties.add(HousingCaseTypeValueSet.PERMANENT);
        }
        return additionalProperties;
    }

    /**
     * Keeps the configuration's order and any duplicates. Duplicates do no harm because lookups
     * only use contains.
     */
    private void putCaseTypesIntoMap(HousingCaseTypeValueSet residence, List<HousingCaseConfiguration> residenceCases) {
        List<String> caseTypes = new ArrayList<>();

        for (HousingCaseConfiguration caseType : residenceCases) {
            caseTypes.add(caseType.getCaseType());
        }

        configMap.put(residence, caseTypes);
    }
}
