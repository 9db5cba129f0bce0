/*
 * Criteria entered for an aid search.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import org.apache.commons.lang3.StringUtils;

public class AidSearchDTO {

	public String hmiNumber;
	public String productName;
	public boolean showDiscontinuedAids;
	public boolean showNotInStockAids;
	public String isoNumber;
	public String isoName;
	public FHIRId groupId;
	public FHIRId supplierID;
	public String itemNumber;

	/**
	 * Returns true only when every text criterion is blank and both ids are null. The two show
	 * flags are ignored, so a search with only showNotInStockAids set still counts as empty.
	 */
	public boolean emptySearch() {
		return StringUtils.isBlank(productName)
			&& groupId == null
			&& supplierID == null
			&& StringUtils.isBlank(hmiNumber)
			&& StringUtils.isBlank(isoNumber)
			&& StringUtils.isBlank(isoName)
			&& StringUtils.isBlank(itemNumber);
	}
}
