/*
 * Builds task-distribution views and writes back task assignments. The organization overview is
 * filled in stages on one CitizenTaskDistributionDTO: citizens of the organization and its
 * descendants come first, then their care-home tasks, triage plans, risk assessments and contacts
 * matched by citizen id, then organizational tasks, and last the practitioners who own any of
 * those tasks plus those on the duty roster. Single-citizen and single-practitioner full programs
 * gather tasks and appointments for one person. Most reads and writes go through the injected
 * CitizenTaskService, and CitizenTaskDistributionMapper turns the returned FHIR wrappers into
 * DTOs. Owner updates load the affected tasks, change their owners, save them in one transaction
 * and read them back.
 */
package com.privivio.cura.client.core.domain.citizentaskdistribution;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.dutyroster.DutyRosterSlotDTO;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DutyRosterNettoSlotsCalculator;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CitizenTaskDistributionService {

    /**
     * The five collaborators are set once by the injected constructor and never reassigned, so
     * each call works only on its arguments and the data it fetches.
     */
    private final CitizenTaskService taskService;
    private final TriagePlanService triagePlanService;
    private final OrganizationService organizationService;
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public CitizenTaskDistributionService(CitizenTaskService taskService,
                                          TriagePlanService triagePlanService,
                                          OrganizationService organizationService,
                                          IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
                                          UserAuthorizer userAuthorizer) {
        this.taskService = taskService;
        this.triagePlanService = triagePlanService;
        this.organizationService = organizationService;
        this.riskBehaviourAssessmentService = riskBehaviourAssessmentService;
        this.userAuthorizer = userAuthorizer;
    }

    /**
     * Fetches a full overview of all tasks (assigned citizen tasks, assigned organizational tasks, assigned appointments) in the given period for a single practitioner.
     */
    public PractitionerDistributionDTO getPractitionerFullTaskDistribution(FHIRId practitionerId, Date from, Date to) throws ServiceException {
        // Get practitioner
        List<PractitionerDistributionDTO> practitionerPage = findPractitionersByIds(Collections.singletonList(practitionerId.getIdPart()));
        // The lookup goes through findPractitionersByIds, which maps the practitioners and sorts
        // them by name.
        if (practitionerPage == null) {
            return null;
        }
        // The returned list is filtered again for the exact id part, so the method returns null
        // when no returned practitioner has the requested id part, and otherwise uses the first
        // match.
        PractitionerDistributionDTO practitionerDistributionDTO = practitionerPage.stream().filter(practitioner -> practitioner.practitioner.id.getIdPart().equals(practitionerId.getIdPart())).findFirst().orElse(null);
        if (practitionerDistributionDTO == null) {
            return null;
        }

        // Get assigned tasks
        findAndSetupTasksPractitionerFullProgram(practitionerDistributionDTO, from, to);

        return practitionerDistributionDTO;
    }

    /**
     * Fetches a full overview of all tasks (citizen tasks, appointments) in the given period for a single citizen.
     */
    public CitizenDistributionDTO getCitizenFullTaskDistribution(FHIRId citizenId, Date from, Date to) throws ServiceException {
        // Get citizen
        CuraCitizen curaCitizen = taskService.getCitizenById(citizenId);
        // A citizen that is not found ends the call with null before any task query runs.
        if (curaCitizen == null) {
            return null;
        }

        // The mapped DTO must carry a non-null distributionTasks list, because the full-program
        // step only appends to it.
        CitizenDistributionDTO citizenDistributionDTO = CitizenTaskDistributionMapper.map(curaCitizen);

        // Get assigned tasks
        findAndSetupTasksCitizenFullProgram(citizenDistributionDTO, from, to);

        return citizenDistributionDTO;
    }

    /**
     * Fetches all accessible citizens of the organization and its children in the given period
     */
    public CitizenTaskDistributionDTO getCitizenTaskDistribution(FHIRId organizationId, Date from, Date to) throws ServiceException, PlatformServiceException {
        // The id list holds the organization's descendants followed by the organization itself,
        // and the same list scopes citizens, care-home tasks, organizational tasks and roster
        // practitioners below. The order of the steps matters: each setup step looks up citizens
        // already placed on the DTO, and findPractitioners reads task owners, so it must run after
        // both citizen tasks and organizational tasks are set.
        List<IdDt> allOrganizationIds = getOrganizationWithChildrenIds(organizationId);

        // Setup
        CitizenTaskDistributionDTO citizenTaskDistributionDTO = new CitizenTaskDistributionDTO();

        // Fetch citizens
        citizenTaskDistributionDTO.citizenDistributions = findCitizens(allOrganizationIds);
        // Fetch assigned citizen tasks
        findAndSetupTasks(citizenTaskDistributionDTO, from, to, allOrganizationIds);
        // Setup triage plans
        findAndSetupTriagePlans(citizenTaskDistributionDTO);
        // Setup risk assessments
        findAndSetupRiskAssessments(citizenTaskDistributionDTO);
        // Setup internal contacts
        findAndSetupInternalContacts(citizenTaskDistributionDTO);

        // Fetch organization tasks
        citizenTaskDistributionDTO.organizationalDistributions = new ArrayList<>();
        // Organizational tasks are queried one organization at a time with a single-element list
        // and concatenated, so the result follows the order of allOrganizationIds.
        for (IdDt orgId : allOrganizationIds) {
            citizenTaskDistributionDTO.organizationalDistributions.addAll(findOrganizationalTasks(Collections.singletonList(orgId), from, to));
        }

        // Fetch practitioners and find practitioners with tasks
        citizenTaskDistributionDTO.practitionerDistributions = findPractitioners(citizenTaskDistributionDTO, allOrganizationIds, from, to);

        return citizenTaskDistributionDTO;
    }

    /**
     * Sets the latest risk behaviour assessment on each citizen, keyed by citizen id part. Only a
     * user with the RISK_BEHAVIOUR_MODULE functional profile triggers the lookup. Otherwise the
     * map stays empty and every citizen's riskAssessment is set to null, as is the riskAssessment
     * of any citizen missing from the returned map.
     */
    private void findAndSetupRiskAssessments(CitizenTaskDistributionDTO citizenTaskDistributionDTO) throws PlatformServiceException {
        List<FHIRId> ids = citizenTaskDistributionDTO.citizenDistributions
                .stream().map(citizenDistributionDTO -> citizenDistributionDTO.id).collect(Collectors.toList());

        Map<String, RiskBehaviourRelevantAssessmentDTO> latestRiskAssessmentsMap = Collections.emptyMap();
        if(userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)) {
            // The risk service takes the Kotlin id form, so the FHIRIds are first converted to
            // IdDts and then to Kotlin ids.
            latestRiskAssessmentsMap = riskBehaviourAssessmentService.getLatestRiskBehaviourAssessmentForCitizens(KotlinHelper.convertToKotlinIds(FHIRId.getFHIRIdsAsIdDts(ids)));
        }

        for (CitizenDistributionDTO dto : citizenTaskDistributionDTO.citizenDistributions) {
            dto.riskAssessment = latestRiskAssessmentsMap.get(dto.id.getIdPart());
        }
    }

    /**
     * Returns the ids of all descendants found by findAllChildrenRecursively, with the
     * organization's own id appended last. For example, organization A with children B and C
     * yields [B, C, A], with the children in the order the service returns them.
     */
    private List<IdDt> getOrganizationWithChildrenIds(FHIRId organizationId) throws ServiceException {
        // Find organization and all its children
        List<IdDt> allOrganizationIds = organizationService.findAllChildrenRecursively(organizationId.getIdDt()).stream().map(organization -> organization.getId()).collect(Collectors.toList());
        allOrganizationIds.add(organizationId.getIdDt());
        return allOrganizationIds;
    }

    /**
     * Attaches triage plan indications to citizens by id part. Citizen ids must be unique, because
     * Collectors.toMap throws IllegalStateException on a duplicate key. Every key the triage
     * service returns must also belong to a listed citizen, because the map lookup is dereferenced
     * directly. Citizens without an entry keep the triagePlanIndication the mapper gave them.
     */
    private void findAndSetupTriagePlans(CitizenTaskDistributionDTO citizenTaskDistributionDTO) throws ServiceException {
        List<FHIRId> ids = citizenTaskDistributionDTO.citizenDistributions
                .stream().map(citizenDistributionDTO -> citizenDistributionDTO.id).collect(Collectors.toList());

        Map<String, CitizenDistributionDTO> citizenDistributionDTOMap = citizenTaskDistributionDTO.citizenDistributions.stream().collect(Collectors.toMap(citizenDistributionDTO -> citizenDistributionDTO.id.getIdPart(), citizenDistributionDTO -> citizenDistributionDTO));

        // The indications come for the current user context, keyed by the same id part strings
        // used for the map above.
        Map<String, TriagePlanIndicationDTO> citizenIdTriageLevels = triagePlanService.getTriagePlansForUserContext(FHIRId.getFHIRIdsAsIdDts(ids));
        for (Map.Entry<String, TriagePlanIndicationDTO> citizenIdTriageLevel: citizenIdTriageLevels.entrySet()) {
            citizenDistributionDTOMap.get(citizenIdTriageLevel.getKey()).triagePlanIndication = citizenIdTriageLevel.getValue();
        }
    }

    /**
     * Replaces the owners of the given care-home and organizational tasks and returns their stored
     * state. The current tasks of each type are loaded by id, their owners are set from the DTOs,
     * all changed tasks are saved as one transactional bundle, and the tasks are then read again.
     * Tasks of any other type are neither saved nor returned.
     */
    public List<DistributionTaskDTO> updateDistributedTaskOwners(List<DistributionTaskDTO> distributionTasks) throws ServiceException {
        Map<IdDt, CuraCareHomeTask> careHomeTaskMap = taskService.getCareHomeTaskMap(
                getTasksIds(distributionTasks, DistributionTaskType.CAREHOME_TASK));
        Map<IdDt, CuraOrganizationalTask> organizationTaskMap = taskService.getOrganizationalTaskMap(
                getTasksIds(distributionTasks, DistributionTaskType.ORGANIZATIONAL_TASK));

        List<FhirWrapper> updatedTasksToSave = updateDistributedTaskOwners(distributionTasks, careHomeTaskMap, organizationTaskMap);
        // Saving comes before the read-back, because readUpdatedDistributedTasks queries the
        // service again by id and so reflects what the transaction stored.
        taskService.saveResourceBundleInTransaction(updatedTasksToSave);

        return readUpdatedDistributedTasks(careHomeTaskMap, organizationTaskMap);
    }

    /**
     * Saves duty practitioners on citizen
     */
    public CitizenDistributionDTO updateDutyPractitionersForCitizen(CitizenDistributionDTO citizenDistributionDTO) throws ServiceException {
        // Loads the stored citizen and replaces its whole duty practitioner list with references
        // to the practitioners named in the DTO, then saves it. Only the ids of the DTO's
        // practitioners are used, and the practitioners are fetched again, so an id the service
        // does not return drops out of the saved list.
        CuraCitizen curaCitizen = taskService.getCitizen(citizenDistributionDTO.id.getIdDt());

        List<CuraPractitioner> dutyPractitioners = taskService.getPractitionersByIds(citizenDistributionDTO.dutyPractitioners.stream().map(practitionerDTO -> practitionerDTO.id.getIdPart()).collect(Collectors.toList()));
        curaCitizen.setDutyPractitionerses(dutyPractitioners.stream().map(practitioner -> practitioner.getReference()).collect(Collectors.toList()));
        CuraCitizen updatedCitizen = taskService.updateCitizen(curaCitizen);

        // The response is mapped from the citizen returned by updateCitizen, not from the one that
        // was sent.
        return CitizenTaskDistributionMapper.map(updatedCitizen);
    }

    /**
     * Fetches all practitioners for the organization and all its child organizations
     */
    public List<PractitionerDTO> getPractitionersByParentOrganization(FHIRId organizationId) throws ServiceException {
        // Uses the same descendant-plus-self id list as the overview, so practitioners of every
        // nested organization are included.
        List<IdDt> organizationIds = getOrganizationWithChildrenIds(organizationId);

        return taskService.getPractitionersByOrganizations(organizationIds).stream().map(practitioner -> PractitionerDTO.mapDTO(practitioner)).collect(Collectors.toList());
    }

    /**
     * Reads the tasks back by the ids of the previously loaded tasks. Care-home tasks come first
     * and organizational tasks are appended, so the output is grouped by type rather than
     * following the input order.
     */
    private List<DistributionTaskDTO> readUpdatedDistributedTasks(Map<IdDt, CuraCareHomeTask> careHomeTaskMap, Map<IdDt, CuraOrganizationalTask> organizationTaskMap) throws ServiceException {
        List<IdDt> careHomeKeys = careHomeTaskMap.values().stream().map(careHomeTask -> careHomeTask.getId()).collect(Collectors.toList());
        List<DistributionTaskDTO> distributedTaskDTOS = taskService.getCareHomeTasksByIds(careHomeKeys).stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList());
        List<IdDt> organizationKeys = organizationTaskMap.values().stream().map(task -> task.getId()).collect(Collectors.toList());
        distributedTaskDTOS.addAll(taskService.getOrganizationalTasksByIds(organizationKeys).stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList()));
        return distributedTaskDTOS;
    }

    /**
     * The Set drops duplicate ids, so a task listed twice in the input is loaded only once.
     */
    private Set<IdDt> getTasksIds(List<DistributionTaskDTO> distributionTasks, DistributionTaskType taskType) {
        return distributionTasks.stream()
                .filter(distributionTaskDTO ->
                        distributionTaskDTO.taskType == taskType)
                .map(distributionTaskDTO -> distributionTaskDTO.id.getIdDt()).collect(Collectors.toSet());
    }

    /**
     * Builds owner references to practitioners from each owner's id and sets them on the loaded
     * task wrapper, collecting the results for saving. Every input task of these two types must
     * have been returned by the map queries, because the map lookup is used without a null check.
     */
    private List<FhirWrapper> updateDistributedTaskOwners(List<DistributionTaskDTO> distributionTasks,
                                                          Map<IdDt, CuraCareHomeTask> careHomeTaskMap, Map<IdDt, CuraOrganizationalTask> organizationTaskMap) {
        List<FhirWrapper> listTasksToSave = new ArrayList<>();
        for (DistributionTaskDTO distributionTaskDTO : distributionTasks) {
            List ownerReferences = distributionTaskDTO.owners.stream().map(owner -> owner.id.getReference(CuraPractitioner.class)).collect(Collectors.toList());
            switch (distributionTaskDTO.taskType) {
                case ORGANIZATIONAL_TASK:
                    listTasksToSave.add(organizationTaskMap.get(distributionTaskDTO.id.getIdDt()).setOwners(ownerReferences));
                    break;
                case CAREHOME_TASK:
                    listTasksToSave.add(careHomeTaskMap.get(distributionTaskDTO.id.getIdDt()).setOwners(ownerReferences));
                    break;
                // Tasks of other types are skipped here, and since neither map holds them they are
                // also absent from the read-back result.
                default:
                    break;
            }
        }
        return listTasksToSave;
    }

    /**
     * Attaches the citizens' care-home tasks in the period, scoped to the overview's
     * organizations, to the citizen named by each task's citizen id part. Each returned task must
     * belong to a listed citizen, because the lookup is used without a null check, and citizen ids
     * must be unique for Collectors.toMap.
     */
    private void findAndSetupTasks(CitizenTaskDistributionDTO citizenTaskDistributionDTO, Date from, Date to, List<IdDt> allOrganizationIds) throws ServiceException {
        List<FHIRId> ids = citizenTaskDistributionDTO.citizenDistributions
                .stream().map(citizenDistributionDTO -> citizenDistributionDTO.id).collect(Collectors.toList());

        Map<String, CitizenDistributionDTO> citizenDistributionDTOMap = citizenTaskDistributionDTO.citizenDistributions.stream().collect(Collectors.toMap(citizenDistributionDTO -> citizenDistributionDTO.id.getIdPart(), citizenDistributionDTO -> citizenDistributionDTO));

        List<DistributionTaskDTO> tasks = findCitizensCareHomeTasks(ids, from, to, allOrganizationIds);
        for (DistributionTaskDTO task: tasks) {
            citizenDistributionDTOMap.get(task.citizenId.getIdPart()).distributionTasks.add(task);
        }
    }

    /**
     * Collects one citizen's care-home tasks, passing null instead of an organization list,
     * together with the citizen's appointments, and flags each with fromFullProgram = true before
     * appending them.
     */
    private void findAndSetupTasksCitizenFullProgram(CitizenDistributionDTO citizenDistributionDTO, Date from, Date to) throws ServiceException {
        FHIRId id = citizenDistributionDTO.id;

        List<DistributionTaskDTO> tasks = findCitizensCareHomeTasks(Collections.singletonList(id), from, to, null);
        tasks.addAll(findAppointments(Collections.singletonList(id), from, to));
        tasks.forEach(task -> task.fromFullProgram = true);

        citizenDistributionDTO.distributionTasks.addAll(tasks);
    }

    /**
     * Collects one practitioner's care-home tasks, organizational tasks and appointments, flags
     * each with fromFullProgram = true, and appends them to the practitioner's list.
     */
    private void findAndSetupTasksPractitionerFullProgram(PractitionerDistributionDTO practitionerDistributionDTO, Date from, Date to) throws ServiceException {
        FHIRId id = practitionerDistributionDTO.practitioner.id;

        List<DistributionTaskDTO> tasks = findPractitionerCareHomeTasks(id, from, to);
        tasks.addAll(findPractitionerOrganizationalTasks(id, from, to));
        tasks.addAll(findPractitionerAppointments(id, from, to));
        tasks.forEach(task -> task.fromFullProgram = true);

        practitionerDistributionDTO.distributionTasks.addAll(tasks);
    }

    /**
     * The parameter holds the list of all organization ids, not a single id.
     */
    private List<CitizenDistributionDTO> findCitizens(List<IdDt> organizationId) throws ServiceException {
        List<CuraCitizen> citizens = taskService.getCitizensByCareProviderOrganizations(organizationId);
        return citizens.stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList());
    }

    /**
     * Will search for practitioners from all organizations.
     */
    private List<PractitionerDistributionDTO> findPractitioners(
            CitizenTaskDistributionDTO citizenTaskDistributionDTO, List<IdDt> organizationId, Date periodStart, Date periodEnd) throws ServiceException {
        // Practitioners who own any task in the overview come first, and practitioners on duty in
        // the period but not among them are appended. The owner list is passed to the roster step,
        // which attaches duty slots to those entries in place.
        List<PractitionerDistributionDTO> practitionerDistributions = findPractitionersWithTasks(citizenTaskDistributionDTO);
        practitionerDistributions.addAll(findPractitionersFromDutyRoster(organizationId, periodStart, periodEnd, practitionerDistributions));

        return practitionerDistributions;
    }

    /**
     * Only active practitioners of the given organizations are considered for the roster.
     */
    private List<PractitionerDistributionDTO> findPractitionersFromDutyRoster(List<IdDt> organizationId, Date periodStart, Date periodEnd, List<PractitionerDistributionDTO> practitionerDistributions) throws ServiceException {
        return getPractitionerOnDutyRoster(taskService.getActivePractitionersByOrganizations(organizationId), periodStart, periodEnd, practitionerDistributions, organizationId);
    }

    /**
     * returns practitioners that have duty roster slots, this method assigns duty roster slots to field practitioners, and generates practitioner distribution for pools
     */
    public List<PractitionerDistributionDTO> getPractitionerOnDutyRoster(List<CuraPractitioner> practitioners, Date periodStart, Date periodEnd, List<PractitionerDistributionDTO> fieldPractitioners, List<IdDt> organizationIds) throws ServiceException {
        // Slots are grouped by practitioner id part in a LinkedHashMultiMap, so each
        // practitioner's slots stay in the order the calculator returned them.
        List<PractitionerDistributionDTO> practitionerDistributions = new ArrayList<>();
        List<DutyRosterSlotDTO> slots = getDutyRosterNettoSlots(practitioners.stream().map(practitioner -> practitioner.getId()).collect(Collectors.toList()), periodStart, periodEnd, organizationIds);
        MultiMap<String, DutyRosterSlotDTO> practitionerSlots = new LinkedHashMultiMap<>();
        slots.forEach(slot -> practitionerSlots.put(slot.getPractitionerId().getIdPart(), slot));

        // Setup duty roster slots on field practitioners
        for (PractitionerDistributionDTO practitionerDistributionDTO : fieldPractitioners) {
            // remove takes the field practitioner's slots out of the map, so the loop below cannot
            // list the same practitioner again as a pool entry, and this loop must therefore run
            // first. For example, a field practitioner P with two slots receives both, and P is
            // skipped below even if it appears in practitioners. A field practitioner with no
            // slots keeps its existing dutyRosterSlots.
            final Set<DutyRosterSlotDTO> slotsOfPractitioner = practitionerSlots.remove(practitionerDistributionDTO.practitioner.id.getIdPart());
            if (!slotsOfPractitioner.isEmpty()) {
                practitionerDistributionDTO.dutyRosterSlots = new ArrayList<>(slotsOfPractitioner);
            }
        }

        // Setup pools that are on duty and not already listed as field practitioners
        for (CuraPractitioner practitioner : practitioners) {
            // Only practitioners with slots still in the map get a new distribution entry holding
            // those slots, so practitioners without duty in the period are left out.
            final Set<DutyRosterSlotDTO> dutyRosterSlotDTOS = practitionerSlots.get(practitioner.getId().getIdPart());
            if (!dutyRosterSlotDTOS.isEmpty()) {
                practitionerDistributions.add(CitizenTaskDistributionMapper.map(practitioner, new ArrayList<>(dutyRosterSlotDTOS)));
            }
        }

        return practitionerDistributions;
    }

    /**
     * Fetches raw duty roster slots for the practitioners, period and organizations, and returns
     * what calculateNettoPresentSlots derives from them.
     */
    public List<DutyRosterSlotDTO> getDutyRosterNettoSlots(List<IdDt> practitionerId, Date periodStart, Date periodEnd, List<IdDt> organizationIds) throws ServiceException {
        return DutyRosterNettoSlotsCalculator.calculateNettoPresentSlots(taskService.getDutyRosterSlots(practitionerId, periodStart, periodEnd, organizationIds));
    }

    /**
     * Collects the id part of every owner of every citizen task and organizational task, then
     * loads those practitioners. Both citizenDistributions and organizationalDistributions must be
     * filled before this runs. The id list holds a practitioner once per owned task, so it can
     * repeat ids.
     */
    private List<PractitionerDistributionDTO> findPractitionersWithTasks(CitizenTaskDistributionDTO citizenTaskDistributionDTO) throws ServiceException {
        List<String> practitionerIds = new ArrayList<>();
        for (CitizenDistributionDTO citizenDistributionDTO : citizenTaskDistributionDTO.citizenDistributions) {
            for (DistributionTaskDTO distributionTaskDTO : citizenDistributionDTO.distributionTasks) {
                for (PractitionerDTO practitionerDTO : distributionTaskDTO.owners) {
                    practitionerIds.add(practitionerDTO.id.getIdPart());
                }
            }
        }
        for (DistributionTaskDTO distributionTaskDTO : citizenTaskDistributionDTO.organizationalDistributions) {
            for (PractitionerDTO practitionerDTO : distributionTaskDTO.owners) {
                practitionerIds.add(practitionerDTO.id.getIdPart());
            }
        }

        // Find practitioner entries from ids
        return findPractitionersByIds(practitionerIds);
    }

    /**
     * organizationIds is null when called from the citizen full program.
     */
    private List<DistributionTaskDTO> findCitizensCareHomeTasks(List<FHIRId> citizensId, Date from, Date to, List<IdDt> organizationIds) throws ServiceException {
        List<CuraCareHomeTask> tasks = taskService.getCitizensTasks(citizensId, from, to, organizationIds);
        return tasks.stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList());
    }

    private List<DistributionTaskDTO> findPractitionerCareHomeTasks(FHIRId practitionerId, Date from, Date to) throws ServiceException {
        List<CuraCareHomeTask> tasks = taskService.getPractitionerTasks(practitionerId, from, to);
        return tasks.stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList());
    }

    private List<DistributionTaskDTO> findOrganizationalTasks(List<IdDt> organizationId, Date from, Date to) throws ServiceException {
        List<CuraOrganizationalTask> tasks = taskService.getOrganizationalTasks(organizationId, from, to);
        return tasks.stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList());
    }

    private List<DistributionTaskDTO> findPractitionerOrganizationalTasks(FHIRId practitionerId, Date from, Date to) throws ServiceException {
        List<CuraOrganizationalTask> tasks = taskService.getPractitionerOrganizationalTasks(practitionerId, from, to);
        return tasks.stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList());
    }

    private List<DistributionTaskDTO> findAppointments(List<FHIRId> citizenIds, Date from, Date to) throws ServiceException {
        return taskService.getAppointments(citizenIds, from, to).stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList());
    }

    /**
     * Reuses the appointment query used for citizens, passing the practitioner id as the only
     * element of the id list.
     */
    private List<DistributionTaskDTO> findPractitionerAppointments(FHIRId practitionerId, Date from, Date to) throws ServiceException {
        return taskService.getAppointments(Collections.singletonList(practitionerId), from, to).stream().map(CitizenTaskDistributionMapper::map).collect(Collectors.toList());
    }

    /**
     * Builds a map from citizen IdDt to mapped contact DTOs, with one entry per key the service
     * returns, mapping each contact separately with CitizenInternalContactDTOMapper.
     */
    private Map<IdDt, List<CitizenInternalContactDTO>> findContactPersons(CitizenTaskDistributionDTO citizenTaskDistributionDTO) throws ServiceException {
        List<FHIRId> ids = citizenTaskDistributionDTO.citizenDistributions
                .stream()
                .map(citizenDistributionDTO -> citizenDistributionDTO.id)
                .collect(Collectors.toList());

        Map<IdDt, List<CitizenInternalContactDTO>> citizenIdListOfContactsMap = new HashMap<>();

        Map<IdDt, List<CitizenInternalContact>> someContacts = taskService.getCitizenContacts(ids);

        someContacts.keySet().forEach(key -> {
            List<CitizenInternalContactDTO> listOfContacts = new ArrayList<>();
            List<CitizenInternalContact> citizenContacts = someContacts.get(key);
            for (CitizenInternalContact citizenContact : citizenContacts) {
                listOfContacts.add(CitizenInternalContactDTOMapper.map(citizenContact));
            }
            citizenIdListOfContactsMap.put(key, listOfContacts);
        });

        return citizenIdListOfContactsMap;
    }

    /**
     * Sets each citizen's internalContacts by IdDt lookup, and a citizen with no entry gets null,
     * because HashMap.get returns null for an absent key.
     */
    private void findAndSetupInternalContacts(CitizenTaskDistributionDTO citizenTaskDistributionDTO) throws ServiceException {
        Map<IdDt, List<CitizenInternalContactDTO>> citizenIdListOfInternalContactMap = findContactPersons(citizenTaskDistributionDTO);
        for (CitizenDistributionDTO citizenDistributionDTO: citizenTaskDistributionDTO.citizenDistributions) {
            citizenDistributionDTO.internalContacts = citizenIdListOfInternalContactMap.get(citizenDistributionDTO.id.getIdDt());
        }
    }

    /**
     * Loads practitioners by id part, maps them and sorts them by the natural order of the
     * practitioner name. Every practitioner list built through this method, including the task
     * owners in the overview, is therefore ordered by name.
     */
    private List<PractitionerDistributionDTO> findPractitionersByIds(List<String> practitionerIds) throws ServiceException {
        List<CuraPractitioner> practitioners = taskService.getPractitionersByIds(practitionerIds);
        return practitioners.stream().map(CitizenTaskDistributionMapper::map).sorted(Comparator.comparing(practitionerDistributionDTO -> practitionerDistributionDTO.practitioner.name)).collect(Collectors.toList());
    }
}
