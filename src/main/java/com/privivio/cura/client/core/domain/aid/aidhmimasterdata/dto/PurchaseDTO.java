/*
 * Purchase settings for an aid kind. AidMasterDataDTOMapper writes minimumStock, purchaseQuantity,
 * hasSupplierContract and customPriceExclVat back to the resource. It does not read
 * customPriceInclVat.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseDTO implements Serializable{
	
	public Integer minimumStock;

	public Integer purchaseQuantity;

	public Boolean hasSupplierContract;

	public BigDecimal customPriceExclVat;
	
	public BigDecimal customPriceInclVat;

}
