/*
 * Fills the shared fields of any requisition task DTO subtype in place and returns that same
 * object, so a caller can build a specific task DTO and enrich it in one expression. One overload
 * reads the fields from a depot aid entity resource. The other takes an already-mapped aid kind
 * and activity info, plus an optional aid reference.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.aid.AidEntitySequenceNumberHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.common.Aid;

import org.apache.commons.lang3.StringUtils;

public class AidRequisitionTaskDTOMapper {

	/**
	 * Sets the entity id and sequence number from the entity itself; the aid kind is added only
	 * when the entity references one, and otherwise keeps whatever the task already held.
	 */
	public static <T extends AidRequisitionTaskDTO> T enrichDTO(DepotAidEntity depotAidEntity, T task, AidKindStockInfoDTO aidKindStockInfoDTO) {
		
		task.aidEntityId = new FHIRId(depotAidEntity.getId());
		task.entitySequenceNumber = AidEntitySequenceNumberHelper.getSequenceNumber(depotAidEntity);
		if(depotAidEntity.getAidKind() != null) {
			// When a kind is present, the supplier reference is read without a null check, so such
			// an entity must also carry a supplier for this call to succeed.
			task.aidKind = AidKindForRequisitionDTOMapper.map(depotAidEntity.getAidKind().getResource(DepotAidKind.class), depotAidEntity.getSupplier().getId().getIdPart(), aidKindStockInfoDTO, false);
		}
		
		return task;
	}

	
	/**
	 * Kind and activity info are always overwritten, even with null.
	 */
	public static <T extends AidRequisitionTaskDTO> T enrichDTO(AidKindForRequisitionDTO aidKindForRequisitionDTO, AidRequisitionActivityInfoDTO aidRequisitionActivityInfoDTO, Aid aid, T aidRequisitionTaskDTO) {
		aidRequisitionTaskDTO.activityInfo = aidRequisitionActivityInfoDTO;
		aidRequisitionTaskDTO.aidKind = aidKindForRequisitionDTO;
		// Both the display identifier and the entity id must be non-blank; if either is blank or
		// the aid is null, the sequence number and entity id are left untouched.
		if(aid != null && !StringUtils.isBlank(aid.getEntityIdentifierDisplay()) && !StringUtils.isBlank(aid.getAidEntityId())) {
			aidRequisitionTaskDTO.entitySequenceNumber = AidEntitySequenceNumberHelper.getSequenceNumber(aid.getEntityIdentifierDisplay());
			// Wraps the raw id as a Device resource id.
			aidRequisitionTaskDTO.aidEntityId = new FHIRId(new IdDt("Device", aid.getAidEntityId()));
		}

		return aidRequisitionTaskDTO;
	}
}
