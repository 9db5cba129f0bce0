/*
 * Exposes its id as CODE_ID and its code system URI as CODE_SYSTEM; the constructor passes CODE_ID
 * upward, so both uses share one value.
 */
package com.privivio.cura.services.api.realvaluesets;

public class ObservationCodesNumeric extends ValueSetDeclaration {

    public final static String CODE_SYSTEM  = "http://curafhir.dk/cs/ObservationCodesNumeric";
    public final static String CODE_ID      = "observation-codes-numeric";

    public ObservationCodesNumeric() {
        super(CODE_ID);
    }
}
