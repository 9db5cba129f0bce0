/*
 * Buckets a citizen's health conditions by their parent group in a health-condition value-set
 * hierarchy, keeping only the groups that HealthConditionsForMedComNursingProblemAreaEnum lists.
 * The value set's expansion is read as a tree whose first top-level entry is the root, and the
 * root's direct children are the groups. Each condition's code is found by a depth-first search
 * that returns the code of the node directly above it.
 */
package com.privivio.cura.services.api.integration.medcom;

import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>LegacyMedComHealthConditions class.</p>
 *
 */
public class LegacyMedComHealthConditions {

    /**
     * <p>getRelevantHealthConditionList.</p>
     *
     * @param healthConditionList a {@link java.util.List} object.
     * @param healthConditionValueSet a {@link com.privivio.cura.services.api.resources.wrapper.CuraValueSet} object.
     * @return a {@link java.util.Map} object.
     */
    public Map<String, List<CuraHealthCondition>> getRelevantHealthConditionList(List<CuraHealthCondition> healthConditionList, CuraValueSet healthConditionValueSet) {
        // Only the one expected value set is accepted; any other URL throws before anything is
        // built.
        if (!healthConditionValueSet.getUrl().equals("http://curafhir.dk/vs/fsiii-health-condition")) {
            throw new IllegalArgumentException("Incorrect value set was provided.");
        }
        Map<String, List<CuraHealthCondition>> conditionsByParentCode = new HashMap<>();
        List<String> relevantHealthConditionCodes = HealthConditionsForMedComNursingProblemAreaEnum.healthConditionCodes();
        // Throws if the expansion has no entries, since the root is taken as the first one.
        CuraValueSet.ExpansionContains containsRoot = healthConditionValueSet.getExpansion().getContainses().get(0);

        // Ensure that the returned map always contains all relevant parent codes used in the FSIII hierarchy.
        for (CuraValueSet.ExpansionContains containsLevel2 : containsRoot.getContainses()) {
            if (relevantHealthConditionCodes.contains(containsLevel2.getCode())) {
                conditionsByParentCode.put(containsLevel2.getCode(), new ArrayList<>());
            }
        }

        // Split up health condition list based on the parent group
        for (CuraHealthCondition condition : healthConditionList) {
            // Throws when a condition's code is not in the hierarchy, which ends the whole call,
            // not just the handling of that condition.
            String parentCode = mapToParentCode(healthConditionValueSet, condition);
            List<CuraHealthCondition> categoryList = conditionsByParentCode.get(parentCode);

            // A condition is kept only when its direct parent is one of the pre-seeded groups and
            // it has no abatement. A code nested two levels below a group has a parent that is not
            // a group, so it is dropped.
            if (categoryList != null && condition.getAbatement() == null) {
                categoryList.add(condition);
            }
        }

        return conditionsByParentCode;
    }

    private String mapToParentCode(CuraValueSet valueSet, CuraHealthCondition condition) {
        CuraValueSet.ExpansionContains containsRoot = valueSet.getExpansion().getContainses().get(0);
        String conditionCode = condition.getCode().getCodingFirstRep().getCode();

        String parentCode = findParentCode(conditionCode, containsRoot);

        if (parentCode == null) {
            throw new IllegalArgumentException("The health condition did not have a valid code");
        }

        return parentCode;
    }

    private String findParentCode(String code, CuraValueSet.ExpansionContains searchIn) {
        // A leaf has no children, so a search below it returns null.
        if (searchIn.getContainses().size() == 0) {
            return null;
        }

        for (CuraValueSet.ExpansionContains possibleMatch : searchIn.getContainses()) {
            // If a direct child matches, this node's code is the parent. Otherwise the search goes
            // into that child before trying its siblings, so the first match in depth-first order
            // wins. For example, with root R, group G and code c under G, a search for c returns
            // G.
            if (code.equals(possibleMatch.getCode())) {
                return searchIn.getCode();
            }
            String parentCode = findParentCode(code, possibleMatch);
            if (parentCode != null) {
                return parentCode;
            }
        }

        return null;
    }
}
