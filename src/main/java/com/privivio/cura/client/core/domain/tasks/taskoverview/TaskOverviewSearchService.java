/*
 * Turns a TaskOverviewSearchDTO into HAPI FHIR client criteria and runs them through
 * FhirServiceWrapper to fetch a page of CuraSimpleTask resources, a count, or a single task. Each
 * search branches on showingFor into an owner filter for users, the login hierarchy's
 * organizations, or explicitly chosen organizations. All three branches then share getCriteria for
 * types, statuses, roles, dates, citizens and paging. Page results are mapped with admission flags
 * from AdmissionService and two deadline switches read from settings and feature configuration.
 * The search DTO is shared mutable state: expiredPractitionerRoles must be filled before
 * getCriteria reads it when showTasksWithInvalidRoles is set, and the selected-organization paths
 * overwrite userRoles.
 */
package com.privivio.cura.client.core.domain.tasks.taskoverview;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.domain.tasks.taskoverview.dto.TaskOverviewDTO;
import com.privivio.cura.client.core.domain.tasks.taskoverview.dto.TaskOverviewRowDTO;
import com.privivio.cura.client.core.domain.tasks.taskoverview.dto.TaskOverviewSearchDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PageCriterion;
import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.client.core.service.fhir.ValueSetEditorService;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.codesystem.CodeJSON;
import com.privivio.cura.kotlin.modules.taskmodule.task.configuration.DeadlinesConfiguration;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;
import com.privivio.cura.services.api.valuesets.TaskOverviewStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The task overview search service, provides FHIR search criteria and search methods for Task data on the task overview.
 */
public class TaskOverviewSearchService {


    /** When paging data. */
    public static final int PAGE_SIZE = 200;

