/*
 * Builds a CuraLocation from a GenericLocation. The id goes into a FHIR IdDt of resource type
 * Location and the display text into the name. Status and type are set to fixed values.
 */
package com.privivio.cura.services.api.genericlocation;

import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationTypeEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraLocation;

/**
 * Helper getting a {@link CuraLocation} instance from a {@link GenericLocation} instance
 */
public class GenericLocationUtil {

    /**
     * Active status and area type are set whatever the input; a null argument throws
     * NullPointerException at the first getId call.
     */
    @Deprecated
    public static CuraLocation getAsLocationResource(GenericLocation genericLocation) {
        CuraLocation location = new CuraLocation();
        location.getFhirResource().setId(new IdDt("Location", genericLocation.getId()));
        location.setName(genericLocation.getDisplay());
        location.setStatus(LocationStatusEnum.ACTIVE);
        location.setType(LocationTypeEnum.AREA);
        return location;
    }

}
