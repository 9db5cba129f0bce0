/*
 * Holds a fixed two-way mapping between health condition classifications and the problem areas
 * they are grouped under, built once in the static initializer. The forward map assigns each
 * listed condition exactly one area. The reverse map is derived by inverting it, so the two always
 * agree and edits only need to go into the forward entries. Both maps are wrapped unmodifiable
 * after building and are read only through the two static lookup methods.
 */
package com.privivio.cura.client.core.domain.healthconditions;

import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HealthConditionToProblemAreaMap {

    /**
     * Forward map, sorted by the natural ordering of the condition type because it is built on a
     * TreeMap.
     */
    private static final Map<HealthConditionValueSet, HealthProblemArea> conditionMap;
    /**
     * Reverse map; every constant of HealthProblemArea has at least one condition among the
     * entries below, so each area has a non-empty list.
     */
    private static final Map<HealthProblemArea, List<HealthConditionValueSet>> areaMap;

    static {
        // A second put for the same condition would silently replace its area, so each condition
        // must appear only once.
        Map<HealthConditionValueSet, HealthProblemArea> tmpMap = new TreeMap<>();

        // Care
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToPersonalHygiene, HealthProblemArea.FunctionalLevel);
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToDailyActivities, HealthProblemArea.FunctionalLevel);


        //Mobility
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToMobilityAndMovement, HealthProblemArea.MusculoskeletalSystem);

        // Nutrition
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToFluidIntake,HealthProblemArea.Nutrition );
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToFoodIntake, HealthProblemArea.Nutrition);
        tmpMap.put(HealthConditionValueSet.WeightChange, HealthProblemArea.Nutrition);
        tmpMap.put(HealthConditionValueSet.OverWeight, HealthProblemArea.Nutrition);
        tmpMap.put(HealthConditionValueSet.UnderWeight, HealthProblemArea.Nutrition);

        // Skin
        tmpMap.put(HealthConditionValueSet.OtherSkinProblems, HealthProblemArea.SkinAndMucousMembrane);
        tmpMap.put(HealthConditionValueSet.SurgicalLesion, HealthProblemArea.SkinAndMucousMembrane);
        tmpMap.put(HealthConditionValueSet.DiabeticLesion, HealthProblemArea.SkinAndMucousMembrane);
        tmpMap.put(HealthConditionValueSet.CancerousLesion, HealthProblemArea.SkinAndMucousMembrane);
        tmpMap.put(HealthConditionValueSet.PressureLesion, HealthProblemArea.SkinAndMucousMembrane);
        tmpMap.put(HealthConditionValueSet.ArterialLesion, HealthProblemArea.SkinAndMucousMembrane);
        tmpMap.put(HealthConditionValueSet.VenousLesion, HealthProblemArea.SkinAndMucousMembrane);
        tmpMap.put(HealthConditionValueSet.MixedLesion, HealthProblemArea.SkinAndMucousMembrane);
        tmpMap.put(HealthConditionValueSet.TraumaLesion, HealthProblemArea.SkinAndMucousMembrane);

        // Comm

        tmpMap.put(HealthConditionValueSet.CommunicationProblem, HealthProblemArea.Communication);

        // Psych

        tmpMap.put(HealthConditionValueSet.ProblemSocializingWithOthers, HealthProblemArea.PsychosocialFactors);
        tmpMap.put(HealthConditionValueSet.EmotionalProblem, HealthProblemArea.PsychosocialFactors);
        tmpMap.put(HealthConditionValueSet.MentalProblem, HealthProblemArea.PsychosocialFactors);
        tmpMap.put(HealthConditionValueSet.SubstanceAbuseProblem, HealthProblemArea.PsychosocialFactors);

        //Resp/cir

        tmpMap.put(HealthConditionValueSet.RespiratoryProblem, HealthProblemArea.RespirationAndCirculation);
        tmpMap.put(HealthConditionValueSet.CirculatoryProblem, HealthProblemArea.RespirationAndCirculation);

        // Sex

        tmpMap.put(HealthConditionValueSet.ProblemRelatedToSexualityOrSexualActivity, HealthProblemArea.Sexuality);

        // Pain/senses
        tmpMap.put(HealthConditionValueSet.AcutePain, HealthProblemArea.PainAndSensoryPerception);
        tmpMap.put(HealthConditionValueSet.PeriodicPain, HealthProblemArea.PainAndSensoryPerception);
        tmpMap.put(HealthConditionValueSet.ChronicPain, HealthProblemArea.PainAndSensoryPerception);
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToVision, HealthProblemArea.PainAndSensoryPerception);
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToSenseOfSmell, HealthProblemArea.PainAndSensoryPerception);
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToHearing, HealthProblemArea.PainAndSensoryPerception);
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToSenseOfTaste, HealthProblemArea.PainAndSensoryPerception);
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToSenseOfTouch, HealthProblemArea.PainAndSensoryPerception);

        // Sleep/rest
        tmpMap.put(HealthConditionValueSet.DisturbanceOfDailyRythm, HealthProblemArea.SleepAndRest);
        tmpMap.put(HealthConditionValueSet.SleepingDisorder, HealthProblemArea.SleepAndRest);

        //Knowledge

        tmpMap.put(HealthConditionValueSet.MemoryLoss, HealthProblemArea.KnowledgeAndDevelopment);
        tmpMap.put(HealthConditionValueSet.InadequateInsightIntoTreatment, HealthProblemArea.KnowledgeAndDevelopment);
        tmpMap.put(HealthConditionValueSet.InadequateInsightIntoIllness, HealthProblemArea.KnowledgeAndDevelopment);
        tmpMap.put(HealthConditionValueSet.CongnitiveProblem, HealthProblemArea.KnowledgeAndDevelopment);

        //Excreta

        tmpMap.put(HealthConditionValueSet.UrinationProblem, HealthProblemArea.SeparationOfWasteProducts);
        tmpMap.put(HealthConditionValueSet.UrinaryIncontinence, HealthProblemArea.SeparationOfWasteProducts);
        tmpMap.put(HealthConditionValueSet.FaecalIncontinence, HealthProblemArea.SeparationOfWasteProducts);
        tmpMap.put(HealthConditionValueSet.GastrointestinalProblem, HealthProblemArea.SeparationOfWasteProducts);
        tmpMap.put(HealthConditionValueSet.ProblemRelatedToFluidFromDrain, HealthProblemArea.SeparationOfWasteProducts);

        // Wrapped only after all puts, so the published map can no longer change.
        conditionMap = Collections.unmodifiableMap(tmpMap);


        Map<HealthProblemArea, List<HealthConditionValueSet>> tmpAreaMap = new TreeMap<>();
        // Walks the forward keys in sorted order, so each area's list follows the condition type's
        // natural ordering; for example, the nine lesion and skin conditions end up together in
        // one SkinAndMucousMembrane list.
        for (HealthConditionValueSet lc : conditionMap.keySet()) {
            HealthProblemArea hpa = conditionMap.get(lc);
            List<HealthConditionValueSet> lcl;
            // Creates the list the first time an area is seen and appends to it afterwards.
            if (!tmpAreaMap.containsKey(hpa)) {
                lcl = new ArrayList<>();
                tmpAreaMap.put(hpa, lcl);
            } else {
                lcl = tmpAreaMap.get(hpa);
            }
            lcl.add(lc);
        }
        // The map is unmodifiable but its lists are plain ArrayLists; getConditionsForArea returns
        // copies, so callers cannot change them.
        areaMap = Collections.unmodifiableMap(tmpAreaMap);
    }

    /**
     * Returns a new modifiable list on each call. Because every area has an entry, a non-null area
     * never hits a missing key; a null area makes TreeMap.get throw NullPointerException under
     * natural ordering.
     */
    public static List<HealthConditionValueSet> getConditionsForArea(HealthProblemArea problemArea) {
        return new ArrayList<>(areaMap.get(problemArea));
    }

    /**
     * Returns null for a condition with no entry in the table; a null argument throws
     * NullPointerException because the map is a TreeMap.
     */
    public static HealthProblemArea getAreaForCondition(HealthConditionValueSet healthCondition) {
        return conditionMap.get(healthCondition);
    }


}
