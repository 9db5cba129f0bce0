/*
 * Page of aid entity search rows, with a completeness flag and a page size of 25.
 */
package com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto;

import java.util.List;

public class AidEntitySearchResultListDTO {

    public List<AidEntitySearchResultDTO> aidEntities;
    public boolean showingEverything = true;
    public Integer pageSize = 25;
}
