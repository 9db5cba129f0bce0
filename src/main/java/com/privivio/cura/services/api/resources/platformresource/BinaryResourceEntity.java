package com.privivio.cura.services.api.resources.platformresource;

/**
 * CuraStatics for Binary (CURA extension entity)
 * 
 */
public class BinaryResourceEntity {

    /**
     * Entity URI
     */

    public static final String URI = "http://hl7.org/fhir/profiles/Binary";
    
}
