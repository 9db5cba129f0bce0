/*
 * Copies the per-state counts from an AidKindInventoryDTO, renaming them. For example, onLoanCount
 * becomes atCitizen and cleaningCount becomes beingCleaned.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.services.api.aiddepot.AidKindInventoryDTO;

public class InventoryTypeDTOMapper {
	
	public static InventoryTypeDTO map(AidKindInventoryDTO aidKindInventoryDTO) {
		InventoryTypeDTO inventoryTypeDTO = new InventoryTypeDTO();

		// Null input returns a DTO whose counts are all null, never null itself.
		if(aidKindInventoryDTO != null) {
			inventoryTypeDTO.inStock = aidKindInventoryDTO.inStockCount;
			inventoryTypeDTO.beingCleaned = aidKindInventoryDTO.cleaningCount;
			inventoryTypeDTO.beingPrepared = aidKindInventoryDTO.preparationCount;
			inventoryTypeDTO.beingServiced = aidKindInventoryDTO.serviceCount;
			inventoryTypeDTO.atCitizen = aidKindInventoryDTO.onLoanCount;
			inventoryTypeDTO.picked = aidKindInventoryDTO.pickedCount;
			inventoryTypeDTO.inCar = aidKindInventoryDTO.inCarCount;
			inventoryTypeDTO.evaluating = aidKindInventoryDTO.evaluatingCount;
			inventoryTypeDTO.enteredInError = aidKindInventoryDTO.enteredInErrorCount;
			inventoryTypeDTO.disposed = aidKindInventoryDTO.disposedCount;
			inventoryTypeDTO.lost = aidKindInventoryDTO.lostCount;
		}

		return inventoryTypeDTO;
	}

}
