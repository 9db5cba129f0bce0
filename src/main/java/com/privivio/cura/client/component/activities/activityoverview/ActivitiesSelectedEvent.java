package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import java.util.List;

/**
 * An event carrying the activities the user picked among those sharing the same provider.
 */
public class ActivitiesSelectedEvent extends CuraBus.DataChangedEvent
{
    /**
     * The list is stored as passed, not copied, so any later change the sender makes to it is seen
     * by every listener.
     */
    private final List<Activity> selectedActivities;

    public ActivitiesSelectedEvent(final List<Activity> selectedActivities)
    {
        this.selectedActivities = selectedActivities;
    }

    public List<Activity> getSelectedActivities()
    {
        return selectedActivities;
    }
}
