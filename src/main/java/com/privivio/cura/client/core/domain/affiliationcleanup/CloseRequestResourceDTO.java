/*
 * One entry in a close request, pairing a resource id with its ClosableTypeEnum kind; Jackson
 * builds it through the annotated two-argument constructor.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class CloseRequestResourceDTO implements Serializable {
    public FHIRId resourceId;
    public ClosableTypeEnum type;

    @JsonCreator
    public CloseRequestResourceDTO(FHIRId resourceId, ClosableTypeEnum type) {
        this.resourceId = resourceId;
        this.type = type;
    }
}
