/*
 * One past triage period with its start, end, color and length in days. dayLength is a plain field
 * that nothing here computes from start and end, so whoever fills the DTO must set it.
 */
package com.privivio.cura.client.core.service.fhir.triage.dto;

import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.Date;

public class TriagePlanHistoryDTO extends DTO {

    public Date start;
    public Date end;
    public TriageColorValueSet color;
    public int dayLength;

    @Override
    public String toString() {
        return "TriagePlanHistoryDTO{" +
                "id=" + id +
                ", citizenId=" + citizenId +
                ", start=" + start +
                ", end=" + end +
                ", color=" + color +
                ", dayLength=" + dayLength +
                '}';
    }
}
