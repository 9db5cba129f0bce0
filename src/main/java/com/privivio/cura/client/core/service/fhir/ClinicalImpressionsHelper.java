/*
 * Static helpers for clinical impressions. One builds a pin marker that records which practitioner
 * left an item unfinished and the current time. Two turn a functional or health condition group
 * code into the locale text of its classification. One finds the potential-problems entry linked
 * to a given health condition group.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalGroupToValueSetMap;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaToValueSetMap;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.Date;
import java.util.List;

public class ClinicalImpressionsHelper {

    /**
     * Returns null when no practitioner id is given. Otherwise it records the current time and a
     * CuraPractitioner reference built from the id.
     */
    public static CuraUnfinished getPinInfo(FHIRId unfinishedBy) {
        if (unfinishedBy == null) {
            return null;
        }
        return new CuraUnfinished().setDate(new Date()).
                setPractitioner(unfinishedBy.getReference(CuraPractitioner.class));
    }


    /**
     * Turns the code string back into the value-set constant through its binder, maps that to a
     * functional classification and returns getAreaForLocale.
     */
    public static String getFunctionalAreaDanishText(CodeDTO<FunctioningConditionGroupValueSet> condition) {
        return FunctionalGroupToValueSetMap.getClassificationFromGroupValueSet(FunctioningConditionGroupValueSet.VALUESET_BINDER.fromCodeString(condition.code)).getAreaForLocale();
    }

    /**
     * Same route for health condition groups, returning the classification's
     * getProblemAreaForLocale text.
     */
    public static String getHealthAreaDanishText(CodeDTO<HealthConditionGroupValueSet> area) {
        return HealthProblemAreaToValueSetMap.getClassificationFromAreaValueSet(HealthConditionGroupValueSet.VALUESET_BINDER.fromCodeString(area.code)).getProblemAreaForLocale();
    }

    /**
     * Keeps entries whose area references the given group. findAny returns an unspecified one when
     * several match, and null when none do.
     */
    public static PotentialProblems findMatchedPotentialProblems(List<PotentialProblems> problems, CuraHealthConditionGroup area) {
        return problems.stream().filter(problems1 -> FHIRResourceHelper.isReferenceToResource(problems1.getArea(), area)).findAny().orElse(null);
    }

}
