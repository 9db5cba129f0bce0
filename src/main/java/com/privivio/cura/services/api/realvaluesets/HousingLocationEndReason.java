/*
 * ValueSetDeclaration subclass whose constructor passes the public static ID field to the base
 * class.
 */
package com.privivio.cura.services.api.realvaluesets;

public class HousingLocationEndReason extends ValueSetDeclaration {

    public static String ID = "housing-location-end-reason";

    public HousingLocationEndReason() {
        super(ID);
    }
}
