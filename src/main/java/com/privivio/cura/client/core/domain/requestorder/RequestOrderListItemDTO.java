/*
 * Holds the read-only summary of one request order for list display. RequestOrderListItemMapper
 * fills every field except clientTimestamp, and evaluationDate carries the order's ordering date.
 */
package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;

import java.util.Date;

public class RequestOrderListItemDTO extends DTO {
    public Date evaluationDate;
    public RequestOrderStatusValueSet status;
    public String caseType;
    public String supplier;
    public boolean withLetter;
    public ClientTimestampsDTO clientTimestamp;
}
