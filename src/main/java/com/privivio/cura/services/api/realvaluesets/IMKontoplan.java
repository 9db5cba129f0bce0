/*
 * Exposes its id and code system URI as constants; the constructor passes ID to
 * ValueSetDeclaration, so both uses share one value.
 */
package com.privivio.cura.services.api.realvaluesets;

public class IMKontoplan extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kle-online.dk/IMKontoplan";
    public static final String ID = "im-kontoplan";

    public IMKontoplan() {
        super(ID);
    }
}
