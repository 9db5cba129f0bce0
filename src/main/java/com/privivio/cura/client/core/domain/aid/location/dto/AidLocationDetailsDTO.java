package com.privivio.cura.client.core.domain.aid.location.dto;

import java.io.Serializable;

/**
 * Detailed view of an aid location, containing relevant information
 */
public class AidLocationDetailsDTO implements Serializable {

    /**
     * The actual location
     */
    public AidLocationDTO location;

    /**
     * The list of aid entities on the location
     */
    public AidEntityOnAidLocationListDTO aidEntityList;

    /**
     * Latest requisition associated with the aid location
     */
    public AidLatestRequisitionDTO latestRequisition;
}
