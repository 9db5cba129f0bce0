/*
 * Loads a citizen's open tasks for the citizen overview and maps each one to a
 * CitizenOverviewTasksDTO. At class load, the static sets of task types are combined into two
 * lists of type codes, one for web and one for mobile. The public methods drop the codes that the
 * multiplatform task service supports, search for matching open tasks without a deadline and map
 * the results in order. Tasks with a deadline come through a separate method that delegates the
 * search to TaskService.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper.CitizenOverviewTaskDTOMapper;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CitizenOverviewTasksService {
    /**
     * The seven correspondence types are excluded from both code lists.
     */
    private static final EnumSet<TaskType> correspondanceTypes = EnumSet.of(
            TaskType.PENDING_COMMUNICATION,
            TaskType.FAILED_COMMUNICATION,
            TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
            TaskType.INCOMING_COMMUNICATION,
            TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
            TaskType.INCOMING_DIGITAL_POST_CITIZEN,
            TaskType.INCOMING_DIGITAL_POST_ORGANIZATION
    );

    private static final EnumSet<TaskType> aidTypes = EnumSet.of(
            TaskType.AID_PURCHASE_NEW_PURCHASE,
            TaskType.AID_PURCHASE_MINIMUM_STOCK,
            TaskType.AID_PURCHASE_FOLLOW_UP,
            TaskType.AID_ASSESSMENT,
            TaskType.AID_REQUISITION_REJECTED,
            TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE,
            TaskType.FAILED_REQUISITION_FOR_CITIZEN,
            TaskType.FAILED_REQUISITION_FOR_LOCATION,
            TaskType.AID_REMINDER_TASK
    );

    /**
     * These three aid types stay in the web list, while the web list excludes the other aid types.
     */
    private static final EnumSet<TaskType> webAidTaskTypes = EnumSet.of(
            TaskType.AID_REQUISITION_REJECTED,
            TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE,
            TaskType.FAILED_REQUISITION_FOR_CITIZEN
    );

    /**
     * Starts as a copy of all nine aid types. The static block then removes the three web aid
     * types, which leaves six.
     */
    private static final EnumSet<TaskType> nonWebAidTaskTypes = EnumSet.copyOf(aidTypes);

    private static final EnumSet<TaskType> externalReportingTypes = EnumSet.of(
            TaskType.FAILED_NAB_SCHEMA,
            TaskType.FAILED_SMDB_SCHEMA
    );

    private static final List<String> nonCorrespondenceTaskTypesForWeb;
    private static final List<String> nonCorrespondenceTaskTypes;


    static {
        // This has to run before the lists are built, because getNonCorrespondenceTaskTypesForWeb
        // reads nonWebAidTaskTypes. The field initializers above have already run at this point,
        // since static initialization follows textual order.
        nonWebAidTaskTypes.removeAll(webAidTaskTypes); // remove all the web aid types from aid types
        nonCorrespondenceTaskTypesForWeb = getNonCorrespondenceTaskTypesForWeb();
        nonCorrespondenceTaskTypes = getNonCorrespondenceTaskTypes();
    }


    private final FhirServiceWrapper fhirServiceWrapper;
    private final TaskService taskService;
    private final ISimpleTaskServiceAPI simpleTaskService;

    @Inject
    public CitizenOverviewTasksService(FhirServiceWrapper fhirServiceWrapper, TaskService taskService, ISimpleTaskServiceAPI simpleTaskService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.taskService = taskService;
        this.simpleTaskService = simpleTaskService;
    }


    // filter out task types supported by the multiplatform task service
    public List<CitizenOverviewTasksDTO> getAllCitizenOverviewTasks(IdDt citizenId) throws ServiceException {
        // The multiplatform supported types are fetched again for each code in the filter, and a
        // code is dropped when that collection contains it.
        return getCitizenOverviewTasksDTOModels(getTasksForCitizen(citizenId,
                        nonCorrespondenceTaskTypesForWeb.stream()
                        .filter(s -> !simpleTaskService.getMultiplatformSupportedTaskTypes().contains(s))
                        .collect(Collectors.toList())));
    }

    // filter out task types supported by the multiplatform task service
    public List<CitizenOverviewTasksDTO> getAllCitizenOverviewTasksMobile(IdDt citizenId) throws ServiceException {
        // Works like the web variant but starts from the mobile code list, which excludes every
        // aid type and both external reporting types yet keeps ADMINISTRATION_NOTE_FOLLOW_UP.
        return getCitizenOverviewTasksDTOModels(getTasksForCitizen(citizenId,
                        nonCorrespondenceTaskTypes.stream()
                        .filter(s -> !simpleTaskService.getMultiplatformSupportedTaskTypes().contains(s))
                        .collect(Collectors.toList())));
    }

    /**
     * Returns the tasks with a deadline for the given citizen.
     */
    public List<CitizenOverviewTasksDTO> getTasksWithDeadlineForCitizenOverview(Reference<CuraCitizen> citizenReference) throws ServiceException {
        return getCitizenOverviewTasksDTOModels(taskService.getTasksWithDeadlineForCitizenOverview(citizenReference));
    }


    private List<CuraSimpleTask> getTasksForCitizen(IdDt citizenId, List<String> taskTypes) throws ServiceException {
        // Matches tasks whose type code is in the list, whose for-reference is the citizen, whose
        // status is one of TaskService.openTaskStatuses and which have no deadline. Tasks with a
        // deadline are left to getTasksWithDeadlineForCitizenOverview.
        return fhirServiceWrapper.searchForType(CuraSimpleTask.class, getIncludes(),
                CuraSimpleTask.TYPE.matches().values(taskTypes),
                CuraSimpleTask.FOR.hasId(citizenId),
                CuraSimpleTask.STATUS.matches().values(TaskService.openTaskStatuses),
                CuraSimpleTask.DEADLINE.isMissing(true)
        );
    }

    /**
     * These FHIR includes ask the server to return the referenced for, owner, subject and managing
     * organization resources in the same search result.
     */
    private List<Include> getIncludes() {
        List<Include> list = new ArrayList<Include>();

        list.add(CuraSimpleTask.INCLUDE_FOR);
        list.add(CuraSimpleTask.INCLUDE_OWNER);
        list.add(CuraSimpleTask.INCLUDE_SUBJECT);
        list.add(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION);
        return list;
    }

    private static List<String> getNonCorrespondenceTaskTypesForWeb() {
        // The web list works out to every TaskType except the seven correspondence types,
        // ADMINISTRATION_NOTE_FOLLOW_UP and the six non-web aid types. The three web aid types and
        // both external reporting types therefore remain.
        EnumSet<TaskType> nonCorrespondenceTaskTypes = EnumSet.complementOf(correspondanceTypes);
        nonCorrespondenceTaskTypes.remove(TaskType.ADMINISTRATION_NOTE_FOLLOW_UP);
        nonCorrespondenceTaskTypes.removeAll(CitizenOverviewTasksService.nonWebAidTaskTypes);
        return convertToCode(nonCorrespondenceTaskTypes);
    }

    private static List<String> convertToCode(Collection<TaskType> types) {
        // Codes follow the collection's iteration order, which for an EnumSet is declaration
        // order.
        List<String> converted = new ArrayList<>(types.size());
        for (TaskType type : types) {
            converted.add(type.getCode());
        }
        return converted;
    }

    private List<CitizenOverviewTasksDTO> getCitizenOverviewTasksDTOModels(List<CuraSimpleTask> simpleTasksByPractitioner) {
        // Produces one DTO per task, in the order of the search result; an empty result gives an
        // empty list.
        List<CitizenOverviewTasksDTO> models = new ArrayList<>(simpleTasksByPractitioner.size());
        for (CuraSimpleTask task : simpleTasksByPractitioner) {
            models.add(CitizenOverviewTaskDTOMapper.map(task));
        }
        return models;
    }

    private static List<String> getNonCorrespondenceTaskTypes() {
        // Unlike the web list, this removes every aid type and both external reporting types, and
        // it keeps ADMINISTRATION_NOTE_FOLLOW_UP.
        EnumSet<TaskType> nonCorrespondenceTaskTypes = EnumSet.complementOf(correspondanceTypes);
        nonCorrespondenceTaskTypes.removeAll(CitizenOverviewTasksService.aidTypes);
        nonCorrespondenceTaskTypes.removeAll(CitizenOverviewTasksService.externalReportingTypes);
        return convertToCode(nonCorrespondenceTaskTypes);
    }
}
