/*
 * Turns a detail result list into a data item list, keeping the limit and the overflow flag.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import java.util.ArrayList;

public class AidDataMapper {

	private AidDataMapper() {}

	public static AidDataItemListDTO mapAidDetailList(AidDetailItemListDTO aidDetailItemListDTO) {

		AidDataItemListDTO aidDataItemListDTO = new AidDataItemListDTO();
		aidDataItemListDTO.tooManyResults = aidDetailItemListDTO.tooManyResults;
		aidDataItemListDTO.searchLimit = aidDetailItemListDTO.searchLimit;
		// A new list of the same item objects, so adding or removing items leaves the source list
		// unchanged.
		aidDataItemListDTO.aidDataItemList = new ArrayList<>(aidDetailItemListDTO.aidDetailItemList);

		return aidDataItemListDTO;
	}
}
