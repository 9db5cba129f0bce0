package com.privivio.cura.client.core.domain.aid.location.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.AidEntityDisposalReason;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;

import java.io.Serializable;

/**
 * Representation of an aid entity on an aid location.
 */
public class AidEntityOnAidLocationDTO implements Serializable {
    /**
     * Fhir id of the entity
     */
    public FHIRId id;
    /**
     * Sequence number of the entity
     */
    public String sequenceNumber;
    /**
     * Name of the entity
     */
    public String name;
    /**
     * Disposal reason of the entity
     */
    public CodeDTO<AidEntityDisposalReason> disposalReason;
    /**
     * Removal status of the entity
     */
    public AidEntityStatus removalStatus;

    /**
     * Comment on entity
     */
    public String comment;
    /**
     * Classification of the aid kind
     */
    public String classification;
    /**
     * HMI number of the aid kind
     */
    public String hmiNumber;
    /**
     * Whether the aid kind tracks individual entities
     */
    public boolean isIndividualEntity;
}
