/*
 * Immutable Serializable snapshot of the close form. CloseActivityViewModel.getExtraViewState
 * builds it and setExtraViewState reads it back when the screen is recreated. It stores the
 * selected closing reason, the entered end date, the activity start date and the loaded
 * closing-reason value set, so restoring can refill the combobox and end-date picker without
 * calling ValueSetService.
 */
package com.privivio.cura.client.component.activities.activityoverview.closeactivity;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Date;

public class CloseActivityPersistentModel implements Serializable {
    /**
     * This is null when no reason was selected, because it is taken directly from the combobox's
     * selected value.
     */
    private final Coding<ActivitiesClosedReasonType> activityClosingReason;
    /**
     * Holds the end date the user entered, not the suggested one, so a user edit survives
     * recreation.
     */
    private final Date periodEnd;
    /**
     * The start date has already been aligned by DateUtil.createAlignedDate in the view model.
     */
    private final Date startDate;
    private final ValueSet<ActivitiesClosedReasonType> activityClosedReasonValueSet;


    public CloseActivityPersistentModel(Coding<ActivitiesClosedReasonType> activityClosingReason, Date periodEnd, Date startDate, ValueSet<ActivitiesClosedReasonType> activityClosedReasonValueSet) {
        this.activityClosingReason = activityClosingReason;
        this.periodEnd = periodEnd;
        this.startDate = startDate;
        this.activityClosedReasonValueSet = activityClosedReasonValueSet;
    }

    public Coding<ActivitiesClosedReasonType> getActivityClosingReason() {
        return activityClosingReason;
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public Date getStartDate() {
        return startDate;
    }

    public ValueSet<ActivitiesClosedReasonType> getActivityClosedReasonValueSet() {
        return activityClosedReasonValueSet;
    }
}
