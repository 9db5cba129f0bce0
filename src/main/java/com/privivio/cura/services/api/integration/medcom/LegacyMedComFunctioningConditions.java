/*
 * Selects and formats a citizen's functioning conditions for MedCom output. Both public selectors
 * take their code lists from the two mapping enums and run the same pipeline: keep only the newest
 * condition for each code, judged by onset, then drop any condition whose code is not relevant or
 * that has an abatement. A separate method turns one condition into a "condition: severity" text.
 * The class holds no state, so its methods can be called in any order.
 */
package com.privivio.cura.services.api.integration.medcom;

import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.valuesets.FSIIIFunctioningLevelValueSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <p>LegacyMedComFunctioningConditions class.</p>
 *
 */
public class LegacyMedComFunctioningConditions {


    /**
     * <p>getRelevantFunctioningConditionsForMedComAbilityToFunction.</p>
     *
     * @param functioningConditions a {@link java.util.List} object.
     * @return a {@link java.util.List} object.
     */
    public List<CuraFunctioningCondition> getRelevantFunctioningConditionsForMedComAbilityToFunction(List<CuraFunctioningCondition> functioningConditions) {
        // The relevant codes are those of FunctioningConditionsForMedComAbilityToFunctionEnum. The
        // result order follows the internal grouping map, not the input order.
        List<String> functioningConditionCodes = FunctioningConditionsForMedComAbilityToFunctionEnum.functioningConditionCodes();
        return filterOnRelevantFunctioningConditionCodesAndRemoveDuplicates(functioningConditionCodes, functioningConditions);
    }

    /**
     * <p>getRelevantFunctioningConditionsForMedComNursingProblemArea.</p>
     *
     * @param functioningConditions a {@link java.util.List} object.
     * @return a {@link java.util.List} object.
     */
    public List<CuraFunctioningCondition> getRelevantFunctioningConditionsForMedComNursingProblemArea(List<CuraFunctioningCondition> functioningConditions) {
        List<String> functioningConditionCodes = FunctioningConditionsForMedComNursingProblemAreaEnum.functioningConditionCodes();
        return filterOnRelevantFunctioningConditionCodesAndRemoveDuplicates(functioningConditionCodes, functioningConditions);
    }

    /**
     * <p>getFormattedFunctioningConditionAndSeverity.</p>
     *
     * @param functioningCondition a {@link com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition} object.
     * @return a {@link java.lang.String} object.
     */
    public String getFormattedFunctioningConditionAndSeverity(CuraFunctioningCondition functioningCondition) {
        // The code display must be non-null, because replace is called on it without a check.
        String functioningConditionTextValue = functioningCondition.getCode().getCodingFirstRep().getDisplay();

        functioningConditionTextValue = functioningConditionTextValue.replace(" (FSIII)", "");

        String functioningConditionSeverityTextValue;

        // A refuted condition shows the not-applicable level instead of its own severity, so its
        // severity is never read in that branch.
        if (functioningCondition.getVerificationStatus() != ConditionVerificationStatusEnum.REFUTED) {
            functioningConditionSeverityTextValue = functioningCondition.getSeverity().getCodingFirstRep().getDisplay();
            // If the first severity coding has no display, the fixed text "uden_specifikation" is
            // used instead.
            functioningConditionSeverityTextValue = functioningConditionSeverityTextValue != null
                    ? functioningConditionSeverityTextValue.replace(" (FSIII)", "")
                    : "uden_specifikation";
        } else {
            functioningConditionSeverityTextValue = FSIIIFunctioningLevelValueSet.NOT_APPLICABLE.getDisplay().replace(" (FSIII)", "");
        }

        // For example, a code display "X (FSIII)" with a severity display "Y" gives "X: Y".
        return functioningConditionTextValue + ": " + functioningConditionSeverityTextValue;
    }

    private List<CuraFunctioningCondition> filterOnRelevantFunctioningConditionCodesAndRemoveDuplicates(List<String> relevantFunctioningConditionCodes, List<CuraFunctioningCondition> functioningConditions) {
        // Deduplication runs before the filter. So a code whose newest condition has an abatement
        // yields nothing, even when an older condition with that code has none.
        return removeDuplicates(functioningConditions)
                .stream()
                .filter(condition -> relevantFunctioningConditionCodes.contains(condition.getCode().getCodingFirstRep().getCode()) && condition.getAbatement() == null)
                .collect(Collectors.toList());
    }

    private List<CuraFunctioningCondition> removeDuplicates(List<CuraFunctioningCondition> conditionList) {
        // Groups conditions by the code of their first coding. Conditions that share a code land
        // in one list in input order, and an empty input gives an empty result.
        Map<String, List<CuraFunctioningCondition>> functioningConditionsByCode = new HashMap<>();

        for (CuraFunctioningCondition condition : conditionList) {
            String code = condition.getCode().getCodingFirstRep().getCode();

            List<CuraFunctioningCondition> conditionsForCode = functioningConditionsByCode.get(code);
            if (conditionsForCode == null) {
                conditionsForCode = new ArrayList<>();
            }
            conditionsForCode.add(condition);
            functioningConditionsByCode.put(code, conditionsForCode);
        }

        // One condition per code comes out, in HashMap values order rather than input order.
        return functioningConditionsByCode.values().stream()
                .map(this::findNewestCondition)
                .collect(Collectors.toList());
    }

    private CuraFunctioningCondition findNewestCondition(List<CuraFunctioningCondition> conditionList) {
        CuraFunctioningCondition newestCondition = null;
        // Onset dates are compared as milliseconds, and a missing onset counts as time 0.
        Date latestDate = new Date(0);

        for (CuraFunctioningCondition condition : conditionList) {
            Date nextCandidateDate;

            if (condition.getOnset() != null) {
                nextCandidateDate = condition.getOnset();
            } else {
                nextCandidateDate = new Date(0);
            }

            // The null check makes the first condition win even when its date is not after time 0.
            // The strict less-than keeps the earlier condition on ties: onsets of 0, 5 and 5 ms
            // select the second condition.
            if (newestCondition == null || latestDate.getTime() < nextCandidateDate.getTime()) {
                newestCondition = condition;
                latestDate = nextCandidateDate;
            }
        }

        return newestCondition;
    }
}
