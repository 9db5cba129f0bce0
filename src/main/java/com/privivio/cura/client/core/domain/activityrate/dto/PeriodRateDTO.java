package com.privivio.cura.client.core.domain.activityrate.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Start, end and value of a rate over one period.
 */
public class PeriodRateDTO implements Serializable {

    public FHIRId id;
    public Date startDate;
    public Date endDate;
    public BigDecimal value;
}
