/*
 * Reduces a DepotAidSupplier to its id and name for supplier lists in aid search.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;

public class AidSearchSupplierDTO {

	public FHIRId id;
	public String supplierName;

	public static AidSearchSupplierDTO mapDTO(DepotAidSupplier aidSupplier) {
		AidSearchSupplierDTO aidSupplierDTO = new AidSearchSupplierDTO();
		// The supplier's resource id is wrapped in a FHIRId.
		aidSupplierDTO.id = new FHIRId(aidSupplier.getId());
		aidSupplierDTO.supplierName = aidSupplier.getName();
		return aidSupplierDTO;
	}
}
