/*
 * Builds an AidPurchaseSupplierDTO from a DepotAidSupplier. Name and id come from the supplier,
 * and the contract flag is passed in as it is. The discontinued flag is worked out from the given
 * date against the current time.
 */
package com.privivio.cura.client.core.domain.aid.aidPurchase;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;

import java.util.Date;

public class AidPurchaseSupplierDTOMapper {

    public static AidPurchaseSupplierDTO map(DepotAidSupplier depotAidSupplier, boolean hasSupplierContract, Date discontinuedDate){

        AidPurchaseSupplierDTO dto = new AidPurchaseSupplierDTO();

        dto.name = depotAidSupplier.getName();
        dto.hasSupplierContract = hasSupplierContract;
        dto.id = new FHIRId(depotAidSupplier.getId());
        // A null date means not discontinued. Otherwise the supplier counts as discontinued once
        // the date is now or in the past. A date one day ahead gives false, and yesterday gives
        // true.
        dto.isDiscontinued = discontinuedDate != null && !discontinuedDate.after(new Date());

        return dto;
    }
}
