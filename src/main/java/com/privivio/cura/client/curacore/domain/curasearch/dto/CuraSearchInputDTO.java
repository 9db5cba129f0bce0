/*
 * Holds the search text and selected citizen id of a search request.
 */
package com.privivio.cura.client.curacore.domain.curasearch.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

public class CuraSearchInputDTO {
    public String searchText;
    public FHIRId citizenId;
}
