/*
 * Turns a group session appointment into the DTO shown in the delivery overview. mapDTO copies
 * dates, comment, meeting form and video links from the appointment, and derives a display
 * interval and a delivered flag. It resolves each practitioner reference into an id and a full
 * name. It reads the session name and the no-fixed-time flag from the group session that the first
 * healthcare service participant points at.
 */
package com.privivio.cura.client.core.domain.delivergroupsessionoverview;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeliverGroupSessionMapper {

    public static DeliverGroupSessionDTO mapDTO(GroupSessionAppointment appointment){

        DeliverGroupSessionDTO dto = new DeliverGroupSessionDTO();

        dto.id = new FHIRId(appointment.getId());
        dto.startDate = appointment.getStart();
        dto.deliveryDate = appointment.getStatusChangeDate();
        dto.deliveryAppointmentEndDate = appointment.getEnd();
        dto.startEndInterval = getStartEndInterval(appointment.getStart(), appointment.getEnd());
        dto.comment = appointment.getComment();
        // Only the FINISHED state counts as delivered, and every other state gives false.
        dto.isDelivered =  appointment.getState() == AbstractAppointment.State.FINISHED;
        dto.practitioners = getPractitionerReferences(appointment.getPractitionerReferences());
        dto.appointmentMeetingForm = appointment.getMeetingForm();
        dto.videoLink = appointment.getResource().getVideoMeetingLink();
        dto.videoLinkGuest = appointment.getResource().getVideoMeetingLinkGuest();

        // Assumes at least one healthcare service participant, and only the first is used.
        CuraGroupSession groupSession = (CuraGroupSession)appointment.getHealthcareServiceParticipants().get(0).getActor().getResource(CuraGroupSession.class);

        // When the actor does not resolve to a group session, groupSessionName stays null and
        // noFixedTime stays false.
        if (groupSession != null) {
            dto.groupSessionName = groupSession.getServiceName();
            dto.noFixedTime = groupSession.getNoFixedTime();
        }

        return dto;
    }


    private static String getStartEndInterval(Date start, Date end){
        // For a session from 10:00 to 11:30 this gives the start date with 10:00, a dash, then
        // 11:30 alone, with the exact formats coming from DateUtil.
        return DateUtil.getDisplayDateString(start, DateUtil.DATE_AND_TIME) + " - " + DateUtil.getDisplayDateString(end, DateUtil.TIME_ONLY);
    }

    private static List<ReferenceDTO> getPractitionerReferences(List<Reference<CuraPractitioner>> references){
        List<ReferenceDTO> list = new ArrayList<>();

        for(Reference<CuraPractitioner> reference : references){
            CuraPractitioner resource = reference.getResource(CuraPractitioner.class);
            // The display name joins getGiven and getFamily with one space.
            list.add(new ReferenceDTO(new FHIRId(resource.getId()), resource.getName().getGiven() + " " + resource.getName().getFamily()));
        }

        return list;
    }
}
