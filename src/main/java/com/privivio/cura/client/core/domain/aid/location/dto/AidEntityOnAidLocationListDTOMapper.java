/*
 * Builds the view rows for aid entities on an aid location. The single-entity mapDTO makes a row
 * with the supplier's product name, the kind's classification, its HMI number and its tracking
 * flag. The grouped mapDTO calls that method for each entity of one aid kind and adds kind-level
 * data and a count. mapListDTO then wraps the finished groups with the page size and a flag for
 * whether more rows exist, so groups must be built before they are wrapped.
 */
package com.privivio.cura.client.core.domain.aid.location.dto;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.aid.AidEntitySequenceNumberHelper;
import com.privivio.cura.client.core.domain.aid.util.AidSupplierUtil;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Maps aid entities for the aid location use case
 */
public class AidEntityOnAidLocationListDTOMapper {

    public static AidEntityOnAidLocationListDTO mapListDTO(List<AidEntityWithAidKindOnAidLocationDTO> entities, PageResult<DepotAidEntity> entitiesOnLocation, int pageSize) {
        AidEntityOnAidLocationListDTO aidEntityListDTO = new AidEntityOnAidLocationListDTO();
        aidEntityListDTO.pageSize = pageSize;
        aidEntityListDTO.entitiesWithKind = entities;
        // showingEverything is the negation of the page result's next-page flag; page is left at
        // its default.
        aidEntityListDTO.showingEverything = !entitiesOnLocation.isThereANextPage();

        return aidEntityListDTO;
    }


    public static AidEntityOnAidLocationDTO mapDTO(DepotAidEntity aidEntity) {
        AidEntityOnAidLocationDTO dto = new AidEntityOnAidLocationDTO();
        dto.id = new FHIRId(aidEntity.getId());
        dto.sequenceNumber = AidEntitySequenceNumberHelper.getSequenceNumber(aidEntity);
        // Resolves the entity's aid kind reference to a DepotAidKind, whose supplier data, type,
        // identifier and configuration fill the rest of the row.
        DepotAidKind aidKind = (DepotAidKind) aidEntity.getAidKind().getResource(DepotAidKind.class);

        // The name comes from the supplier data whose supplier reference has the same id parts as
        // the entity's supplier; if several match, the last one wins.
        for (DepotAidSupplierData supplierData : aidKind.getAidSupplierDatas()) {
            if (supplierData.getSupplier().equalIdParts(aidEntity.getSupplier())) {
                dto.name = supplierData.getProductName();
            }
        }
        // We're looking up the supplier in order to get this value, so if it's not found
        // its a bug. But we just use the most relevant if something wrong.
        if (dto.name == null) {
            dto.name = AidSupplierUtil.getProductNameFromMostRelevantSupplier(aidKind.getAidSupplierDatas());
        }

        dto.classification = getClassification(aidKind);
        dto.hmiNumber = aidKind.getIdentifier().getValue();
        dto.isIndividualEntity = aidKind.getAidConfiguration().getTrackIndividualEntity();

        return dto;
    }

    /**
     * Groups a set of entities of one aid kind into a single row; count is the number of entities
     * in the set, while totalCount and showEntities keep their defaults.
     */
    public static AidEntityWithAidKindOnAidLocationDTO mapDTO(DepotAidKind aidKind, Set<DepotAidEntity> entities) {

        AidEntityWithAidKindOnAidLocationDTO aidEntityDTO = new AidEntityWithAidKindOnAidLocationDTO();

        List<AidEntityOnAidLocationDTO> entitiesDTO = new ArrayList<>();
        for (DepotAidEntity entity : entities) {
            entitiesDTO.add(mapDTO(entity));
        }

        aidEntityDTO.entities = entitiesDTO;
        aidEntityDTO.count = entitiesDTO.size();
        aidEntityDTO.classification = getClassification(aidKind);
        aidEntityDTO.hmiNumber = aidKind.getIdentifier().getValue();
        aidEntityDTO.aidKindFhirId = aidKind.getId().getValue();
        // The kind's name is the most relevant supplier's product name; with no supplier data it
        // falls back to the first mapped entity's name, which requires a non-empty set, otherwise
        // get(0) throws.
        if(!aidKind.getAidSupplierDatas().isEmpty()){
            aidEntityDTO.name = AidSupplierUtil.getProductNameFromMostRelevantSupplier(aidKind.getAidSupplierDatas());
        } else {
            aidEntityDTO.name = entitiesDTO.get(0).name;
        }

        return aidEntityDTO;
    }


    /**
     * Only the first coding of the kind's type is used; code "A1" with display "Chairs" gives "A1:
     * Chairs", and a missing part prints as "null".
     */
    private static String getClassification(DepotAidKind aidKind) {
        CodingDt typeCoding = aidKind.getType().getCodingFirstRep();
        return typeCoding.getCode() + ": " + typeCoding.getDisplay();
    }



}
