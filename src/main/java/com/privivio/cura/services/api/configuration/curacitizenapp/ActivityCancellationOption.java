package com.privivio.cura.services.api.configuration.curacitizenapp;

import java.util.List;

/**
 * Field names must be the same as within the JSON string
 */
public class ActivityCancellationOption {
    public List<ActivityAndVariant> activities;
    /**
     * Time before a thing (activity start, appointment start) that the thing can no longer be cancelled
     */
    public Deadline cancellationDeadline;
}
