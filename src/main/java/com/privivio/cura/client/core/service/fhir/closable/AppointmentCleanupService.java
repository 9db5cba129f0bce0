/*
 * Finds and closes a citizen's open appointments and care home tasks for the APPOINTMENT cleanup
 * type. findSpecificClosableResources searches upcoming appointments and drops group sessions the
 * citizen declined. It then reads the owning organisations in one batch, maps each appointment to
 * a ClosableResourceDTO, adds a valid/total count label to group sessions, and appends planned
 * acute or extra care home tasks through checkClosableByPermission. closeSpecificResources splits
 * the chosen ids by resource type, cancels plain appointments and tasks, removes the citizen from
 * group sessions, and saves every changed resource in one transaction bundle.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCareHomeTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AppointmentCleanupService extends SecuredClosableResourceCleanupService {
    /**
     * Only care home tasks still in PLANNED status are searched for closing.
     */
    private static final List<String> CLOSABLE_CAREHOME_STATUSES = Arrays.asList(CareHomeTaskStatus.PLANNED.getCode());
    /**
     * Care home tasks are searched only when their kind is ACUTE or EXTRA.
     */
    private static final List<String> CLOSABLE_CAREHOME_KINDS = Arrays.asList(CareHomeTaskKind.ACUTE.getCode(),CareHomeTaskKind.EXTRA.getCode());
    /**
     * Status codes accepted by both appointment searches; CANCELLED is not in the list, so
     * appointments already cancelled are never returned.
     */
    private static final List<String> CLOSABLE_APPOINTMENTS = Arrays.asList(AppointmentStatusEnum.ARRIVED.getCode(),AppointmentStatusEnum.BOOKED.getCode(),
            AppointmentStatusEnum.FULFILLED.getCode(),AppointmentStatusEnum.NO_SHOW.getCode(),AppointmentStatusEnum.PROPOSED.getCode());


    private final FhirServiceWrapper fhirServiceWrapper;
    private final AppointmentClosableResourceMapper appointmentMapper;
    /**
     * Passed to checkClosableByPermission together with careHomeOrganisationExtractor when listing
     * care home tasks.
     */
    private final ClosableResourceMapper<CuraCareHomeTaskFHIR, CuraCareHomeTask> careHomeResourceMapper;

    @Inject
    public AppointmentCleanupService(FhirServiceWrapper fhirService,
            UserContext userContext,
            UserAuthorizer userAuthorizer,
            OrganizationService organizationService) {
        super(userContext, organizationService, userAuthorizer);
        this.fhirServiceWrapper = fhirService;
        this.appointmentMapper = new AppointmentClosableResourceMapper();
        this.careHomeResourceMapper = new CareHomeTaskClosableResourceMapper();
    }

    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.APPOINTMENT;
    }

    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException {
        // Only appointments that start now or later and have a closable status are loaded; see
        // buildSearchCriteriaAppointments.
        List<CuraAppointment> appointments = findAppointments(citizenId);
        appointments = excludeCitizenDeclinedGroupSessionAppointments(appointments, citizenId);
        // Keys are the id parts of each appointment's first owning organisation. Values start as
        // null placeholders, so duplicate ids collapse into one key and each organisation is read
        // once.
        Map<String, CuraOrganization> organizations = new HashMap<>();
        appointments.stream().forEach(appointment -> {
            List<Reference<CuraOrganization>> curaOrganisations =
                    appointmentMapper.getOwningOrganisationId(appointment,citizenId);
            if (CollectionUtils.isNotEmpty(curaOrganisations)) {
                organizations.put(curaOrganisations.get(0).getId().getIdPart(), null);
            }
        });

        // One batch read for all collected organisation ids; each result then replaces its null
        // placeholder under the same id part.
        List<CuraOrganization> fetchedOrganizations = fhirServiceWrapper
                .readWithIds(CuraOrganization.class, organizations.keySet()
                        .stream()
                        .map(id -> new IdDt(id))
                        .collect(Collectors.toList()));
        fetchedOrganizations.stream()
                .forEach(organisation -> organizations
                        .put(organisation.getId()
                                .getIdPart(), organisation));

        // This second search has no start-date criterion, so it also returns past group session
        // appointments; that is why the total count can exceed the future count.
        List<CuraAppointment> groupSessionAppointments = findGroupSessionAppointmentsForCitizen(citizenId.getIdDt());
        Map<IdDt, Integer> totalCountGroupSessions = computeAppointmentsForGroupSessions(groupSessionAppointments);
        // Example: three appointments of session G, one of them yesterday, give a total of 3 and a
        // valid count of 2 for G, later shown as the label 2/3.
        Map<IdDt, Integer> validCountGroupSessions = computeAppointmentsForGroupSessions(filterFutureGroupSessionAppointments(groupSessionAppointments));

        // isCloseableAppointment is passed as the closable test and the lambda as the mapping. The
        // lambda looks up the owning organisations again and takes the name from the map filled
        // above, while ownerOrganizationsIds keeps every owning organisation id, not just the
        // first.
        List<ClosableResourceDTO> closableResoures = assignClosable(appointments, this::isCloseableAppointment, (appointment) -> {
            ClosableResourceDTO mapped = appointmentMapper.mapDTO(appointment);

            List<Reference<CuraOrganization>> curaOrganizations = appointmentMapper.getOwningOrganisationId(appointment,citizenId);

            if (CollectionUtils.isNotEmpty(curaOrganizations)) {
                CuraOrganization organization = organizations.get(curaOrganizations.get(0).getId().getIdPart());
                mapped.organizationRef = ReferenceDTOMapper.map(organization.getReference(), organization.getName());
                mapped.ownerOrganizationsIds =
                        curaOrganizations.stream().map(organizationRef -> organizationRef.getId().getIdPart()).collect(Collectors.toList());
            }
            return mapped;
        });

        // Runs after mapping because it appends to the resourceLabels of the DTOs already built.
        addGroupSessionCountLabels(closableResoures, appointments, totalCountGroupSessions, validCountGroupSessions);


        // Care home tasks use the task supplier as their owning organisation, and their DTOs are
        // appended after the appointments.
        List<CuraCareHomeTask> careHomeTasks = findExtraAndAcuteCareHomeTasks(citizenId);
        closableResoures.addAll(checkClosableByPermission(careHomeTasks, this::careHomeOrganisationExtractor, careHomeResourceMapper));

        return closableResoures;
    }

    /**
     * Keeps every appointment that is not a group session. A group session is dropped when a
     * participant whose actor id part matches the citizen has DECLINED status.
     */
    List<CuraAppointment> excludeCitizenDeclinedGroupSessionAppointments(List<CuraAppointment> appointments,FHIRId citizenId) {
        return appointments
                .stream()
                .filter(appointment -> {
                    if(appointment.getAppointmentType() == AppointmentTypeValueSet.GROUP_SESSION) {
                        return appointment.getParticipants()
                                .stream()
                                .noneMatch(p -> p.getActor().getId().getIdPart().equals(citizenId.getIdPart())  && p.getStatus() == ParticipationStatusEnum.DECLINED);
                    }else {
                        return true;
                    }
                })
                .collect(Collectors.toList());
    }

    @Override
    protected void closeSpecificResources(List<FHIRId> resourceIds, CloseParam closeParam) throws ServiceException {
        List<FhirWrapper> resourcesToUpdate = new ArrayList<>();
        Coding<AppointmentCancelationReason> cancelationReason = closeParam.appointmentCloseReason.getCoding();
        resourcesToUpdate.addAll(closeAppointments(resourceIds,closeParam,cancelationReason));
        resourcesToUpdate.addAll(closeCareHomeTasks(resourceIds,closeParam,cancelationReason));
        if(resourcesToUpdate.size() > 0) {
            fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToUpdate);
        }
    }

    /**
     * Selects ids whose type is exactly Appointment, reads them in one batch and changes each in
     * memory. Nothing is saved here; the caller saves the returned list.
     */
    private List<FhirWrapper> closeAppointments(List<FHIRId> resourceIds,CloseParam closeParam,Coding<AppointmentCancelationReason> cancelationReason) throws ServiceException {
        List<FHIRId> appointmentIds = new ArrayList<>();
        List<FhirWrapper> resourcesToUpdate = new ArrayList<>();
        for (FHIRId id : resourceIds) {
            if(id.getType().equals("Appointment")){
                appointmentIds.add(id);
            }
        }

        if(appointmentIds.size() > 0) {
            List<CuraAppointment> appointments = fhirServiceWrapper.readWithIds(CuraAppointment.class, FHIRId.getFHIRIdsAsIdDts(appointmentIds));

            for(CuraAppointment currentAppointment: appointments){
                    currentAppointment = (CuraAppointment) closeAppointment(currentAppointment,closeParam,cancelationReason);
                    resourcesToUpdate.add(currentAppointment);
            }

        }
        return resourcesToUpdate;
    }

    private List<Reference<CuraOrganization>> careHomeOrganisationExtractor(CuraCareHomeTask task) {
        return Arrays.asList(task.getSupplier());
    }



    /**
     * Appointments of type PLANNED_APPOINTMENT count as not closable; every other type, including
     * a null type, counts as closable.
     */
    private boolean isCloseableAppointment(CuraAppointment appointment) {
        return !AppointmentTypeValueSet.PLANNED_APPOINTMENT.equals(appointment.getAppointmentType());
    }

    /**
     * For a group session, only the citizen's own participant entry is removed and the status is
     * left as it is. Any other appointment is set to CANCELLED with the given reason. The same
     * object is returned after the change.
     */
    private FhirWrapper closeAppointment(CuraAppointment currentAppointment,CloseParam closeParam,Coding<AppointmentCancelationReason> cancelationReason){

        if(currentAppointment.getAppointmentType().equals(AppointmentTypeValueSet.GROUP_SESSION)){
            // Changes go to a copy of the participant list, so the loop over the original list is
            // not disturbed. Only the first participant whose actor id equals the citizen id is
            // removed.
            List updatedParticipants = new ArrayList(currentAppointment.getParticipants());
            for(CuraAppointment.Participant participant: currentAppointment.getParticipants()){
                if(participant.getActor().getId().equals(closeParam.citizenId.getIdDt())){
                    updatedParticipants.remove(participant);
                    currentAppointment.setParticipants(updatedParticipants);
                    break;
                }
            }
        }else{
            currentAppointment.setStatus(AppointmentStatusEnum.CANCELLED);
            currentAppointment.setReasonCancelled(cancelationReason);
        }

        return currentAppointment;
    }

    /**
     * Matches types against the FHIR name of a fresh CuraCareHomeTask instance. Permission is
     * checked on all read tasks before any of them is changed.
     */
    private List<FhirWrapper> closeCareHomeTasks(List<FHIRId> resourceIds,CloseParam closeParam,Coding<AppointmentCancelationReason> cancelationReason) throws ServiceException {
        CuraCareHomeTask dummyCareHomeTask = new CuraCareHomeTask();
        List<FHIRId> carehomeTaskIds = new ArrayList<>();
        List<FhirWrapper> resourcesToUpdate = new ArrayList<>();

        for (FHIRId id : resourceIds) {
            if(id.getType().equals(dummyCareHomeTask.getFhirName())){
                carehomeTaskIds.add(id);
            }
        }

        if(carehomeTaskIds.size() > 0) {
            List<CuraCareHomeTask> carehomeTasks = fhirServiceWrapper.readWithIds(CuraCareHomeTask.class, FHIRId.getFHIRIdsAsIdDts(carehomeTaskIds));
            checkPermissionToCloseResources(carehomeTasks,this::careHomeOrganisationExtractor);

            for(CuraCareHomeTask currentCareHomeTask: carehomeTasks){
                currentCareHomeTask = (CuraCareHomeTask) closeCareHomeTask(currentCareHomeTask,closeParam,cancelationReason);
                resourcesToUpdate.add(currentCareHomeTask);
            }

        }
        return resourcesToUpdate;
    }

    /**
     * Sets status CANCELLED, stores the appointment cancellation coding as the reason not
     * performed, and uses closeParam.closeDate as the performed date.
     */
    private FhirWrapper closeCareHomeTask(CuraCareHomeTask currentCareHomeTask,CloseParam closeParam,Coding<AppointmentCancelationReason> cancelationReason){

        currentCareHomeTask.setTaskStatus(CareHomeTaskStatus.CANCELLED);
        currentCareHomeTask.setReasonNotPerformed(cancelationReason);
        currentCareHomeTask.setPerformedDate(closeParam.closeDate);
        return currentCareHomeTask;
    }


    private List<CuraAppointment> findAppointments(FHIRId citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraAppointment.class, Arrays.<Include>asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,CuraAppointment.INCLUDE_PARTICIPANT_GRANT,CuraAppointment.INCLUDE_ORDER),
                buildSearchCriteriaAppointments(citizenId));
    }

    /**
     * The three criteria combine in one search: citizen as participant actor, start at or after
     * now, and a status from CLOSABLE_APPOINTMENTS.
     */
    private List<ICriterion<? extends IParam>> buildSearchCriteriaAppointments(FHIRId citizenId) {
        List<ICriterion<? extends IParam>> criteria = new ArrayList(3);
        criteria.add((ICriterion)CuraAppointment.Participant.ACTOR.hasId(citizenId.getIdDt())); //get appointments for citizen
        criteria.add((ICriterion)CuraAppointment.START.afterOrEquals().now()); //appointments with date today or in future
        criteria.add((ICriterion)CuraAppointment.STATUS.matches().values(CLOSABLE_APPOINTMENTS)); //appointments with certain statuses
        return criteria;
    }

    private List<CuraAppointment> findGroupSessionAppointmentsForCitizen(IdDt citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraAppointment.class, Arrays.<Include>asList(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,CuraAppointment.INCLUDE_PARTICIPANT_GRANT,CuraAppointment.INCLUDE_ORDER),
                buildSearchCriteriaForGroupSessionAppointments(citizenId));
    }

    /**
     * Uses the same citizen and status criteria as the upcoming search, but is restricted to the
     * group session type and has no date bound.
     */
    private List<ICriterion<? extends IParam>> buildSearchCriteriaForGroupSessionAppointments(IdDt citizenId) {
        List<ICriterion<? extends IParam>> criteria = new ArrayList(3);
        criteria.add((ICriterion)CuraAppointment.Participant.ACTOR.hasId(citizenId)); //get appointments for citizen
        criteria.add((ICriterion)CuraAppointment.APPOINTMENTTYPE.matches().values(AppointmentTypeValueSet.GROUP_SESSION.getCode())); //appointmenTypes with group session
        criteria.add((ICriterion)CuraAppointment.STATUS.matches().values(CLOSABLE_APPOINTMENTS)); //appointments with certain statuses
        return criteria;
    }

    /**
     * Subject is matched by id part only, with kind ACUTE or EXTRA and status PLANNED; the
     * supplier include matches what careHomeOrganisationExtractor reads.
     */
    private List<CuraCareHomeTask> findExtraAndAcuteCareHomeTasks(FHIRId citizenId) throws ServiceException {
        List<CuraCareHomeTask> closableCareHomeTasks;
        List<ICriterion<? extends IParam>> criteria = new ArrayList<>();

        criteria.add(CuraCareHomeTask.SUBJECT.hasId(citizenId.getIdPart()));
        criteria.add(CuraCareHomeTask.KIND.matches().values(CLOSABLE_CAREHOME_KINDS));
        criteria.add(CuraCareHomeTask.TASKSTATUS.matches().values(CLOSABLE_CAREHOME_STATUSES));

        closableCareHomeTasks = fhirServiceWrapper.searchForType(CuraCareHomeTask.class, Arrays.<Include>asList(CuraCareHomeTask.INCLUDE_OWNER,
                CuraCareHomeTask.INCLUDE_PERFORMER,CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,CuraCareHomeTask.INCLUDE_SUPPLIER),criteria);

        return closableCareHomeTasks;
    }

    /**
     * Keeps appointments whose start is strictly after the current time; one without a start, or
     * starting exactly now, is left out.
     */
    private List<CuraAppointment> filterFutureGroupSessionAppointments(List<CuraAppointment> appointments){
        List<CuraAppointment> futureAppointments = new ArrayList<>();
        Date currentDate = new Date();
        for(CuraAppointment appointment: appointments){
            if(appointment.getStart() != null && appointment.getStart().after(currentDate)){
                futureAppointments.add(appointment);
            }
        }

        return futureAppointments;
    }

    /**
     * Returns the id of the first participant whose actor resource is a CuraGroupSession, or null
     * when there is none or the participant list is null. This relies on actor resources being
     * present, which both appointment searches request with INCLUDE_PARTICIPANT_ACTOR.
     */
    private IdDt extractGroupSessionId(CuraAppointment appointment){
        if(appointment.getParticipants() != null){
            for(CuraAppointment.Participant participant: appointment.getParticipants()){
                if(participant.getActor() != null && participant.getActor().getResource() instanceof CuraGroupSession){
                    return participant.getActor().getId();
                }
            }
        }
        return null;
    }

    /**
     * Counts appointments per group session id. Appointments without a group session are counted
     * under the null key, which HashMap permits.
     */
    private Map<IdDt, Integer> computeAppointmentsForGroupSessions(List<CuraAppointment> appointments){
        Map<IdDt,Integer> appointmentsPerGroupSession = new HashMap<>();

        for(CuraAppointment appointment: appointments){
            IdDt groupSessionId = extractGroupSessionId(appointment);
            Integer counter = 0;
            if(appointmentsPerGroupSession.get(groupSessionId) != null){
                counter = appointmentsPerGroupSession.get(groupSessionId);
            }
            appointmentsPerGroupSession.put(groupSessionId, counter + 1);
        }

        return appointmentsPerGroupSession;
    }

    /**
     * For each DTO, finds the appointment with the same id and, when it has a group session,
     * appends a label of the form valid/total, such as 2/3 for valid 2 and total 3. The work grows
     * with DTOs times appointments.
     */
    private void addGroupSessionCountLabels(List<ClosableResourceDTO> closableResoures, List<CuraAppointment> appointments,
                                            Map<IdDt, Integer> totalCountGroupSessions, Map<IdDt, Integer> validCountGroupSessions){
        for(ClosableResourceDTO closableResource: closableResoures){
            for(CuraAppointment appointment: appointments){
                if(closableResource.resourceId.getIdDt().equals(appointment.getId())){
                    IdDt appointmentGroupSessionId = extractGroupSessionId(appointment);
                    if(appointmentGroupSessionId != null){
                        closableResource.resourceLabels.add(TranslatableResourceDTO.builder()
                                .withValue(String.valueOf(validCountGroupSessions.get(appointmentGroupSessionId)) + "/" + String.valueOf(totalCountGroupSessions.get(appointmentGroupSessionId)))
                                .createTranslatableResource());
                    }

                }
            }
        }
    }


}
