/*
 * Builds the details view data for one pathway by loading the pathway, its appointments that are
 * not marked deleted, the citizen's activity pause and the encounters for those appointments,
 * through either the online or the offline variant of each service call. The pathway is mapped
 * into DTOs first. Appointments are then grouped by the activity id granted to the citizen
 * participant, and each activity DTO gets its own appointment DTOs, sorted by start time. The two
 * public entry points differ only in the mode flag. Collaborators are constructor-injected into
 * final fields, and each call keeps its own locals.
 */
package com.privivio.cura.client.core.domain.pathwaydetails;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.pathwaydetails.dto.PathwayDetailsActivityAppointmentDTO;
import com.privivio.cura.client.core.domain.pathwaydetails.dto.PathwayDetailsActivityDTO;
import com.privivio.cura.client.core.domain.pathwaydetails.dto.PathwayDetailsDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class PathwayDetailsService {

    private final PathwayService pathwayService;
    private final AppointmentService appointmentService;
    private final FeatureConfigurationService featureConfigurationService;
    private final PauseActivitiesService pauseActivitiesService;
    private final ResourceManager resourceManager;

    @Inject
    public PathwayDetailsService(PathwayService pathwayService, AppointmentService appointmentService,
                                 FeatureConfigurationService featureConfigurationService, PauseActivitiesService pauseActivitiesService,
                                 ResourceManager resourceManager) {
        this.pathwayService = pathwayService;
        this.appointmentService = appointmentService;
        this.featureConfigurationService = featureConfigurationService;
        this.pauseActivitiesService = pauseActivitiesService;
        this.resourceManager = resourceManager;
    }

    /**
     * Offline entry point: it delegates with onlineMode false, so every lookup goes through the
     * non-online service methods.
     */
    public PathwayDetailsDTO getPathwayDetails(FHIRId pathwayId) throws ServiceException {
        return getPathwayDetails(pathwayId, false);
    }

    /**
     * Online entry point: it delegates with onlineMode true, so the pathway, appointment, pause
     * and encounter lookups all use their online variants.
     */
    public PathwayDetailsDTO getPathwayDetailsOnline(FHIRId pathwayId) throws ServiceException {
        return getPathwayDetails(pathwayId, true);
    }

    /**
     * Fetches a {@link Pathway pathway} and its appointments for a citizen.
     * @param pathwayId - id of the pathway
     * @param onlineMode - indicates whether the pathway is fetched in online or offline mode
     * @return the pathway details
     * @throws ServiceException - if any root cause occurs during the fetching process.
     */
    private PathwayDetailsDTO getPathwayDetails(FHIRId pathwayId, boolean onlineMode) throws ServiceException {
        // These four final locals are each assigned once in whichever branch runs, so every branch
        // must set all four before the shared mapping below uses them.
        final Pathway pathway;
        final List<AbstractAppointment> appointments;
        final ActivityPause activityPause;
        final Map<String, CuraEncounter> encounterMap;
        if (onlineMode) {
            pathway = pathwayService.getPathwayWithObservationsFlagOnline(pathwayId.getIdDt());
            // The activity ids are copied into a new ArrayList for the call. An appointment is
            // kept only when its resource's markedAsDeleted value is null, so any non-null value
            // drops it, whatever that value is.
            appointments = appointmentService.getAppointmentsForActivitiesOnline(new ArrayList<>(pathway.getActivityIds())).stream()
                    .filter(appointment -> Objects.isNull(appointment.getResource().getMarkedAsDeleted())).collect(Collectors.toList());
            // The pause is looked up by the pathway's citizen id and is later passed to every
            // activity's ordering status.
            activityPause = pauseActivitiesService.getPauseOnline(pathway.getCitizen().getId());
            // Encounters are requested only for the appointments that survived the deleted filter.
            // The map is read later by each appointment's id part, and an appointment with no
            // entry gets a null encounter.
            encounterMap = appointmentService.getEncountersMapForAppointmentsAndCitizenOnline(
                    appointments.stream().map(AbstractAppointment::getResource).collect(Collectors.toList()),
                    pathway.getCitizen().<CuraCitizen>getResource(CuraCitizen.class));
        } else {
            pathway = pathwayService.getPathwayWithObservationsFlag(pathwayId.getIdDt());
            appointments = appointmentService.getAppointmentsForActivities(new ArrayList<>(pathway.getActivityIds())).stream()
                    .filter(appointment -> Objects.isNull(appointment.getResource().getMarkedAsDeleted())).collect(Collectors.toList());
            activityPause = pauseActivitiesService.getPause(pathway.getCitizen().getId());
            encounterMap = appointmentService.getEncountersMapForAppointmentsAndCitizen(
                    appointments.stream().map(AbstractAppointment::getResource).collect(Collectors.toList()),
                    pathway.getCitizen().<CuraCitizen>getResource(CuraCitizen.class));
        }
        // The aid flag is read from feature configuration on every call and passed down to each
        // activity's ordering status computation.
        final PathwayDetailsDTO pathwayDetails = PathwayDetailsDTO.mapDTO(pathway, activityPause,
                featureConfigurationService.getFeatureConfiguration().getAidConfiguration().isAidEnabled());
        // Grouping uses the citizen reference held in the new DTO. Any appointment whose subject
        // participants do not include that citizen makes the whole call fail with
        // ServiceException.
        final MultiMap<IdDt, AbstractAppointment> appointmentsForActivities = getAppointmentsForActivityMap(appointments,
                pathwayDetails.citizenId.getReference());
        // Appointments
        for (PathwayDetailsActivityDTO activity : pathwayDetails.activities) {
            // The lookup uses the activity id without its version, to match the versionless grant
            // ids used as keys; for example, a versioned id such as Activity/5/_history/2 is
            // looked up as Activity/5.
            final List<PathwayDetailsActivityAppointmentDTO> activityAppointments = appointmentsForActivities.get(activity.id.toIdDtNoVersion())
                    .stream()
                    .sorted(Comparator.comparing(AbstractAppointment::getStart, Comparator.naturalOrder()))
                    .map(appointment -> PathwayDetailsActivityAppointmentDTO.mapDTO(appointment,
                            encounterMap.get(appointment.getId().getIdPart()), new Reference<>(pathwayDetails.citizenId.getIdDt()), resourceManager))
                    .collect(Collectors.toList());
            // Until this assignment the activity's appointments field is null, because the
            // activity mapping never sets it.
            activity.appointments = activityAppointments;
        }
        return pathwayDetails;
    }

    /**
     * Creates a multimap with activity id as the key and list of appointments as the values.
     * It uses the participation lists of each appointments and the citizen reference to retrieve the corresponding activities for which the appointments will be
     * considered as.
     * @param appointments - list of appointments
     * @param currentCitizen - the citizen which the appointment participation references to.
     * @return multimap of the appointments mapped to their respective activity ids.
     * @throws ServiceException - if citizen reference is not included in an appointment.
     */
    private MultiMap<IdDt, AbstractAppointment> getAppointmentsForActivityMap(List<AbstractAppointment> appointments, Reference<CuraCitizen> currentCitizen)
            throws ServiceException {
        // Every appointment goes under exactly one activity key, and appointments that share a key
        // build up as several values for it.
        final MultiMap<IdDt, AbstractAppointment> result = new HashMultiMap<>();
        for (AbstractAppointment appointment : appointments) {
            result.put(findActivityForAppointment(appointment, currentCitizen), appointment);
        }
        return result;
    }

    /**
     * Picks the first subject participant whose actor is the same reference as the citizen and
     * returns that participant's grant id without its version. Later matching participants are
     * ignored, and no match raises ServiceException naming the appointment id.
     */
    private IdDt findActivityForAppointment(AbstractAppointment appointment, Reference<CuraCitizen> currentCitizen) throws ServiceException {
        return appointment.getResource().getSubjectParticipants().stream()
                .filter(p -> FHIRResourceHelper.isSameReference(p.getActor(), currentCitizen))
                .findFirst()
                .map(e -> e.getGrant().getId().toVersionless())
                .orElseThrow(() -> new ServiceException("Citizen is not a participant for appointment " + appointment.getId().getValue()));
    }

}
