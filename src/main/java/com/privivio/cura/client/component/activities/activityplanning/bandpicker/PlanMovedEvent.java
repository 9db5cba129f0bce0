/*
 * Result delivered when the picker closes in move mode, recording what moved and between which
 * bands. Each factory sets exactly one of plan and resourceId, leaving the other null, so a
 * receiver can tell the two kinds of move apart by which is set.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;

import java.io.Serializable;
import java.util.Objects;

public class PlanMovedEvent implements Serializable {

    public Activity.ActivityPlan plan;
    public IdDt resourceId;
    public ActivityPlanningBandModel.Shift from;
    public ActivityPlanningBandModel.Shift to;

    private PlanMovedEvent(
            final Activity.ActivityPlan plan,
            final IdDt resourceId,
            final ActivityPlanningBandModel.Shift from,
            final ActivityPlanningBandModel.Shift to) {
        this.plan = plan;
        this.resourceId = resourceId;
        this.from = from;
        this.to = to;
    }

    public static PlanMovedEvent movedActivityPlan(
            final Activity.ActivityPlan plan,
            final ActivityPlanningBandModel.Shift from,
            final ActivityPlanningBandModel.Shift to) {

        // A plan move requires a source band: a null from throws NullPointerException before the
        // event is built.
        Objects.requireNonNull(from);
        return new PlanMovedEvent(plan, null, from, to);
    }

    /**
     * Unlike a plan move, from may be null here, which happens when the picker was opened without
     * a current shift.
     */
    public static PlanMovedEvent movedOtherResource(
            final IdDt resourceId,
            final ActivityPlanningBandModel.Shift from,
            final ActivityPlanningBandModel.Shift to) {

        return new PlanMovedEvent(null, resourceId, from, to);
    }
}
