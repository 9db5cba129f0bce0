/*
 * Turns one page of aid location search results into a results DTO, mapping each location with
 * AidLocationDTOMapper and recording the page size and whether more pages exist; the search
 * parameters field is left unset.
 */
package com.privivio.cura.client.core.domain.aid.location.dto;

import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;

import java.util.ArrayList;

/**
 * Mapper for list of search results
 */
public class AidLocationSearchResultListDTOMapper {

    public static AidLocationSearchResultsDTO map(PageResult<DepotAidLocation> aidLocationsResult, int pageSize) {
        AidLocationSearchResultsDTO dto = new AidLocationSearchResultsDTO();
        dto.locations = new ArrayList<>();
        dto.pageSize = pageSize;

        for (DepotAidLocation aidLocation: aidLocationsResult.getResources()) {
            dto.locations.add(AidLocationDTOMapper.toDTO(aidLocation));
        }
        // showingEverything is false whenever the page result reports a next page.
        dto.showingEverything = !aidLocationsResult.isThereANextPage();
        return dto;
    }
}
