/*
 * ValueSetDeclaration subclass whose constructor passes the ID constant upward, alongside a public
 * CODE_SYSTEM URI constant.
 */
package com.privivio.cura.services.api.realvaluesets;

public class OtherPayer extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/OtherPayer";
    public static final String ID = "other-payer";

    public OtherPayer() {
        super(ID);
    }
}
