/*
 * Reads, searches, changes and saves care home tasks of kinds CARE_HOME, ACUTE and EXTRA through
 * two FHIR service wrappers. The default wrapper serves most reads and searches, and the online
 * wrapper runs server operations and online searches. The online wrapper also saves any task that
 * the default wrapper reads back as null. The move and timeslot methods read a task, rewrite its
 * actual start and end dates, clear its owners and save it through saveTaskOfflineOrOnline. The
 * canMove checks decide by kind, status and the login organization hierarchy whether such a move
 * is allowed. Most query methods run several searches with criteria that do not overlap, then
 * concatenate the results or group them by citizen id or practitioner reference.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Implements the move operations of CanMoveCarehomeTaskService and adds status updates, owner
 * handling and the searches that feed shift, calendar and visit-card views.
 */
public class CareHomeTaskService implements CanMoveCarehomeTaskService {

    /**
     * Default number of days passed to the settings lookup in getPlanRollOutLimit, used when the
     * system setting supplies no value of its own.
     */
    private static final int DEFAULT_CARE_HOME_PLAN_ROLL_OUT_LIMIT = 14;
    public static boolean shouldShowCareHomeTaskTestCard;
    /**
     * Status codes PLANNED and DONE, used only by the Android calendar searches so that cancelled
     * tasks are left out of their results.
     */
    private static final List<String> STATUSES_EXCEPT_CANCELLED = Arrays.asList(CareHomeTaskStatus.PLANNED.getCode(), CareHomeTaskStatus.DONE.getCode());

    /**
     * Default wrapper used by most reads, searches and saves in this class.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final SettingServiceWrapper settingService;

    private final CuraLogger curaLogger;

    private final LoginHierarchyService loginHierarchyService;

    /**
     * Online wrapper used by the online searches, the next-appointment operation and saves of
     * tasks the default wrapper does not return.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    /**
     * Every dependency is injected and stored in final fields, so one instance keeps the same
     * wrappers and services for its whole life.
     */
    @Inject
    public CareHomeTaskService(FhirServiceWrapper fhirServiceWrapper,
                               SettingServiceWrapper settingService,
                               CuraLogger curaLogger, LoginHierarchyService loginHierarchyService,
                               FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.settingService = settingService;
        this.curaLogger = curaLogger;
        this.loginHierarchyService = loginHierarchyService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * Saves through the default wrapper only, whatever the task's origin.
     */
    public void saveTask(CuraCareHomeTask curaCareHomeTask) throws ServiceException {
        this.fhirServiceWrapper.saveResource(curaCareHomeTask);
    }

    /**
     * Picks the save path by reading the task through the default wrapper first. A non-null result
     * sends the save to that wrapper, and a null result sends it to the online wrapper. The read
     * only decides the route, so the task passed in is the one saved either way.
     */
    public void saveTaskOfflineOrOnline(CuraCareHomeTask curaCareHomeTask) throws ServiceException {
        CuraCareHomeTask careHomeTaskInCache = getCareHomeTask(curaCareHomeTask.getReference());
        if (careHomeTaskInCache != null) {
            saveTask(curaCareHomeTask);
        } else {
            fhirServiceOnlineWrapper.saveResource(curaCareHomeTask);
        }
    }

    @Override
    public void moveDateOnCareHomeTask(IdDt careHomeTaskId, Date newDate) throws ServiceException {
        // Reads the task through vReadWithId, the same read updateTimeslotOnCareHomeTask uses,
        // rather than readWithId.
        CuraCareHomeTask careHomeTask = fhirServiceWrapper.vReadWithId(CuraCareHomeTask.class, careHomeTaskId);

        Calendar calendar = Calendar.getInstance();

        // Computed before the start date is overwritten, because it reads both old dates. The
        // value DateUtil.daysBetween gives for the old end and start is later added to the rebuilt
        // end date, so a task spanning midnight keeps its day span on the new date.
        int visitLength = DateUtil.daysBetween(careHomeTask.getActualEndDate(), careHomeTask.getActualStartDate());

        calendar.setTime(careHomeTask.getActualStartDate());
        // Keeps the old hour and minute but moves them onto newDate. For example, a start of 22:00
        // moved to a new date becomes 22:00 on that date.
        careHomeTask.setActualStartDate(DateUtil.createMinuteAlignedDate(newDate, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));

        calendar.setTime(careHomeTask.getActualEndDate());
        // Rebuilds the end on newDate with the old end's hour and minute, then adds the day span.
        // For a task from 22:00 to 06:00 the next day, the end lands on 06:00 after the new date
        // plus that span.
        careHomeTask.setActualEndDate(DateUtil.addDays(DateUtil.createMinuteAlignedDate(newDate, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)), visitLength));

        // Moving a task removes every owner, so it has to be assigned again after the move.
        careHomeTask.setOwners(null);

        saveTaskOfflineOrOnline(careHomeTask);
    }

