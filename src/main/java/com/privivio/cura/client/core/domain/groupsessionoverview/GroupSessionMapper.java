/*
 * Builds one overview row from a group session appointment plus the group session it belongs to.
 * Times, comment, state, participant count and meeting form come from the appointment. Variant,
 * activity, name, supplier, capacity and the fixed-time flag come from the group session.
 * Practitioners, locations and devices are resolved from the appointment's references and
 * flattened into comma-separated text, and the weekday is derived from the start time.
 */
package com.privivio.cura.client.core.domain.groupsessionoverview;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraDevice;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringJoiner;

import org.apache.commons.lang3.StringUtils;

public class GroupSessionMapper implements GroupSessionOverviewMapper<GroupSessionAppointment, CuraGroupSession> {

	@Override
	public GroupSessionDTO mapDTO(GroupSessionAppointment groupSessionAppointment, CuraGroupSession groupSession) {
		GroupSessionDTO groupSessionDTO = new GroupSessionDTO();
		groupSessionDTO.startDate = groupSessionAppointment.getStart();
		groupSessionDTO.endDate = groupSessionAppointment.getEnd();
		groupSessionDTO.groupSessionVariant = groupSession.getVariant();
		// Takes the display of the first coding only; a service type with no codings makes get(0)
		// throw.
		groupSessionDTO.activityName = groupSession.getServiceType().getType().getCoding().get(0).getDisplay();
		groupSessionDTO.groupSessionAppointmentId = new FHIRId(groupSessionAppointment.getId());
		groupSessionDTO.groupSessionName = groupSession.getServiceName();
		// The provider resource is cast to an organization, so the provided-by reference must
		// already be resolved to a CuraOrganization, which the overview service's provider include
		// arranges.
		groupSessionDTO.supplierReference = new ReferenceDTO(new FHIRId(groupSession.getProvidedBy().getId()),
				((CuraOrganization) groupSession.getProvidedBy().getResource()).getName());
		groupSessionDTO.noFixedTime = groupSession.getNoFixedTime();
		// Counts only participants that are not cancelled, while maxParticipantsNo is the
		// session's configured capacity.
		groupSessionDTO.participantsNo = groupSessionAppointment.countNotCancelledParticipants();
		groupSessionDTO.maxParticipantsNo = groupSession.getMaxParticipants();
		groupSessionDTO.comment = groupSessionAppointment.getComment();
		groupSessionDTO.location = getGroupSessionAppointmentLocations(groupSessionAppointment);
		// Delivered is true only for the FINISHED state; any other state gives false.
		groupSessionDTO.delivered =
				groupSessionAppointment.getState() == AbstractAppointment.State.FINISHED;
		groupSessionDTO.practitioners = getGroupSessionAppointmentPractitioners(groupSessionAppointment);
		groupSessionDTO.devices = getGroupSessionAppointmentDevices(groupSessionAppointment);
		groupSessionDTO.weekDay = getWeekDay(groupSessionAppointment.getStart());
		groupSessionDTO.appointmentMeetingForm = groupSessionAppointment.getMeetingForm();

		return groupSessionDTO;
	}

	private String getGroupSessionAppointmentPractitioners(GroupSessionAppointment groupSessionAppointment) {
		// Joins given and family name per practitioner, so two practitioners give "Given1 Family1,
		// Given2 Family2"; with no references the result is an empty string.
		StringJoiner stringJoiner = new StringJoiner(", ");
		for (Reference<CuraPractitioner> practitioner : groupSessionAppointment.getPractitionerReferences()) {
			CuraPractitioner curaPractitioner = practitioner.getResource(CuraPractitioner.class);
			stringJoiner.add(curaPractitioner.getName().getGiven() + " " + curaPractitioner.getName().getFamily());
		}
		return stringJoiner.toString();
	}

	/**
	 * Each location becomes its name plus, when present, its address lines; entries are separated
	 * by ", ".
	 */
	private String getGroupSessionAppointmentLocations(GroupSessionAppointment groupSessionAppointment) {
		StringJoiner stringJoiner = new StringJoiner(", ");
		for (Reference<CuraLocation> practitioner : groupSessionAppointment.getLocationReferences()) {
			stringJoiner.add(getNameAndAddress(practitioner.getResource(CuraLocation.class)));
		}
		return stringJoiner.toString();
	}

	private String getNameAndAddress(CuraLocation practitioner) {
		String name = practitioner.getName();
		// Address lines are joined with newlines inside parentheses, so lines L1 and L2 give "Name
		// (L1\nL2)"; a location without lines yields just its name.
		String lines = !practitioner.getAddress().getLines().isEmpty() ? " (" + StringUtils.join(practitioner.getAddress().getLines(), '\n') + ")" : "";
		return name + lines;
	}

	private String getGroupSessionAppointmentDevices(GroupSessionAppointment groupSessionAppointment) {
		StringJoiner stringJoiner = new StringJoiner(", ");
		for (Reference<CuraDevice> practitioner : groupSessionAppointment.getDeviceReferences()) {
			// Only device names are used; with no device references the text is empty.
			stringJoiner.add(practitioner.getResource(CuraDevice.class).getName());
		}
		return stringJoiner.toString();
	}

	private String getWeekDay(Date date) {
		// A new formatter per call keeps SimpleDateFormat state unshared between calls. "EEEE"
		// gives the full weekday name in the JVM's default locale and time zone, and capitalize
		// uppercases only the first letter, so "monday" becomes "Monday".
		SimpleDateFormat weekDayFormat = new SimpleDateFormat("EEEE");
		return StringUtils.capitalize(weekDayFormat.format(date));
	}

}
