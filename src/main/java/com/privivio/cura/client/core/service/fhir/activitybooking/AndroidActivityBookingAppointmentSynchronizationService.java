/*
 * Books an activity appointment on the server and then stores the resources the server returned on
 * the device. The online booking runs first, so local storage changes only after the server
 * transaction succeeds.
 */
package com.privivio.cura.client.core.service.fhir.activitybooking;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraFhirResource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class AndroidActivityBookingAppointmentSynchronizationService {
    private final ActivityBookingAppointmentService activityBookingAppointmentService;
    private final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService;

    @Inject
    public AndroidActivityBookingAppointmentSynchronizationService(ActivityBookingAppointmentService activityBookingAppointmentService, FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService) {
        this.activityBookingAppointmentService = activityBookingAppointmentService;
        this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;
    }

    /**
     * If the server booking throws, the exception propagates before any local write, leaving the
     * device unchanged.
     */
    public void bookAndSynchronizeActivityBookingAppointment(ActivityBookingAppointmentDTO activityBookingAppointmentDTO) throws ServiceException {
        List<IBaseResource> updatedResources = activityBookingAppointmentService.createActivityBookingAppointmentOnline(activityBookingAppointmentDTO);

        syncResourcesToDevice(updatedResources);
    }

    private void syncResourcesToDevice(List<IBaseResource> updatedResources) throws ServiceException {
        List<FhirWrapper> updatedResourceWrappers = new ArrayList<>();
        // Only CuraFhirResource results can be wrapped for local storage; any other resource type
        // in the response is skipped.
        for (IBaseResource resource : updatedResources) {
            if (resource instanceof CuraFhirResource) {
                updatedResourceWrappers.add(((CuraFhirResource) resource).wrap());
            }
        }

        // Saves locally only, so these wrappers are not sent back to the server a second time.
        fhirSynchronizeToDeviceService.saveResourcesLocallyOnly(updatedResourceWrappers);
    }
}
