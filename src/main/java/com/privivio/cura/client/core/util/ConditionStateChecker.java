/*
 * Checks and repairs the link between a condition and its goal before a condition state is saved,
 * with one overload for functioning pairs and one for health pairs that run the same steps. Each
 * call first rejects null arguments, then fills the goal's addresses with the condition reference
 * if they are empty or requires them to match, and finally requires the condition's abatement date
 * to match the goal's target date. Mismatches throw IllegalArgumentException naming both ids.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.Objects;

/**
 * Shared code for some of the things we need to check when we update the state of a condition.
 */
public class ConditionStateChecker {

    /**
     * @throws IllegalArgumentException if a condition and a goal are out of sync
     */
    public static void ensureConditionAndGoalStateIsInSync(CuraFunctioningCondition inProgressCondition, CuraFunctioningGoal goal) {
        // Must run before getId is dereferenced so null input fails with the descriptive
        // NullPointerException message.
        checkNonNull(inProgressCondition, goal);
        String goalId = goal.getId().getIdPart();
        String conditionId = inProgressCondition.getId().getIdPart();
        if (mustSetAddresses(goal.getAddresses(), inProgressCondition.getReference(), goalId, conditionId)) {
            // This mutates the caller's goal, and the change stays even if the date check below
            // then throws.
            goal.setAddresses(inProgressCondition.getReference());
        }
        checkClosedDate(inProgressCondition.getAbatement(), goal.getTarget(), goal.getId().getIdPart(), inProgressCondition.getId().getIdPart());
    }

    /**
     * @throws IllegalArgumentException if a condition and a goal are out of sync
     */
    public static void ensureConditionAndGoalStateIsInSync(CuraHealthCondition inProgressCondition, CuraHealthGoal goal) {
        checkNonNull(inProgressCondition, goal);
        String goalId = goal.getId().getIdPart();
        String conditionId = inProgressCondition.getId().getIdPart();
        if (mustSetAddresses(goal.getAddresses(), inProgressCondition.getReference(), goalId, conditionId)) {
            goal.setAddresses(inProgressCondition.getReference());
        }
        checkClosedDate(inProgressCondition.getAbatement(), goal.getTarget(), goalId, conditionId);
    }

    private static boolean mustSetAddresses(Reference goalAddresses, Reference conditionRef, String goalId, String conditionId) {
        // An empty reference means the goal is not yet linked, so true tells the caller to link
        // it; a different existing link is an error and is never overwritten.
        if (goalAddresses.isEmpty()) {
            return true;
        } else {
            boolean sameReference = FHIRResourceHelper.isSameReference(goalAddresses, conditionRef);
            if (!sameReference) {
                throw new IllegalArgumentException("The goal " + goalId + " does not address the condition " + conditionId);
            }
            return false;
        }
    }

    private static void checkClosedDate(Date conditionAbatement, Date goalTarget, String goalId, String conditionId) {
        // Either date may be null here; the null case is left to DateUtil.isEqualHandleNulls.
        if (!DateUtil.isEqualHandleNulls(conditionAbatement, goalTarget)) {
            throw new IllegalArgumentException("The closed date of the condition " + conditionId + " and the goal " + goalId + " does not match.");
        }
    }

    private static void checkNonNull(FhirWrapper condition, FhirWrapper goal) {
        Objects.requireNonNull(condition, "Cannot save a null condition");
        Objects.requireNonNull(goal, "Condition must have a goal");
    }
}
