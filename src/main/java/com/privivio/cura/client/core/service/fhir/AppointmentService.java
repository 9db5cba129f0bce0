/*
 * Reads, searches and wraps FHIR appointment resources for citizens, practitioners, organizations,
 * devices, locations, group sessions and granted activities. Reads and searches go through
 * fhirServiceWrapper, or through fhirServiceOnlineWrapper for the Online variants and the taldaVan
 * named queries. wrapCuraAppointment turns each raw CuraAppointment into a typed
 * AbstractAppointment subclass chosen by appointment type. Two larger flows join several resource
 * types: the citizen calendar list merges care home tasks and appointments with encounters,
 * planned and granted procedure requests and care plans. The appointment overview joins
 * appointments with encounters, procedures, admission flags and SKS picker models for each
 * eligible citizen. The public status lists feed getAppointmentStatusCodes, which builds the
 * status search criterion.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.base.composite.BaseIdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipantStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.google.common.collect.Lists;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.AppointmentOverviewDTO;
import com.privivio.cura.client.core.domain.appointment.BookingAppointment;
import com.privivio.cura.client.core.domain.appointment.CitizenCalendarListAppointmentDTO;
import com.privivio.cura.client.core.domain.appointment.CitizenCalendarListAppointmentDisplayDTO;
import com.privivio.cura.client.core.domain.appointment.CitizenCalendarListAppointmentDisplayDTOMapper;
import com.privivio.cura.client.core.domain.appointment.CitizenPrivateAppointment;
import com.privivio.cura.client.core.domain.appointment.CompareAppointmentsAccordingToStartEnd;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.appointment.PlannedAppointment;
import com.privivio.cura.client.core.domain.appointment.SingleVisit;
import com.privivio.cura.client.core.domain.appointment.TranslationDTO;
import com.privivio.cura.client.core.domain.appointment.TranslationMapper;
import com.privivio.cura.client.core.domain.appointment.UserAppointment;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.model.ExtraOrAcuteOrder;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.DeliveryOverviewUtils;
import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.realvaluesets.GroupSessionActivities;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment.SubjectParticipant;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment.UserParticipant;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDevice;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.Translation;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.PreventiveHomecareConfiguration.SystemAndCodePair;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.collections4.ListUtils;

/**
 * Holds only final injected collaborators and constant status lists, so an instance keeps no
 * per-call state and its methods can be called in any order. Methods that return domain objects
 * pass raw search results through wrapAllCuraAppointments or wrapCuraAppointment. Methods that
 * return CuraAppointment lists hand back the search result as it came from the wrapper.
 */
public class AppointmentService {

    /**
     * Status set for a practitioner's own appointments, used by getAllPractitionerAppointments and
     * getAllGroupSessionsAppointmentsForPractitioner. Only BOOKED, ARRIVED and FULFILLED match, so
     * cancelled, no-show, pending and proposed appointments are left out. Arrays.asList gives a
     * fixed-size list, so callers cannot add or remove entries.
     */
    public final static List<AppointmentStatusEnum> USER_STATES_ENUM;
    static {
        USER_STATES_ENUM = Arrays.asList(
                AppointmentStatusEnum.BOOKED,
                AppointmentStatusEnum.ARRIVED,
                AppointmentStatusEnum.FULFILLED
        );
    }

    /**
     * Has the same three statuses as USER_STATES_ENUM but is a separate constant, so editing one
     * list leaves the other unchanged. Like the others, it is a fixed-size Arrays.asList list.
     */
    public final static List<AppointmentStatusEnum> DRIVING_AND_DELIVERY_LIST_STATES_ENUM;
    static {
        DRIVING_AND_DELIVERY_LIST_STATES_ENUM = Arrays.asList(
                AppointmentStatusEnum.BOOKED,
                AppointmentStatusEnum.ARRIVED,
                AppointmentStatusEnum.FULFILLED
        );
    }
    
    /**
     * Only BOOKED counts here, so ARRIVED or FULFILLED appointments drop out of any search built
     * from this list.
     */
    public final static List<AppointmentStatusEnum> RELEVANT_STATUS_FOR_TEAM_APPOINTMENTS;
    static {
        RELEVANT_STATUS_FOR_TEAM_APPOINTMENTS = Arrays.asList(
                AppointmentStatusEnum.BOOKED
        );
    }
    
    /**
     * Citizen-facing set: the three user statuses plus CANCELLED, so a citizen's cancelled
     * appointments still match a search built from it.
     */
    public final static List<AppointmentStatusEnum> CITIZEN_STATES_ENUM;
    static {
        CITIZEN_STATES_ENUM = Arrays.asList(
                AppointmentStatusEnum.BOOKED,
                AppointmentStatusEnum.ARRIVED,
                AppointmentStatusEnum.FULFILLED,
                AppointmentStatusEnum.CANCELLED
        );
    }
    /**
     * Stored as FHIR code strings rather than enums, so notFinishedAppointmentsCriteria can pass
     * it directly to the status criterion without calling getAppointmentStatusCodes. CANCELLED is
     * the only one of the listed status kinds that is absent.
     */
    public static final List<String> NOT_FINISHED_APPOINTMENTS_STATUSES;

    static {
      NOT_FINISHED_APPOINTMENTS_STATUSES = Arrays.asList(
                AppointmentStatusEnum.ARRIVED.getCode(),
                AppointmentStatusEnum.BOOKED.getCode(),
                AppointmentStatusEnum.FULFILLED.getCode(),
                AppointmentStatusEnum.NO_SHOW.getCode(),
                AppointmentStatusEnum.PENDING.getCode(),
                AppointmentStatusEnum.PROPOSED.getCode()
            );
    }
    
    private final EncounterService encounterService;
    private final ProcedureService procedureService;
    private final CitizenService citizenService;
    private final TimestampService timestampService;
    private final CareHomeTaskService careHomeTaskService;
    private final PractitionerService practitionerService;
    private final ValueSetService valueSetService;
    /**
     * Default path for reads and searches. It is also one of the two FhirSearchService
     * implementations that getAppropriateFhirSearchService chooses between.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used by every Online-suffixed method and by the taldaVan named-query calls.
     * getAppropriateFhirSearchService returns it when its flag is true.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    /**
     * Supplies the parent activity supplier id that computeSupplierOrganizationIdIfAny falls back
     * to when the login organization is not a supplier itself.
     */
    private final LoginHierarchyService loginHierarchyService;
    private final ResourceManager resourceManager;
    private final AdmissionService admissionService;
    /**
     * Provides the logged-in practitioner reference that getAllPractitionerAppointments uses to
     * filter results. That reference comes from the user context, not from the method argument.
     */
    private final UserContext userContext;
    /**
     * Provides the activity configurations and SKS code configurations that the appointment
     * overview uses to build each row's SKS picker model.
     */
    private final ActivityConfigurationService activityConfigurationService;

    /**
     * Stores each injected collaborator unchanged. No read or search happens during construction.
     */
    @Inject
    public AppointmentService(
            EncounterService encounterService,
            ProcedureService procedureService,
            CitizenService citizenService,
            TimestampService timestampService,
            CareHomeTaskService careHomeTaskService,
            PractitionerService practitionerService,
            ValueSetService valueSetService,
            FhirServiceWrapper fhirServiceWrapper,
            FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
            LoginHierarchyService loginHierarchyService,
            ResourceManager resourceManager,
            AdmissionService admissionService,
            UserContext userContext,
            ActivityConfigurationService activityConfigurationService
    ) {
        this.encounterService = encounterService;
        this.procedureService = procedureService;
        this.citizenService = citizenService;
        this.timestampService = timestampService;
        this.careHomeTaskService = careHomeTaskService;
        this.practitionerService = practitionerService;
        this.valueSetService = valueSetService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.loginHierarchyService = loginHierarchyService;
        this.resourceManager = resourceManager;
        this.admissionService = admissionService;
        this.userContext = userContext;
        this.activityConfigurationService = activityConfigurationService;
    }

    /**
     * Reads with readWithId rather than the failing read. It then builds a SingleVisit directly,
     * without checking the appointment type the way getAppointment does, and fills in the citizen
     * and practitioner references.
     */
    public SingleVisit getSingleVisit(IdDt curaAppointmentId) throws ServiceException {
        CuraAppointment curaAppointment =
                fhirServiceWrapper.readWithId(CuraAppointment.class, curaAppointmentId);
        return convertSingleVisitToAFAV(curaAppointment);
    }

    /**
     * Goes through getAppointmentById, so a missing id surfaces from readWithIdFail. A resource of
     * any other appointment type raises IllegalArgumentException, and the message embeds the
     * wrapped object's string form.
     */
    public GroupSessionAppointment getGroupSessionAppointment(IdDt id) throws ServiceException {
        AbstractAppointment abstractAppointment = wrapCuraAppointment(getAppointmentById(id));
        if (abstractAppointment instanceof GroupSessionAppointment) {
            return (GroupSessionAppointment) abstractAppointment;
        }
        throw new IllegalArgumentException("Id "
                + id + " pointed to wrong type of appointment."
                + " Expected GroupSessionAppointment. Got "
                + abstractAppointment);
    }

    /**
     * Reads with the participant actor and participant grant includes, so the group session's
     * participants and their grants come back in the same response. The type check and the error
     * are the same as in getGroupSessionAppointment.
     */
    public GroupSessionAppointment getGroupSessionAppointmentWithResources(
            IdDt id) throws ServiceException {
        CuraAppointment result = getAppointmentById(id,
                Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT));

        AbstractAppointment abstractAppointment = wrapCuraAppointment(result);

