/*
 * Checks a proposed pathway closing date against the latest closing date among the pathway's
 * activities. A date is valid when, moved to the end of its day, it lies in the interval that
 * starts at that latest date.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;

import java.util.Date;

public class PathwayClosingDateValidator extends ValueViewModelDateValidation
{
    private final ResourceManager resourceManager;
    private final Pathway pathway;

    public PathwayClosingDateValidator(ResourceManager resourceManager, Pathway pathway)
    {
        this.resourceManager = resourceManager;
        this.pathway = pathway;
    }

    @Override
    public TimeInterval getRestrictedInterval()
    {
        // Rebuilt on every call, so it follows the pathway's current activities.
        return TimeInterval.withStart(PathwayHelper.getPathwayActivitiesLatestClosingDate(pathway));
    }

    @Override
    public String getErrorText()
    {
        return resourceManager.getResource("pathway_cannot_end_earlier_than_its_activity_ends");
    }

    @Override
    public boolean isValid(Date value)
    {
        if (value == null)
        {
            return true;
        }

        // Aligning to the last moment of the day makes this a check by calendar day, so a date on
        // the same day as the interval start passes whatever its time part.
        return getRestrictedInterval().contains(DateUtil.createAlignedDateToLastMomentOfDay(value));
    }
}
