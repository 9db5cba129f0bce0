/*
 * Loads a group session by appointment id, refuses cancelled sessions, orders the session's
 * citizens with GroupSessionDeliveryServiceHelper and maps them to mass observation rows. The
 * session service is injected, while the mapper is created here and has no fields of its own.
 */
package com.privivio.cura.client.core.domain.massobservation;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsModel;
import com.privivio.cura.client.core.service.exceptions.CancelledGroupSessionException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.groupsession.GroupSessionDeliveryServiceHelper;

import java.util.List;

import javax.inject.Inject;

public class MassObservationService
{
	private GroupSessionDeliveryService groupSessionDeliveryService;
	private MassObservationMapper massObservationMapper;

	@Inject
	public MassObservationService(GroupSessionDeliveryService groupSessionDeliveryService)
	{
		this.groupSessionDeliveryService = groupSessionDeliveryService;
		// Built directly rather than injected, so MassObservationService_Factory only has to
		// supply the delivery service.
		massObservationMapper = new MassObservationMapper();
	}

	public List<MassObservationCitizenDTO> getCitizens(FHIRId appointmentId) throws ServiceException
	{
		DeliveryOfGroupSessionsModel deliveryOfGroupSessionsModel = groupSessionDeliveryService.getGroupSession(appointmentId.getIdDt());
		// The cancellation check runs before any mapping, so a cancelled session yields
		// CancelledGroupSessionException and no partial list.
		if (deliveryOfGroupSessionsModel.getGroupSessionAppointment().getState() == AbstractAppointment.State.CANCELLED)
		{
			throw new CancelledGroupSessionException("Group session is cancelled");
		}
		// Sorting happens before mapping, so the DTO list keeps the helper's order.
		List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> citizens = GroupSessionDeliveryServiceHelper.sortCitizensByStatus(deliveryOfGroupSessionsModel.getCitizens());
		return massObservationMapper.mapMassobservationCitizens(citizens);
	}
}
