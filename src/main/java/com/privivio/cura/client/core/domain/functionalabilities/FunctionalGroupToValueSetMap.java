/*
 * Translates between FunctioningConditionGroupValueSet group codes and FunctionalAbilityArea
 * constants, pairing the five constants by equal name in both directions. Each switch throws
 * IllegalArgumentException for any other value. A null argument fails with NullPointerException
 * when the switch reads it.
 */
package com.privivio.cura.client.core.domain.functionalabilities;

import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

public final class FunctionalGroupToValueSetMap {

    /**
     * Used by FunctioningConditionAreaModel to classify a stored resource from its code.
     */
    public static FunctionalAbilityArea getClassificationFromGroupValueSet(FunctioningConditionGroupValueSet areaValueSet) {
        switch (areaValueSet) {
            case CommunityLife:
                return FunctionalAbilityArea.CommunityLife;
            case SelfCare:
                return FunctionalAbilityArea.SelfCare;
            case PracticalTasks:
                return FunctionalAbilityArea.PracticalTasks;
            case Mobility:
                return FunctionalAbilityArea.Mobility;
            case MentalFunctions:
                return FunctionalAbilityArea.MentalFunctions;
            default:
                throw new IllegalArgumentException("Invalid group value found " + areaValueSet);
        }
    }

    /**
     * Inverse of the method above. Used to set the code of a new resource and to build area codes
     * from a classification.
     */
    public static FunctioningConditionGroupValueSet getGroupValueSetFromClassifiation(FunctionalAbilityArea areaValueSet) {
        switch (areaValueSet) {
            case CommunityLife:
                return FunctioningConditionGroupValueSet.CommunityLife;
            case SelfCare:
                return FunctioningConditionGroupValueSet.SelfCare;
            case PracticalTasks:
                return FunctioningConditionGroupValueSet.PracticalTasks;
            case Mobility:
                return FunctioningConditionGroupValueSet.Mobility;
            case MentalFunctions:
                return FunctioningConditionGroupValueSet.MentalFunctions;
            default:
                throw new IllegalArgumentException("Invalid group value found " + areaValueSet);
        }
    }
}
