package com.privivio.cura.client.core.domain.aid.location.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Representation of a list of Aid entities.
 */
public class AidEntityOnAidLocationListDTO implements Serializable {

    /**
     * Is everything being displayed or are there more rows out there?
     */
    public boolean showingEverything = true;
    /**
     * Current page of entities
     */
    public int page;
    /**
     * Size of page
     */
    public int pageSize = 200;
    /**
     * List of aid entities, grouped a seperate DTO
     */
    public List<AidEntityWithAidKindOnAidLocationDTO> entitiesWithKind;
}
