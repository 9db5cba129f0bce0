/*
 * Translates organizational task templates between the server wrapper OrganizationalTaskTemplate
 * and the client DTOs. fromDTO writes a full DTO onto an existing template, or onto a new one when
 * none is given, so callers editing a saved template pass it in to keep its id. toDTO reads every
 * editable field back, including the task timing. toListItemDTO produces the short row used in
 * lists and takes the target organization's name from the caller.
 */
package com.privivio.cura.client.core.domain.organizationtask;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.OrganizationalTaskTemplate;

public class OrganizationTaskTemplateDTOMappers {

    public static OrganizationalTaskTemplate fromDTO(OrganizationTaskTemplateDTO organizationTaskTemplateDTO, OrganizationalTaskTemplate existingTaskTemplate) {
        // A null template means create; otherwise the given instance is changed in place and
        // returned.
        if (existingTaskTemplate == null) {
            existingTaskTemplate = new OrganizationalTaskTemplate();
        }

        existingTaskTemplate.setTitle(organizationTaskTemplateDTO.title);
        existingTaskTemplate.setDescription(organizationTaskTemplateDTO.description);
        existingTaskTemplate.setStartDate(organizationTaskTemplateDTO.startDate);
        existingTaskTemplate.setEndDate(organizationTaskTemplateDTO.endDate);
        // requester, startTime and endTime are dereferenced without checks, so each must be set on
        // the DTO before calling.
        existingTaskTemplate.setRequester(organizationTaskTemplateDTO.requester.getReference(CuraPractitioner.class));
        existingTaskTemplate.setFor(ReferenceDTO.mapReferenceDTO(organizationTaskTemplateDTO.organizationTargetRef));
        // The timing setters are chained on the template's task timing and set start, end, repeat,
        // unit and week days together.
        existingTaskTemplate.getTaskTiming()
                .setStartTime(organizationTaskTemplateDTO.startTime.getTime())
                .setEndTime(organizationTaskTemplateDTO.endTime.getTime())
                .setRepeat(organizationTaskTemplateDTO.repeat)
                .setRepeatUnit(organizationTaskTemplateDTO.repeatUnit)
                .setWeekDayses(organizationTaskTemplateDTO.weekDays);

        return existingTaskTemplate;

    }

    public static OrganizationTaskTemplateDTO toDTO(OrganizationalTaskTemplate organizationalTaskTemplate) {
        OrganizationTaskTemplateDTO dto = new OrganizationTaskTemplateDTO();
        // The id is read from the template, but fromDTO never writes it back, so it survives a
        // round trip only through the existing template passed to fromDTO.
        dto.id = FHIRId.valueOf(organizationalTaskTemplate.getId());
        dto.title = organizationalTaskTemplate.getTitle();
        dto.description = organizationalTaskTemplate.getDescription();
        dto.startDate = organizationalTaskTemplate.getStartDate();
        dto.endDate = organizationalTaskTemplate.getEndDate();
        dto.requester = new FHIRId(organizationalTaskTemplate.getRequester().getId());
        dto.organizationTargetRef = new ReferenceDTO(organizationalTaskTemplate.getFor());
        // Times are read from the underlying timing element and wrapped as CuraTime, the reverse
        // of the getTime calls in fromDTO.
        dto.startTime = new CuraTime(organizationalTaskTemplate.getTaskTiming().getBaseDt()._getStartTime());
        dto.endTime = new CuraTime(organizationalTaskTemplate.getTaskTiming().getBaseDt()._getEndTime());
        dto.repeat = organizationalTaskTemplate.getTaskTiming().getRepeat();
        dto.repeatUnit = organizationalTaskTemplate.getTaskTiming().getRepeatUnit();
        dto.weekDays = organizationalTaskTemplate.getTaskTiming().getWeekDayses();
        return dto;
    }

    /**
     * The target organization's display name comes from the caller instead of being read from the
     * template.
     */
    public static OrganizationTaskTemplateListItemDTO toListItemDTO(OrganizationalTaskTemplate organizationalTaskTemplate, String organisationName) {
        OrganizationTaskTemplateListItemDTO dto = new OrganizationTaskTemplateListItemDTO();
        dto.id = FHIRId.valueOf(organizationalTaskTemplate.getId());
        dto.title = organizationalTaskTemplate.getTitle();
        dto.startDate = organizationalTaskTemplate.getStartDate();
        dto.endDate = organizationalTaskTemplate.getEndDate();
        dto.organizationTargetName = organisationName;
        return dto;
    }
}
