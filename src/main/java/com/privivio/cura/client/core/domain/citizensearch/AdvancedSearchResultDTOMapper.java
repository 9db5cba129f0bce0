package com.privivio.cura.client.core.domain.citizensearch;

import java.util.ArrayList;
import java.util.List;

public final class AdvancedSearchResultDTOMapper {

    /**
     * The most citizens shown; the search asks for one more to know whether there are more.
     */
    public static final int MAX_RESULTS = 50;

    private AdvancedSearchResultDTOMapper() {
    }

    /**
     * Callers should ask for MAX_RESULTS + 1 items. Example: 51 items gives the first 50 and
     * hasMoreResults true, 50 items gives all 50 and false, and an empty list gives an empty
     * result and false.
     */
    public static AdvancedSearchResultDTO mapResults(List<AdvancedSearchResultItemDTO> resultItems) {
        AdvancedSearchResultDTO result = new AdvancedSearchResultDTO();
        result.hasMoreResults = resultItems.size() > MAX_RESULTS;
        // Copied because subList is a view backed by resultItems.
        result.citizens = new ArrayList<>(resultItems.subList(0, Math.min(MAX_RESULTS, resultItems.size())));
        return result;
    }
}
