/*
 * Holds one baseline on the client side: its context, date, note text, and references to the
 * resources it lists.
 */
package com.privivio.cura.client.core.domain.baseline;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;
import java.util.List;

public class BaselineDTO extends DTO {
    public FHIRId context;
    public Date date;
    public String description;
    public List<FHIRId> baselineResources;
}
