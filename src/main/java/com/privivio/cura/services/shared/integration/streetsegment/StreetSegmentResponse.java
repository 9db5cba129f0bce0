/*
 * Holds a street segment query result: a count and the segments themselves.
 */
package com.privivio.cura.services.shared.integration.streetsegment;

import java.util.Collection;

public class StreetSegmentResponse {
    public Integer count;
    public Collection<StreetSegmentDTO> streetSegments;
}
