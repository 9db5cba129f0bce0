package com.privivio.cura.client.core.domain.aid.location.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Representation of an aid entity part of a collapsible row
 */
public class AidEntityWithAidKindOnAidLocationDTO implements Serializable {

    /**
     * Classification of the aid kind
     */
    public String classification;
    /**
     * HMI number of the aid kind
     */
    public String hmiNumber;
    /**
     * Fhir id of aid kind
     */
    public String aidKindFhirId;
    /**
     * Name of the aid kind
     */
    public String name;
    /**
     * Count of entities part of the aid kind
     */
    public int count;
    /**
     * Total amount of entities on aid locations
     */
    public int totalCount;
    /**
     * Indicates if we need to show the collapsed entities
     */
    public boolean showEntities = false;
    /**
     *  List of aid entities
     */
    public List<AidEntityOnAidLocationDTO> entities;

}
