/*
 * Wraps one page of preventive home care rows with the search bookkeeping the caller computed: the
 * result limit, a boolean flag as passed in, and the total count.
 */
package com.privivio.cura.client.core.domain.preventivevisit;

import java.util.List;

public class PreventiveHomeCarePageDTO {

    public List<CitizenPreventiveHomeCareDTO> preventiveVisitDTOs;
    public int searchResultLimit;
    public boolean searchResultToBig;
    public int searchResultCount;

    /**
     * Stores the caller's list by reference without copying, so later changes to that list show
     * through this page.
     */
    public static PreventiveHomeCarePageDTO map(List<CitizenPreventiveHomeCareDTO> preventiveVisits,
                                                int searchResultLimit,
                                                boolean searchResultToBig,
                                                int searchResultCount) {
        PreventiveHomeCarePageDTO preventiveHomeCarePageDTO = new PreventiveHomeCarePageDTO();
        preventiveHomeCarePageDTO.preventiveVisitDTOs = preventiveVisits;
        preventiveHomeCarePageDTO.searchResultLimit = searchResultLimit;
        preventiveHomeCarePageDTO.searchResultToBig = searchResultToBig;
        preventiveHomeCarePageDTO.searchResultCount = searchResultCount;

        return preventiveHomeCarePageDTO;
    }
}
