/*
 * Serializable data holder for an activity rate: its id, title, supplier, activity code and
 * variant, unit, creation time and dated period rates. All fields are public and mutable.
 */
package com.privivio.cura.client.core.domain.activityrate.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityRateDTO implements Serializable {

    public FHIRId id;
    public String title;
    public ReferenceDTO supplier;
    public CodeDTO activityCode;
    public String activityVariant;
    public ActivityRateUnitEnum unit;
    /**
     * Starts as an empty list instead of null, so callers can stream or add to it without a null
     * check.
     */
    public List<PeriodRateDTO> periodRates = new ArrayList<>();
    public Date createdTime;
}
