/*
 * Exposes its id as CODE_ID and its code system URI as CODE_SYSTEM; the constructor passes CODE_ID
 * to ValueSetDeclaration, so static references and instances agree.
 */
package com.privivio.cura.services.api.realvaluesets;

public class ObservationCodesStandard extends ValueSetDeclaration {

    public final static String CODE_SYSTEM  = "http://curafhir.dk/cs/ObservationCodesStandard";
    public final static String CODE_ID      = "observation-codes-standard";

    public ObservationCodesStandard() {
        super(CODE_ID);
    }
}
