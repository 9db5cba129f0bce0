/*
 * Validates a pathway start date and rejects any date later than the earliest start date among the
 * pathway's activities, which PathwayHelper computes. The error text comes from the
 * ResourceManager.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import com.privivio.cura.client.component.activities.activityoverview.PathwayHelper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;

import java.util.Date;

class PathwayStartDateValidator extends ValueViewModelDateValidation {

    private final ResourceManager resourceManager;
    private final Pathway pathway;

    public PathwayStartDateValidator(ResourceManager resourceManager, Pathway pathway){
        this.resourceManager = resourceManager;
        this.pathway = pathway;
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        return TimeInterval.withEnd(PathwayHelper.getPathwayActivitiesEarliestStartDate(pathway));
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource("pathway_cannot_start_later_than_its_activity_starts");
    }

    @Override
    public boolean isValid(Date inputDate) {
        // The limit is recomputed from the pathway on every call rather than cached. A null input
        // or a null end both count as valid. Equal dates pass because only after() fails the
        // check. For example, if the earliest activity starts on the 10th, the 10th is valid and
        // the 11th is not.
        Date endDate = this.getRestrictedInterval().getEnd();
        return inputDate == null || endDate == null || !inputDate.after(endDate);
    }
}
