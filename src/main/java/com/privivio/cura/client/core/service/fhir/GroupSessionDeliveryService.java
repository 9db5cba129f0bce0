/*
 * Builds, edits and saves the delivery records of group sessions, meaning each citizen's encounter
 * and procedure on a group-session appointment. On the read path an appointment id is resolved to
 * a GroupSessionAppointment. getGroupSessions then fetches the locations, practitioners,
 * encounters, procedures, citizens and grants for the whole batch in a few bulk calls and splits
 * them per appointment into DeliveryOfGroupSessionsModel objects, mostly keyed by citizen id part.
 * Citizens and grants not found locally are looked up again through the online wrapper. Every save
 * path first reloads the latest version of the appointment and refuses to go on if it is
 * cancelled, then updates the encounter and procedure wrappers and writes them in one transaction
 * bundle. The register methods send single changes straight to the delivery and appointment APIs
 * after converting ids, codings and statuses to their Kotlin types.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.delivery.DatePair;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsCardListModel;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsModel;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.exceptions.CancelledGroupSessionException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.groupsession.GroupSessionDeliveryServiceHelper;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.kotlin.core.model.Coding;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class GroupSessionDeliveryService {

    private final AppointmentService                  appointmentService;
    private final LocationService                     locationService;
    private final PractitionerService                 practitionerService;
    private final CitizenService                      citizenService;
    /**
     * Used for the encounter and procedure searches on the non-online read path and for every
     * transactional save.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used for online-only lookups: the appointments and encounters of the whole group session,
     * and citizens or grants missing from the local services.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ValueSetService                     valueSetService;
    private final UserContext                         userContext;
    private final AdmissionService                    admissionService;
    private final ActivityConfigurationService        activityConfigurationService;
    private final ActivityServiceDAO                  activityServiceDAO;
    /**
     * Only read once per batch, for the feature flag passed into each model.
     */
    private final VdxService                          vdxService;
    /**
     * Target of the SKS, attendance and citizen-remark registrations.
     */
    private final IDeliveryServiceAPI                 deliveryServiceAPI;
    /**
     * Target of the driving-arrangement and appointment-comment registrations.
     */
    private final IAppointmentServiceAPI              appointmentServiceAPI;

    @Inject
    public GroupSessionDeliveryService(AppointmentService appointmentService, LocationService locationService, PractitionerService practitionerService,
                                       CitizenService citizenService, FhirServiceWrapper fhirService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                       ValueSetService valueSetService, UserContext userContext, AdmissionService admissionService,
                                       ActivityConfigurationService activityConfigurationService,
                                       ActivityServiceDAO activityServiceDAO, VdxService vdxService, IDeliveryServiceAPI deliveryServiceAPI, IAppointmentServiceAPI appointmentServiceAPI) {
        this.appointmentService = appointmentService;
        this.locationService = locationService;
        this.practitionerService = practitionerService;
        this.citizenService = citizenService;
        // The parameter named fhirService is kept as fhirServiceWrapper.
        this.fhirServiceWrapper = fhirService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.valueSetService = valueSetService;
        this.userContext = userContext;
        this.admissionService = admissionService;
        this.activityConfigurationService = activityConfigurationService;
        this.activityServiceDAO = activityServiceDAO;
        this.vdxService = vdxService;
        this.deliveryServiceAPI = deliveryServiceAPI;
        this.appointmentServiceAPI = appointmentServiceAPI;
    }

    /**
     * Uses isOnline false, so the model receives null for the online appointment list and the
     * online encounters.
     */
    public DeliveryOfGroupSessionsModel getGroupSession(IdDt appointmentId) throws ServiceException {
        GroupSessionAppointment groupSessionAppointment = appointmentService.getGroupSessionAppointment(appointmentId);
        return getGroupSession(groupSessionAppointment, false);
    }

    /**
     * Same load as getGroupSession, but with isOnline true, so the model also gets every
     * appointment and encounter of the whole group session from the online wrapper.
     */
    public DeliveryOfGroupSessionsModel getOnlineGroupSession(IdDt appointmentId) throws ServiceException {
        GroupSessionAppointment groupSessionAppointment = appointmentService.getGroupSessionAppointment(appointmentId);
        return getGroupSession(groupSessionAppointment, true);
    }

    /**
     * Runs a single appointment through the batch path by wrapping it in a one-element list and
     * taking the only model back out. The cancellation-reason value set is fetched once here and
     * its codings are handed to the model.
     */
    public DeliveryOfGroupSessionsModel getGroupSession(GroupSessionAppointment groupSessionAppointment, boolean isOnline) throws ServiceException {

        ValueSet<AppointmentCancelationReason> valueSetAppCancelReason =
                valueSetService.getValueSetByDefinition(AppointmentCancelationReason.class);
        return Iterables.getOnlyElement(getGroupSessions(Collections.singletonList(groupSessionAppointment), //NOSONAR
                valueSetAppCancelReason, isOnline));
    }

    /**
     * Bulk fetches come first so that each kind of resource is loaded once for all appointments;
     * the loop then only filters those maps. An empty input returns before any service call is
     * made.
     */
    private List<DeliveryOfGroupSessionsModel> getGroupSessions(List<GroupSessionAppointment> groupSessionAppointments, ValueSet<AppointmentCancelationReason> valueSetAppCancelReason, boolean isOnline )
        throws ServiceException {

        if (groupSessionAppointments.isEmpty()) {
            return Collections.emptyList();
        }

        // Encounters must be fetched before procedures, because procedures are searched by the ids
        // of the encounters flattened out of this map.
        Map<Reference<CuraLocation>, CuraLocation> locationMap = fetchLocations(groupSessionAppointments);
        Map<Reference<CuraPractitioner>, Practitioner> practitionerMap = fetchPractitioners(groupSessionAppointments);
        Map<Reference<CuraAppointment>, Map<String, Encounter>> encounterMap =
                fetchEncountersByAppointmentByCitizen(groupSessionAppointments);
        Set<Encounter> encounterSet = getLeaves(encounterMap);

        Map<Reference<CuraAppointment>, Map<String, Procedure>> procedureMap = fetchProceduresByAppointmentByCitizen(encounterSet);

        Map<Reference<CuraCitizen>, CuraCitizen> citizenMap = fetchCitizens(groupSessionAppointments);

        Map<Reference<CuraGrantedProcedureRequest>, CuraGrantedProcedureRequest> grantsMap =
                fetchGrants(groupSessionAppointments);

        // Precondition: the first appointment has at least one healthcare-service participant. Its
        // actor id identifies the group session, so the online lists built below describe that one
        // session and the same instances are shared by every model in the batch.
        IdDt groupSessionId = groupSessionAppointments.get(0)
                .getResource().getHealthcareServiceParticipants().get(0).getActor().getId();
        List<CuraAppointment> groupSessionAppointmentsOnline = isOnline ? getAppointmentsByGroupSessionId(groupSessionId) : null;
        HashMultiMap<String, CuraEncounter> groupSessionEncountersByCitizenIdPart = isOnline ? getGroupSessionEncountersByCitizen(groupSessionAppointmentsOnline) : null;

        List<DeliveryOfGroupSessionsModel> groupSessionsList = new ArrayList<>(groupSessionAppointments.size());

        // Read once for the batch rather than once per appointment.
        boolean hasVdxFeature = vdxService.isVDXFeatureEnabled();

        for (GroupSessionAppointment groupSessionAppointment : groupSessionAppointments) {
            List<Reference<CuraLocation>> locationReferences = groupSessionAppointment.getLocationReferences();
            // Only the first location reference is used. The location is null when the appointment
            // has no reference or when the location service did not return it.
            CuraLocation location = locationReferences.isEmpty() ? null : locationMap.get(locationReferences.get(0));

            Map<Reference<CuraPractitioner>, Practitioner> specificPractitionerMap =
                    filterPractitioners(practitionerMap, groupSessionAppointment);

            Map<Reference<CuraPractitioner>, PractitionerNameDTO> specificPractitionerNamesMap =
                    filterPractitionersNames(practitionerMap, groupSessionAppointment);

            Collection<CuraCitizen> citizens = filterCitizens(citizenMap, groupSessionAppointment);

            Map<String, DatePair> startAndEndDatesForCitizens =
                    getStartAndEndDatesForCitizens(groupSessionAppointment);

            // fetchEncountersByAppointmentByCitizen creates an entry for every input appointment,
            // so this is an empty map rather than null when there are no encounters.
            Map<String, Encounter> encounterPerCitizen = encounterMap.get(groupSessionAppointment.getReference());

            // The procedure map only has keys for appointments that have at least one encounter,
            // so an appointment without encounters is given an empty map here.
            Map<String, Procedure> procedurePerCitizen = procedureMap.get(groupSessionAppointment.getReference());
            if (procedurePerCitizen == null) {
                procedurePerCitizen = Collections.emptyMap();
            }

            Map<String, CuraGrantedProcedureRequest> grantPerCitizen =
                    filterGrantsPerCitizen(grantsMap, groupSessionAppointment);

            // Unlike the fetches above, admission flags are requested once per appointment, with
            // only that appointment's citizens.
            Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlagForCitizens =
                    admissionService.getActiveAdmissionFlagForCuraCitizens(citizens);

            // Grants are matched to citizens by the citizen id part, so grantPerCitizen must be
            // built before this step.
            Map<Reference<CuraCitizen>, List<ActivityConfiguration.SksCodeConfiguration>> sksCodesForCitizens =
                    getSksCodeConfigsForCitizens(citizens, grantPerCitizen);

            DeliveryOfGroupSessionsModel deliveryOfGroupSessionsModel =
                    new DeliveryOfGroupSessionsModel(
                            groupSessionAppointment,
                            location,
                            locationReferences.isEmpty() ? null : locationReferences.get(0),
                            userContext.getPractitionerReference(),
                            specificPractitionerMap,
                            specificPractitionerNamesMap,
                            citizens,
                            startAndEndDatesForCitizens,
                            encounterPerCitizen,
                            procedurePerCitizen,
                            grantPerCitizen,
                            valueSetAppCancelReason.getCodings(),
                            activeAdmissionFlagForCitizens,
                            sksCodesForCitizens,
                            groupSessionAppointmentsOnline,
                            groupSessionEncountersByCitizenIdPart,
                            hasVdxFeature);

            groupSessionsList.add(deliveryOfGroupSessionsModel);
        }
        return groupSessionsList;
    }

    /**
     * Collects the ids of all appointments of the online group session and searches for encounters
     * on any of them. Each encounter is then put into the multimap under the id part of its
     * citizen, so a citizen's encounters across the session sit under one key.
     */
    private HashMultiMap<String, CuraEncounter> getGroupSessionEncountersByCitizen(List<CuraAppointment> groupSessionAppointments) throws ServiceException {
        HashMultiMap<String, CuraEncounter> groupSessionEncountersByCitizenIdPart = new HashMultiMap<>();
        List<String> groupSessionIds = groupSessionAppointments.stream().map(a -> FHIRResourceHelper.getIdAsString(a.getId())).collect(Collectors.toList());
        List<CuraEncounter> groupSessionEncounters = getEncounterByGroupSessionAppointmentsId(groupSessionIds);
        for(CuraEncounter gsEncounter : groupSessionEncounters){
            groupSessionEncountersByCitizenIdPart.put(gsEncounter.getCitizen().getId().getIdPart(), gsEncounter);
        }
        return groupSessionEncountersByCitizenIdPart;
    }

    /**
     * Searches for group-session-type appointments whose healthcare-service participant actor is
     * the given group session. Participant actors and grants are included in the result.
     */
    private List<CuraAppointment> getAppointmentsByGroupSessionId(IdDt groupSessionId) throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(CuraAppointment.class,
                Arrays.asList(
                        CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                        CuraAppointment.INCLUDE_PARTICIPANT_GRANT
                ),
                CuraAppointment.HealthcareServiceParticipant.ACTOR.hasId(groupSessionId),
                CuraAppointment.APPOINTMENTTYPE.matches().values(AppointmentTypeValueSet.GROUP_SESSION.getCode())
        );
    }

    /**
     * Plain search with no includes, matching encounters whose appointment is any of the given
     * ids.
     */
    private List<CuraEncounter> getEncounterByGroupSessionAppointmentsId(List<String> groupSessionAppointmentIds) throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(
                CuraEncounter.class,
                Collections.emptyList(),
                CuraEncounter.APPOINTMENT.hasAnyOfIds(groupSessionAppointmentIds));
    }

    /**
     * For each citizen, looks up the grant by citizen id part and asks the configuration service
     * for its SKS configurations. A citizen with no grant in the map is passed a null grant. The
     * result is keyed by citizen reference.
     */
    private Map<Reference<CuraCitizen>, List<ActivityConfiguration.SksCodeConfiguration>> getSksCodeConfigsForCitizens(
            Collection<CuraCitizen> curaCitizens, Map<String, CuraGrantedProcedureRequest> grantPerCitizenMap)
        throws ServiceException {

        Map<Reference<CuraCitizen>, List<ActivityConfiguration.SksCodeConfiguration>> sksCodeConfigurationMap = new HashMap<>();
        for (CuraCitizen citizen : curaCitizens) {
            CuraGrantedProcedureRequest grant = grantPerCitizenMap.get(citizen.getId().getIdPart());
            List<ActivityConfiguration.SksCodeConfiguration> sksCodeConfigurations =
                    activityConfigurationService.getSksCodeConfigurations(grant);
            sksCodeConfigurationMap.put(citizen.getReference(), sksCodeConfigurations);
        }
        return sksCodeConfigurationMap;
    }

    /**
     * The set removes encounters that occur more than once, so each encounter id is sent to the
     * procedure search only once.
     */
    private Set<Encounter> getLeaves(
            Map<Reference<CuraAppointment>, Map<String, Encounter>> encounterMap) {

        Set<Encounter> encounters = new HashSet<>();
        for (Map<String, Encounter> encounterPerCitizen : encounterMap.values()) {
            encounters.addAll(encounterPerCitizen.values());
        }
        return encounters;
    }

    /**
     * Keeps the order of the appointment's citizen references. A reference missing from citizenMap
     * adds a null element.
     */
    private Collection<CuraCitizen> filterCitizens(
            Map<Reference<CuraCitizen>, CuraCitizen> citizenMap,
            GroupSessionAppointment groupSessionAppointment) {

        List<CuraCitizen> citizenList = new ArrayList<>();
        for (Reference<CuraCitizen> citizenReference : groupSessionAppointment.getCitizenReferences()) {
            citizenList.add(citizenMap.get(citizenReference));
        }
        return citizenList;
    }

    /**
     * Keeps only this appointment's practitioners. A reference that was not fetched is mapped to
     * null.
     */
    private Map<Reference<CuraPractitioner>, Practitioner> filterPractitioners(
            Map<Reference<CuraPractitioner>, Practitioner> practitionerMap, GroupSessionAppointment groupSessionAppointment) {

        Map<Reference<CuraPractitioner>, Practitioner> specificPractitionerMap = new HashMap<>();
        for (Reference<CuraPractitioner> practitionerReference : groupSessionAppointment.getPractitionerReferences()) {
            specificPractitionerMap.put(practitionerReference, practitionerMap.get(practitionerReference));
        }
        return specificPractitionerMap;
    }

    /**
     * Precondition: every practitioner reference on the appointment is present in practitionerMap,
     * because getNameDto is called on each value.
     */
    private Map<Reference<CuraPractitioner>, PractitionerNameDTO> filterPractitionersNames(
            Map<Reference<CuraPractitioner>, Practitioner> practitionerMap, GroupSessionAppointment groupSessionAppointment) {

        Map<Reference<CuraPractitioner>, PractitionerNameDTO> specificPractitionerMap = new HashMap<>();
        for (Reference<CuraPractitioner> practitionerReference : groupSessionAppointment.getPractitionerReferences()) {
            specificPractitionerMap.put(practitionerReference, practitionerMap.get(practitionerReference).getNameDto());
        }
        return specificPractitionerMap;
    }

    /**
     * Returns an empty map without searching when there are no encounters. Otherwise it runs one
     * search over all encounter ids and groups the procedures by appointment, then by citizen id
     * part.
     */
    private Map<Reference<CuraAppointment>, Map<String, Procedure>> fetchProceduresByAppointmentByCitizen(
            Collection<Encounter> encounters)
        throws ServiceException {
        if (encounters.isEmpty()) {
            return new HashMap<>();
        }

        Set<String> encounterIds = new HashSet<>(encounters.size());
        for (Encounter encounter : encounters) {
            // Ids are made unqualified and versionless, so the search matches an encounter
            // regardless of the version held in memory.
            encounterIds.add(encounter.getId().toUnqualifiedVersionless().getValue());
        }

        List<CuraProcedure> procedureWrappers =
                fhirServiceWrapper.searchForType(CuraProcedure.class, CuraProcedure.ENCOUNTER.hasAnyOfIds(encounterIds));

        Map<Reference<CuraAppointment>, Map<String, Procedure>> procedureMap = new HashMap<>();
        // Creates an empty citizen map for every appointment that has an encounter, so the get at
        // the end of the last loop never misses for a procedure that resolved to a known
        // encounter.
        for (Encounter encounter : encounters) {
            Reference<CuraAppointment> appointmentReference = encounter.getAppoinmentReference();
            if (!procedureMap.containsKey(appointmentReference)) {
                Map<String, Procedure> proceduresByCitizen = new HashMap<>();
                procedureMap.put(appointmentReference, proceduresByCitizen);
            }
        }

        Map<Reference<CuraEncounter>, Encounter> encounterMap = new HashMap<>();
        for (Encounter encounter : encounters) {
            encounterMap.put(encounter.getReference(), encounter);
        }

        for (CuraProcedure procedureWrapper : procedureWrappers) {
            Encounter encounter = encounterMap.get(procedureWrapper.getEncounter());
            // Every returned procedure must point at one of the requested encounters. Otherwise a
            // NullPointerException is thrown with this message.
            Objects.requireNonNull(encounter, "we found something we didn't look for");
            Reference<CuraAppointment> appointmentReference = encounter.getAppoinmentReference();

            String citizenIdPart = procedureWrapper.getCitizen().getId().getIdPart();
            // If two procedures have the same appointment and citizen, the later one in the search
            // result replaces the earlier one.
            procedureMap.get(appointmentReference).put(citizenIdPart, new Procedure(procedureWrapper));
        }

        return procedureMap;
    }

    /**
     * Maps each subject participant's citizen id part to that participant's own start and end,
     * which may differ from the session's times (see checkIfTimeIsCitizenSpecific).
     */
    private Map<String, DatePair> getStartAndEndDatesForCitizens(
            GroupSessionAppointment groupSessionAppointment) {

        Map<String, DatePair> dateMap = new HashMap<>();
        for (CuraAppointment.SubjectParticipant subjectParticipant : groupSessionAppointment.getSubjectParticipants()) {
            dateMap.put(
                    subjectParticipant.getActor().getId().getIdPart(),
                    new DatePair().setStartDate(subjectParticipant.getStart()).setEndDate(subjectParticipant.getEnd()));
        }
        return dateMap;
    }

    /**
     * Gathers the union of practitioner references across all appointments, so each practitioner
     * is requested once.
     */
    private Map<Reference<CuraPractitioner>, Practitioner> fetchPractitioners(Collection<GroupSessionAppointment> groupSessionAppointments)
        throws ServiceException {

        Set<Reference<CuraPractitioner>> practitionerReferences = new HashSet<>();
        for (GroupSessionAppointment groupSessionAppointment : groupSessionAppointments) {
            practitionerReferences.addAll(groupSessionAppointment.getPractitionerReferences());
        }

        return practitionerService.findPractitioners(practitionerReferences);
    }

    /**
     * Location ids are deduplicated as id parts. The map is keyed by each returned location's own
     * reference, and the per-appointment lookup depends on the appointment's reference being equal
     * to that key.
     */
    private Map<Reference<CuraLocation>, CuraLocation> fetchLocations(Collection<GroupSessionAppointment> groupSessionAppointments) throws ServiceException {

        Set<String> locationIds = new HashSet<>();
        for (GroupSessionAppointment groupSessionAppointment : groupSessionAppointments) {
            for (Reference<CuraLocation> locationId : groupSessionAppointment.getLocationReferences()) {
                locationIds.add(locationId.getId().getIdPart());
            }
        }

        List<CuraLocation> locations = locationService.getLocations(new ArrayList<>(locationIds));
        Map<Reference<CuraLocation>, CuraLocation> locationMap = new HashMap<>();
        for (CuraLocation location : locations) {
            locationMap.put(location.getReference(), location);
        }
        return locationMap;
    }

    /**
     * Citizens are loaded from the local service first, and any requested id without a match is
     * then searched online. The online results are added to the same collection before it is
     * mapped by reference.
     */
    private Map<Reference<CuraCitizen>, CuraCitizen> fetchCitizens(List<GroupSessionAppointment> groupSessionAppointments)
        throws ServiceException {

        Set<IdDt> citizenIds = new HashSet<>();
        for (GroupSessionAppointment groupSessionAppointment : groupSessionAppointments) {
            for (Reference<CuraCitizen> citizenReference : groupSessionAppointment.getCitizenReferences()) {
                citizenIds.add(citizenReference.getId());
            }
        }

        Collection<CuraCitizen> citizens = citizenService.findCitizensByIds(citizenIds);
        citizens.addAll(findMissingCitizensOnline(citizens, citizenIds));
        return FHIRResourceHelper.mapByReference(citizens);
    }

    /**
     * Compares by id part, not by full id. Example: ids A, B and C are requested and only A was
     * found, so B and C are searched online in a single query. When nothing is missing, no online
     * call is made.
     */
    private List<CuraCitizen> findMissingCitizensOnline(Collection<CuraCitizen> curaCitizenList, Collection<IdDt> citizenIdList) throws ServiceException {


        List<String> citizenList = curaCitizenList.stream().map(curaCitizen -> curaCitizen.getId().getIdPart()).collect(
                Collectors.toList());

        List<IdDt> missingCitizen = citizenIdList.stream().filter(curaCitizen -> !citizenList.contains(curaCitizen.getIdPart()))
                .collect(Collectors.toList());

        if(!missingCitizen.isEmpty()){

            List<String> citizenIds = Iterables.map(missingCitizen, IdDt::getIdPart);

            // Passes null for includes, whereas the encounter search passes an empty list.
            return fhirServiceOnlineWrapper.searchForType(CuraCitizen.class, null, CuraCitizen.RES_ID.matches()
                    .values(new ArrayList<>(citizenIds)));
        }
        else{
            return Collections.emptyList();
        }
    }

    /**
     * Returns an empty map for no appointments. Otherwise it searches once for encounters on any
     * of the appointment ids and nests them by appointment reference, then by citizen id part.
     */
    private Map<Reference<CuraAppointment>, Map<String, Encounter>> fetchEncountersByAppointmentByCitizen( //NOSONAR
        Collection<GroupSessionAppointment> groupSessionAppointments) throws ServiceException {

        if (groupSessionAppointments.isEmpty()) {
            return Collections.emptyMap();
        }

        Set<String> appointmentIds = new HashSet<>();
        for (GroupSessionAppointment groupSessionAppointment : groupSessionAppointments) {
            appointmentIds.add(FHIRResourceHelper.getIdAsString(groupSessionAppointment.getId()));
        }

        List<CuraEncounter> encounters =
                fhirServiceWrapper.searchForType(CuraEncounter.class, CuraEncounter.APPOINTMENT.hasAnyOfIds(appointmentIds));

        Map<Reference<CuraAppointment>, Map<String, Encounter>> encounterMap = new HashMap<>();
        // An empty map is put in first for each appointment, so every input appointment has an
        // entry even if it has no encounters.
        for (GroupSessionAppointment groupSessionAppointment : groupSessionAppointments) {
            Map<String, Encounter> encounterPerCitizenIdPart = new HashMap<>();
            encounterMap.put(groupSessionAppointment.getReference(), encounterPerCitizenIdPart);
        }

        for (CuraEncounter encounter : encounters) {
            Map<String, Encounter> encounterPerCitizenIdPart = encounterMap.get(encounter.getAppointment());
            // Wraps each CuraEncounter in the domain Encounter. A later encounter for the same
            // citizen on the same appointment replaces the earlier one.
            encounterPerCitizenIdPart.put(encounter.getCitizen().getId().getIdPart(), new Encounter(encounter));
        }
        return encounterMap;
    }

    private Map<Reference<CuraGrantedProcedureRequest>, CuraGrantedProcedureRequest> fetchGrants(
            List<GroupSessionAppointment> groupSessionAppointments) throws ServiceException {

        // Only subject participants with a non-empty grant contribute. The list can hold the same
        // grant id more than once when a grant is shared.
        List<IdDt> grantIds = new ArrayList<>();
        for (GroupSessionAppointment groupSessionAppointment : groupSessionAppointments) {
            for (CuraAppointment.SubjectParticipant subjectParticipant : groupSessionAppointment.getSubjectParticipants()) {
                if (!subjectParticipant.getGrant().isEmpty()) {
                    grantIds.add(subjectParticipant.getGrant().getId());
                }
            }
        }

        // With no grants at all, neither the local nor the online service is called.
        if (grantIds.isEmpty()) {
            return Collections.emptyMap();
        } else {

            List<CuraGrantedProcedureRequest> curaGrantedProcedureRequests = activityServiceDAO.getCuraGrantedProcedureRequestsByIds(grantIds);
            // As with citizens, grants not returned locally are searched online by id part, and
            // the results are added to the local list.
            curaGrantedProcedureRequests.addAll(findMissingGrantsOnline(curaGrantedProcedureRequests, grantIds));

            return FHIRResourceHelper.mapByReference(curaGrantedProcedureRequests);
        }
    }

    private List<CuraGrantedProcedureRequest> findMissingGrantsOnline(Collection<CuraGrantedProcedureRequest> curaGrantedProcedureRequestsList, Collection<IdDt> grantIDs) throws ServiceException {

        List<String> curaGrantedProcedureRequests = curaGrantedProcedureRequestsList.stream().map(request -> request.getId().getIdPart()).collect(
                Collectors.toList());

        List<IdDt> missingRequests = grantIDs.stream().filter(request -> !curaGrantedProcedureRequests.contains(request.getIdPart())).collect(
                Collectors.toList());

        if(!missingRequests.isEmpty()){

            List<String> missingRequestIds = Iterables.map(missingRequests, IdDt::getIdPart);

            // The online search uses ActivityService.GRANTED_INCLUDES so that the related
            // resources are included in the results.
            return fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, CuraGrantedProcedureRequest.RES_ID.matches()
                    .values(new ArrayList<>(missingRequestIds)));
        }
        else{
            return Collections.emptyList();
        }
    }

    /**
     * Keys each grant by the citizen id part read from the grant itself, not from the
     * participant's actor. Each non-empty participant grant must be present in grantsMap.
     */
    private Map<String, CuraGrantedProcedureRequest> filterGrantsPerCitizen(
            Map<Reference<CuraGrantedProcedureRequest>, CuraGrantedProcedureRequest> grantsMap, GroupSessionAppointment groupSessionAppointment) {

        Map<String, CuraGrantedProcedureRequest> grantPerCitizen = new HashMap<>();
        for (CuraAppointment.SubjectParticipant subjectParticipant : groupSessionAppointment.getSubjectParticipants()) {
            if (!subjectParticipant.getGrant().isEmpty()) {
                CuraGrantedProcedureRequest grant = grantsMap.get(subjectParticipant.getGrant());
                grantPerCitizen.put(grant.getCitizen().getId().getIdPart(), grant);
            }
        }
        return grantPerCitizen;
    }

    /**
     * Checks for cancellation first, so nothing is written for a cancelled session. The
     * appointment resource is saved in one transaction together with every citizen's encounter and
     * procedure.
     */
    public void saveGroupSessionAppointment(
            DeliveryOfGroupSessionsModel deliveryOfGroupSessionsModel)
        throws ServiceException {

        checkIfGroupSessionIsCancelledAndThrow(deliveryOfGroupSessionsModel.getGroupSessionAppointment().getId());

        List<FhirWrapper> resources = new ArrayList<>();
        resources.add(deliveryOfGroupSessionsModel.getGroupSessionAppointment().getResource());
        resources.addAll(resourcesToSave(deliveryOfGroupSessionsModel.getCitizens()));

        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    /**
     * The three helper calls change the appointment, encounter and procedure wrappers in place:
     * delivery statuses, the current user as procedure performer, and the delivery time taken from
     * the appointment. Only the encounter and the procedure are returned for saving, in that
     * order.
     */
    private List<FhirWrapper> resourcesToSave(
            DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryOfGroupSessionCitizen) {
        GroupSessionDeliveryServiceHelper.updateDeliveryStatuses(
                deliveryOfGroupSessionCitizen.getCuraAppointment(),
                deliveryOfGroupSessionCitizen.getEncounter().getWrapper(),
                deliveryOfGroupSessionCitizen.getProcedure().getWrapper()
        );
        GroupSessionDeliveryServiceHelper.updateProcedurePerformer(
                deliveryOfGroupSessionCitizen.getProcedure().getWrapper(),
                userContext.getPractitionerReference()
        );

        GroupSessionDeliveryServiceHelper.updateProcedureDeliveryTime(
                deliveryOfGroupSessionCitizen.getCuraAppointment(),
                deliveryOfGroupSessionCitizen.getProcedure().getWrapper()
        );

        List<FhirWrapper> resources = new ArrayList<>();
        resources.add(deliveryOfGroupSessionCitizen.getEncounter().getWrapper());
        resources.add(deliveryOfGroupSessionCitizen.getProcedure().getWrapper());
        return resources;
    }

    /**
     * Combines each citizen's encounter and procedure in citizen order, so two resources are added
     * per citizen.
     */
    private List<FhirWrapper> resourcesToSave(
            List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> deliveryOfGroupSessionCitizens) {

        List<FhirWrapper>resources = new ArrayList<>();
        for (DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryOfGroupSessionCitizen : deliveryOfGroupSessionCitizens) {
            resources.addAll(resourcesToSave(deliveryOfGroupSessionCitizen));
        }
        return resources;
    }

    /**
     * Returns null when both the citizen's start and end equal the session's, and Objects.equals
     * also counts two nulls as equal. Example: session 10:00–11:00 and citizen 10:00–11:00 gives
     * null; citizen 10:30–11:00 returns that pair unchanged.
     */
    public static DatePair checkIfTimeIsCitizenSpecific(
            CuraAppointment curaAppointmentForGroupSession, DatePair citizenSpecificDates) {
        if (Objects.equals(citizenSpecificDates.getStartDate(), curaAppointmentForGroupSession.getStart()) &&
                Objects.equals(citizenSpecificDates.getEndDate(), curaAppointmentForGroupSession.getEnd())) {
            return null;
        }

        return citizenSpecificDates;
    }

    public void saveDeliveryOfGroupSessionCitizen(
            DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryOfGroupSessionsCitizen)
        throws ServiceException {

        checkIfGroupSessionIsCancelledAndThrow(deliveryOfGroupSessionsCitizen.getAppointmentId());
        // Unlike saveGroupSessionAppointment, the appointment resource itself is not in this
        // bundle, only the encounter and procedure.
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave(deliveryOfGroupSessionsCitizen));
    }

    public void saveDeliveryOfGroupSessionCitizens(
            List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> deliveryOfGroupSessionsCitizens)
        throws ServiceException {

        // An empty list does nothing, not even the cancellation check. Otherwise only the first
        // citizen's appointment is checked, so all citizens are assumed to belong to that
        // appointment.
        if (!deliveryOfGroupSessionsCitizens.isEmpty()) {

            checkIfGroupSessionIsCancelledAndThrow(deliveryOfGroupSessionsCitizens.get(0).getAppointmentId());
            fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave(deliveryOfGroupSessionsCitizens));
        }
    }

    /**
     * Finds today's group session appointments for the given practitioner.
     *
     * @param dateTime of today
     * @return list of card list models for the found appointments.
     */
    public List<DeliveryOfGroupSessionsCardListModel> getTodaysGroupSession(Practitioner practitioner, Date dateTime) throws ServiceException {

        // Bounds the query to the day of dateTime, from its aligned start to its last moment.
        Date startDate = DateUtil.createAlignedDate(dateTime);
        Date endDate = DateUtil.createAlignedDateToLastMomentOfDay(dateTime);

        List<AbstractAppointment> appointments =
                appointmentService.getAllGroupSessionsAppointmentsForPractitioner(practitioner.getReference(), startDate, endDate);
        List<DeliveryOfGroupSessionsCardListModel> deliveryOfGroupSessionsCardListModels =
                new ArrayList<>(appointments.size());

        for (AbstractAppointment appointment : appointments) {
            // The cast assumes every returned appointment is a GroupSessionAppointment; any other
            // type throws ClassCastException.
            DeliveryOfGroupSessionsCardListModel deliveryOfGroupSessionsCardListModel =
                    new DeliveryOfGroupSessionsCardListModel((GroupSessionAppointment) appointment);
            deliveryOfGroupSessionsCardListModels.add(deliveryOfGroupSessionsCardListModel);
        }

        return deliveryOfGroupSessionsCardListModels;
    }

    public List<GroupSessionAppointment> getFutureGroupSessionsOnline(final List<Reference<CuraOrganization>> organizationReference,
                                                                final Date startDate, final Date endDate, final List<String> groupSessionTypes) throws ServiceException {
        // Multi-provider variant, filtered by group session types; it passes straight through to
        // the appointment service.
        return appointmentService.getAllGroupSessionAppointmentsForProviders(organizationReference, startDate, endDate, groupSessionTypes);
    }

    public List<GroupSessionAppointment> getFutureGroupSessionsOnline(final Reference<CuraOrganization> organizationReference, final Date startDate,
                                                      final Date endDate) throws ServiceException {
        // Single-provider variant using the appointment service's online query.
        return appointmentService.getAllGroupSessionAppointmentsForProviderOnline(organizationReference, startDate, endDate);
    }

    /**
     * Checks for cancellation, reloads the full model through the non-online path and gives every
     * citizen the same selected codes. The save then checks for cancellation again against the
     * first citizen's appointment id.
     */
    public void updateAllSks(final Reference<CuraAppointment> appointmentReference, final List<SksCode> activeCodesSelected) throws ServiceException {
        checkIfGroupSessionIsCancelledAndThrow(appointmentReference.getId());

        var model = getGroupSession(appointmentReference.getId());
        model.getCitizens().forEach(c -> c.setSksCodes(activeCodesSelected));

        saveDeliveryOfGroupSessionCitizens(model.getCitizens());
    }

    /**
     * Transfers data from dto DeliveryOfGroupSessionCitizenSaveDTO to entity/models
     * @param citizens The entity model to transfer to
     * @param saveDTO The dto to transfer from
     * @return the updated DeliveryOfGroupSessionsCitizen
     */
    public DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen transferDataFromDTO(final DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen citizens, DeliveryOfGroupSessionCitizenSaveDTO saveDTO) {
        // Only the translation flag goes to the appointment, on the participant matched by citizen
        // id part. Every other field goes to the encounter or procedure, and the same instance is
        // returned.
        updateAppointmentSubjectParticipantWithTranslationArranged(citizens.getCuraAppointment(), citizens.getCitizen().getReference(), saveDTO.translationArranged);
        citizens.getEncounter().setDrivingArrangementNotes(saveDTO.drivingArrangementNotes);
        citizens.getEncounter().setDeviationReason(saveDTO.deviationReason);
        citizens.getEncounter().setDrivingArrangements(saveDTO.hasDrivingArrangement);
        citizens.getEncounter().setRemark(saveDTO.remark);
        citizens.getEncounter().setAttendanceStatus(saveDTO.attendanceStatus);
        // Each field from the DTO is set as it stands, so a null in the DTO also replaces the
        // current value.
        citizens.getProcedure().setSksCodes(saveDTO.sksCodesSelected);
        return citizens;
    }

    /**
     * Does nothing when the citizen is not a subject participant of the appointment.
     */
    private void updateAppointmentSubjectParticipantWithTranslationArranged(final CuraAppointment curaAppointment, final Reference<CuraCitizen> citizenReference, final Boolean translationArranged) {
        var subjectParticipant = getCitizenSubjectParticipant(curaAppointment, citizenReference);
        if(subjectParticipant != null) {
            subjectParticipant.getTranslation().setTranslationArranged(translationArranged);
        }
    }

    /**
     * Matches on id part only and returns the first participant found, or null when none matches.
     */
    private CuraAppointment.SubjectParticipant getCitizenSubjectParticipant(CuraAppointment curaAppointment, Reference<CuraCitizen> citizenReference) {
        var id = citizenReference.getId().getIdPart();
        return curaAppointment.getSubjectParticipants().stream()
                .filter(subjectParticipant -> subjectParticipant.getActor().getId().getIdPart().equals(id))
                .findFirst()
                .orElse(null);
    }


    public void checkIfGroupSessionIsCancelledAndThrow(IdDt appointmentId)
            throws ServiceException {

        // Reads the versionless id, so the current version of the appointment is checked rather
        // than the version the caller holds. Only the CANCELLED state throws.
        AbstractAppointment latestGroupSession = appointmentService.getGroupSessionAppointment(appointmentId.toVersionless());
            AbstractAppointment.State state = latestGroupSession.getState();
            if(state == AbstractAppointment.State.CANCELLED){
                throw new CancelledGroupSessionException("Group session is cancelled");
            }
    }

    /**
     * The practitioner id is passed before the appointment id.
     */
    public void registerSksCodesForGroupSessionAppointment(final Reference<CuraPractitioner> resourceReference, final IdDt idDt, final List<SksCode> codes) throws PlatformServiceException {
        var codings = convertSksCodesToKotlinCodings(codes);
        deliveryServiceAPI.registerSksCodesForGroupSessionAppointment(
                KotlinHelper.convertToKotlinId(resourceReference.getId()),
                KotlinHelper.convertToKotlinId(idDt),
                codings);
    }

    public void registerSksCodesForGroupSessionCitizenParticipant(final Reference<CuraPractitioner> resourceReference, final IdDt idDt, final IdDt parentId, final List<SksCode> codes) throws PlatformServiceException {
        var codings = convertSksCodesToKotlinCodings(codes);
        // The argument order differs from the appointment variant: participant id first, then
        // practitioner id, then parent id.
        deliveryServiceAPI.registerSksCodesForAppointment(
                KotlinHelper.convertToKotlinId(idDt),
                KotlinHelper.convertToKotlinId(resourceReference.getId()),
                KotlinHelper.convertToKotlinId(parentId),
                codings);
    }

    private List<Coding> convertSksCodesToKotlinCodings(final List<SksCode> codes) {
        // Converts each SksCode's coding into a Kotlin Coding, keeping the list order.
        return codes.stream().map(sksCode -> KotlinHelper.convertCodingToKotlinCoding(sksCode.getCode())).collect(Collectors.toList());
    }

    /**
     * Returns the Boolean from the appointment API unchanged.
     */
    public Boolean registerDrivingArrangements(IdDt appointmentId, IdDt citizenId, boolean arrangeDriving) throws PlatformServiceException {
        return appointmentServiceAPI.registerDrivingArrangements(KotlinHelper.convertToKotlinId(appointmentId), KotlinHelper.convertToKotlinId(citizenId), arrangeDriving);
    }

    public void registerAttendanceOnGroupSession(IdDt appointmentId, IdDt citizenId, Reference<CuraPractitioner> performer, AttendanceStatusType statusType) throws PlatformServiceException {
        deliveryServiceAPI.registerAttendanceOnGroupSession(KotlinHelper.convertToKotlinId(appointmentId), KotlinHelper.convertToKotlinId(citizenId), KotlinHelper.convertToKotlinId(performer.getId()), convertToKotlinAttendanceStatus(statusType));
    }

    private com.privivio.cura.kotlin.valuesets.AttendanceStatusType convertToKotlinAttendanceStatus(AttendanceStatusType statusType) {
        // Looks up the Kotlin enum by the Java status's code, so the two value sets must share
        // their codes.
        return com.privivio.cura.kotlin.valuesets.AttendanceStatusType.Companion.get(statusType.getCode());
    }

    public void registerRemarkOnGroupSession(final IdDt appointmentIdDt, final String text) throws PlatformServiceException {
        // A remark on the whole session is stored as a comment on the appointment, through the
        // appointment API rather than the delivery API.
        appointmentServiceAPI.registerCommentOnAppointment(KotlinHelper.convertToKotlinId(appointmentIdDt), text);
    }

    public void registerRemarkOnGroupSessionCitizenParticipant(final IdDt appointmentIDdt, final IdDt citizenIdDt, final String text) throws PlatformServiceException {
        // A remark for one citizen goes through the delivery API, with the appointment and citizen
        // ids converted to Kotlin ids.
        deliveryServiceAPI.registerRemarkOnCitizenParticipant(KotlinHelper.convertToKotlinId(appointmentIDdt), KotlinHelper.convertToKotlinId(citizenIdDt), text);
    }
}
