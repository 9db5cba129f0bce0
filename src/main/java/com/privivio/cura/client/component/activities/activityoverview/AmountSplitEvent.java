package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 * An event carrying the amounts of a new activity and of its predecessor after an amount split.
 */
public class AmountSplitEvent extends CuraBus.DataChangedEvent
{
    private final int newActivityAmount;
    private final int predecessorActivityAmount;

    /**
     * Both amounts are stored as given; no check ties them to each other or requires them to be
     * positive.
     */
    public AmountSplitEvent(final int newActivityAmount, final int predecessorActivityAmount)
    {
        this.newActivityAmount = newActivityAmount;
        this.predecessorActivityAmount = predecessorActivityAmount;
    }

    public int getNewActivityAmount()
    {
        return newActivityAmount;
    }

    public int getPredecessorActivityAmount()
    {
        return predecessorActivityAmount;
    }
}
