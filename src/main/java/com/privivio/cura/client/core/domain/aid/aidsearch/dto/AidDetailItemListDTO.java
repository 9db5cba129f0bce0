/*
 * Detail search results; the list starts empty, not null, on construction.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import java.util.ArrayList;
import java.util.List;

public class AidDetailItemListDTO {

	public List<AidDetailItemDTO> aidDetailItemList = new ArrayList<>();
	public int searchLimit;
	public boolean tooManyResults;
}
