/*
 * Carrier for a complaint about an aid. It is linked by id to a requisition and holds the
 * reporter, description, complaint date and client-side timestamps.
 */
package com.privivio.cura.client.core.domain.aid.aidcomplaint;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.Date;

public class AidComplaintDTO {

    public FHIRId id;
    public FHIRId requisitionId;
    public String reporter;
    public String description;
    public Date aidComplaintDate;
    public ClientTimestampsDTO clientTimestampsDTO;

}
