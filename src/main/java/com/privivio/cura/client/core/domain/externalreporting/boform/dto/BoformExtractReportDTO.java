/*
 * Carries the parameters for an extract report: an organization id, a type string and a from/to
 * date range. Jackson builds it through the annotated constructor.
 */
package com.privivio.cura.client.core.domain.externalreporting.boform.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.Date;

public class BoformExtractReportDTO {
    public FHIRId organizationId;
    public String type;
    public Date fromDate;
    public Date toDate;

    @JsonCreator
    public BoformExtractReportDTO(FHIRId organizationId, String type, Date fromDate, Date toDate) {
        this.organizationId = organizationId;
        this.type = type;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
}
