/*
 * Turns organizational task resources into view DTOs. A list of tasks becomes an overview with one
 * table row per task, and a single task becomes a DTO that carries only the fields the edit form
 * changes. Row owners and the template flag are read from resources resolved through the task's
 * references, not from separate lookups.
 */
package com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview.dto.OrganizationalTaskDTO;
import com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview.dto.OrganizationalTaskOverviewDTO;
import com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview.dto.OrganizationalTaskOverviewRowDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.OrganizationalTaskTemplate;

import java.util.List;
import java.util.stream.Collectors;

public class OrganizationalTaskOverviewMapper {

	/**
	 * Rows keep the order of the input list, so an empty list yields an overview with no rows.
	 */
	public static OrganizationalTaskOverviewDTO mapToOrganizationalTaskOverviewDTO(List<CuraOrganizationalTask> organizationalTasks) {
		OrganizationalTaskOverviewDTO dto = new OrganizationalTaskOverviewDTO();

		for (CuraOrganizationalTask task : organizationalTasks) {
			OrganizationalTaskOverviewRowDTO row = new OrganizationalTaskOverviewRowDTO();

			// The row keeps the whole id wrapped in FHIRId, while the single-task DTO below keeps
			// only the id part as a plain string.
			row.id = FHIRId.valueOf(task.getId());
			row.title = task.getTitle();
			// The name is the display text stored on the task's organization reference, which
			// saveOrganizationalTask in the service writes as "name (parent name)".
			row.organizationName = task.getFor().getDisplay();
			row.startDate = task.getStartDate();
			row.endDate = task.getEndDate();
			row.status = task.getStatus();
			row.owners = task.getOwners().stream().map(reference -> PractitionerNameDTO.mapDTO(reference.getResource(CuraPractitioner.class))).collect(Collectors.toList());
			// True only when the template reference yields an OrganizationalTaskTemplate resource,
			// not merely when a reference is present.
			row.partOfTemplate = task.getPartOfTemplate().getTemplateReference().getResource(OrganizationalTaskTemplate.class) != null;

			dto.rows.add(row);
		}
		return dto;
	}

	public static OrganizationalTaskDTO mapToOrganizationalTaskDTO(CuraOrganizationalTask organizationalTask) {
		OrganizationalTaskDTO dto = new OrganizationalTaskDTO();

		dto.id = organizationalTask.getId().getIdPart();
		dto.title = organizationalTask.getTitle();
		dto.description = organizationalTask.getDescription();
		dto.startDate = organizationalTask.getStartDate();
		dto.endDate = organizationalTask.getEndDate();
		// Only the organization's id part is kept, and saveOrganizationalTask reads the
		// organization back by it.
		dto.organizationId = organizationalTask.getFor().getId().getIdPart();

		return dto;
	}
}
