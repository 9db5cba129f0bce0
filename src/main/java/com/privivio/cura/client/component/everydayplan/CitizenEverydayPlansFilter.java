/*
 * Reduces a list of citizen everyday plan versions to those whose content differs from the
 * previously kept version. Each plan is compared only with the last plan that was kept, using band
 * count, band notes matched by shift, and general assessment values matched by header. After
 * filtering, the interval of the last kept plan is reopened so that it has a start but no end.
 */
package com.privivio.cura.client.component.everydayplan;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.TimeInterval;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CitizenEverydayPlansFilter {

    /**
     * Removes plans whose band notes and general assessment values are unchanged compared to the
     * last kept plan, and leaves the version interval of the last kept plan open ended.
     *
     * @param plans where duplicates should be removed
     * @return the filtered list
     */
    public List<CitizenEverydayPlan> filterDuplicates(List<CitizenEverydayPlan> plans) {
        // The first plan is always kept, and an empty list makes `get(0)` throw an
        // `IndexOutOfBoundsException`.
        CitizenEverydayPlan lastPlan = plans.get(0);
        List<CitizenEverydayPlan> filteredPlans = new ArrayList<>();
        filteredPlans.add(lastPlan);
        // Comparison is against the last kept plan rather than the immediate predecessor. For A, B
        // (same as A), C (differs from A), B is skipped and C is then compared with A.
        for (int i = 1; i < plans.size(); i++) {
            CitizenEverydayPlan citizenEverydayPlan = plans.get(i);
            // A different number of bands counts as a change on its own, without comparing any
            // band content.
            if (citizenEverydayPlan.getCitizenEverydayPlanBands().values().size() !=
                    lastPlan.getCitizenEverydayPlanBands().values().size()) {
                filteredPlans.add(citizenEverydayPlan);
            } else if (isCuraBandChangeHappend(lastPlan, citizenEverydayPlan) ||
                    isCuraGeneralAssestmentChanged(lastPlan, citizenEverydayPlan)) {
                filteredPlans.add(citizenEverydayPlan);
            } else {
                //skip as there is no content changes between the last two.
                continue;
            }
            // Reached only when the plan was kept, because the skip branch jumps to the next
            // iteration before `lastPlan` can advance.
            lastPlan = citizenEverydayPlan;
        }

        // This plan object is the same reference as in the input list, so resetting its interval
        // also changes the caller's list entry.
        CitizenEverydayPlan plan = filteredPlans.get(filteredPlans.size() - 1);
        // A null interval or one that is already open ended is left as is; otherwise only the
        // start is carried over into a new interval.
        if (plan.getPlanVersionInterval() != null && plan.getPlanVersionInterval().getEnd() != null) {
            plan.setPlanVersionInterval(TimeInterval.withStart(plan.getPlanVersionInterval().getStart()));
        }
        return filteredPlans;
    }

    /**
     * Despite its name, `lastBand` is taken from the newer plan and compared with same-shift bands
     * of the older plan. Notes are compared with `Objects.equals`, so two null notes count as
     * equal. A band whose shift exists in only one of the plans is not reported as a change by
     * this check.
     */
    private boolean isCuraBandChangeHappend(CitizenEverydayPlan lastPlan, CitizenEverydayPlan citizenEverydayPlan) {
        for (CitizenEverydayPlan.EverydayPlanBand lastBand : citizenEverydayPlan.getCitizenEverydayPlanBands().values()) {
            ActivityPlanningBandModel.Shift lastShift = lastBand.getShift();
            for (CitizenEverydayPlan.EverydayPlanBand band : lastPlan.getCitizenEverydayPlanBands().values()) {
                if (band.getShift().equals(lastShift)) {
                    if (!Objects.equals(lastBand.getNote(), band.getNote())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Items are paired by `header` equality and their values are compared null-safely. For
     * example, old `header "A" value "x"` against new `header "A" value "y"` returns true. Headers
     * present in only one plan are ignored here.
     */
    private boolean isCuraGeneralAssestmentChanged(CitizenEverydayPlan lastPlan, CitizenEverydayPlan citizenEverydayPlan) {
        for (GeneralAssessmentSimpleItemDTO lastEntity : lastPlan.getGeneralAssessmentItems()) {
            for (GeneralAssessmentSimpleItemDTO entity : citizenEverydayPlan.getGeneralAssessmentItems()) {
                if (lastEntity.header.equals(entity.header)) {
                    if (!Objects.equals(lastEntity.value, entity.value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
