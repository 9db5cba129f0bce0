/*
 * Builds HealthAreaEditDTO objects from CuraHealthConditionGroup resources, or blank ones for a
 * new area. The single-resource map fills the fields from the resource, the timestamp overload
 * adds client timestamps, and the list overload also looks up timestamps by resource id and fills
 * in the follow-up organization's name.
 */
package com.privivio.cura.client.core.domain.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.ClinicalImpressionsHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class HealthAreaEditDTOMapper {

	public static HealthAreaEditDTO map(CuraHealthConditionGroup healthArea) {
		HealthAreaEditDTO dto = new HealthAreaEditDTO();
		dto.citizenWishGoal = healthArea.getCitizenWish();
		// The null check on healthArea comes after healthArea has already been used on the line
		// above. A null getIsRelevant value is treated as not relevant.
		dto.isHealthAreaDocActiveAndRelevant = healthArea != null && (healthArea.getIsActive() == null || healthArea.getIsActive()) && Boolean.TRUE.equals(healthArea.getIsRelevant());
		// Documented needs active and relevant plus a dated follow-up or a dated unfinished entry;
		// e.g. isActive null, isRelevant true and a follow-up date give true, while isRelevant
		// null gives false.
		dto.isAreaDocumented = dto.isHealthAreaDocActiveAndRelevant && ((!healthArea.getFollowUp().isEmpty() && healthArea.getFollowUp().getFollowupDate() != null)
				|| (!healthArea.getUnfinished().isEmpty() && healthArea.getUnfinished().getDate() != null));
		dto.citizen = new FHIRId(healthArea.getCitizen().getId());
		dto.upcomingFollowupDate = healthArea.getFollowUp().getFollowupDate();
		// An empty organization reference maps to null, which the list overload checks before
		// setting the display name.
		dto.upcomingFollowupOrganization = healthArea.getFollowUp().getResponsibleFollowupOrganization().isEmpty() ? null : new ReferenceDTO(healthArea.getFollowUp().getResponsibleFollowupOrganization());
		dto.dateRecorded= healthArea.getDateRecorded();
		dto.area = CodeDTO.mapDTO(healthArea.getCode());
		// The code's value text is replaced with the Danish text from ClinicalImpressionsHelper.
		dto.area.value = ClinicalImpressionsHelper.getHealthAreaDanishText(dto.area);
		if (!healthArea.getUnfinished().getPractitioner().isEmpty()) {
			dto.unfinishedBy = FHIRId.valueOf(healthArea.getUnfinished().getPractitioner());
		}
		dto.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(healthArea);
		dto.editedResourceId = new FHIRId(healthArea.getId());
		dto.isAreaRelevant = Boolean.TRUE.equals(healthArea.getIsRelevant());
		return dto;
	}

	public static HealthAreaEditDTO map(CuraHealthConditionGroup healthArea, ClientTimestampsDTO timestamp) {
		HealthAreaEditDTO dto = map(healthArea);
		dto.timestamp = timestamp;
		return dto;
	}

	public static HealthAreaEditDTO mapEmpty(FHIRId citizenFhirId, CodeDTO<HealthConditionGroupValueSet> area, ClientTimestampsDTO timestamp) {
		HealthAreaEditDTO dto = new HealthAreaEditDTO();
		dto.unfinishedBy = null;
		dto.citizen = citizenFhirId;
		// A null editedResourceId makes getModelResourceVersionId return null for this unsaved
		// area.
		dto.editedResourceId = null;
		dto.area = area;
		// This changes the caller's CodeDTO itself, since area is the same object.
		dto.area.value = ClinicalImpressionsHelper.getHealthAreaDanishText(area);
		dto.dateRecorded = DateUtil.createDateAlignedToToday();
		dto.upcomingFollowupDate = null;
		dto.upcomingFollowupOrganization = null;
		dto.citizenWishGoal = null;
		// Relevant starts true, but isHealthAreaDocActiveAndRelevant and isAreaDocumented keep
		// their default false.
		dto.isAreaRelevant = true;
		dto.timestamp = timestamp;
		return dto;
	}

	public static List<HealthAreaEditDTO> map(List<CuraHealthConditionGroup> healthareas, Map<String, CuraOrganization> organizations, Map<IdDt, ClientTimestampsDTO> clientTimestampsDTOMap) {
		return healthareas.stream().map(h -> {
			// Timestamps are looked up by the resource's IdDt; an area missing from the map gets
			// null.
			HealthAreaEditDTO dto = map(h, clientTimestampsDTOMap.get(h.getId()));
			if(dto.upcomingFollowupOrganization != null) {
				// The organization map is keyed by the id part of the follow-up organization
				// reference.
				dto.upcomingFollowupOrganization.display = organizations.get(dto.upcomingFollowupOrganization.id.getIdPart()).getName();
			}
			return dto;
		}).collect(Collectors.toList());
	}
}
