/*
 * Converts between CuraPeriodRate and PeriodRateDTO. The read direction is static and builds a new
 * DTO; the write direction updates the wrapper the caller passes in and returns that same wrapper.
 */
package com.privivio.cura.client.core.domain.activityrate.dto;

import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraPeriodRate;

public class PeriodRateMapper {

    public static PeriodRateDTO map(CuraPeriodRate periodRate) {
        PeriodRateDTO periodRateDTO = new PeriodRateDTO();
        periodRateDTO.id = new FHIRId(periodRate.getId());
        periodRateDTO.startDate = periodRate.getStartDate();
        periodRateDTO.endDate = periodRate.getEndDate();
        // The wrapper stores the amount as a DecimalDt, and the DTO keeps only the BigDecimal
        // inside it.
        periodRateDTO.value = periodRate.getValue().getValue();

        return periodRateDTO;
    }

    public CuraPeriodRate map(PeriodRateDTO periodRateDTO, CuraPeriodRate periodRateWrapper) {
        // The id is rewritten only when the DTO has one and its id part differs, so a DTO with a
        // null id leaves the wrapper's existing id untouched.
        if (periodRateDTO.id != null && !periodRateDTO.id.getIdPart().equals(periodRateWrapper.getId().getIdPart())) {
            periodRateWrapper.getFhirResource().setId(periodRateDTO.id.getIdDt());
        }
        periodRateWrapper.setStartDate(periodRateDTO.startDate);
        periodRateWrapper.setEndDate(periodRateDTO.endDate);
        periodRateWrapper.setValue(new DecimalDt(periodRateDTO.value));

        return periodRateWrapper;
    }

}
