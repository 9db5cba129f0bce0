/*
 * Searches organizational tasks on the FHIR server and offers single-task actions: assigning,
 * marking handled, loading and saving. The overview search and the count both build their filters
 * through getCriterionList, so one set of arguments gives the same filters in both. UserContext
 * supplies the default organizations when none are selected, and the current practitioner when
 * assigning. Results go through OrganizationalTaskOverviewMapper in both directions.
 */
package com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview.dto.OrganizationalTaskDTO;
import com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview.dto.OrganizationalTaskOverviewDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.OrganizationalTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class OrganizationalTaskOverviewService {

	private final FhirServiceWrapper fhirServiceWrapper;
	private final TaskService taskService;
	private final UserContext userContext;

	@Inject
	public OrganizationalTaskOverviewService(FhirServiceWrapper fhirServiceWrapper, TaskService taskService, UserContext userContext) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.taskService = taskService;
		this.userContext = userContext;
	}

	public OrganizationalTaskOverviewDTO getOrganizationalTaskOverview(
			int periodStart, int periodEnd, List<String> selectedOrganizationIds,
			List<TaskStatus> status, Boolean partOfTemplate)
			throws ServiceException {

		return OrganizationalTaskOverviewMapper.mapToOrganizationalTaskOverviewDTO(
				getCuraOrganizationalTask(
						periodStart, periodEnd,
						selectedOrganizationIds,
						status, partOfTemplate
				)
		);
	}

	/**
	 * The search asks for the task's organization, owners and template reference to be included,
	 * because the mapper reads all three from the task when building a row.
	 */
	public List<CuraOrganizationalTask> getCuraOrganizationalTask(
			int periodStart, int periodEnd,
			List<String> selectedOrganizationIds,
			List<TaskStatus> status, Boolean partOfTemplate)
			throws ServiceException {

		List<ICriterion<?>> criterionList = getCriterionList(periodStart, periodEnd, selectedOrganizationIds, status, partOfTemplate);

		return fhirServiceWrapper.searchForType(
				CuraOrganizationalTask.class,
				Arrays.asList(CuraOrganizationalTask.INCLUDE_FOR, CuraOrganizationalTask.INCLUDE_OWNER, CuraOrganizationalTask.INCLUDE_PARTOFTEMPLATE_TEMPLATEREFERENCE),
				criterionList.toArray(new ICriterion[0])
		);
	}

	/**
	 * Filters combine. Selected organizations come first; if none are given, the practitioner's
	 * own organizations that have ids are used, and if there are none of those either, no
	 * organization filter is added at all. A non-empty status list must match exactly by code. For
	 * partOfTemplate, true means the template reference must be present, false means it must be
	 * missing, and null adds no filter.
	 */
	public List<ICriterion<?>> getCriterionList(int periodStart, int periodEnd, List<String> organizationIds, List<TaskStatus> status, Boolean partOfTemplate) {
		List<ICriterion<?>> criterionList = new ArrayList<>();

		// The time is read once, so that both date bounds are counted from the same moment.
		Date now = new Date();

		if (organizationIds != null && !organizationIds.isEmpty()) {
			criterionList.add(CuraOrganizationalTask.FOR.hasAnyOfIds(organizationIds));
		} else {
			List<String> organizationIdList = userContext.getPractitionerOrganizations().stream()
					.map(reference -> {
						if (reference.getId() != null) {
							return reference.getId().getIdPart();
						}
						return null;
					})
					.filter(Objects::nonNull)
					.collect(Collectors.toList());
			if (!organizationIdList.isEmpty()) {
				criterionList.add(CuraOrganizationalTask.FOR.hasAnyOfIds(organizationIdList));
			}
		}
		if (status != null && !status.isEmpty()) {
			List<String> statusCodes = status.stream().map(status1 -> status1.getCode()).collect(Collectors.toList());
			criterionList.add(CuraOrganizationalTask.STATUS.matchesExactly().values(statusCodes));
		}
		if (partOfTemplate != null) {
			criterionList.add(CuraOrganizationalTask.PARTOFTEMPLATE_TEMPLATEREFERENCE.isMissing(!partOfTemplate));
		}
		// Only tasks overlapping the period, given as day offsets from today
		criterionList.add(CuraOrganizationalTask.STARTDATE.before().day(DateUtil.addDays(now, periodEnd + 1)));
		// Example: with periodStart = -7 and periodEnd = 0, a task matches if it starts before the
		// day after today and ends on or after seven days ago.
		criterionList.add(CuraOrganizationalTask.ENDDATE.afterOrEquals().day(DateUtil.addDays(now, periodStart)));
		return criterionList;
	}

	public void assignTask(FHIRId taskId) throws ServiceException {
		// The practitioner is read from the server by the reference in the user context, so the
		// assignment uses the stored record.
		Practitioner practitioner = new Practitioner(fhirServiceWrapper.readWithId(CuraPractitioner.class, userContext.getPractitionerReference().getId()));
		taskService.assignTaskAutomatically(taskId.getIdDt(), practitioner, false);
	}

	public void handleTask(FHIRId taskId, boolean handled) throws ServiceException {
		taskService.handleOrganizationalTask(taskId.getIdDt(), handled);
	}

	/**
	 * The filters are built the same way as in getCuraOrganizationalTask, but the server only
	 * counts matches and includes no linked resources.
	 */
	public int getOrganizationalTaskOverviewFilterCount(int periodStart, int periodEnd, List<String> selectedOrganizationIds, List<TaskStatus> status, Boolean partOfTemplate) throws ServiceException {
		List<ICriterion<?>> criterionList = getCriterionList(periodStart, periodEnd, selectedOrganizationIds, status, partOfTemplate);

		return fhirServiceWrapper.count(CuraOrganizationalTask.class, criterionList);
	}

	public OrganizationalTaskDTO getOrganizationalTaskDTO(String taskId) throws ServiceException {
		CuraOrganizationalTask organizationalTask = fhirServiceWrapper.readWithId(CuraOrganizationalTask.class, new IdDt(taskId));
		return OrganizationalTaskOverviewMapper.mapToOrganizationalTaskDTO(organizationalTask);
	}

	/**
	 * Read, change and write: the stored task is loaded and only title, description, dates and
	 * organization are overwritten. All other fields keep their server values before updateTask.
	 */
	public void saveOrganizationalTask(OrganizationalTaskDTO organizationalTaskDTO) throws ServiceException {
		CuraOrganizationalTask task = fhirServiceWrapper.readWithId(CuraOrganizationalTask.class, new IdDt(organizationalTaskDTO.id));
		OrganizationalTask orgTask = new OrganizationalTask(task);

		orgTask.setTitle(organizationalTaskDTO.title);
		orgTask.setDescription(organizationalTaskDTO.description);
		orgTask.setStartDate(organizationalTaskDTO.startDate);
		orgTask.setEndDate(organizationalTaskDTO.endDate);
		CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, new IdDt(organizationalTaskDTO.organizationId));

		String name = null;
		// The parent organization is read only when partOf carries an id part. Otherwise the
		// display is the organization's own name alone.
		if(organization.getPartOf() != null && organization.getPartOf().getId() != null && organization.getPartOf().getId().getIdPart() != null){
			CuraOrganization parent = fhirServiceWrapper.readWithId(CuraOrganization.class, new IdDt(organization.getPartOf().getId()));
			name = parent.getName();
		}

		Reference organizationReference = organization.getReference();
		String organizationName = organization.getName();
		// Example: name "Ward  A" with parent "North" gives "Ward A (North)". Runs of whitespace
		// collapse to one space, and the ends are trimmed.
		orgTask.setOrganization(organizationReference.setDisplay((name != null ? organizationName + " (" + name + ")" : organizationName).trim().replaceAll("\\s+", " ")));

		taskService.updateTask(orgTask);
	}

}