    @Override
    public ActivityPlanningBandModel.Shift getRelatedShiftForCareHomeTask(IdDt careHomeTaskId) throws ServiceException {
        CuraCareHomeTask careHomeTask = fhirServiceWrapper.readWithId(CuraCareHomeTask.class, careHomeTaskId);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(careHomeTask.getActualStartDate());
        int hourFrom = calendar.get(Calendar.HOUR_OF_DAY);

        calendar.setTime(careHomeTask.getActualEndDate());
        int hourTo = calendar.get(Calendar.HOUR_OF_DAY);

        return ActivityPlanningBandModel.Shift.getShiftByInterval(hourFrom, hourTo);
    }

    @Override
    public void updateTimeslotOnCareHomeTask(IdDt careHomeTaskId, ActivityPlanningBandModel.Shift newShift) throws ServiceException {
        CuraCareHomeTask careHomeTask = fhirServiceWrapper.vReadWithId(CuraCareHomeTask.class, careHomeTaskId);

        // Aligns each date to the new shift's interval bounds while keeping the date part it came
        // from.
        careHomeTask.setActualStartDate(DateUtil.createAlignedDate(careHomeTask.getActualStartDate(), newShift.getIntervalFrom()));

        careHomeTask.setActualEndDate(DateUtil.createAlignedDate(careHomeTask.getActualEndDate(), newShift.getIntervalTo()));

        // When the shift's end falls earlier in the day than its start, the aligned end lands
        // before the aligned start. Adding one day puts the end on the following day, so start
        // stays before end.
        if (careHomeTask.getActualEndDate().before(careHomeTask.getActualStartDate())) {
            careHomeTask.setActualEndDate(DateUtil.addDays(careHomeTask.getActualEndDate(), 1));
        }

        // As with a date move, a timeslot change clears the owners before the save.
        careHomeTask.setOwners(null);

        saveTaskOfflineOrOnline(careHomeTask);
    }

    /**
     * Decides per kind whether the task may change timeslot. ACUTE tasks never may. CARE_HOME
     * tasks must be PLANNED and have a supplier in the login's relevancy hierarchy. EXTRA tasks
     * must be PLANNED and shown in a citizen context. Any kind not handled by the switch reaches
     * the IllegalStateException.
     */
    public boolean canMoveToAnotherTimeslot(CuraCareHomeTask curaCareHomeTask, boolean isInCitizenContext) {
        switch (curaCareHomeTask.getKind()) {
            case CARE_HOME:
                return curaCareHomeTask.getTaskStatus() == CareHomeTaskStatus.PLANNED && loginHierarchyService.isOrganizationInRelevancyHierarchy(curaCareHomeTask.getSupplier());
            case ACUTE:
                return false;
            case EXTRA:
                return curaCareHomeTask.getTaskStatus() == CareHomeTaskStatus.PLANNED && isInCitizenContext;
        }
        throw new IllegalStateException("Unsupported kind: " + curaCareHomeTask.getKind());
    }

    /**
     * Same rules as canMoveToAnotherTimeslot, with one extra condition for CARE_HOME tasks.
     */
    public boolean canMoveToAnotherDate(CuraCareHomeTask curaCareHomeTask, boolean isInCitizenContext) {
        switch (curaCareHomeTask.getKind()) {
            case CARE_HOME:
                // Can only move the task, if it is not an everyday task
                return Boolean.FALSE.equals(curaCareHomeTask.getEveryDayTask()) && curaCareHomeTask.getTaskStatus() == CareHomeTaskStatus.PLANNED && loginHierarchyService.isOrganizationInRelevancyHierarchy(curaCareHomeTask.getSupplier());
            case ACUTE:
                return false;
            case EXTRA:
                return curaCareHomeTask.getTaskStatus() == CareHomeTaskStatus.PLANNED && isInCitizenContext;
        }
        throw new IllegalStateException("Unsupported kind: " + curaCareHomeTask.getKind());
    }

    /**
     * Clears every owner and saves through the default wrapper, not through
     * saveTaskOfflineOrOnline.
     */
    public void clearOwner(CuraCareHomeTask curaCareHomeTask) throws ServiceException {
        curaCareHomeTask.setOwners(null);
        saveTask(curaCareHomeTask);
    }

    /**
     * Stamps the change with the current time as delivery time.
     */
    public CuraCareHomeTask updateTaskStatus(CuraCareHomeTask careHomeTask, CareHomeTaskStatus status, Reference<CuraPractitioner> whoDunnit) {
        return updateTaskStatus(careHomeTask, status, whoDunnit, new Date());
    }


