package com.privivio.cura.client.component.activities.activityoverview;

import java.io.Serializable;

/**
 * An interface describing the view model used for displaying the activities with respect to status.
 */
public interface ActivityOverviewItemViewModel<R extends Serializable>
{
    /**
     * The model for this view
     */
    R getModel();
    /**
     * Indicates if an activity is finished
     */
    boolean isFinished();

    /**
     * Indicates if an activity is finished and ordered.
     */
    boolean isFinishedAndOrdered();

    /**
     * Indicates if the followup is in range
     */
    boolean isFollowupInRange();

    /**
     * Indicates if an activity needs reordering
     */
    boolean isNeedsReordering();
}
