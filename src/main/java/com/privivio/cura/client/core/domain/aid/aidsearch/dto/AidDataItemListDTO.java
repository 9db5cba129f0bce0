/*
 * Holds aid search results, the search limit and an overflow flag.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import java.util.List;

public class AidDataItemListDTO {

	public List<AidDataItemDTO> aidDataItemList;
	public int searchLimit;
	public boolean tooManyResults;
}
