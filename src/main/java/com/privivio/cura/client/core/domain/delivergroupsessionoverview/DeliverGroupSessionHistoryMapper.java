/*
 * Builds the attendance history rows of a group session from its appointments and their
 * encounters. The list overload sorts the appointments by start and finds each one's encounter by
 * matching id part. It keeps only encounters marked show or no-show that are not cancelled, and
 * maps each kept pair to a row through the single-pair overload.
 */
package com.privivio.cura.client.core.domain.delivergroupsessionoverview;

import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class DeliverGroupSessionHistoryMapper {

    public static DeliverGroupSessionHistoryDTO mapDTO(CuraAppointment appointment, CuraEncounter encounter){
        DeliverGroupSessionHistoryDTO dto = new DeliverGroupSessionHistoryDTO();

        dto.date = DateUtil.getDisplayDateString(appointment.getStart(), DateUtil.DATE_AND_TIME) + " - " + DateUtil.getDisplayDateString(appointment.getEnd(), DateUtil.TIME_ONLY);
        // The list overload only calls this with encounters whose attendance status is SHOW or
        // NO_SHOW.
        dto.status =  encounter.getAttendanceStatus().getCode();

        return dto;
    }

    public static List<DeliverGroupSessionHistoryDTO> mapDTO(List<CuraAppointment> appointmentList, Set<CuraEncounter> encounters){
        List<DeliverGroupSessionHistoryDTO> list = new ArrayList<>();

        // Sorts the caller's list in place, so the caller also sees the new order, and rows come
        // out in ascending start order.
        appointmentList.sort(Comparator.comparing(appointment -> appointment.getStart()));

        for (CuraAppointment appointment : appointmentList){

            CuraEncounter encounter = getEncounterByAppointmentId(encounters, appointment.getId().getIdPart());
            if(isValidEncounter(encounter)){
                list.add(mapDTO(appointment, encounter));
            }
        }

        return list;
    }

    private static boolean isValidEncounter(CuraEncounter encounter){
        return encounter != null && Arrays.asList(AttendanceStatusType.SHOW, AttendanceStatusType.NO_SHOW).contains(encounter.getAttendanceStatus())
                && !encounter.getStatus().equals(EncounterStateEnum.CANCELLED);
    }

    private static CuraEncounter getEncounterByAppointmentId(Set<CuraEncounter> encounters, String appointmentId){
        // First match wins when several encounters point at the same appointment, and null is
        // returned when none does.
        return encounters.stream().filter(e -> e.getAppointment().getId().getIdPart().equals(appointmentId)).findFirst().orElse(null);
    }
}
