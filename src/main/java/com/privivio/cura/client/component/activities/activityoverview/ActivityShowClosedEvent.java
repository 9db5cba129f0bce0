package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 * An event that indicates whether or not closed activities should be shown.
 */
public class ActivityShowClosedEvent extends CuraBus.DataChangedEvent
{
}