    /**
     * Mutates and returns the same task instance without saving it, so the caller must save. DONE
     * and CANCELLED both record the delivery time and practitioner, PLANNED clears them again, and
     * any other status only changes the status field.
     */
    public CuraCareHomeTask updateTaskStatus(CuraCareHomeTask careHomeTask, CareHomeTaskStatus status, Reference<CuraPractitioner> whoDunnit, Date deliveryTime) {
        careHomeTask.setTaskStatus(status);
        if (CareHomeTaskStatus.DONE.equals(status)) {
            careHomeTask.setPerformedDate(deliveryTime);
            careHomeTask.setPerformer(whoDunnit);

            // Only completed ACUTE or EXTRA tasks add the performer to their owners. A completed
            // CARE_HOME task keeps its owner list unchanged.
            if (Set.of(CareHomeTaskKind.ACUTE, CareHomeTaskKind.EXTRA).contains(careHomeTask.getKind())) {
                updateOwner(careHomeTask, whoDunnit);
            }
        } else if (CareHomeTaskStatus.PLANNED.equals(status)) {
            careHomeTask.setPerformedDate(null);
            careHomeTask.setPerformer(null);
        } else if (CareHomeTaskStatus.CANCELLED.equals(status)) {
            careHomeTask.setPerformedDate(deliveryTime);
            careHomeTask.setPerformer(whoDunnit);
        }
        return careHomeTask;
    }

    /**
     * Asks the server, through the online wrapper, for the next appointment date of a planned
     * procedure request. The operation's first bundle entry is read as a Parameters resource. A
     * date comes back only when nextDateExists is true and nextAppointmentDate is present; every
     * other answer gives an empty Optional.
     */
    public Optional<Date> retrieveNextCareHomeTaskDateIfExists(IdDt plannedProcedureRequestId) throws ServiceException {

        Parameters parameters = new Parameters();
        parameters.addParameter().setName("plannedProcedureRequestId").setValue(plannedProcedureRequestId);

        Object prm = fhirServiceOnlineWrapper.executeCommandGetResult(
                "$searchNextAppointmentDateForPlan",
                parameters);

        Parameters result = (Parameters) ((Bundle) prm).getEntry().get(0).getResource();

        List<Parameters.Parameter> res = result.getParameter();

        // Parameters are found by name, with the first match winning, so their order in the
        // response does not matter.
        Optional<Parameters.Parameter> nextDateExists = res.stream().filter(p -> p.getName().equals("nextDateExists")).findFirst();
        Optional<Parameters.Parameter> nextAppointmentDate = res.stream().filter(p -> p.getName().equals("nextAppointmentDate")).findFirst();

        // The value casts assume nextDateExists holds a BooleanDt and nextAppointmentDate a
        // DateTimeDt.
        if (nextDateExists.isPresent() && ((BooleanDt) nextDateExists.get().getValue()).getValue() && nextAppointmentDate.isPresent()) {
            return Optional.of((Date) ((DateTimeDt) nextAppointmentDate.get().getValue()).getValue());
        }

        return Optional.empty();
    }

    private void updateOwner(CuraCareHomeTask careHomeTask, Reference<CuraPractitioner> whoDunnit) {
        // Copying the owners into a HashSet keeps a practitioner who is already an owner from
        // being added twice. The order of the rebuilt owner list follows the set, not the previous
        // list.
        Set<Reference<CuraPractitioner>> owners = new HashSet<>(careHomeTask.getOwners());
        owners.add(whoDunnit);
        careHomeTask.setOwners(new ArrayList<>(owners));
    }

    /**
     * Get the citizens related to the given care home tasks. Citizen ids will be added to the given set
     *
     * @param tasks      the given list of care home tasks
     * @param citizenIds the set of citizen Ids which the citizens found should be added to
     */
    public void addCitizensFromExtraAcuteVisits(List<CuraCareHomeTask> tasks, Set<IdDt> citizenIds) {
        // Every task in the list is considered, whatever its kind. Tasks without a citizen
        // reference are skipped.
        for (CuraCareHomeTask task : tasks) {
            Reference<CuraCitizen> citizenReference = task.getCitizen();
            if (citizenReference != null) {
                // Versionless ids make two references to different versions of the same citizen
                // collapse into one set entry.
                citizenIds.add(citizenReference.getId().toVersionless());
            }
        }
    }

