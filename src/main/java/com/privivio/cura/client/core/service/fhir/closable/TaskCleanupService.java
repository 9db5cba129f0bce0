package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Cleanup service for the open simple tasks of a citizen
 */
public class TaskCleanupService extends SecuredClosableResourceCleanupService {
    /**
     * Only tasks in these statuses are searched for, so tasks that are already finished or
     * cancelled are never offered for closing.
     */
    private final static List<String> CLOSABLE_TASK_STATUSES = Arrays.asList(
            TaskStatus.REQUESTED.getCode(),
            TaskStatus.RECEIVED.getCode(),
            TaskStatus.ACCEPTED.getCode(),
            TaskStatus.READY.getCode(),
            TaskStatus.IN_PROGRESS.getCode(),
            TaskStatus.ON_HOLD.getCode(),
            TaskStatus.FAILED.getCode()
    );

    /**
     * The managing organisation is included because the permission check reads it. The same
     * includes are used for search and for read, so both paths see the same resource graph.
     */
    private final static List<Include> INCLUDES = Arrays.asList(
            CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION,
            CuraSimpleTask.INCLUDE_FOR,
            CuraSimpleTask.INCLUDE_OWNER,
            CuraSimpleTask.INCLUDE_SUBJECT,
            CuraSimpleTask.INCLUDE_REQUESTER
    );

    private final ClosableResourceMapper<CuraSimpleTaskFHIR, CuraSimpleTask> mapper = new TaskClosableResourceMapper();

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TaskService taskService;

    @Inject
    public TaskCleanupService(FhirServiceWrapper fhirServiceWrapper,
                              TaskService taskService,
                              UserAuthorizer userAuthorizer,
                              UserContext userContext,
                              OrganizationService organizationService) {
        super(userContext, organizationService, userAuthorizer);
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.taskService = taskService;
    }

    /**
     * {@inheritDoc}
     *
     * @return The ClosableTypeEnum for Task
     */
    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.TASK;
    }

    /**
     * {@inheritDoc}
     *
     * @param citizenId The ID of the citizen
     * @return The resources the are found
     * @throws ServiceException         If there's a pipeline service problem
     */
    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException {
        // The search is limited to the citizen and the closable statuses; each task's closable
        // flag is then set from the user's organisation tree.
        return checkClosableByPermission(fhirServiceWrapper.searchForType(
                CuraSimpleTask.class,
                INCLUDES,
                buildSearchCriteria(citizenId)), this::extractOwningOrganization, mapper);
    }

    /**
     * @param resources   The IDs of the tasks to be closed
     * @param closeParams Close parameters if applicable
     * @throws ServiceException         If there's a pipeline service problem
     */
    @Override
    public void closeSpecificResources(List<FHIRId> resources, CloseParam closeParams) throws ServiceException {
        // The tasks are read back from the server, not trusted from the client's IDs, so the
        // organisation check uses the stored managing organisation.
        List<CuraSimpleTask> tasks = fhirServiceWrapper
                .readWithIds(
                        CuraSimpleTask.class,
                        FHIRId.getFHIRIdsAsIdDts(resources),
                        INCLUDES
                );
        // This must run before handleSimpleTasks, since it throws and aborts the whole batch if
        // any task lies outside the user's organisations.
        checkPermissionToCloseResources(tasks, this::extractOwningOrganization);

        taskService.handleSimpleTasks(tasks);
    }



    /**
     * Extracts the managing organisation of a task
     *
     * @param task The instance of the CuraSimpleTask
     * @return The managing organisation of the Task
     */
    private List<Reference<CuraOrganization>> extractOwningOrganization(CuraSimpleTask task) {
        // A task has a single managing organisation. When it is null, the list holds a null entry,
        // which computeClosableFunc filters out, so the task counts as closable.
        return Arrays.asList(task.getManagingOrganization());
    }

    /**
     * Computes the criteria for Task select having allowed status values and being assigned to the citizen with the given ID;
     *
     * @param citizenId The ID of the citizen
     * @return The criteria list to compose the search for Task
     */
    private List<ICriterion<? extends IParam>> buildSearchCriteria(FHIRId citizenId) {
        // The capacity of 2 matches the two criteria added below, which are status and subject.
        List<ICriterion<? extends IParam>> criterionList = new ArrayList<>(2);
        criterionList.add(
                CuraSimpleTask.STATUS.matches()
                        .values(CLOSABLE_TASK_STATUSES));
        criterionList.add(
                CuraSimpleTask.FOR.hasId(citizenId.getIdDt()));
        return criterionList;
    }
}
