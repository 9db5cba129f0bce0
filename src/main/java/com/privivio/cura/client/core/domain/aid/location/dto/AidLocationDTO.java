package com.privivio.cura.client.core.domain.aid.location.dto;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.AidLocationType;

import java.io.Serializable;

/**
 * Representation of an aid location
 */
public class AidLocationDTO implements Serializable {

    /**
     * Fhir Id of aid location
     */
    public FHIRId id;
    /**
     * Name of the aid location
     */
    public String name;
    /**
     * Type of the aid location
     */
    public CodeDTO<AidLocationType> type;
    /**
     * Address of the aid location
     */
    public AddressDTO address;
}
