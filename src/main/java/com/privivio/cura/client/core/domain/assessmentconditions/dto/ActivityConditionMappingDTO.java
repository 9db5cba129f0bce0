/*
 * Links one activity to a condition. It adds provider and pathway names, a from and to date range
 * and an ordered flag to the inherited link fields.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import java.io.Serializable;
import java.util.Date;

public class ActivityConditionMappingDTO extends ConditionMappingDTO implements Serializable {

    public String providerName;
    public String pathwayName;
    public Date fromDate;
    public Date toDate;
    public boolean isOrdered;

    /**
     * Returns the isMapped field inherited from ConditionMappingDTO.
     */
    public boolean isMapped() {
        return isMapped;
    }

    public Date getToDate() {
        return toDate;
    }

    public Date getFromDate() {
        return fromDate;
    }
}
