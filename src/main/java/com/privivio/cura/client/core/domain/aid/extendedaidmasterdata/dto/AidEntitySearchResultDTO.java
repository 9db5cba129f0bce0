/*
 * One aid entity row in search results with identifiers, warranty, service and lifespan data;
 * remainingLifeSpan counts months and is null without expiry.
 */
package com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.Date;

public class AidEntitySearchResultDTO {

    public boolean shouldReturnToOwnerAfterUse;
    public String serialNumber;
    public Date warrantyExpiry;
    public Integer remainingLifeSpan;
    public Date nextService;
    public String aid;
    public int sequenceNumber;
    public FHIRId aidEntityId;
    public String comment;
}
