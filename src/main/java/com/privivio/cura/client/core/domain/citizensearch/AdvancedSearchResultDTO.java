package com.privivio.cura.client.core.domain.citizensearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The citizens shown for an extended citizen search, and whether the search found more of them.
 */
public class AdvancedSearchResultDTO implements Serializable {
    /**
     * Holds at most AdvancedSearchResultDTOMapper.MAX_RESULTS entries when built by the mapper.
     */
    public List<AdvancedSearchResultItemDTO> citizens = new ArrayList<>();
    public boolean hasMoreResults;
}
