/*
 * Serializable master data view of one aid entity, combining its placement, ownership, dates,
 * identifiers and current citizen or aid location with the master data of its aid kind.
 */
package com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto.AidMasterDataDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AidEntityMasterDataDTO implements Serializable {
    public String placement; // code of the current depot state
    public CodeDTO ownership;
    public AidMasterDataDTO aidMasterDataDTO;
    public Date warrantyExpiry;
    public Date lifeSpanDate;
    public Date nextService;
    public String adjustment;
    public FHIRId citizenId;
    public FHIRId aidLocationId;
    /**
     * The mapper fills this and aidEntityId from the same entity id, here kept as a plain IdDt.
     */
    public IdDt id;
    public FHIRId aidEntityId;
    public String comment;
    public String sequenceNumber;
    public String serialNumber;
    public String aidEntityIdentifier;
    public List<FHIRId> activeServiceInspectionRequisitionIds;
}
