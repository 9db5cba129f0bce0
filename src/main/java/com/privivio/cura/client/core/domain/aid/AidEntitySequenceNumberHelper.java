/*
 * Extracts the sequence part of an HMI identifier, meaning the text after the first hyphen and
 * before any second one. Returns an empty string when there is none.
 */
package com.privivio.cura.client.core.domain.aid;

import com.privivio.cura.services.api.integration.depot.DepotAidEntityIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

public class AidEntitySequenceNumberHelper {

    public static String getSequenceNumber(DepotAidEntity depotAidEntity) {
        String identifier = "";
        for (Identifier aidIdentifier : depotAidEntity.getIdentifiers()) {
            // Every identifier must have a system, since equals is called on it. If several HMI
            // identifiers contain a hyphen, the last one wins; duplicates are not rejected here.
            if (aidIdentifier.getSystem().equals(DepotAidEntityIdentifierTypeEnum.HMI_NO_SEQUENCE_NO.value())
                    && aidIdentifier.getValue().split("-").length > 1) {
                identifier = aidIdentifier.getValue().split("-")[1];
            }
        }
        return identifier;
    }

    public static String getSequenceNumber(String identifier) {
        // For example, "1234" gives "", "1234-5" gives "5", and "1234-5-6" gives "5".
        if (identifier.split("-").length > 1) {
            return identifier.split("-")[1];
        }
        return "";
    }
}
