package com.privivio.cura.client.core.domain.aid.location.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

/**
 * Request to hand an aid entity over to another location, named by its HMI and sequence number
 * text.
 */
public class HandoverAidEntityOnLocationDTO implements Serializable {

    /**
     * HMI and sequencenumber of the format hmi-sequencenumber
     */
    public String hmiWithSequenceNumber;
    /**
     * Fhir id of the location to handover to
     */
    public FHIRId locationId;
}
