/*
 * ValueSetDeclaration subclass whose constructor passes the ID constant upward, alongside a public
 * CODE_SYSTEM URI constant.
 */
package com.privivio.cura.services.api.realvaluesets;

public class Paragraph extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/Paragraph";
    public static final String ID = "paragraph";

    public Paragraph() {
        super(ID);
    }
}
