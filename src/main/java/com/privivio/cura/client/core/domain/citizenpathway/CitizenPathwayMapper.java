/*
 * Builds one CitizenPathwayDTO from a pathway, the citizen it belongs to and that citizen's
 * admission flag, in a single static call. The pathway supplies name, dates and supplier
 * organization. The citizen supplies name, id, CPR and deceased status. The admission drives
 * hospitalization, location state and the most-recent flag. The pathway and citizen are
 * dereferenced directly, while admission is null-checked before its own getters are called.
 */
package com.privivio.cura.client.core.domain.citizenpathway;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

public class CitizenPathwayMapper {
	
	public static CitizenPathwayDTO map(Pathway pathway, CuraCitizen citizen, CitizenAdmissionFlagModel admission) {
		CitizenPathwayDTO mappedDTO = new CitizenPathwayDTO();
		// Given and family name joined by one space, e.g. "Anna" and "Jensen" give "Anna Jensen".
		mappedDTO.citizenName = citizen.getName().getGiven() + " " + citizen.getName().getFamily();
		mappedDTO.citizenId = citizen.getId().getIdPart();
		mappedDTO.pathwayName = pathway.getName();
		mappedDTO.cpr = citizen.getIdentifier().getValue();
		mappedDTO.supplierOrganization = pathway.getFollowUpOrg().getDisplay();
		mappedDTO.hospitalization = admission != null && admission.isActive();
		mappedDTO.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(admission);
		// Needs all three: an admitted location state, a non-null admission, and that admission
		// flagged as most recent.
		mappedDTO.isMostRecentAdmission = CitizenLocationState.isAdmitted(mappedDTO.citizenLocationState) && admission != null && admission.isMostRecentAdmission();
		// A delayed pathway reports its earliest start date, otherwise the actual start;
		// isDelayedStart keeps its default false in the else branch.
		if (pathway.isDelayedStart()) {
			mappedDTO.startDate = pathway.getEarliestStartDate();
			mappedDTO.isDelayedStart = true;
		} else {
			mappedDTO.startDate = pathway.getStart();
		}
		mappedDTO.creationTime = pathway.getCreationTime();
		// The supplier reference must resolve to a CuraOrganization resource, or the cast throws
		// ClassCastException.
		mappedDTO.supplierOrganization = ((CuraOrganization) pathway.getSupplierReference().getResource()).getName();
		mappedDTO.isDeceased = CitizenHelper.isDeceased(citizen);
		return mappedDTO;
	}

}
