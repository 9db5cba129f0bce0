/*
 * Exposes its id as CODE_ID and its code system URI as CODE_SYSTEM; the constructor passes CODE_ID
 * upward, so both uses share one value.
 */
package com.privivio.cura.services.api.realvaluesets;

public class PartOfMunicipality extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/PartOfMunicipality";
    public static final String CODE_ID = "part-of-municipality-valueset";

    public PartOfMunicipality() {
        super(CODE_ID);
    }
}
