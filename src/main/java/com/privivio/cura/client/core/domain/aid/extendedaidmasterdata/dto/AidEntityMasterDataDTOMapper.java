/*
 * Converts between a depot aid entity and its master data DTO in both directions. Reading copies
 * state, dates, ownership and identifiers, looks up the product number of the entity's supplier in
 * its aid kind, and builds the nested aid master data. Writing copies back only comment, ownership
 * and adjustment onto an existing entity and leaves its other fields as they were.
 */
package com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto;

import com.privivio.cura.client.core.domain.aid.AidEntityHelper;
import com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto.AidMasterDataDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.integration.depot.DepotAidEntityIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;

public class AidEntityMasterDataDTOMapper {
    public static AidEntityMasterDataDTO map(DepotAidEntity aidEntity) {

        AidEntityMasterDataDTO aidEntityMasterDataDTO = new AidEntityMasterDataDTO();

        // Placement keeps only the code of the depot state, so the current state must be present.
        aidEntityMasterDataDTO.placement = aidEntity.getCurrentState().getDepotState().getCode();
        aidEntityMasterDataDTO.ownership = CodeDTO.mapDTO(aidEntity.getOwnership());
        aidEntityMasterDataDTO.warrantyExpiry = aidEntity.getWarrantyExpirationDate();
        aidEntityMasterDataDTO.nextService = aidEntity.getServiceInspectionDeadline();
        aidEntityMasterDataDTO.lifeSpanDate = aidEntity.getExpiry();
        aidEntityMasterDataDTO.comment = aidEntity.getComment();
        aidEntityMasterDataDTO.aidEntityId = new FHIRId(aidEntity.getId());
        // Both identifiers are chosen from the entity's identifier list by their system type.
        aidEntityMasterDataDTO.sequenceNumber = AidEntityHelper.getIdentifierBySystemValue(aidEntity.getIdentifiers(), DepotAidEntityIdentifierTypeEnum.HMI_NO_SEQUENCE_NO);
        aidEntityMasterDataDTO.serialNumber = AidEntityHelper.getIdentifierBySystemValue(aidEntity.getIdentifiers(), DepotAidEntityIdentifierTypeEnum.SERIAL_NO);

        DepotAidKind aidKind = aidEntity.getAidKind().getResource(DepotAidKind.class);
        aidEntityMasterDataDTO.id = aidEntity.getId();
        aidEntityMasterDataDTO.adjustment = aidEntity.getAdjustmentDescription();

        Integer productNumber = null;
        // Scans the aid kind's supplier entries for one whose supplier id matches the entity's
        // supplier; if several match the last one wins, and if none match productNumber stays null
        // and is passed on as null.
        for(DepotAidSupplierData aidSupplierData : aidKind.getAidSupplierDatas()){
            if(aidSupplierData.getSupplier().equalIdParts(aidEntity.getSupplier())) {
                productNumber = aidSupplierData.getProductNumber();
            }
        }

        aidEntityMasterDataDTO.aidMasterDataDTO = AidMasterDataDTOMapper.map(aidKind, productNumber, null);

        // Citizen and aid location are optional in the current state, so their ids are set only
        // when present and otherwise stay null.
        if(aidEntity.getCurrentState().getCitizen() != null) {
            aidEntityMasterDataDTO.citizenId = new FHIRId(aidEntity.getCurrentState().getCitizen().getValue());
        }

        if(aidEntity.getCurrentState().getAidLocation() != null) {
            aidEntityMasterDataDTO.aidLocationId = new FHIRId(aidEntity.getCurrentState().getAidLocation().getValue());
        }

        return aidEntityMasterDataDTO;
    }

    /**
     * Mutates and returns the given entity; ownership must be set on the DTO since its coding is
     * read unconditionally.
     */
    public static DepotAidEntity map(DepotAidEntity depotAidEntity, AidEntityMasterDataDTO aidEntityMasterDataDTO) {

        return depotAidEntity
               .setComment(aidEntityMasterDataDTO.comment)
                .setOwnership(aidEntityMasterDataDTO.ownership.getCoding())
                .setAdjustmentDescription(aidEntityMasterDataDTO.adjustment);
    }
}
