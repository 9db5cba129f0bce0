/*
 * Flattens a CuraSimpleTask into an AidKindPurchaseRelatedSimpleTaskDTO. It resolves the task's
 * owner, managing organization and citizen references into readable names.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class AidKindPurchaseRelatedSimpleTaskDTOMapper {

	private AidKindPurchaseRelatedSimpleTaskDTOMapper() {
	}

	public static AidKindPurchaseRelatedSimpleTaskDTO map(CuraSimpleTask simpleTask) {
		AidKindPurchaseRelatedSimpleTaskDTO simpleTaskDTO = new AidKindPurchaseRelatedSimpleTaskDTO();
		simpleTaskDTO.id = new FHIRId(simpleTask.getId());
		simpleTaskDTO.description = simpleTask.getDescription();
		// name() gives the enum constant's identifier, so type and status hold constant names.
		simpleTaskDTO.taskType = simpleTask.getType().name();
		simpleTaskDTO.status = simpleTask.getStatus().name();

		// Without an owner, or when the reference holds no practitioner resource, practitionerName
		// stays null.
		if (simpleTask.getOwner() != null) {
			CuraPractitioner practitioner = simpleTask.getOwner().getResource(CuraPractitioner.class);
			if (practitioner != null) {
				// Given and family names are joined by one space.
				simpleTaskDTO.practitionerName = practitioner.getName().getGiven() + " " + practitioner.getName().getFamily();
			}
		}

		simpleTaskDTO.lastUpdated = simpleTask.getLastUpdateTime();
		// The organization's display name comes from OrganizationUtil.
		simpleTaskDTO.organization = OrganizationUtil.getNameWithParentIfIncluded(simpleTask.getManagingOrganization().getResource(CuraOrganization.class));
		// Missing citizen data leaves citizenCpr and citizenName null; each is set only when its
		// own part exists.
		CuraCitizen citizen = simpleTask.getCitizen().getResource(CuraCitizen.class);
		if (citizen != null) {
			if (citizen.getIdentifier() != null) {
				simpleTaskDTO.citizenCpr = citizen.getIdentifier().getValue();
			}
			if (citizen.getName() != null) {
				simpleTaskDTO.citizenName = citizen.getName().getGiven() + " " + citizen.getName().getFamily();
			}
		}

		return simpleTaskDTO;
	}
}
