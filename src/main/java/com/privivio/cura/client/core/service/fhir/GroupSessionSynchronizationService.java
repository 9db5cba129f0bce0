/*
 * Persists group-session appointment bookings and then copies each resource returned by that save
 * into local storage only. The save call runs first, so local writes happen only for resources the
 * booking service actually returned, and none happen if saving throws.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;

import java.util.List;

import javax.inject.Inject;

/**
 * Saves the appointment bookings of a group session and stores the resulting resources locally on the device.
 */
public class GroupSessionSynchronizationService {

    private final GroupSessionBookingService groupSessionBookingService;
    private final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService;

    @Inject
    public GroupSessionSynchronizationService(GroupSessionBookingService groupSessionBookingService,
        FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService) {
        this.groupSessionBookingService = groupSessionBookingService;
        this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;
    }

    /**
     * An empty list returns immediately without calling either service, and a null list fails at
     * the isEmpty check. The loop has no rollback, so an exception while storing one resource
     * leaves earlier resources stored locally and later ones not stored.
     */
    public void bookAndSynchronizeAppointmentsForGroupSession(IdDt activityId,
        List<CuraAppointment> appointmentsToSave) throws ServiceException {
        if (!appointmentsToSave.isEmpty()) {
            List<FhirWrapper> bookingResources = groupSessionBookingService.saveAndGetGroupSessionAppointmentBookings(activityId,
                appointmentsToSave);
            for (FhirWrapper bookingResource : bookingResources) {
                fhirSynchronizeToDeviceService.saveResourceLocallyOnly(bookingResource);
            }
        }
    }
}
