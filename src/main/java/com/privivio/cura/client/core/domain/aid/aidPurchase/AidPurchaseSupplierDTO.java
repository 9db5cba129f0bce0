/*
 * Plain carrier for a supplier in purchase views, with its contract and discontinued flags.
 */
package com.privivio.cura.client.core.domain.aid.aidPurchase;

import com.privivio.cura.client.core.domain.common.FHIRId;

public class AidPurchaseSupplierDTO {

    public FHIRId id;
    public String name;
    public boolean hasSupplierContract;
    public boolean isDiscontinued;
}