    /**
     * The referenced managing organization, owner, for and subject resources are requested with
     * every task search and single read, so each response carries them alongside the tasks.
     */
    private static final List<Include> includes = Arrays.asList(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION, CuraSimpleTask.INCLUDE_OWNER, CuraSimpleTask.INCLUDE_FOR, CuraSimpleTask.INCLUDE_SUBJECT);
    private final FhirServiceWrapper fhirServiceWrapper;
    private final HolidayProvider holidayProvider;
    private final LoginHierarchyService loginHierarchyService;
    private final UserContext userContext;
    private final ResourceManager resourceManager;
    private final ValueSetEditorService valueSetEditorService;
    private final AdmissionService admissionService;
    private final SettingServiceWrapper settingServiceWrapper;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public TaskOverviewSearchService(FhirServiceWrapper fhirServiceWrapper, HolidayProvider holidayProvider, LoginHierarchyService loginHierarchyService, UserContext userContext, ResourceManager resourceManager, ValueSetEditorService valueSetEditorService, AdmissionService admissionService, SettingServiceWrapper settingServiceWrapper, FeatureConfigurationService featureConfigurationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.holidayProvider = holidayProvider;
        this.loginHierarchyService = loginHierarchyService;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.valueSetEditorService = valueSetEditorService;
        this.admissionService = admissionService;
        this.settingServiceWrapper = settingServiceWrapper;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * Gets a new task overview based on the supplied searchCriteria.
     *
     * @param search the TaskOverviewSearchDTO
     * @return a TaskOverviewDTO.
     * @throws ServiceException if an error occurs while executing the query to Chiron service
     */
    public TaskOverviewDTO getTaskOverviewForSearch(TaskOverviewSearchDTO search) throws ServiceException, MalformedURLException, HttpErrorException {
        TaskOverviewDTO result;
        // When expired roles are requested, they are looked up first and stored on the search,
        // because getCriteria reads them later. If there are neither expired nor selected role
        // codes, the query would get no role filter at all and would return tasks of every role,
        // so an empty result is returned without a server call.
        if (search.showTasksWithInvalidRoles) {
            search.expiredPractitionerRoles = getExpiredPractitionerRoles(search);
            if (search.expiredPractitionerRoles.isEmpty() && search.practitionerRoles.isEmpty()) {
                return createEmptySearchResult(search);
            }
        }

        // A null showingFor fails in this switch with a NullPointerException before the default
        // branch is reached.
        switch (search.showingFor) {
            case USERS:
                result = getTaskOverviewForPractitioner(search);
                break;
            case ORGANIZATION:
                result = getTaskOverviewForMyOrganizations(search);
                break;
            case SELECTEDORGANIZATIONS:
                result = getTaskOverviewForSelectedOrganizations(search);
                break;
            default:
                throw new IllegalStateException(search.showingFor + " is an unknown entry.");

        }

        // The returned DTO carries the search as it stands after the call, including any expired
        // roles and any userRoles overwritten by the selected-organization branch.
        result.search = search;
        return result;
    }

    /**
     * Builds the result for the short-circuit above: an immutable empty row list plus the search,
     * with no server call.
     */
    private TaskOverviewDTO createEmptySearchResult(TaskOverviewSearchDTO search) {
        TaskOverviewDTO dto = new TaskOverviewDTO();
        dto.rows = Collections.emptyList();
        dto.search = search;
        return dto;
    }

    /**
     * Returns the codes of all PractitionerRole value set entries whose validity end is earlier
     * than now; for example, a role ending yesterday is included and one ending tomorrow is not.
     */
    private List<String> getExpiredPractitionerRoles(TaskOverviewSearchDTO search) throws ServiceException, MalformedURLException, HttpErrorException {
        Date now = Calendar.getInstance().getTime();
        List<CodeJSON> practitionerRoles = valueSetEditorService.getAllCodesFromValueset(new PractitionerRole().getURL());
        List<String> expiredRoles = new ArrayList<>();
        for (CodeJSON code : practitionerRoles) {
            // A code without a validity end never expires, so it is not counted as expired.
            if (code.getValidityEnd() != null && code.getValidityEnd().before(now)) {
                expiredRoles.add(code.getCode());
            }
        }
        return expiredRoles;
    }

    /**
     * Gets the count for a specific filter criteria on the task overview
     *
     * @param search the TaskOverviewSearchDTO
     * @return the search result's bundle count
     * @throws ServiceException if an error occur while webservice call
     */
    public int getFilterCountFor(TaskOverviewSearchDTO search) throws ServiceException {
        // Counts pass forCount true, so no paging criterion is added and the summary flag they
        // pass has no effect. Unlike the two entry points that fill expiredPractitionerRoles, this
        // method uses whatever the search already holds when showTasksWithInvalidRoles is set.
        switch (search.showingFor) {
            case USERS:
                return getCountForPractitioner(search);
            case ORGANIZATION:
                return getCountForMyOrganizations(search);
            case SELECTEDORGANIZATIONS:
                return getCountForSelectedOrganizations(search);
            default:
                throw new IllegalStateException(search.showingFor + " is an unknown entry.");

        }
    }

    /**
     * Search for a single task with a given Id
     */
    public TaskOverviewRowDTO getSingleRow(IdDt taskId) throws ServiceException {
        // Reads one task with the same includes as the searches, then looks up the admission flag
        // for that task's citizen reference before mapping the row.
        CuraSimpleTask task = fhirServiceWrapper.readWithId(CuraSimpleTask.class, taskId, includes);
        return TaskOverviewRowDTO.mapDTO(task, admissionService.getActiveAdmissionFlag(task.getCitizen()), resourceManager, isDeadlineSystemSettingEnabled(), isDeadlineValuesOnFollowupTasksEnabled());
    }

    /**
     * Reads the deadlines setting, supplying a configuration built with false as the default
     * argument.
     */
    private boolean isDeadlineSystemSettingEnabled() throws ServiceException {
        return settingServiceWrapper.getSetting(SettingItem.DEADLINES_CONFIGURATION, DeadlinesConfiguration.class, new DeadlinesConfiguration(false)).isEnabled();
    }

    /**
     * Reads the follow-up task deadline flag from the feature configuration on each call.
     */
    private boolean isDeadlineValuesOnFollowupTasksEnabled() throws ServiceException {
        return featureConfigurationService.getFeatureConfiguration().getObservationFollowupTasksConfiguration().isDeadlineValuesOnFollowupTasksEnabled();
    }

    /**
     * Creates and populates a TaskOverviewDTO directly from chiron, into the new object.
     *
     * @return the newly populated object
     * @throws ServiceException if an error occur while webservice call
     */
    private TaskOverviewDTO getTaskOverviewForPractitioner(TaskOverviewSearchDTO search) throws ServiceException {
        // Runs one paged search with the owner-based criteria, with paging taken from search.page
        // and search.pageSize.
        return getTaskOverviewDTO(fhirServiceWrapper.pagedSearchForType(CuraSimpleTask.class, includes, getCriteriaForPractitionerSearch(search)));
    }

    private TaskOverviewDTO getTaskOverviewForMyOrganizations(TaskOverviewSearchDTO search) throws ServiceException {
        return getTaskOverviewDTO(fhirServiceWrapper.pagedSearchForType(CuraSimpleTask.class, includes, getCriteriaForMyOrgSearch(search)));
    }

    private TaskOverviewDTO getTaskOverviewForSelectedOrganizations(TaskOverviewSearchDTO search) throws ServiceException {
        return getTaskOverviewDTO(getSearchResultsForSelectedOrganizations(search));
    }

    private TaskOverviewDTO getTaskOverviewDTO(PageResult<CuraSimpleTask> taskResult) throws ServiceException {
        // Collects the non-null citizen references whose resource came back through the includes
        // into a set, so admission flags are fetched in one call for the whole page rather than
        // once per task.
        Set<Reference<CuraCitizen>> citizens = taskResult.getResources().stream().map(CuraSimpleTask::getCitizen).filter(Objects::nonNull)
                .filter(citizen -> citizen.getResource() != null).collect(Collectors.toSet());
        return TaskOverviewDTO.mapDTO(taskResult, admissionService.getActiveAdmissionFlagForCitizenByReference(citizens), resourceManager, isDeadlineSystemSettingEnabled(), isDeadlineValuesOnFollowupTasksEnabled());
    }

    private PageResult<CuraSimpleTask> getSearchResultsForSelectedOrganizations(TaskOverviewSearchDTO search) throws ServiceException {
        PageResult<CuraSimpleTask> taskResult = fhirServiceWrapper.pagedSearchForType(CuraSimpleTask.class, includes, getCriteriaForSelectedOrgSearch(search));
        // When tasks for the current login role are wanted and the search's roles do not already
        // cover that role, a second search restricted to the login role is run through
        // searchForType, and its tasks are appended to the first result's resource list, so the
        // combined list can hold more than pageSize tasks. For example, userRoles [A] with login
        // role B gives the page for A plus the tasks found for B.
        if (search.showTasksWithCurrentLogInUserRole && isExtensiveSearchRequired(search)) {
            // Overwrites userRoles on the caller's search object, so a later call with the same
            // search sees the login role as covered and skips this extra search.
            search.userRoles = Collections.singletonList(userContext.getUserRole());
            List<CuraSimpleTask> curaSimpleTaskList = fhirServiceWrapper.searchForType(CuraSimpleTask.class, includes, getCriteriaForSelectedOrgSearch(search));
            taskResult.getResources().addAll(curaSimpleTaskList);
        }
        return taskResult;
    }

    /**
     * True when userRoles is null, which getCriteria turns into a missing-role filter, or when the
     * list lacks the login user's role.
     */
    private boolean isExtensiveSearchRequired(TaskOverviewSearchDTO search) {
        return search.userRoles == null || !search.userRoles.contains(userContext.getUserRole());
    }

    private int getCountForPractitioner(TaskOverviewSearchDTO search) throws ServiceException {
        return fhirServiceWrapper.count(CuraSimpleTask.class, getCriteriaForPractitionerSearch(search, true, true));
    }

    private int getCountForMyOrganizations(TaskOverviewSearchDTO search) throws ServiceException {
        return fhirServiceWrapper.count(CuraSimpleTask.class, getCriteriaForMyOrgSearch(search, true, true));
    }

    private int getCountForSelectedOrganizations(TaskOverviewSearchDTO search) throws ServiceException {
        int totalCount = fhirServiceWrapper.count(CuraSimpleTask.class, getCriteriaForSelectedOrgSearch(search, true, true));
        // Adds the count for the login role under the same condition as the paged search, again
        // overwriting userRoles on the search.
        if (search.showTasksWithCurrentLogInUserRole && isExtensiveSearchRequired(search)) {
            search.userRoles = Collections.singletonList(userContext.getUserRole());
            totalCount += fhirServiceWrapper.count(CuraSimpleTask.class, getCriteriaForSelectedOrgSearch(search));
        }
        return totalCount;
    }

    private List<ICriterion<? extends IParam>> getCriteriaForPractitionerSearch(TaskOverviewSearchDTO search) throws ServiceException {
        return getCriteriaForPractitionerSearch(search, false, false);
    }

    private List<ICriterion<? extends IParam>> getCriteriaForPractitionerSearch(TaskOverviewSearchDTO search, boolean summary) throws ServiceException {
        return getCriteriaForPractitionerSearch(search, summary, false);
    }

    private List<ICriterion<? extends IParam>> getCriteriaForPractitionerSearch(TaskOverviewSearchDTO search, boolean isSummary, boolean creatingPractitionerTaskSearchForCount) throws ServiceException {
        // With no practitioner ids, the filter selects tasks that have no owner rather than tasks
        // of any owner, so an empty list returns only unassigned tasks.
        ICriterion owner = search.practitionerIds.size() > 0 ? CuraSimpleTask.OWNER.hasAnyOfIds(search.practitionerIds) : CuraSimpleTask.OWNER.isMissing(true);
        return getCriteria(search, isSummary, creatingPractitionerTaskSearchForCount, owner);
    }

    private List<ICriterion<? extends IParam>> getCriteriaForMyOrgSearch(TaskOverviewSearchDTO search) throws ServiceException {
        return getCriteriaForMyOrgSearch(search, false, false);
    }

    private List<ICriterion<? extends IParam>> getCriteriaForMyOrgSearch(TaskOverviewSearchDTO search, boolean summary) throws ServiceException {
        return getCriteriaForMyOrgSearch(search, summary, false);
    }

    private List<ICriterion<? extends IParam>> getCriteriaForMyOrgSearch(TaskOverviewSearchDTO search, boolean isSummary, boolean creatingMyOrganisationTaskSearchForCount) throws ServiceException {
        // The managing organization must be one of the ids from the login hierarchy service; the
        // search's organizationIds are not consulted on this path.
        ICriterion managingOrganization = CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(loginHierarchyService.getRelevantOrganizationHierarchyIdParts());
        return getCriteria(search, isSummary, creatingMyOrganisationTaskSearchForCount, managingOrganization);
    }


    private List<ICriterion<? extends IParam>> getCriteriaForSelectedOrgSearch(TaskOverviewSearchDTO search) throws ServiceException {
        return getCriteriaForSelectedOrgSearch(search, false, false);
    }

    private List<ICriterion<? extends IParam>> getCriteriaForSelectedOrgSearch(TaskOverviewSearchDTO search, boolean summary) throws ServiceException {
        return getCriteriaForSelectedOrgSearch(search, summary, false);
    }

    private List<ICriterion<? extends IParam>> getCriteriaForSelectedOrgSearch(TaskOverviewSearchDTO search, boolean isSummary, boolean creatingOrganizationsTaskSearchForCount) throws ServiceException {
        // An empty organizationIds list selects tasks without a managing organization, not tasks
        // from all organizations.
        ICriterion managingOrganization = search.organizationIds.size() > 0 ? CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(search.organizationIds) : CuraSimpleTask.MANAGINGORGANIZATION.isMissing(true);
        return getCriteria(search, isSummary, creatingOrganizationsTaskSearchForCount, managingOrganization);
    }

    private List<ICriterion<? extends IParam>> getCriteria(TaskOverviewSearchDTO search, ICriterion<? extends IParam>... initialCriteria) throws ServiceException {
        return getCriteria(search, false, false, initialCriteria);
    }

    /**
     * Builds criteria in a fixed order: the caller's initial owner or organization criterion, then
     * type, status, user role, practitioner role, priority, deadline, last-updated range, citizen,
     * the two fixed parameters, and finally paging unless forCount is set. With summary set it
     * asks for pageSize + 1 results through CountCriterion; otherwise it adds a PageCriterion for
     * the requested page.
     */
    private List<ICriterion<? extends IParam>> getCriteria(TaskOverviewSearchDTO search, boolean summary, boolean forCount, ICriterion<? extends IParam>... initialCriteria) throws ServiceException {
        List<String> taskTypeCodes = new ArrayList<>();
        List<String> taskStatusCodes = new ArrayList<>();
        for (CodeDTO<TaskType> taskType : search.taskTypes) {
            //If deadline tasks have been disabled, we skip them.
            if (taskType.code.equals(TaskType.DEADLINE.getCode()) && !isDeadlineSystemSettingEnabled()) {
                continue;
            }
            taskTypeCodes.add(taskType.code);
        }
        for (CodeDTO<TaskOverviewStatus> taskStatus : search.taskStatuses) {
            taskStatusCodes.add(taskStatus.code);
        }

        List<ICriterion<? extends IParam>> criteria = new ArrayList<>(Arrays.asList(initialCriteria));
        // The check is on search.taskTypes rather than on the filtered codes, so when the only
        // selected type is a skipped deadline type, the criterion is still added with an empty
        // value list.
        if (!search.taskTypes.isEmpty()) {
            criteria.add(CuraSimpleTask.TYPE.matches().values(taskTypeCodes));
        }

        if (!search.taskStatuses.isEmpty()) {
            criteria.add(CuraSimpleTask.STATUS.matches().values(taskStatusCodes));
        }

        // userRoles has three cases: null requires tasks with no user role, an empty list adds no
        // role filter, and a non-empty list matches any of the role codes with a null system.
        if (search.userRoles == null) {
            criteria.add(CuraSimpleTask.USERROLE.isMissing(true));
        } else if (!search.userRoles.isEmpty()) {
            criteria.add(CuraSimpleTask.USERROLE.exactly().systemAndValues(null, getEnumValues(search.userRoles)));
        }

        // Expired and selected practitioner role codes are merged into one any-of filter; for
        // example, expired [X] and selected [Y] query X or Y, and with neither, no practitioner
        // role filter is added.
        List<String> roleCodesForQuery = new ArrayList<>();
        if (search.showTasksWithInvalidRoles) {
            roleCodesForQuery.addAll(search.expiredPractitionerRoles);
        }
        if (!search.practitionerRoles.isEmpty()) {
            roleCodesForQuery.addAll(getCodes(search.practitionerRoles));
        }
        if (!roleCodesForQuery.isEmpty()) {
            criteria.add(CuraSimpleTask.PRACTITIONERROLES.exactly().systemAndValues(null, roleCodesForQuery));
        }

        if (search.showOnlyHighPriority) {
            criteria.add(CuraSimpleTask.PRIORITY.matchesExactly().value(RequestPriorityEnum.ROUTINE.getCode()));
        }

        // The deadline cutoff starts from the end of today. With factorInHolidays false,
        // HolidayProvider moves it daysUntilDeadline work days; otherwise it moves by plain
        // calendar days, so 3 gives the end of the day three days ahead. Tasks whose deadline day
        // is on or before that day match.
        if (search.dateParams != null) {
            Date today = DateUtil.createDateAlignedToEndOfToday();
            Date dayForCriteria;
            if (!search.dateParams.factorInHolidays) {
                dayForCriteria = holidayProvider.getDateWorkDaysFrom(today, search.dateParams.daysUntilDeadline);
            } else {
                dayForCriteria = DateUtil.addDays(today, search.dateParams.daysUntilDeadline);
            }
            criteria.add(CuraSimpleTask.DEADLINE.beforeOrEquals().day(dayForCriteria));
        }

        // Both offsets are needed, or the range is skipped. From is today's aligned date moved
        // dateFrom days and to is today's last moment moved dateTo days, both compared at second
        // precision against _lastUpdated. For example, dateFrom -7 and dateTo 0 span from the
        // aligned date seven days back through the end of today.
        if (Objects.nonNull(search.dateFrom) && Objects.nonNull(search.dateTo)) {
            Date from = DateUtil.addDays(DateUtil.createAlignedDate(new Date()), search.dateFrom);
            Date to = DateUtil.addDays(DateUtil.createAlignedDateToLastMomentOfDay(new Date()), search.dateTo);
            criteria.add(new DateClientParam("_lastUpdated").afterOrEquals().second(from));
            criteria.add(new DateClientParam("_lastUpdated").beforeOrEquals().second(to));
        }

        // Citizen numbers are normalized by CprUtil and copied into a list before the exact-match
        // filter; when the list is empty, no filter is added.
        if (CollectionUtils.isNotEmpty(search.citizenCprs)) {
            criteria.add(new StringClientParam("citizenCprs").matchesExactly().values(new ArrayList<>(CprUtil.normalize(search.citizenCprs))));
        }

        // These two parameters are added on every search and count: the admitted-citizen flag, and
        // the named query getCuraSimpleTaskOverview sent through TaldaVanConstants.QUERY_PARAM.
        criteria.add(new StringClientParam("showAdmittedCitizen").matchesExactly().value(search.showAdmittedCitizen));
        criteria.add(TaldaVanConstants.QUERY_PARAM.matches().value("getCuraSimpleTaskOverview"));

        if (!forCount) {
            if (summary) {
                criteria.add(new CountCriterion(search.pageSize + 1));
            } else {
                criteria.add(new PageCriterion(search.page, search.pageSize));
            }
        }


        return criteria;
    }

    /**
     * Maps each UserRole to its code, keeping list order and duplicates.
     */
    private List<String> getEnumValues(List<UserRole> practitionerRoles) {
        List<String> codes = new ArrayList<>();
        for (UserRole role : practitionerRoles) {
            codes.add(role.getCode());
        }
        return codes;
    }

    /**
     * Takes the code from each CodeDTO's coding, unlike task types and statuses, which read the
     * code field directly.
     */
    private List<String> getCodes(List<CodeDTO> practitionerRoles) {
        List<String> codes = new ArrayList<>();
        for (CodeDTO role : practitionerRoles) {
            codes.add(role.getCoding().getCode());
        }
        return codes;
    }

    /**
     * Runs the same expired-role step and empty short-circuit as getTaskOverviewForSearch,
     * returning 0 instead of an empty overview. It runs a single count for every branch, so for
     * selected organizations it does not add the login-role count that
     * getCountForSelectedOrganizations adds.
     */
    public int getTaskOverviewCountForSearch(TaskOverviewSearchDTO search) throws MalformedURLException, ServiceException, HttpErrorException {
        List<ICriterion<? extends IParam>> criteria;

        if (search.showTasksWithInvalidRoles) {
            search.expiredPractitionerRoles = getExpiredPractitionerRoles(search);
            if (search.expiredPractitionerRoles.isEmpty() && search.practitionerRoles.isEmpty()) {
                return 0;
            }
        }

        switch (search.showingFor) {
            case USERS:
                criteria = getCriteriaForPractitionerSearch(search, false, true);
                break;
            case ORGANIZATION:
                criteria = getCriteriaForMyOrgSearch(search, false, true);
                break;
            case SELECTEDORGANIZATIONS:
                criteria = getCriteriaForSelectedOrgSearch(search, false, true);
                break;
            default:
                throw new IllegalStateException(search.showingFor + " is an unknown entry.");
        }
        return fhirServiceWrapper.count(CuraSimpleTask.class, criteria);
    }

}
