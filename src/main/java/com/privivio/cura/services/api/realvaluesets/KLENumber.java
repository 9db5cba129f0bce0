/*
 * ValueSetDeclaration subclass whose constructor passes the ID constant upward, alongside a public
 * CODE_SYSTEM URI constant.
 */
package com.privivio.cura.services.api.realvaluesets;

public class KLENumber extends ValueSetDeclaration {
    public static final String CODE_SYSTEM = "http://kle-online.dk/emneplan";
    public static final String ID = "kle-number";

    public KLENumber() {
        super(ID);
    }
}
