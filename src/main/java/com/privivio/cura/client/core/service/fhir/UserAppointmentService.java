/*
 * Saves and loads user appointments through the FHIR service wrapper. A loaded appointment is
 * wrapped in a UserAppointment together with references to its user participants' actors.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.UserAppointment;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UserAppointmentService {

	private final FhirServiceWrapper fhirServiceWrapper;
	private final PractitionerService practitionerService;

	@Inject
	public UserAppointmentService(FhirServiceWrapper fhirServiceWrapper, PractitionerService practitionerService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.practitionerService = practitionerService;
	}

	/**
	 * Saves only the underlying appointment resource held by the model; any failure surfaces as
	 * the wrapper's ServiceException.
	 */
	public void saveUserAppointment(UserAppointment userAppointment) throws ServiceException {
		fhirServiceWrapper.saveResource(userAppointment.getResource());
	}

	public UserAppointment getUserAppointment(IdDt id) throws ServiceException {
		// Includes the participant actors in the same read, so the resources the participants
		// reference come back with the appointment.
		CuraAppointment curaAppointment = fhirServiceWrapper.readWithId(CuraAppointment.class, id,
				Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR));
		UserAppointment userAppointment = new UserAppointment(curaAppointment);
		userAppointment.setPractitionersOnAppointment(getPractitionersFromAppointment(curaAppointment));

		return userAppointment;
	}

	private List<Reference<CuraPractitioner>> getPractitionersFromAppointment(CuraAppointment curaAppointment)
			throws ServiceException {

		List<Reference<CuraPractitioner>> practitionerReferences = new ArrayList<>();
		// Adds one reference per user participant, in participant order. Duplicates are kept, and
		// an appointment without user participants gives an empty list.
		for (CuraAppointment.UserParticipant participant : curaAppointment.getUserParticipants()) {
			practitionerReferences.add(participant.getActor());
		}

		return practitionerReferences;
	}
}
