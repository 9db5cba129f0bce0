/*
 * The result of AidPurchaseNumbersCalculator: depot stock, counted need, coverage, aids on
 * purchase and the matching on-hold requisitions.
 */
package com.privivio.cura.client.core.domain.aid.aidPurchase;

import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTO;

import java.util.ArrayList;
import java.util.List;

public class AidPurchaseNumbersDTO {

    public int aidsInStock;
    public int needForAids;
    public int coverage;
    public int aidsOnPurchase;
    /**
     * Starts as an empty list so that the calculator can add to it directly.
     */
    public List<AidRequisitionDTO> requisitionsOnHold = new ArrayList<>();

}
