/*
 * Reads identifiers and supplier-specific product data from depot aid entities. Identifier lookups
 * scan an entity's identifier list, matching on the identifier system. The two HMI-with-sequence
 * lookups allow at most one match and throw IllegalStateException on a second. Product name and
 * number come from the entity's aid kind, resolved through getAidKind, and AidSupplierUtil narrows
 * its supplier data using the entity's own supplier id part. getOnlyOrFirstAidEntity picks one
 * entity from a list, depending on whether the first entity's aid kind tracks individual entities.
 */
package com.privivio.cura.client.core.domain.aid;

import com.privivio.cura.client.core.domain.aid.hmi.HmiAndSequenceNumberDTO;
import com.privivio.cura.client.core.domain.aid.util.AidSupplierUtil;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.integration.depot.DepotAidEntityIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.List;

public class AidEntityHelper {

    /**
     * Duplicates do not fail here, unlike in the HMI lookups below: the loop keeps scanning, so
     * the last matching identifier's value wins. The result is null when no identifier matches.
     */
    public static String getIdentifierBySystemValue(List<Identifier> aidEntityIdentifier, DepotAidEntityIdentifierTypeEnum depotAidEntityIdentifierTypeEnum) {
        String identifier = null;
        for (Identifier aidIdentifier : aidEntityIdentifier) {
            if (depotAidEntityIdentifierTypeEnum.value().equals(aidIdentifier.getSystem())) {
                identifier = aidIdentifier.getValue();
            }
        }
        return identifier;
    }

    public static String getHmiAndSequenceNumber(DepotAidEntity depotAidEntity) {
        String hmiNumber = null;
        for (Identifier aidIdentifier : depotAidEntity.getIdentifiers()) {
            if (DepotAidEntityIdentifierTypeEnum.HMI_NO_SEQUENCE_NO.value().equals(aidIdentifier.getSystem())) {
                if (hmiNumber == null) {
                    hmiNumber = aidIdentifier.getValue();
                } else {
                    // The message shows the first value found, not the duplicate that triggered
                    // the failure.
                    throw new IllegalStateException("Multiple identifiers with the same system found: " + hmiNumber);
                }
            }
        }
        return hmiNumber;
    }

    /**
     * "1234-5" gives HMI "1234" and sequence "5". A value without a hyphen gives an empty
     * sequence, as in AidEntitySequenceNumberHelper. Returns null when no HMI identifier exists.
     */
    public static HmiAndSequenceNumberDTO getHmiAndSequenceNumberDTO(DepotAidEntity aidEntity) throws IllegalStateException {
        HmiAndSequenceNumberDTO hmiAndSequenceNumberDTO = null;
        String hmiNumber = null;
        for (Identifier aidIdentifier : aidEntity.getIdentifiers()) {
            if (DepotAidEntityIdentifierTypeEnum.HMI_NO_SEQUENCE_NO.value().equals(aidIdentifier.getSystem())) {
                if (hmiNumber == null) {
                    hmiNumber = aidIdentifier.getValue();
                    // For example, "1234-5" splits to ["1234", "5"], so the HMI is "1234". The
                    // sequence is recomputed from the whole value, giving "5". For "1234-5-6" the
                    // HMI is "1234", the sequence is "5", and the rest is dropped.
                    String[] values = hmiNumber.split("-");
                    hmiAndSequenceNumberDTO = new HmiAndSequenceNumberDTO(values[0], AidEntitySequenceNumberHelper.getSequenceNumber(hmiNumber));
                } else {
                    throw new IllegalStateException("Multiple identifiers with the same system found: " + hmiNumber);
                }
            }
        }
        return hmiAndSequenceNumberDTO;
    }

    /**
     * Each product lookup needs a resolvable aid kind reference and a supplier reference on the
     * entity. The supplier id part selects which supplier entry of the aid kind applies.
     */
    public static String getHmiName(DepotAidEntity depotAidEntity) {
        DepotAidKind aidKind = getAidKind(depotAidEntity);
        return AidSupplierUtil.getProductNameFromMostRelevantSupplier(aidKind.getAidSupplierDatas(), new FHIRId(depotAidEntity.getSupplier().getId().getIdPart()));
    }

    public static Integer getProductNumber(DepotAidEntity depotAidEntity) {
        DepotAidKind aidKind = getAidKind(depotAidEntity);
        return AidSupplierUtil.getMostRelevantSupplier(aidKind.getAidSupplierDatas(), new FHIRId(depotAidEntity.getSupplier().getId().getIdPart())).getProductNumber();
    }

    public static String getProductName(DepotAidEntity depotAidEntity) {
        DepotAidKind aidKind = getAidKind(depotAidEntity);
        return AidSupplierUtil.getMostRelevantSupplier(aidKind.getAidSupplierDatas(), new FHIRId(depotAidEntity.getSupplier().getId().getIdPart())).getProductName();
    }

    /**
     * Shared by the three product lookups above. The reference is resolved as a DepotAidKind and
     * cast to that type.
     */
    public static DepotAidKind getAidKind(DepotAidEntity depotAidEntity) {
        return (DepotAidKind) depotAidEntity.getAidKind().getResource(DepotAidKind.class);
    }

    /**
     * An empty list gives null. If the first entity's aid kind tracks individual entities, the
     * whole list goes through Iterables.getOnlyElement. Otherwise the first entity is returned as
     * it is.
     */
    public static DepotAidEntity getOnlyOrFirstAidEntity(List<DepotAidEntity> aidEntities) {
        if (!aidEntities.isEmpty()) {
            DepotAidEntity firstAidEntity = aidEntities.get(0);
            // Only the first entity's aid configuration is consulted; the aid kinds of the other
            // entities are not checked.
            if (((DepotAidKind) firstAidEntity.getAidKind().getResource(DepotAidKind.class)).getAidConfiguration().getTrackIndividualEntity()) {
                return Iterables.getOnlyElement(aidEntities);
            } else {
                return firstAidEntity;
            }
        }
        return null;
    }
}
