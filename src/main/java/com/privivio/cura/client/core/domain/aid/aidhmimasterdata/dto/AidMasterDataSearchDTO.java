/*
 * Search criteria for aid master data: an aid identifier and a product id.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

public class AidMasterDataSearchDTO {

    public String aidIdentifier;
    public Integer productId;

}
