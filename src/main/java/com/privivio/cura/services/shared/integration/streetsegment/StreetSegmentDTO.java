/*
 * Carries one street segment as public fields: its identifying address data and the house numbers
 * that the mapper copies onto the segment.
 */
package com.privivio.cura.services.shared.integration.streetsegment;

import java.util.List;

public class StreetSegmentDTO {
    public StreetSegmentIdentifierDTO identifier;
    public List<String> houses;

    public StreetSegmentDTO() {

    }

    public StreetSegmentDTO(StreetSegmentIdentifierDTO identifier, List<String> houses) {
        this.identifier = identifier;
        this.houses = houses;
    }
}
