/*
 * Turns CuraAppointmentRota resources into AppointmentRotaDTOs, one at a time or as a list. Ids
 * and references are wrapped as FHIRId and dates are copied. The tentative appointments are mapped
 * together with the rota's planned procedure requests, so their titles can be built from them.
 */
package com.privivio.cura.client.core.domain.appointmentrota;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentRota;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AppointmentRotaDTOMapper {

    public static  AppointmentRotaDTO mapDTO(CuraAppointmentRota curaAppointmentRota) {
        AppointmentRotaDTO target = new AppointmentRotaDTO();

        target.fhirId = new FHIRId(curaAppointmentRota.getId());
        target.citizenId = new FHIRId(curaAppointmentRota.getCitizen());
        target.firstStartDate = curaAppointmentRota.getFirstStartDate();
        target.lastEndDate = curaAppointmentRota.getLastEndDate();
        target.plannedProcedureRequests = curaAppointmentRota.getPlannedProcedureRequests().stream().map(FHIRId::new).collect(Collectors.toList());
        // The full planned procedure request list goes to the tentative mapper, which pairs it by
        // index with each appointment's order durations to build titles.
        target.tentativeAppointments =  TentativeAppointmentDTOMapper.mapDTOs(curaAppointmentRota.getTentativeAppointments(), curaAppointmentRota.getPlannedProcedureRequests());
        return target;
    }

    public static List<AppointmentRotaDTO> mapDTOs(List<CuraAppointmentRota> curaAppointmentRotaList) {
        // An empty input gives an empty list; a null input throws NullPointerException in the
        // loop.
        List<AppointmentRotaDTO> dtoList = new ArrayList<>();

        for (CuraAppointmentRota curaAppointmentRota : curaAppointmentRotaList) {
            dtoList.add(mapDTO(curaAppointmentRota));
        }
        return dtoList;
    }
}
