/*
 * Runs FHIR searches for care home tasks and gathers the results for a citizen or a practitioner
 * over a date range. Each public query builds one criterion (subject, owner or performer) and
 * hands it to getTasks, which runs three searches through the shared FhirServiceWrapper and
 * concatenates their results. The three searches cover care home and extra tasks by actual start
 * date, acute visits still planned with no performed date, and acute visits done or cancelled by
 * performed date. getPractitionerTasks merges the owner and performer results and removes
 * duplicates by id part. The helper keeps no state beyond the wrapper, so calls can be made in any
 * order.
 */
package com.privivio.cura.client.core.domain.todaysappointments;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Helps with searching for tasks
 */
public class CareHomeTaskSearchHelper {
    /**
     * Asks every search to return the owner, performer, subject and procedure request resources
     * referenced by the tasks along with the tasks themselves.
     */
    private static final List<Include> INCLUDES = Arrays.asList(
            CuraCareHomeTask.INCLUDE_OWNER,
            CuraCareHomeTask.INCLUDE_PERFORMER,
            CuraCareHomeTask.INCLUDE_SUBJECT,
            CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST);

    private final FhirServiceWrapper fhirServiceWrapper;

    public CareHomeTaskSearchHelper(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Get the tasks for a citizen in the given period
     *
     * @param citizenIds The citizen IDs
     * @param from From date
     * @param to To date
     *
     * @return List of tasks
     *
     * @throws ServiceException throws service exception
     */
    public List<CuraCareHomeTask> getCitizensTasks(IdDt citizenIds, Date from, Date to) throws ServiceException {
        // The id is used as a subject criterion, so the result holds that subject's tasks from the
        // same three searches the practitioner queries use.
        return getTasks(from, to, CuraCareHomeTask.SUBJECT.hasId(citizenIds));
    }

    /**
     * Get the tasks for a practitioner: tasks owned by the practitioner that have no other performer,
     * together with tasks performed by the practitioner, without duplicates.
     *
     * @param practitionerId the practitioner Id
     * @param from           from date
     * @param to             to date
     *
     * @return the list of tasks
     */
    public List<CuraCareHomeTask> getPractitionerTasks(IdDt practitionerId, Date from, Date to) throws ServiceException {
        // Both lookups run before any filtering, and each one makes three searches.
        List<CuraCareHomeTask> practitionerTasksByOwner = getPractitionerTasksByOwner(practitionerId, from, to);
        List<CuraCareHomeTask> practitionerTasksByPerformer = getPractitionerTasksByPerformer(practitionerId, from, to);

        // Owned tasks are kept only when no performer is set or the performer is this
        // practitioner, compared by id part; a task owned by P but performed by Q is dropped here
        // and is found by Q's performer search instead.
        List<CuraCareHomeTask> practitionerTasksByOwnerWithoutPerformer = practitionerTasksByOwner.stream()
                .filter(curaCareHomeTask -> curaCareHomeTask.getPerformer().isEmpty() || curaCareHomeTask.getPerformer().getId().getIdPart().equals(practitionerId.getIdPart()))
                .collect(Collectors.toList());

        // Owner results go in first, so when a task is in both lists the owner copy is the one
        // kept.
        Set<String> seenTaskIds = new HashSet<>();
        List<CuraCareHomeTask> uniqueTasks = new ArrayList<>();
        uniqueTasks.addAll(practitionerTasksByOwnerWithoutPerformer);
        uniqueTasks.addAll(practitionerTasksByPerformer);
        // Set.add returns false for an id part already seen, so removeIf drops each later
        // occurrence; a task both owned and performed by P appears once.
        uniqueTasks.removeIf(curaCareHomeTask -> !seenTaskIds.add(curaCareHomeTask.getId().getIdPart()));

        return uniqueTasks;
    }

    public List<CuraCareHomeTask> getPractitionerTasksByOwner(IdDt practitionerId, Date from, Date to) throws ServiceException {
        return getTasks(from, to, CuraCareHomeTask.OWNER.hasId(practitionerId));
    }

    public List<CuraCareHomeTask> getPractitionerTasksByPerformer(IdDt practitionerId, Date from, Date to) throws ServiceException {
        return getTasks(from, to, CuraCareHomeTask.PERFORMER.hasId(practitionerId));
    }

    /**
     * The lists are concatenated without deduplication; the searches differ in kind or status, so
     * a task with one kind and one status matches at most one of them.
     */
    private List<CuraCareHomeTask> getTasks(Date from, Date to, ICriterion searchField) throws ServiceException {
        List<CuraCareHomeTask> tasks = new ArrayList<>();
        tasks.addAll(getCitizenTasksAndExtraVisits(from, to, searchField));
        tasks.addAll(getPlannedAcuteVisits(searchField));
        tasks.addAll(getCancelledOrDeliveredAcuteVisits(from, to, searchField));
        return tasks;
    }

    /**
     * Both bounds are inclusive and compared at second precision.
     */
    private List<CuraCareHomeTask> getCitizenTasksAndExtraVisits(Date from, Date to, ICriterion searchField) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraCareHomeTask.class,
                INCLUDES,
                searchField,
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.CARE_HOME.getCode(), CareHomeTaskKind.EXTRA.getCode()),
                CuraCareHomeTask.ACTUALSTARTDATE.beforeOrEquals().second(to),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(from));
    }

    /**
     * No date bounds apply, so every planned acute visit without a performed date is returned
     * whatever range is asked for.
     */
    private List<CuraCareHomeTask> getPlannedAcuteVisits(ICriterion searchField) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraCareHomeTask.class,
                INCLUDES,
                searchField,
                CuraCareHomeTask.KIND.matches().value(CareHomeTaskKind.ACUTE.getCode()),
                CuraCareHomeTask.TASKSTATUS.matches().value(CareHomeTaskStatus.PLANNED.getCode()),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true));
    }

    /**
     * Bounded by performed date instead of actual start date, inclusive at both ends.
     */
    private List<CuraCareHomeTask> getCancelledOrDeliveredAcuteVisits(Date from, Date to, ICriterion searchField) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraCareHomeTask.class,
                INCLUDES,
                searchField,
                CuraCareHomeTask.KIND.matches().value(CareHomeTaskKind.ACUTE.getCode()),
                CuraCareHomeTask.TASKSTATUS.matches().values(
                        CareHomeTaskStatus.DONE.getCode(), CareHomeTaskStatus.CANCELLED.getCode()
                ),
                CuraCareHomeTask.PERFORMEDDATE.afterOrEquals().second(from),
                CuraCareHomeTask.PERFORMEDDATE.beforeOrEquals().second(to)
        );
    }
}
