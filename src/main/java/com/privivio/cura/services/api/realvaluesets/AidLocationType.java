package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "aid-location-type".
 */
public class AidLocationType extends ValueSetDeclaration {

    public AidLocationType() {
        super("aid-location-type");
    }
}
