/*
 * Carries a citizen id and an optional list of condition codes into
 * EarlyIdentificationHistoryViewModel.initialize. When the code list is null, the history is
 * loaded per citizen instead of per condition.
 */
package com.privivio.cura.client.component.earlyidentification.history;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;

import java.util.List;

/**
 * Parameter containing data used to initialize the EarlyIdentificationHistoryViewModel
 */
public class EarlyIdentificationHistoryNavigationParameter implements NavigationParameter {

    private final IdDt citizenId;
    /**
     * The list is stored as the caller's own reference, and null is allowed.
     */
    private final List<CodeDTO<?>> conditionCodes;

    public EarlyIdentificationHistoryNavigationParameter(IdDt citizenId, List<CodeDTO<?>> conditionCodes) {
        this.citizenId = citizenId;
        this.conditionCodes = conditionCodes;
    }

    public EarlyIdentificationHistoryNavigationParameter(IdDt citizenId) {
        // Leaves conditionCodes null, which makes fetchData use the per-citizen service calls.
        this(citizenId, null);
    }

    public IdDt getCitizenId() {
        return citizenId;
    }

    public List<CodeDTO<?>> getConditionCodes() {
        return conditionCodes;
    }
}
