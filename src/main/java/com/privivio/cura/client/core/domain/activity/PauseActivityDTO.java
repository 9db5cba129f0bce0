package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.Date;

/**
 * Describes one activity row in the pause form: its id, name, supplier, ordered and paused flags,
 * whether it changed, and its dates.
 */
public class PauseActivityDTO {

    public FHIRId activityId;

    public boolean isActivityOrdered;

    public String name;

    public String supplierName;

    public boolean isPaused;

    public boolean didChange;

    public Date startDate;

    public Date endDate;

}
