/*
 * Converts service-inspection tasks between the depot resource and the client DTO in both
 * directions. The outgoing direction creates a new task that refers only to the device entity. The
 * incoming direction copies the id and status, and gives the DTO a reduced aid kind that holds
 * only an id.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidServiceInspectionTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

public class AidServiceInspectionDTOMapper {

	/**
	 * The new task always starts in CREATED status whatever the DTO's status says; aidEntityId
	 * must be set on the DTO, because its id is read directly.
	 */
	public static DepotAidServiceInspectionTask mapCuraDepotAidServiceInspection(AidServiceInspectionDTO aidServiceInspectionDTO) {
		DepotAidServiceInspectionTask depotAidServiceInspection = new DepotAidServiceInspectionTask();
		depotAidServiceInspection.setStatus(AidRequisitionTaskStatus.CREATED);
		depotAidServiceInspection.setDeviceEntity(new Reference<>(aidServiceInspectionDTO.aidEntityId.getIdDt()));
		return depotAidServiceInspection;
	}

	public static AidServiceInspectionDTO map(DepotAidServiceInspectionTask depotAidServiceInspectionTask) {
		AidServiceInspectionDTO aidServiceInspectionDTO = new AidServiceInspectionDTO();
		aidServiceInspectionDTO.id = new FHIRId(depotAidServiceInspectionTask.getId());
		aidServiceInspectionDTO.status = depotAidServiceInspectionTask.getStatus();
		AidKindForRequisitionDTO aidKind = new AidKindForRequisitionDTO();
		// If the device entity resolves, only its kind's id is copied, and the entity must then
		// reference a kind; if it does not resolve, an empty kind DTO is still attached.
		DepotAidEntity aidEntity = (DepotAidEntity) depotAidServiceInspectionTask.getDeviceEntity().getResource(DepotAidEntity.class);
		if(aidEntity != null)
			aidKind.id = new FHIRId(aidEntity.getAidKind().getId());
		// Taken from the reference id, so it is filled even when the referenced resource is not
		// loaded.
		aidServiceInspectionDTO.aidEntityId = new FHIRId(depotAidServiceInspectionTask.getDeviceEntity().getId());

		aidServiceInspectionDTO.aidKind = aidKind;
		// True only for FAILED; every other status, including null, gives false.
		aidServiceInspectionDTO.taskFailed = depotAidServiceInspectionTask.getStatus() == AidRequisitionTaskStatus.FAILED;

		return aidServiceInspectionDTO;
	}

}
