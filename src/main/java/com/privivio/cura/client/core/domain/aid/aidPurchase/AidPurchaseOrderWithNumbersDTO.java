/*
 * Purchase order data transfer object that also carries the order's purchase numbers.
 */
package com.privivio.cura.client.core.domain.aid.aidPurchase;

public class AidPurchaseOrderWithNumbersDTO extends AidPurchaseOrderDTO {
    public AidPurchaseNumbersDTO purchaseNumbers;
}
