/*
 * Static helpers for the clinical-impression screens, with no shared state. Active diagnosis
 * reasons are wrapped as read-only item view models. Functional-ability and health-condition value
 * sets are turned into "condition (area) - type" labels and ordered by area, then by their natural
 * order within each area. Two smaller helpers read the structured-followup setting and find the
 * health goal that addresses a given condition.
 */
package com.privivio.cura.client.component.clinicalimpression;

import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonItemReadonlyViewModel;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionToProblemAreaMap;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConditionUtil {
    /**
     * Appends a read-only item view model, in input order, for each entry that is non-null and
     * whose resource DiagnosisReasonModel.isActive accepts. Null and inactive entries are skipped.
     * The target collection is only appended to and never cleared, so a second call with the same
     * input adds the items again.
     */
    public static void addDiagnosisReasonIfActive(List<DiagnosisReasonModel> diagnosisReasonModels, ResourceManager resourceManager, ObservableArrayList<DiagnosisReasonItemReadonlyViewModel> diagnosisReasonCollection) {
        for (DiagnosisReasonModel diagnosisReasonModel : diagnosisReasonModels) {
            if (diagnosisReasonModel != null && DiagnosisReasonModel.isActive(diagnosisReasonModel.getResource())) {
                diagnosisReasonCollection.add(new DiagnosisReasonItemReadonlyViewModel(resourceManager, diagnosisReasonModel));
            }
        }
    }

    /**
     * Builds one label from three parts: the localized condition, its area in brackets, and the
     * localized kind of condition. For example, condition "A" in area "B" gives "A (B) - "
     * followed by the resource text for that kind. A null item fails both instanceof tests, and
     * item.getClass() then throws NullPointerException. Any other value set type throws
     * IllegalArgumentException.
     */
    public static String getDisplayTextForConditionCauses(CuraInlineValueSet item, ResourceManager resourceManager) {
        StringBuilder result = new StringBuilder();
        String condition;
        String area;
        String conditionType;

        if (item instanceof FunctionalAbilityConditionValueSet) {
            FunctionalAbilityConditionValueSet functionalAbilityConditionValueSet = (FunctionalAbilityConditionValueSet) item;
            condition = functionalAbilityConditionValueSet.getConditionForLocale();
            area = FunctionalAbilityArea.getAreaForCondition(functionalAbilityConditionValueSet).getAreaForLocale();
            conditionType = resourceManager.getResource("functional_ability_condition");
        } else if (item instanceof HealthConditionValueSet) {
            HealthConditionValueSet healthConditionValueSet = (HealthConditionValueSet) item;
            condition = healthConditionValueSet.getConditionForLocale();
            area = HealthConditionToProblemAreaMap.getAreaForCondition(healthConditionValueSet).getProblemAreaForLocale();
            conditionType = resourceManager.getResource("health_condition_condition");
        } else {
            throw new IllegalArgumentException("Unsupported valueset: " + item.getClass().getName());
        }

        return result
                .append(condition)
                .append(" (")
                .append(area)
                .append(") - ")
                .append(conditionType)
                .toString();
    }

    /**
     * Does the same formatting as the single-item overload for each cause, in list order. The
     * labels are joined with " , " into one string. An empty list gives an empty string.
     */
    public static String getDisplayTextForConditionCauses(List<CuraInlineValueSet> conditionCauses, ResourceManager resourceManager) {
        StringBuilder result = new StringBuilder();
        for (CuraInlineValueSet cause : conditionCauses) {
            String condition;
            String area;
            String conditionType;
            if (cause instanceof FunctionalAbilityConditionValueSet) {
                FunctionalAbilityConditionValueSet functionalAbilityConditionValueSet = (FunctionalAbilityConditionValueSet) cause;
                condition = functionalAbilityConditionValueSet.getConditionForLocale();
                area = FunctionalAbilityArea.getAreaForCondition(functionalAbilityConditionValueSet).getAreaForLocale();
                conditionType = resourceManager.getResource("functional_ability_condition");
            } else if (cause instanceof HealthConditionValueSet) {
                HealthConditionValueSet healthConditionValueSet = (HealthConditionValueSet) cause;
                condition = healthConditionValueSet.getConditionForLocale();
                area = HealthConditionToProblemAreaMap.getAreaForCondition(healthConditionValueSet).getProblemAreaForLocale();
                conditionType = resourceManager.getResource("health_condition_condition");
            } else {
                throw new IllegalArgumentException("Unsupported valueset: " + cause.getClass().getName());
            }

            result
                    .append(condition)
                    .append(" (")
                    .append(area)
                    .append(") - ")
                    .append(conditionType);

            // Adds the separator only when the cause's position, found through indexOf, is before
            // the last index. For three distinct causes a, b and c, this gives "a , b , c" with
            // nothing after c.
            if (conditionCauses.indexOf(cause) < conditionCauses.size() - 1) {
                result.append(" , ");
            }
        }
        return result.toString();
    }

    /**
     * Groups the items by area, then emits the areas in FunctionalAbilityArea.values() declaration
     * order. This makes the area order fixed and independent of the hash map's iteration order.
     */
    public static List<FunctionalAbilityConditionValueSet> sortFunctionalAbilities(Collection<FunctionalAbilityConditionValueSet> functionalAbilities) {
        List<FunctionalAbilityConditionValueSet> result = new ArrayList<>();

        MultiMap<FunctionalAbilityArea, FunctionalAbilityConditionValueSet> abilitiesMappedByArea = new HashMultiMap<>();
        for (FunctionalAbilityConditionValueSet item : functionalAbilities) {
            abilitiesMappedByArea.put(FunctionalAbilityArea.getAreaForCondition(item), item);
        }

        for (FunctionalAbilityArea area : FunctionalAbilityArea.values()) {
            // Sorts a new list built from the group, so the collection held by the map is not
            // reordered.
            ArrayList<FunctionalAbilityConditionValueSet> conditions = new ArrayList<>(abilitiesMappedByArea.get(area));
            // Requires the value sets to be Comparable. Collections.sort is stable, so items that
            // compare equal keep their relative order.
            Collections.sort(conditions);
            result.addAll(conditions);
        }

        return result;
    }

    /**
     * Mirrors sortFunctionalAbilities. Areas come from HealthConditionToProblemAreaMap and are
     * emitted in HealthProblemArea.values() declaration order, with each area's conditions in
     * natural order.
     */
    public static List<HealthConditionValueSet> sortHealthCondtions(Collection<HealthConditionValueSet> healthConditions) {
        List<HealthConditionValueSet> result = new ArrayList<>();

        MultiMap<HealthProblemArea, HealthConditionValueSet> conditionsMappedByArea = new HashMultiMap<>();
        for (HealthConditionValueSet item : healthConditions) {
            conditionsMappedByArea.put(HealthConditionToProblemAreaMap.getAreaForCondition(item), item);
        }

        for (HealthProblemArea area : HealthProblemArea.values()) {
            ArrayList<HealthConditionValueSet> conditions = new ArrayList<>(conditionsMappedByArea.get(area));
            Collections.sort(conditions);
            result.addAll(conditions);
        }

        return result;
    }

    public static boolean isStructuredFollowupForConditionsConfigured(UserContext userContext) {
        return userContext.getFeatureConfiguration().getFollowupConfiguration().useStructuredFollowupForConditions();
    }

    /**
     * Finds the goal which addresses the condition
     *
     * @param allHealthGoals list of health goals in which to look for a matching goal
     * @param condition      the condition which the goal addresses
     * @return the goal which addresses the given condition
     */
    public static CuraHealthGoal findMatchedHealthGoal(List<CuraHealthGoal> allHealthGoals, CuraHealthCondition condition) {
        // Keeps the goals whose addresses reference the condition and takes one of them with
        // findAny. If several goals match, which one is returned is not specified. An empty list,
        // or no match, throws IllegalArgumentException naming the condition's value set.
        return allHealthGoals.stream()
                .filter(healthGoal -> FHIRResourceHelper.isReferenceToResource(healthGoal.getAddresses(), condition))
                .findAny()
                .orElseThrow(() -> new IllegalArgumentException("Cannot find any goal for condition " + HealthConditionValueSet.getFromHealthCondition(condition)));
    }
}
