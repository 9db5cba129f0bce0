/*
 * ValueSetDeclaration subclass whose constructor passes the public static ID field to the base
 * class.
 */
package com.privivio.cura.services.api.realvaluesets;

public class HousingLegalBasis extends ValueSetDeclaration {

    public static String ID = "housing-legal-basis-valueset";

    public HousingLegalBasis() {
        super(ID);
    }
}
