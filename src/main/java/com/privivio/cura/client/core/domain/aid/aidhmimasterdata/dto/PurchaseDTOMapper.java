/*
 * Builds a PurchaseDTO from an aid kind's depot configuration and one supplier's data. Minimum
 * stock comes from the configuration, while purchase quantity, contract flag and custom price come
 * from the supplier. The VAT-inclusive price is derived from the exclusive one by AidSupplierUtil.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.client.core.domain.aid.util.AidSupplierUtil;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;

public class PurchaseDTOMapper {

	public static PurchaseDTO map(DepotAidConfiguration depotAidConfiguration, DepotAidSupplierData depotAidSupplierData) {
		PurchaseDTO purchaseDTO = new PurchaseDTO();
		purchaseDTO.minimumStock = depotAidConfiguration.getMinimumStock();
		purchaseDTO.purchaseQuantity = depotAidSupplierData.getDefaultPurchaseQuantity();
		// A missing contract flag counts as no contract.
		purchaseDTO.hasSupplierContract = depotAidSupplierData.getHasSupplierContract() == null ? false : depotAidSupplierData.getHasSupplierContract();
		purchaseDTO.customPriceExclVat = depotAidSupplierData.getCustomPrice().getValue();
		purchaseDTO.customPriceInclVat = AidSupplierUtil.calculatePriceIncludeVAT(purchaseDTO.customPriceExclVat);
		return purchaseDTO;
	}
}
