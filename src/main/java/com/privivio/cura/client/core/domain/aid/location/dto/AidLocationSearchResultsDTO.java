package com.privivio.cura.client.core.domain.aid.location.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Representation of an aid location search result (paginated)
 */
public class AidLocationSearchResultsDTO implements Serializable {

    /**
     * Is everything fetched?
     */
    public boolean showingEverything = true;
    /**
     * Size of page
     */
    public int pageSize = 200;
    /**
     * Parameters used in fetching the rows
     */
    public AidLocationSearchDTO searchDTO;
    /**
     * List of aid locations
     */
    public List<AidLocationDTO> locations;
}
