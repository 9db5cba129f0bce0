/*
 * Holds one aid entity row of a search result: its id, combined HMI and sequence number,
 * adjustment text and depot storage status.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto.aidentitysearch;

import com.privivio.cura.client.core.domain.aid.hmi.HmiAndSequenceNumberDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;

public class AidEntitySearchResultItemDTO {

    public FHIRId id;
    public HmiAndSequenceNumberDTO hmiAndSequenceNumberDTO;
    public String adjustmentDescription;
    public AidEntityStatus storageStatus;
}