        if (abstractAppointment instanceof GroupSessionAppointment) {
            return (GroupSessionAppointment) abstractAppointment;
        }
        throw new IllegalArgumentException("Id "
                + id + " pointed to wrong type of appointment."
                + " Expected GroupSessionAppointment. Got "
                + abstractAppointment);
    }

    /**
     * wrapCuraAppointment picks the subclass from the appointment type. An unsupported type throws
     * IllegalArgumentException instead of returning null.
     */
    public AbstractAppointment getAppointment(IdDt curaAppointmentId) throws ServiceException {
        return wrapCuraAppointment(getAppointmentById(curaAppointmentId));
    }

    /**
     * Delegates the not-found handling to readWithIdFail. The three-argument overload instead
     * checks for null itself and throws ServiceResourceNotFoundException.
     */
    public CuraAppointment getAppointmentById(IdDt curaAppointmentId) throws ServiceException {
        return fhirServiceWrapper.readWithIdFail(
                CuraAppointment.class,
                curaAppointmentId
        );
    }

    public ClientTimestampsDTO getTimestampsForAppointment(CuraAppointment appointment) throws ServiceException {
        return timestampService.getClientTimestamps(appointment);
    }


    /**
     * Offline read with eager includes. It is the path getGroupSessionAppointmentWithResources
     * uses.
     */
    private CuraAppointment getAppointmentById(IdDt curaAppointmentId, List<Include> includes) throws ServiceException {
        return getAppointmentById(curaAppointmentId, false, includes);
    }

    /**
     * Passes null includes, which is harmless because the online branch of the three-argument
     * overload never forwards includes.
     */
    public CuraAppointment getAppointmentByIdOnline(IdDt curaAppointmentId) throws ServiceException {
        return getAppointmentById(curaAppointmentId, true, null);
    }

    /**
     * readOnline selects the wrapper, and includes reach only the offline readWithId. Either way a
     * null result becomes ServiceResourceNotFoundException carrying the resource class and id, so
     * callers never receive null from this method.
     */
    public CuraAppointment getAppointmentById(IdDt curaAppointmentId, boolean readOnline, List<Include> includes) throws ServiceException {
        CuraAppointment curaAppointment = null;
        if(readOnline) {
            curaAppointment = fhirServiceOnlineWrapper.readWithId(CuraAppointment.class, curaAppointmentId);
        }
        else {
            curaAppointment = fhirServiceWrapper.readWithId(CuraAppointment.class, curaAppointmentId, includes);
        }
        
        if (curaAppointment == null) {
            throw new ServiceResourceNotFoundException(CuraAppointment.class, curaAppointmentId);
        }
        return curaAppointment;
    }

    /**
     * Returns the codings of the AppointmentCancelationReason value set through the value set
     * service's default read. The method name keeps its existing spelling.
     */
    public List<Coding<AppointmentCancelationReason>> getAppointmentCalcelationReasons() throws ServiceException {
        return valueSetService.getValueSetByDefinition(
                AppointmentCancelationReason.class
        ).getCodings();
    }

    /**
     * Same codings as the non-online variant, but read through the value set service's online
     * path.
     */
    public List<Coding<AppointmentCancelationReason>> getAppointmentCalcelationReasonsOnline() throws ServiceException {
        return valueSetService.getValueSetByDefinitionOnline(
            AppointmentCancelationReason.class
        ).getCodings();
    }

    /**
     * Takes the appointment's single subject participant with Iterables.getOnlyElement and reads
     * that citizen with a separate readWithId. The practitioners are attached as plain references
     * from getPractitionerReferencesFromAppointment, not as loaded Practitioner objects.
     */
    private SingleVisit convertSingleVisitToAFAV(CuraAppointment curaAppointment) throws ServiceException {
        IdDt citizenId = Iterables.getOnlyElement(curaAppointment.getSubjectParticipants()).getActor().getId();

        CuraCitizen curaCitizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId);
        final SingleVisit singleVisit = new SingleVisit(curaAppointment);
        singleVisit.setCitizenReference(curaCitizen);
        singleVisit.setPractitionersOnAppointment(getPractitionerReferencesFromAppointment(curaAppointment));
        return singleVisit;
    }

    /**
     * Persists the FHIR resource that the wrapper returns from getResource, through
     * fhirServiceWrapper.saveResource.
     */
    public void saveCuraModel(AbstractAppointment curaModel) throws ServiceException {
        fhirServiceWrapper.saveResource(curaModel.getResource());
    }

    private List<Practitioner> getPractitionersFromAppointment(CuraAppointment curaAppointment) throws ServiceException {
        List<IdDt> practitionerIds = new ArrayList<>();
        for (CuraAppointment.UserParticipant participant : curaAppointment.getUserParticipants()) {
            Reference<CuraPractitioner> practitionerParticipant = participant.getActor();
            if(!practitionerParticipant.isEmpty())
                practitionerIds.add(practitionerParticipant.getId());
        }

        return practitionerService.getPractitionersByIds(practitionerIds);
    }

    /**
     * Copies the actor reference of each user participant without checking for empty references.
     * The result therefore has exactly one entry per user participant, in participant order.
     */
    private List<Reference<CuraPractitioner>> getPractitionerReferencesFromAppointment(CuraAppointment curaAppointment) {
        List<Reference<CuraPractitioner>> references = new ArrayList<>();
        for (CuraAppointment.UserParticipant participant : curaAppointment.getUserParticipants()) {
            references.add(participant.getActor());
        }
        return references;
    }

    /**
     * Maps enums to their FHIR code strings in input order. For example, [BOOKED, CANCELLED]
     * yields a two-element list with the booked code first. An empty input gives an empty list,
     * which then reaches the status criterion as an empty value list.
     */
    public static List<String> getAppointmentStatusCodes(List<AppointmentStatusEnum> appointmentStatesEnum) {
        List<String> statusCodes = new ArrayList<>();
        for (AppointmentStatusEnum appointmentStatusEnum : appointmentStatesEnum) {
            statusCodes.add(appointmentStatusEnum.getCode());
        }
        return statusCodes;
    }

    /**
     * Builds the citizen calendar for one interval. Care home tasks and appointments are fetched
     * first, then all care plans, encounters, grants and related appointments are resolved in a
     * few batched lookups before any DTO is made. The per-item loops only look things up in maps.
     * Care home task entries are added before appointment entries, and neither group is sorted
     * here.
     */
    public List<CitizenCalendarListAppointmentDTO> getCitizenCalendarListAppointmentDTOs(CuraCitizen citizen, Date start, Date end, List<AppointmentStatusEnum> states) throws ServiceException {
        List<CitizenCalendarListAppointmentDTO> listAppointments = new LinkedList<>();

        TimeInterval listInterval = new TimeInterval(start, end);

        // Loads care home tasks with their procedure request included, so
        // getProcedureRequest().getResource below can resolve the planned request without another
        // read.
        List<CuraCareHomeTask> careHomeTasks = careHomeTaskService.getCareHomeTasksForCitizenCalendar(citizen.getReference(), listInterval, List.of(CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST));
        // Includes participant actors, repetitions, grants and orders. The grant and order
        // includes let getAppointmentGrantedProcedure and getAppointmentPlannedProcedures resolve
        // resources in memory.
        List<CuraAppointment> curaAppointments = findCuraAppointments(
                citizen.getReference(),
                start,
                end,
                states,
                Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_APPOINTMENTREPETITION, CuraAppointment.INCLUDE_PARTICIPANT_GRANT, CuraAppointment.INCLUDE_ORDER)
        );

        // ListUtils.union concatenates both lists, so a request that appears in both sources
        // appears twice. getCarePlansByPlannedProcedureRequestId removes those duplicates with
        // distinct.
        List<CuraPlannedProcedureRequest> requests = ListUtils.union(
                getPlannedProcedureRequests(curaAppointments),
                careHomeTasks.stream()
                .map(CuraCareHomeTask::getProcedureRequest)
                .map(t -> t.getResource(CuraPlannedProcedureRequest.class))
                .collect(Collectors.toList())
        );

        // One map serves both loops: care home tasks look up their procedure request id part in
        // it, and planned appointments pass the whole map to the display mapper.
        Map<String, CuraCarePlan> carePlansPlannedMap = getCarePlansByPlannedProcedureRequestId(requests);

        for (CuraCareHomeTask careHomeTask : careHomeTasks) {
            ExtraOrAcuteOrder order = new ExtraOrAcuteOrder(careHomeTask);

            // A planned acute care home task is shown only when the list interval covers the
            // present moment. For example, a list for last week ends before now, so
            // isListIntervalExcludingToday is true and the task is skipped. A list spanning now
            // keeps it.
            if (isPlannedAcuteOrder(order) && isListIntervalExcludingToday(listInterval)) {
                continue;
            }

            // Null when the task's procedure request has no grant, the grant has no pathway, or
            // the care plan was not found. The mapper then receives a null care plan.
            CuraCarePlan carePlan = carePlansPlannedMap.get(order.getResourceWrapper().getProcedureRequest().getId().getIdPart());

            listAppointments.add(
                    CitizenCalendarListAppointmentDTO.mapDTO(order,
                            CitizenCalendarListAppointmentDisplayDTOMapper.map(
                                    order, carePlan
                            )
                    )
            );
        }

        // Keyed by appointment id part. Collectors.toMap throws IllegalStateException if two
        // encounters for this citizen reference the same appointment.
        Map<String, CuraEncounter> encountersMapByAppointmentId = getEncountersMapForAppointmentsAndCitizen(curaAppointments, citizen);
        // Holds only appointments where the citizen's participant entry carries a loaded granted
        // procedure request. Other appointments are absent, so get returns null for them in the
        // loop.
        Map<String, CuraGrantedProcedureRequest> grantedProcedureRequestMapByAppointmentId =
                getGrantedProcedureRequestsByAppointmentId(curaAppointments, citizen.getReference());

        // Copies the map values into a list. Several appointments sharing one grant give repeated
        // entries, which getCarePlansByGrantedProcedureRequestId collapses with distinct.
        Map<String, CuraCarePlan> carePlansGrantedMap =
                getCarePlansByGrantedProcedureRequestId(
                        new ArrayList<>(grantedProcedureRequestMapByAppointmentId.values())
                );

        // Fetches every appointment on any of these grants, with no status or date filter, and
        // groups them by grant id part. Each calendar row can then show its sibling appointments
        // under the same activity.
        Map<String, List<AbstractAppointment>> relatedAppointmentsMap =
                getRelatedAppointmentsByGrantedProcedureRequestId(
                        grantedProcedureRequestMapByAppointmentId
                                .values()
                                .stream()
                                .map(a -> a.getId())
                                .collect(Collectors.toList()),
                        citizen.getReference()
                );

        for (CuraAppointment curaAppointment : curaAppointments) {
            String key = curaAppointment.getId().getIdPart();

            // Planned appointments take their activity from the orders, meaning the planned
            // procedure requests, rather than from a participant grant. Their care plans are
            // already in carePlansPlannedMap, because its input included these orders.
            if (AppointmentTypeValueSet.PLANNED_APPOINTMENT == curaAppointment.getAppointmentType()) {
                List<CuraPlannedProcedureRequest> procedureRequest = getAppointmentPlannedProcedures(curaAppointment);

                listAppointments.add(
                        CitizenCalendarListAppointmentDTO.mapDTO(curaAppointment,
                                encountersMapByAppointmentId.get(key),
                                citizen,
                                CitizenCalendarListAppointmentDisplayDTOMapper.map(
                                        procedureRequest,
                                        carePlansPlannedMap
                                )
                        )
                );
            }
            else {
                // Same key as above. A null result means this citizen's participant entry has no
                // loaded grant.
                CuraGrantedProcedureRequest grantedProcedureRequest = grantedProcedureRequestMapByAppointmentId.get(curaAppointment.getId().getIdPart());

                // Granted appointments carry the grant, the related appointments under that grant
                // and the grant's care plan display. relatedAppointments can be null if the grant
                // search returned nothing for that id.
                if(grantedProcedureRequest != null) {
                    CuraEncounter curaEncounter = encountersMapByAppointmentId.get(key);
                    List<AbstractAppointment> relatedAppointments = relatedAppointmentsMap.get(grantedProcedureRequest.getId().getIdPart());

                    List<CitizenCalendarListAppointmentDisplayDTO> grantDisplay =
                            CitizenCalendarListAppointmentDisplayDTOMapper.map(
                                    grantedProcedureRequest,
                                    carePlansGrantedMap.get(grantedProcedureRequest.getId().getIdPart())
                            );

                    listAppointments.add(
                            CitizenCalendarListAppointmentDTO.mapDTO(
                                    curaAppointment,
                                    curaEncounter,
                                    citizen,
                                    grantedProcedureRequest,
                                    relatedAppointments,
                                    grantDisplay
                            )
                    );
                }
                else {
                    // Appointments without a grant for this citizen still appear in the calendar,
                    // but with an empty display list.
                    listAppointments.add(
                            CitizenCalendarListAppointmentDTO.mapDTO(
                                    curaAppointment,
                                    encountersMapByAppointmentId.get(key),
                                    citizen,
                                    Collections.emptyList()
                            )
                    );
                }
            }
        }

        return listAppointments;
    }

    /**
     * Resolves care plans in two batched reads. First each planned request's grant is read, then
     * each grant's pathway care plan. The result maps planned request id part to care plan. For
     * example, P1 and P2 both granted by G1 with pathway C1 give {P1: C1, P2: C1}, with C1 read
     * once. Requests without a grant id or whose grant lacks a pathway get no entry.
     */
    private Map<String, CuraCarePlan> getCarePlansByPlannedProcedureRequestId(
            Collection<CuraPlannedProcedureRequest> requests
    ) throws ServiceException {
        // distinct runs before toMap, so equal requests coming from both union sources cannot
        // collide as duplicate keys. Requests whose grant reference has no id part are dropped
        // here.
        Map<CuraPlannedProcedureRequest, IdDt> requestIdMap =
                requests
                        .stream()
                        .distinct()
                        .filter(Objects::nonNull)
                        .filter(a -> a.getGrant().getId().getIdPart() != null)
                        .collect(
                                Collectors.toMap(
                                        a -> a,
                                        b -> b.getGrant().getId()
                                )
                        );

        // The map values may repeat a grant id when several planned requests share one grant.
        List<CuraGrantedProcedureRequest> requestList =
                fhirServiceWrapper.readWithIds(
                        CuraGrantedProcedureRequest.class,
                        requestIdMap.values()
                );

        Map<String, CuraGrantedProcedureRequest> grantMap = new HashMap<>();

        // Matches each planned request to its read grant by id part, with a linear scan over the
        // read results. Grants whose pathway has no id part are skipped, so those planned requests
        // get no care plan.
        requestIdMap.forEach((plannedRequest, grantId) -> {
            requestList
                    .stream()
                    .filter(a -> a.getId().getIdPart().equals(grantId.getIdPart()))
                    .filter(a -> a.getPathway().getId().getIdPart() != null)
                    .findAny()
                    .ifPresent(a -> grantMap.put(plannedRequest.getId().getIdPart(), a) );
        });

        // distinct on the pathway ids means a care plan shared by several grants is requested only
        // once.
        List<CuraCarePlan> carePlans = fhirServiceWrapper.readWithIds(
                CuraCarePlan.class,
                grantMap.values()
                        .stream()
                        .map(a -> a.getPathway().getId())
                        .distinct()
                        .collect(Collectors.toList())
        );

        Map<String, CuraCarePlan> carePlanMap = new HashMap<>();

        // A pathway whose care plan was not returned leaves no entry. Callers then get null from
        // get, not an exception.
        grantMap.forEach( (plannedId, grantRequest) -> {
            carePlans
                    .stream()
                    .filter(a -> a.getId().getIdPart().equals(grantRequest.getPathway().getId().getIdPart()))
                    .findAny()
                    .ifPresent(a -> carePlanMap.put(plannedId, a));
        });

        return carePlanMap;
    }

    /**
     * Same care plan resolution as the planned variant, but starting from already loaded granted
     * requests, so only one read is needed. Keys are grant id parts. Grants without a pathway id
     * part are filtered out before distinct.
     */
    private Map<String, CuraCarePlan> getCarePlansByGrantedProcedureRequestId(List<CuraGrantedProcedureRequest> requests) throws ServiceException {

        List<CuraGrantedProcedureRequest> uniqueRequests =
                requests.stream()
                        .filter(a -> a.getPathway().getId().getIdPart() != null)
                        .distinct()
                        .collect(Collectors.toList());

        List<CuraCarePlan> carePlans =
                fhirServiceWrapper.readWithIds(
                        CuraCarePlan.class,
                        uniqueRequests
                                .stream()
                                .map(a -> a.getPathway().getId())
                                .collect(Collectors.toList())
                );

        Map<String, CuraCarePlan> carePlanMap = new HashMap<>();

        // findAny with ifPresent means a grant whose care plan was not returned is simply left out
        // of the map.
        for(CuraGrantedProcedureRequest request : uniqueRequests) {
            carePlans
                    .stream()
                    .filter(a -> a.getId().getIdPart().equals(request.getPathway().getId().getIdPart()))
                    .findAny()
                    .ifPresent(a -> carePlanMap.put(request.getId().getIdPart(), a));
        }

        return carePlanMap;
    }





    /**
     * Flattens every appointment's order resources into one list. distinct removes requests that
     * appear on several appointments, using the requests' equals.
     */
    private List<CuraPlannedProcedureRequest> getPlannedProcedureRequests(List<CuraAppointment> appointments) {
        return appointments
                .stream()
                .map(this::getAppointmentPlannedProcedures)
                .flatMap(List::stream)
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Maps appointment id part to the citizen's granted request. Appointments with no such grant
     * are left out instead of mapping to null.
     */
    private Map<String, CuraGrantedProcedureRequest> getGrantedProcedureRequestsByAppointmentId(
            List<CuraAppointment> appointments,
            Reference<CuraCitizen> citizenReference) {

        Map<String, CuraGrantedProcedureRequest> requests = new HashMap<>();

        for(CuraAppointment appointment: appointments) {
            CuraGrantedProcedureRequest grant = getAppointmentGrantedProcedure(appointment, citizenReference);
            if(grant != null) {
                requests.put(appointment.getId().getIdPart(), grant);
            }
        }
        return requests;
    }

    /**
     * Searches once for all appointments on the given grants, then groups them by the grant id
     * part on the citizen's own participant entry. An appointment lands in exactly one group,
     * chosen by the first participant whose actor matches the citizen.
     */
    private Map<String, List<AbstractAppointment>> getRelatedAppointmentsByGrantedProcedureRequestId(
            List<IdDt> requestIds,
            Reference<CuraCitizen> citizenReference) throws ServiceException {
        List<AbstractAppointment> relatedAppointments = getAppointmentsForActivities(requestIds);
        Map<String, List<AbstractAppointment>> relatedAppointmentsMap = new HashMap<>();
        for (AbstractAppointment relatedAppointment : relatedAppointments) {
            Reference<CuraGrantedProcedureRequest> grant =
                    getAppointmentGrantedProcedureRef(relatedAppointment.getResource(), citizenReference);
            List<AbstractAppointment> appointments =
                    relatedAppointmentsMap.computeIfAbsent(grant.getId().getIdPart(), k -> new ArrayList<>());
            appointments.add(relatedAppointment);
        }
        return relatedAppointmentsMap;
    }

    /**
     * True only for a care home task that is both ACUTE and PLANNED. Any other kind or status
     * combination is false.
     */
    private Boolean isPlannedAcuteOrder(ExtraOrAcuteOrder dto) {
        return dto.getKind() == CareHomeTaskKind.ACUTE && dto.getStatus() == CareHomeTaskStatus.PLANNED;
    }

    /**
     * True when the interval lies entirely in the past or entirely in the future. For example, an
     * interval ending at yesterday's close gives true, while one from this morning until tonight
     * gives false.
     */
    private Boolean isListIntervalExcludingToday(TimeInterval listInterval) {
        return (listInterval.endsBefore(new Date()) || listInterval.startsInTheFuture());
    }

    /**
     * Scans participants in order. A participant whose actor matches the citizen but whose grant
     * is empty, or not a loaded CuraGrantedProcedureRequest, does not end the search. Null comes
     * back only when no matching participant has a loaded grant, which depends on the grant
     * include having been requested.
     */
    private CuraGrantedProcedureRequest getAppointmentGrantedProcedure(CuraAppointment appointment, Reference<CuraCitizen> citizenReference) {
        for (CuraAppointment.Participant appointmentParticipant : appointment.getParticipants()) {
            if (FHIRResourceHelper.isSameReference(appointmentParticipant.getActor(), citizenReference)) { // participant involves citizen
                Reference<CuraGrantedProcedureRequest> grantRef = appointmentParticipant.getGrant();
                if (!grantRef.isEmpty() && (grantRef.getResource() instanceof CuraGrantedProcedureRequest)) {
                    return appointmentParticipant.getGrant().getResource(CuraGrantedProcedureRequest.class);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first citizen-matching participant's grant reference as is, even when it is
     * empty. Null means the citizen is not a participant at all.
     */
    private Reference<CuraGrantedProcedureRequest> getAppointmentGrantedProcedureRef(
            CuraAppointment appointment, Reference<CuraCitizen> citizenReference) {
        for (CuraAppointment.Participant appointmentParticipant : appointment.getParticipants()) {
            if (FHIRResourceHelper.isSameReference(appointmentParticipant.getActor(), citizenReference)) {
                return appointmentParticipant.getGrant();
            }
        }
        return null;
    }

    /**
     * Produces one entry per order, in the appointment's order sequence, resolving each reference
     * to its planned procedure request resource.
     */
    private List<CuraPlannedProcedureRequest> getAppointmentPlannedProcedures(CuraAppointment appointment) {
        return appointment
                .getOrders()
                .stream()
                .map(a -> a.getResource(CuraPlannedProcedureRequest.class))
                .collect(Collectors.toList());
    }

    /**
     * Method calling getAllAppointmentsWithIncludes() with all the includes necessary
     * for initializing the locations and grant on the appointments.
     */
    public List<AbstractAppointment> getAllAppointmentsIncludingLocationAndGrant(
            Reference<CuraCitizen> citizenRef,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates
    ) throws ServiceException{
        // Differs from getAllAppointmentsIncludingLocation only by the extra participant grant
        // include. Results are wrapped in search order, without sorting.
        return getAllAppointmentsWithIncludes(
                citizenRef,
                todayStart,
                todayEnd,
                appointmentStates,
                Arrays.asList(
                        CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                        CuraAppointment.INCLUDE_APPOINTMENTREPETITION,
                        CuraAppointment.INCLUDE_PARTICIPANT_GRANT
                )
        );
    }

    /**
     * Method calling getAllAppointmentsWithIncludes() with all the includes necessary
     * for initializing the locations on appointment level
     */
    public List<AbstractAppointment> getAllAppointmentsIncludingLocation(
            Reference<CuraCitizen> citizenRef,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates
    ) throws ServiceException{
        return getAllAppointmentsWithIncludes(
                citizenRef,
                todayStart,
                todayEnd,
                appointmentStates,
                Arrays.asList(
                        CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                        CuraAppointment.INCLUDE_APPOINTMENTREPETITION
                )
        );
    }

    /**
     * A common method calling findCuraAppointments() with the given includes (eager load some references).
     */
    private List<AbstractAppointment> getAllAppointmentsWithIncludes(
            Reference<CuraCitizen> citizenRef,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates,
            List<Include> includes
    ) throws ServiceException {
        // Results are wrapped in the order the search returns them, with no sorting.
        List<CuraAppointment> curaAppointmentBundle = findCuraAppointments(citizenRef, todayStart, todayEnd, appointmentStates, includes);
        return wrapAllCuraAppointments(curaAppointmentBundle);
    }

    /**
     * Selects appointments that overlap the window: START at or before todayEnd and END at or
     * after todayStart, at second precision. For example, with a window from 08:00 to 16:00, an
     * appointment from 07:30 to 08:30 matches, while one from 16:30 to 17:00 does not.
     * Soft-deleted appointments, those with MARKEDASDELETED present, are excluded.
     */
    private List<CuraAppointment> findCuraAppointments(
            Reference<CuraCitizen> citizenRef,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates,
            List<Include> includes) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraAppointment.class, includes,
                CuraAppointment.Participant.ACTOR.hasId(
                        citizenRef.getId()
                ),
                CuraAppointment.MARKEDASDELETED.isMissing(true),
                CuraAppointment.START.beforeOrEquals().second(todayEnd),
                CuraAppointment.END.afterOrEquals().second(todayStart),
                CuraAppointment.STATUS.matches().values(getAppointmentStatusCodes(appointmentStates))
        );
    }

    /**
     * Uses the same overlap rule with lastSync and syncTime as the window. It limits results to
     * GROUP_SESSION appointments where the practitioner is a user participant and the status is in
     * USER_STATES_ENUM.
     */
    public List<AbstractAppointment> getAllGroupSessionsAppointmentsForPractitioner(
            Reference<CuraPractitioner> employeeId,
            Date lastSync,
            Date syncTime) throws ServiceException {
        return wrapAllCuraAppointments(
                fhirServiceWrapper.searchForType(CuraAppointment.class,
                        Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                        CuraAppointment.UserParticipant.ACTOR.hasId(employeeId.getId()),
                        CuraAppointment.APPOINTMENTTYPE.matches().value(AppointmentTypeValueSet.GROUP_SESSION.getCode()),
                        CuraAppointment.END.afterOrEquals().second(lastSync),
                        CuraAppointment.START.beforeOrEquals().second(syncTime),
                        CuraAppointment.STATUS.matches().values(getAppointmentStatusCodes(AppointmentService.USER_STATES_ENUM))
                )
        );
    }

    /**
     * A null interval adds no date criteria, so every matching appointment for the practitioner is
     * returned. The status criterion is built as a StringClientParam from STATUS's parameter name.
     * After the search, results are filtered against the logged-in practitioner from userContext,
     * not against practitionerId.
     */
    public List<AbstractAppointment> getAllPractitionerAppointments(
            final Reference<CuraPractitioner> practitionerId,
            final TimeInterval interval) throws ServiceException {
        List<ICriterion<? extends IParam>> params = new ArrayList<>();
        params.add(CuraAppointment.UserParticipant.ACTOR.hasId(practitionerId.getId()));
        params.add(new StringClientParam(CuraAppointment.STATUS.getParamName()).matches().values(
                getAppointmentStatusCodes(AppointmentService.USER_STATES_ENUM)
        ));

        if(interval != null) {
            params.add(CuraAppointment.START.beforeOrEquals().second(interval.getEnd()));
            params.add(CuraAppointment.END.afterOrEquals().second(interval.getStart()));
        }

        return wrapAllCuraAppointments(
                fhirServiceWrapper.searchForType(
                        CuraAppointment.class,
                        Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                        params
                )
                .stream()
                .filter(a -> DrivingListSearchHelper.isInitialUserEmptyOrUserAmongUserParticipants(a, userContext.getPractitionerReference()))
                .collect(Collectors.toList())
        );
    }
    
    /**
     * Runs the named server query through taldaVan, passing the organization id part and a
     * dateRange bounded by lastSync and syncTime. Each result is cast to GroupSessionAppointment,
     * so it depends on the query returning only group-session appointments; any other type makes
     * the cast throw ClassCastException.
     */
    public List<GroupSessionAppointment> getAllGroupSessionAppointmentsForProviderOnline(
            Reference<CuraOrganization> organizationId, Date lastSync, Date syncTime) throws ServiceException {
        List<AbstractAppointment> curaAppointmentsResults =
                wrapAllCuraAppointments(
                        fhirServiceOnlineWrapper.taldaVan(CuraAppointment.class,
                                "fetchGroupSessionsByOrgAndDateInterval",
                                Collections.emptyList(),
                                new StringClientParam("organizationId").matchesExactly().value(organizationId.getId().getIdPart()),
                                new DateClientParam("dateRange").afterOrEquals().second(lastSync),
                                new DateClientParam("dateRange").beforeOrEquals().second(syncTime)
                        )
                );
        List<GroupSessionAppointment> groupSessionAppointments = new ArrayList<>();
        for(AbstractAppointment abstractAppointment : curaAppointmentsResults)
        {
            groupSessionAppointments.add((GroupSessionAppointment) abstractAppointment);
        }
        return groupSessionAppointments;
    }
    
    /**
     * Like the organization-only variant, but the named query also receives the group session type
     * codes. The same cast precondition applies to every returned appointment.
     */
    public List<GroupSessionAppointment> getAllGroupSessionAppointmentsByTypeForProviderOnline(
            Reference<CuraOrganization> organizationId, Date lastSync, Date syncTime, List<String> groupSessionTypes) throws ServiceException {
        List<AbstractAppointment> curaAppointmentsResults =
                wrapAllCuraAppointments(
                        fhirServiceOnlineWrapper.taldaVan(CuraAppointment.class,
                                "fetchGroupSessionsByOrgAndDateIntervalAndType",
                                Collections.emptyList(),
                                new StringClientParam("organizationId").matchesExactly().value(organizationId.getId().getIdPart()),
                                new DateClientParam("dateRange").afterOrEquals().second(lastSync),
                                new DateClientParam("dateRange").beforeOrEquals().second(syncTime),
                                new StringClientParam("groupSessionTypes").matches().values(groupSessionTypes)
                        )
                );
        List<GroupSessionAppointment> groupSessionAppointments = new ArrayList<>();
        for(AbstractAppointment abstractAppointment : curaAppointmentsResults)
        {
            groupSessionAppointments.add((GroupSessionAppointment) abstractAppointment);
        }
        return groupSessionAppointments;
    }
    
    // Aggregate group session appointments from every organization.
    public List<GroupSessionAppointment> getAllGroupSessionAppointmentsForProviders(
            final List<Reference<CuraOrganization>> organizationIds, final Date lastSync,
            final Date syncTime, final List<String> groupSessionTypes) throws ServiceException {
        
        // Runs one online query per organization, one after another. Results are concatenated
        // without de-duplication, so an appointment returned for two organizations appears twice.
        // An empty organization list gives an empty result with no query.
        List<GroupSessionAppointment> groupSessionAppointments = new ArrayList<>();
        for (Reference<CuraOrganization> organizationId : organizationIds)
        {
            groupSessionAppointments.addAll(
                    getAllGroupSessionAppointmentsByTypeForProviderOnline(organizationId, lastSync, syncTime, groupSessionTypes));
        }
        return groupSessionAppointments;
    }

    /**
     * Returns all appointments on the grant, with no status or date filter, unsorted.
     */
    public List<AbstractAppointment> getAppointmentsForActivity(IdDt activityId) throws ServiceException {
        return toAbstractAppointments(
                getCuraAppointmentsForActivity(activityId),
                false
        );
    }

    /**
     * Uses a strict END after closingDate, whereas the single-activity AfterDate search uses
     * afterOrEquals. An appointment ending exactly at closingDate is therefore excluded here but
     * included there.
     */
    public List<AbstractAppointment> getAppointmentsForActivitiesAfterDate(List<IdDt> requestIds, Date closingDate) throws ServiceException {
        return toAbstractAppointments(
                getCuraAppointmentsForActivitiesAfterDate(requestIds, closingDate),
                false
        );
    }

    /**
     * Offline search over all given grants. The results are neither filtered nor sorted.
     */
    public List<AbstractAppointment> getAppointmentsForActivities(List<IdDt> activityIds) throws ServiceException {
        return toAbstractAppointments(
                getCuraAppointmentsForActivities(activityIds, false),
                false
        );
    }

    public List<AbstractAppointment> getAppointmentsForActivitiesOnline(List<IdDt> activityIds) throws ServiceException {
        return toAbstractAppointments(
                getCuraAppointmentsForActivities(activityIds, true),
                false
        );
    }

    /**
     * Keeps appointments that end at or after closingDate, that are not cancelled, and in which
     * this citizen has not declined. The filter throws ServiceException if any returned
     * appointment lacks the citizen as a subject participant.
     */
    public List<AbstractAppointment> getActiveAppointmentsForActivityAfterDate(
            IdDt activityId,
            Date closingDate,
            Reference<CuraCitizen> citizenReference
    ) throws ServiceException {

        List<CuraAppointment> appointments =
                getCuraAppointmentsForActivityAfterDate(activityId, closingDate);

        return toAbstractAppointments(
                filterDeclinedForCitizenAndCancelled(appointments, citizenReference),
                false
        );
    }

    public List<AbstractAppointment> getActiveAppointmentsForActivity(
            IdDt activityId, Reference<CuraCitizen> citizenReference) throws ServiceException {

        List<CuraAppointment> appointments =
                getCuraAppointmentsForActivity(activityId);

        return toAbstractAppointments(
                filterDeclinedForCitizenAndCancelled(appointments, citizenReference),
                false
        );
    }

    /**
     * Same filtering as getActiveAppointmentsForActivity, but the grant search runs through the
     * online wrapper.
     */
    public List<AbstractAppointment> getActiveAppointmentsForActivityOnline(
            IdDt activityId, Reference<CuraCitizen> citizenReference) throws ServiceException {

        List<CuraAppointment> appointments =
                getCuraAppointmentsForActivityOnline(activityId);

        return toAbstractAppointments(
                filterDeclinedForCitizenAndCancelled(appointments, citizenReference),
                false
        );
    }

    public List<AbstractAppointment> getActiveAppointmetsForActivities(
            List<Reference<CuraGrantedProcedureRequest>> activities,
            Reference<CuraCitizen> citizenReference) throws ServiceException {

        // Returns early for an empty list, so no search is sent with an empty id set.
        if (activities.isEmpty()) return Collections.emptyList();

        List<CuraAppointment> appointments =
                getCuraAppointmentsForActivities(
                    activities.stream().map(Reference::getId).collect(Collectors.toList()),
                    false
                );

        // Unlike the single-activity variants, this one sorts the active appointments by start and
        // end.
        return toAbstractAppointments(
                filterDeclinedForCitizenAndCancelled(appointments, citizenReference),
                true
        );
    }

    /**
     * Makes one online search per activity and stores its active-appointment count under the
     * activity's IdDt. For example, three activities with two, zero and five active appointments
     * give a map of three entries with those counts.
     */
    public Map<IdDt, Integer> getActiveAppointmentsAmountForActivitiesOnline(
            List<Reference<CuraGrantedProcedureRequest>> activities,
            Reference<CuraCitizen> citizenReference
    ) throws ServiceException {

        Map<IdDt, Integer> map = new HashMap<>();

        for (Reference<CuraGrantedProcedureRequest> request : activities) {
            List<AbstractAppointment> appointments =
                    getActiveAppointmentsForActivityOnline(request.getId(), citizenReference);
            map.put(request.getId(), appointments.size());
        }

        return map;
    }

    /**
     * An appointment survives only if the citizen's participant status is not DECLINED and the
     * appointment status is not CANCELLED. The order of the input is kept.
     */
    private List<CuraAppointment> filterDeclinedForCitizenAndCancelled(
            List<CuraAppointment> appointments, Reference<CuraCitizen> curaCitizenReference
    ) throws ServiceException {
        List<CuraAppointment> filtered = new ArrayList<>();

        for (CuraAppointment a : appointments) {
            SubjectParticipant citizen = findCitizenParticipantForAppointment(a, curaCitizenReference);
            if (!declinedForCitizen(citizen) && !isCancelled(a)) filtered.add(a);
        }

        return filtered;
    }

    private boolean declinedForCitizen(SubjectParticipant citizen) {
        return citizen.getStatus() == ParticipationStatusEnum.DECLINED;
    }

    private boolean isCancelled(CuraAppointment appointment) {
        return appointment.getStatus().equals(AppointmentStatusEnum.CANCELLED);
    }

    /**
     * Matches on the reference through FHIRResourceHelper.isSameReference. It throws
     * ServiceException instead of returning null, so one appointment without the citizen aborts
     * the whole filter call.
     */
    private CuraAppointment.SubjectParticipant findCitizenParticipantForAppointment(
            CuraAppointment a, Reference<CuraCitizen> citizenRef) throws ServiceException {

        for (CuraAppointment.SubjectParticipant participant : a.getSubjectParticipants()) {

            if (FHIRResourceHelper.isSameReference(participant.getActor(), citizenRef)) return participant;

        }

        throw new ServiceException("Citizen is not a participant for appointment " + a.getId().getValue());
    }

    /**
     * Collects the citizens that appear as overview rows. A planned appointment yields only its
     * first subject, and only when no transportation provider filter is set and the right filter
     * is null or false. With any other filter, or with no subjects, it yields an empty list. Other
     * appointment types yield each subject that passes all three grant-based filters. For example,
     * a planned appointment with transportationRight TRUE gives no rows.
     */
    private List<CuraCitizen> getCitizenSubjects(CuraAppointment a, CodeDTO<SSECuraTransportationProvider> transportationProvider,
            Boolean transportationRight, List<String> providerOrganizationIds) {

        List<SubjectParticipant> subjectParticipants = a.getSubjectParticipants();
        List<CuraCitizen> citizens = new ArrayList<>(subjectParticipants.size());

        if (a.getAppointmentType() == AppointmentTypeValueSet.PLANNED_APPOINTMENT
                && !a.getSubjectParticipants().isEmpty()
                && transportationProvider == null
                && (transportationRight == null || !transportationRight)) {

            citizens.add(subjectParticipants.get(0).getActor().getResource(CuraCitizen.class));

        } else if (a.getAppointmentType() != AppointmentTypeValueSet.PLANNED_APPOINTMENT) {

            for (SubjectParticipant participant : subjectParticipants) {

                if (matchesTransportationProviderFilter(participant, transportationProvider)
                        && matchesTransportationRightFilter(participant, transportationRight)
                        && matchesProviderOrganizationFilter(participant, providerOrganizationIds)) {
                    citizens.add(participant.getActor().getResource(CuraCitizen.class));
                }

            }

        }

        return citizens;

    }

    /**
     * A null or empty id list accepts every participant. Otherwise the participant's grant must be
     * loaded and its performer id part must be in the list; a participant without a loaded grant
     * is rejected.
     */
    private boolean matchesProviderOrganizationFilter(SubjectParticipant participant, List<String> providerOrganizationIds) {

        if (providerOrganizationIds == null || providerOrganizationIds.isEmpty()) return true;

        CuraGrantedProcedureRequest grant = participant.getGrant().getResource(CuraGrantedProcedureRequest.class);

        if (grant == null) return false;

        return providerOrganizationIds.contains(grant.getPerformer().getId().getIdPart());

    }

    /**
     * A null filter accepts everyone. A missing grant rejects the participant, and a null right on
     * the grant counts as false. For example, filter FALSE with a grant right of null matches,
     * while filter TRUE with the same grant does not.
     */
    private boolean matchesTransportationRightFilter(SubjectParticipant participant, Boolean transportationRight) {

        if (transportationRight == null) return true;

        CuraGrantedProcedureRequest grant = participant.getGrant().getResource(CuraGrantedProcedureRequest.class);

        if (grant == null) return false;

        Boolean grantTransportationRight = grant.getTransportationRight();
        if (grantTransportationRight == null) grantTransportationRight = false;
        return grantTransportationRight.equals(transportationRight);

    }

    /**
     * A null filter accepts everyone. Otherwise the grant must exist and carry a non-empty
     * provider coding whose code string equals the filter's code.
     */
    private boolean matchesTransportationProviderFilter(SubjectParticipant participant,
            CodeDTO<SSECuraTransportationProvider> transportationProvider) {

        if (transportationProvider == null) return true;

        CuraGrantedProcedureRequest grant = participant.getGrant().getResource(CuraGrantedProcedureRequest.class);

        if (grant == null) return false;

        Coding<SSECuraTransportationProvider> grantProvider = grant.getTransportationProvider();
        if (grantProvider.isEmpty()) return false;

        return grantProvider.getCode().equals(transportationProvider.code);

    }

    private List<CuraAppointment> getCuraAppointmentsForActivity(IdDt activityId) throws ServiceException {
        return getCuraAppointmentsForActivity(activityId, false);
    }

    private List<CuraAppointment> getCuraAppointmentsForActivityOnline(IdDt activityId) throws ServiceException {
        return getCuraAppointmentsForActivity(activityId, true);
    }

    /**
     * Matches appointments where any participant's grant has the given id. Only participant actors
     * are included, and the onlineAppointments flag chooses the wrapper.
     */
    private List<CuraAppointment> getCuraAppointmentsForActivity(IdDt activityId, boolean onlineAppointments) throws ServiceException {
        FhirSearchService searchService = getAppropriateFhirSearchService(onlineAppointments);
        return searchService.searchForType(
                CuraAppointment.class,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                CuraAppointment.Participant.GRANT.hasId(activityId)
        );
    }

    private List<CuraAppointment> getCuraAppointmentsForActivities(
            List<IdDt> activityIds, boolean onlineAppointments) throws ServiceException {
        FhirSearchService searchService = getAppropriateFhirSearchService(onlineAppointments);
        // hasAnyOfIds receives type-qualified id strings from getStringIdsFromActivities, so every
        // given grant id must carry its resource type.
        return searchService.searchForType(
                CuraAppointment.class,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                CuraAppointment.Participant.GRANT.hasAnyOfIds(getStringIdsFromActivities(activityIds))
        );
    }

    /**
     * Both wrappers serve as FhirSearchService, so the callers can build one search and send it to
     * either path.
     */
    private FhirSearchService getAppropriateFhirSearchService(boolean onlineAppointments) {
        if (onlineAppointments) {
            return fhirServiceOnlineWrapper;
        }
        return fhirServiceWrapper;
    }

    private List<CuraAppointment> getCuraAppointmentsForActivityAfterDate(
            IdDt activityId, Date closingDate) throws ServiceException {
        // Keeps appointments whose END is at or after closingDate, which includes one ending
        // exactly at that second.
        return fhirServiceWrapper.searchForType(
                CuraAppointment.class,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                CuraAppointment.Participant.GRANT.hasId(activityId),
                CuraAppointment.END.afterOrEquals().second(closingDate)
        );
    }

    private List<CuraAppointment> getCuraAppointmentsForActivitiesAfterDate(
            List<IdDt> activityIds, Date closingDate) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraAppointment.class,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                CuraAppointment.Participant.GRANT.hasAnyOfIds(getStringIdsFromActivities(activityIds)),
                CuraAppointment.END.after().second(closingDate)
        );
    }

    private List<String> getValuesExceptDeclined() {
        List<String> stringList = new ArrayList<>();

        for (ParticipantStatusEnum item : ParticipantStatusEnum.values()) {
            if (item != ParticipantStatusEnum.DECLINED) {
                stringList.add(item.getCode());
            }
        }

        return stringList;
    }

    /**
     * Matches appointments where the group session is a participant actor and that overlap the
     * from and to window. There is no status filter, so cancelled sessions are included. The
     * results are sorted by start and end.
     */
    public List<AbstractAppointment> getAppointmentsForGroupSession(
            IdDt groupSessionId, Date from, Date to) throws ServiceException {
        List<CuraAppointment> groups =
                fhirServiceWrapper.searchForType(
                        CuraAppointment.class,
                        Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                        CuraAppointment.Participant.ACTOR.hasId(groupSessionId),
                        CuraAppointment.END.afterOrEquals().second(from),
                        CuraAppointment.START.beforeOrEquals().second(to)
                );
        return toAbstractAppointments(groups, true);
    }
    
    /**
     * Same overlap window as getAppointmentsForGroupSession, but across several group session ids
     * given as strings, and again without a status filter.
     */
    public List<AbstractAppointment> getAppointmentsForGroupSessionList(
            List<String> groupSessionList, Date from, Date to) throws ServiceException {
        List<CuraAppointment> groups =
                fhirServiceWrapper.searchForType(
                        CuraAppointment.class,
                        Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                        CuraAppointment.Participant.ACTOR.hasAnyOfIds(
                                groupSessionList
                        ),
                        CuraAppointment.END.afterOrEquals().second(from),
                        CuraAppointment.START.beforeOrEquals().second(to)
                );
        return toAbstractAppointments(groups, true);
    }

    public List<AbstractAppointment> getAppointmentsInPeriodForGroupSessionList(
            List<String> groupSessionList, Date from, Date to) throws ServiceException {
        // Requires the appointment to lie entirely inside the window, START at or after from and
        // END at or before to, unlike the overlap rule elsewhere. For example, a session that
        // starts before from is excluded even if it ends inside the window. PENDING and CANCELLED
        // statuses do not match.
        List<CuraAppointment> appointments =
                fhirServiceWrapper.searchForType(
                        CuraAppointment.class,
                        Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                        CuraAppointment.Participant.ACTOR.hasAnyOfIds(
                                groupSessionList
                        ),
                        CuraAppointment.END.beforeOrEquals().second(to),
                        CuraAppointment.START.afterOrEquals().second(from),
                        CuraAppointment.STATUS.matchesExactly().values(
                                AppointmentStatusEnum.ARRIVED.getCode(),
                                AppointmentStatusEnum.BOOKED.getCode(),
                                AppointmentStatusEnum.FULFILLED.getCode(),
                                AppointmentStatusEnum.NO_SHOW.getCode(),
                                AppointmentStatusEnum.PROPOSED.getCode()
                        )
                );
        return toAbstractAppointments(appointments, true);
    }

    public List<AbstractAppointment> getAppointmentsInUntillForGroupSessionList(
            List<String> groupSessionList, Date to) throws ServiceException {
        // Only an upper bound applies: every non-pending, non-cancelled session ending at or
        // before to matches, however far back it lies.
        List<CuraAppointment> appointments =
                fhirServiceWrapper.searchForType(
                        CuraAppointment.class,
                        Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                        CuraAppointment.Participant.ACTOR.hasAnyOfIds(groupSessionList),
                        CuraAppointment.END.beforeOrEquals().second(to),
                        CuraAppointment.STATUS.matchesExactly().values(
                                AppointmentStatusEnum.ARRIVED.getCode(),
                                AppointmentStatusEnum.BOOKED.getCode(),
                                AppointmentStatusEnum.FULFILLED.getCode(),
                                AppointmentStatusEnum.NO_SHOW.getCode(),
                                AppointmentStatusEnum.PROPOSED.getCode()
                        )
                );
        return toAbstractAppointments(appointments, true);
    }

    public List<AbstractAppointment> getAppointmentsForGroupSessionPeriod(IdDt groupSessionId, Date start, Date end) throws ServiceException {
        return toAbstractAppointments(
                getCuraAppointmentsForGroupSessionPeriod(groupSessionId, start, end),
                true
        );
    }

    /**
     * A null start means from now, and a null end leaves the range open-ended. START is compared
     * with the start date and END with the end date, so a session must begin inside the range and,
     * when end is given, finish by it. The list becomes an array because searchForType takes
     * varargs criteria.
     */
    public List<CuraAppointment> getCuraAppointmentsForGroupSessionPeriod(IdDt groupSessionId, Date start, Date end) throws ServiceException {
        Date startDate = start == null ? new Date() : start;
        List<ICriterion<?>> criterionList = Lists.newArrayList();
        criterionList.add(CuraAppointment.Participant.ACTOR.hasId(groupSessionId));
        criterionList.add(CuraAppointment.START.afterOrEquals().second(startDate));
        criterionList.add(
                CuraAppointment.STATUS.matchesExactly().values(
                        AppointmentStatusEnum.ARRIVED.getCode(),
                        AppointmentStatusEnum.BOOKED.getCode(),
                        AppointmentStatusEnum.FULFILLED.getCode(),
                        AppointmentStatusEnum.NO_SHOW.getCode(),
                        AppointmentStatusEnum.PENDING.getCode(),
                        AppointmentStatusEnum.PROPOSED.getCode()
                )
        );
        if (end != null) {
            criterionList.add(CuraAppointment.END.beforeOrEquals().second(end));
        }
        return fhirServiceWrapper.searchForType(
                CuraAppointment.class,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                criterionList.toArray(new ICriterion[criterionList.size()])
        );
    }

    public List<AbstractAppointment> getFutureAppointmentsForGroupSessionWithCitizen(
            IdDt groupSessionId, IdDt citizenId) throws ServiceException {
        return toAbstractAppointments(
                getFutureCuraAppointmentsForGroupSessionWithCitizen(groupSessionId, citizenId),
                true
        );
    }

    public List<CuraAppointment> getFutureCuraAppointmentsForGroupSessionWithCitizen(
            IdDt groupSessionId, IdDt citizenId) throws ServiceException {

        // now is taken once, so the START criterion below uses a single instant.
        Date now = new Date();
        List<ICriterion<?>> criterionList = Lists.newArrayList();
        // Adds two separate ACTOR criteria, which FHIR search combines with AND. Only appointments
        // where both the group session and the citizen are participants match.
        criterionList.add(CuraAppointment.Participant.ACTOR.hasId(groupSessionId));
        criterionList.add(CuraAppointment.Participant.ACTOR.hasId(citizenId));
        criterionList.add(CuraAppointment.START.afterOrEquals().second(now));
        criterionList.add(
                CuraAppointment.STATUS.matchesExactly().values(
                        AppointmentStatusEnum.ARRIVED.getCode(),
                        AppointmentStatusEnum.BOOKED.getCode(),
                        AppointmentStatusEnum.FULFILLED.getCode(),
                        AppointmentStatusEnum.NO_SHOW.getCode(),
                        AppointmentStatusEnum.PENDING.getCode(),
                        AppointmentStatusEnum.PROPOSED.getCode()
                )
        );
        return fhirServiceWrapper.searchForType(
                CuraAppointment.class,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                criterionList.toArray(new ICriterion[criterionList.size()])
        );
    }

    /**
     * Converts the ids to bare id parts for hasAnyOfIds. No include is passed, so participant
     * actor resources are not loaded on the results.
     */
    public List<AbstractAppointment> getAppointmentsForGroupSessionInFuture(List<IdDt> groupSessionIds) throws ServiceException {
        Date now = new Date();
        List<String> groupSessions = groupSessionIds
                .stream()
                .map(IdDt::getIdPart)
                .collect(Collectors.toList());

        return toAbstractAppointments(
                fhirServiceWrapper.searchForType(
                        CuraAppointment.class,
                        CuraAppointment.Participant.ACTOR.hasAnyOfIds(groupSessions),
                        CuraAppointment.START.afterOrEquals().second(now),
                        CuraAppointment.STATUS.matchesExactly().values(
                                AppointmentStatusEnum.ARRIVED.getCode(),
                                AppointmentStatusEnum.BOOKED.getCode(),
                                AppointmentStatusEnum.FULFILLED.getCode(),
                                AppointmentStatusEnum.NO_SHOW.getCode(),
                                AppointmentStatusEnum.PENDING.getCode(),
                                AppointmentStatusEnum.PROPOSED.getCode()
                        )
                ),
                true
        );
    }

    /**
     * Sorting happens in place on the given list, so the caller's list is reordered and must be
     * mutable.
     */
    private List<AbstractAppointment> toAbstractAppointments(
            List<CuraAppointment> groups, boolean sort) {
        if (sort) {
            groups.sort(new CompareAppointmentsAccordingToStartEnd());
        }
        return wrapAllCuraAppointments(groups);
    }

    /**
     * Keeps the input order and produces one wrapper per resource. An unsupported type anywhere in
     * the list aborts the whole call with IllegalArgumentException.
     */
    public List<AbstractAppointment> wrapAllCuraAppointments(List<CuraAppointment> curaAppointments) {
        List<AbstractAppointment> abstractAppointments = new ArrayList<>(curaAppointments.size());
        for (CuraAppointment curaAppointment : curaAppointments) {
            abstractAppointments.add(wrapCuraAppointment(curaAppointment));
        }
        return abstractAppointments;
    }

    /**
     * Chooses the wrapper class from the appointment type. An unlisted type throws
     * IllegalArgumentException, and a null type throws NullPointerException from the enum switch.
     */
    public static AbstractAppointment wrapCuraAppointment(CuraAppointment curaAppointment) {
        switch (curaAppointment.getAppointmentType()) {
            case SINGLE_VISIT:
                return new SingleVisit(curaAppointment);
            case GROUP_SESSION:
                return new GroupSessionAppointment(curaAppointment);
            case BOOKING:
                return new BookingAppointment(curaAppointment);
            case PLANNED_APPOINTMENT:
                return new PlannedAppointment(curaAppointment);
            case PRACTITIONER_APPOINTMENT:
                return new UserAppointment(curaAppointment);
            case CITIZEN_PRIVATE_APPOINTMENT:
                return new CitizenPrivateAppointment(curaAppointment);
            default:
                throw new IllegalArgumentException(
                        "Unsupported appointment type : " + curaAppointment.getAppointmentType()
                );
        }
    }

    /**
     * Builds the practitioner's driving list. Practitioner appointments become UserAppointment,
     * and every other type, bookings and single visits included, is wrapped as PlannedAppointment
     * without going through wrapCuraAppointment. The citizen is set only when there is exactly one
     * subject participant, so group appointments keep no citizen. Results are kept in helper
     * order.
     */
    public List<AbstractAppointment> getAppointmentsForDrivingListForPractitioner(
            Reference<CuraPractitioner> practitioner,
            DrivingListSearchHelper.DrivingListDates dates) throws ServiceException {

        List<CuraAppointment> appointments = DrivingListSearchHelper.getAppointmentsForTodayWeb(
                fhirServiceWrapper,
                practitioner,
                dates,
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR)
        );

        List<AbstractAppointment> abstractAppointments = new ArrayList<>(appointments.size());
        for (CuraAppointment curaAppointment : appointments) {
            if (curaAppointment.getAppointmentType() == AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT) {
                abstractAppointments.add(new UserAppointment(curaAppointment));
            } else {
                PlannedAppointment plannedAppointment = new PlannedAppointment(curaAppointment);

                List<SubjectParticipant> citizenParticipants = curaAppointment.getSubjectParticipants();
                if (citizenParticipants.size() == 1) {
                    CuraCitizen citizen = Iterables.getOnlyElement(citizenParticipants)
                      .getActor().getResource(CuraCitizen.class);
                    plannedAppointment.setCitizenReference(citizen);
                }

                abstractAppointments.add(plannedAppointment);
            }
        }

        return abstractAppointments;
    }

    public List<PlannedAppointment> getPlannedAppointmentsForOrganizationOnline(
            Reference<CuraOrganization> organization,
            DrivingListSearchHelper.DrivingListDates dates, List<AppointmentStatusEnum> appointmentStates) throws ServiceException {
        // May replace the given organization with its parent activity supplier, so the search runs
        // for the organization that actually holds the appointments.
        IdDt organizationId = computeSupplierOrganizationIdIfAny(organization);
        List<CuraAppointment> appointments = getCuraAppointmentsByOrganizationOnline(
                dates.todayStart, dates.todayEnd, organizationId, appointmentStates
        );

        // Sorts a copy, leaving the returned search list untouched.
        List<CuraAppointment> appointmentsCollection = new ArrayList<>(appointments);
        appointmentsCollection.sort(new CompareAppointmentsAccordingToStartEnd());

        List<PlannedAppointment> plannedAppointments = new ArrayList<>(appointmentsCollection.size());
        for (CuraAppointment curaAppointment : appointmentsCollection) {
            PlannedAppointment plannedAppointment = new PlannedAppointment(curaAppointment);

            List<Practitioner> practitioners = new ArrayList<>();
            // Wraps each user participant's included practitioner resource. This relies on
            // INCLUDE_PARTICIPANT_ACTOR in the search so that getResource finds the loaded
            // resource.
            for (UserParticipant participant : curaAppointment.getUserParticipants()) {
                practitioners.add(
                        new Practitioner(
                                participant.getActor().getResource(CuraPractitioner.class)
                        )
                );
            }
            plannedAppointment.setPractitioners(practitioners);

            List<SubjectParticipant> citizenParticipants = curaAppointment.getSubjectParticipants();
            if (citizenParticipants.size() == 1) {
                SubjectParticipant citizenParticipant = Iterables.getOnlyElement(citizenParticipants);

                CuraCitizen citizen = citizenParticipant.getActor().getResource(CuraCitizen.class);
                plannedAppointment.setCitizenReference(citizen);
            }

            plannedAppointments.add(plannedAppointment);
        }

        return plannedAppointments;
    }

    /**
     * Decides which organization id to search by. An organization whose properties contain
     * ACTIVITY uses its own id, even when a parent supplier exists. A non-supplier with a parent
     * supplier uses the parent's id. A non-supplier without one throws MissingDataServiceException
     * with a localized message.
     */
    private IdDt computeSupplierOrganizationIdIfAny(Reference<CuraOrganization> organizationParam)
            throws MissingDataServiceException {

        CuraOrganization organization = organizationParam.getResource(CuraOrganization.class);
        boolean isSupplier = organization.getProperties().contains(OrganizationPropertyValueSet.ACTIVITY);
        FHIRId supplierId = loginHierarchyService.getParentActivitySupplierId();

        if (!isSupplier && supplierId == null) {
            throw new MissingDataServiceException(
                    resourceManager.getResource("team_appointment_login_organization_and_parent_are_not_suppliers")
            );
        }
        if (!isSupplier && supplierId != null) {
            return supplierId.getIdDt();
        }
        return organizationParam.getId();
    }

    /**
     * Filters on the practitioner's login organization, the requested statuses, window overlap and
     * not-deleted. All of it goes to the named server query together with the participant actor
     * include.
     */
    private List<CuraAppointment> getCuraAppointmentsByOrganizationOnline(
            Date start, Date end, IdDt organizationId, List<AppointmentStatusEnum> appointmentStates
    ) throws ServiceException {
        List<ICriterion<?>> criteria = new ArrayList<>();
        criteria.add(CuraPractitioner.LOGINORGANIZATION.hasId(organizationId.getIdPart()));
        criteria.add(new StringClientParam(CuraAppointment.STATUS.getParamName()).matches().values(
                getAppointmentStatusCodes(appointmentStates)
        ));
        criteria.add(CuraAppointment.START.beforeOrEquals().second(end));
        criteria.add(CuraAppointment.END.afterOrEquals().second(start));
        criteria.add(CuraAppointment.MARKEDASDELETED.isMissing(true));

        return fhirServiceOnlineWrapper.taldaVan(
                CuraAppointment.class,
                "searchCurrentOrganisationAppointments",
                Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                criteria.toArray(new ICriterion[criteria.size()])
        );
    }

    public List<AbstractAppointment> getBookingAppointmentsForPractitioner(
            Reference<CuraPractitioner> practitioner,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates) throws ServiceException {
        return getCuraAppointments(todayStart, todayEnd, practitioner.getId(), appointmentStates);
    }

    /**
     * Maps each reference to its id part and searches for appointments in which any of those
     * actors participates. It returns the same result as getBookingAppointmentsForPractitioners.
     */
    public List<AbstractAppointment> getBookingAppointmentsForPractitioner(
            List<Reference<CuraPractitioner>> practitionerReferences,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates) throws ServiceException {
        return getCuraAppointments(todayStart, todayEnd, mapReferencesToIds(practitionerReferences), appointmentStates);
    }

    /**
     * Keeps only each reference's id part, dropping resource type and version, because hasAnyOfIds
     * and the participant filter compare id parts.
     */
    private <T extends FhirWrapper> List<String> mapReferencesToIds(List<Reference<T>> practitionerReferences) {
        List<String> ids = new ArrayList<>(practitionerReferences.size());
        for (Reference<T> practitionerReference : practitionerReferences) {
            ids.add(practitionerReference.getId().getIdPart());
        }
        return ids;
    }

    public List<AbstractAppointment> getBookingAppointmentsForDevice(
            Reference<CuraDevice> deviceReference,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates
    ) throws ServiceException {
        return getCuraAppointments(todayStart, todayEnd, deviceReference.getId(), appointmentStates);
    }

    public List<AbstractAppointment> getBookingAppointmentsForLocation(
            Reference<CuraLocation> locationReference,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates
    ) throws ServiceException {
        return getCuraAppointments(todayStart, todayEnd, locationReference.getId(), appointmentStates);
    }

    /**
     * Limits the search to one location and, when a citizen id is given, also to that citizen
     * through a second ACTOR criterion combined with AND. Unlike getCuraAppointments, it does not
     * apply the initial-user participant filter. Results are sorted by start and end.
     */
    public List<AbstractAppointment> getBookingAppointmentsForAreaLocation(
            Reference<CuraLocation> locationReference,
            IdDt citizenId,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates
    ) throws ServiceException {
        final List<CuraAppointment> appointments = fhirServiceWrapper.searchForType(
                CuraAppointment.class,
                Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_APPOINTMENTREPETITION),
                getCuraAppointmentsSearchCriteria(
                        Collections.singletonList(locationReference.getId().getIdPart()),
                        citizenId != null ? citizenId.getIdPart() : null,
                        appointmentStates,
                        todayStart,
                        todayEnd
                )
        );

        appointments.sort(new CompareAppointmentsAccordingToStartEnd());
        return wrapAllCuraAppointments(appointments);
    }

    public List<AbstractAppointment> getBookingAppointmentsForPractitioners(
            List<Reference<CuraPractitioner>> practitionerReferences,
            Date todayStart,
            Date todayEnd,
            List<AppointmentStatusEnum> appointmentStates) throws ServiceException {
        return getCuraAppointments(todayStart, todayEnd, practitionerReferences.stream().map(reference -> reference
                .getId().getIdPart()).collect(Collectors.toList()), appointmentStates);
    }

    private List<AbstractAppointment> getCuraAppointments(
            Date todayStart,
            Date todayEnd,
            IdDt actorId,
            List<AppointmentStatusEnum> appointmentStates
    ) throws ServiceException {
      return getCuraAppointments(todayStart, todayEnd, Collections.singletonList(actorId.getIdPart()), appointmentStates);
    }

    /**
     * Filters the search results so that an appointment with an initial user counts only if one of
     * the actors is among its other participants. The result is copied, sorted by start and end,
     * and wrapped.
     */
    private List<AbstractAppointment> getCuraAppointments(
            Date todayStart,
            Date todayEnd,
            List<String> actorIds,
            List<AppointmentStatusEnum> appointmentStates
    ) throws ServiceException {

        List<CuraAppointment> curaAppointments = fhirServiceWrapper
                .searchForType(
                        CuraAppointment.class,
                        Arrays.asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_APPOINTMENTREPETITION),
                        getCuraAppointmentsSearchCriteria(actorIds, null, appointmentStates, todayStart, todayEnd)
                )
                .stream()
                .filter(a -> isInitialUserEmptyOrActorIsAmongAppointmentParticipants(a, actorIds))
                .collect(Collectors.toList());

        List<CuraAppointment> appointments = new ArrayList<>(curaAppointments);
        appointments.sort(new CompareAppointmentsAccordingToStartEnd());

        return wrapAllCuraAppointments(appointments);
    }

    /**
     * The actor list and the optional citizen become two ACTOR criteria that must both match. An
     * empty actor list still adds a criterion with no ids.
     */
    private List<ICriterion<? extends IParam>> getCuraAppointmentsSearchCriteria(
            List<String> actorIds, String citizenId, List<AppointmentStatusEnum> appointmentStates, Date todayStart, Date todayEnd
    ) {
        List<ICriterion<? extends IParam>> criterionList = new ArrayList<>();
        criterionList.add(CuraAppointment.Participant.ACTOR.hasAnyOfIds(actorIds));
        criterionList.add(CuraAppointment.STATUS.matches().values(getAppointmentStatusCodes(appointmentStates)));
        criterionList.add(CuraAppointment.START.beforeOrEquals().second(todayEnd));
        criterionList.add(CuraAppointment.END.afterOrEquals().second(todayStart));
        criterionList.add(CuraAppointment.MARKEDASDELETED.isMissing(true));

        if(citizenId != null) criterionList.add(CuraAppointment.Participant.ACTOR.hasId(citizenId));

        return criterionList;
    }

    /**
     * Builds a two-level map from appointment id part to citizen id part to encounter. A later
     * encounter for the same appointment and citizen pair overwrites the earlier one.
     */
    private Map<String, Map<String, CuraEncounter>> getEncountersMapForAppointments(List<CuraAppointment> appointments) throws ServiceException {
        Map<String, Map<String, CuraEncounter>> encountersMap = new HashMap<>();

        for (CuraEncounter curaEncounter: getEncountersForAppointments(appointments)) {
            String appointmentId = curaEncounter.getAppointment().getId().getIdPart();
            String citizenId = curaEncounter.getCitizen().getId().getIdPart();

            Map<String, CuraEncounter> map;
            if(encountersMap.containsKey(appointmentId)) {
                map = encountersMap.get(appointmentId);
            } else {
                map = new HashMap<>();
            }

            map.put(citizenId, curaEncounter);

            encountersMap.put(appointmentId, map);
        }

        return encountersMap;
    }

    /**
     * Keyed by appointment id part. Because the search is limited to one citizen, a second
     * encounter for the same appointment makes toMap throw IllegalStateException.
     */
    public Map<String, CuraEncounter> getEncountersMapForAppointmentsAndCitizen(List<CuraAppointment> appointments, CuraCitizen curaCitizen) throws ServiceException {
        return getEncountersForAppointmentsAndCitizen(appointments, curaCitizen, false)
                .stream()
                .collect(
                        Collectors.toMap(
                                curaEncounter ->
                                        curaEncounter.getAppointment()
                                                .getId()
                                                .getIdPart(),
                                curaEncounter ->
                                        curaEncounter
                        )
                );
    }

    /**
     * Same map as the offline variant, with the same duplicate-key rule, but the encounters are
     * read through the online wrapper.
     */
    public Map<String, CuraEncounter> getEncountersMapForAppointmentsAndCitizenOnline(List<CuraAppointment> appointments, CuraCitizen curaCitizen) throws ServiceException {
        return getEncountersForAppointmentsAndCitizen(appointments, curaCitizen, true)
                .stream()
                .collect(
                        Collectors.toMap(
                                curaEncounter ->
                                        curaEncounter.getAppointment()
                                                .getId()
                                                .getIdPart(),
                                curaEncounter ->
                                        curaEncounter
                        )
                );
    }

    private List<CuraEncounter> getEncountersForAppointments(List<CuraAppointment> appointments) throws ServiceException {
        return getEncountersForAppointmentsAndCitizen(appointments, null, false);
    }

    /**
     * Searches encounters for any of the given appointments, narrowed to the citizen when one is
     * given. The online branch passes an empty include list, and the offline one uses the overload
     * without includes.
     */
    private List<CuraEncounter> getEncountersForAppointmentsAndCitizen(
            List<CuraAppointment> appointments, CuraCitizen citizen, boolean readOnline) throws ServiceException {

        List<ICriterion<? extends IParam>> criteria = new ArrayList<>();
        List<String> appointmentIds =
                FHIRResourceHelper.getIdDtsAsStrings(
                        appointments
                                .stream()
                                .map(appointment -> appointment.getId())
                                .collect(Collectors.toList())
                );

        criteria.add(CuraEncounter.APPOINTMENT.hasAnyOfIds(appointmentIds));
        if(citizen != null) {
            criteria.add(CuraEncounter.PATIENT.hasId(citizen.getId()));
        }

        if(readOnline) {
            return fhirServiceOnlineWrapper.searchForType(CuraEncounter.class,
                    Collections.emptyList(),
                    criteria);
        }

        return fhirServiceWrapper.searchForType(CuraEncounter.class, criteria);
    }

    /**
     * Builds one overview row for each eligible citizen on each matching appointment. One search,
     * one encounter lookup, one procedure lookup and one admission-flag lookup serve all
     * appointments. The per-appointment loop then filters citizens, picks their encounters and
     * procedures, builds SKS models and applies the attendance and driving filters. An appointment
     * can therefore yield zero, one or several rows.
     */
    public List<AppointmentOverviewDTO> getAppointmentOverviewDTOS(
            Date from,
            Date to,
            List<String> organizationIds,
            List<String> actorIds,
            List<AppointmentStatusEnum> appointmentStates,
            String attendanceStatus,
            Boolean transportationRight,
            Boolean drivingArrangements,
            CodeDTO<GroupSessionActivities> groupSessionType,
            CodeDTO<SSECuraTransportationProvider> transportationProvider,
            List<String> locationIds,
            Boolean translationApproved,
            Boolean translationArranged,
            Boolean cancelledAppointments,
            List<CodeDTO> appointmentTypes
    ) throws ServiceException {

        ArrayList<ICriterion<? extends IParam>> criteria = getWhereParametersForAppointmentOverview(
                from, to, organizationIds, actorIds, appointmentStates,
                transportationRight, transportationProvider, locationIds, groupSessionType,
                translationApproved, translationArranged, cancelledAppointments, appointmentTypes
        );

        // No includes are passed. Citizens and grants used later come from getResource on
        // references, so they rely on whatever the named getBookings query returns.
        List<CuraAppointment> appointments = fhirServiceWrapper.searchForType(
                CuraAppointment.class,
                criteria.toArray(new ICriterion[criteria.size()])
        );

        Map<String, Map<String, CuraEncounter>> encounterMap = getEncountersMapForAppointments(appointments);
        List<AppointmentOverviewDTO> appointmentOverviews = new ArrayList<>(appointments.size());
        // An unmodifiable list of procedures for every encounter of every appointment, shared by
        // all rows and narrowed per appointment by filterProceduresByEncounter.
        List<CuraProcedure> procedures = Collections.unmodifiableList(fetchProcedures(encounterMap));
        List<ActivityConfiguration> activityConfigurations = activityConfigurationService.getActivityConfigurations(true);
        // Collects every citizen that could produce a row, so admission flags are fetched in one
        // call. The loop below repeats getCitizenSubjects with the same arguments, so every
        // citizen it meets has an entry in the flag map.
        List<CuraCitizen> allCitizenSubjects = appointments
                .stream()
                .map(appointment -> getCitizenSubjects(appointment, transportationProvider, transportationRight, organizationIds))
                .flatMap(Collection::stream)
                .collect(Collectors.toList());

        final Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlagForCuraCitizens = admissionService
                .getActiveAdmissionFlagForCuraCitizens(allCitizenSubjects);

        for (CuraAppointment appointment : appointments) {
            // Keeps only citizens that pass the translation and declined checks. A citizen without
            // an encounter stays in the map with a null value.
            Map<CuraCitizen, CuraEncounter> citizenEncounterMap = citizenToEncouterMap(
                    translationApproved,
                    translationArranged,
                    cancelledAppointments,
                    encounterMap,
                    appointment,
                    getCitizenSubjects(appointment, transportationProvider, transportationRight, organizationIds)
            );

            List<CuraProcedure> appointmentProcedures = filterProceduresByEncounter(procedures, citizenEncounterMap);
            // Built once per appointment from that appointment's procedures and shared by all of
            // its citizen rows.
            Map<String, Procedure> sksProcedures = procedureService.addToProcedureMap(appointmentProcedures);

            for (Map.Entry<CuraCitizen, CuraEncounter> citizenEncounterEntry : citizenEncounterMap.entrySet()) {
                AppointmentOverviewDTO appointmentOverviewDTO = getAppointmentOverviewDTO(
                        appointment,
                        activeAdmissionFlagForCuraCitizens,
                        appointmentProcedures,
                        citizenEncounterEntry.getKey(),
                        citizenEncounterEntry.getValue(),
                        activityConfigurations,
                        sksProcedures
                );

                // Rows failing the attendance or driving filter are dropped only after the DTO is
                // built, because both filters read fields of the finished DTO.
                if (!isAppointmentIncluded(appointmentOverviewDTO, attendanceStatus, drivingArrangements)) continue;
                appointmentOverviews.add(appointmentOverviewDTO);
            }
        }
        return appointmentOverviews;
    }

    /**
     * Keeps procedures whose encounter id part belongs to one of this appointment's non-null
     * encounters. For example, {c1: E1, c2: null} with procedures on E1 and E2 keeps only the E1
     * procedure. An empty map gives an empty list.
     */
    private List<CuraProcedure> filterProceduresByEncounter(List<CuraProcedure> allProcedures, Map<CuraCitizen, CuraEncounter> citizenToEncounterMapForAppointment) {
        List<CuraProcedure> filteredList = new ArrayList<>();

        if (!citizenToEncounterMapForAppointment.isEmpty()) {
            filteredList.addAll(allProcedures.stream().filter(a ->
                    citizenToEncounterMapForAppointment.values().stream().filter(Objects::nonNull).map(b -> b.getId().getIdPart()).collect(Collectors.toList()).contains(a.getEncounter().getId().getIdPart())
            ).collect(Collectors.toList()));
        }
        return filteredList;
    }

    /**
     * Keys are CuraCitizen objects. Each value is the encounter for that citizen on this
     * appointment, or null when the appointment has no encounters or none for that citizen.
     */
    private Map<CuraCitizen, CuraEncounter> citizenToEncouterMap(Boolean translationApproved, Boolean translationArranged, Boolean cancelledAppointments,
            Map<String, Map<String, CuraEncounter>> encounterMap, CuraAppointment appointment, List<CuraCitizen> citizenSubjects) {

        Map<CuraCitizen, CuraEncounter> citizenEncounterMap = new HashMap<>();

        for (CuraCitizen citizen : citizenSubjects) {
            String citizenId = citizen.getId().getIdPart();

            if (isCitizenEligible(appointment, citizen, cancelledAppointments, translationApproved, translationArranged)) {
                if (encounterMap.containsKey(appointment.getId().getIdPart())) {
                    citizenEncounterMap.put(citizen, encounterMap.get(appointment.getId().getIdPart()).get(citizenId));
                } else { // no encounter for this appointment
                    citizenEncounterMap.put(citizen, null);
                }
            }
        }

        return citizenEncounterMap;
    }

    /**
     * The admission flag is looked up by the citizen's reference and is null when the citizen has
     * none. The SKS model is null when the citizen's participant entry has no loaded grant.
     */
    private AppointmentOverviewDTO getAppointmentOverviewDTO(
            CuraAppointment appointment,
            Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlagForCuraCitizens,
            List<CuraProcedure> procedures,
            CuraCitizen citizen,
            CuraEncounter encounter,
            List<ActivityConfiguration> activityConfigurations,
            Map<String, Procedure> sksProcedures) throws ServiceException {

        return AppointmentOverviewDTO.mapDTO(
                appointment,
                encounter,
                citizen,
                activeAdmissionFlagForCuraCitizens.get(citizen.getReference()),
                createSksModel(appointment, citizen, encounter, activityConfigurations, sksProcedures),
                procedures
        );

    }

    /**
     * Flattens all encounter ids across every appointment and citizen into one varargs array, so
     * the procedures come back in a single search.
     */
    private List<CuraProcedure> fetchProcedures(Map<String, Map<String, CuraEncounter>> encounterMap) throws ServiceException {
        return getProceduresByEncounterIds(
            encounterMap.values().stream().flatMap(
                m -> m.values().stream()
            ).map(e -> e.getId().getIdPart()).collect(Collectors.toList()).toArray(String[]::new)
        );
    }

    private List<CuraProcedure> getProceduresByEncounterIds(String... encounterId) throws ServiceException {
      return fhirServiceWrapper.searchForType(CuraProcedure.class, CuraProcedure.ENCOUNTER.hasAnyOfIds(encounterId));
    }

    /**
     * Returns the SKS picker model for the citizen's grant on this appointment, or null when there
     * is no loaded grant.
     */
    private SksPickerModel createSksModel(
            CuraAppointment appointment,
            CuraCitizen citizen,
            CuraEncounter encounter,
            List<ActivityConfiguration> activityConfigurations,
            Map<String, Procedure> sksProcedures
    ) throws ServiceException {

        CuraGrantedProcedureRequest grantedProcedureRequest =
                getAppointmentGrantedProcedure(appointment, citizen.getReference());

        if (grantedProcedureRequest != null) {

            // Selects the SKS code configurations for this grant from the activity configurations
            // loaded once per overview call.
            List<ActivityConfiguration.SksCodeConfiguration> sksCodeConfigurations =
                    activityConfigurationService.getSksCodeConfigurations(grantedProcedureRequest, activityConfigurations);

            if (encounter == null) {
                // create an encounter
                Encounter encounterWrapper = new Encounter(
                        citizen.getReference(), appointment.getReference()
                );
                encounterWrapper.getWrapper();
            }


            // Looks up the existing procedure for this grant by the grant's id part. It is null
            // when none was recorded.
            return DeliveryOverviewUtils.createSksPickerModel(
                    grantedProcedureRequest, sksProcedures.get(grantedProcedureRequest.getId().getIdPart()), sksCodeConfigurations
            );

        }
        return null;
    }

    /**
     * If the citizen is not a subject participant, the caller receives an empty TranslationDTO
     * instead of null.
     */
    public TranslationDTO getCitizenTranslationInAppointment(FHIRId citizenId, FHIRId appointmentId) throws ServiceException {
      SubjectParticipant subjectParticiapnt = getCitizenSubjectParticipant(citizenId, appointmentId);
      if (subjectParticiapnt != null) {
        return TranslationMapper.map(subjectParticiapnt.getTranslation());
      }
      return new TranslationDTO();
    }

    /**
     * Reads the appointment through readWithId and returns the subject participant whose reference
     * matches the citizen. The translation lookup then tests that value for null.
     */
    private SubjectParticipant getCitizenSubjectParticipant(FHIRId citizenId, FHIRId appointmentId) throws ServiceException {
      return fhirServiceWrapper
          .readWithId(CuraAppointment.class, appointmentId.getIdDt())
          .findSubjectParticipant(citizenId.getReference())
          ;
    }
    
    /**
     * The attendance filter applies only when both the filter and the row's attendance status are
     * set, so rows without a status pass it. The driving filter requires the row to have
     * transportationRight TRUE and a matching drivingArrangements value. For example,
     * drivingArrangements FALSE still excludes a row whose transportationRight is false.
     */
    private boolean isAppointmentIncluded(AppointmentOverviewDTO appointmentOverview, String attendanceStatus, Boolean drivingArrangements) {
        if(attendanceStatus != null && appointmentOverview.attendanceStatus != null) {
            if (!attendanceStatus.equals(appointmentOverview.attendanceStatus.name())) return false;
        }

        return drivingArrangements == null || (Boolean.TRUE.equals(appointmentOverview.transportationRight) && drivingArrangements.booleanValue() == appointmentOverview.drivingArrangements);
    }

    /**
     * A citizen is eligible when each non-null translation filter equals the citizen's translation
     * value. A set filter with a missing value rejects the citizen outright. A declined
     * participant is excluded unless cancelledAppointments is TRUE. For example,
     * translationApproved TRUE rejects a citizen whose approval is null or false.
     */
    private boolean isCitizenEligible(
            CuraAppointment appointment, CuraCitizen citizen,
            Boolean cancelledAppointments, Boolean translationApproved, Boolean translationArranged) {

        CuraAppointment.SubjectParticipant subjectParticipant = appointment.findSubjectParticipant(citizen.getReference());
        boolean citizenEligible = true;
        boolean cancelled = cancelledAppointments == null ? false : cancelledAppointments;

        Translation translation = subjectParticipant.getTranslation();
        Boolean transApproved = translation.getTranslationApproved();
        Boolean transArranged = translation.getTranslationArranged();

        if (translationApproved != null) {
            if(transApproved == null)
                return false;
            else if(translationApproved.booleanValue() != transApproved.booleanValue())
                citizenEligible = false;
        }

        if (translationArranged != null) {
            if(transArranged == null)
                return false;
            else
                citizenEligible = citizenEligible && translationArranged.booleanValue() == transArranged.booleanValue();
        }

        return subjectParticipant != null
                && (subjectParticipant.getStatus() != ParticipationStatusEnum.DECLINED || cancelled)
                && citizenEligible;
    }

    /**
     * Builds the overview search criteria. organizationIds and appointmentTypes must not be null,
     * because isEmpty is called on them directly. A null actorIds or locationIds means no
     * criterion for that list, while an empty list still adds one.
     */
    private ArrayList<ICriterion<? extends IParam>> getWhereParametersForAppointmentOverview(
            Date from,
            Date to,
            List<String> organizationIds,
            List<String> actorIds,
            List<AppointmentStatusEnum> appointmentStates,
            Boolean transportationRight,
            CodeDTO<SSECuraTransportationProvider> transportationProvider,
            List<String> locationIds,
            CodeDTO<GroupSessionActivities> groupSessionType,
            Boolean translationApproved,
            Boolean translationArranged,
            Boolean cancelledAppointments,
            List<CodeDTO> appointmentTypes
    ) {
        ArrayList<ICriterion<? extends IParam>> whereParams = new ArrayList<>();
        // Tells the server to run its getBookings query with the remaining criteria.
        whereParams.add(FhirServiceWrapper.QUERY_PARAM.matches().values("getBookings"));

        if(!appointmentTypes.isEmpty()) {
            List<String> appointmentTypeList = appointmentTypes.stream().map(a -> a.getCoding().getCode()).collect(Collectors.toList());
            whereParams.add(CuraAppointment.APPOINTMENTTYPE.matches().values(appointmentTypeList));
        }
        else{
            // With no types requested, the search covers group sessions, bookings, single visits
            // and planned appointments, but not practitioner or citizen-private appointments.
            whereParams.add(CuraAppointment.APPOINTMENTTYPE.matches().values(
                    AppointmentTypeValueSet.GROUP_SESSION.getCode(),
                    AppointmentTypeValueSet.BOOKING.getCode(),
                    AppointmentTypeValueSet.SINGLE_VISIT.getCode(),
                    AppointmentTypeValueSet.PLANNED_APPOINTMENT.getCode())
            );
        }

        if (!organizationIds.isEmpty()) {
            whereParams.add(
                    CuraGrantedProcedureRequest.PERFORMER.hasAnyOfIds(organizationIds)
            );
        }

        // The actor and location criteria are both ACTOR criteria. When both are given, an
        // appointment needs a participant from each list.
        if (actorIds != null) {
            whereParams.add(CuraAppointment.Participant.ACTOR.hasAnyOfIds(actorIds));
        }

        if (locationIds != null) {
            whereParams.add(CuraAppointment.Participant.ACTOR.hasAnyOfIds(locationIds));
        }

        // A null or empty status list adds no status criterion. Appointments of every status then
        // match, whatever cancelledAppointments says.
        if (appointmentStates != null && appointmentStates.size() > 0) {
            // When cancelled appointments are requested, CANCELLED is appended to a copy of
            // appointmentStates, so the caller's list (which may be a shared or fixed-size
            // constant such as CITIZEN_STATES_ENUM) is left unchanged.
            if(cancelledAppointments != null && cancelledAppointments) {
                appointmentStates = new ArrayList<>(appointmentStates);
                appointmentStates.add(AppointmentStatusEnum.CANCELLED);
            }
            whereParams.add(CuraAppointment.STATUS.matches().values(getAppointmentStatusCodes(appointmentStates)));
        }

        // START must fall on or before the aligned to day, and END may run at most 30 days past
        // to. For example, with to on day D, an appointment ending on day D+31 is excluded.
        if (to != null) {
            Date alignedDate = DateUtil.createAlignedDate(to);
            whereParams.add(CuraAppointment.START.beforeOrEquals().day(alignedDate));
            Date substractDate = Date.from(to.toInstant().atZone(ZoneId.systemDefault()).plusDays(30).toInstant());
            whereParams.add(CuraAppointment.END.beforeOrEquals().day(substractDate));
        }

        // END must fall on or after the aligned from day, and START may lie at most 30 days before
        // from. Combined with the to bounds, this keeps appointments that overlap the range but
        // last no more than about 30 days beyond either end.
        if (from != null) {
            Date alignedDate = DateUtil.createAlignedDate(from);
            whereParams.add(CuraAppointment.END.afterOrEquals().day(alignedDate));
            Date substractDate = Date.from(from.toInstant().atZone(ZoneId.systemDefault()).minusDays(30).toInstant());
            whereParams.add(CuraAppointment.START.afterOrEquals().day(substractDate));
        }

        if(transportationRight != null)
           CuraAppointment.Participant.ACTOR.hasChainedProperty("http://curafhir.dk/p/CuraGrantedProcedureRequest",
                    CuraGrantedProcedureRequest.TRANSPORTATIONRIGHT.exactly().code(transportationRight.toString())
            );

        if(transportationProvider != null)
            CuraAppointment.Participant.ACTOR.hasChainedProperty("http://curafhir.dk/p/CuraGrantedProcedureRequest",
                    CuraGrantedProcedureRequest.TRANSPORTATIONPROVIDER.exactly().code(transportationProvider.code)
            );

        // Matches on the group session's service type code.
        if(groupSessionType != null)
            whereParams.add(CuraGroupSession.ServiceType.TYPE.exactly().code(groupSessionType.code));

        // Translation filters go both to the server here and to isCitizenEligible per citizen,
        // because the server criterion can match an appointment through any participant.
        if(translationApproved != null)
            whereParams.add(CuraAppointment.Participant.TRANSLATION_TRANSLATIONAPPROVED.exactly().code(translationApproved.toString()));

        if(translationArranged != null)
            whereParams.add(CuraAppointment.Participant.TRANSLATION_TRANSLATIONARRANGED.exactly().code(translationArranged.toString()));

        // Soft-deleted appointments are excluded whichever other filters are set.
        whereParams.add(CuraAppointment.MARKEDASDELETED.isMissing(true));

        return whereParams;
    }

    /**
     * Adds the versionless citizen id of each PlannedAppointment that has a citizen to the given
     * set and returns that same set, so repeated versions of one citizen collapse to one entry.
     * Other appointment types are ignored.
     */
    public Set<IdDt> addCitizensFromVisits(List<? extends AbstractAppointment> visits, Set<IdDt> citizens) {
        for (AbstractAppointment visit : visits) {
            if (visit instanceof PlannedAppointment) {
                PlannedAppointment plannedAppointment = (PlannedAppointment) visit;

                CuraCitizen citizen = plannedAppointment.getCitizen();
                if (citizen != null) {
                    citizens.add(citizen.getReference().getId().toVersionless());
                }
            }
        }
        return citizens;
    }

    private List<String> getStringIdsFromActivities(List<IdDt> activities) {
        // Each id becomes its resource type, a slash and its id part. For example, a granted
        // request with id part 7 becomes CuraGrantedProcedureRequest/7.
        List<String> result = new ArrayList<>(activities.size());
        for (IdDt activity : activities) {
            // formatted as <resource type>/<id>
            result.add(activity.getResourceType() + "/" + activity.getIdPart());
        }
        return result;
    }

    /**
     * Finds single visits from the from day onwards for any of the given citizens whose
     * single-visit type matches one of the configured system and code pairs. Soft-deleted
     * appointments are excluded. No includes are passed, and the result is neither sorted nor
     * wrapped.
     */
    public List<CuraAppointment> getPreventiveVisitAppointments(
            List<CuraCitizen> curaCitizens,
            List<SystemAndCodePair> preventiveVisitAppointmentTypes,
            Date from
    ) throws ServiceException {

        List<BaseIdentifierDt> identifierDts = getPreventiveVisitTypesBaseIdentifierDts(preventiveVisitAppointmentTypes);
        return fhirServiceWrapper.searchForType(
                CuraAppointment.class,
                CuraAppointment.Participant.ACTOR.hasAnyOfIds(FHIRResourceHelper.getIdsAsStrings(curaCitizens)),
                CuraAppointment.APPOINTMENTTYPE.matches().value(AppointmentTypeValueSet.SINGLE_VISIT.getCode()),
                CuraAppointment.SINGLEVISITTYPE.exactly().identifiers(identifierDts),
                CuraAppointment.START.afterOrEquals().day(from),
                CuraAppointment.MARKEDASDELETED.isMissing(true)
        );
    }

    /**
     * Limits START to the from day inclusive up to, but not including, the to day. The cast is
     * valid because the search admits only SINGLE_VISIT, which wrapCuraAppointment always turns
     * into SingleVisit. This search has no deleted-marker criterion, unlike the multi-citizen one.
     */
    public List<SingleVisit> getPreventiveVisitAppointmentsForCitizen(
            Reference<CuraCitizen> citizenReference,
            List<SystemAndCodePair> preventiveVisitAppointmentTypes,
            Date from,
            Date to
    ) throws ServiceException {

        List<BaseIdentifierDt> identifierDts = getPreventiveVisitTypesBaseIdentifierDts(preventiveVisitAppointmentTypes);
        List<CuraAppointment> curaAppointments =
                fhirServiceWrapper.searchForType(
                        CuraAppointment.class,
                        Collections.singletonList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR),
                        CuraAppointment.APPOINTMENTTYPE.matches().value(AppointmentTypeValueSet.SINGLE_VISIT.getCode()),
                        CuraAppointment.Participant.ACTOR.hasId(citizenReference.getId()),
                        CuraAppointment.SINGLEVISITTYPE.exactly().identifiers(identifierDts),
                        CuraAppointment.START.afterOrEquals().day(from),
                        CuraAppointment.START.before().day(to)
              );

        curaAppointments.sort(new CompareAppointmentsAccordingToStartEnd());

        List<SingleVisit> singleVisits = new ArrayList<>(curaAppointments.size());
        for (CuraAppointment curaAppointment : curaAppointments) {
            singleVisits.add((SingleVisit) wrapCuraAppointment(curaAppointment));
        }
        return singleVisits;
    }

    /**
     * Turns each configured pair into an IdentifierDt with that system and code, which the
     * identifier criterion combines as alternatives.
     */
    private List<BaseIdentifierDt> getPreventiveVisitTypesBaseIdentifierDts(List<SystemAndCodePair> preventiveVisitAppointmentTypes) {
        List<BaseIdentifierDt> identifierDts = new ArrayList<>(preventiveVisitAppointmentTypes.size());
        for (SystemAndCodePair preventiveVisitAppointmentType : preventiveVisitAppointmentTypes) {
            identifierDts.add(new IdentifierDt(
                    preventiveVisitAppointmentType.getSystem(),
                    preventiveVisitAppointmentType.getCode()
                )
            );
        }
        return identifierDts;
    }

    /**
     * Appointments without an initial user always pass. Otherwise the initial-user entries are
     * skipped and the appointment passes only if another participant's actor id part is in
     * actorIds. For example, with initial user U and participant P, actorIds [P] passes but [U]
     * alone does not.
     */
    public static boolean isInitialUserEmptyOrActorIsAmongAppointmentParticipants(CuraAppointment a, List<String> actorIds) {
        if(a.getInitialUserParticipants().isEmpty())
            return true;

        return a.getParticipants()
                .stream()
                .filter(b -> !b.getBaseDt().getElementSpecificId().equals(CuraAppointment.ParticipantType.INITIAL_USER.getID()))
                .map(b -> b.getActor().getId())
                .filter(Objects::nonNull)
                .anyMatch(id -> (actorIds.contains(id.getIdPart())));
    }
    
    /**
     * Searches online for the citizen's not-finished appointments from now on whose grant is
     * performed by the organization. It then drops appointments in which the citizen declined.
     */
    public List<CuraAppointment> getNotFinishedAppointmentsWithPerformer(FHIRId citizenId, FHIRId organizationId) throws ServiceException {
      List<CuraAppointment> notFinishedAppointmentsWithPerformer = fhirServiceOnlineWrapper.searchForType(
          CuraAppointment.class,
          Collections.emptyList(),
          notFinishedAppointmentsCriteria(citizenId, organizationId)
      );
      return notFinishedAppointmentsWithPerformer.stream()
          .filter(appointment -> isNotDeclinedBySubjectParticipant(appointment, citizenId))
          .collect(Collectors.toList());
    }
  
    /**
     * True when some subject participant has the citizen's id part and a status other than
     * DECLINED. It is false when the citizen is not a subject participant at all.
     */
    private boolean isNotDeclinedBySubjectParticipant(CuraAppointment appointment, FHIRId citizenId) {
      return appointment.getSubjectParticipants().stream()
          .filter(p -> p.getActor().getId().getIdPart().equals( citizenId.getIdPart()) && p.getStatus() != ParticipationStatusEnum.DECLINED)
          .findFirst().isPresent();
    }
  
    /**
     * All four criteria must hold: a not-finished status, the citizen as participant actor, a
     * start at or after now, and a participant grant whose performer is the organization, matched
     * through a chained search on participant-grant.
     */
    private List<ICriterion<? extends IParam>> notFinishedAppointmentsCriteria(FHIRId citizenId, FHIRId organizationId) {
      return Arrays.asList(
          CuraAppointment.STATUS.matches().values(NOT_FINISHED_APPOINTMENTS_STATUSES),
          CuraAppointment.Participant.ACTOR.hasId(citizenId.getIdDt()),
          CuraAppointment.START.afterOrEquals().now(),
          new FhirReferenceClientParam("participant-grant").hasChainedProperty(CuraGrantedProcedureRequest.class,
              CuraGrantedProcedureRequest.PERFORMER.hasId(organizationId.getIdDt())
              )
      );
    }

    
}
