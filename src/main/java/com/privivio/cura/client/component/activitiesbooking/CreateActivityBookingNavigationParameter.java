/*
 * Immutable set of values that a create navigation step carries about one activity: its id, name,
 * start and end dates, a transportation-right flag and a duration.
 */
package com.privivio.cura.client.component.activitiesbooking;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

import java.util.Date;

class CreateActivityBookingNavigationParameter extends CreateNavigationParameter {

    private final IdDt activityId;
    private final String activityName;
    /**
     * Dates are stored and returned as the same objects, so changing a Date after passing it in
     * also changes what the getters return.
     */
    private final Date activityStartDate;
    private final Date activityEndDate;
    private final boolean isOrderedValueOfTransportationRight;
    /**
     * Boxed, so it can hold null, unlike the boolean flag above.
     */
    private final Integer activityDuration;

    public CreateActivityBookingNavigationParameter(IdDt activityId, String activityName, Date activityStartDate, Date activityEndDate,
                                                    boolean isOrderedValueOfTransportationRight, Integer activityDuration) {
        this.activityId = activityId;
        this.activityName = activityName;
        this.activityStartDate = activityStartDate;
        this.activityEndDate = activityEndDate;
        this.isOrderedValueOfTransportationRight = isOrderedValueOfTransportationRight;
        this.activityDuration = activityDuration;
    }

    public IdDt getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public boolean isOrderedValueOfTransportationRight() {
        return isOrderedValueOfTransportationRight;
    }

    public Integer getActivityDuration() {
        return activityDuration;
    }

    public Date getActivityStartDate() {
        return activityStartDate;
    }

    public Date getActivityEndDate() {
        return activityEndDate;
    }
}
