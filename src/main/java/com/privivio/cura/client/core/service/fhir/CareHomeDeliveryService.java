/*
 * Builds delivery-screen observation lists by asking DynamicObservationService for observations
 * and turning each into a DeliveryObservationDTO through toDTO. The two activity lookups ask by
 * secondary context (the care home task or the appointment) and then use hasPrimaryContext to keep
 * only the observations whose primary context id part matches an activity. The care home task
 * lookup asks by primary context, using the task id as a string, and keeps everything returned.
 * The injected service is the only state.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.delivery.DeliveryObservationDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

/**
 * Finds the observations documented while delivering a visit: for an activity, the observations
 * whose context is the activity and whose secondary context is the visit (care home task or
 * appointment); for an acute or extra visit, the observations whose context is the visit itself.
 */
public class CareHomeDeliveryService {

    /**
     * Every lookup goes through this service, and the public methods declare ServiceException so
     * failures from its calls reach the caller.
     */
    private final DynamicObservationService dynamicObservationService;

    @Inject
    public CareHomeDeliveryService(DynamicObservationService dynamicObservationService) {
        this.dynamicObservationService = dynamicObservationService;
    }

    /**
     * Fetches by the care home task first and then filters on the granted request, not the other
     * way round. The LinkedHashSet keeps the service's order and collapses DTOs that are equal by
     * DeliveryObservationDTO.equals.
     */
    public Set<DeliveryObservationDTO> getActivityObservationDTOs(CuraGrantedProcedureRequest grantedProcedureRequest,
                                                                  Reference<CuraCareHomeTask> careHomeTaskReference) throws ServiceException {
        Set<DeliveryObservationDTO> result = new LinkedHashSet<>();
        for (DynamicObservation observation : dynamicObservationService.getDynamicObservationsBySecondaryContext(careHomeTaskReference.getId())) {
            // Only the id parts are compared, so a different resource type prefix, base or version
            // on either id does not stop a match.
            if (hasPrimaryContext(observation, grantedProcedureRequest.getId())) {
                result.add(toDTO(observation));
            }
        }
        return result;
    }

    /**
     * The single id is wrapped in a one-element list for the service call. No filter follows, so
     * every observation returned becomes a DTO.
     */
    public Set<DeliveryObservationDTO> getCuraCareHomeTaskObservationDTOs(IdDt careHomeTaskId) throws ServiceException {
        Set<DeliveryObservationDTO> result = new LinkedHashSet<>();
        for (DynamicObservation observation : dynamicObservationService.getDynamicObservationsFromContextAsString(
                Collections.singletonList(FHIRResourceHelper.getIdAsString(careHomeTaskId)))) {
            result.add(toDTO(observation));
        }
        return result;
    }

    /**
     * The observations documented during the appointment, keyed by the granted activity they were
     * documented for; only the given activities are looked at.
     */
    public MultiMap<Reference<CuraGrantedProcedureRequest>, DeliveryObservationDTO> getActivityToObservationDTOs(
            List<Activity> activities, Reference<CuraAppointment> appointmentReference) throws ServiceException {
        MultiMap<Reference<CuraGrantedProcedureRequest>, DeliveryObservationDTO> result = new HashMultiMap<>();
        // The observations are fetched once and scanned again for each activity, which gives one
        // service call but activities times observations checks. An empty activity list still
        // makes the call and returns an empty map.
        List<DynamicObservation> observations = dynamicObservationService.getDynamicObservationsBySecondaryContext(appointmentReference.getId());
        for (Activity activity : activities) {
            for (DynamicObservation observation : observations) {
                if (hasPrimaryContext(observation, activity.getId())) {
                    // If two activities share an id part, the same observation is added under both
                    // of their references.
                    result.put(activity.getResourceReference(), toDTO(observation));
                }
            }
        }
        return result;
    }

    /**
     * Returns false when the context, its reference or the reference id is null, so incomplete
     * observations are skipped rather than failing. If both id parts are null, Objects.equals
     * counts them as a match.
     */
    private static boolean hasPrimaryContext(DynamicObservation observation, IdDt contextId) {
        ResourceContext context = observation.getContext();
        return context != null && context.getReference() != null && context.getReference().getId() != null
                && Objects.equals(context.getReference().getId().getIdPart(), contextId.getIdPart());
    }

    private static DeliveryObservationDTO toDTO(DynamicObservation observation) {
        // An observation with an effective period is dated by the period's start; otherwise its
        // single effective time is used.
        Date documented = observation.isEffectivePeriod() ? observation.getEffectivePeriodStart() : observation.getEffectiveTime();
        return new DeliveryObservationDTO(observation.getTitle(), observation.getUnversionedTypeProfile(), documented, observation.getId());
    }
}
