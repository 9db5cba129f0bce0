/*
 * Converts between a CuraCase and WaitingListInfoDTO in both directions. Reading copies the case's
 * waiting-list information only when it is not empty, then derives the inactive and editability
 * flags from the case status. Writing points the case at the DTO's residence request and copies
 * the waiting-list fields back onto the case's information.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingListInformation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

public class WaitingListInfoDTOMapper extends DTOMapper<WaitingListInfoDTO, CuraCase> {

	@Override
	public WaitingListInfoDTO map(CuraCase resource) {
		WaitingListInfoDTO dto = new WaitingListInfoDTO();
		CuraWaitingListInformation waitingListInformation = resource.getWaitingListInformation();
		
		// When the information is empty, status, dates, priority, paying-promise fields and
		// waiting place stay null, so waitingListStatus is null in the editability test below.
		if(!waitingListInformation.isEmpty()) {
			dto.waitingListStatus = waitingListInformation.getWaitingListStatus();
			dto.approvalDate = waitingListInformation.getApprovalDate();
			dto.waitingFromDate = waitingListInformation.getWaitingFromDate();
			dto.priority = waitingListInformation.getPriority();
			dto.payingPromiseRequired = waitingListInformation.getPayingPromiseRequired();
			dto.payingPromiseReceived = waitingListInformation.getPayingPromiseReceived();
			dto.waitingPlace = waitingListInformation.getWaitingPlace();
		}
		dto.id = new FHIRId(resource.getId());
		// Only FINISHED or CANCELLED counts as inactive; any other status, including null, gives
		// false.
		dto.inactive = resource.getStatus() == EpisodeOfCareStatusEnum.FINISHED || resource.getStatus() == EpisodeOfCareStatusEnum.CANCELLED;
		dto.caseType = CodeDTO.mapDTO(resource.getType());

		// Editable when the case is active, or when an inactive case still has status INITIAL or
		// WAITING; e.g. a FINISHED case with status WAITING stays editable, while a CANCELLED case
		// with null status does not.
		dto.canEditWaitingInformation = !dto.inactive||dto.waitingListStatus==WaitingListStatusEnum.INITIAL||dto.waitingListStatus==WaitingListStatusEnum.WAITING;

		return dto;
	}

	@Override
	public CuraCase map(WaitingListInfoDTO dto, CuraCase resource) {
		// dto.residenceRequestDTO and its id must be non-null here; inactive, caseType,
		// isResidenceCase and the edit flags are never written back to the case.
		resource.setResidenceRequest(new Reference<>(dto.residenceRequestDTO.id.getIdDt()));
		CuraWaitingListInformation curaWaitingListInformation = resource.getWaitingListInformation();
		curaWaitingListInformation.setWaitingListStatus(dto.waitingListStatus);
		curaWaitingListInformation.setApprovalDate(dto.approvalDate);
		curaWaitingListInformation.setWaitingFromDate(dto.waitingFromDate);
		curaWaitingListInformation.setPriority(dto.priority);
		curaWaitingListInformation.setPayingPromiseRequired(dto.payingPromiseRequired);
		curaWaitingListInformation.setWaitingPlace(dto.waitingPlace);
		curaWaitingListInformation.setPayingPromiseReceived(dto.payingPromiseReceived);
		resource.setWaitingListInformation(curaWaitingListInformation);

		return resource;
	}
}
