package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto.AidTechnicalDataDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.List;

/**
 * Combines an aid kind and supplier. An aid equals the key HMI-number + product ID.
 */
public class AidDataItemDTO implements Serializable {

	/**
	 * Identifier of the aid kind resource.
	 */
	public FHIRId id;
	public String hmiNumber;

	public String isoNumber;
	public String isoGroup;
	public String productName;

	// null if the aid does not have a supplier, e.g. No supplier was added or the
	// supplier has been deleted.
	public FHIRId supplierId;
	public String supplierName;
	public String imageUrl;

	public Integer productId;
	public String itemNumber;
	/**
	 * True when the aid kind has more than one supplier entry.
	 */
	public boolean hasIdenticalHMIs;
	public List<AidTechnicalDataDTO> technicalData;

	/**
	 * Depot statuses taken as is from the stock info.
	 */
	public List<String> atDepotStatuses;
	public boolean isInStock;
	/**
	 * Stock count as computed from the stock info; it sorts first in AidDetailItemDTO ordering.
	 */
	public int stockCount;
	public boolean hasSupplierContract;

	/**
	 * Accessor for hmiNumber, which can also be read directly.
	 */
	public String getHMINumber(){
		return this.hmiNumber;
	}
}
