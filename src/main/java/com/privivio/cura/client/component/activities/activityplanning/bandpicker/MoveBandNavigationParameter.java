/*
 * Carries the inputs for opening the band picker in move mode, built only through its two static
 * factories. Each factory sets exactly one of activityPlan and resourceId, and initializeForMove
 * chooses its branch by which is non-null, checking activityPlan first. The current shift becomes
 * the preselected, disabled band.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;

import java.util.Collections;
import java.util.List;

public class MoveBandNavigationParameter extends AbstractNavigationParameter {

    /**
     * May be null, in which case the picker shows no current band.
     */
    public ActivityPlanningBandModel.Shift currentShift;
    public List<ActivityPlanningBandModel.Shift> availableShifts;
    public Activity.ActivityPlan activityPlan;
    public IdDt resourceId;

    private MoveBandNavigationParameter(
            final ActivityPlanningBandModel.Shift currentShift,
            final List<ActivityPlanningBandModel.Shift> availableShifts,
            final Activity.ActivityPlan planToMove,
            final IdDt resourceToMove) {
        this.currentShift = currentShift;
        this.availableShifts = availableShifts;
        this.activityPlan = planToMove;
        this.resourceId = resourceToMove;
    }

    /**
     * For moving an activity plan; the caller supplies the bands offered, and resourceId stays
     * null.
     */
    public static MoveBandNavigationParameter moveActivityPlan(
            final ActivityPlanningBandModel.Shift currentShift,
            final List<ActivityPlanningBandModel.Shift> availableShifts,
            final Activity.ActivityPlan planToMove) {

        return new MoveBandNavigationParameter(currentShift, availableShifts, planToMove, null);
    }

    /**
     * For moving another resource; availableShifts is left empty and the plan null, so the picker
     * falls back to all non-dummy shifts.
     */
    public static MoveBandNavigationParameter moveOtherResource(
            final ActivityPlanningBandModel.Shift currentShift,
            final IdDt resourceToMove) {

        return new MoveBandNavigationParameter(currentShift, Collections.<ActivityPlanningBandModel.Shift>emptyList(), null, resourceToMove);
    }
}
