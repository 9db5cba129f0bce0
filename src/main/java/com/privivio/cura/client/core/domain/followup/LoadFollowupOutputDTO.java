/*
 * Carries the stored data of one follow-up: when it was performed, its result code, the reason,
 * the topic it concerns and a timestamp. The fields are public and final and are set once in the
 * constructor, which Jackson uses as the creator when reading JSON.
 */
package com.privivio.cura.client.core.domain.followup;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIResultOfFollowup;

import java.io.Serializable;
import java.util.Date;

public class LoadFollowupOutputDTO implements Serializable {

    public final Date performedDate;
    public final CodeDTO<FSIIIResultOfFollowup> result;
    public final String reason;
    public final FHIRId topic;

    public final TimestampDTO timestamp;

    @JsonCreator
    public LoadFollowupOutputDTO(Date performedDate, CodeDTO<FSIIIResultOfFollowup> result, String reason, FHIRId topic,
            TimestampDTO timestamp) {
        this.performedDate = performedDate;
        this.result = result;
        this.reason = reason;
        this.topic = topic;
        this.timestamp = timestamp;
    }

}
