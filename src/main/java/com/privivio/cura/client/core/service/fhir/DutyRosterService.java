/*
 * Fetches the non-obsolete duty-roster slots of the given practitioners that overlap a period,
 * using FhirServiceWrapper, and returns their present time net of absences.
 * DutyRosterNettoSlotsCalculator computes that result for each practitioner separately.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.dutyroster.DutyRosterSlotDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraDutyRosterSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class DutyRosterService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public DutyRosterService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * A slot is fetched if it starts no later than periodEnd and ends no earlier than periodStart,
     * compared to the second and inclusive at both ends. Practitioner ids are matched by their id
     * part, and organizations are included in the search. Returned intervals are not trimmed to
     * the period, since the calculator never receives it.
     */
    public List<DutyRosterSlotDTO> getDutyRosterNettoSlots(List<IdDt> practitionerIds, Date periodStart, Date periodEnd) throws ServiceException {
        Map<IdDt, List<CuraDutyRosterSlot>> map = fhirServiceWrapper.searchForType(CuraDutyRosterSlot.class,
                Collections.singletonList(CuraDutyRosterSlot.INCLUDE_ORGANIZATION),
                CuraDutyRosterSlot.SUBJECT.hasAnyOfIds(practitionerIds
                        .stream()
                        .map(practitionerId -> practitionerId.getIdPart())
                        .collect(Collectors.toList())
                ),
                CuraDutyRosterSlot.PERIOD_START.beforeOrEquals().second(periodEnd),
                CuraDutyRosterSlot.PERIOD_END.afterOrEquals().second(periodStart),
                CuraDutyRosterSlot.OBSOLETE.exactly().code("false")
        )
                .stream()
                .collect(Collectors.groupingBy(curaSlot -> curaSlot.getSubject().getId()));

        List<DutyRosterSlotDTO> resultSlots = new ArrayList<>();
        // Collectors.groupingBy yields a HashMap, so practitioner order in the result is not
        // defined. Each call receives exactly one practitioner's slots.
        for (IdDt key : map.keySet()) {
            resultSlots.addAll(DutyRosterNettoSlotsCalculator.calculateNettoPresentSlots(map.get(key)));
        }
        return resultSlots;
    }
}