    /**
     * Online search for one citizen's CARE_HOME tasks starting between historyDate and endOfToday,
     * both ends inclusive, with their procedure requests included.
     */
    public List<CuraCareHomeTask> getCareHomeTasksOnlineWithHistoryDate(Reference<CuraCitizen> citizen, Date historyDate, Date endOfToday) throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(CuraCareHomeTask.class, Collections.singletonList(CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST),
                CuraCareHomeTask.SUBJECT.hasId(citizen.getId()),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(historyDate),
                CuraCareHomeTask.ACTUALSTARTDATE.beforeOrEquals().second(endOfToday),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.CARE_HOME.getCode()));
    }

    /**
     * Get care home tasks for the citizen with the given id with the following criteria:
     * - actual start date is between previous shift times.
     * - owner is missing
     * - status is planned
     *
     * @param citizen the given citizen reference
     * @return list of care home tasks
     */
    public List<CuraCareHomeTask> getPlannedCareHomeTasksForPreviousShift(Reference<CuraCitizen> citizen) throws ServiceException {

        // The interval is half-open: start inclusive, end exclusive. A task starting exactly at
        // the previous shift's end is left out, so it is not counted in two adjacent shifts.
        Period previousShiftPeriod = CareHomeShiftHelper.getPreviousShiftPeriod();

        return fhirServiceWrapper.searchForType(CuraCareHomeTask.class, Collections.singletonList(CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST),
                CuraCareHomeTask.SUBJECT.hasId(citizen.getId()),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(previousShiftPeriod.getStart()),
                CuraCareHomeTask.ACTUALSTARTDATE.before().second(previousShiftPeriod.getEnd()),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.CARE_HOME.getCode()),
                CuraCareHomeTask.TASKSTATUS.matches().values(CareHomeTaskStatus.PLANNED.getCode()),
                CuraCareHomeTask.OWNER.isMissing(true));
    }

    /**
     * Get care home tasks for the citizen with the given id with the following criteria:
     * - actual start date is between start and end time of current shift
     * - owner is missing
     *
     * @param citizen the given citizen reference
     * @return list of care home tasks
     */
    public List<CuraCareHomeTask> getCareHomeTasksForShift(Reference<CuraCitizen> citizen) throws ServiceException {

        // Uses the extended current shift period with the same half-open bounds as the
        // previous-shift search. Unlike that search, this one does not filter on status.
        Period extendedShiftPeriod = CareHomeShiftHelper.getCurrentShiftPeriodExtended();

        return fhirServiceWrapper.searchForType(CuraCareHomeTask.class, Collections.singletonList(CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST),
                CuraCareHomeTask.SUBJECT.hasId(citizen.getId()),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(extendedShiftPeriod.getStart()),
                CuraCareHomeTask.ACTUALSTARTDATE.before().second(extendedShiftPeriod.getEnd()),
                CuraCareHomeTask.OWNER.isMissing(true),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.CARE_HOME.getCode()));
    }

    /**
     * Maps each CARE_HOME task id to its granted procedure request, reading each distinct grant
     * once. Tasks of other kinds are dropped first. Each remaining task's procedure request must
     * be resolvable through getResource, which the included procedure request in the care home
     * task searches provides.
     */
    public Map<IdDt, CuraGrantedProcedureRequest> getGrantedProcedureRequestsForCareHomeTasks(List<CuraCareHomeTask> careHomeTasks) throws ServiceException {
        List<CuraCareHomeTask> tasks = careHomeTasks.stream().filter(task -> task.getKind() == CareHomeTaskKind.CARE_HOME).collect(Collectors.toList());

        MultiMap<IdDt, IdDt> grantIds = new HashMultiMap<>();
        // Several tasks can share one grant, so the multimap keys are grant ids and the values are
        // task ids. Unqualified versionless ids make later lookups match the ids of the resources
        // read back.
        tasks.stream().forEach(t -> grantIds.put(t.getProcedureRequest().getResource(CuraPlannedProcedureRequest.class).getGrant().getId().toUnqualifiedVersionless(), t.getId().toUnqualifiedVersionless()));

        List<CuraGrantedProcedureRequest> grantedProcedureRequests = fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, grantIds.keySet());
        Map<IdDt, CuraGrantedProcedureRequest> result = new HashMap<>();

        // Fans each grant back out to its tasks. For tasks T1 and T2 that share grant G, grantIds
        // holds G with T1 and T2, one read returns G, and the result maps both T1 and T2 to G.
        grantedProcedureRequests.stream().forEach(g -> grantIds.get(g.getId().toUnqualifiedVersionless()).stream().forEach(tId -> result.put(tId, g)));

        return result;
    }

    /**
     * Get care home tasks for the citizens in the given list.
     * - actual start date is between start and end time of current shift
     *
     * @param citizens list of citizen to retrieve care home tasks for
     * @return care home tasks grouped by citizen id
     */
    public MultiMap<String, CuraCareHomeTask> getCareHomeTasksForShift(List<Citizen> citizens) throws ServiceException {

        Period extendedShiftPeriod = CareHomeShiftHelper.getCurrentShiftPeriodExtended();

        Collection<String> citizenIds = new ArrayList<>();
        // Versionless id strings let one search cover all citizens through hasAnyOfIds.
        for (Citizen citizen : citizens) {
            citizenIds.add(citizen.getId().toVersionless().getValue());
        }

        // No includes are requested here, unlike the single-citizen variant. This search also does
        // not filter on owner.
        List<CuraCareHomeTask> tasks = fhirServiceWrapper.searchForType(CuraCareHomeTask.class, Collections.emptyList(),
                CuraCareHomeTask.SUBJECT.hasAnyOfIds(citizenIds),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(extendedShiftPeriod.getStart()),
                CuraCareHomeTask.ACTUALSTARTDATE.before().second(extendedShiftPeriod.getEnd()),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.CARE_HOME.getCode()));

        MultiMap<String, CuraCareHomeTask> careHomeTasks = new HashMultiMap<>();
        for (CuraCareHomeTask task : tasks) {
            // Groups by the bare id part of the citizen reference, so callers look tasks up by
            // that plain id string.
            careHomeTasks.put(task.getCitizen().getId().getIdPart(), task);
        }
        return careHomeTasks;
    }

    /**
     * Plain read through the default wrapper without includes. saveTaskOfflineOrOnline uses its
     * null result to choose the online save.
     */
    public CuraCareHomeTask getCareHomeTask(Reference<CuraCareHomeTask> curaCareHomeTaskReference) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraCareHomeTask.class, curaCareHomeTaskReference.getId());
    }

    /**
     * Chooses the online or the default wrapper by useOnline. Both paths include the task's
     * procedure request.
     */
    public CuraCareHomeTask getCareHomeTaskForDelivery(Reference<CuraCareHomeTask> curaCareHomeTaskReference, boolean useOnline) throws ServiceException {
        if (useOnline) {
            return fhirServiceOnlineWrapper.readWithId(CuraCareHomeTask.class, curaCareHomeTaskReference.getId(), List.of(CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST));
        } else {
            return fhirServiceWrapper.readWithId(CuraCareHomeTask.class, curaCareHomeTaskReference.getId(), List.of(CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST));
        }
    }

    /**
     * Follows the chain from task to planned procedure request to grant in two reads through the
     * default wrapper. The grant is read with the includes from
     * ActivityService.GRANTED_INCLUDES_MODIFIEDBY.
     */
    public CuraGrantedProcedureRequest getGrantedProcedureRequest(CuraCareHomeTask curaCareHomeTask) throws ServiceException {
        CuraPlannedProcedureRequest plannedProcedureRequest = fhirServiceWrapper.readWithId(CuraPlannedProcedureRequest.class, curaCareHomeTask.getProcedureRequest().getId());
        return fhirServiceWrapper.readWithId(CuraGrantedProcedureRequest.class, plannedProcedureRequest.getGrant().getId(), ActivityService.GRANTED_INCLUDES_MODIFIEDBY);
    }

    /**
     * Returns the citizen's first band that lists the task's planned procedure request, or null
     * when none does.
     */
    public CuraBand getCuraBand(CuraCareHomeTask curaCareHomeTask, IdDt citizenId) throws ServiceException {
        CuraPlannedProcedureRequest plannedProcedureRequest = fhirServiceWrapper.readWithId(CuraPlannedProcedureRequest.class, curaCareHomeTask.getProcedureRequest().getId());

        List<CuraBand> bands = fhirServiceWrapper.searchForType(CuraBand.class,
                CuraBand.SUBJECT.hasId(citizenId));

        for (CuraBand band : bands) {
            for (Reference<CuraPlannedProcedureRequest> reference : band.getProcedureRequests()) {
                // Compares id parts only, so references that differ in version or base still
                // match.
                if (reference.getId().getIdPart().equals(plannedProcedureRequest.getId().getIdPart())) {
                    return band;
                }
            }
        }
        return null;
    }

    public int getPlanRollOutLimit() throws ServiceException {
        // Reads a system-wide integer setting and passes DEFAULT_CARE_HOME_PLAN_ROLL_OUT_LIMIT as
        // its default.
        return settingService.getIntegerSettingForSystem(SettingItem.CARE_HOME_PLAN_ROLL_OUT_LIMIT, DEFAULT_CARE_HOME_PLAN_ROLL_OUT_LIMIT);
    }

    /**
     * Get the acute and extra visits that should be shown on other visits card. This is visits that are assigned to an
     * owner and visits that are not assigned to an owner yet.
     *
     * @param citizen citizen that should get their other visits card
     * @return list of other visits including owner
     * @throws ServiceException
     */
    public List<CuraCareHomeTask> getAcuteOrExtraVisitsForOtherVisitsCard(Reference<CuraCitizen> citizen) throws ServiceException {

        // First search: planned ACUTE or EXTRA visits with no performed date, including owner and
        // supplier. Neither search filters on owner.
        List<CuraCareHomeTask> acuteAndExtraRelatedToOrganization = fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                Arrays.asList(CuraCareHomeTask.INCLUDE_OWNER, CuraCareHomeTask.INCLUDE_SUPPLIER),
                CuraCareHomeTask.SUBJECT.hasId(citizen.getId()),
                CuraCareHomeTask.TASKSTATUS.matches().values(CareHomeTaskStatus.PLANNED.getCode()),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode(), CareHomeTaskKind.EXTRA.getCode()));

        // Second search: ACUTE or EXTRA visits performed within the last day (now minus one day),
        // whatever their status. It needs a performed date while the first search needs it
        // missing, so no task is added twice.
        acuteAndExtraRelatedToOrganization.addAll(fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                Arrays.asList(CuraCareHomeTask.INCLUDE_OWNER, CuraCareHomeTask.INCLUDE_SUPPLIER),
                CuraCareHomeTask.SUBJECT.hasId(citizen.getId()),
                CuraCareHomeTask.PERFORMEDDATE.afterOrEquals().second(DateUtil.addDays(new Date(), -1)),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode(), CareHomeTaskKind.EXTRA.getCode())));

        return acuteAndExtraRelatedToOrganization;
    }

    /**
     * Planned ACUTE or EXTRA visits without an owner or performed date whose supplier lies in the
     * login's relevant organization hierarchy, with the citizen included.
     */
    public List<CuraCareHomeTask> getUnassignedAcuteOrExtraVisits() throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                Collections.singletonList(CuraCareHomeTask.INCLUDE_SUBJECT),
                CuraCareHomeTask.OWNER.isMissing(true),
                CuraCareHomeTask.SUPPLIER.hasAnyOfIds(loginHierarchyService.getRelevantOrganizationHierarchyForSearch()),
                CuraCareHomeTask.TASKSTATUS.matches().values(CareHomeTaskStatus.PLANNED.getCode()),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode(), CareHomeTaskKind.EXTRA.getCode()));
    }

    /**
     * Get the acute and extra visits for the organization, searched online.
     * Return planned acute visits that are assigned to a practitioner (owner exists) and planned extra visits
     * in the given interval that are assigned to a practitioner.
     *
     * @return list of assigned acute and extra visits including owner
     * @throws ServiceException
     */
    public List<CuraCareHomeTask> getAssignedAcuteOrExtraVisits(TimeInterval period) throws ServiceException {
        // Read once and shared by both online searches, so both filter on the same organizations.
        List<String> relevantOrganizationHierarchy = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
        // Assigned, planned, unperformed ACUTE visits with no date bound.
        List<CuraCareHomeTask> assignedAcuteVisits = fhirServiceOnlineWrapper.searchForType(CuraCareHomeTask.class,
                Arrays.asList(CuraCareHomeTask.INCLUDE_SUBJECT, CuraCareHomeTask.INCLUDE_OWNER),
                CuraCareHomeTask.OWNER.isMissing(false),
                CuraCareHomeTask.SUPPLIER.hasAnyOfIds(relevantOrganizationHierarchy),
                CuraCareHomeTask.TASKSTATUS.matches().values(CareHomeTaskStatus.PLANNED.getCode()),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode()));

        // Assigned, planned EXTRA visits starting within the period, both ends inclusive. This
        // search does not check the performed date. The two searches differ in kind, so their
        // results do not overlap.
        assignedAcuteVisits.addAll(fhirServiceOnlineWrapper.searchForType(CuraCareHomeTask.class,
                Arrays.asList(CuraCareHomeTask.INCLUDE_SUBJECT, CuraCareHomeTask.INCLUDE_OWNER),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(period.getStart()),
                CuraCareHomeTask.ACTUALSTARTDATE.beforeOrEquals().second(period.getEnd()),
                CuraCareHomeTask.OWNER.isMissing(false),
                CuraCareHomeTask.SUPPLIER.hasAnyOfIds(relevantOrganizationHierarchy),
                CuraCareHomeTask.TASKSTATUS.matches().values(CareHomeTaskStatus.PLANNED.getCode()),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.EXTRA.getCode())));

        return assignedAcuteVisits;
    }

    /**
     * Get the planned carehome tasks for the citizen calendar including the following:
     * - All not completed acute visits, regardless of performed date or owner
     * - All acute and extra visits performed in the given period
     * - All not completed extra and care home visits starting in the given period
     *
     * @param citizen  Reference to the citizen
     * @param period   The period for getting performed visits and not completed extra and care home visits
     * @param includes The included resources
     * @return List of the planned carehome tasks
     * @throws ServiceException
     */
    public List<CuraCareHomeTask> getCareHomeTasksForCitizenCalendar(Reference<CuraCitizen> citizen, TimeInterval period, List<Include> includes) throws ServiceException {
        // First search: ACUTE or EXTRA visits performed within the period. All three searches
        // leave out every-day tasks by requiring the flag code false.
        List<CuraCareHomeTask> tasks = fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.SUBJECT.hasId(citizen.getId()),
                CuraCareHomeTask.PERFORMEDDATE.afterOrEquals().second(period.getStart()),
                CuraCareHomeTask.PERFORMEDDATE.beforeOrEquals().second(period.getEnd()),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode(), CareHomeTaskKind.EXTRA.getCode()));

        // Second search: unperformed EXTRA or CARE_HOME visits starting within the period. It
        // needs the performed date missing while the first needs it present, so the two never
        // return the same task.
        tasks.addAll(fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.SUBJECT.hasId(citizen.getId()),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(period.getStart()),
                CuraCareHomeTask.ACTUALSTARTDATE.beforeOrEquals().second(period.getEnd()),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.EXTRA.getCode(), CareHomeTaskKind.CARE_HOME.getCode())));

        // Not completed acute tasks, regardless of performed date or owner
        tasks.addAll(fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.SUBJECT.hasId(citizen.getId()),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode())));

        return tasks;
    }

    /**
     * Get the carehome tasks for the calendar for practitioners. Timeinterval selected should be one day.
     * Will get the following:
     * - All acute and extra visits performed by the practitioner in the given interval.
     * - All not completed extra visits assigned to practitioner starting in the given interval
     * - All not completed acute visits assigned to practitioner regardless of date
     *
     * @param practitioners List of practitioners to retrieve carehome tasks for
     * @param includes      List of resources that should be included in the list of carehome tasks
     * @return map of planned carehome tasks grouped by practitioner reference
     * @throws ServiceException
     */
    public Map<Reference<CuraPractitioner>, Collection<CuraCareHomeTask>> getCareHomeTasksForPractitionersCalendar(List<Reference<CuraPractitioner>> practitioners, TimeInterval period, List<Include> includes) throws ServiceException {

        // Versionless id strings let a single search cover all given practitioners.
        List<String> practitionerIds = practitioners.stream().map((p) -> p.getId().toVersionless().getValue()).collect(Collectors.toList());

        // Hash keys group tasks by Reference equality. Linked-list values keep insertion order, so
        // each practitioner gets performed tasks first, then unperformed EXTRA, then unperformed
        // ACUTE tasks.
        ListMultimap<Reference<CuraPractitioner>, CuraCareHomeTask> tasks = MultimapBuilder.hashKeys().linkedListValues().build();

        // Performed tasks are keyed by their performer, not by their owners.
        fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.PERFORMER.hasAnyOfIds(practitionerIds),
                CuraCareHomeTask.PERFORMEDDATE.afterOrEquals().second(period.getStart()),
                CuraCareHomeTask.PERFORMEDDATE.beforeOrEquals().second(period.getEnd()),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode(), CareHomeTaskKind.EXTRA.getCode())).forEach(t -> tasks.put(t.getPerformer(), t));

        // Unperformed EXTRA visits starting within the period are keyed by each of their owners.
        mapOwnersToCarehomeTasks(fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.OWNER.hasAnyOfIds(practitionerIds),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(period.getStart()),
                CuraCareHomeTask.ACTUALSTARTDATE.beforeOrEquals().second(period.getEnd()),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.EXTRA.getCode())), tasks);


        // Unperformed ACUTE visits of the given owners are added regardless of date.
        mapOwnersToCarehomeTasks(fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.OWNER.hasAnyOfIds(practitionerIds),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode())), tasks);

        // Practitioners with no matching task get no entry in the returned map view.
        return tasks.asMap();
    }

    /**
     * Android specific function for retrieving planned carehome tasks for a list of practitioners.
     *
     * @param practitioners List of practitioners to retrieve carehome tasks for
     * @param includes      List of resources that should be included in the list of carehome tasks
     * @return map of planned carehome tasks grouped by practitioner reference
     * @throws ServiceException
     */
    public Map<Reference<CuraPractitioner>, Collection<CuraCareHomeTask>> getCareHomeTasksForPractitionersCalendarAndroid(List<Reference<CuraPractitioner>> practitioners, TimeInterval period, List<Include> includes) throws ServiceException {
        // Same three searches and grouping as getCareHomeTasksForPractitionersCalendar. Each
        // search also requires status PLANNED or DONE, so cancelled tasks are left out.
        List<String> practitionerIds = practitioners.stream().map((p) -> p.getId().toVersionless().getValue()).collect(Collectors.toList());

        ListMultimap<Reference<CuraPractitioner>, CuraCareHomeTask> tasks = MultimapBuilder.hashKeys().linkedListValues().build();
        fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.PERFORMER.hasAnyOfIds(practitionerIds),
                CuraCareHomeTask.PERFORMEDDATE.afterOrEquals().second(period.getStart()),
                CuraCareHomeTask.PERFORMEDDATE.beforeOrEquals().second(period.getEnd()),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode(), CareHomeTaskKind.EXTRA.getCode()),
                CuraCareHomeTask.TASKSTATUS.matches().values(STATUSES_EXCEPT_CANCELLED)
        ).forEach(t -> tasks.put(t.getPerformer(), t));

        // Owner-keyed EXTRA visits starting within the period, restricted to PLANNED or DONE.
        mapOwnersToCarehomeTasks(fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.OWNER.hasAnyOfIds(practitionerIds),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.ACTUALSTARTDATE.afterOrEquals().second(period.getStart()),
                CuraCareHomeTask.ACTUALSTARTDATE.beforeOrEquals().second(period.getEnd()),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.EXTRA.getCode()),
                CuraCareHomeTask.TASKSTATUS.matches().values(STATUSES_EXCEPT_CANCELLED)
        ), tasks);


        // Owner-keyed unperformed ACUTE visits regardless of date, restricted to PLANNED or DONE.
        mapOwnersToCarehomeTasks(fhirServiceWrapper.searchForType(CuraCareHomeTask.class,
                includes,
                CuraCareHomeTask.OWNER.hasAnyOfIds(practitionerIds),
                CuraCareHomeTask.PERFORMEDDATE.isMissing(true),
                CuraCareHomeTask.EVERYDAYTASK.exactly().code("false"),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode()),
                CuraCareHomeTask.TASKSTATUS.matches().values(STATUSES_EXCEPT_CANCELLED)
        ), tasks);

        return tasks.asMap();
    }

    /**
     * A task with several owners is added once under each owner, so the same task can appear in
     * several practitioners' lists.
     */
    private void mapOwnersToCarehomeTasks(List<CuraCareHomeTask> helper, ListMultimap<Reference<CuraPractitioner>, CuraCareHomeTask> result) {
        for (CuraCareHomeTask task : helper) {
            for (Reference<CuraPractitioner> reference : task.getOwners()) {
                result.put(reference, task);
            }
        }
    }

    public Collection<CuraCareHomeTask> getCareHomeTasksForUserCalendar(Reference<CuraPractitioner> practitioner, TimeInterval period, List<Include> includes) throws ServiceException {

        // Runs the Android variant for one practitioner. The lookup relies on the given reference
        // being equal to the performer or owner references used as keys. A new empty list is
        // returned when nothing matches.
        return getCareHomeTasksForPractitionersCalendarAndroid(Collections.singletonList(practitioner), period, includes).getOrDefault(practitioner, new ArrayList<>());
    }


    /**
     * Online search without includes for one citizen's planned ACUTE or EXTRA visits from one
     * supplier.
     */
    public List<CuraCareHomeTask> getNotFinishedExtraAndAcuteVisitsWithSupplier(FHIRId citizenId, FHIRId supplierId) throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(CuraCareHomeTask.class, new ArrayList<>(),
                notFinishedExtraAndAcuteVisitsCriteria(citizenId, supplierId)
        );
    }

    /**
     * Treats PLANNED status as not finished and does not check the performed date. The criteria
     * are returned as a list so they can be passed whole to searchForType.
     */
    private List<ICriterion<? extends IParam>> notFinishedExtraAndAcuteVisitsCriteria(FHIRId citizenId, FHIRId supplierId) {
        return Arrays.asList(CuraCareHomeTask.TASKSTATUS.matches().value(CareHomeTaskStatus.PLANNED.getCode()),
                CuraCareHomeTask.SUBJECT.hasId(citizenId.getIdDt()),
                CuraCareHomeTask.SUPPLIER.hasId(supplierId.getIdDt()),
                CuraCareHomeTask.KIND.matches().values(CareHomeTaskKind.ACUTE.getCode(), CareHomeTaskKind.EXTRA.getCode()));
    }

}
