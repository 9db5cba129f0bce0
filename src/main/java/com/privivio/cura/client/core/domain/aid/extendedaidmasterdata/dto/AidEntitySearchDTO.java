/*
 * Search filter for aid entities by aid kind id part and status, starting at page zero.
 */
package com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto;

import com.privivio.cura.services.api.valuesets.AidEntityStatus;

public class AidEntitySearchDTO {

    public Integer page = 0;
    public String aidKindIdPart;
    public AidEntityStatus aidEntityStatus;
}
